/*
 * Computes the absolute path of the external font folder, read once by CacheManager's lazy field
 * behind getFontDir.
 */
package app.filecache;

import java.io.File;

import app.config.AppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FontDirLambda extends Lambda implements Function0 {
    public static final FontDirLambda INSTANCE = new FontDirLambda();

    FontDirLambda() {
        super(0);
    }

    @Override
    public final String invoke() {
        File externalFilesDir = AppRepository.INSTANCE.getContext().getExternalFilesDir("font");
        // A null folder means storage is unavailable, and the check then throws.
        Intrinsics.checkNotNull(externalFilesDir);
        return externalFilesDir.getAbsolutePath();
    }
}
