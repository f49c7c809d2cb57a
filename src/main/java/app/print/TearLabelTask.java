/*
 * Renders a label panel into one bitmap of side-by-side columns and prints it with ESC commands,
 * following each page with a cut or a one-line feed. printPages runs on subscription to the
 * observable from createObservable. It captures the panel's child views, drops failed or empty
 * captures, and draws static items into every column. When dynamic items exist, it switches the
 * panel to a new page per column and waits on a one-permit semaphore until the panel's callback
 * releases it. A failure from that callback reaches the loop through the error field.
 */
package app.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import printer.Printer;

import printer.command.EscCommand;

import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.ui.widget.LabelPanel;
import com.symenex.gprinter.ui.widget.LabelItemView;

import app.util.BitmapUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class TearLabelTask extends PrintTask {
    /**
     * Set by the goToNextPage failure callback and checked after each acquire; cleared each time
     * createObservable is called.
     */
    private volatile Throwable error;

    public TearLabelTask(SettingParam printParam, LabelPanel panel) {
        super(printParam, panel);
    }

    @Override
    public Observable createObservable() {
        this.error = null;
        // The single permit lets the first acquire through at once; each later acquire waits until
        // the panel's page switch calls back.
        Semaphore singleSemaphore = new Semaphore(1);
        return Observable.<Integer>create(emitter -> printPages(TearLabelTask.this, singleSemaphore, emitter));
    }

    /**
     * Builds the header sent before each bitmap: motion units 25 by 25, left margin from the level
     * reference, alignment 1, and a dot feed only when the vertical reference is positive.
     */
    private final EscCommand createCommand(SettingParam param) {
        EscCommand escCommand = new EscCommand();
        escCommand.reset();
        escCommand.setMotionUnits(25, 25);
        escCommand.setLeftMargin(param.getLevelReference());
        escCommand.setAlignment(1);
        if (param.getVerticalReference() > 0) {
            escCommand.feedDots(param.getVerticalReference());
        }
        return escCommand;
    }

    private static final void printPages(final TearLabelTask task, final Semaphore singleSemaphore,
            ObservableEmitter<Integer> emitter) throws IOException, InterruptedException {
        int dpScale = task.getPrintParam().getDpi() == 200 ? 8 : 12;
        // Float division keeps a fractional scale: width 50 at dpi 300 (12) over 240 on screen
        // gives 600 / 240 = 2.5.
        float captureScale = (float) task.getPanel().getLabel().getWidth() * dpScale / task.getPanel().getLabel().getWidthOnScreen();
        // For directions 90 and 270 width and height swap; a 40 by 30 label at dpi 300 and
        // direction 270 yields a 360 by 480 dot page.
        int pageWidth = (task.getPrintParam().getPrintDirection() == 90 || task.getPrintParam().getPrintDirection() == 270) ? task.getPanel().getLabel().getHeight() * dpScale : task.getPanel().getLabel().getWidth() * dpScale;
        int pageHeight = (task.getPrintParam().getPrintDirection() == 90 || task.getPrintParam().getPrintDirection() == 270) ? task.getPanel().getLabel().getWidth() * dpScale : task.getPanel().getLabel().getHeight() * dpScale;
        int dividerSpace = task.getPrintParam().getMultiColumnDividerSpace() * dpScale;
        Iterable<LabelItemView> labelChild = (Iterable) task.getPanel().getLabelChild();
        List<PrintElementSnapshot> snapshots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labelChild, 10));
        for (LabelItemView item : labelChild) {
            PrintElementSnapshot snapshot;
            // An item that fails to capture is logged and dropped instead of ending the job.
            try {
                snapshot = PrintElementSnapshot.capture(item, captureScale);
                // The capture is turned to the print direction by the canvas when drawn.
            } catch (Exception ex) {
                ex.printStackTrace();
                snapshot = null;
            }
            // A null is stored for a failed capture and removed by the filter below, together with
            // snapshots that have no bitmap.
            snapshots.add(snapshot);
        }
        List<PrintElementSnapshot> withContent = new ArrayList<>();
        for (PrintElementSnapshot snapshot : snapshots) {
            if ((snapshot != null ? snapshot.getBitmap() : null) != null) {
                withContent.add(snapshot);
            }
        }
        List<PrintElementSnapshot> printableList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(withContent, 10));
        for (PrintElementSnapshot snapshot : withContent) {
            printableList.add(snapshot);
        }
        int offsetX = pageWidth + dividerSpace;
        // Gaps sit only between columns: 2 columns 360 wide with a 24-dot divider give 2 * 384 -
        // 24 = 744 dots.
        Bitmap base = Bitmap.createBitmap(task.getPrintParam().getMultiColumnSize() * offsetX - dividerSpace, pageHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(base);
        int pageCount = task.getPrintParam().getPrintCount();
        int pageIndex = 0;
        while (pageIndex < pageCount) {
            // Checked before every page, so a printer lost mid-job ends the stream with an
            // IOException before anything is drawn.
            if (Printer.getConnectedPrinters().isEmpty()) {
                emitter.onError(new IOException("Printer not connect"));
                return;
            }
            canvas.drawColor(Color.WHITE);
            int columnCount = task.getPrintParam().getMultiColumnSize();
            for (int index = 0; index < columnCount; index++) {
                canvas.save();
                canvas.translate(index * offsetX, 0.0f);
                // Each column gets the same shift-then-rotate transform, so static items repeat
                // identically across columns.
                canvas.rotate(task.getPrintParam().getPrintDirection(), pageWidth / 2.0f, pageHeight / 2.0f);
                List<PrintElementSnapshot> staticItems = new ArrayList<>();
                for (PrintElementSnapshot snapshot : printableList) {
                    if (!snapshot.isDynamic()) {
                        staticItems.add(snapshot);
                    }
                }
                for (PrintElementSnapshot snapshot : staticItems) {
                    canvas.drawBitmap(snapshot.getBitmap(), snapshot.getOriginX(), snapshot.getOriginY(), null);
                }
                canvas.restore();
            }
            PrintElementSnapshot firstDynamic = null;
            for (PrintElementSnapshot snapshot : printableList) {
                if (snapshot.isDynamic()) {
                    firstDynamic = snapshot;
                    break;
                }
            }
            // With dynamic items the panel's page changes per column, so each page is drawn and
            // sent on its own; otherwise the branch below builds the bitmap once and resends it
            // for each copy.
            if (firstDynamic != null) {
                int dynamicColumnCount = task.getPrintParam().getMultiColumnSize();
                for (int column = 0; column < dynamicColumnCount; column++) {
                    // Waits until the panel has finished switching to the next page
                    singleSemaphore.acquire();
                    // The failure callback sets error before releasing, so a failed page switch
                    // surfaces here and ends the job.
                    if (task.error != null) {
                        Throwable th = task.error;
                        emitter.onError(th);
                        return;
                    }
                    int columnOffsetX = column * offsetX;
                    List<PrintElementSnapshot> newDynamicList = new ArrayList<>();
                    for (PrintElementSnapshot snapshot : printableList) {
                        if (snapshot.isDynamic()) {
                            newDynamicList.add(snapshot);
                        }
                    }
                    List<PrintElementSnapshot> snapshotList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newDynamicList, 10));
                    for (PrintElementSnapshot snapshot : newDynamicList) {
                        // Only the first column of the first page reuses the initial capture;
                        // later columns and pages recapture because the panel has moved on and
                        // drawn bitmaps are recycled below.
                        if (pageIndex != 0 || snapshot.getBitmap().isRecycled()) {
                            snapshot = PrintElementSnapshot.capture(snapshot.getElement(), snapshot.getScale());
                        }
                        snapshotList.add(snapshot);
                    }
                    for (PrintElementSnapshot snapshot : snapshotList) {
                        canvas.save();
                        canvas.translate(columnOffsetX, 0.0f);
                        canvas.rotate(task.getPrintParam().getPrintDirection(), pageWidth / 2.0f, pageHeight / 2.0f);
                        canvas.drawBitmap(snapshot.getBitmap(), snapshot.getOriginX(), snapshot.getOriginY(), null);
                        snapshot.getBitmap().recycle();
                        canvas.restore();
                    }
                    // Either callback releases the permit awaited by the next column's acquire, or
                    // by the next page's first one.
                    task.getPanel().goToNextPage(() -> {
                        singleSemaphore.release();
                        return Unit.INSTANCE;
                    }, throwable -> {
                        task.error = throwable == null ? new RuntimeException("Error on generate page") : throwable;
                        singleSemaphore.release();
                        return Unit.INSTANCE;
                    });
                }
                EscCommand pageCommand = task.createCommand(task.getPrintParam());
                pageCommand.printBitmap(base, false);
                byte[] bytes = pageCommand.getBytes();
                task.sendData(bytes);
                EscCommand feedCommand = new EscCommand();
                int tearMode = task.getPrintParam().getTearMode();
                // tearMode 2 cuts after every page and 3 cuts only after the last; any other mode
                // feeds one line. With a print count of 3 and mode 3, pages 0 and 1 feed and page
                // 2 is cut.
                if (tearMode == 2 || (tearMode == 3 && pageIndex == task.getPrintParam().getPrintCount() - 1)) {
                    feedCommand.cut(0, 1);
                } else {
                    feedCommand.feedLines(1);
                }
                byte[] feedBytes = feedCommand.getBytes();
                task.sendData(feedBytes);
                emitter.onNext(pageIndex);
                pageIndex++;
                continue;
            }
            EscCommand copyCommand = task.createCommand(task.getPrintParam());
            copyCommand.printBitmap(base, false);
            // For identical copies, the same command's bytes are sent printCount times, each
            // followed by its own cut or feed and an emitted copy index.
            int printCount = task.getPrintParam().getPrintCount();
            for (int copy = 0; copy < printCount; copy++) {
                byte[] copyBytes = copyCommand.getBytes();
                task.sendData(copyBytes);
                EscCommand feedCommand = new EscCommand();
                int tearMode = task.getPrintParam().getTearMode();
                if (tearMode == 2 || (tearMode == 3 && copy == task.getPrintParam().getPrintCount() - 1)) {
                    feedCommand.cut(0, 1);
                } else {
                    feedCommand.feedLines(1);
                }
                byte[] feedBytes = feedCommand.getBytes();
                task.sendData(feedBytes);
                emitter.onNext(copy);
            }
            // Every copy went out in the loop above, so the outer page loop ends here.
            break;
        }
        emitter.onComplete();
    }
}
