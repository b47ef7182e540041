/*
 * Checks StringUtils.normalize under a Turkish default locale, where locale-sensitive case mapping
 * would change the expected text. The saved default is restored in finally so that other tests
 * keep it.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    @Test
    public void normalizeLowercasesAndTrimsOnlyWhenAsked() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            // English rules whatever the device locale: no dotless i.
            assertEquals(" title ", StringUtils.normalize(" TITLE ", true));
            // With true the spaces stay, with false they are trimmed, and null gives an empty
            // string.
            assertEquals("title", StringUtils.normalize(" TITLE ", false));
            assertEquals("", StringUtils.normalize(null, false));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
