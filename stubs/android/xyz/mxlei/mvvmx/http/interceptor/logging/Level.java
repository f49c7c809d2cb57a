package xyz.mxlei.mvvmx.http.interceptor.logging;

/**
 * Stand-in for xyz.mxlei.mvvmx.http.interceptor.logging.Level of the MVVM framework xyz.mxlei.mvvmx
 * (no registry serves it): how much LoggingInterceptor writes. BASIC: method, URL, status and time.
 */
public enum Level {
    BASIC
}
