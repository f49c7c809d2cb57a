package xyz.mxlei.mvvmx.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * Stand-in for xyz.mxlei.mvvmx.base.BaseActivity of the MVVM framework xyz.mxlei.mvvmx (no registry
 * serves it). onCreate inflates the layout of initContentView(..) through DataBindingUtil, creates
 * the view model (initViewModel() or the generic argument, through ViewModelProvider), binds it to
 * the variable initVariableId(), makes it a lifecycle observer, observes its UI events, then runs
 * initParam, initData, initViewObservable and the view model's registerRxBus.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        initParam();
        initViewDataBinding(savedInstanceState);
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.typeArgument(getClass()));
        }
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        viewModel.injectLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
    }

    private void registerUIChangeLiveDataCallBack() {
        viewModel.showDialogEvent.observe(this, this::showDialog);
        viewModel.dismissDialogEvent.observe(this, v -> dismissDialog());
        viewModel.startActivityEvent.observe(this, request -> {
            Intent intent = new Intent(this, request.clz);
            if (request.bundle != null) {
                intent.putExtras(request.bundle);
            }
            if (request.requestCode == null) {
                startActivity(intent);
            } else {
                startActivityForResult(intent, request.requestCode);
            }
        });
        viewModel.finishEvent.observe(this, v -> finish());
    }

    /** Shows a progress dialog with the given text, or changes the text of the one shown. */
    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
        }
        dialog.setMessage(title);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        dismissDialog();
        if (binding != null) {
            binding.unbind();
        }
    }

    /** @return the layout id of this screen */
    public abstract int initContentView(Bundle savedInstanceState);

    /** @return the BR id of the layout variable that takes the view model */
    public abstract int initVariableId();

    /** @return the view model, or null to create the one the generic argument names */
    public VM initViewModel() {
        return null;
    }

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
