package xyz.mxlei.mvvmx.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

/**
 * Stand-in for xyz.mxlei.mvvmx.base.BaseFragment of the MVVM framework xyz.mxlei.mvvmx (no registry
 * serves it). onCreateView inflates the layout of initContentView(..) through DataBindingUtil; once
 * the view exists, the view model (initViewModel() or the generic argument, through
 * ViewModelProvider) is bound to the variable initVariableId(), made a lifecycle observer and its UI
 * events observed, then initData, initViewObservable and the view model's registerRxBus run.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
    }

    /** BaseLazyFragment defers this to its first onResume. */
    void onViewReady() {
        bindViewModel();
    }

    @SuppressWarnings("unchecked")
    final void bindViewModel() {
        if (viewModel == null) {
            viewModel = initViewModel();
        }
        if (viewModel == null) {
            viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.typeArgument(getClass()));
        }
        LifecycleOwner viewOwner = getViewLifecycleOwner();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(viewOwner);
        viewModel.injectLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.showDialogEvent.observe(viewOwner, this::showDialog);
        viewModel.dismissDialogEvent.observe(viewOwner, v -> dismissDialog());
        viewModel.startActivityEvent.observe(viewOwner, request -> {
            Intent intent = new Intent(requireContext(), request.clz);
            if (request.bundle != null) {
                intent.putExtras(request.bundle);
            }
            if (request.requestCode == null) {
                startActivity(intent);
            } else {
                startActivityForResult(intent, request.requestCode);
            }
        });
        viewModel.finishEvent.observe(viewOwner, v -> requireActivity().finish());
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    /** Shows a progress dialog with the given text, or changes the text of the one shown. */
    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(requireContext());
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
        dialog = null;
        if (binding != null) {
            binding.unbind();
        }
    }

    /** @return the layout id of this fragment */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** @return the BR id of the layout variable that takes the view model */
    public abstract int initVariableId();

    /** @return the view model, or null to create the one the generic argument names */
    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
