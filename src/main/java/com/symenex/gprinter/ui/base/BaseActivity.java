/*
 * Base for data-bound screens: onCreate inflates the layout named by getLayoutId, fetches the view
 * model class from getViewModelClass, gives it this activity and the binding, then stores it in
 * the layout variable named by getViewModelId. initObservers runs last, so subclasses can rely on
 * viewModel and binding being ready there.
 */
package com.symenex.gprinter.ui.base;

import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity<T extends BaseViewModel, K extends ViewDataBinding> extends AppCompatActivity {
    public K binding;
    protected T viewModel;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,getLayoutId());
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, so the activity and binding are set again on each onCreate; the cast is
        // unchecked.
        viewModel = (T) new ViewModelProvider(this).get(getViewModelClass());
        viewModel.setActivity(this);
        viewModel.setBinding(binding);
        binding.setVariable(getViewModelId(), viewModel);
        initObservers();
    }

    /**
     * Empty hook, called once at the end of onCreate after viewModel is bound.
     */
    public void initObservers() {

    }
    /**
     * 布局id
     * @return id
     */
    public abstract int getLayoutId();

    /**
     * 获取viewModel在xml中被赋值的id
     * @return id
     */
    public abstract int getViewModelId();

    /**
     * 获取当前页面绑定的viewModel类
     * @return vm
     */
    public abstract Class getViewModelClass();

}
