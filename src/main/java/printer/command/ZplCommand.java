/*
 * Builds ZPL label formats as a fluent chain: each method appends bytes and returns this, so calls
 * can be chained between startFormat and endFormat. writeCommand encodes caret commands by writing
 * the caret, the command name and its arguments joined by the current separator, all in GB18030.
 * endField closes a field with ^FS. The separator is instance state, and setDelimiter changes it
 * for every later command. printGraphic turns a bitmap into a ^GF graphic field in binary, ASCII
 * or compressed form.
 */
package printer.command;

import android.graphics.Bitmap;
import android.util.Log;

import com.prideza.fimage.FImage;

import printer.zpl.Alignment;
import printer.zpl.DotUnit;
import printer.zpl.ImageDefinition;
import printer.zpl.ImageType;
import printer.zpl.MediaType;
import printer.zpl.PaperDirection;
import printer.zpl.Rotation;
import printer.zpl.TextMode;

import java.nio.charset.Charset;
import java.util.Locale;

import util.BitmapUtils;
import util.ByteUtils;
import util.CompressUtils;

public class ZplCommand extends CommandBuffer {
    private static Charset charset = Charset.forName("GB18030");

    /**
     * These are the prefix and separator bytes; in this class only the separator ever changes,
     * through setDelimiter.
     */
    private byte tildeChar = '~';
    private byte caretChar = '^';
    private byte separator = ',';

    /**
     * The parameter is a boxed Boolean, so a null argument throws NullPointerException when it is
     * unboxed.
     */
    private static char toYesNoChar(Boolean value) {
        return value ? 'Y' : 'N';
    }

    private static char selectChar(Boolean flag, char trueValue, char falseValue) {
        return flag ? trueValue : falseValue;
    }

    public synchronized ZplCommand setLabelOffset(int x, int y) {
        // Emits each offset as its own field; for example, (10,-5) gives ^LS10^FS^LT-5^FS.
        return writeCommand("LS", x).endField().writeCommand("LT", y).endField();
    }

    public synchronized ZplCommand setMediaNumber(MediaType media, int number) {
        return writeCommand("MN", media, number).endField();
    }

    /**
     * Print Quantity
     */
    public synchronized ZplCommand setQuantity(int total) {
        // Delegates with zero pause and replicate counts and overlap off; for example, 3 gives
        // ^PQ3,0,0,N.
        return setQuantityOptions(total, 0, 0, false);
    }

    /**
     * Print Additional Options
     */
    public synchronized ZplCommand setQuantityOptions(int total, int pauseCount, int replicates, boolean overlap) {
        return writeCommand("PQ", total, pauseCount, replicates, toYesNoChar(overlap));
    }

    public synchronized ZplCommand setMediaType(PaperDirection mediaType) {
        return writeCommand("MT", mediaType);
    }

    public synchronized ZplCommand setPageSize(int maxWidth, int maxHeight) {
        // Both ^PW and ^LL go out before a single ^FS.
        return writeCommand("PW", maxWidth)
                .writeCommand("LL", maxHeight).endField();
    }

    /**
     * Print Rate and slew Rate
     */
    public synchronized ZplCommand setPrintSpeed(int speed) {
        return writeCommand("PR", speed);
    }

    public synchronized ZplCommand setPrintMode(boolean tearOff) {
        return writeCommand("MM", selectChar(tearOff, 'T', 'U'));
    }

    /**
     * Tear Off Adjust Position
     *
     * @param position can from -120 to 120
     */
    public synchronized ZplCommand setTearOff(int position) {
        // tilde-prefixed command, written without the caret of writeCommand
        writeByte(tildeChar);
        // The position is zero-padded to three characters with Locale.US, so 5 gives ~TA005 and -5
        // gives ~TA-05.
        writeBytes(("TA" + String.format(Locale.US, "%03d", position)).getBytes(charset));
        return this;
    }

    /**
     * Field Orientation and Justification
     */
    public synchronized ZplCommand setFieldOrientation(Rotation rotation, Alignment alignment) {
        return writeCommand("FW", rotation, alignment);
    }

    public synchronized ZplCommand setPrintOrientation(boolean invert) {
        return writeCommand("PO", selectChar(invert, 'I', 'N'));
    }

    /**
     * Using bitmap object
     */
    public synchronized ZplCommand printGraphic(Bitmap bitmap, TextMode mode, boolean dither) {
        // Invalid input is logged with an exception for its stack trace and returns the chain
        // without writing anything.
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() < 1 || bitmap.getHeight() < 1) {
            if (bitmap == null) {
                Log.e("Zc", "bitmap can not be null", new NullPointerException());
            } else if (bitmap.isRecycled()) {
                Log.e("Zc", "bitmap is recycled", new IllegalStateException());
            } else {
                Log.e("Zc", "bitmap width or height canot be less than 1", new IllegalStateException());
            }

            return this;
        }

        // A width that is not a multiple of 8 is scaled up with the ratio kept, so 100x50 becomes
        // 104x52.
        if (bitmap.getWidth() % 8 != 0) {
            int targetWidth = (int) (Math.ceil(bitmap.getWidth() / 8f) * 8);
            int targetHeight = (int) ((float) bitmap.getHeight() * targetWidth / bitmap.getWidth());
            bitmap = BitmapUtils.scale(bitmap, targetWidth, targetHeight);
        }

