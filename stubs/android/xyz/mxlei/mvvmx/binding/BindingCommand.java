package xyz.mxlei.mvvmx.binding;

import android.view.View;

/**
 * Stand-in for xyz.mxlei.mvvmx.binding.BindingCommand of the MVVM framework xyz.mxlei.mvvmx (no
 * registry serves it): the command a layout calls with the view and its item.
 */
public interface BindingCommand<T> {
    void call(View view, T t);
}
