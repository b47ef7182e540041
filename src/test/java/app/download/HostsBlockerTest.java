/*
 * Loads the block list through the Robolectric application, then checks URL matching: a listed
 * host and its deeper subdomains are blocked, while a lookalike name and input that is not a URL
 * are not.
 */
package app.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostsBlockerTest {
    @Test
    public void blocksListedHostsAndEverySubdomainOfThem() throws Exception {
        HostsBlocker.loadHosts(RuntimeEnvironment.getApplication());

        assertTrue(HostsBlocker.isBlockedUrl("https://doubleclick.net/"));
        assertTrue(HostsBlocker.isBlockedUrl("https://a.b.doubleclick.net/ad.js"));
        // A name that only ends with the listed host's text is not a subdomain, so matching has to
        // stop at a dot boundary.
        assertFalse(HostsBlocker.isBlockedUrl("https://notdoubleclick.net/"));
        assertFalse(HostsBlocker.isBlockedUrl("not a url"));
    }
}
