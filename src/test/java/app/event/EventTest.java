/*
 * Checks that an Event keeps a type and a payload, shows both in toString, and rejects a null for
 * either with NullPointerException.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTest {
    @Test
    public void anEventNeedsATypeAndAPayload() {
        Event<String> event = new Event<>(String.class, "done");
        // The type is printed through Class.toString, which adds the "class " prefix.
        assertEquals("Event{type: class java.lang.String, payload: done}", event.toString());
        assertThrows(NullPointerException.class, () -> new Event<>(null, "done"));
        assertThrows(NullPointerException.class, () -> new Event<>(String.class, null));
    }
}
