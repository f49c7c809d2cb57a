package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.util.List;

import androidx.documentfile.provider.DocumentFile;

public abstract class DocumentTreeUtils {

    /**
     * These fields are public and non-final, and every method below reads them at call time.
     */
    public static String TREE_URI_PREFIX = "content://com.android.externalstorage.documents/tree/primary%3A";
    public static String ANDROID_DATA_SEGMENT = "A%E2%80%8Bndroid%2Fdata";
    public static String ANDROID_DATA_TREE_URI = TREE_URI_PREFIX + ANDROID_DATA_SEGMENT + "/document/primary";
    public static String EXTERNAL_STORAGE_ROOT = Environment.getExternalStorageDirectory().getPath() + "/";
    /**
     * String to DocumentFile id  "内容路径=>id"
     */
    public static String toDocumentId(String path){
        String archerPath;
        if(path.endsWith("/")){
            archerPath=path.substring(0,path.length()-1);
        }else{
            archerPath=path;
        }
        archerPath = archerPath.replace("/storage/emulated/0/", "");
        archerPath = archerPath.replace("/", "%2F");
        return ANDROID_DATA_TREE_URI + archerPath;
    }

    /**
     * 是否具有AndroidData的权限
     * @param context Context
     * @return 是否具有权限
     */
    public static boolean hasAndroidDataPermission(Context context) {
        List<UriPermission> persistedUriPermissions = context.getContentResolver().getPersistedUriPermissions();
        for (UriPermission permission : persistedUriPermissions) {
            // Only a persisted read grant whose Uri string equals prefix plus segment exactly
            // counts.
            if (permission.isReadPermission() && permission.getUri().toString().equals(TREE_URI_PREFIX + ANDROID_DATA_SEGMENT)) {
              return true;
            }
        }
        return false;
    }

    /**
     * 申请 android/data 获取权限
     * @param activity activity
     * @param requestCode requestCode
     */
    public static void requestAndroidDataAccess(Activity activity, int requestCode) {

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // The persistable flag is what allows a lasting grant that hasAndroidDataPermission can
        // later find.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION |
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        DocumentFile documentTreeFile = DocumentFile.fromTreeUri(activity, Uri.parse(DocumentTreeUtils.ANDROID_DATA_TREE_URI + ANDROID_DATA_SEGMENT));

        // EXTRA_INITIAL_URI exists only from API 26, and it is set only when the lookup returned
        // an object.
        if (documentTreeFile != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, documentTreeFile.getUri());
        }
        activity.startActivityForResult(intent, requestCode);
    }

}
