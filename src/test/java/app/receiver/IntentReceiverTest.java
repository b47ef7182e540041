/*
 * Registers one IntentReceiver for two actions on the Robolectric application, then checks that
 * both broadcasts reach the handler lambda in the order they were sent.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IntentReceiverTest {
    @Test
    public void everyReceivedIntentReachesTheHandler() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> handled = new ArrayList<>();
        // The anonymous ReceiverOwner overrides nothing, so only the handler shapes the result;
        // the handler records each action it receives.
        IntentReceiver receiver = new IntentReceiver((c, intent) -> handled.add(intent.getAction()), new ReceiverOwner() {
        });
        IntentFilter filter = new IntentFilter("test.ONE");
        filter.addAction("test.TWO");
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

        context.sendBroadcast(new Intent("test.ONE").setPackage(context.getPackageName()));
        context.sendBroadcast(new Intent("test.TWO").setPackage(context.getPackageName()));
        // The broadcasts wait in a queue on the paused main looper. Idling the looper delivers
        // them, and without this step the list would still be empty at the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("test.ONE", "test.TWO"), handled);
    }
}
