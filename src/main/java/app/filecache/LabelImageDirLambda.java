/*
 * Computes the absolute path of the external labelImage folder, read once by CacheManager's lazy
 * field behind getImageCacheDir.
 */
package app.filecache;

import java.io.File;

import app.config.AppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LabelImageDirLambda extends Lambda implements Function0 {
    public static final LabelImageDirLambda INSTANCE = new LabelImageDirLambda();

    LabelImageDirLambda() {
        super(0);
    }

    @Override
    public final String invoke() {
        File externalFilesDir = AppRepository.INSTANCE.getContext().getExternalFilesDir("labelImage");
        // A null folder means external storage is unavailable, and this check then throws.
        Intrinsics.checkNotNull(externalFilesDir);
        return externalFilesDir.getAbsolutePath();
    }
}
