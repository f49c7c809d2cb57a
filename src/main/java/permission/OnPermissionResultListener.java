package permission;

import java.util.List;

/**
 * Receives the outcome of a permission request: one PermissionResult per requested permission.
 */
public interface OnPermissionResultListener {
    void onResult(int requestCode, List<PermissionResult> results);
}
