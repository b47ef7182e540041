package com.bumptech.glide;

import androidx.annotation.NonNull;

/**
 * Self-typed base class, so each setter returns the concrete subclass with no cast needed at the
 * call site.
 */
public abstract class n_2<CHILD extends n_2<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    public o2.g_2<? super TranscodeType> v;

    public n_2() {
        this.v = o2.e_2.c();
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
        return f(o2.e_2.c());
    }

    public final o2.g_2<? super TranscodeType> c() {
        return this.v;
    }

    @NonNull
    public final CHILD e(int value) {
        return f(new o2.h_2<>(value));
    }

    @NonNull
    public final CHILD f(@NonNull o2.g_2<? super TranscodeType> transition) {
        this.v = q2.m_2.d(transition);
        return d();
    }

    @NonNull
    public final CHILD g(@NonNull o2.j_2.a_2 factory) {
        return f(new o2.i_2<>(factory));
    }

    // Returns this builder typed as its concrete subclass.
    public final CHILD d() {
        return (CHILD) this;
    }
}
