/*
 * Runs a runtime-permission request in its own screen and hands the outcome to a listener
 * registered beforehand. start stores the listener in a static map under the intent's request code
 * and then launches the activity. onCreate narrows the requested permissions to those not yet
 * granted, shows an explanation dialog built from per-permission string resources, and schedules
 * the system request one second later. Cancelling the dialog fires the request early. The results
 * come either from onRequestPermissionsResult or, when nothing needs asking, from onCreate itself;
 * dispatchResult finishes the activity and calls the listener once.
 */
package com.github.lorvotra.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permission.OnPermissionResultListener;
import permission.PermissionResult;
import permission.PermissionStrings;

public class PermissionActivity extends Activity {
    /**
     * Holds only the permissions still denied at onCreate, and is set just before the delayed
     * request is scheduled.
     */
    private String[] permissions = null;
    /**
     * Holds the header text followed by one line per denied permission, used as the dialog
     * message.
     */
    private String infoMessage = null;
    private int requestCode = 0;
    private Dialog infoDialog = null;
    /**
     * Shared by all instances and keyed by the boxed request code. A second start with the same
     * code replaces the earlier listener, and an entry stays until a result for that code is
     * dispatched.
     */
    private static final Map pendingListeners = new HashMap();
    private Handler handler;
    /**
     * Keeps the system request from being issued twice, once from the delayed post and once from
     * cancelling the dialog.
     */
    private boolean requested = false;


    /**
     * Requests the permissions that are not granted yet.
     */
    private Runnable retryRequest = new Runnable() {
        @Override
        public void run() {
            // Set before requesting so that a later dialog cancel does not request again.
            requested = true;
            requestPermissions(permissions, requestCode);
        }
    };





    /**
     * Show permission info dialog.
     */
    private void showInfoDialog() {
        Log.d("PermissionActivity", "showPermissionInfoDialog()");
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 5)
                .setTitle(PermissionStrings.infoTitle)
                .setCancelable(true)
                .setInverseBackgroundForced(true);
        // Falls back to the default text when infoMessage is null, although onCreate sets it
        // before calling here.
        if (infoMessage == null) {
            builder.setMessage(PermissionStrings.infoDefaultMessage);
        } else {
            builder.setMessage(infoMessage);
        }

        infoDialog = builder.create();