        // The width is now a multiple of 8, so this equals width/8 exactly; for 104 px it is 13.
        int bytesPerRow = (int) Math.ceil(bitmap.getWidth() / 8f);
        // The threshold runs only when dither is true. Otherwise packBits receives the bitmap as it
        // is.
        byte[] data = BitmapUtils.packBits(!dither ? bitmap : FImage.threshold(bitmap, 0, 1, dither), false);
        // The mode's string form is written as the first ^GF argument.
        switch (mode) {
            case BINARY: {
                // In binary form, both byte counts are data.length, followed by a literal comma
                // (byte 44) that ignores setDelimiter, and then the raw bytes.
                writeCommand("GF", mode, data.length, data.length, bytesPerRow);
                writeByte((byte) 44);
                writeBytes(data);
                return endField();
            }
            case ASCII: {
                String text = ByteUtils.toAscii(data, false);
                // An empty conversion writes nothing and leaves the chain unchanged.
                if (text.isEmpty()) return this;

                // The first count is the length of the converted text, and the second is the raw
                // packed byte count.
                writeCommand("GF", mode, text.length(), data.length, bytesPerRow);
                writeByte((byte) 44);
                writeBytes(text.getBytes(charset));
                return endField();
            }
            case COMPRESS:
                // The compressed text is passed as the last argument, and the reported length is
                // its length minus 5. A null result writes nothing and falls through to return
                // this.
                String text = CompressUtils.compress(data);
                if (text != null) {
                    writeCommand("GF", TextMode.ASCII, text.length() - 5, data.length, bytesPerRow, text)
                            .endField();
                    writeBytes("\r\n".getBytes(charset));
                    return this;
                }
                break;
        }

        return this;
    }

    public synchronized ZplCommand printFile(ImageDefinition imageFile) {
        // Only PICTURE and PNG types are accepted; any other type throws IllegalArgumentException
        // before anything is written.
        if (imageFile.getType() != ImageType.PICTURE && imageFile.getType() != ImageType.PNG)
            throw new IllegalArgumentException("file type must be CRF or PNG");
        return writeCommand("IM", imageFile).endField();
    }

    /**
     * Using ZPL command
     */
    public synchronized ZplCommand writeCommand(String command, Object... args) {
        // For example, ("FO", 10, 20) gives ^FO10,20. A null argument becomes an empty string, so
        // ("PQ", 1, null) gives ^PQ1,.
        writeByte(caretChar);
        writeBytes(command.getBytes(charset));
        // A null varargs array writes only the caret and the command name.
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                Object argument = args[i];
                String convertedText = argument == null ? "" : argument.toString();
                if (i == 0) {
                    writeBytes(convertedText.getBytes(charset));
                } else {
                    writeByte(separator);
                    writeBytes(convertedText.getBytes(charset));
                }
            }
        }
        return this;
    }

    /**
     * Field separator
     */
    public synchronized ZplCommand endField() {
        writeByte(caretChar);
        writeBytes("FS".getBytes(charset));
        return this;
    }

    /**
     * upper left corner of the field in dots
     */
    public synchronized ZplCommand setFieldOrigin(int x, int y) {
        return writeCommand("FO", x, y);
    }

    public synchronized ZplCommand startFormat() {
        return writeCommand("XA");
    }

    public synchronized ZplCommand endFormat() {
        return writeCommand("XZ");
    }

    public synchronized ZplCommand pageEnd() {
        return endFormat();
    }

    public synchronized ZplCommand storeFile(ImageDefinition imageFile) {
        if (imageFile.getType() != ImageType.PNG && imageFile.getType() != ImageType.PICTURE)
            throw new IllegalArgumentException("file type must be CRF or PNG");
        // A fixed N is appended as the last argument after the image definition.
        return writeCommand("IS", imageFile, 'N');
    }

    public synchronized ZplCommand setMediaCopy(boolean positioning) {
        return writeCommand("MC", selectChar(positioning, 'Y', 'N'));
    }

    public synchronized ZplCommand setCodeValidation(boolean validate) {
        return writeCommand("CV", toYesNoChar(validate));
    }

    public synchronized ZplCommand setDelimiter(byte delimiter) {
        // The separator is replaced before ^CD is written. Its single argument needs no separator,
        // but every later command joins its arguments with the new byte.
        separator = delimiter;
        return writeCommand("CD", (char) delimiter);
    }

    /**
     * Change alphanumeric default font
     */
    public synchronized ZplCommand setFont(char fontName, int height, int width) {
        // The font name, height and width are joined by the current separator, so ('0', 30, 20)
        // gives ^CF0,30,20.
        return writeCommand("CF", fontName, height, width);
    }

    public synchronized ZplCommand setDarkness(int degree) {
        return writeCommand("MD", degree);
    }

    public synchronized ZplCommand printHome() {
        return writeCommand("PH");
    }

    public synchronized ZplCommand setUnits(DotUnit dotUnit) {
        return writeCommand("MU", dotUnit);
    }

    public synchronized ZplCommand setPrintMirror(boolean mirror) {
        return writeCommand("PM", toYesNoChar(mirror));
    }
}
