/*
 * Computes the absolute path of the external font-user folder, where installFont copies fonts and
 * listInstalledFonts reads them.
 */
package app.filecache;

import java.io.File;

import app.config.AppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UserFontDirLambda extends Lambda implements Function0 {
    public static final UserFontDirLambda INSTANCE = new UserFontDirLambda();

    UserFontDirLambda() {
        super(0);
    }

    @Override
    public final String invoke() {
        File externalFilesDir = AppRepository.INSTANCE.getContext().getExternalFilesDir("font-user");
        // A null folder means storage is unavailable, and the check then throws.
        Intrinsics.checkNotNull(externalFilesDir);
        return externalFilesDir.getAbsolutePath();
    }
}
