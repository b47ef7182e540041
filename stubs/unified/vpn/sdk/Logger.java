package unified.vpn.sdk;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

/** Stand-in for the VPN SDK's logger (the SDK is not served), over android.util.Log. */
public class Logger {
    @NonNull
    public final String tag;

    protected Logger(@NonNull String tag) {
        this.tag = tag;
    }

    @NonNull
    public static Logger create(@NonNull String tag) {
        return new Logger(tag);
    }

    public void error(@NonNull Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public void debug(@NonNull String format, @NonNull Object... args) {
        Log.d(tag, String.format(Locale.ENGLISH, format, args));
    }
}
