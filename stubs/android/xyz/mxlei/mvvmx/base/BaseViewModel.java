package xyz.mxlei.mvvmx.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import xyz.mxlei.mvvmx.bus.event.SingleLiveEvent;

/**
 * Stand-in for xyz.mxlei.mvvmx.base.BaseViewModel of the MVVM framework xyz.mxlei.mvvmx (no registry
 * serves it). The owner (BaseActivity / BaseFragment) adds it as a lifecycle observer, which feeds the
 * lifecycle hooks, and observes its dialog, start-activity and finish events.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleEventObserver {
    final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Boolean> dismissDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<StartRequest> startActivityEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Boolean> finishEvent = new SingleLiveEvent<>();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LifecycleOwner lifecycleOwner;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /** Activity to start, with its extras and, for a result, its request code (null otherwise). */
    static final class StartRequest {
        final Class<?> clz;
        final Bundle bundle;
        final Integer requestCode;

        StartRequest(Class<?> clz, Bundle bundle, Integer requestCode) {
            this.clz = clz;
            this.bundle = bundle;
            this.requestCode = requestCode;
        }
    }

    /** Disposed when the view model is cleared. */
    public void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void showDialog() {
        showDialog(null);
    }

    public void showDialog(String title) {
        send(showDialogEvent, title);
    }

    public void dismissDialog() {
        send(dismissDialogEvent, Boolean.TRUE);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        send(startActivityEvent, new StartRequest(clz, bundle, null));
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(clz, requestCode, null);
    }

    public void startActivityForResult(Class<?> clz, int requestCode, Bundle bundle) {
        send(startActivityEvent, new StartRequest(clz, bundle, requestCode));
    }

    /** Asks for the permissions (those not yet granted through the activity) and reports each one. */
    public void requestPermission(FragmentActivity activity, Observer<Permission> observer, String... permissions) {
        new RxPermissions(activity).requestEach(permissions).subscribe(observer);
    }

    public void finish() {
        send(finishEvent, Boolean.TRUE);
    }

    /** The lifecycle owner this view model is bound to (for RxUtils.bindToLifecycle). */
    public LifecycleOwner getLifecycleProvider() {
        return lifecycleOwner;
    }

    void injectLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void registerRxBus() {
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                onDestroy();
                // The view model may outlive its owner (configuration change): drop the reference.
                if (source == lifecycleOwner) {
                    lifecycleOwner = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }

    /**
     * The view model class a BaseActivity / BaseFragment subclass names as a type argument of its
     * generic superclass (the first one that is a BaseViewModel), else BaseViewModel itself.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> typeArgument(Class<?> viewClass) {
        for (Class<?> c = viewClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof ParameterizedType) {
                        argument = ((ParameterizedType) argument).getRawType();
                    }
                    if (argument instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<? extends BaseViewModel>) argument;
                    }
                }
            }
        }
        return BaseViewModel.class;
    }

    private static <T> void send(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }
}
