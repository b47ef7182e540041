/*
 * Holds a mutable app-wide switch; the private constructor keeps the class from being
 * instantiated.
 */
package config;

/**
 * App-wide settings.
 */
public final class AppConfig {

    /** When true, DownloaderActivity loads an interstitial ad on start. */
    public static boolean adsEnabled = true;

    private AppConfig() {
    }
}
