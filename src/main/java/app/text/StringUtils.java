package app.text;

import java.util.Locale;

public final class StringUtils {

    /**
     * Lowercase string using ENGLISH locale.
     * Returns empty string for null input.
     */
    public static String toLowerCase(String s) {
        // ENGLISH keeps results the same on every device locale; under a Turkish locale "TITLE"
        // would otherwise lowercase with a dotless i.
        return s != null ? s.toLowerCase(Locale.ENGLISH) : "";
    }

    /**
     * Lowercase (ENGLISH) then trim. Returns empty string for null input.
     */
    public static String trimLowerCase(String s) {
        return toLowerCase(s).trim();
    }

    /**
     * If lowercase is true => toLowerCase only (no trim); else => trimLowerCase.
     */
    public static String normalize(String s, boolean lowercase) {
        return lowercase ? toLowerCase(s) : trimLowerCase(s);
    }
}
