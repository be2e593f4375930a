/*
 * Empty final class with no fields or methods.
 */
package arcore.install;

public final class InstallPlaceholder {
}
