/*
 * Turns a bitmap and print settings into a list of printer command objects in one of four printer
 * command languages. createJobs scales the image to the label size in dots, rotates it if an
 * offset angle is set, and hands it to the builder for the settings' media type. Tall images,
 * depending on sensor, height and paper type, are cut into horizontal strips by splitBitmap. The
 * strips are either drawn one by one into a single command or, for TSPL, sent as a chain of
 * separate label commands. The caller gets the commands in list order.
 */
package printer.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.viewmodel.CutMode;
import app.viewmodel.PaperType;
import app.viewmodel.PrinterDpi;
import app.viewmodel.ThermalMode;

import printer.command.CpclCommand;
import printer.command.EscPosCommand;
import printer.command.TsplCommand;
import printer.command.ZplCommand;

import printer.PrintSettings;

import printer.zpl.DotUnit;
import printer.zpl.MediaType;
import printer.zpl.PaperDirection;
import printer.zpl.TextMode;

import util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class PrintJobFactory {

    public static List createJobs(PrintSettings settings, Bitmap data, int copies) {

        // Label size is converted to dots at 8 per unit for DPI_203 and 12 otherwise, so a 50 by
        // 30 label becomes 400 by 240 dots at DPI_203 and 600 by 360 at the other setting.
        int height = settings.getDpi() == PrinterDpi.DPI_203 ? settings.getHeight() * 8 : settings.getHeight() * 12;
        int width = settings.getDpi() == PrinterDpi.DPI_203 ? settings.getWidth() * 8 : settings.getWidth() * 12;
        Bitmap source = BitmapUtils.scale(data, width, height);

        // getOffset is used as a rotation angle in degrees; a 90-degree angle swaps width and
        // height before the builders read them.
        if (settings.getOffset() != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(settings.getOffset());
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }

        // Stays empty if the media type matches none of the four cases.
        List jobs = new ArrayList();
        switch (settings.getMediaType()) {
            case ESC:
                jobs = buildEscJobs(settings, source, copies);
                break;
            case TSC:
                jobs = buildTscJobs(settings, source, copies);
                break;
            case CPCL:
                jobs = buildCpclJobs(settings, source, copies);
                break;
            case ZPL:
                jobs = buildZplJobs(settings, source, copies);
                break;
        }

        return jobs;
    }

    private static List splitBitmap(Bitmap bitmap, int height) {
        List result = new ArrayList();
        // Ceiling division: a 730-row bitmap in 144-row strips gives 5 full strips plus a sixth of
        // 10 rows.
        int len = bitmap.getHeight() % height == 0 ? bitmap.getHeight() / height : bitmap.getHeight() / height + 1;

        for (int i = 0; i < len; ++i) {
            // Each strip spans the full width; only the last takes the remaining height.
            Bitmap sub = Bitmap.createBitmap(bitmap, 0, i * height, bitmap.getWidth(), i == len - 1 ? bitmap.getHeight() - i * height : height, null, false);
            result.add(sub);
        }

        return result;
    }

    private static List buildCpclJobs(PrintSettings settings, Bitmap bitmap, int copies) {
        List jobs = new ArrayList();

        CpclCommand command = new CpclCommand();
        // The CPCL header carries the horizontal offset, 200 or 300 for both resolution fields,
        // the page height in dots and the copy count, so copies print from this single command.
        command.writeText(settings.getDpi() == PrinterDpi.DPI_203 ? "\r\n! " + settings.getOffsetX() + " 200 200 " + bitmap.getHeight() + " " + copies + "\r\n" : "\r\n! " + settings.getOffsetX() + " 300 300 " + bitmap.getHeight() + " " + copies + "\r\n");
        command.setPageWidth(bitmap.getWidth());
        // SPEED is taken from getGap, truncated to an int.
        command.writeText("SPEED " + (int) settings.getGap() + "\r\n");
        if (settings.isAutoCut()) {
            command.beep(100);
        }

        command.setAlignment(CpclCommand.CpclAlignment.CENTER);
        command.printBitmap(0, 0, bitmap, settings.isMirror(), settings.isReverse());
        command.print();

        jobs.add(command);

        return jobs;
    }

    private static List buildEscJobs(PrintSettings settings, Bitmap bitmap, int copies) {
        List jobs = new ArrayList();

        EscPosCommand command = new EscPosCommand();
        command.reset();
        command.setAlignment(EscPosCommand.EscAlignment.CENTER);

        // Continuous paper gets a line feed before the image, black-line paper gets a raw two-byte
        // command, and other paper types get neither.
        if (settings.getPaperType() == PaperType.PAPER_TYPE_CONTINUOUS)
            command.feedLine();
        else if (settings.getPaperType() == PaperType.PAPER_TYPE_BLACK_LINE)
            command.writeBytes(new byte[]{0x1d, 0x0c});

        // The image is sent whole when the sensor is off or it is at most 720 rows high; otherwise
        // it goes in 100-row strips within the same command, so a 730-row image becomes 8
        // printBitmap calls, the last of 30 rows.
        if (!settings.isSensorEnabled() || bitmap.getHeight() <= 720) {
            command.printBitmap(bitmap, bitmap.getWidth(), settings.isReverse());
        } else {
            List<Bitmap> bmList = splitBitmap(bitmap, 100);
            for (Bitmap sub : bmList) {
                command.printBitmap(sub, sub.getWidth(), settings.isReverse());
            }
        }

        if (settings.getTearMode() == CutMode.CUT) {
            command.cut((byte) 0);
        }
        if (settings.isAutoCut()) {
            command.setCharSize((byte) 50, (byte) 10);
        }

        // The same command object is added copies times, so the list holds repeated references and
        // is empty when copies is zero or less.
        for (int i = 0; i < copies; i++) {
            jobs.add(command);
        }

        return jobs;
    }

    private static List buildTscJobs(PrintSettings settings, Bitmap bitmap, int copies) {
        List jobs = new ArrayList();

        // isMirror chooses between the two overwrite modes.
        TsplCommand.BitmapMode bitmapMode = settings.isMirror() ? TsplCommand.BitmapMode.OVERWRITE_COMPRESS : TsplCommand.BitmapMode.OVERWRITE;

        // The strip path needs all three conditions; anything else builds one label below. Above
        // 720 rows with 144-row strips there are at least 6 strips, since 721 rows give 6, so the
        // first and last strips are always different strips.
        if (settings.isSensorEnabled() && bitmap.getHeight() > 720 && settings.getPaperType() == PaperType.PAPER_TYPE_CONTINUOUS) {
            List bmList = splitBitmap(bitmap, 144);
            Bitmap bm = (Bitmap) bmList.get(0);

            TsplCommand first = new TsplCommand();
            // Label size goes back from dots to units by the same 8 or 12 factor with integer
            // division: a 144-row strip is 18 units at DPI_203 and 12 otherwise.
            first.setLabelSize(settings.getDpi() == PrinterDpi.DPI_203 ? bm.getWidth() / 8 : bm.getWidth() / 12,
                    settings.getDpi() == PrinterDpi.DPI_203 ? bm.getHeight() / 8 : bm.getHeight() / 12);
            first.clearBuffer();

            if (settings.getPaperType() == PaperType.PAPER_TYPE_CONTINUOUS) {
                first.setGap(0);
            } else if (settings.getPaperType() == PaperType.PAPER_TYPE_INTERVAL) {
                first.setGap(settings.getSpeed());
            } else {
                first.feedBlankLine(settings.getDensity());
            }

            // Only the first strip carries density, both offsets, speed and the cutter, tear and
            // peel off settings; later strips set just size and horizontal reference.
            first.writeCommand("DENSITY " + settings.getDarkness() + "\r\n");
            first.setReference(settings.getOffsetX(), settings.getOffsetY());
            first.writeCommand("SET CUTTER OFF\r\n");
            first.writeCommand("SET TEAR OFF\r\n");
            first.writeCommand("SET PEEL OFF\r\n");
            first.writeCommand("SPEED " + settings.getGap() + "\r\n");

            first.printBitmap(0, 0, bm, bm.getWidth(), bitmapMode, settings.isReverse());
            // Each strip prints one copy; copies is not used on this path.
            first.printCopies(1);

            jobs.add(first);
            // Strips are recycled right after their command is built, so nothing after this may
            // draw from them.
            bm.recycle();

            for (int i = 0; i < bmList.size(); i++) {

                // The first and last strips are built separately, before and after this loop.
                if (i == 0 || i == bmList.size() - 1) continue;

                bm = (Bitmap) bmList.get(i);

                TsplCommand middle = new TsplCommand();
                middle.setLabelSize(settings.getDpi() == PrinterDpi.DPI_203 ? bm.getWidth() / 8 : bm.getWidth() / 12,
                        settings.getDpi() == PrinterDpi.DPI_203 ? bm.getHeight() / 8 : bm.getHeight() / 12);

                middle.clearBuffer();
                // Vertical reference is 0 for follow-on strips, so offsetY applies only to the
                // first.
                middle.setReference(settings.getOffsetX(), 0);
                middle.printBitmap(0, 0, bm, bm.getWidth(), bitmapMode, settings.isReverse());
                middle.printCopies(1);

                jobs.add(middle);
                bm.recycle();
            }

            bm = (Bitmap) bmList.get(bmList.size() - 1);

            TsplCommand last = new TsplCommand();
            last.setLabelSize(settings.getDpi() == PrinterDpi.DPI_203 ? bm.getWidth() / 8 : bm.getWidth() / 12,
                    settings.getDpi() == PrinterDpi.DPI_203 ? bm.getHeight() / 8 : bm.getHeight() / 12);

            last.clearBuffer();
            last.setReference(settings.getOffsetX(), 0);

            // Finishing (cut, batch cut, peel or tear) is set only on the last strip; a tear mode
            // matching none of the four adds no line.
            if (settings.getTearMode() == CutMode.CUT) {
                last.writeCommand("SET TEAR OFF\r\n");
                last.writeCommand("SET PEEL OFF\r\n");
                last.writeCommand("SET CUTTER 1\r\n");
            } else if (settings.getTearMode() == CutMode.CUT_END) {
                last.writeCommand("SET TEAR OFF\r\n");
                last.writeCommand("SET PEEL OFF\r\n");
                last.writeCommand("SET CUTTER BATCH\r\n");
            } else if (settings.getTearMode() == CutMode.PEEL) {
                last.writeCommand("SET TEAR OFF\r\n");
                last.writeCommand("SET PEEL ON\r\n");
                last.writeCommand("SET CUTTER OFF\r\n");
            } else if (settings.getTearMode() == CutMode.TEAR) {
                last.writeCommand("SET TEAR ON\r\n");
                last.writeCommand("SET PEEL OFF\r\n");
                last.writeCommand("SET CUTTER OFF\r\n");
            }

            last.printBitmap(0, 0, bm, bm.getWidth(), bitmapMode, settings.isReverse());
            last.printCopies(1);

            jobs.add(last);
            bm.recycle();
        } else {
            TsplCommand command = new TsplCommand();
            command.setLabelSize(settings.getDpi() == PrinterDpi.DPI_203 ? bitmap.getWidth() / 8 : bitmap.getWidth() / 12,
                    settings.getDpi() == PrinterDpi.DPI_203 ? bitmap.getHeight() / 8 : bitmap.getHeight() / 12);
            command.clearBuffer();

            // Auto-cut adds a sound command here; it does not set the cutter.
            if (settings.isAutoCut()) {
                command.setSound(50, 10);
            }

            command.writeCommand("DENSITY " + settings.getDarkness() + "\r\n");
            command.writeCommand("SPEED " + settings.getGap() + "\r\n");

            if (settings.getPaperType() == PaperType.PAPER_TYPE_CONTINUOUS) {
                command.setGap(0);
            } else if (settings.getPaperType() == PaperType.PAPER_TYPE_INTERVAL) {
                command.setGap(settings.getSpeed());
            } else {
                // Black-line and any other paper type get a BLINE line whose height is getDensity
                // millimetres with a 0 mm offset.
                command.writeCommand("BLINE " + settings.getDensity() + " mm,0 mm" + "\r\n");
            }

            command.setReference(settings.getOffsetX(), settings.getOffsetY());
            if (settings.getTearMode() == CutMode.CUT) {
                command.writeCommand("SET TEAR OFF\r\n");
                command.writeCommand("SET PEEL OFF\r\n");
                command.writeCommand("SET CUTTER 1\r\n");
            } else if (settings.getTearMode() == CutMode.CUT_END) {
                command.writeCommand("SET TEAR OFF\r\n");
                command.writeCommand("SET PEEL OFF\r\n");
                command.writeCommand("SET CUTTER BATCH\r\n");
            } else if (settings.getTearMode() == CutMode.PEEL) {
                command.writeCommand("SET TEAR OFF\r\n");
                command.writeCommand("SET PEEL ON\r\n");
                command.writeCommand("SET CUTTER OFF\r\n");
            } else if (settings.getTearMode() == CutMode.TEAR) {
                command.writeCommand("SET TEAR ON\r\n");
                command.writeCommand("SET PEEL OFF\r\n");
                command.writeCommand("SET CUTTER OFF\r\n");
            }

            command.printBitmap(0, 0, bitmap, bitmap.getWidth(), bitmapMode, settings.isReverse());
            // This single label prints copies times.
            command.printCopies(copies);

            jobs.add(command);
        }

        return jobs;
    }

    private static List buildZplJobs(PrintSettings settings, Bitmap bitmap, int copies) {
        List jobs = new ArrayList();

        // This first command holds only format and media setup; the image goes into a second
        // command added after it.
        ZplCommand command = new ZplCommand();
        command.setDelimiter((byte) ',')
                .setMediaCopy(true)
                .setCodeValidation(false)
                .setFont('0', 30, 40)
                .setPrintMirror(false)
                .setPrintOrientation(false)
                .setUnits(DotUnit.DOT)
                .setPageSize(bitmap.getWidth(), bitmap.getHeight())
                .setDarkness(settings.getDarkness())
                .setLabelOffset(settings.getOffsetX(), settings.getOffsetY())
                .setPrintSpeed(((int) settings.getGap()));
        command.setMediaType(settings.getPrintMethod() == ThermalMode.DIRECT_THERMAL ? PaperDirection.DIRECT_THERMAL : PaperDirection.THERMAL_TRANSFER);
        // Print mode is passed true only for tear mode, which also sets a tear-off value of 20.
        command.setPrintMode(settings.getTearMode() == CutMode.TEAR);
        if (settings.getTearMode() == CutMode.TEAR) {
            command.setTearOff(20);
        }

        // Gap paper passes getSpeed and black-line paper passes getDensity as the media value;
        // black line also adds a home command.
        if (settings.getPaperType() == PaperType.PAPER_TYPE_CONTINUOUS) {
            command.setMediaNumber(MediaType.CONTINUOUS, 0);
        } else if (settings.getPaperType() == PaperType.PAPER_TYPE_INTERVAL) {
            command.setMediaNumber(MediaType.GAP, settings.getSpeed());
        } else if (settings.getPaperType() == PaperType.PAPER_TYPE_BLACK_LINE) {
            command.setMediaNumber(MediaType.BLACKLINE, settings.getDensity());
            command.printHome();
        } else {
            command.setMediaNumber(MediaType.AUTO, 0);
        }

        jobs.add(command);

        // Unlike ESC, strips are used only when the paper is continuous, in addition to the sensor
        // being on and the image exceeding 720 rows.
        if (!settings.isSensorEnabled() || bitmap.getHeight() <= 720 || settings.getPaperType() != PaperType.PAPER_TYPE_CONTINUOUS) {
            command = new ZplCommand();
            command.setFieldOrigin(0, 0);
            command.printGraphic(bitmap, settings.isMirror() ? TextMode.COMPRESS : TextMode.ASCII, settings.isReverse());
        } else {
            List bmList = splitBitmap(bitmap, 144);

            int originY = 0;

            command = new ZplCommand();
            command.setFieldOrigin(0, 0);
            for (int i = 0; i < bmList.size(); i++) {
                Bitmap bm = (Bitmap) bmList.get(i);
                // Each strip's origin is the summed height of the strips above it, so 144-row
                // strips land at 0, 144, 288 and so on, rebuilding the full image on one label.
                command.setFieldOrigin(0, originY);
                originY += bm.getHeight();

                command.printGraphic(bm, settings.isMirror() ? TextMode.COMPRESS : TextMode.ASCII, settings.isReverse());
                bm.recycle();
            }
        }
        // The copy count goes on the image command, after all graphics.
        command.setQuantity(copies);

        jobs.add(command);

        return jobs;
    }
}
