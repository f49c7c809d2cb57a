/*
 * Turns the label panel's element views into bitmaps and prints them as TSPL commands on the
 * connected printer, reporting each sent copy through an RxJava Observable. printPages captures
 * every element once, rotated for the print direction, then takes one of two paths. With no
 * dynamic element, one command holding all columns and the full copy count is sent. Otherwise each
 * copy is sent on its own: static bitmaps are downloaded to the printer on the first copy, and
 * dynamic ones are recaptured for every column. Between columns the panel moves to its next page,
 * and a one-permit semaphore, released by BitmapSemaphoreReleaser or BitmapErrorCallback, holds
 * the print thread until that finishes; lastError carries a failure back.
 */
package app.print;

import android.graphics.Bitmap;

import app.util.BitmapUtils;

import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.ui.widget.LabelItemView;
import com.symenex.gprinter.ui.widget.LabelPanel;

import text.StringUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import printer.ConnectType;
import printer.Printer;
import printer.command.TsplCommand;

public final class BitmapPrintJob extends PrintTask {

    /**
     * Written by BitmapErrorCallback on whatever thread the panel reports on and read by the print
     * loop after each acquire, hence volatile; non-null ends the job with this error.
     */
    private volatile Throwable lastError;

    public BitmapPrintJob(SettingParam printParam, LabelPanel panel) {
        super(printParam, panel);
        Intrinsics.checkNotNullParameter(printParam, "printParam");
        Intrinsics.checkNotNullParameter(panel, "panel");
    }

    @Override
    public Observable<Integer> createObservable() {
        log("打印任务开始--------------------");
        // Cleared on every createObservable call so an error from an earlier run cannot stop a new
        // one.
        lastError = null;
        // One permit, so the first acquire passes at once; each later acquire waits for a
        // goToNextPage callback to give the permit back.
        Semaphore singleSemaphore = new Semaphore(1);
        Observable<Integer> create = Observable.create(emitter -> printPages(this, singleSemaphore, emitter));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    public static final void setLastError(BitmapPrintJob job, Throwable error) {
        job.lastError = error;
    }

    /**
     * Builds the setup part of each copy's TSPL command; printPages then appends the label size,
     * the cutter and the bitmaps.
     */
    private final TsplCommand createPrintCommands(SettingParam printParam) {
        TsplCommand cmd = new TsplCommand();
        cmd.setSpeed(printParam.getPrintSpeed());

        // Reference offsets are converted to dots at 12 per unit when dpi is 300 and 8 otherwise,
        // so a level reference of 2 becomes 24 or 16 dots.
        byte interval;
        if (printParam.getDpi() == 300) {
            interval = 12;
            cmd.setReference(printParam.getLevelReference() * interval, printParam.getVerticalReference() * interval);
        } else {
            interval = 8;
            cmd.setReference(printParam.getLevelReference() * interval, printParam.getVerticalReference() * interval);
        }

        // Paper type 2 uses the configured label gap, 3 a black line of the configured height, and
        // any other value a zero gap.
        switch (printParam.getPaperType()) {
            case 2:
                cmd.setGap(printParam.getLabelSpace());
                break;
            case 3:
                cmd.feedBlankLine(printParam.getBlineHeight());
                break;
            default:
                cmd.setGap(0);
        }

        cmd.writeCommand(printParam.getRibbonOn() ? "SET RIBBON ON\r\n" : "SET RIBBON OFF\r\n");
        cmd.setDensity(printParam.getPrintConcentration());
        // Tear mode 0 tears, 1 peels and 2 cuts; any other value except 3 selects batch cutting,
        // while mode 3 gets none of these here because printPages sets its cutter.
        if (printParam.getTearMode() != 3) {
            switch (printParam.getTearMode()) {
                case 0:
                    cmd.setPeel(false);
                    cmd.setCutterEnabled(false);
                    cmd.setTear(true);
                    break;
                case 1:
                    cmd.setCutterEnabled(false);
                    cmd.setTear(false);
                    cmd.setPeel(true);
                    break;
                default:
                    cmd.setTear(false);
                    cmd.setPeel(false);
                    switch (printParam.getTearMode()) {
                        case 2:
                            cmd.setCutterEnabled(true);
                            break;
                        default:
                            cmd.setCutterBatch();
                    }
            }
        }

        return cmd;
    }

    /**
     * Body of the Observable, run on the subscribing thread: it blocks on the semaphore while the
     * panel pages forward, emits one onNext per send, and ends with onComplete, or with onError on
     * disconnect or page failure.
     */
    private static final void printPages(final BitmapPrintJob job, final Semaphore singleSemaphore, final ObservableEmitter<Integer> emitter) throws IOException, InterruptedException {
        Intrinsics.checkNotNullParameter(job, "this$0");
        Intrinsics.checkNotNullParameter(singleSemaphore, "$singleSemaphore");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        byte dpi;
        // 8 dots per unit when the setting is 200 and 12 for any other value, whereas
        // createPrintCommands picks 12 only for 300.
        if (job.getPrintParam().getDpi() == 200) {
            dpi = 8;
        } else {
            dpi = 12;
        }

        // Screen pixels to printer dots: a label 50 units wide shown 800 pixels wide at 8 dots per
        // unit gives 50 * 8 / 800 = 0.5.
        float scale = (float) job.getPanel().getLabel().getWidth() * dpi / job.getPanel().getLabel().getWidthOnScreen();
        // At 90 or 270 degrees the label's width and height swap, so the page is laid out in its
        // rotated size.
        int labelWidth = job.getPrintParam().getPrintDirection() != 90 && job.getPrintParam().getPrintDirection() != 270 ? job.getPanel().getLabel().getWidth() : job.getPanel().getLabel().getHeight();
        int labelHeight = job.getPrintParam().getPrintDirection() != 90 && job.getPrintParam().getPrintDirection() != 270 ? job.getPanel().getLabel().getHeight() : job.getPanel().getLabel().getWidth();
        int pageWidth = labelWidth * dpi;
        int pageHeight = labelHeight * dpi;
        int intervalPx = job.getPrintParam().getMultiColumnDividerSpace() * dpi;

        TsplCommand.BitmapMode mode = job.getPrintParam().isCompressContent()
                ? TsplCommand.BitmapMode.OVERWRITE_COMPRESS
                : TsplCommand.BitmapMode.OR;

        // Only the first connected printer is examined, for the Bluetooth check below; it is null
        // when none is connected.
        Printer printer = (Printer) CollectionsKt.firstOrNull(Printer.getConnectedPrinters());
        Iterable labelChild = (Iterable) job.getPanel().getLabelChild();
        List<PrintElementSnapshot> captured = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labelChild, 10));

