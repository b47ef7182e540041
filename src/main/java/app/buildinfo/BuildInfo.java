/*
 * Compile-time constants describing this build: a library package name, a non-debug release type,
 * an empty flavor and version identifiers.
 */
package app.buildinfo;

public final class BuildInfo {

    public static final String LIBRARY_PACKAGE_NAME = "com.pnikosis.materialishprogress";
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "1.4";
}
