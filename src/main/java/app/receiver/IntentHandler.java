/*
 * A single callback that takes the context and intent delivered to a receiver.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;

/**
 * Handles the intents an {@code IntentReceiver} gets.
 */
public interface IntentHandler {
    void handle(Context context, Intent intent);
}
