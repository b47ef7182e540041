// Stand-in for an unnamed outside start-up check: answers from the context whether the
// application is enabled.
package k6;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static boolean b(Context context) {
        return context.getApplicationInfo().enabled;
    }
}
