package xyz.mxlei.mvvmx;

/**
 * Stand-in for xyz.mxlei.mvvmx.BuildConfig of the MVVM framework xyz.mxlei.mvvmx (no registry serves
 * it): a release build, like the app (com.symenex.gprinter.BuildConfig).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
