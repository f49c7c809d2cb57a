package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * Stand-in for com.tbruyelle.rxpermissions3.RxPermissions (RxPermissions, no registry serves it):
 * checks runtime permissions and asks the user for the missing ones through the activity's result
 * registry, on the main thread whatever thread subscribes.
 */
public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** @return true once, when every permission is granted, else false */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /** @return one Permission for each one asked, granted or not */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.<Permission>create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    emitter.onNext(new Permission(permission, true));
                } else {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onComplete();
                return;
            }
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                    "rxpermissions3#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        for (String permission : missing) {
                            emitter.onNext(new Permission(permission, Boolean.TRUE.equals(result.get(permission))));
                        }
                        emitter.onComplete();
                        launcher[0].unregister();
                    });
            launcher[0] = request;
            request.launch(missing.toArray(new String[0]));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
