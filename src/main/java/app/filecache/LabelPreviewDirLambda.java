/*
 * Computes the absolute path of the external labelPreview folder, read once by CacheManager's lazy
 * field behind getPreviewDir.
 */
package app.filecache;

import java.io.File;

import app.config.AppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LabelPreviewDirLambda extends Lambda implements Function0 {
    public static final LabelPreviewDirLambda INSTANCE = new LabelPreviewDirLambda();

    LabelPreviewDirLambda() {
        super(0);
    }

    @Override
    public final String invoke() {
        File externalFilesDir = AppRepository.INSTANCE.getContext().getExternalFilesDir("labelPreview");
        // A null folder means external storage is unavailable, and this check then throws.
        Intrinsics.checkNotNull(externalFilesDir);
        return externalFilesDir.getAbsolutePath();
    }
}
