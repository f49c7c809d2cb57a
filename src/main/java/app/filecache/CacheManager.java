/*
 * Holds the app's storage folders and the parsed rows of one Excel file. Each folder path is
 * resolved by its own lambda the first time it is read and is then kept for the life of the
 * process, so AppRepository's context must be set before any getter runs. loadExcelFile records
 * the requested path and an empty row list. When the result is subscribed, ExcelReader feeds rows
 * through ExcelParseListener into that shared list, which readRow, getParsedRowCount and
 * getParsedRows then read. reset, or an empty path, clears that state; the other methods copy,
 * import, save and delete files inside these folders.
 */
package app.filecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.symenex.gprinter.entity.Font;
import com.symenex.gprinter.entity.LabelBoard;

import app.config.AppRepository;

import excel.ExcelReader;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

import kotlin.collections.ArraysKt;

import xyz.mxlei.mvvmx.utils.KLog;

@SuppressWarnings("all")
public final class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();

    /**
     * Starts at 1, and reset() puts it back to 1. Only setCurrentSheet and getCurrentRow touch
     * it.
     */
    private static int currentSheet = 1;
    /**
     * 最新加载的 Excel 文件路径
     */
    private static String currentPath;

    /**
     * 异步解析生成的数据。
     */
    private static List<Object> parsedRows;
    /**
     * Each Lazy runs its lambda once, on the first getValue, and returns the cached result
     * afterwards; Kotlin's default lazy mode synchronizes that first call across threads.
     */
    private static final Lazy userFontDir = LazyKt.lazy(UserFontDirLambda.INSTANCE);
    private static final Lazy fontDir = LazyKt.lazy(FontDirLambda.INSTANCE);
    private static final Lazy labelPreviewDir = LazyKt.lazy(LabelPreviewDirLambda.INSTANCE);
    private static final Lazy labelImageDir = LazyKt.lazy(LabelImageDirLambda.INSTANCE);
    private static final Lazy labelJsonDir = LazyKt.lazy(LabelJsonDirLambda.INSTANCE);
    private static final Lazy excelDir = LazyKt.lazy(ExcelDirLambda.INSTANCE);
    /**
     * Unlike its neighbours, this one yields a File rather than a String path.
     */
    private static final Lazy goodsFile = LazyKt.lazy(GoodsFileLambda.INSTANCE);
    private static final Lazy cacheDir = LazyKt.lazy(CacheDirLambda.INSTANCE);
    private static final Lazy rxCacheDir = LazyKt.lazy(RxCacheDirLambda.INSTANCE);
    private static final Lazy fileSelectCacheDir = LazyKt.lazy(FileSelectCacheDirLambda.INSTANCE);

    /**
     * Returns the field itself, not a copy; ExcelParseListener appends to it through this getter,
     * so it must be non-null before parsing starts, which loadExcelFile ensures.
     */
    public static final List<Object> getParsedRows() {
        return CacheManager.parsedRows;
    }

    public final boolean hasExcel() {
        // True only when a path is recorded and still exists on disk; a path that loadExcelFile
        // recorded for a missing file gives false.
        return !(CacheManager.currentPath == null || Intrinsics.areEqual(CacheManager.currentPath, "")) && new File(CacheManager.currentPath).exists();
    }

    public final boolean saveBitmap(File file, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        try {
            try (FileOutputStream out = new FileOutputStream(file.getAbsolutePath())) {
                // Always writes JPEG at quality 100 whatever the file's extension and returns
                // compress's own result; any stream exception is printed and reported as false.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final File getFileForJson(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // Parsing runs before the try, so malformed JSON throws to the caller, while file errors
        // after this point return null.
        LabelBoard labelBoard = (LabelBoard) AppRepository.INSTANCE.getGson().fromJson(json, LabelBoard.class);
        try {
            // An unnamed 40 by 30 board gets the base name 40X30, to which a timestamp suffix and
            // .json are appended, giving 40X30_ followed by the formatted time and .json.
            String filename = TextUtils.isEmpty(labelBoard.getName()) ? labelBoard.getWidth() + "X" + labelBoard.getHeight() : labelBoard.getName();
            StringBuilder sb = new StringBuilder();
            sb.append(filename);
            String format = new SimpleDateFormat("yyyyMMddHHmmSS", Locale.US).format(new Date());
            sb.append("_" + format);
            sb.append(".json");
            // Files land in the external share folder that clearShareCache empties; a null folder
            // throws inside the try and yields null.
            File shareDir = AppRepository.INSTANCE.getContext().getExternalFilesDir("share");
            Intrinsics.checkNotNull(shareDir);
            File outputFile = new File(shareDir.getAbsolutePath(), sb.toString());
            if (outputFile.exists()) {
                outputFile.delete();
            }
            outputFile.createNewFile();
            try (FileWriter targetWriter = new FileWriter(outputFile)) {
                targetWriter.write(json);
                targetWriter.flush();
                targetWriter.close();
            }
            return outputFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void setCurrentSheet(int i) {
        CacheManager.currentSheet = i;
    }

    /**
     * Forgets the path so the next loadExcelFile call parses again, and empties the list in place,
     * so anyone holding getParsedRows sees it empty too.
     */
    public final void reset() {
        CacheManager.currentPath = null;
        CacheManager.currentSheet = 1;
        if (CacheManager.parsedRows != null) {
            List<Object> list = CacheManager.parsedRows;
            Intrinsics.checkNotNull(list);
            list.clear();
        }
    }

    public final File installFont(File ttf) {
        Intrinsics.checkNotNullParameter(ttf, "ttf");
        // Lower-casing makes the check case-insensitive, so Roboto.TTF passes; directories,
        // missing or zero-length files and other extensions give null.
        String ext = FilesKt.getExtension(ttf).toLowerCase(Locale.ROOT);
        if (ttf.isDirectory() || !ttf.exists() || ttf.length() <= 0 || !(Intrinsics.areEqual(ext, "ttf") || Intrinsics.areEqual(ext, "otf"))) {
            return null;
        }
        // The copy goes into the user font folder under a name taken from the source path and
        // replaces any font already installed under that name.
        File installedFont = new File(INSTANCE.getUserFontDir() + "/" + StringUtils.substringAfterLast$default(ttf.getAbsolutePath(), "/", null, 2, null));
        if (INSTANCE.copyFile(ttf, installedFont)) {
            return installedFont;
        }
        return null;
    }

    public final Observable loadExcelFile(final String filePath) {
        // An empty path resets all state and yields an empty list; the path already recorded
        // yields the current list without parsing; any other path is recorded with a fresh empty
        // list before anything is read.
        if (filePath == null || filePath.length() == 0) {
            reset();
            Observable<List<Object>> just = Observable.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNullExpressionValue(just, "just(CollectionUtils.emptyList())");
            return just;
        } else if (Intrinsics.areEqual(CacheManager.currentPath, filePath)) {
            // Because the path is recorded at call time but parsing starts only on subscription, a
            // repeated path gets whatever the shared list holds now: empty if the first Observable
            // was never subscribed, partial if parsing is still running.
            List rows = CacheManager.parsedRows != null ? CacheManager.parsedRows : CollectionsKt.emptyList();
            Observable cached = Observable.just(rows);
            Intrinsics.checkNotNullExpressionValue(cached, "just(rows)");
            return cached;
        } else {
            CacheManager.parsedRows = new ArrayList<>();
            CacheManager.currentPath = filePath;
            File file = new File(filePath);
            KLog.i(String.valueOf(file));
            // The missing file or directory stays recorded as the current path, so later calls
            // with the same path return the cached empty list.
            if (file.isDirectory() || !file.exists()) {
                List noRows = new ArrayList<>();
                Observable empty = Observable.just(noRows);
                Intrinsics.checkNotNullExpressionValue(empty, "just(rows)");
                return empty;
            }
            // Observable.create defers the read until subscription; ExcelParseListener then emits
            // the filled list once and completes.
            Observable<List<Object>> create = Observable.create(emitter -> parseExcel(filePath, emitter));
            Intrinsics.checkNotNullExpressionValue(create, "create { emitter ->\n    …          )\n            }");
            return create;
        }
    }

    private static final void parseExcel(String path, ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Rows arrive through the listener, which writes them into the shared parsedRows list and
        // signals the emitter when ExcelReader finishes.
        ExcelReader.read(path, 0, new ExcelParseListener(emitter));
    }

    public final void clearFileSelectCache() {
        // Deletes only the folder's direct children; a non-empty subfolder fails to delete and
        // stays, and an unreadable folder gives null, so nothing happens.
        File[] files = new File(getFileSelectCacheDir()).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Streams the content behind the Uri into dst in 1 KB chunks and overwrites dst; a null stream
     * from the resolver or any exception gives false.
     */
    public final boolean copyUriToFile(Context context, Uri src, File dst) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(dst, "dst");
        try {
            byte[] buffer = new byte[1024];
            try (InputStream fis = context.getContentResolver().openInputStream(src)) {
                if (fis == null) {
                    return false;
                }
                try (FileOutputStream fos = new FileOutputStream(dst)) {
                    while (true) {
                        int read = fis.read(buffer, 0, buffer.length);
                        if (read == -1) {
                            fis.close();
                            fos.close();
                            return true;
                        }
                        fos.write(buffer, 0, read);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false when src is missing or is a directory, when dst's parent folders cannot be
     * made, or on any IO error; otherwise dst is created or overwritten with src's bytes.
     */
    public final boolean copyFile(File src, File dst) {
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(dst, "dst");
        if (src.exists() && !src.isDirectory()) {
            try {
                File toP = dst.getParentFile();
                if (toP != null && !toP.exists() && !toP.mkdirs()) {
                    return false;
                }
                byte[] buffer = new byte[1024];
                // Opening the output stream would truncate a file copied onto itself, so identical
                // canonical paths return true without copying.
                if (src.getCanonicalFile().equals(dst.getCanonicalFile())) {
                    return true;
                }
                try (FileInputStream fis = new FileInputStream(src);
                     FileOutputStream fos = new FileOutputStream(dst)) {
                    while (true) {
                        int read = fis.read(buffer, 0, buffer.length);
                        if (read == -1) {
                            fis.close();
                            fos.close();
                            return true;
                        }
                        fos.write(buffer, 0, read);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Empties the cache folder and the share folder; the folders themselves stay.
     */
    public final void clearCache() {
        deletePath(getCacheDir(), true);
        clearShareCache();
    }

    /**
     * Resolves every storage folder once; getExternalFilesDir creates each one that is missing.
     */
    public final void ensureDirectories() {
        getUserFontDir();
        getFontDir();
        getPreviewDir();
        getImageCacheDir();
        // labelJsonDir has no getter, so its Lazy is read directly.
        labelJsonDir.getValue();
        getExcelDir();
        // This resolves only the excel-goods folder; goods.xlsx itself is not created.
        getExcelFile();
        getCacheDir();
        getRxCacheDir();
        getFileSelectCacheDir();
    }

    /**
     * Removes the files getFileForJson wrote while keeping the folder tree.
     */
    public final void clearShareCache() {
        File shareDir = AppRepository.INSTANCE.getContext().getExternalFilesDir("share");
        deletePath(shareDir != null ? shareDir.getAbsolutePath() : null, true);
    }

    // When recursing, only files are deleted; the directories themselves are kept.
    public final boolean deletePath(String path, boolean recursive) {
        // Null or empty paths and missing files count as success, and the method returns true even
        // when a delete fails.
        if (path == null || path.length() == 0) {
            return true;
        }
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        // Without recursive, a directory reaches File.delete, which succeeds only on an empty
        // folder.
        if (!file.isDirectory() || !recursive) {
            file.delete();
        } else {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    deletePath(child.getPath(), recursive);
                }
            }
        }
        return true;
    }

    /**
     * Makes one Font per entry of the user font folder: Roboto.ttf gives name and nameCn Roboto,
     * its absolute path as localUrl, and the absolute value of that path's hash as id. A missing
     * folder gives an empty list.
     */
    public final List listInstalledFonts() {
        File folder = new File(getUserFontDir());
        List fonts = new ArrayList();
        if (folder.exists()) {
            File[] listFiles = folder.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    Font font = new Font();
                    font.setExist(true);
                    Intrinsics.checkNotNull(file);
                    font.setName(FilesKt.getNameWithoutExtension(file));
                    font.setNameCn(font.getName());
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "f!!.absolutePath");
                    font.setLocalUrl(absolutePath);
                    font.setId(Math.abs(file.getAbsolutePath().hashCode()));
                    fonts.add(font);
                }
            }
        }
        return fonts;
    }

    public final String getPath() {
        return CacheManager.currentPath;
    }

    /**
     * With three parsed rows, readRow(2) gives the third row, while readRow(3) or readRow(-1)
     * gives an empty list; with no list loaded it logs an error and also gives an empty list.
     */
    public final Single readRow(int row) {
        Object list;
        if (CacheManager.parsedRows == null) {
            KLog.e("Please call function initExcelDataCache() first");
            list = CollectionsKt.emptyList();
        } else if (row >= 0) {
            Intrinsics.checkNotNull(CacheManager.parsedRows);
            if (row < CacheManager.parsedRows.size()) {
                List returnValueList = CacheManager.parsedRows;
                Intrinsics.checkNotNull(returnValueList);
                list = returnValueList.get(row);
            } else {
                list = CollectionsKt.emptyList();
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        Single just = Single.just(list);
        Intrinsics.checkNotNullExpressionValue(just, "just(returnValue)");
        return just;
    }

    /**
     * Zero before the first loadExcelFile call; while parsing runs, it counts the rows appended so
     * far.
     */
    public final int getParsedRowCount() {
        List list = CacheManager.parsedRows;
        return list != null ? list.size() : 0;
    }

    public final int getCurrentRow() {
        return CacheManager.currentSheet;
    }

    public final String getCacheDir() {
        return (String) cacheDir.getValue();
    }

    public final String getExcelDir() {
        return (String) excelDir.getValue();
    }

    public final String getFileSelectCacheDir() {
        return (String) fileSelectCacheDir.getValue();
    }

    public final String getFontDir() {
        return (String) fontDir.getValue();
    }

    public final File getExcelFile() {
        return (File) goodsFile.getValue();
    }

    public final String getImageCacheDir() {
        return (String) labelImageDir.getValue();
    }

    public final String getPreviewDir() {
        return (String) labelPreviewDir.getValue();
    }

    /**
     * Lists the excel folder's entries in File.listFiles order, which is unspecified, and gives an
     * empty list when the folder cannot be read.
     */
    public final List getExcelFiles() {
        List list;
        File[] listFiles = new File(getExcelDir()).listFiles();
        if (listFiles == null || (list = ArraysKt.toList(listFiles)) == null) {
            List emptyList = CollectionsKt.emptyList();
            Intrinsics.checkNotNullExpressionValue(emptyList, "emptyList()");
            return emptyList;
        }
        return list;
    }

    public final String getRxCacheDir() {
        return (String) rxCacheDir.getValue();
    }

    public final String getUserFontDir() {
        return (String) userFontDir.getValue();
    }

    /**
     * Accepts only existing .xls or .xlsx files in any letter case and copies them into the excel
     * folder under the same name, overwriting an earlier import of that name; null means rejected
     * or failed.
     */
    public final File importExcelFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        if (file.isDirectory() || !file.exists()) {
            return null;
        }
        String ext = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
        if (Intrinsics.areEqual(ext, "xls") || Intrinsics.areEqual(ext, "xlsx")) {
            File to = new File(getExcelDir() + "/" + file.getName());
            if (INSTANCE.copyFile(file, to)) {
                return to;
            }
            return null;
        }
        return null;
    }

    /**
     * Private, so INSTANCE is the only object; all state lives in static fields.
     */
    private CacheManager() {
    }
}
