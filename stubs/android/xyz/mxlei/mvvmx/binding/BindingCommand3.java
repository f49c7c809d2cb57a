package xyz.mxlei.mvvmx.binding;

import android.view.View;

/**
 * Stand-in for xyz.mxlei.mvvmx.binding.BindingCommand3 of the MVVM framework xyz.mxlei.mvvmx (no
 * registry serves it): a command that a layout calls with the view and its item and that answers
 * (e.g. whether a long click was consumed).
 */
public interface BindingCommand3<T, R> {
    R call(View view, T t);
}
