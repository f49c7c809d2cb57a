/*
 * View model base that holds the hosting activity and its binding, set by BaseActivity after
 * construction. Subclasses do their setup in init.
 */
package com.symenex.gprinter.ui.base;

import androidx.lifecycle.ViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseViewModel<T extends ViewDataBinding> extends ViewModel {
    protected T binding;
    protected AppCompatActivity activity;

    public BaseViewModel() {
        // Runs before any subclass field initializers and before activity or binding are set, so
        // init must not use either.
        init();
    }

    public void setActivity(AppCompatActivity context) {
        activity = context;
    }

    public abstract void init();

    public void setBinding(T binding) {
        this.binding = binding;
    }


}
