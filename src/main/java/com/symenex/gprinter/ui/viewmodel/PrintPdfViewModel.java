/*
 * Loads a PDF for preview and prints chosen pages to a connected label printer. loadPdf renders
 * each page on an io thread with PdfRenderer at the printer's resolution, saves it as a PNG in the
 * directory set up by onCreate, and appends its path to items on the main thread. clickPrint
 * checks that rendering is done and a printer is connected, then shows the settings dialog. Its
 * confirm callback parses the page range, picks the matching paths, and chains helpers that repeat
 * them per copy, decode and enhance them, cut them into strips and send each strip. onDestroy
 * deletes the saved files.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.functions.Function5;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import app.config.AppRepository;
import app.util.BitmapUtils;
import app.util.DialogWindowKt;
import app.printing.LoadingDialog;
import app.printing.PrintSettingsDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.symenex.gprinter.R;
import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.ui.activity.ConnectPrinterActivity;
import com.symenex.gprinter.ui.activity.PrintPdfActivity;

import kotlin.ranges.RangesKt;

import com.kongzue.dialogx.dialogs.MessageDialog;

import kotlin.text.StringsKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import kotlin.Triple;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import printer.Printer;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.ThreadPool;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class PrintPdfViewModel extends BaseViewModel {
    private final String TAG = "ZYW";
    /**
     * Holds the label size and print options that the helper classes read. onConfirm writes the
     * chosen label width and height into it before printing starts.
     */
    final SettingParam settingParam;

    /**
     * Fails with CloneNotSupportedException when the repository's SettingParam clone call does.
     * The object returned by clone() is what the print helpers read.
     */
    public PrintPdfViewModel(Application application) throws CloneNotSupportedException {
        super(application);
        settingParam = AppRepository.INSTANCE.getSettingParam().clone();
    }

    /**
     * 图像增强算法：提升图片亮度、对比度和锐度
     */
    Bitmap autoEnhanceBitmap(Bitmap bitmap) {
        // The steps run in a fixed order: brightness is corrected from the sampled average, colors
        // are scaled by 1.35, then the result is blended with a blur. PageBitmapDecoder calls this
        // on every page after scaling it to label width.
        try {

            // 1. 亮度增强 - 首先分析图像亮度，决定增强策略
            int avgBrightness = calculateAverageBrightness(bitmap);
            // Holds the result of BitmapUtils.adjustBrightness, or the input itself for mid-range
            // images. Example: an average of 60 gives a shift of 0.5 × 40 = 20, and an average of
            // 200 gives 0.3 × (−20) = −6. Averages from 100 to 180 inclusive are left alone.
            Bitmap adjustedBitmap;

            // 根据图像平均亮度动态调整增强程度
            if (avgBrightness < 100) {
                // 图像较暗，增强亮度
                adjustedBitmap = BitmapUtils.adjustBrightness(bitmap, 0.5f * (100 - avgBrightness));
            } else if (avgBrightness > 180) {
                // 图像较亮，减少亮度避免过曝
                adjustedBitmap = BitmapUtils.adjustBrightness(bitmap, 0.3f * (180 - avgBrightness));
            } else {
                // 亮度适中，不做调整
                adjustedBitmap = bitmap;
            }

            // 2. 对比度增强 - 适度提升图像对比度
            Bitmap enhancedBitmap = BitmapUtils.scaleColors(adjustedBitmap, 1.35f);

            // 3. 锐度增强 - 增加图像细节清晰度
            enhancedBitmap = BitmapUtils.blendWithBlur(enhancedBitmap, 1.0f, 1, 8);
            KLog.d(TAG, "图像增强完成 - 亮度:" + avgBrightness + ", 已应用精细锐化");
            return enhancedBitmap;
        } catch (Exception e) {
            // Any exception in the three steps returns the input unchanged, even if the brightness
            // step had already succeeded.
            KLog.e(TAG, "图像增强失败: " + e.getMessage());
            return bitmap; // 出错时返回原图
        }
    }

    /**
     * 计算图像的平均亮度（每隔10像素采样）
     */
    private int calculateAverageBrightness(Bitmap bitmap) {
        // Samples every tenth column of every tenth row, starting at 0. A 95 × 41 bitmap gives 10
        // × 5 = 50 samples. Each sample's weighted brightness is truncated to an int from 0 to
        // 255.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A long sum leaves room for very many samples of up to 255 each.
        long totalBrightness = 0;
        int pixelCount = 0;

        // 采样检测以提高性能
        for (int y = 0; y < height; y += 10) {
            for (int x = 0; x < width; x += 10) {
                int pixel = bitmap.getPixel(x, y);
                // 使用感知亮度公式：0.299*R + 0.587*G + 0.114*B
                int brightness = (int) (0.299 * Color.red(pixel) +
                        0.587 * Color.green(pixel) +
                        0.114 * Color.blue(pixel));
                totalBrightness += brightness;
                pixelCount++;
            }
        }

        // The average is floored by integer division, and 128 is returned when no pixel was
        // sampled.
        return pixelCount > 0 ? (int) (totalBrightness / pixelCount) : 128; // 防止除零
    }

    /**
     * Turns the user's 1-based page text into distinct 0-based indices below maxPage, in
     * first-seen order. Blank text, or "all" in any letter case, selects every page. Example with
     * maxPage 5: "3, 1-2, 2" gives [2, 0, 1].
     */
    private List<Integer> parsePageRange(String rangeText, int maxPage) {
        if (StringsKt.trim((CharSequence) rangeText).toString().length() == 0 || StringsKt.equals(StringsKt.trim((CharSequence) rangeText).toString(), "all", true)) {
            return CollectionsKt.toList(RangesKt.until(0, maxPage));
        }

        Set<Integer> pages = new LinkedHashSet<>(); // 用LinkedHashSet保持插入顺序并自动去重
        try {
            List<String> parts = StringsKt.split(StringsKt.trim((CharSequence) rangeText).toString(), new String[]{","}, false, 0);
            for (String part : parts) {
                part = StringsKt.trim((CharSequence) part).toString();
                // A part containing a hyphen is a range. One that splits into anything other than
                // two pieces, such as "1-2-3", is skipped.
                if (StringsKt.contains(part, "-", false)) {
                    // 处理范围：1-5
                    List<String> rangeParts = StringsKt.split(part, new String[]{"-"}, false, 0);
                    if (rangeParts.size() == 2) {
                        int start = Integer.parseInt(StringsKt.trim((CharSequence) rangeParts.get(0)).toString()) - 1;  // 转换为0基索引
                        int end = Integer.parseInt(StringsKt.trim((CharSequence) rangeParts.get(1)).toString()) - 1;
                        // A range is taken whole or not at all. With maxPage 5, "4-9" gives start
                        // 3 and end 8, fails end < maxPage and adds nothing. A reversed "5-3" is
                        // skipped as well.
                        if (start >= 0 && end < maxPage && start <= end) {
                            for (int i = start; i <= end; i++) pages.add(i);
                        }
                    }
                } else {
                    // 处理单个页码：1
                    int page = Integer.parseInt(StringsKt.trim((CharSequence) part).toString()) - 1;  // 转换为0基索引
                    // Single pages outside 1..maxPage are dropped without error.
                    if (page >= 0 && page < maxPage) pages.add(page);
                }
            }
            return CollectionsKt.toList(pages);
        } catch (Exception e) {
            // Any part that is not a number makes parseInt throw, and then the whole input yields
            // an empty list, which onConfirm reports as a format error. This includes an empty
            // part from "1,,2" or a trailing comma, and "-3", whose first piece is empty.
            KLog.e("解析页面范围出错: " + e.getMessage());
            return CollectionsKt.emptyList(); // 返回空列表表示无效输入
        }
    }

    /**
     * Checks run in order. First: rendering still in progress (fewer saved paths than pages).
     * Second: no file loaded (zero pages; the first check passes because 0 < 0 is false). Third:
     * no connected printer, which opens the connection screen instead of printing.
     */
    public final void clickPrint(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (items.size() < totalPageCount) {
            ToastUtils.showShort(R.string.pdf_images_creating);
            return;
        } else if (totalPageCount == 0) {
            ToastUtils.showShort(R.string.please_choose_a_file);
            return;
        } else if (Printer.getConnectedPrinters().isEmpty()) {
            startActivity(ConnectPrinterActivity.class);
            return;
        }

        // This string goes to the progress updaters as a format string, filled with one argument:
        // the 1-based page number.
        String message = view.getContext().getString(R.string.printing_page);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        RangeConfirmListener listener = new RangeConfirmListener(view, message);
        // The dialog gets the current label size and page count, and reports the user's choice
        // through the listener's invoke.
        DialogWindowKt.showFullWidth(new PrintSettingsDialog(context, settingParam.getLabelWidth(), settingParam.getLabelHeight(), totalPageCount, listener));
    }

    /**
     * Set by the render thread once the PDF opens, before any page is emitted. clickPrint compares
     * it with items.size() to tell whether every page has been saved.
     */
    private int totalPageCount;

    /**
     * Set in onCreate and may be null. With a null parent, new File(parent, name) resolves the
     * name on its own.
     */
    private File tmpFileDir;

    /**
     * The load currently running. It is disposed when loadPdf starts another, so the older render
     * stops adding paths.
     */
    private Disposable loadDisposable;
    /**
     * Starts true so that the first page or the first error dismisses the loading dialog only
     * once. loadPdf sets it again at each call.
     */
    private boolean isLoading = true;

    public final ObservableInt getCurrentPage() {
        return currentPage;
    }

    private final ObservableInt currentPage = new ObservableInt(1);

    public final ObservableArrayList getItems() {
        return items;
    }

    /**
     * Absolute PNG paths in page order. They are bound to the list through itemBinding and indexed
     * by page number in onConfirm.
     */
    private final ObservableArrayList items = new ObservableArrayList();

    public final ObservableInt getMaxPage() {
        return maxPage;
    }

    /**
     * Number of pages saved so far: each saved page sets it to its index plus one.
     */
    private final ObservableInt maxPage = new ObservableInt();

    public final ItemBinding getItemBinding() {
        return itemBinding;
    }

    // 列表项绑定的变量 id 为 2
    private final ItemBinding itemBinding = ItemBinding.of(2, R.layout.list_item_pdf_page);

    /**
     * Shows the loading dialog first. It returns early, with the dialog dismissed, when the uri is
     * null or the resolver gives no descriptor.
     */
    public final void loadPdf(PrintPdfActivity activity, Uri uri) {
        isLoading = true;
        showDialog(activity.getString(R.string.pdf_loading));
        if (uri == null) {
            dismissDialog();
            isLoading = false;
            return;
        }
        ParcelFileDescriptor fileDescriptor;
        try {
            fileDescriptor = getApplication().getContentResolver().openFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
            // 不声明受检异常，原样抛给调用方
            throw sneakyThrow(e);
        }
        if (fileDescriptor != null) {
            // Stops a previous load before clearing items, so its remaining pages cannot be
            // appended to the new list.
            if (loadDisposable != null) {
                loadDisposable.dispose();
            }
            items.clear();
            // Files of this load are named prefix_index.png, which keeps them apart from earlier
            // loads in the same directory.
            String namePrefix = String.valueOf(SystemClock.elapsedRealtime());
            // Rendering and saving run on an io thread through subscribeOn, and list updates run
            // on the main thread through observeOn. The empty error callback at the end keeps
            // failures away from RxJava's global error handler.
            Disposable disposable = Observable.just(fileDescriptor)
                    .flatMap(it -> Observable.create(emitter -> {
                        PdfRenderer pdfRenderer;
                        // Once constructed, the renderer owns the descriptor and closes it in
                        // close(). Only when construction fails must the descriptor be closed
                        // here, before the error propagates.
                        try {
                            pdfRenderer = new PdfRenderer(it);
                        } catch (Exception e) {
                            it.close();
                            throw e;
                        }
                        totalPageCount = pdfRenderer.getPageCount();

                        try {
                            for (int i = 0; i < totalPageCount; i++) {
                                PdfRenderer.Page page = pdfRenderer.openPage(i);

                                // 根据不同打印机DPI计算最佳渲染尺寸

                                int targetDpi = settingParam.getDpi() == 200 ? 200 : 300;  // 根据打印机DPI保持一致

                                // Page sizes are in points, 72 per inch. At 300 dpi a width of 595
                                // points gives (int)(595 × 300 / 72) = 2479 pixels; at 200 dpi it
                                // gives 1652.
                                float scaleFactor = targetDpi / 72f;
                                int renderWidth = (int) (page.getWidth() * scaleFactor);
                                int renderHeight = (int) (page.getHeight() * scaleFactor);

                                // 针对不同DPI优化位图尺寸
                                int bottomMargin = (targetDpi == 200) ? 16 : 24;  // 边距随DPI调整
                                int finalHeight = renderHeight + bottomMargin;  // 添加底部安全边距

                                KLog.d(TAG, "高分辨率渲染: " + renderWidth + "x" + finalHeight + " (含底部边距" + bottomMargin + "px), DPI:" + targetDpi);

                                // 创建高质量位图
                                Bitmap bitmap = Bitmap.createBitmap(renderWidth, finalHeight, Bitmap.Config.ARGB_8888);
                                bitmap.eraseColor(Color.WHITE);  // 填充白色背景
                                // Only the top renderHeight rows are rendered, so the bottom
                                // margin rows keep the white fill from eraseColor.
                                page.render(bitmap, new Rect(0, 0, renderWidth, renderHeight), null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                                // PdfRenderer allows one open page at a time, so each page is
                                // closed before the next openPage.
                                page.close();

                                // 生成保存文件路径
                                File fileDir = new File(tmpFileDir, namePrefix + "_" + i + ".png");
                                // Pages are emitted in index order with their target file.
                                // BitmapFileSaver saves the bitmap downstream, on the same io
                                // thread.
                                emitter.onNext(new Triple(i, fileDir, bitmap));
                            }
                        } finally {
                            // Closes the renderer, and the descriptor with it, even when a page
                            // fails to render.
                            pdfRenderer.close();
                        }
                        emitter.onComplete();
                    }))
                    .doOnError(error -> {
                        // Dismisses the loading dialog only if no page has arrived yet; the error
                        // dialog then asks for another file. This handler sits before
                        // BitmapFileSaver, so it sees failures from opening and rendering but not
                        // from saving.
                        if (isLoading) {
                            dismissDialog();
                            isLoading = false;
                        }
                        KLog.e(TAG, error);
                        MessageDialog.build().setTitle(R.string.printer_cannot_use).setMessage(R.string.please_choose_a_file).setCancelButton(android.R.string.cancel).show();
                    })
                    .map(BitmapFileSaver.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(it -> {
                        Triple page = (Triple) it;
                        // The first saved page ends the loading dialog, and later pages appear in
                        // the list while rendering continues.
                        if (isLoading) {
                            dismissDialog();
                            isLoading = false;
                        }
                        // Paths arrive in page order, so a path's position in items equals its
                        // page index.
                        items.add(((File) page.getSecond()).getAbsolutePath());
                        ThreadPool.onMainLooper(() -> {
                            maxPage.set(((Number) page.getFirst()).intValue() + 1);
                        });
                    })
                    .subscribe(it -> { }, error -> { });
            loadDisposable = disposable;
            // Registered through BaseViewModel's addSubscribe, and also kept in loadDisposable for
            // the next loadPdf call.
            addSubscribe(disposable);
        } else {
            dismissDialog();
            isLoading = false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getExternalFilesDir returns null when shared storage is unavailable. The directory is
        // created if it is missing.
        tmpFileDir = getApplication().getExternalFilesDir("pdfPreviewTmp");
        if (tmpFileDir != null && !tmpFileDir.exists()) tmpFileDir.mkdirs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tmpFileDir != null) {
            // Deletes only the files directly inside the directory. listFiles returns null if the
            // path is not a directory or cannot be read.
            File[] files = tmpFileDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file != null) file.delete();
                }
            }
        }
    }

    /**
     * Callback passed to PrintSettingsDialog. The dialog calls invoke with the range text, label
     * width, label height, offset and copies, and onConfirm turns them into a print job.
     */
    private final class RangeConfirmListener extends Lambda implements Function5 {
        private final View view;
        private final String progressFormat;

        RangeConfirmListener(View view, String progressFormat) {
            // Declares the arity of five that Kotlin's Lambda base class expects.
            super(5);
            this.view = view;
            this.progressFormat = progressFormat;
        }

        /**
         * Runs when the print stream completes; on errors, ErrorDialogDismisser closes the dialog
         * instead.
         */
        private void dismissLoading(LoadingDialog dialog) {
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            dialog.dismiss();
        }


        /**
         * @param pageRange   页码范围
         * @param labelWidth  标签宽度
         * @param labelHeight 标签高度
         * @param offset      偏移
         * @param copies      份数
         */
        public void onConfirm(String pageRange, int labelWidth, int labelHeight, int offset, int copies) {
            Intrinsics.checkNotNullParameter(pageRange, "pageRange");

            // An unparseable or fully out-of-range selection stops here, before the loading dialog
            // is shown.
            List<Integer> pageIndices = PrintPdfViewModel.this.parsePageRange(pageRange, totalPageCount);
            if (pageIndices.isEmpty()) {
                ToastUtils.showShort("打印范围格式错误");
                return;
            }
            LoadingDialog dialog = new LoadingDialog(view.getContext(), false, null);
            dialog.show();
            // The label size is written to the repository's setting object and to settingParam.
            // PageBitmapDecoder reads the label width from settingParam during this job.
            AppRepository.INSTANCE.getSettingParam().setLabelWidth(labelWidth);
            AppRepository.INSTANCE.getSettingParam().setLabelHeight(labelHeight);
            settingParam.setLabelWidth(labelWidth);
            settingParam.setLabelHeight(labelHeight);

            Iterable<Integer> pageIterable = pageIndices;
            PrintPdfViewModel viewModel = PrintPdfViewModel.this;
            List<String> filesList = new ArrayList<>();
            Iterator<Integer> iterator = pageIterable.iterator();

            while (iterator.hasNext()) {
                int pageIndex = iterator.next();
                // Indices past the saved paths are skipped, so filesList can be shorter than
                // pageIndices.
                String path = pageIndex < viewModel.getItems().size() ? (String) viewModel.getItems().get(pageIndex) : null;
                if (path != null) {
                    filesList.add(path);
                }
            }

            // Shared with FirstPageCounter and PrinterSender, which both increment it.
            // PrinterSender compares it with items.size() for tear mode 3.
            Ref.IntRef printedCount = new Ref.IntRef();
            Ref.IntRef displayedPage = new Ref.IntRef();
            Integer firstPage = (Integer) CollectionsKt.firstOrNull(pageIndices);
            // The progress text shows this index plus one, so a selection that starts at page 3
            // shows 3.
            displayedPage.element = firstPage != null ? firstPage.intValue() : 0;

            // For 2 copies and paths [a, b] the stream is a, b, a, b. Each path is decoded, scaled
            // and enhanced, then cut into strips, and every strip is sent, all on an io thread;
            // dialog updates run on the main thread. Zero copies completes at once and dismisses
            // the dialog, and a negative count makes Flowable.range throw.
            Disposable subscribe = Flowable
                    .range(0, copies)
                    .flatMap(new PrintPageFlatMapper(filesList, printedCount))
                    .map(new PageBitmapDecoder(PrintPdfViewModel.this))
                    .flatMap(new BitmapStripSplitter(PrintPdfViewModel.this, labelHeight))
                    .map(new PrinterSender(PrintPdfViewModel.this, labelWidth, labelHeight, offset, printedCount))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new SubscribeProgressUpdater(dialog, progressFormat, displayedPage))
                    .doOnNext(new NextProgressUpdater(dialog, progressFormat, displayedPage))
                    .doOnError(new ErrorDialogDismisser(dialog))
                    .doOnComplete(() -> {
                        dismissLoading(dialog);
                    })
                    .subscribe(it -> { }, error -> KLog.e(TAG, error));
            Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
            PrintPdfViewModel.this.addSubscribe(subscribe);
        }

        @Override
        public Object invoke(Object range, Object width, Object height, Object offsetValue, Object copyCount) {
            // Unboxes the dialog's arguments in the same order as onConfirm's parameters, and
            // returns Unit as Kotlin callers expect.
            onConfirm((String) range, ((Number) width).intValue(), ((Number) height).intValue(), ((Number) offsetValue).intValue(), ((Number) copyCount).intValue());

            return Unit.INSTANCE;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so a checked exception is thrown without being
     * declared. The RuntimeException return type lets callers write throw sneakyThrow(e), so the
     * compiler sees that branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
