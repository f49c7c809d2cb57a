/*
 * Computes the absolute path of the external excel folder for CacheManager's lazy field behind
 * getExcelDir, getExcelFiles and importExcelFile.
 */
package app.filecache;

import java.io.File;

import app.config.AppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExcelDirLambda extends Lambda implements Function0 {
    public static final ExcelDirLambda INSTANCE = new ExcelDirLambda();

    ExcelDirLambda() {
        super(0);
    }

    @Override
    public final String invoke() {
        File externalFilesDir = AppRepository.INSTANCE.getContext().getExternalFilesDir("excel");
        // A null folder means external storage is unavailable, and this check then throws.
        Intrinsics.checkNotNull(externalFilesDir);
        return externalFilesDir.getAbsolutePath();
    }
}
