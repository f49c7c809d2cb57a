/*
 * Computes the absolute path of the external rxcache folder, read once by CacheManager's lazy
 * field behind getRxCacheDir.
 */
package app.filecache;

import java.io.File;

import app.config.AppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RxCacheDirLambda extends Lambda implements Function0 {
    public static final RxCacheDirLambda INSTANCE = new RxCacheDirLambda();

    RxCacheDirLambda() {
        super(0);
    }

    @Override
    public final String invoke() {
        File externalFilesDir = AppRepository.INSTANCE.getContext().getExternalFilesDir("rxcache");
        // A null folder means external storage is unavailable, and this check then throws.
        Intrinsics.checkNotNull(externalFilesDir);
        return externalFilesDir.getAbsolutePath();
    }
}
