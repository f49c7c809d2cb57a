package aspect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;

import com.github.lorvotra.permission.PermissionActivity;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Arrays;

import permission.NeedPermission;
import permission.PermissionResult;

/**
 * Runs a method marked with NeedPermission once its permissions are granted. Missing ones are
 * asked for through PermissionActivity with the annotation's info text; the method then runs only
 * if every one of them was granted, otherwise it is skipped.
 */
public final class PermissionAspect {
    private static final PermissionAspect INSTANCE = new PermissionAspect();
    private static final int REQUEST_CODE = 0x7e57;

    private PermissionAspect() {
    }

    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    public Object checkPermission(ProceedingJoinPoint joinPoint, NeedPermission needPermission) {
        Context context = findContext(joinPoint);
        String[] permissions = needPermission.value();
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            return proceed(joinPoint);
        }
        int[] infos = new int[permissions.length];
        Arrays.fill(infos, needPermission.info());
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("requestCode", REQUEST_CODE);
        intent.putExtra("permissions", permissions);
        intent.putExtra("infoText", infos);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PermissionActivity.start(context, intent, (requestCode, results) -> {
            for (PermissionResult result : results) {
                if (!result.isGranted()) {
                    return;
                }
            }
            proceed(joinPoint);
        });
        return null;
    }

    /** The first View or Context argument, else the application of the view model that is called. */
    private static Context findContext(ProceedingJoinPoint joinPoint) {
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                return ((View) arg).getContext();
            }
            if (arg instanceof Context) {
                return (Context) arg;
            }
        }
        return ((AndroidViewModel) joinPoint.getTarget()).getApplication();
    }

    private static Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /** Throws a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
