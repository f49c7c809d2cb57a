/*
 * Renders a label panel into one wide RGB_565 bitmap of side-by-side columns and sends it as CPCL
 * to the first connected printer. Subscribing to the observable from createObservable runs
 * printPages. printPages captures each child view of the panel as a scaled snapshot and draws the
 * non-dynamic items into every column. When dynamic items exist, it asks the panel for a new page
 * per column, and a one-permit semaphore holds the loop until the panel's callback fires. The
 * error field carries a failure from that callback back to the loop, and progress is emitted as
 * page indexes.
 */
package app.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import printer.Printer;

import printer.command.CpclCommand;

import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.ui.widget.LabelPanel;
import com.symenex.gprinter.ui.widget.LabelItemView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class BitmapLabelTask extends PrintTask {
    /**
     * Failure reported by the goToNextPage callback, read by the loop after each semaphore acquire
     * and cleared on each createObservable call.
     */
    private volatile Throwable error;

    public BitmapLabelTask(SettingParam printParam, LabelPanel panel) {
        super(printParam, panel);
    }

    @Override
    public Observable createObservable() {
        this.error = null;
        // The single permit lets the first acquire pass at once; each later acquire waits for the
        // release done by the previous page switch's callback.
        Semaphore singleSemaphore = new Semaphore(1);
        return Observable.<Integer>create(emitter -> printPages(BitmapLabelTask.this, singleSemaphore, emitter));
    }

    private static final void printPages(final BitmapLabelTask task, final Semaphore singleSemaphore,
            ObservableEmitter<Integer> emitter) throws IOException, InterruptedException {
        Iterable<LabelItemView> labelChild = (Iterable) task.getPanel().getLabelChild();
        List<PrintElementSnapshot> snapshots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labelChild, 10));
        for (LabelItemView item : labelChild) {
            // Scale is the label width times 8 at dpi 200 (12 otherwise) divided by the on-screen
            // width; width 50 at dpi 200 with 200 on screen gives 400 / 200 = 2.
            snapshots.add(PrintElementSnapshot.capture(item,
                    (task.getPrintParam().getDpi() == 200 ? task.getPanel().getLabel().getWidth() * 8
                            : task.getPanel().getLabel().getWidth() * 12) / task.getPanel().getLabel().getWidthOnScreen()));
        }
        // Snapshots without a bitmap are left out of both the static and the dynamic drawing.
        List<PrintElementSnapshot> withContent = new ArrayList<>();
        for (PrintElementSnapshot snapshot : snapshots) {
            if (snapshot.getBitmap() != null) {
                withContent.add(snapshot);
            }
        }
        List<PrintElementSnapshot> dynamicItems = new ArrayList<>();
        for (PrintElementSnapshot snapshot : withContent) {
            if (snapshot.isDynamic()) {
                dynamicItems.add(snapshot);
            }
        }
        int dpScale = task.getPrintParam().getDpi() == 200 ? 8 : 12;
        task.getPanel().getLabel().getWidth();
        task.getPanel().getLabel().getWidthOnScreen();
        // At direction 90 or 270 the label's width and height swap; a 40 by 30 label at dpi 200
        // and direction 90 gives a 240 by 320 dot page.
        int pageWidth = (task.getPrintParam().getPrintDirection() == 90 || task.getPrintParam().getPrintDirection() == 270) ? task.getPanel().getLabel().getHeight() * dpScale : task.getPanel().getLabel().getWidth() * dpScale;
        int pageHeight = (task.getPrintParam().getPrintDirection() == 90 || task.getPrintParam().getPrintDirection() == 270) ? task.getPanel().getLabel().getWidth() * dpScale : task.getPanel().getLabel().getHeight() * dpScale;
        int dividerSpace = task.getPrintParam().getMultiColumnDividerSpace() * dpScale;
        int columnWidth = pageWidth + dividerSpace;
        // Gaps sit only between columns: 3 columns 240 wide with a 16-dot divider give 3 * 256 -
        // 16 = 752 dots.
        Bitmap pageBitmap = Bitmap.createBitmap(task.getPrintParam().getMultiColumnSize() * columnWidth - dividerSpace, pageHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(pageBitmap);
        int printCount = task.getPrintParam().getPrintCount();
        int pageCount = 0;
        while (pageCount < printCount) {
            // Checked before every page, so a printer lost mid-job ends the stream with an
            // IOException before anything is drawn.
            if (Printer.getConnectedPrinters().isEmpty()) {
                emitter.onError(new IOException("Printer not connect"));
                return;
            }
            canvas.drawColor(Color.WHITE);
            int columnCount = task.getPrintParam().getMultiColumnSize();
            for (int column = 0; column < columnCount; column++) {
                canvas.save();
                canvas.translate(column * columnWidth, 0.0f);
                canvas.rotate(task.getPrintParam().getPrintDirection(), pageWidth / 2.0f, pageHeight / 2.0f);
                List<PrintElementSnapshot> staticItems = new ArrayList<>();
                for (PrintElementSnapshot snapshot : withContent) {
                    if (!snapshot.isDynamic()) {
                        staticItems.add(snapshot);
                    }
                }
                for (PrintElementSnapshot snapshot : staticItems) {
                    canvas.drawBitmap(snapshot.getBitmap(), snapshot.getOriginX(), snapshot.getOriginY(), null);
                }
                canvas.restore();
            }
            // With dynamic items each page is built column by column and sent as a one-copy label;
            // otherwise the branch below sends every copy in one command.
            if (!dynamicItems.isEmpty()) {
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
                    int offsetX = column * columnWidth;
                    List<PrintElementSnapshot> snapshotList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dynamicItems, 10));
                    for (PrintElementSnapshot snapshot : dynamicItems) {
                        // Only the first column of the first page reuses the initial capture;
                        // later draws recapture because the panel has moved on and drawn bitmaps
                        // are recycled below.
                        if (pageCount != 0 || snapshot.getBitmap().isRecycled()) {
                            snapshot = PrintElementSnapshot.capture(snapshot.getElement(), snapshot.getScale());
                        }
                        snapshotList.add(snapshot);
                    }
                    for (PrintElementSnapshot snapshot : snapshotList) {
                        canvas.save();
                        canvas.translate(offsetX, 0.0f);
                        canvas.rotate(task.getPrintParam().getPrintDirection(), pageWidth / 2.0f, pageHeight / 2.0f);
                        canvas.drawBitmap(snapshot.getBitmap(), snapshot.getOriginX(), snapshot.getOriginY(), null);
                        snapshot.getBitmap().recycle();
                        canvas.restore();
                    }
                    // Either callback releases the permit that the next column's acquire, or the
                    // next page's first acquire, is waiting for.
                    task.getPanel().goToNextPage(() -> {
                        singleSemaphore.release();
                        return Unit.INSTANCE;
                    }, throwable -> {
                        task.error = throwable == null ? new RuntimeException("Error on generate page") : throwable;
                        singleSemaphore.release();
                        return Unit.INSTANCE;
                    });
                }
                CpclCommand cpclCommand = new CpclCommand();
                cpclCommand.startLabel(task.getPrintParam().getLevelReference(), pageBitmap.getHeight(), 1);
                cpclCommand.setPageWidth(pageBitmap.getWidth());
                // Integer division: a speed setting of 9 is sent as SPEED 3, and 2 as SPEED 0.
                cpclCommand.writeText("SPEED " + (task.getPrintParam().getPrintSpeed() / 3) + "\r\n");
                cpclCommand.printBitmap(0, 0, pageBitmap, task.getPrintParam().isCompressContent(), false);
                cpclCommand.print();
                byte[] bytes = cpclCommand.getBytes();
                task.sendData(bytes);
                emitter.onNext(pageCount);
                pageCount++;
                continue;
            }
            CpclCommand allCopiesCommand = new CpclCommand();
            // Without dynamic content every copy is identical, so the copy count goes into the
            // label header, the data is sent once, and the stream emits 0 and completes.
            allCopiesCommand.startLabel(task.getPrintParam().getLevelReference(), pageBitmap.getHeight(), task.getPrintParam().getPrintCount());
            allCopiesCommand.setPageWidth(pageBitmap.getWidth());
            allCopiesCommand.writeText("SPEED " + (task.getPrintParam().getPrintSpeed() / 3) + "\r\n");
            allCopiesCommand.printBitmap(0, 0, pageBitmap, task.getPrintParam().isCompressContent(), false);
            allCopiesCommand.print();
            byte[] bytes = allCopiesCommand.getBytes();
            task.sendData(bytes);
            emitter.onNext(0);
            break;
        }
        emitter.onComplete();
    }
}
