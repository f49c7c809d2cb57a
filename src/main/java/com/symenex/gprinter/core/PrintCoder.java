/*
 * Turns the label shown on a LabelPanel into TSPL command bytes, sends them to the first connected
 * printer, and reports progress through an RxJava Observable. The settings in SettingParam (paper,
 * density, speed, cutter) go into a shared TscCommand, and then one of two paths is taken. With no
 * dynamic children, or only one copy, the whole board is rendered once, rotated, tiled into
 * columns and printed with a copy count. Otherwise each copy renders only its dynamic children on
 * the UI thread and advances the board with nextPage. Page commands are then built on an io
 * thread, which lay these pieces over a static background stored once on the printer.
 */
package com.symenex.gprinter.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.prideza.sdk2.Printer;
import com.prideza.sdk2.command.TscCommand;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.entity.SettingParam;
import com.symenex.gprinter.ui.widget.LabelBarcodeView;
import com.symenex.gprinter.ui.widget.LabelDateView;
import com.symenex.gprinter.ui.widget.LabelImageView;
import com.symenex.gprinter.ui.widget.LabelPanel;
import com.symenex.gprinter.ui.widget.LabelQRCodeView;
import com.symenex.gprinter.ui.widget.LabelTextView;
import com.symenex.gprinter.ui.widget.LabelView;
import com.symenex.gprinter.utils.BitmapUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PrintCoder {

    /**
     * Only the TSPL path exists. param gets the label size as soon as this is called, before
     * anything subscribes.
     */
    public static Observable<Integer> getPrintCode(LabelPanel boardView, SettingParam param) {
        return getPrintCodeTSPL(boardView, param);
    }

    /**
     * 生成打印的数据
     */
    private static Observable<Integer> getPrintCodeTSPL(LabelPanel boardView, SettingParam param) {
        //这里更新一下纸张大小数据
        param.setLabelWidth(boardView.getLabel().getWidth());
        param.setLabelHeight(boardView.getLabel().getHeight());
        // cmd collects the setup commands. The single-page path appends the whole page to it,
        // while the dynamic path sends it only with the first page.
        TscCommand cmd = new TscCommand();
        //送出走纸命令
        switch (param.getPaperType()) {
            // Paper type 2 uses the configured label gap, type 3 uses the black-mark height, and
            // any other value uses a gap of zero.
            case 2:
                //纸隙
                cmd.addGap(param.getLabelSpace());
                break;
            case 3:
                //黑标
                cmd.addBlineGap(param.getBlineHeight());
                break;
            default:
                cmd.addGap(0);
                break;
        }
        //浓度
        cmd.addCommand("DENSITY " + param.getPrintConcentration() + "\r\n");
        //速度
        cmd.addCommand("SPEED " + param.getPrintSpeed() + "\r\n");
        // Tear mode 0 tears and any unlisted value peels. Modes 2 and 3 both set the cutter to
        // batch here, and the per-page cutting is chosen later when pages are built.
        switch (param.getTearMode()) {
            case 0://撕纸
                cmd.addCommand("SET CUTTER OFF\r\n");//关切刀
                cmd.addCommand("SET TEAR ON\r\n");
                cmd.addCommand("SET PEEL OFF\r\n");
                break;
            case 2://每张切纸
            case 3://批量切纸
                cmd.addCommand("SET CUTTER BATCH\r\n");
                cmd.addCommand("SET TEAR OFF\r\n");
                cmd.addCommand("SET PEEL OFF\r\n");
                break;
            default://剥离
                cmd.addCommand("SET CUTTER OFF\r\n");
                cmd.addCommand("SET TEAR OFF\r\n");
                cmd.addCommand("SET PEEL ON\r\n");
                break;
        }
        //遍历所有的label组件，获得动态内容
        List<LabelView> dynamicLabel = new ArrayList<>();
        // Only children whose content can change between copies are collected: dates set to auto
        // update, and text, barcode or QR code children whose content type is 2 or 3. Every other
        // child belongs to the static background.
        int count = boardView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = boardView.getChildAt(i);
            if (child instanceof LabelView) {
                LabelView labelView = (LabelView) child;
                if (labelView instanceof LabelDateView) {
                    if (((LabelDate) labelView.requireLabel()).isAutoUpdate()) {
                        dynamicLabel.add(labelView);
                    }
                } else if (labelView instanceof LabelTextView) {
                    LabelText labelText = (LabelText) labelView.requireLabel();
                    if (labelText.getContentType() == 2) {
                        dynamicLabel.add(labelView);
                    } else if (labelText.getContentType() == 3) {
                        dynamicLabel.add(labelView);
                    }
                } else if (labelView instanceof LabelBarcodeView) {
                    LabelBarcode labelText = (LabelBarcode) labelView.requireLabel();
                    if (labelText.getContentType() == 2) {
                        dynamicLabel.add(labelView);
                    } else if (labelText.getContentType() == 3) {
                        dynamicLabel.add(labelView);
                    }
                } else if (labelView instanceof LabelQRCodeView) {
                    LabelQRCode labelText = (LabelQRCode) labelView.requireLabel();
                    if (labelText.getContentType() == 2) {
                        dynamicLabel.add(labelView);
                    } else if (labelText.getContentType() == 3) {
                        dynamicLabel.add(labelView);
                    }
                }
            }
        }

        float labelWidthPx;
        float labelHeightPx;
        int labelMultiColumnSpace;
        // Any dpi other than 200 uses 12 dots per label unit, and 200 uses 8. So at 200 a 40 by 30
        // label becomes 320 by 240 dots, and a divider of 2 becomes 16 dots.
        if (param.getDpi() == 200) {
            labelWidthPx = (float) (boardView.getLabel().getWidth() * 8);
            labelHeightPx = (float) (boardView.getLabel().getHeight() * 8);
            labelMultiColumnSpace = param.getMultiColumnDividerSpace() * 8;
        } else {
            labelWidthPx = (float) (boardView.getLabel().getWidth() * 12);
            labelHeightPx = (float) (boardView.getLabel().getHeight() * 12);
            labelMultiColumnSpace = param.getMultiColumnDividerSpace() * 12;
        }

        //将实际使用的大小转换到屏幕或label中使用的大小 然后计算位图的点坐标
        float bitmapScale = labelWidthPx / boardView.getLabel().getWidthOnScreen();

        //1如果没有动态文字，生成一张静态画布，然后按照份数打印 2锁住UI运算，因为获得动态文字与绘制图片必须在UI线程，但是打印建议在子线程
        if (dynamicLabel.size() == 0 || param.getPrintCount() == 1) {
            // Observable.just evaluates its argument at once, so the full board is drawn on the
            // calling thread while this method runs, not on subscription. The false flag here
            // differs from the true used for the background image below.
            return Observable
                    .just(boardView.getBoardBitmapForPrint((int) labelWidthPx, (int) labelHeightPx, false))
                    .map(new Function<Bitmap, Bitmap>() {
                        @Override
                        public Bitmap apply(Bitmap bitmap) throws Exception {
                            return BitmapUtil.rotateBitmap(bitmap, param.getPrintDirection());
                        }
                    })
                    .map(new Function<Bitmap, Bitmap>() {
                        @Override
                        public Bitmap apply(Bitmap bitmap) throws Exception {
                            // With 3 columns, a 320-wide image and a 16-dot divider, the strip is
                            // 320*3 + 16*2 = 992 dots wide, column i starts at i*(16+320), and the
                            // gaps stay white.
                            if (param.getMultiColumnSize() == 1) {
                                return bitmap;
                            }
                            Bitmap bitmapMulti = Bitmap.createBitmap(bitmap.getWidth() * param.getMultiColumnSize() + labelMultiColumnSpace * (param.getMultiColumnSize() - 1), bitmap.getHeight(), Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmapMulti);
                            canvas.drawColor(Color.WHITE);
                            for (int i = 0; i < param.getMultiColumnSize(); i++) {
                                canvas.drawBitmap(bitmap, i * (labelMultiColumnSpace + bitmap.getWidth()), 0, null);
                            }
                            return bitmapMulti;
                        }
                    })
                    .map(new Function<Bitmap, byte[]>() {
                        @Override
                        public byte[] apply(Bitmap bitmap) throws Exception {
                            // SIZE is given back in label units by dividing the final bitmap by
                            // the same dots-per-unit factor. It therefore spans all columns and
                            // any 90 or 270 degree rotation.
                            if (param.getDpi() == 200) {
                                cmd.addSize(bitmap.getWidth() / 8, bitmap.getHeight() / 8);
                            } else {
                                cmd.addSize(bitmap.getWidth() / 12, bitmap.getHeight() / 12);
                            }
                            cmd.addCls();
                            //精细度，这样后面画图的时候x y坐标也能不需要采用更加高精度
                            if(param.getDpi() == 200){
                                cmd.addReference(param.getLevelReference() * 8, param.getVerticalReference() * 8);
                            } else {
                                cmd.addReference(param.getLevelReference() * 12, param.getVerticalReference() * 12);
                            }
                            // A single bitmap fills the page, and the compression setting only
                            // picks which overwrite mode is used.
                            cmd.addBitmap(0, 0, bitmap, bitmap.getWidth(), param.isCompressContent()?TscCommand.BITMAP_MODE.OVERWRITE_COMPRESS:TscCommand.BITMAP_MODE.OVERWRITE, false);
                            if (param.getTearMode() == 2) {
                                cmd.addCommand("SET CUTTER 1\r\n");
                            } else if(param.getTearMode() == 3){
                                cmd.addCommand("SET CUTTER BATCH\r\n");
                            }
                            // The PRINT copy count makes the printer repeat this one page for
                            // every copy.
                            cmd.addPrint(param.getPrintCount());
                            return cmd.getCommand();
                        }
                    })
                    .map(new Function<byte[], Integer>() {
                        @Override
                        public Integer apply(byte[] bytes) throws Exception {
                            // No observeOn comes before this step in the chain, so printing runs
                            // on the thread that emits the bitmap. This path emits a single 0.
                            print(bytes);
                            return 0;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Integer, Integer>() {

                        @Override
                        public Integer apply(Integer i) throws Exception {
                            //生成完毕之后需要将修改的属性恢复
                            boardView.nextPage(null, null);
                            return i;
                        }
                    });
        }

        //动态打印
        //此处信号量是为了减少内存的峰值使用
        Semaphore semaphoreUIChange = new Semaphore(1);         //Observable内UI线程中获得UI锁
        // Ten permits cap how many rendered column images are in flight. Each item takes one
        // permit, and each printed page gives back one per column.
        Semaphore semaphoreBufferSize = new Semaphore(10);      //获得缓存锁，打印完成后释放
        // It is incremented once per page while commands are built, so it reads 0 on the first
        // page and printCount - 1 on the last.
        AtomicInteger labelIndex = new AtomicInteger(-1);       //0作为强制的第一张生成的设置参数
        // Ensures the background is built only once, while handling the first item.
        AtomicBoolean staticBuilt = new AtomicBoolean(false);

        // One item is emitted per column per copy. For example, 4 copies of 3 columns emit 12
        // items, which are later grouped into 4 pages of 3.
        return Observable.range(1, param.getPrintCount() * param.getMultiColumnSize())
                .map(new Function<Integer, Integer>() {

                    @Override
                    public Integer apply(Integer integer) throws Exception {
                        // These blocking acquires run on the thread that emits the range, before
                        // the item moves to the main thread.
                        semaphoreUIChange.acquire();
                        semaphoreBufferSize.acquire();
                        return integer;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Integer, List<PBitmap>>() {
                    @Override
                    public List<PBitmap> apply(Integer integer) throws Throwable {
                        // For the first item only, and only if some children are static, the
                        // background is built. It is rendered, rotated, repeated per column,
                        // mirrored and stored on the printer as LOGO_0.BMP.
                        if (!staticBuilt.getAndSet(true) && dynamicLabel.size() != boardView.getLabelChildCount()) {
                            //初次打印生成静态位图
                            Bitmap bitmapStatic = boardView.getBoardBitmapForPrint((int) labelWidthPx, (int) labelHeightPx, true);

                            bitmapStatic = BitmapUtil.rotateBitmap(bitmapStatic, param.getPrintDirection());
                            if (param.getMultiColumnSize() > 1) {
                                Bitmap[] bitmaps = new Bitmap[param.getMultiColumnSize()];
                                Arrays.fill(bitmaps, bitmapStatic);
                                bitmapStatic = BitmapUtil.mergeBitmap(labelMultiColumnSpace, bitmaps);
                            }

                            bitmapStatic = BitmapUtil.mirrorBitmap(bitmapStatic);
                            cmd.addDownloadBMP(bitmapStatic, "LOGO_0.BMP", bitmapStatic.getWidth());
                        }
                        List<PBitmap> bitmaps = new ArrayList<PBitmap>();
                        // Each dynamic child is drawn with its current content, and its position
                        // is converted to dots and centred, because the rotated bitmap can differ
                        // in size from the scaled view. For example, a 100-wide view at scale 2
                        // spans 200 dots, so a 160-wide bitmap is shifted 20 to the right.
                        for (LabelView labelView : dynamicLabel) {
                            Bitmap bitmap1 = getBitmapOfLabelView(labelView, bitmapScale);
                            float finalX = labelView.requireLabel().getX() * bitmapScale + (labelView.getWidth() * bitmapScale - bitmap1.getWidth()) / 2;
                            float finalY = labelView.requireLabel().getY() * bitmapScale + (labelView.getHeight() * bitmapScale - bitmap1.getHeight()) / 2;
                            bitmaps.add(new PBitmap((int) finalX, (int) finalY, bitmap1, labelView instanceof LabelImageView));
                        }
                        return bitmaps;
                    }
                })
                .flatMap(new Function<List<PBitmap>, ObservableSource<? extends List<PBitmap>>>() {

                    @Override
                    public ObservableSource<? extends List<PBitmap>> apply(List<PBitmap> pBitmaps) throws Throwable {
                        // This source emits only after nextPage calls back, so the board shows the
                        // next copy's content before the next item renders. Either callback frees
                        // the UI permit, and a failure ends the stream with onError.
                        return new ObservableSource<List<PBitmap>>() {
                            @Override
                            public void subscribe(Observer<? super List<PBitmap>> observer) {
                                boardView.nextPage(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        observer.onNext(pBitmaps);
                                        observer.onComplete();
                                        semaphoreUIChange.release();
                                        return null;
                                    }
                                }, new Function1<Throwable, Unit>() {
                                    @Override
                                    public Unit invoke(Throwable throwable) {
                                        observer.onError(throwable);
                                        semaphoreUIChange.release();
                                        return null;
                                    }
                                });
                            }
                        };
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<List<PBitmap>, List<PBitmap>>() {
                    @Override
                    public List<PBitmap> apply(List<PBitmap> pBtimaps) throws Throwable {
                        //内部的坐标需要转换，然后偏移再绘制比较好，
                        if (param.getPrintDirection() != 0) {
                            for (PBitmap pBitmap : pBtimaps) {
                                switch (param.getPrintDirection()) {
                                    // At 90 degrees, a piece at x 50, y 20 that is 40 high, on a
                                    // label 240 dots tall, moves to x = 240 - 20 - 40 = 180 and y
                                    // = 50. The 180 and 270 cases mirror this using the label
                                    // width.
                                    case 90:
                                        int x90 = pBitmap.x;
                                        pBitmap.x = (int) labelHeightPx - pBitmap.y - pBitmap.bitmap.getHeight();
                                        pBitmap.y = x90;
                                        break;
                                    case 180:
                                        pBitmap.x = (int) labelWidthPx - pBitmap.x - pBitmap.bitmap.getWidth();
                                        pBitmap.y = (int) labelHeightPx - pBitmap.y - pBitmap.bitmap.getHeight();
                                        break;
                                    case 270:
                                        int x270 = pBitmap.x;
                                        pBitmap.x = pBitmap.y;
                                        pBitmap.y = (int) labelWidthPx - x270 - pBitmap.bitmap.getWidth();
                                        break;
                                }
                                // The piece is then rotated by the same angle as the background,
                                // and its x, y are overwritten in place.
                                pBitmap.bitmap = BitmapUtil.rotateBitmap(pBitmap.bitmap, param.getPrintDirection());
                            }
                        }
                        return pBtimaps;
                    }
                })
                .buffer(param.getMultiColumnSize())
                .map(new Function<List<List<PBitmap>>, byte[]>() {
                    // Each call receives one list of pieces per column, so list index i is the
                    // column number on this page.
                    @Override
                    public byte[] apply(List<List<PBitmap>> pBtimaps) throws Exception {
                        //多列打印 x坐标偏移

                        TscCommand command = new TscCommand();
                        // SIZE is in label units: the number of columns times the label side, plus
                        // the dividers. Width and height swap at 90 and 270 degrees to match the
                        // rotated background.
                        if(param.getPrintDirection() == 90 || param.getPrintDirection() == 270){
                            command.addSize(boardView.getLabel().getHeight() * param.getMultiColumnSize() + param.getMultiColumnDividerSpace() * (param.getMultiColumnSize() - 1), boardView.getLabel().getWidth());
                        } else {
                            command.addSize(boardView.getLabel().getWidth() * param.getMultiColumnSize() + param.getMultiColumnDividerSpace() * (param.getMultiColumnSize() - 1), boardView.getLabel().getHeight());
                        }

                        command.addCls();
                        //精细度，这样后面画图的时候x y坐标也能不需要采用更加高精度
                        if(param.getDpi() == 200){
                            command.addReference(param.getLevelReference() * 8, param.getVerticalReference() * 8);
                        } else {
                            command.addReference(param.getLevelReference() * 12, param.getVerticalReference() * 12);
                        }
                        //只运行一次，即第一次，以后直接使用图片打印
                        if (labelIndex.addAndGet(1) == 0) {
                            command.addCommand(cmd.getCommand());
                        }
                        // When some children are static, every page loads the stored background at
                        // the origin, and the last page's commands also delete it from the
                        // printer.
                        if(dynamicLabel.size() != boardView.getLabelChildCount()){
                            command.addLoadBmpFile(0, 0, "LOGO_0.BMP");
                        }
                        if (labelIndex.get() == param.getPrintCount() - 1) {
                            command.addDeleteFile("LOGO_0.BMP");
                        }
                        for (int i = 0; i < pBtimaps.size(); i++) {
                            for (PBitmap pBitmap : pBtimaps.get(i)) {
                                // Column i shifts right by one column width plus the divider;
                                // negative positions from centring are clamped to 0.
                                int x = Math.max((int) pBitmap.x + ((int) (param.getPrintDirection() == 90 || param.getPrintDirection() == 270 ? labelHeightPx : labelWidthPx) + labelMultiColumnSpace) * i, 0);
                                int y = Math.max((int) pBitmap.y, 0);
                                // OR mode draws each piece over the background without clearing
                                // it. The piece is recycled right after it is added, so its bitmap
                                // cannot be used again.
                                command.addBitmap(x,
                                        y,
                                        pBitmap.bitmap,
                                        pBitmap.bitmap.getWidth(),
                                        TscCommand.BITMAP_MODE.OR,
                                        false);
                                pBitmap.bitmap.recycle();
                            }
                        }
                        // Mode 2 cuts after every page, while mode 3 keeps the cutter off until
                        // the last page, which then batch-cuts.
                        if (param.getTearMode() == 2) {
                            command.addCommand("SET CUTTER BATCH\r\n");
                        } else if(param.getTearMode() == 3){
                            if(labelIndex.get() == param.getPrintCount() - 1){
                                command.addCommand("SET CUTTER BATCH\r\n");
                            } else {
                                command.addCommand("SET CUTTER OFF\r\n");
                            }
                        }
                        // Each page prints once, because copies come from the repeated items
                        // rather than from the PRINT count.
                        command.addPrint(1);
                        return command.getCommand();
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<byte[], Integer>() {
                    @Override
                    public Integer apply(byte[] bytes) throws Exception {
                        // Runs on an io thread. The value emitted afterwards is the index of the
                        // page just sent.
                        print(bytes);
                        //每页包含多列，每列都占用了一个许可
                        semaphoreBufferSize.release(param.getMultiColumnSize());
                        return labelIndex.get();
                    }
                });
    }

    /**
     * Nothing is sent when no printer is connected or the data is null or empty. Write failures
     * propagate as IOException and reach the Observable's error path.
     */
    private static void print(byte[] bytes) throws IOException {
        //只发送到第一台已连接的打印机
        if (!Printer.getConnectedPrinters().isEmpty() && null != bytes && bytes.length > 0) {
            for (String printPortName : Printer.getConnectedPrinters().keySet()) {
                Printer.getPrinter(printPortName).print(bytes);
                break;
            }
        }
    }

    /**
     * 获得每个组件的位图 缩放得到尺寸
     */
    private static Bitmap getBitmapOfLabelView(LabelView<?> labelView, float scale) {
        // Draws the view at its on-screen size, scales both sides by scale, and then rotates the
        // result by the view's own rotation, truncated to whole degrees.
        Bitmap bitmap = Bitmap.createBitmap(labelView.getWidth(), labelView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        labelView.draw(canvas);
        float x = bitmap.getWidth() * scale;
        float y = bitmap.getHeight() * scale;
        Bitmap scaledBitmap = BitmapUtil.resizeBitmap(bitmap, (int) x, (int) y);
        //标签机器无法自带旋转功能，所以自己做旋转
        bitmap = BitmapUtil.rotateBitmap(scaledBitmap, (int) labelView.getRotation());
        // Copying onto a white RGB_565 bitmap turns transparent areas white and drops the alpha
        // channel.
        Bitmap finalBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        finalBitmap.eraseColor(Color.WHITE);
        Canvas canvas1 = new Canvas(finalBitmap);
        canvas1.drawBitmap(bitmap, 0, 0, null);
        return finalBitmap;
    }

    /**
     * Holds a rendered piece and its top-left position in printer dots. The rotation step rewrites
     * the position in place.
     */
    private static class PBitmap {
        int x;
        int y;
        boolean shake;
        Bitmap bitmap;

        public PBitmap(int x, int y, Bitmap bitmap, boolean shake) {
            this.x = x;
            this.y = y;
            this.shake = shake;
            this.bitmap = bitmap;
        }
    }

}
