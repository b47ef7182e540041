package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives {@code Intent}s and forwards them to an {@code IntentHandler}.
 */
public final class IntentReceiver extends BroadcastReceiver {
  public final IntentHandler handler;

  public IntentReceiver(final IntentHandler handler, final ReceiverOwner owner) {
    this.handler = handler;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Every received intent goes to the handler, with no filtering by action here.
    this.handler.handle(context, intent);
  }
}
