/*
 * Checks that TracedComponentRegistrar returns the registrar's components in order. A named
 * component's factory is wrapped so it runs inside a trace section carrying the component's name,
 * and an unnamed component is passed through as the same instance.
 */
package app.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.Component;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TracedComponentRegistrarTest {
    @Test
    public void namedComponentsCreateInsideASectionNamedAfterThem() {
        List<String> sectionsSeen = new ArrayList<>();
        Component<String> named = Component.builder(String.class).name("greeting")
                .factory(container -> {
                    // The factory records which trace sections are open while it runs, as
                    // ShadowTrace tracks them.
                    sectionsSeen.addAll(ShadowTrace.getCurrentSections());
                    return "hello";
                }).build();
        Component<Integer> unnamed = Component.of(Integer.class, 7);

        List<Component<?>> result = new TracedComponentRegistrar()
                .processRegistrar(() -> List.of(named, unnamed));

        assertEquals(2, result.size());
        assertEquals("greeting", result.get(0).getName());
        // The wrapped factory runs the original one and returns its value; a null container is
        // enough because this factory never uses it.
        assertEquals("hello", result.get(0).getFactory().create(null));
        assertEquals(List.of("greeting"), sectionsSeen);
        // No section is open afterwards, so the wrapper closed the one it opened.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertSame(unnamed, result.get(1));
    }
}
