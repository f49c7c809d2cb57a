/*
 * Supplies the absolute path of the app's external cache directory, computed once for
 * CacheManager's lazy cache-folder field that getCacheDir and clearCache use.
 */
package app.filecache;

import java.io.File;

import app.config.AppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CacheDirLambda extends Lambda implements Function0 {
    public static final CacheDirLambda INSTANCE = new CacheDirLambda();

    CacheDirLambda() {
        super(0);
    }

    @Override
    public final String invoke() {
        File externalCacheDir = AppRepository.INSTANCE.getContext().getExternalCacheDir();
        // getExternalCacheDir gives null when external storage is unavailable, and this check then
        // throws instead of returning a path.
        Intrinsics.checkNotNull(externalCacheDir);
        return externalCacheDir.getAbsolutePath();
    }
}
