/*
 * Logs errors under a fixed tag through one process-wide LogDelegate; setLogger swaps that
 * delegate for every TaggedLogger at once.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;

public class TaggedLogger {

    public static LogDelegate logger = LogDelegate.DEFAULT;

    public final @NonNull String tag;

    public TaggedLogger(@NonNull String tag) {
        this.tag = tag;
    }

    /**
     * A throwable with a null message is logged with an empty message string.
     */
    public void logError(@NonNull Throwable exception) {
        String message = exception.getMessage();
        logger.error(
                tag,
                message == null ? "" : message,
                exception
        );
    }

    public static void setLogger(@NonNull LogDelegate logger) {
        TaggedLogger.logger = logger;
    }
}
