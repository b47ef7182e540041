/*
 * Declares two permission queries, each keyed by an int request code.
 */
package app.intro;

public interface PermissionChecker {
  boolean isPermissionGranted(int requestCode);

  boolean hasPermission(int requestCode);
}
