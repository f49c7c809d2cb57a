/*
 * Turns the label board shown on screen into printer command bytes and sends them to the first
 * connected printer, reporting progress as an RxJava stream of integers. getPrintCode picks an
 * encoder from the setting's instruction code. The TSPL and ESC encoders render the board to
 * bitmaps at 8 or 12 dots per unit, tile them into multi-column rows, build commands and hand them
 * to print. When no label changes between copies, one bitmap is rendered and reused. Otherwise
 * each copy is rendered on the main thread and the board is advanced with nextPage, while two
 * semaphores keep rendering to one page at a time and at most ten pages ahead of printing.
 */
package com.symenex.print.ui.printer.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;

import com.prideza.sdk2.Printer;
import com.prideza.sdk2.command.EscCommand;
import com.prideza.sdk2.command.TscCommand;
import com.symenex.base.util.BitmapUtil;
import com.symenex.data.entity.LabelBarcode;
import com.symenex.data.entity.LabelDate;
import com.symenex.data.entity.LabelQRCode;
import com.symenex.data.entity.LabelText;
import com.symenex.data.entity.SettingParam;
import com.symenex.print.ui.widget.LabelBarcodeView;
import com.symenex.print.ui.widget.LabelBoardView;
import com.symenex.print.ui.widget.LabelDateView;
import com.symenex.print.ui.widget.LabelImageView;
import com.symenex.print.ui.widget.LabelQRCodeView;
import com.symenex.print.ui.widget.LabelTextView;
import com.symenex.print.ui.widget.LabelView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

public class PrintCoder {

    /**
     * Dispatches on setting.getInstruction(): 1 is TSPL, 2 is ESC, 3 is ZPL and 4 is CPCL, and any
     * other value falls back to TSPL. On the single-bitmap paths the board bitmap is captured when
     * this method is called, inside Observable.just, not when the stream is subscribed.
     */
    public static Observable<Integer> getPrintCode(LabelBoardView board, SettingParam setting){
        int code = setting.getInstruction();
        switch (code){
            case 1:
                return getPrintCodeTSPL(board,setting);
            case 2:
                return getPrintCodeESC(board, setting);
            case 3:
                return getPrintCodeZPL(board,setting);
            case 4:
                return getPrintCodeCPCL(board,setting);
            default:
                return getPrintCodeTSPL(board,setting);
        }
    }

    /**
     * One dynamic label rendered to its own bitmap, with its top-left position in printer dots.
     * The rotation step rewrites x, y and bitmap in place. shake is true only for LabelImageView.
     */
    private static class PBitmap{
        int x;
        int y;
        boolean shake;
        Bitmap bitmap;

        public PBitmap(int x, int y, Bitmap bitmap,boolean shake) {
            this.x = x;
            this.y = y;
            this.shake = shake;
            this.bitmap = bitmap;
        }
    }