        // A child that fails to capture or rotate is logged and stored as null; the filter below
        // drops it, along with any snapshot that has no bitmap.
        for (Object child : labelChild) {
            PrintElementSnapshot snapshot = null;
            try {
                PrintElementSnapshot capturedSnapshot = PrintElementSnapshot.capture((LabelItemView) child, scale);
                capturedSnapshot.setBitmap(BitmapUtils.rotate(capturedSnapshot.getBitmap(), job.getPrintParam().getPrintDirection()));
                snapshot = capturedSnapshot;
            } catch (Exception e) {
                e.printStackTrace();
            }

            captured.add(snapshot);
        }

        List<PrintElementSnapshot> withBitmap = new ArrayList<>();

        for (PrintElementSnapshot snapshot : captured) {
            if ((snapshot != null ? snapshot.getBitmap() : null) != null) {
                withBitmap.add(snapshot);
            }
        }

        List<PrintElementSnapshot> elements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(withBitmap, 10));
        // 部分蓝牙机型：元素累计面积超过阈值后改为动态内容逐列发送
        double elementMaxArea = 0.0;
        for (PrintElementSnapshot snapshot : withBitmap) {
            Intrinsics.checkNotNull(snapshot);
            if (printer != null && printer.getConnectType() == ConnectType.BLUETOOTH) {
                String name = printer.getDevice().getName();
                if (name == null) {
                    name = "";
                }
                // Only applies when the Bluetooth device name contains one of these strings. A null name is treated as "".
                if (StringUtils.contains(name, "2020TUA", false, 2, null) || StringUtils.contains(name, "3120TUD", false, 2, null)) {
                    double width = pageWidth;
                    // Once the running area divided by the page width exceeds 160, the element
                    // that crossed it and every later one become dynamic. On a 400-dot page, a
                    // 300x200 bitmap gives 60000 / 400 = 150 and stays static; a following 100x100
                    // one brings it to 175 and is marked.
                    if (elementMaxArea / width > 160.0) {
                        snapshot.setDynamic(true);
                    } else {
                        elementMaxArea += (double) (snapshot.getBitmap().getWidth() * snapshot.getBitmap().getHeight());
                        if (elementMaxArea / width > 160.0) {
                            snapshot.setDynamic(true);
                        }
                    }
                }
            }

            elements.add(snapshot);
        }

        job.log("标签元素数量：" + elements.size());
        // 按份数打印
        int pageRepeat = job.getPrintParam().getPrintCount();
        for (int pageRepeatIndex = 0; pageRepeatIndex < pageRepeat; ++pageRepeatIndex) {
            // Checked before each copy; if no printer remains connected, the job ends with an
            // IOException and nothing more is sent.
            if (Printer.getConnectedPrinters().isEmpty()) {
                emitter.onError(new IOException("Printer not connect"));
                return;
            }

            TsplCommand command = job.createPrintCommands(job.getPrintParam());
            // Columns share one label: a 400-dot page, a 16-dot divider and 2 columns give 2 * 416
            // - 16 = 816 dots, sent as 102 units at 8 dots per unit.
            int columnWidth = pageWidth + intervalPx;
            // 设置标签尺寸为毫米
            int width = job.getPrintParam().getMultiColumnSize() * columnWidth - intervalPx;
            command.setLabelSize(width / dpi, pageHeight / dpi);

            command.clearBuffer();

            // A single dynamic element sends the whole job down the per-copy path.
            PrintElementSnapshot firstDynamic = null;
            for (PrintElementSnapshot element : elements) {
                if (element.isDynamic()) {
                    firstDynamic = element;
                    break;
                }
            }

            if (firstDynamic == null) {
                job.log("无动态内容");
                int cutter;
                // Tear mode 3 cuts once after the full copy count; every other mode passes 1.
                if (job.getPrintParam().getTearMode() == 3) {
                    cutter = job.getPrintParam().getPrintCount();
                } else {
                    cutter = 1;
                }
                command.setCutter(cutter);

                int pageCount = job.getPrintParam().getMultiColumnSize();
                for (int column = 0; column < pageCount; ++column) {
                    int offset = column * columnWidth;
                    for (PrintElementSnapshot snapshot : elements) {
                        float x;
                        float y;
                        // Origins are in unrotated label dots, and each direction maps them onto
                        // the rotated page. At 90 degrees on a 400-dot page, an element at (10,
                        // 20) with a 50-dot-wide bitmap lands at x = 330, y = 10, plus the column
                        // offset.
                        switch (job.getPrintParam().getPrintDirection()) {
                            case 90:
                                x = pageWidth - snapshot.getOriginY() - snapshot.getBitmap().getWidth() + offset;
                                y = snapshot.getOriginX();
                                break;
                            case 180:
                                x = pageWidth - snapshot.getOriginX() - snapshot.getBitmap().getWidth() + offset;
                                y = pageHeight - snapshot.getOriginY() - snapshot.getBitmap().getHeight();
                                break;
                            case 270:
                                x = snapshot.getOriginY() + offset;
                                y = pageHeight - snapshot.getOriginX() - snapshot.getBitmap().getHeight();
                                break;
                            default:
                                x = snapshot.getOriginX() + offset;
                                y = snapshot.getOriginY();
                        }

                        command.printBitmap((int) x, (int) y, snapshot.getBitmap(), snapshot.getBitmap().getWidth(), mode, false);
                    }
                }

                command.printCopies(job.getPrintParam().getPrintCount());
                byte[] data = command.toBytes();
                Intrinsics.checkNotNull(data);
                job.sendData(data);
                job.log("发送完成: " + data.length + " 字节");
                emitter.onNext(pageRepeatIndex);
                // The whole count went out as one command that the printer repeats, so the copy
                // loop stops after its first pass and only index 0 is emitted.
                break;
            } else {
                job.log("有动态内容");
                // With tear mode 3 the cutter fires only after the last copy; earlier copies are
                // torn.
                if (job.getPrintParam().getTearMode() == 3) {
                    if (pageRepeatIndex == job.getPrintParam().getPrintCount() - 1) {
                        command.setCutterEnabled(true);
                    } else {
                        command.setCutterEnabled(false);
                        command.setTear(true);
                    }
                }

                // On the first copy, static elements are named BMP_0, BMP_1 and so on in list
                // order, and the name is stored in their text. Each is downloaded as a vertically
                // flipped copy, and both bitmaps are then recycled, so later a static element is
                // used only by name.
                if (pageRepeatIndex == 0) {
                    List<PrintElementSnapshot> staticElements = new ArrayList<>();
                    for (PrintElementSnapshot element : elements) {
                        if (!element.isDynamic()) {
                            staticElements.add(element);
                        }
                    }

                    int index = 0;
                    for (PrintElementSnapshot snapshot : staticElements) {
                        int nextIndex = index + 1;
                        // Guards against the index wrapping negative past Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        snapshot.setText("BMP_" + index);
                        Bitmap bitmap = BitmapUtils.flipVertical(snapshot.getBitmap());
                        command.downloadBitmap(bitmap, snapshot.getText(), bitmap.getWidth());
                        job.log("下载静态内容：" + snapshot.getElement().getClass().getSimpleName() + " " + snapshot.getBitmap().getWidth() + "*" + snapshot.getBitmap().getHeight());
                        bitmap.recycle();
                        snapshot.getBitmap().recycle();
                        index = nextIndex;
                    }
                }

                // 逐列打印
                int pageCount = job.getPrintParam().getMultiColumnSize();
                for (int column = 0; column < pageCount; ++column) {
                    int offset = column * columnWidth;

                    // Waits for the previous page change; the very first column uses the initial
                    // permit.
                    singleSemaphore.acquire();

                    // Set by BitmapErrorCallback when the panel could not move to its next page.
                    if (job.lastError != null) {
                        Throwable error = job.lastError;
                        Intrinsics.checkNotNull(error);
                        emitter.onError(error);
                        return;
                    }

                    // 动态内容需要重新绘制
                    List<PrintElementSnapshot> newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elements, 10));
                    // Dynamic elements are recaptured at their stored scale and rotated again, so
                    // each column prints what the panel now shows; static entries are reused
                    // unchanged.
                    for (PrintElementSnapshot element : elements) {
                        PrintElementSnapshot item = element;
                        if (item.isDynamic()) {
                            item = PrintElementSnapshot.capture(item.getElement(), item.getScale());
                            item.setBitmap(BitmapUtils.rotate(item.getBitmap(), job.getPrintParam().getPrintDirection()));
                        }
                        newItems.add(item);
                    }

                    // 逐条打印
                    for (PrintElementSnapshot snapshot : newItems) {
                        float x;
                        float y;
                        switch (job.getPrintParam().getPrintDirection()) {
                            case 90:
                                x = offset + (pageWidth - snapshot.getOriginY() - snapshot.getBitmap().getWidth());
                                y = snapshot.getOriginX();
                                break;
                            case 180:
                                x = offset + (pageWidth - snapshot.getOriginX() - snapshot.getBitmap().getWidth());
                                y = pageHeight - snapshot.getOriginY() - snapshot.getBitmap().getHeight();
                                break;
                            case 270:
                                x = offset + snapshot.getOriginY();
                                y = pageHeight - snapshot.getOriginX() - snapshot.getBitmap().getHeight();
                                break;
                            default:
                                x = snapshot.getOriginX() + offset;
                                y = snapshot.getOriginY();
                        }

                        // Dynamic bitmaps are drawn inline and recycled at once since they are
                        // never reused; static ones are placed by the name downloaded earlier.
                        if (snapshot.isDynamic()) {
                            command.printBitmap((int) x, (int) y, snapshot.getBitmap(), snapshot.getBitmap().getWidth(), mode, false);
                            job.log("动态内容：" + snapshot.getElement().getClass().getSimpleName() + " " + snapshot.getBitmap().getWidth() + "*" + snapshot.getBitmap().getHeight());
                            snapshot.getBitmap().recycle();
                        } else {
                            command.putBitmap((int) x, (int) y, snapshot.getText());
                        }
                    }

                    BitmapSemaphoreReleaser successCallback = new BitmapSemaphoreReleaser(singleSemaphore);
                    BitmapErrorCallback errorCallback = new BitmapErrorCallback(job, singleSemaphore);

                    // Called after every column, including the last, so the next copy's first
                    // acquire also waits for a page change.
                    job.getPanel().goToNextPage(successCallback, errorCallback);
                }

                // After the last copy, the downloaded static bitmaps are deleted from the printer
                // by name.
                if (pageRepeatIndex == job.getPrintParam().getPrintCount() - 1) {
                    List<PrintElementSnapshot> staticElements = new ArrayList<>();
                    for (PrintElementSnapshot element : elements) {
                        if (!element.isDynamic()) {
                            staticElements.add(element);
                        }
                    }

                    for (PrintElementSnapshot snapshot : staticElements) {
                        command.deleteFile(snapshot.getText());
                    }
                }

                // Each copy prints once, because its dynamic content differs from the others.
                command.printCopies(1);
                byte[] data = command.toBytes();
                Intrinsics.checkNotNull(data);
                job.sendData(data);
                job.log("第" + pageRepeatIndex + "份：发送完成 " + data.length + " 字节");
                emitter.onNext(pageRepeatIndex);
            }
        }

        // Reached only when every copy was sent; the disconnect and error paths return without
        // completing.
        emitter.onComplete();
        job.log("打印任务完成--------------------");
    }
}
