/*
 * Holds the transition applied when a load finishes. It starts as no transition, and each
 * transition overload wraps its argument in a TransitionFactory and stores it. Setters change this
 * instance and return it typed as CHILD. An options object shared by several requests therefore
 * changes for all of them unless clone is called first.
 */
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
public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    /**
     * Never null after construction or after transition, which checks its argument.
     */
    public TransitionFactory<? super TranscodeType> transitionFactory;

    public TransitionOptions() {
        this.transitionFactory = NoTransition.getFactory();
    }

    @Override
    public final CHILD clone() {
        try {
            // super.clone makes a shallow copy, so the copy shares the same factory object. The
            // cast to CHILD is unchecked and is correct only when each subclass names itself as
            // CHILD.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not reached. It only turns the
            // checked exception into an unchecked one.
            throw new RuntimeException(e);
        }
    }

    @NonNull
    public final CHILD dontTransition() {
        return transition(NoTransition.getFactory());
    }

    public final TransitionFactory<? super TranscodeType> getTransitionFactory() {
        return this.transitionFactory;
    }

    @NonNull
    public final CHILD transition(int value) {
        // value is an animation resource id, run through a ViewAnimationFactory.
        return transition(new ViewAnimationFactory<>(value));
    }

    @NonNull
    public final CHILD transition(@NonNull TransitionFactory<? super TranscodeType> transition) {
        // checkNotNull throws on null before the assignment, so a failed call leaves the previous
        // factory in place.
        this.transitionFactory = Preconditions.checkNotNull(transition);
        return self();
    }

    @NonNull
    public final CHILD transition(@NonNull ViewPropertyTransition.Animator factory) {
        // Wraps an animator that works directly on the target view's properties.
        return transition(new ViewPropertyAnimationFactory<>(factory));
    }

    // Returns this builder typed as its concrete subclass.
    public final CHILD self() {
        return (CHILD) this;
    }
}
