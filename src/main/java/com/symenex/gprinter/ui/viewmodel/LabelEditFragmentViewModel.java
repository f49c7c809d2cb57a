/*
 * The view model behind a label editing screen: it downloads missing fonts for a label, prints the
 * label panel, and saves the label locally and to the server. Printing picks a path from the
 * instruction setting. print hands the panel to a PrintTask subclass. print2 either streams
 * progress from LabelPrinter, or renders the panel page by page on the main thread, joins pages
 * into multi-column bitmaps and encodes them for the first connected printer. saveLabel hides the
 * editing handles, classifies and clones the board, converts units, captures a compressed preview,
 * uploads, inserts or updates the database row, and records an MD5 hash of the board. labelEntity
 * must be set before saveLabel's stream runs, because the later save steps write into it.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.symenex.gprinter.R;
import com.symenex.gprinter.core.LabelConverter;
import com.symenex.gprinter.core.LabelEventTracker;
import com.symenex.gprinter.entity.Font;
import com.symenex.gprinter.entity.FontDownloadState;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.entity.event.LabelBoardLocalChangedEvent;
import com.symenex.gprinter.entity.http.response.LabelPrivateItemResponse;
import com.symenex.gprinter.ui.widget.DateTextView;
import com.symenex.gprinter.ui.widget.LabelBarcodeView;
import com.symenex.gprinter.ui.widget.LabelElementView;
import com.symenex.gprinter.ui.widget.LabelItemView;
import com.symenex.gprinter.ui.widget.LabelPanel;
import com.symenex.gprinter.ui.widget.QrCodeLabelView;

import printer.command.ZplCommand;

import compress.ImageCompressor;

import app.printing.LoadingDialog;

import digest.Md5Helper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import json.LabelBoardCloner;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import com.kongzue.dialogx.dialogs.WaitDialog;

import org.reactivestreams.Subscription;

import app.viewmodel.CutMode;
import app.viewmodel.PaperType;
import app.viewmodel.PrinterDpi;
import app.viewmodel.PrinterLanguage;
import app.viewmodel.ThermalMode;

import printer.PrintSettings;
import printer.Printer;

import app.print.BitmapLabelTask;
import app.print.BitmapPrintJob;
import app.print.LabelPrinter;
import app.print.PagePrintJob;
import app.print.PrintTask;
import app.print.TearLabelTask;

import app.config.AppRepository;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.bus.RxBus;
import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ThreadPool;
import xyz.mxlei.mvvmx.utils.ToastUtils;

import printer.zpl.PaperDirection;

public final class LabelEditFragmentViewModel extends BaseViewModel {
    /**
     * The database row that saveLabel fills; an id of 0 makes the save insert a new row, and any
     * other id makes it update the existing one.
     */
    public LabelBoardEntity labelEntity;
    private final String TAG = "QXB";
    /**
     * MD5 of the serialized panel label, taken after the last save reached its final step; the
     * constructor starts it empty.
     */
    private String labelHash;

    public LabelEditFragmentViewModel(Application app) {
        super(app);
        this.labelHash = "";
    }

    /**
     * Feeds one download Observable per missing font into the emitter, then completes it. Each
     * text's font id is matched against the repository font set, and the first font with an equal
     * id is taken. Fonts already on the device and unknown ids are dropped, and duplicates are
     * removed. For example, three texts using fonts 5, 5 and 7, where 7 already exists, give a
     * single download for font 5.
     */
    private static void emitFontDownloads(LabelBoard label, Observer emitter) {
        Iterable<Font> fonts = AppRepository.INSTANCE.getFontSet();
        List<LabelText> labelTexts = label.getLabelTexts();
        // font used by each text, null when the font is unknown
        List<Font> labelFonts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labelTexts, 10));
        for (LabelText text : labelTexts) {
            Font match = null;
            for (Font font : fonts) {
                if (font.getId() == text.getFontId()) {
                    match = font;
                    break;
                }
            }
            labelFonts.add(match);
        }
        List<Font> missingFonts = new ArrayList<>();
        for (Font font : labelFonts) {
            // A null entry means no font in the set had the text's id, so nothing can be
            // downloaded for it.
            if (font != null && !font.isExist()) {
                missingFonts.add(font);
            }
        }
        // distinct compares Font objects, so a font shared by several texts is downloaded once,
        // provided equal fonts compare equal.
        for (final Font font : CollectionsKt.distinct(missingFonts)) {
            // Each raw progress number is wrapped with its font, so the merged stream can tell
            // which download a state belongs to.
            Observable<FontDownloadState> observable = AppRepository.INSTANCE.downloadFont(font).map(new Function<Number, FontDownloadState>() {
                @Override
                public FontDownloadState apply(Number progress) {
                    FontDownloadState state = new FontDownloadState();
                    state.setFont(font);
                    state.setProgress(progress.intValue());
                    return state;
                }
            });
            emitter.onNext(observable);
        }
        // Completing the outer source lets merge complete once every inner download has completed;
        // with no missing fonts, it completes at once without emitting.
        emitter.onComplete();
    }

    /**
     * merge subscribes to every emitted download, so the downloads run concurrently and their
     * progress states interleave in the returned stream.
     */
    public final Observable<FontDownloadState> downloadLabelFontTypeface(LabelBoard label) {
        Observable<FontDownloadState> merge = Observable.merge(observer -> {
            // The Observer contract requires onSubscribe before onNext; the emission loop then
            // runs synchronously inside this subscription.
            observer.onSubscribe(Disposable.empty());
            emitFontDownloads(label, observer);
        });
        return merge;
    }

    public final LabelBoardEntity getLabelEntity() {
        return this.labelEntity;
    }

    public final String getLabelHash() {
        return this.labelHash;
    }

    private final void showPrintProgessDialog(int current, int total) {
        String string = getApplication().getString(R.string.printer_printing);
        String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(current), Integer.valueOf(total)}, 2));
    }

    /**
     * Writes the panel's label size into the shared setting object, then builds a task by
     * instruction: 2 gives TearLabelTask, 3 PagePrintJob, 4 BitmapLabelTask, and any other value
     * BitmapPrintJob.
     */
    public final void print(LabelPanel panel) {
        final SettingParam settingParam = AppRepository.INSTANCE.getSettingParam();
        settingParam.setLabelWidth(panel.getLabel().getWidth());
        settingParam.setLabelHeight(panel.getLabel().getHeight());
        int instruction = settingParam.getInstruction();
        PrintTask printTask = instruction != 2 ? instruction != 3 ? instruction != 4 ? new BitmapPrintJob(settingParam, panel) : new BitmapLabelTask(settingParam, panel) : new PagePrintJob(settingParam, panel) : new TearLabelTask(settingParam, panel);
        printTask.createObservable().compose(RxUtils.schedulersTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                // Shows copy 1 of the configured print count as soon as the task is subscribed.
                LabelEditFragmentViewModel.this.showPrintProgessDialog(1, settingParam.getPrintCount());
            }
        }).doOnNext(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                // The task's items are treated as numbers giving the current copy, and each one
                // refreshes the progress text.
                int current = ((Number) value).intValue();
                KLog.i("print current " + current);
                LabelEditFragmentViewModel.this.showPrintProgessDialog(current, settingParam.getPrintCount());
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                th.printStackTrace();
                ToastUtils.showShort(R.string.printer_print_err);
            }
        }).doOnComplete(() -> LabelEditFragmentViewModel.this.dismissDialog()).subscribe(value -> { }, th -> { });
    }

    /**
     * Instruction 1 prints through LabelPrinter with a loading dialog that shows progress. Every
     * other instruction renders bitmaps here and encodes them with PrintSettings built from the
     * same setting object.
     */
    public final void print2(final LabelPanel boardView) {
        AppRepository appRepository = AppRepository.INSTANCE;
        final SettingParam settingParam = appRepository.getSettingParam();
        if (settingParam.getInstruction() == 1) {
            final LoadingDialog loadingDialog = new LoadingDialog(boardView.getContext(), false, null);
            final String string = boardView.getContext().getString(R.string.printer_printing);
            // LabelPrinter's work runs on the io scheduler, and the Observer callbacks run on the
            // main thread, where the dialogs can be touched.
            LabelPrinter.print(boardView, appRepository.getSettingParam()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                private void updateProgress(int index) {
                    // Emitted indices are zero based, so index 0 is shown as copy 1 of the print
                    // count.
                    String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(index + 1), Integer.valueOf(settingParam.getPrintCount())}, 2));
                    loadingDialog.setMessageText(format);
                }

                @Override
                public void onComplete() {
                    WaitDialog.dismiss();
                    loadingDialog.dismiss();
                    ToastUtils.showShort(R.string.printer_print_complete);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    WaitDialog.dismiss();
                    loadingDialog.dismiss();
                    ToastUtils.showShort(R.string.printer_print_err);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    WaitDialog.show("");
                    String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(1), Integer.valueOf(settingParam.getPrintCount())}, 2));
                    loadingDialog.setMessageText(format);
                    loadingDialog.show();
                }

                @Override
                public void onNext(Integer num) {
                    updateProgress(num.intValue());
                }
            });
            // Returning here keeps instruction 1 off the bitmap path below.
            return;
        }
        if (settingParam.getInstruction() == 3) {
            // For instruction 3, a ZPL format block setting the media type goes out first: thermal
            // transfer when the ribbon is on, direct thermal otherwise. It is written to the first
            // connected printer only and skipped when none is connected.
            byte[] bytes = new ZplCommand().startFormat().setMediaType(settingParam.getRibbonOn() ? PaperDirection.THERMAL_TRANSFER : PaperDirection.DIRECT_THERMAL).endFormat().toBytes();
            List<Printer> connectedPrinters = Printer.getConnectedPrinters();
            Printer printer = CollectionsKt.firstOrNull(connectedPrinters);
            if (printer != null) {
                printer.write(bytes);
            }
        }
        // The render size below is computed from these two values, so they must be copied from the
        // panel before rendering.
        settingParam.setLabelWidth(boardView.getLabel().getWidth());
        settingParam.setLabelHeight(boardView.getLabel().getHeight());
        // true when some element changes from copy to copy, so every copy is rendered separately
        final Ref.BooleanRef flag = new Ref.BooleanRef();
        // A date view counts as varying when it auto-updates; text, barcode and QR views count
        // when their content type is 2 or 3; all other children are ignored. The first varying
        // child ends the scan.
        for (LabelItemView next : boardView.getLabelChild()) {
            if (!(next instanceof LabelItemView)) {
                continue;
            }
            if (next instanceof DateTextView) {
                if (!((LabelDate) ((DateTextView) next).getLabelValue()).isAutoUpdate()) {
                    continue;
                }
            } else if (next instanceof LabelElementView) {
                LabelItemView itemView = (LabelElementView) next;
                if (((LabelText) itemView.getLabelValue()).getContentType() != 2 && ((LabelText) itemView.getLabelValue()).getContentType() != 3) {
                    continue;
                }
            } else if (next instanceof LabelBarcodeView) {
                LabelItemView itemView = (LabelBarcodeView) next;
                if (((LabelBarcode) itemView.getLabelValue()).getContentType() != 2 && ((LabelBarcode) itemView.getLabelValue()).getContentType() != 3) {
                    continue;
                }
            } else {
                if (!(next instanceof QrCodeLabelView)) {
                    continue;
                }
                LabelItemView itemView = (QrCodeLabelView) next;
                if (((LabelQRCode) itemView.getLabelValue()).getContentType() != 2 && ((LabelQRCode) itemView.getLabelValue()).getContentType() != 3) {
                    continue;
                }
            }
            flag.element = true;
            break;
        }
        // With no varying element and one column, a single render is enough and the printer
        // repeats it; otherwise every copy is rendered. For example, a print count of 5 with 2
        // columns gives 5 renders.
        final int printCount = (flag.element || settingParam.getMultiColumnSize() > 1) ? settingParam.getPrintCount() : 1;
        // Counts pages rendered so far; the cut decision for the last copy below reads it.
        final Ref.IntRef counter = new Ref.IntRef();
        Flowable.range(1, printCount).map(new Function<Integer, Bitmap>() {
            // Runs on the io thread. It asks the main looper for a render, polls for the result,
            // then asks the panel to move to its next page and waits for that. The page argument
            // is not read.
            public final Bitmap renderSubBitmap(int page) throws InterruptedException {
                final AtomicReference<Bitmap> subBitmap = new AtomicReference<>();
                // Each label unit becomes 8 pixels when dpi is 200 and 12 otherwise, so a width of
                // 50 gives 400 or 600 pixels.
                final int labelWidth = settingParam.getDpi() == 200 ? settingParam.getLabelWidth() * 8 : settingParam.getLabelWidth() * 12;
                final int labelHeight = settingParam.getDpi() == 200 ? settingParam.getLabelHeight() * 8 : settingParam.getLabelHeight() * 12;
                // The panel is a view, so its rendering is posted to the main looper, and this
                // thread polls the AtomicReference for the result.
                ThreadPool.onMainLooper(new Runnable() {
                    @Override
                    public final void run() {
                        subBitmap.set(boardView.renderToBitmap(labelWidth, labelHeight, false));
                    }
                });
                // wait up to 6 seconds for the bitmap rendered on the main thread
                for (int i = 0; subBitmap.get() == null && i < 60; i++) {
                    Thread.sleep(100L);
                }
                final AtomicBoolean pageDone = new AtomicBoolean();
                // Both the success and the error callback set the flag, so a failed page turn
                // still releases the wait below.
                boardView.goToNextPage(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        pageDone.set(true);
                        return Unit.INSTANCE;
                    }
                }, new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable e) {
                        pageDone.set(true);
                        return Unit.INSTANCE;
                    }
                });
                // wait up to 30 seconds for the panel to move to the next page
                for (int i = 0; !pageDone.get() && i < 300; i++) {
                    Thread.sleep(100L);
                }
                // Rendering is sequential, so after this increment the counter equals the number
                // of pages rendered so far.
                counter.element++;
                Bitmap bitmap = subBitmap.get();
                return bitmap;
            }

            @Override
            public Bitmap apply(Integer num) throws InterruptedException {
                return renderSubBitmap(num.intValue());
            }
        }).buffer(settingParam.getMultiColumnSize()).map(new Function<List<Bitmap>, Bitmap>() {
            @Override
            public final Bitmap apply(List<Bitmap> subBitmapList) {
                Bitmap bitmap;
                // A single page is passed on as rendered, with no divider or copy.
                if (subBitmapList.size() == 1) {
                    bitmap = subBitmapList.get(0);
                } else {
                    // Row width is columns times page width plus a divider between each pair; 3
                    // pages of 400 pixels with a divider of 16 give 3 × 400 + 16 × 2 = 1232. The
                    // height is taken from the first page.
                    bitmap = Bitmap.createBitmap(subBitmapList.get(0).getWidth() * subBitmapList.size() + (settingParam.getMultiColumnDividerSpace() * (subBitmapList.size() - 1)), subBitmapList.get(0).getHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    int index = 0;
                    // Opaque white, so the dividers and any unused area print blank.
                    canvas.drawColor(Color.WHITE);
                    for (Bitmap column : subBitmapList) {
                        // Each page is placed at index × (width + divider), so 400-pixel pages
                        // with a 16-pixel divider start at x = 0, 416 and 832.
                        canvas.drawBitmap(column, (float) (column.getWidth() + settingParam.getMultiColumnDividerSpace()) * index, 0.0f, null);
                        index++;
                    }
                }
                return bitmap;
            }
        }).map(new Function<Bitmap, Unit>() {
            @Override
            public final Unit apply(Bitmap subBitmap) throws IOException {
                // Each PrintSettings value is copied from the setting object under the pairing
                // shown here; setter and getter names differ for several of them.
                PrintSettings printSettings = new PrintSettings();
                printSettings.setDpi(settingParam.getDpi() == 300 ? PrinterDpi.DPI_300 : PrinterDpi.DPI_203);
                printSettings.setDarkness(settingParam.getPrintConcentration());
                printSettings.setSpeed(settingParam.getLabelSpace());
                printSettings.setDensity(settingParam.getBlineHeight());
                // Divides pixels back into label units with integer division, so a 1232-pixel row
                // at 200 dpi gives 154, and any remainder is dropped.
                printSettings.setWidth(settingParam.getDpi() == 200 ? subBitmap.getWidth() / 8 : subBitmap.getWidth() / 12);
                printSettings.setHeight(settingParam.getDpi() == 200 ? subBitmap.getHeight() / 8 : subBitmap.getHeight() / 12);
                // Paper type 2 maps to interval paper, 3 to black-line paper, and any other value
                // to continuous paper.
                printSettings.setPaperType(settingParam.getPaperType() != 2 ? settingParam.getPaperType() != 3 ? PaperType.PAPER_TYPE_CONTINUOUS : PaperType.PAPER_TYPE_BLACK_LINE : PaperType.PAPER_TYPE_INTERVAL);
                printSettings.setOffset(settingParam.getPrintDirection());
                printSettings.setGap(settingParam.getPrintSpeed());
                // A single render takes the tear mode as configured. With separate renders, mode 3
                // becomes peel for every row but the last and cut for the last one. In both
                // branches, a tear mode outside 0–3 leaves the mode unset.
                if (!flag.element && settingParam.getMultiColumnSize() <= 1) {
                    int tearMode = settingParam.getTearMode();
                    if (tearMode == 0) {
                        printSettings.setTearMode(CutMode.TEAR);
                    } else if (tearMode == 1) {
                        printSettings.setTearMode(CutMode.PEEL);
                    } else if (tearMode == 2) {
                        printSettings.setTearMode(CutMode.CUT);
                    } else if (tearMode == 3) {
                        printSettings.setTearMode(CutMode.CUT_END);
                    }
                } else {
                    int tearMode = settingParam.getTearMode();
                    if (tearMode == 0) {
                        printSettings.setTearMode(CutMode.TEAR);
                    } else if (tearMode == 1) {
                        printSettings.setTearMode(CutMode.PEEL);
                    } else if (tearMode == 2) {
                        printSettings.setTearMode(CutMode.CUT);
                    } else if (tearMode == 3) {
                        // cut only after the last copy
                        if (counter.element != printCount) {
                            printSettings.setTearMode(CutMode.PEEL);
                        } else {
                            printSettings.setTearMode(CutMode.CUT);
                        }
                    }
                }
                printSettings.setOffsetX(settingParam.getLevelReference());
                printSettings.setOffsetY(settingParam.getVerticalReference());
                printSettings.setCopies(settingParam.getPrintCount());
                printSettings.setPrintMethod(ThermalMode.DIRECT_THERMAL);
                // setSensorEnabled is called again below with false, and the later call is the
                // value the encoder sees.
                printSettings.setSensorEnabled(true);
                printSettings.setAutoCut(settingParam.isSound());
                printSettings.setReverse(false);
                printSettings.setMirror(settingParam.isCompressContent());
                int instruction = settingParam.getInstruction();
                // Instruction 1 maps to TSC, 2 to ESC, 3 to ZPL, 4 to CPCL, and any other value to
                // TSC.
                printSettings.setMediaType(instruction != 1 ? instruction != 2 ? instruction != 3 ? instruction != 4 ? PrinterLanguage.TSC : PrinterLanguage.CPCL : PrinterLanguage.ZPL : PrinterLanguage.ESC : PrinterLanguage.TSC);
                printSettings.setSensorEnabled(false);
                List<Printer> printers = Printer.getConnectedPrinters();
                if (!printers.isEmpty()) {
                    // The copy count is the configured count for a single render and 1 otherwise,
                    // since each separately rendered copy is already its own bitmap. With no
                    // connected printer, this step is skipped and the row still counts as done.
                    byte[] encodeBitmap = CollectionsKt.first(Printer.getConnectedPrinters()).encodeBitmap(subBitmap, !flag.element && settingParam.getMultiColumnSize() <= 1 ? settingParam.getPrintCount() : 1, printSettings);
                    System.out.println((Object) ("send " + encodeBitmap.length + " bytes"));
                }
                return Unit.INSTANCE;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Unit>() {
            @Override
            public void accept(Unit it) throws PackageManager.NameNotFoundException {
                PrinterLanguage printerLanguage;
                // Repeats the instruction-to-language mapping used for the media type above, so
                // both report the same language.
                int instruction = settingParam.getInstruction();
                if (instruction != 1) {
                    if (instruction != 2) {
                        if (instruction != 3) {
                            if (instruction != 4) {
                                printerLanguage = PrinterLanguage.TSC;
                            } else {
                                printerLanguage = PrinterLanguage.CPCL;
                            }
                        } else {
                            printerLanguage = PrinterLanguage.ZPL;
                        }
                    } else {
                        printerLanguage = PrinterLanguage.ESC;
                    }
                } else {
                    printerLanguage = PrinterLanguage.TSC;
                }
                String language = printerLanguage.toString();
                AppRepository repository = AppRepository.INSTANCE;
                LabelEventTracker.reportPrint("", repository.getLastError(), language, repository.getPackageInfo().versionName);
            }
        }).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {
                WaitDialog.show("");
            }
        }).doOnComplete(() -> WaitDialog.dismiss()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                th.printStackTrace();
                WaitDialog.dismiss();
                ToastUtils.showShort(R.string.printer_print_err);
            }
        }).subscribe(value -> { }, th -> { });
    }

    /**
     * The handle hiding and size copying run immediately; the rest is a cold Observable that does
     * nothing until the caller subscribes. It emits TRUE once after the database write.
     */
    public final Observable<Boolean> saveLabel(final LabelPanel panel) {
        panel.requestFocus();
        for (LabelItemView labelItemView : panel.getLabelChild()) {
            // Handles and foregrounds are removed so that captureLabel later takes
            // the preview without editing decorations.
            labelItemView.getDeleteImageView().setVisibility(View.GONE);
            labelItemView.getZoomImageView().setVisibility(View.GONE);
            labelItemView.getMultiSelectImageView().setVisibility(View.GONE);
            labelItemView.getExpandXImageView().setVisibility(View.GONE);
            labelItemView.getExpandYImageView().setVisibility(View.GONE);
            labelItemView.setForeground(null);
            // Only text element views copy their on-screen size into their label value, so the
            // saved text box matches the view's current size.
            if (labelItemView instanceof LabelElementView) {
                labelItemView.getLabelValue().setWidth(labelItemView.getWidth());
                labelItemView.getLabelValue().setHeight(labelItemView.getHeight());
            }
        }
        Observable<Boolean> doOnError = Observable.just(panel.getLabel()).map(new Function<LabelBoard, LabelBoard>() {
            @Override
            public final LabelBoard apply(LabelBoard label) {
                // An empty preview path means no preview was stored, so there is no file to
                // delete.
                if (label.getPreviewUrl().length() > 0) {
                    File file = new File(label.getPreviewUrl());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // a label bound to goods fields has type 1
                LabelText goodsText = null;
                for (LabelText labelText : label.getLabelTexts()) {
                    CharSequence goodsField = labelText.getGoodsField();
                    // Content type 0 with a non-empty goods field marks the element as bound;
                    // texts are checked first, then barcodes, then QR codes, and the first hit
                    // sets type 1.
                    if (labelText.getContentType() == 0 && goodsField != null && goodsField.length() != 0) {
                        goodsText = labelText;
                        break;
                    }
                }
                if (goodsText != null) {
                    label.setType(1);
                    return label;
                }
                LabelText goodsBarcode = null;
                for (LabelBarcode labelBarcode : label.getLabelBarcodes()) {
                    CharSequence goodsField = labelBarcode.getGoodsField();
                    if (labelBarcode.getContentType() == 0 && goodsField != null && goodsField.length() != 0) {
                        goodsBarcode = labelBarcode;
                        break;
                    }
                }
                if (goodsBarcode != null) {
                    label.setType(1);
                    return label;
                }
                LabelText goodsQRCode = null;
                for (LabelQRCode labelQRCode : label.getLabelQRCodes()) {
                    CharSequence goodsField = labelQRCode.getGoodsField();
                    if (labelQRCode.getContentType() == 0 && goodsField != null && goodsField.length() != 0) {
                        goodsQRCode = labelQRCode;
                        break;
                    }
                }
                if (goodsQRCode != null) {
                    label.setType(1);
                    return label;
                }
                // Type 0 is set when no text, barcode or QR code is bound to a goods field.
                label.setType(0);
                return label;
            }
        }).map(new Function<LabelBoard, LabelBoard>() {
            @Override
            public final LabelBoard apply(LabelBoard it) {
                // Unit conversion works on this clone, so the panel's own label keeps its screen
                // units; the on-screen size and unit are copied from the source onto the clone.
                LabelBoard labelBoard = LabelBoardCloner.getInstance().clone(it);
                labelBoard.setWidthOnScreen(it.getWidthOnScreen());
                labelBoard.setHeightOnScreen(it.getHeightOnScreen());
                labelBoard.setUnit(it.getUnit());
                return labelBoard;
            }
        }).flatMap(new Function<LabelBoard, ObservableSource<LabelBoard>>() {
            @Override
            public final ObservableSource<LabelBoard> apply(LabelBoard board) {
                // The stored copy is converted to unit 0 before it is serialized.
                return LabelConverter.INSTANCE.convertToUnit(board, 0);
            }
        }).observeOn(AndroidSchedulers.mainThread()).map(new Function<LabelBoard, LabelBoard>() {
            @Override
            public final LabelBoard apply(LabelBoard it) {
                String str;
                AppRepository appRepository = AppRepository.INSTANCE;
                // The preview file name is the current time in milliseconds.
                File file = new File(appRepository.getFileStorage().getPreviewDir(), System.currentTimeMillis() + ".jpg");
                // When the bitmap cannot be saved, the preview path is not replaced.
                if (appRepository.getFileStorage().saveBitmap(file, panel.captureLabel())) {
                    try {
                        ImageCompressor.Builder builder = ImageCompressor.with(LabelEditFragmentViewModel.this.getApplication());
                        File parentFile = file.getParentFile();
                        // The compressor writes into the preview directory; when its output
                        // exists, the uncompressed file is deleted and the compressed path is
                        // stored.
                        File compress = builder.setTargetDir(parentFile.getAbsolutePath()).compress(file.getAbsolutePath());
                        if (compress.exists()) {
                            file.delete();
                            str = compress.getAbsolutePath();
                        } else {
                            str = file.getAbsolutePath();
                        }
                        it.setPreviewUrl(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String absolutePath = file.getAbsolutePath();
                        it.setPreviewUrl(absolutePath);
                    }
                }
                return it;
            }
        }).observeOn(Schedulers.io()).map(new Function<LabelBoard, LabelBoardEntity>() {
            @Override
            public final LabelBoardEntity apply(LabelBoard it) {
                // The shared entity is overwritten in place: the new label, unsynced, no public
                // id, fresh JSON and the current time.
                LabelEditFragmentViewModel.this.getLabelEntity().setLabel(it);
                LabelEditFragmentViewModel.this.getLabelEntity().setSync(false);
                LabelEditFragmentViewModel.this.getLabelEntity().setRemotePublicId(0L);
                LabelEditFragmentViewModel.this.getLabelEntity().setJson(it.toString());
                LabelEditFragmentViewModel.this.getLabelEntity().setUpdateTime(System.currentTimeMillis());
                return LabelEditFragmentViewModel.this.getLabelEntity();
            }
        }).flatMap(new Function<LabelBoardEntity, ObservableSource<LabelBoardEntity>>() {
            @Override
            public final ObservableSource<LabelBoardEntity> apply(final LabelBoardEntity entity) {
                // A row not yet stored gets its private id cleared, so the upload is treated as a
                // new item.
                if (entity.getId() == 0) {
                    entity.setRemotePrivateId(0L);
                }
                // emits the entity once, updated with the server data when the upload succeeds
                return Observable.create(emitter -> emitter.setDisposable(AppRepository.INSTANCE.uploadLabel(entity, true).map(new Function<LabelPrivateItemResponse, LabelBoardEntity>() {
                    @Override
                    public final LabelBoardEntity apply(LabelPrivateItemResponse it) {
                        if (it.getCode() == 200) {
                            entity.setRemotePublicId(0L);
                            // The server's update time, private id and content replace the local
                            // values.
                            entity.setUpdateTime(it.getData().getUpdateTime().getTime());
                            entity.setRemotePrivateId(it.getData().getId());
                            entity.setJson(it.getData().getContent());
                            entity.setSync(true);
                        }
                        return entity;
                    }
                }).doOnNext(new Consumer<LabelBoardEntity>() {
                    @Override
                    public final void accept(LabelBoardEntity it) {
                        emitter.onNext(it);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        emitter.onNext(entity);
                    }
                }).subscribe(value -> { }, th -> emitter.onComplete(), emitter::onComplete)));
            }
        }).flatMap(new Function<LabelBoardEntity, ObservableSource<LabelBoardEntity>>() {
            @Override
            public final ObservableSource<LabelBoardEntity> apply(final LabelBoardEntity entity) {
                Single single;
                Function function;
                if (entity.getId() == 0) {
                    // After an insert, the last stored board is read back to learn the generated
                    // id, which assumes no other insert lands in between.
                    single = AppRepository.INSTANCE.getDatabase().insertLabelBoard(entity).flatMap(new Function<Long, SingleSource<LabelBoardEntity>>() {
                        @Override
                        public final SingleSource<LabelBoardEntity> apply(Long rowId) {
                            return AppRepository.INSTANCE.getDatabase().getLastLabelBoard();
                        }
                    });
                    function = new Function<LabelBoardEntity, LabelBoardEntity>() {
                        @Override
                        public final LabelBoardEntity apply(LabelBoardEntity it) {
                            // Copying the id means the next save of this entity takes the update
                            // branch.
                            entity.setId(it.getId());
                            return entity;
                        }
                    };
                } else {
                    // The update path emits an affected-row count, which is mapped back to the
                    // same entity.
                    single = AppRepository.INSTANCE.getDatabase().updateLabelBoard(entity);
                    function = new Function<Integer, LabelBoardEntity>() {
                        @Override
                        public final LabelBoardEntity apply(Integer it) {
                            return entity;
                        }
                    };
                }
                // Raw types let either branch's Single go through one map call.
                Single map = single.map(function);
                return Observable.fromSingle(map);
            }
        }).map(new Function<LabelBoardEntity, Boolean>() {
            @Override
            public final Boolean apply(LabelBoardEntity it) {
                KLog.d("saveLabel：\n" + it.getJson());
                LabelEditFragmentViewModel labelEditFragmentViewModel = LabelEditFragmentViewModel.this;
                // The hash is of the panel's live label in screen units, not the converted copy
                // that was stored.
                String md5 = Md5Helper.getMD5(LabelBoardCloner.getInstance().serialize(panel.getLabel()));
                labelEditFragmentViewModel.setLabelHash(md5);
                // Posts a LabelBoardLocalChangedEvent on the default RxBus once the row is stored.
                RxBus.getDefault().post(new LabelBoardLocalChangedEvent());
                return Boolean.TRUE;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable it) {
                LabelEditFragmentViewModel labelEditFragmentViewModel = LabelEditFragmentViewModel.this;
                labelEditFragmentViewModel.showDialog(labelEditFragmentViewModel.getApplication().getString(R.string.label_saving));
            }
        }).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean bool) {
                ToastUtils.showShort(R.string.saving_complete);
                LabelEditFragmentViewModel.this.dismissDialog();
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                // The error's message is shown as a toast, and the saving dialog is dismissed on
                // success and failure alike.
                ToastUtils.showShort(it.getMessage(), new Object[0]);
                LabelEditFragmentViewModel.this.dismissDialog();
            }
        });
        return doOnError;
    }

    public final void setLabelEntity(LabelBoardEntity labelEntity) {
        this.labelEntity = labelEntity;
    }

    public final void setLabelHash(String labelHash) {
        this.labelHash = labelHash;
    }
}
