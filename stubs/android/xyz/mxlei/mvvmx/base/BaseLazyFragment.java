package xyz.mxlei.mvvmx.base;

import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for xyz.mxlei.mvvmx.base.BaseLazyFragment of the MVVM framework xyz.mxlei.mvvmx (no
 * registry serves it): a BaseFragment that binds its view model and runs initData /
 * initViewObservable on the first onResume of each view it creates, not when the view is made.
 */
public abstract class BaseLazyFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {
    private boolean pending;

    @Override
    void onViewReady() {
        pending = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pending) {
            pending = false;
            bindViewModel();
        }
    }
}
