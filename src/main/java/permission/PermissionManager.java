package permission;

import android.content.Context;

/**
 * Holds the application context, set at process start by PermissionProvider.
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();
    private Context context;

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
