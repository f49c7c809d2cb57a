package xyz.mxlei.mvvmx.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stand-in for xyz.mxlei.mvvmx.base.AppManager of the MVVM framework xyz.mxlei.mvvmx (no registry
 * serves it): the stack of open activities, which BaseActivity pushes in onCreate and pops in
 * onDestroy.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Finishes every open activity of the given class. */
    public synchronized void finishActivity(Class<?> cls) {
        List<Activity> found = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                found.add(activity);
            }
        }
        for (Activity activity : found) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