    /**
     * Builds TSPL output in one of two ways. If nothing on the board changes between copies, it
     * sends one page image with a PRINT count. Otherwise it sends one command per row, made of a
     * static background downloaded once plus freshly drawn dynamic labels. The shared cmd holds
     * the header (gap, density, speed, cutter) and is sent only once.
     */
    private static Observable<Integer> getPrintCodeTSPL(LabelBoardView board, SettingParam setting) {
        // Side effect: the board's label size is written back into the setting, so anyone reading
        // the setting later sees the board dimensions.
        setting.setLabelWidth(board.getLabelBoard().getWidth());
        setting.setLabelHeight(board.getLabelBoard().getHeight());
        final TscCommand cmd = new TscCommand();
        // Paper type 2 uses a gap of the configured label space, and 3 uses a black-line mark of
        // the configured height. Anything else sends GAP 0.
        switch (setting.getPaperType()) {
            case 2:
                cmd.addGap(setting.getLabelSpace());
                break;
            case 3:
                cmd.addBlineGap(setting.getBlineHeight());
                break;
            default:
                cmd.addGap(0);
                break;
        }
        cmd.addCommand("DENSITY " + setting.getPrintConcentration() + "\r\n");
        cmd.addCommand("SPEED " + setting.getPrintSpeed() + "\r\n");
        // Tear mode 0 means tear, 2 and 3 mean cutter in batch mode, and every other value means
        // peel.
        switch (setting.getTearMode()) {
            case 0:
                cmd.addCommand("SET CUTTER OFF\r\n");
                cmd.addCommand("SET TEAR ON\r\n");
                cmd.addCommand("SET PEEL OFF\r\n");
                break;
            case 2:
            case 3:
                cmd.addCommand("SET CUTTER BATCH\r\n");
                cmd.addCommand("SET TEAR OFF\r\n");
                cmd.addCommand("SET PEEL OFF\r\n");
                break;
            default:
                cmd.addCommand("SET CUTTER OFF\r\n");
                cmd.addCommand("SET TEAR OFF\r\n");
                cmd.addCommand("SET PEEL ON\r\n");
                break;
        }
        // Collects the labels whose content differs between copies: auto-updating dates, plus
        // text, barcode or QR labels that increment or are bound to Excel data. Only direct
        // LabelView children of the label container are examined.
        List<LabelView> dynamicLabel = new ArrayList<>();
        for (int i = 0; i < board.getLabelContainer().getChildCount(); i++) {
            View v = board.getLabelContainer().getChildAt(i);
            if ((v instanceof LabelView)) {
                LabelView label = (LabelView) v;
                if ((label instanceof LabelDateView)) {
                    if (((LabelDate)label.getLabel()).isAutoUpdate()) {
                        dynamicLabel.add(label);
                    }
                } else if ((label instanceof LabelTextView)) {
                    LabelText l = (LabelText)label.getLabel();
                    if (l.isIncrease()) {
                        dynamicLabel.add(label);
                    }else if(l.isBindExcel()){
                        dynamicLabel.add(label);
                    }
                } else if ((label instanceof LabelBarcodeView)) {
                    LabelBarcode l = (LabelBarcode) label.getLabel();
                    if (l.isIncrease()) {
                        dynamicLabel.add(label);
                    }else if(l.isBindExcel()){
                        dynamicLabel.add(label);
                    }
                } else if ((label instanceof LabelQRCodeView)) {
                    LabelQRCode l = (LabelQRCode) label.getLabel();
                    if (l.isIncrease()) {
                        dynamicLabel.add(label);
                    }else if(l.isBindExcel()){
                        dynamicLabel.add(label);
                    }
                }
            }
        }
        float labelWidth;
        float labelHeight;
        int labelMultiColumnSpace;
        // Dots per unit are 8 when dpi is exactly 200 and 12 for any other dpi. For example, a
        // board 40 wide at 200 dpi gives 320 dots.
        if(setting.getDpi()==200){
            labelWidth = board.getLabelBoard().getWidth()*8;
            labelHeight = board.getLabelBoard().getHeight()*8;
            labelMultiColumnSpace = setting.getMultiColumnDividerSpace()*8;
        }else{
            labelWidth = board.getLabelBoard().getWidth()*12;
            labelHeight = board.getLabelBoard().getHeight()*12;
            labelMultiColumnSpace = setting.getMultiColumnDividerSpace()*12;
        }
        // Ratio of printer dots to on-screen pixels, used to scale individual label views. For
        // example, 320 dots over a 640 px wide board gives 0.5.
        final float screenZoom = labelWidth / board.getWidthOnScreen();
        // A single copy always takes the one-image path, even with dynamic labels, because the
        // printer can repeat one page through the PRINT count.
        if (dynamicLabel.size() == 0||setting.getPrintCount()==1) {
            return Observable.just(board.getBoardBitmapForPrint((int)labelWidth,(int)labelHeight,false))
                    .map(v -> {
                        Bitmap bm = BitmapUtil.rotateBitmap(v,setting.getPrintDirection());
                        Bitmap columnsBitmap ;
                        // Tiles the page horizontally on a white RGB_565 canvas, so the width is
                        // w*n + space*(n-1). With w=320, n=3 and space=16, the width is 992 and
                        // the copies start at x=0, 336 and 672.
                        if(setting.getMultiColumnSize()==1){
                            columnsBitmap = bm;
                        }else{
                            columnsBitmap = Bitmap.createBitmap(bm.getWidth() * setting.getMultiColumnSize() + labelMultiColumnSpace * (setting.getMultiColumnSize() - 1),
                                    bm.getHeight(), Bitmap.Config.RGB_565);
                            Canvas c = new Canvas(columnsBitmap);
                            c.drawColor(Color.WHITE);
                            for (int i = 0; i < setting.getMultiColumnSize(); i++) {
                                c.drawBitmap(bm, (bm.getWidth() + labelMultiColumnSpace) * i, 0, null);
                            }
                        }
                        return columnsBitmap;
                    }).map(v->{
                        // SIZE converts the tiled bitmap's dots back to units by integer division,
                        // so any remainder dots are dropped.
                        if(setting.getDpi()==200) {
                            cmd.addSize(v.getWidth() / 8, v.getHeight() / 8);
                        }else{
                            cmd.addSize(v.getWidth() / 12, v.getHeight() / 12);
                        }
                        cmd.addCls();
                        if(setting.getDpi()==200){
                            // Horizontal and vertical reference offsets are given in units and
                            // scaled with the same dots factor as the label.
                            cmd.addReference(setting.getLevelReference()*8,setting.getVerticalReference()*8);
                        }else {
                            cmd.addReference(setting.getLevelReference()*12,setting.getVerticalReference()*12);
                        }
                        // The whole tiled page goes out as one bitmap at the origin, in the
                        // compressed overwrite mode if the setting asks for it.
                        cmd.addBitmap(0,0,v,v.getWidth(),setting.isCompressContent()? TscCommand.BITMAP_MODE.OVERWRITE_COMPRESS : TscCommand.BITMAP_MODE.OVERWRITE,false);
                        // These cutter commands follow the header's SET CUTTER lines and come just
                        // before PRINT, so they are the last cutter setting sent for this job.
                        if(setting.getTearMode()==2){
                            cmd.addCommand("SET CUTTER 1\r\n");
                        }else if(setting.getTearMode()==3){
                            cmd.addCommand("SET CUTTER BATCH\r\n");
                        }
                        cmd.addPrint(setting.getPrintCount());
                        return cmd.getCommand();
                    })
                    .map(v->{
                        // This stage runs on the subscribing thread, because no scheduler is set
                        // before it. Only after printing does the stream move to the main thread,
                        // where the board advances with no callbacks. It emits 0 once.
                        print(v);
                        return 0;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(v->{
                        board.nextPage(null,null);
                        return v;
                    });
        }else{
            // first lets only one page at a time go through render-and-advance; it is released
            // from nextPage's callbacks. wait caps pages acquired but not yet printed at ten; it
            // is released after print. count starts at -1 so that the first row built becomes row
            // 0.
            final Semaphore first = new Semaphore(1);
            final Semaphore wait = new Semaphore(10);
            final AtomicInteger count = new AtomicInteger(-1);
            // Emits one item per label instance, printCount times the column count. Because the
            // total is a multiple of the column count, every later buffer is full.
            return Observable.range(1, setting.getPrintCount()*setting.getMultiColumnSize())
                    .map(v->{
                        // Blocks the emitting thread until the previous page's nextPage has
                        // finished and a print slot is free. This keeps the board from advancing
                        // while a page is still being read.
                        first.acquire();
                        wait.acquire();
                        return v;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(v->{ // 主线程取bitmap
                        // Runs only for the first item, and only when some labels are static. The
                        // static part is rendered once, tiled, mirrored and added to cmd as a
                        // download of LOGO_0.BMP, which every row loads later.
                        if(v==1&&count.get()==-1&&dynamicLabel.size()!=board.getLabelViews().size()){
                            Bitmap bm = BitmapUtil.rotateBitmap(board.getBoardBitmapForPrint((int)labelWidth,(int)labelHeight,true),setting.getPrintDirection());
                            Bitmap columnsBitmap ;
                            if(setting.getMultiColumnSize()>1){
                                Bitmap[] bmL = new Bitmap[setting.getMultiColumnSize()];
                                Arrays.fill(bmL,bm);
                                columnsBitmap = BitmapUtil.mergeBitmap(labelMultiColumnSpace,bmL);
                            }else{
                                columnsBitmap = bm;
                            }
                            bm = BitmapUtil.mirrorBitmap(columnsBitmap);
                            cmd.addDownloadBMP(bm,"LOGO_0.BMP",bm.getWidth());
                        }
                        // Each dynamic label is drawn on its own at screenZoom and centred on its
                        // scaled view bounds, because rotating it can change the bitmap size. For
                        // example, a view at x=100, 200 px wide, at zoom 0.5 spans 50 to 150; an
                        // 80-wide bitmap then lands at 50 + (100-80)/2 = 60.
                        List<PBitmap> ll = new ArrayList<>();
                        for (LabelView label : dynamicLabel) {
                            Bitmap labelBitmap = getBitmapOfLabelView(label,screenZoom);
                            float x = label.getX()*screenZoom+((label.getWidth()*screenZoom-labelBitmap.getWidth())/2);
                            float y = label.getY()*screenZoom+((label.getHeight()*screenZoom-labelBitmap.getHeight())/2);
                            ll.add(new PBitmap((int) x,(int)y,labelBitmap,label instanceof  LabelImageView));
                        }
                        return ll;
                    })

                    .flatMap(v -> (ObservableSource<List<PBitmap>>) observer -> board.nextPage(()->{
                        observer.onNext(v);
                        observer.onComplete();
                        first.release();
                        return null;
                    }, t -> {
                        observer.onError(t);
                        first.release();
                        return null;
                    }))
                    .observeOn(Schedulers.io())
                    .map(v -> {
                        // Maps positions within one label into the rotated frame. At 90 degrees,
                        // x' = H - y - h and y' = x, so with H=240, y=20 and h=40, x' is 180. At
                        // 180 degrees both axes are mirrored. At 270 degrees, x' = y and y' = W -
                        // x - w. Other nonzero directions keep the coordinates but still rotate
                        // the bitmap.
                        if (setting.getPrintDirection() != 0) {
                            for (PBitmap b : v) {
                                switch (setting.getPrintDirection()){
                                    case 90:{
                                        int x = b.x;
                                        b.x = (int)labelHeight - b.y - b.bitmap.getHeight();
                                        b.y= x;
                                    }
                                    break;
                                    case 180:
                                    {
                                        b.x=  (int) labelWidth - b.x - b.bitmap.getWidth();
                                        b.y= (int)labelHeight - b.y - b.bitmap.getHeight();
                                    }

                                    break;
                                    case 270:{
                                        int x = b.x;
                                        b.x= b.y;
                                        b.y=(int) labelWidth - x - b.bitmap.getWidth();
                                    }
                                    break;
                                }
                                b.bitmap = BitmapUtil.rotateBitmap(b.bitmap, setting.getPrintDirection());
                            }
                        }
                        return v;
                    })
                    .buffer(setting.getMultiColumnSize())
                    .map(v->{
                        TscCommand command = new TscCommand();
                        // SIZE is given in units, with width and height of a label swapped for 90
                        // and 270. The row width is label*n + divider*(n-1).
                        if(setting.getPrintDirection()==90||setting.getPrintDirection()==270) {
                            command.addSize(board.getLabelBoard().getHeight()*setting.getMultiColumnSize()+setting.getMultiColumnDividerSpace()*(setting.getMultiColumnSize()-1), board.getLabelBoard().getWidth());
                        }else {
                            command.addSize(board.getLabelBoard().getWidth()*setting.getMultiColumnSize()+setting.getMultiColumnDividerSpace()*(setting.getMultiColumnSize()-1), board.getLabelBoard().getHeight());
                        }
                        command.addCls();
                        if(setting.getDpi()==200){
                            command.addReference(setting.getLevelReference()*8,setting.getVerticalReference()*8);
                        }else {
                            command.addReference(setting.getLevelReference()*12,setting.getVerticalReference()*12);
                        }
                        // count rises once per row. Only row 0 carries the shared header and the
                        // BMP download, so they are sent exactly once.
                        if(count.addAndGet(1)==0){
                            command.addCommand(cmd.getCommand());
                        }

                        // The static background is loaded at the origin first, so that the dynamic
                        // bitmaps drawn in OR mode lay over it.
                        if(dynamicLabel.size()!=board.getLabelViews().size()) {
                            command.addLoadBmpFile(0, 0, "LOGO_0.BMP");
                        }
                        // Rows number printCount, so the row whose count equals printCount-1 is
                        // the last one, and it deletes the downloaded file after use.
                        if(count.get()==setting.getPrintCount()-1){
                            command.addDeleteFile("LOGO_0.BMP");
                        }
                        // Column i is shifted by i times (label width, or label height for 90/270,
                        // plus divider dots). The bitmaps are recycled right after being added, so
                        // they must not be used again.
                        for(int i = 0;i<v.size();i++){
                            List<PBitmap> pbms = v.get(i);
                            for(PBitmap pbm: pbms){
                                //math.max(填补为负数时可能的情况)
                                command.addBitmap(Math.max(pbm.x+(i*((int)(setting.getPrintDirection()==90||setting.getPrintDirection()==270?labelHeight:labelWidth)+labelMultiColumnSpace)),0), Math.max(pbm.y,0),pbm.bitmap,pbm.bitmap.getWidth(),
                                        TscCommand.BITMAP_MODE.OR,false);
                                pbm.bitmap.recycle();
                            }
                        }
                        // Tear mode 2 cuts after every row. Mode 3 turns the cutter on only for
                        // the last row and off for all the rows before it.
                        if(setting.getTearMode()==2){
                            command.addCommand("SET CUTTER BATCH\r\n");
                        }else if(setting.getTearMode()==3){
                            if(count.get()==setting.getPrintCount()-1){
                                command.addCommand("SET CUTTER BATCH\r\n");
                            }else{
                                command.addCommand("SET CUTTER OFF\r\n");
                            }
                        }
                        // Each row has its own content, so each is printed once.
                        command.addPrint(1);
                        return command.getCommand();
                    })
                    .observeOn(Schedulers.io())
                    .map(v->{
                        // Printing frees a slot in wait. The value emitted is the 0-based index of
                        // the row just sent.
                        print(v);
                        wait.release();
                        return count.get();
                    });
        }
    }

    /**
     * ESC encoder with the same two-way structure as the TSPL one, but it sends raster images with
     * no header settings. A label counts as dynamic only if its increment is nonzero or it is
     * bound to Excel data. The check walks getLabelViews rather than the container's children.
     */
    private static Observable<Integer> getPrintCodeESC(LabelBoardView board, SettingParam setting) {
        boolean hasDynamic=false;
        for (LabelView label : board.getLabelViews()) {
            if ((label instanceof LabelDateView)) {
                if (((LabelDate) label.getLabel()).isAutoUpdate()) {
                    hasDynamic = true;
                    break;
                }
            } else if ((label instanceof LabelTextView)) {
                LabelText t = (LabelText) label.getLabel();
                if ((t.isIncrease()&&t.getIncrease()!=0)||t.isBindExcel()) {
                    hasDynamic = true;
                    break;
                }
            } else if ((label instanceof LabelBarcodeView)) {
                LabelBarcode t =(LabelBarcode) label.getLabel();
                if ((t.isIncrease()&&t.getIncrement()!=0) ||t.isBindExcel()) {
                    hasDynamic = true;
                    break;
                }
            } else if ((label instanceof LabelQRCodeView)) {
                LabelQRCode t =(LabelQRCode) label.getLabel();
                if ((t.isIncrease()&&t.getIncrement()!=0)||t.isBindExcel()) {
                    hasDynamic = true;
                    break;
                }
            }
        }
        float labelWidth;
        float labelHeight;
        int labelMultiColumnSpace;
        // Uses the same dot scaling as the TSPL path: 8 dots per unit at dpi 200, otherwise 12.
        if(setting.getDpi()==200){
            labelWidth = board.getLabelBoard().getWidth()*8;
            labelHeight = board.getLabelBoard().getHeight()*8;
            labelMultiColumnSpace = setting.getMultiColumnDividerSpace()*8;
        }else{
            labelWidth = board.getLabelBoard().getWidth()*12;
            labelHeight = board.getLabelBoard().getHeight()*12;
            labelMultiColumnSpace = setting.getMultiColumnDividerSpace()*12;
        }
        // ESC has no repeat count, so even with a static board the same page bytes are sent once
        // per copy, and the board is advanced after each one.
        if (!hasDynamic) {
            return Observable.just(board.getBoardBitmapForPrint((int)labelWidth,(int)labelHeight,false))
                    .map(v->{
                        return BitmapUtil.rotateBitmap(v,setting.getPrintDirection());
                    }).map(v->{
                        Bitmap columnsBitmap;
                        // Tiles the columns exactly as the TSPL single-image path does, on a white
                        // RGB_565 canvas.
                        if(setting.getMultiColumnSize()==1){
                            columnsBitmap = v;
                        }else{
                            columnsBitmap = Bitmap.createBitmap(v.getWidth() * setting.getMultiColumnSize() + labelMultiColumnSpace * (setting.getMultiColumnSize() - 1),
                                    v.getHeight(), Bitmap.Config.RGB_565);
                            Canvas c = new Canvas(columnsBitmap);
                            c.drawColor(Color.WHITE);
                            for (int i = 0; i < setting.getMultiColumnSize(); i++) {
                                c.drawBitmap(v, (v.getWidth() + labelMultiColumnSpace) * i, 0, null);
                            }
                        }
                        return columnsBitmap;
                    })
                    .map(v->{
                        // Each page resets the printer, centres the output and sends the bitmap as
                        // a raster image of its full width.
                        EscCommand cmd = new EscCommand();
                        cmd.addInitializePrinter();
                        cmd.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                        if(setting.getPaperType()==3){
                            cmd.addCommand(new byte[]{});
                        }
                        cmd.addBitmap(v, v.getWidth(), false);
                        return cmd.getCommand();
                    })
                    .flatMap(v-> new ObservableSource<Pair<Integer,byte[]>>() {
                        @Override
                        public void subscribe(Observer<? super Pair<Integer, byte[]>> observer) {
                            for(int i = 0;i<setting.getPrintCount();i++){
                                byte[] append = null;
                                switch (setting.getTearMode()){
                                    case 2:{
                                        if(setting.getPaperType()==3){
                                            append = new byte[]{};
                                        }else{
                                            append = new byte[]{};
                                        }
                                    }
                                    break;
                                    case 3:{
                                        if(i== setting.getPrintCount()-1){
                                            if(setting.getPaperType()==3){
                                                append = new byte[]{};
                                            }else{
                                                append = new byte[]{};
                                            }
                                        }
                                    }
                                    break;
                                }
                                if(append==null||append.length==0){
                                    observer.onNext(new Pair<>(i,v));
                                }else{
                                    byte[] allData = new byte[v.length+append.length];
                                    System.arraycopy(v,0,allData,0,v.length);
                                    System.arraycopy(append,0,allData,v.length,append.length);
                                    observer.onNext(new Pair<>(i,allData));
                                }
                            }
                            observer.onComplete();
                        }
                    })
                    .observeOn(Schedulers.io())
                    .map(v->{
                        // Prints on an IO thread and emits the copy index. The board then advances
                        // on the main thread, once for every copy sent.
                        print(v.second);
                        return v.first;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(v->{
                        board.nextPage(null,null);
                        return v;
                    });
        }else {
            // Same pacing as the dynamic TSPL path: first serialises render and nextPage, wait
            // caps unprinted pages at ten, and count starts at -1.
            final Semaphore first = new Semaphore(1);
            final Semaphore wait = new Semaphore(10);
            final AtomicInteger count = new AtomicInteger(-1);
            return Observable.range(1, setting.getPrintCount()*setting.getMultiColumnSize())
                    .map(v -> {
                        first.acquire();
                        wait.acquire();
                        return v;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(v->{ // 主线程取bitmap
                        // Unlike TSPL, every copy renders the whole board, with no separate static
                        // background.
                        return board.getBoardBitmapForPrint((int)labelWidth,(int)labelHeight,true);
                    })
                    .flatMap(v -> (ObservableSource<Bitmap>) observer -> {
                        board.nextPage(()->{
                            observer.onNext(v);
                            observer.onComplete();
                            first.release();
                            return null;
                        }, t -> {
                            observer.onError(t);
                            first.release();
                            return null;
                        });
                    })
                    .observeOn(Schedulers.io())
                    .buffer(setting.getMultiColumnSize())
                    .map(v->{
                        Bitmap[] bitmaps = new Bitmap[v.size()];
                        for(int i = 0;i<v.size();i++){
                            bitmaps[i] = v.get(i);
                        }
                        return BitmapUtil.mergeBitmap(labelMultiColumnSpace,bitmaps);
                    })
                    .map(v->{
                        // count is the 0-based row index. It decides which row is the last one in
                        // tear mode 3, and it is the value emitted after printing.
                        count.addAndGet(1);
                        EscCommand cmd = new EscCommand();
                        cmd.addInitializePrinter();
                        cmd.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                        if(setting.getPaperType()==3){
                            cmd.addCommand(new byte[]{});
                        }
                        cmd.addBitmap(v, v.getWidth(), false);
                        // With paper type 3, tear mode 2 cuts after every row; mode 3 cuts only on
                        // the row whose count is printCount-1.
                        switch (setting.getTearMode()) {
                            case 2: {
                                if(setting.getPaperType()==3){
                                    cmd.addCutPaper();
                                }else{
                                    cmd.addCommand(new byte[]{});
                                }
                            }
                            break;
                            case 3: {
                                if(count.get()==setting.getPrintCount()-1){
                                    if(setting.getPaperType()==3){
                                        cmd.addCutPaper();
                                    }else{
                                        cmd.addCommand(new byte[]{});
                                    }
                                }
                            }
                            break;
                        }
                        // A sound command is added to each row when the setting enables it.
                        if(setting.isSound()){
                            cmd.addSound((byte)0x32,(byte)0x0a);
                        }
                        return cmd.getCommand();
                    })
                    .observeOn(Schedulers.io())
                    .map(v->{
                        print(v);
                        wait.release();
                        return count.get();
                    });
        }
    }


    /**
     * Emits a single 0 without rendering, advancing the board or printing.
     */
    private static Observable<Integer> getPrintCodeCPCL(LabelBoardView board, SettingParam setting) {
        return Observable.just(0);
    }


    /**
     * Emits a single 0 without rendering, advancing the board or printing.
     */
    private static Observable<Integer> getPrintCodeZPL(LabelBoardView board, SettingParam setting) {
        return Observable.just(0);
    }

    /**
     * Returns without sending anything when no printer is connected or the data is null or empty.
     * Otherwise it sends the bytes only to the first key the connected-printer map's key set
     * yields. An IOException from print reaches the Rx stream as an error.
     */
    private static void print(byte[] v) throws IOException {
        if (Printer.getConnectedPrinters().isEmpty()) {
            return;
        }
        if(v==null||v.length<=0){
            return;
        }
        Set<String> macAddress = Printer.getConnectedPrinters().keySet();
        Iterator<String> it = macAddress.iterator();
        if(it.hasNext()) {
            Printer.getPrinter(it.next()).print(v);
        }
    }


    /**
     * Draws the view at its own pixel size into an ARGB bitmap, scales it by screenZoom and
     * rotates it by the view's rotation. It then flattens the result onto white RGB_565, so
     * transparent areas print as white and do not blank the background in OR mode.
     */
    private static Bitmap getBitmapOfLabelView(LabelView<?> l,float screenZoom){
        Bitmap bitmap = Bitmap.createBitmap(l.getWidth(),l.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas =new Canvas(bitmap);
        l.draw(canvas);
        Bitmap finalBmp = BitmapUtil.resizeBitmap(bitmap,(int) (bitmap.getWidth()*screenZoom),(int) (bitmap.getHeight()*screenZoom));
        finalBmp = BitmapUtil.rotateBitmap(finalBmp,(int)l.getRotation());
        Bitmap bmp = Bitmap.createBitmap(finalBmp.getWidth(), finalBmp.getHeight(), Bitmap.Config.RGB_565);
        bmp.eraseColor(Color.WHITE);
        Canvas cv = new Canvas(bmp);
        cv.drawBitmap(finalBmp,0,0,null);
        return bmp;
    }
}