        // Cancelling the dialog makes the pending permission request at once if it has not run yet.
        infoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.d("PermissionActivity", "info dialog dismiss");
                infoDialog = null;
                if (!requested) {
                    // Removes the delayed post so that the request runs now, exactly once.
                    handler.removeCallbacks(retryRequest);
                    retryRequest.run();
                }
            }
        });
        infoDialog.show();
        Window window = infoDialog.getWindow();
        getWindowManager();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.TOP;
        window.setAttributes(attributes);
    }


    private void dismissInfoDialog() {
        if (infoDialog != null) {
            Log.d("PermissionActivity", "closePermissionInfoDialog()");
            // Because the posted request is removed here, finishing before the one-second delay
            // also cancels the system permission request.
            handler.removeCallbacks(retryRequest);

            try {
                if (infoDialog.isShowing()) {
                    infoDialog.dismiss();
                }
            } catch (Throwable throwable) {
                // Dismiss failures are only logged, so finish still goes on to super.finish.
                throwable.printStackTrace();
            }

            infoDialog = null;
        }
    }


    /**
     * Closes the info dialog and finishes without a transition animation.
     */
    @Override
    public void finish() {
        Log.d("PermissionActivity", "finish activity");

        try {
            dismissInfoDialog();
            // Passing zero for both resources turns off the exit animation.
            overridePendingTransition(0, 0);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Kept in its own try block so that a failure during dialog cleanup does not stop the
        // activity from finishing.
        try {
            super.finish();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }


    /**
     * Dispatch result by call event listener.
     *
     * @param requestCode the request code
     * @param result      the permission results
     */
    private void dispatchResult(int requestCode, List result) {
        // Finishes first, which also closes the info dialog, then looks up the listener. Results
        // for a code with no registered listener are dropped.
        finish();
        OnPermissionResultListener listener = (OnPermissionResultListener) pendingListeners.get(requestCode);
        if (listener != null) {
            // The listener is removed before it is called, so each registration receives at most
            // one result.
            pendingListeners.remove(requestCode);
            listener.onResult(requestCode, result);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        Intent intent = getIntent();
        String[] requestPermissions = intent.getStringArrayExtra("permissions");
        // Runs parallel to the permissions array: element i is a string resource id that describes
        // permission i.
        int[] infos = getIntent().getIntArrayExtra("infoText");
        ArrayList deniedList = new ArrayList<>();
        String closeTips = getString(PermissionStrings.infoHeader);
        // Defaults to 1 when the extra is absent, the same default start uses, so the listener
        // lookup uses the same key.
        requestCode = intent.getIntExtra("requestCode", 1);
        // On a length mismatch nothing is added to deniedList, so the else branch below reports
        // every requested permission as granted.
        if (infos.length != requestPermissions.length) {
            Log.e("PermissionActivity", "Error: info.length != permissions.length");
        } else if (requestPermissions.length > 0 && Build.VERSION.SDK_INT >= 23) {

            for (int i = 0; i < requestPermissions.length; ++i) {
                String perm = requestPermissions[i];
                Log.d("PermissionActivity", "check perm: " + perm);
                if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    Log.d("PermissionActivity", "perm " + perm + " is not granted");
                    deniedList.add(perm);
                    // Example: with two permissions where only the second is denied, permissions
                    // becomes that one entry and the message is the header, a newline, and the
                    // text of infos[1].
                    closeTips = closeTips + "\n" + getString(infos[i]);
                } else {
                    Log.d("PermissionActivity", "perm " + perm + " is granted");
                }
            }
        }

        // Below API 23, or when nothing is denied, every requested permission is reported as
        // granted without asking. An empty request dispatches an empty list.
        if (!deniedList.isEmpty() && Build.VERSION.SDK_INT >= 23) {
            permissions = (String[]) deniedList.toArray(new String[deniedList.size()]);
            infoMessage = closeTips;
            showInfoDialog();
            // The request fires after 1000 ms unless the dialog is cancelled first or the activity
            // finishes.
            handler.postDelayed(retryRequest, 1000L);
        } else {
            ArrayList permResults = new ArrayList();
            if (requestPermissions.length > 0) {
                for (String perm : requestPermissions) {
                    PermissionResult back = new PermissionResult();
                    back.setRequestCode(requestCode);
                    back.setPermission(perm);
                    back.setGranted(true);
                    back.setPermanentlyDenied(false);
                    permResults.add(back);
                }
            }

            dispatchResult(requestCode, permResults);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList result = new ArrayList<>();

        // Builds one result per entry in grantResults, indexed in step with permissions.
        for(int i = 0; i < grantResults.length; ++i) {
            PermissionResult perm = new PermissionResult();
            perm.setRequestCode(requestCode);
            perm.setPermission(permissions[i]);
            perm.setGranted(grantResults[i] == PackageManager.PERMISSION_GRANTED);
            if (!perm.isGranted() && Build.VERSION.SDK_INT >= 23) {
                // A denied permission counts as permanently denied exactly when
                // shouldShowRequestPermissionRationale returns false for it.
                perm.setPermanentlyDenied(!this.shouldShowRequestPermissionRationale(permissions[i]));
            } else {
                perm.setPermanentlyDenied(false);
            }

            result.add(perm);
        }
        this.dispatchResult(requestCode, result);

    }

    /**
     * Registers the listener under the intent's requestCode extra (default 1) before launching, so
     * that dispatchResult can find it. With a null listener the activity still runs, but its
     * result goes nowhere.
     */
    public static void start(Context context, Intent intent, OnPermissionResultListener listener) {
        if (listener != null) {
            int requestCode = intent.getIntExtra("requestCode", 1);
            pendingListeners.put(requestCode, listener);
        }

        context.startActivity(intent);
    }
}
