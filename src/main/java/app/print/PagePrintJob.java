/*
 * Prints the label panel's elements as ZPL on the connected printer, reporting sent copies through
 * an RxJava Observable. printPages captures each element once as a rotated bitmap. With no dynamic
 * element, one format holding every column and the full quantity is sent. Otherwise each copy gets
 * its own format of quantity 1: the first copy draws the static graphics and calls storeFile with
 * the BMP_0 image definition, later copies call printFile with it instead, and dynamic elements
 * are redrawn for every column. A one-permit semaphore, released by PageSemaphoreReleaser or
 * PageErrorCallback, makes each column wait for the panel's page change, and lastError carries a
 * failure back.
 */
package app.print;

import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.ui.widget.LabelItemView;
import com.symenex.gprinter.ui.widget.LabelPanel;

import app.util.BitmapUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import printer.Printer;
import printer.command.ZplCommand;
import printer.zpl.Alignment;
import printer.zpl.DotUnit;
import printer.zpl.ImageDefinition;
import printer.zpl.ImageType;
import printer.zpl.MediaType;
import printer.zpl.MemoryType;
import printer.zpl.PaperDirection;
import printer.zpl.Rotation;
import printer.zpl.TextMode;

public final class PagePrintJob extends PrintTask {

    /**
     * Written by PageErrorCallback and read by the print loop after each acquire, possibly on
     * different threads, hence volatile.
     */
    private volatile Throwable lastError;

    public PagePrintJob(SettingParam printParam, LabelPanel panel) {
        super(printParam, panel);
        Intrinsics.checkNotNullParameter(printParam, "printParam");
        Intrinsics.checkNotNullParameter(panel, "panel");
    }

    @Override
    public Observable<Integer> createObservable() {
        // Cleared per run so a previous failure cannot end a new job.
        lastError = null;
        // One permit, so the first column proceeds at once and each later one waits for a
        // goToNextPage callback.
        Semaphore singleSemaphore = new Semaphore(1);
        Observable<Integer> create = Observable.create(emitter -> printPages(this, singleSemaphore, emitter));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    public static final void setLastError(PagePrintJob job, Throwable error) {
        job.lastError = error;
    }

    /**
     * Builds the setup format each send starts with, using 8 dots per unit when dpi is 200 and 12
     * otherwise. Speed is fixed at 3 and darkness is twice the concentration setting. The format
     * is closed, so callers open another one for the label body.
     */
    private final ZplCommand createPageCommands(SettingParam printParam) {
        byte density;
        if (printParam.getDpi() == 200) {
            density = 8;
        } else {
            density = 12;
        }

        // Every column and the gaps between them; the last column has none. Two 50 mm columns 2 mm
        // apart at 8 give 2 * 52 * 8 - 16 = 816 dots.
        int pageWidth = (printParam.getLabelWidth() + printParam.getMultiColumnDividerSpace()) * printParam.getMultiColumnSize() * density - printParam.getMultiColumnDividerSpace() * density;
        // Height uses the same dots-per-unit factor: a 30-unit label at 8 gives 240 dots.
        int pageHeight = printParam.getLabelHeight() * density;
        ZplCommand pageStart = new ZplCommand().startFormat()
                .setUnits(DotUnit.DOT)
                .setPageSize(pageWidth, pageHeight)
                .setMediaCopy(true)
                .setPrintMirror(false)
                .setPrintOrientation(false)
                .setLabelOffset(printParam.getLevelReference() * density, printParam.getVerticalReference() * density)
                .setTearOff(0)
                .setPrintSpeed(3)
                .setDarkness(printParam.getPrintConcentration() * 2)
                .setFieldOrientation(Rotation.ROTATE_0, Alignment.LEFT);
        MediaType mediaType;
        // Paper type 1 is continuous, 2 gap, 3 black line, and any other value auto-detect.
        switch (printParam.getPaperType()) {
            case 1:
                mediaType = MediaType.CONTINUOUS;
                break;
            case 2:
                mediaType = MediaType.GAP;
                break;
            case 3:
                mediaType = MediaType.BLACKLINE;
                break;
            default:
                mediaType = MediaType.AUTO;
        }

        // Ribbon on selects thermal transfer, off direct thermal.
        ZplCommand pageEnd = pageStart.setMediaNumber(mediaType, 0)
                .setMediaType(printParam.getRibbonOn() ? PaperDirection.THERMAL_TRANSFER : PaperDirection.DIRECT_THERMAL)
                .endFormat();
        Intrinsics.checkNotNullExpressionValue(pageEnd, "pageEnd(...)");
        return pageEnd;
    }

    /**
     * Body of the Observable, run on the subscribing thread. It blocks on the semaphore while the
     * panel pages forward, emits one onNext per send, and ends with onComplete, or with onError on
     * disconnect or page failure.
     */
    private static final void printPages(final PagePrintJob job, final Semaphore singleSemaphore, final ObservableEmitter<Integer> emitter) throws IOException, InterruptedException {
        Intrinsics.checkNotNullParameter(job, "this$0");
        Intrinsics.checkNotNullParameter(singleSemaphore, "$singleSemaphore");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        byte dpi;
        if (job.getPrintParam().getDpi() == 200) {
            dpi = 8;
        } else {
            dpi = 12;
        }

        // Screen pixels to printer dots: a 50-unit label shown 800 pixels wide at 8 dots per unit
        // gives a scale of 0.5.
        float scale = (float) job.getPanel().getLabel().getWidth() * dpi / job.getPanel().getLabel().getWidthOnScreen();
        // At 90 or 270 degrees the label's height serves as the page width.
        int labelWidth = job.getPrintParam().getPrintDirection() != 90 && job.getPrintParam().getPrintDirection() != 270 ? job.getPanel().getLabel().getWidth() : job.getPanel().getLabel().getHeight();
        if (job.getPrintParam().getPrintDirection() != 90 && job.getPrintParam().getPrintDirection() != 270) {
            job.getPanel().getLabel().getHeight();
        } else {
            job.getPanel().getLabel().getWidth();
        }

        int pageWidth = labelWidth * dpi;
        int intervalPx = job.getPrintParam().getMultiColumnDividerSpace() * dpi;
        // The compress setting selects compressed graphic data, otherwise ASCII.
        TextMode textMode = job.getPrintParam().isCompressContent() ? TextMode.COMPRESS : TextMode.ASCII;
        Iterable labelChild = (Iterable) job.getPanel().getLabelChild();
        List<PrintElementSnapshot> captured = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labelChild, 10));

