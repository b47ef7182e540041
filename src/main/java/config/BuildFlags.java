/*
 * Compile-time constant switches: as static final literals they are inlined where read, so
 * changing one needs a rebuild of the code reading it.
 */
package config;

/**
 * Switches fixed at build time for the browser.
 */
public final class BuildFlags {

    public static final boolean debugEnabled = false;

    /** When true, links to hosts other than the blog host open in another app. */
    public static final boolean externalLinks = false;

    /** When true, URLs handed to another app open in a Custom Tab. */
    public static final boolean customTabsEnabled = true;

    private BuildFlags() {
    }
}
