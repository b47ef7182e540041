package com.bumptech.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewAnimationFactory;
import com.bumptech.glide.request.transition.ViewPropertyAnimationFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.bumptech.glide.util.Preconditions;

/**
 * Self-typed base class, so each setter returns the concrete subclass with no cast needed at the
 * call site.
 */
public abstract class n_2<CHILD extends n_2<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    public TransitionFactory<? super TranscodeType> v;

    public n_2() {
        this.v = NoTransition.getFactory();
    }

    @Override
    public final CHILD clone() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @NonNull
    public final CHILD b() {
        return f(NoTransition.getFactory());
    }

    public final TransitionFactory<? super TranscodeType> c() {
        return this.v;
    }

    @NonNull
    public final CHILD e(int value) {
        return f(new ViewAnimationFactory<>(value));
    }

    @NonNull
    public final CHILD f(@NonNull TransitionFactory<? super TranscodeType> transition) {
        this.v = Preconditions.checkNotNull(transition);
        return d();
    }

    @NonNull
    public final CHILD g(@NonNull ViewPropertyTransition.Animator factory) {
        return f(new ViewPropertyAnimationFactory<>(factory));
    }

    // Returns this builder typed as its concrete subclass.
    public final CHILD d() {
        return (CHILD) this;
    }
}
