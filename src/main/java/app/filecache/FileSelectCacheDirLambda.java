/*
 * Resolves the absolute path of the external fileSelectCache folder for CacheManager's lazy field,
 * the folder that clearFileSelectCache empties.
 */
package app.filecache;

import java.io.File;

import app.config.AppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FileSelectCacheDirLambda extends Lambda implements Function0 {
    public static final FileSelectCacheDirLambda INSTANCE = new FileSelectCacheDirLambda();

    FileSelectCacheDirLambda() {
        super(0);
    }

    @Override
    public final String invoke() {
        File externalFilesDir = AppRepository.INSTANCE.getContext().getExternalFilesDir("fileSelectCache");
        // Null means external storage is unavailable; this check then throws rather than return a
        // path.
        Intrinsics.checkNotNull(externalFilesDir);
        return externalFilesDir.getAbsolutePath();
    }
}
