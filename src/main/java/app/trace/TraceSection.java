/*
 * Static pass-throughs to android.os.Trace. Each beginSection must be matched by an endSection on
 * the same thread, and nested sections end innermost first.
 */
package app.trace;

import android.os.Trace;

/**
 * Begins and ends a named section on Android's tracing, around a block of work.
 */
public final class TraceSection {
    private TraceSection() {
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
