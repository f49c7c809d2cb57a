package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.ListIterator;

import xyz.mxlei.mvvmx.utils.KLog;

public final class FileUtils {
    private static final String TAG = "ZYW";
    public static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {}

    /**
     * 把 Uri 解析为 java.io.File，
     * 对不同 Android 版本使用合适的方式获取真实路径。
     *
     * @param context Context
     * @param uri     Uri（content:// 或 file://）
     * @return 如果可获得文件路径则返回 File，否则返回 null
     */
    public File getFile(Context context, Uri uri) {
        // Both arguments must be non-null; the Kotlin check throws before any lookup runs.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // A null path means no branch could resolve the Uri. The File is built without checking
        // that it exists.
        String path = getPathFromUri(context, uri);
        if (path == null) return null;
        return new File(path);
    }

    /**
     * 返回 FileProvider 的 authority：包名 + ".FileProvider"。
     */
    public String getFileProviderAuthority(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Whatever uses this with FileProvider needs it to equal the declared authority, e.g.
        // package "a.b" gives "a.b.FileProvider".
        return context.getPackageName() + ".FileProvider";
    }

    /**
     * Copies the Uri's content into the app-specific Documents directory under the source's own
     * file name, so a second source with the same name overwrites the earlier copy. Returns null
     * if anything throws.
     */
    private File copyUriToFile(Context context, Uri uri) {
        StringBuilder stringBuilder = new StringBuilder();
        ContentResolver contentResolver = context.getContentResolver();
        stringBuilder.append(System.currentTimeMillis());

        InputStream is = null;
        FileOutputStream fos = null;
        File output = null;
        try {
            String filePath = queryDataPath(context,uri);
            // Prefers the last "/" segment of the _data path, e.g.
            // "/storage/emulated/0/DCIM/a.jpg" gives "a.jpg". Otherwise it uses the Uri's last
            // segment, which becomes the text "null" when there is none.
            String fileName = (filePath == null) ? String.valueOf(uri.getLastPathSegment()) : StringsKt.split(filePath, new String[]{"/"}, false, 0).get(StringsKt.split(filePath, new String[]{"/"}, false, 0).size() - 1);
            // getName drops any directory part, so the copy always lands directly in the Documents
            // directory. Empty, "." and ".." are rejected because they would name the directory
            // itself or its parent.
            String name = new File(fileName).getName();
            if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            output = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name);
            KLog.i(TAG,output.getAbsolutePath());
            is = contentResolver.openInputStream(uri);
            fos = new java.io.FileOutputStream(output);
            byte[] buffer = new byte[1024];

            int read;
            Ref.IntRef readCount = new Ref.IntRef();
            // Copies 1024 bytes at a time until read returns 0 or -1. If openInputStream gave
            // null, unboxing the null throws, and the catch turns that into a null result.
            while ((read = (Integer) (is != null
                    ? is.read(buffer)
                    : null)) > 0) {
                readCount.element = read;
                fos.write(buffer, 0, readCount.element);
            }
            return output;
        } catch (Exception ex) {
            // Every failure is swallowed here. A partly written output file stays on disk, but
            // null is returned.
            ex.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failing close on one still lets the other
            // close.
            if (is != null) try {
                is.close();
            } catch (IOException e) {
            }
            if (fos != null) try {
                fos.close();
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Reads the legacy "_data" column from the first row only. Returns null when the cursor is
     * null or empty, the column is missing, or the query throws.
     */
    private String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = { column };
        String retval = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                retval = cursor.getString(columnIndex);
                return retval;
            }
        } catch (Exception ex) {
            KLog.e(TAG, ex);
            ex.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return inside the try.
            if (cursor != null) cursor.close();
        }
        return retval;
    }

    /**
     * 主要解析流程：
     * - document URI（ExternalStorage、Downloads、MediaDocument）
     * - content:// -> 尝试 query _data（旧）或 复制到应用的 Documents 目录（新）
     * - file:// -> 使用 uri.getPath()
     */
    private String getPathFromUri(Context context, Uri uri) {
        String path;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Example: "primary:DCIM/a.jpg" splits into ["primary", "DCIM/a.jpg"]. Trailing
                // empty pieces are dropped, so "primary:" leaves only ["primary"].
                List<String> parts = new Regex(":").split(docId, 0);
                List<String> trimmedParts = CollectionsKt.emptyList();
                // drop trailing empty segments
                if (!parts.isEmpty()) {
                    ListIterator<String> iterator = parts.listIterator(parts.size());
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().length() != 0) {
                            trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                String[] split = trimmedParts.toArray(new String[0]);
                String type = split[0];
                if (StringsKt.equals("primary", type, true)) {
                    // The path is the external storage root plus the part after the colon, e.g.
                    // "<root>/DCIM/a.jpg".
                    return Environment.getExternalStorageDirectory().toString() + "/" + (split.length > 1 ? split[1] : "");
                }
                // non-primary volumes (like USB drives) are not handled
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // An id such as "msf:123" yields the selection argument "123".
                List<String> idParts = StringsKt.split(id, new String[]{":"}, false, 0);
                String[] selectionArgs = {idParts.size() > 1 ? idParts.get(1) : id};
                try {
                    String dataPath = getDataColumn(context, MediaStore.Files.getContentUri("external"), "_id=?", selectionArgs);
                    if (dataPath != null) return dataPath;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // fallback for document ids that contain a raw path
                if (StringsKt.startsWith(id, "raw:", false)) {
                   String substring = id.substring(4);
                    if (new File(substring).exists()) return substring;
                }
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                Uri contentUri = null;
                List<String> parts = new Regex(":").split(docId, 0);
                List<String> trimmedParts = CollectionsKt.emptyList();
                // drop trailing empty segments
                if (!parts.isEmpty()) {
                    ListIterator<String> iterator = parts.listIterator(parts.size());
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().length() != 0) {
                            trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                String[] split = trimmedParts.toArray(new String[0]);
                // Example: "image:42" selects the images table and looks up _id 42. An unlisted
                // type leaves contentUri null.
                switch (split[0]) {
                    case "image":
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "video":
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "audio":
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "document":
                        contentUri = MediaStore.Files.getContentUri("external");

                }

                String[] selectionArgs = { split[1] };
                return getDataColumn(context, contentUri, "_id=?", selectionArgs);
            }
        } else if (StringsKt.equals("content", uri.getScheme(), true)) {
            // From API 29 on, the returned path points to a private copy rather than the original.
            // Writes to it do not reach the source.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // 旧版本用 _data
                path = getDataColumn(context, uri, null, null);
            } else {
                // Android Q+：复制到应用的 Documents 目录再返回该路径
                File file = copyUriToFile(context, uri);
                path = file != null ? file.getAbsolutePath() : null;
            }
            return path;
        } else if (StringsKt.equals("file", uri.getScheme(), true)) {
            // file://path
            return uri.getPath();
        }
        // Reached for other schemes and for unmatched document Uris, such as non-primary volumes.
        return null;
    }

    /**
     * Same "_data" lookup as getDataColumn, but it logs only the exception message.
     */
    private String queryDataPath(Context context, Uri uri) {
        String path = null;
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = null;

        try {
            ContentResolver   cr = context.getContentResolver();
            cursor = cr.query(uri, projection, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
                cursor.close();
            }
        } catch (Exception e) {
            KLog.e(TAG,e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }

        return path;
    }


    /**
     * Authorities are compared exactly, and a null authority compares unequal.
     */
    private boolean isExternalStorageDocument(Uri uri) {
        return Intrinsics.areEqual("com.android.externalstorage.documents", uri.getAuthority());
    }

    private boolean isDownloadsDocument(Uri uri) {
        return Intrinsics.areEqual("com.android.providers.downloads.documents", uri.getAuthority());
    }

    private boolean isMediaDocument(Uri uri) {
        return Intrinsics.areEqual("com.android.providers.media.documents", uri.getAuthority());
    }
}
