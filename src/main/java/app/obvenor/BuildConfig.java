package app.obvenor;

/**
 * Build settings of the sign-in SDK module; release build, so debug logging stays off.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