        for (Object child : labelChild) {
            PrintElementSnapshot snapshot = null;

            // A failed capture is logged and stored as null, and the filter below drops it with
            // any bitmap-less snapshot.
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

        // Nothing is marked dynamic here, so the path depends only on the flag each snapshot
        // carries from capture.
        for (PrintElementSnapshot snapshot : withBitmap) {
            Intrinsics.checkNotNull(snapshot);
            elements.add(snapshot);
        }

        PrintElementSnapshot dynamicElement = null;
        for (PrintElementSnapshot snapshot : elements) {
            if (snapshot.isDynamic()) {
                dynamicElement = snapshot;
                break;
            }
        }

        if (dynamicElement == null) {
            // A single format with quantity set to the copy count; the printer repeats it.
            ZplCommand command = job.createPageCommands(job.getPrintParam()).startFormat().setQuantity(job.getPrintParam().getPrintCount());
            int pageCount = job.getPrintParam().getMultiColumnSize();

            for (int column = 0; column < pageCount; ++column) {
                // With a 400-dot page and a 16-dot divider, column 1 starts at 416 dots; only x
                // shifts, and origins are used without per-direction mapping.
                int offset = (pageWidth + intervalPx) * column;
                for (PrintElementSnapshot snapshot : elements) {
                    command.setFieldOrigin((int) (snapshot.getOriginX() + offset), (int) snapshot.getOriginY());
                    command.printGraphic(snapshot.getBitmap(), textMode, false);
                }
            }

            command.endFormat();
            byte[] data = command.getBytes();
            Intrinsics.checkNotNullExpressionValue(data, "getBytes(...)");
            job.sendData(data);
            // One send, so only index 0 is emitted before completing.
            emitter.onNext(0);
            emitter.onComplete();
        } else {
            int pageRepeatTimes = job.getPrintParam().getPrintCount();
            for (int pageRepeatIndex = 0; pageRepeatIndex < pageRepeatTimes; ++pageRepeatIndex) {
                // Checked before every copy; a lost connection ends the job with an IOException.
                if (Printer.getConnectedPrinters().isEmpty()) {
                    emitter.onError(new IOException("Printer not connect"));
                    return;
                }

                // Quantity 1 per copy, because each copy carries freshly drawn dynamic content.
                ZplCommand command = job.createPageCommands(job.getPrintParam()).startFormat().setQuantity(1);
                ImageDefinition imageDefinition = new ImageDefinition(MemoryType.DRAM, "BMP_0", ImageType.PICTURE);
                int pageCount = job.getPrintParam().getMultiColumnSize();

                for (int column = 0; column < pageCount; ++column) {
                    // Waits for the previous column's page change; the first column of the first
                    // copy uses the initial permit.
                    singleSemaphore.acquire();
                    if (job.lastError != null) {
                        Throwable error = job.lastError;
                        Intrinsics.checkNotNull(error);
                        emitter.onError(error);
                        return;
                    }

                    int offset = (pageWidth + intervalPx) * column;
                    // Only the first copy draws the static graphics, once per column, before
                    // storeFile; later copies reuse the stored image through printFile.
                    if (pageRepeatIndex == 0) {
                        List<PrintElementSnapshot> staticElements = new ArrayList<>();
                        for (PrintElementSnapshot snapshot : elements) {
                            if (!snapshot.isDynamic()) {
                                staticElements.add(snapshot);
                            }
                        }

                        int index = 0;
                        for (PrintElementSnapshot snapshot : staticElements) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }

                            command.setFieldOrigin((int) (snapshot.getOriginX() + offset), (int) snapshot.getOriginY());
                            command.printGraphic(snapshot.getBitmap(), textMode, false);
                            // Static bitmaps are drawn in every column of the first copy, so they
                            // are recycled only after the last column draws them.
                            if (column == pageCount - 1) {
                                snapshot.getBitmap().recycle();
                            }
                            index = nextIndex;
                        }

                        command.storeFile(imageDefinition);
                    } else {
                        command.printFile(imageDefinition);
                    }

                    // Static elements were handled above; only dynamic ones are drawn fresh for
                    // this column.
                    List<PrintElementSnapshot> dynamicElements = new ArrayList<>();
                    for (PrintElementSnapshot snapshot : elements) {
                        if (snapshot.isDynamic()) {
                            dynamicElements.add(snapshot);
                        }
                    }

                    // 非首份时动态内容需要重新绘制
                    List<PrintElementSnapshot> redrawn = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dynamicElements, 10));
                    for (PrintElementSnapshot snapshot : dynamicElements) {
                        PrintElementSnapshot element = snapshot;
                        // The first column of the first copy uses the bitmaps captured earlier and
                        // recycles them below, so every later column has to capture them again.
                        if (pageRepeatIndex != 0 || column != 0) {
                            element = PrintElementSnapshot.capture(element.getElement(), element.getScale());
                            element.setBitmap(BitmapUtils.rotate(element.getBitmap(), job.getPrintParam().getPrintDirection()));
                        }

                        redrawn.add(element);
                    }

                    for (PrintElementSnapshot snapshot : redrawn) {
                        command.setFieldOrigin((int) (snapshot.getOriginX() + offset), (int) snapshot.getOriginY());
                        command.printGraphic(snapshot.getBitmap(), textMode, false);
                        // Each dynamic bitmap is recycled right after drawing; the next column
                        // captures a new one.
                        snapshot.getBitmap().recycle();
                    }

                    // Either callback releases the semaphore, so the next column's acquire waits
                    // until the panel reports success or failure.
                    PageSemaphoreReleaser successCallback = new PageSemaphoreReleaser(singleSemaphore);
                    PageErrorCallback errorCallback = new PageErrorCallback(job, singleSemaphore);
                    job.getPanel().goToNextPage(successCallback, errorCallback);
                }

                // Each copy's format is closed and sent on its own before moving to the next copy.
                command.endFormat();
                byte[] data = command.getBytes();
                Intrinsics.checkNotNullExpressionValue(data, "getBytes(...)");
                job.sendData(data);
                emitter.onNext(pageRepeatIndex);
            }

            // Reached only when every copy was sent; the error paths return first.
            emitter.onComplete();
        }
    }
}
