/*
 * Computes the absolute path of the external labelJson folder, read once by CacheManager's lazy
 * field, which only ensureDirectories reads.
 */
package app.filecache;

import java.io.File;

import app.config.AppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LabelJsonDirLambda extends Lambda implements Function0 {
    public static final LabelJsonDirLambda INSTANCE = new LabelJsonDirLambda();

    LabelJsonDirLambda() {
        super(0);
    }

    @Override
    public final String invoke() {
        File externalFilesDir = AppRepository.INSTANCE.getContext().getExternalFilesDir("labelJson");
        // A null folder means external storage is unavailable, and this check then throws.
        Intrinsics.checkNotNull(externalFilesDir);
        return externalFilesDir.getAbsolutePath();
    }
}
