package com.google.android.gms.internal.stats;

import y7.a_2;

/**
 * Unchecked, so it can be thrown without a throws clause.
 */
public final class zzi extends RuntimeException {
    public zzi() {
    }

    public zzi(@a_2 String str) {
        super(str);
    }
}
