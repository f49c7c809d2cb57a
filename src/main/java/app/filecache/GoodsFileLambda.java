/*
 * Builds the File for goods.xlsx in the external excel-goods folder, which getExternalFilesDir
 * creates; the file itself is not created here.
 */
package app.filecache;

import java.io.File;

import app.config.AppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GoodsFileLambda extends Lambda implements Function0 {
    public static final GoodsFileLambda INSTANCE = new GoodsFileLambda();

    GoodsFileLambda() {
        super(0);
    }

    @Override
    public final File invoke() {
        // With a null folder, File(File, String) treats the parent as absent and yields a relative
        // goods.xlsx.
        return new File(AppRepository.INSTANCE.getContext().getExternalFilesDir("excel-goods"), "goods.xlsx");
    }
}
