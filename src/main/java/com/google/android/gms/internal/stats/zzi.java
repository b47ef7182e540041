/*
 * Unchecked exception that carries an optional message and nothing more.
 */
package com.google.android.gms.internal.stats;

import androidx.annotation.Nullable;

public final class zzi extends RuntimeException {
    public zzi() {
    }

    public zzi(@Nullable String str) {
        super(str);
    }
}
