package compress;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.Luban;

/**
 * Shrinks a picture to a small JPEG (through Luban) before it is uploaded, sent to OCR or used on a
 * label. The result goes to the target directory when one is set, else to Luban's cache folder.
 */
public final class ImageCompressor {
    private ImageCompressor() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private String targetDir;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /**
         * The compressed copy of the image at path, or null when it cannot be read or written.
         */
        public File compress(String path) {
            try {
                File file = Luban.with(context).get(path);
                if (targetDir == null || file.getAbsolutePath().equals(path)) {
                    return file;
                }
                File target = new File(targetDir, file.getName());
                return file.renameTo(target) ? target : file;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
