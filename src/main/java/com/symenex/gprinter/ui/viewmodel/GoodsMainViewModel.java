/*
 * Backs the goods screen: it keeps a live count of stored goods, clears all goods together with
 * the generated Excel file, opens that file or a video page, and imports spreadsheet rows into the
 * database. Import runs as one Rx chain. Header cells are mapped to Goods field names, and each
 * later row becomes a Goods filled by reflection. Each item is then updated by barcode or
 * inserted, and once the stream completes generateGoodsExcelFile rewrites the whole table to the
 * Excel file. itemCount is refreshed after every clear or import, and the host must supply the
 * file picker launcher before import clicks do anything.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ObservableLong;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.db.Goods;
import com.symenex.gprinter.ui.activity.ExcelViewActivity;
import com.symenex.gprinter.ui.activity.WebViewActivity;

import kotlin.collections.ArraysKt;
import app.config.AppRepository;
import com.kongzue.dialogx.dialogs.MessageDialog;
import app.util.LabelFieldMapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class GoodsMainViewModel extends BaseViewModel {

    /**
     * Holds -1 until the first findAll result arrives; after that it is the size of the returned
     * list.
     */
    private final ObservableLong itemCount = new ObservableLong(-1);
    /**
     * Set by the host; clickImportProduct reads it and skips the launch while it is null.
     */
    private ActivityResultLauncher<String[]> fileSelectLauncher;

    public ActivityResultLauncher<String[]> getFileSelectLauncher() {
        return fileSelectLauncher;
    }

    public void setFileSelectLauncher(ActivityResultLauncher<String[]> fileSelectLauncher) {
        this.fileSelectLauncher = fileSelectLauncher;
    }

    public ObservableLong getItemCount() {
        return itemCount;
    }

    public GoodsMainViewModel(Application application) {
        super(application);
    }

    /**
     * Log tag for the KLog warning written when clearing finds no Excel file.
     */
    final String TAG = "ZYW";


    @Override
    public void onCreate() {
        super.onCreate();
        // Loads the initial count as soon as the view model is created.
        refreshProductCount();
    }

    /**
     * 刷新数量
     */
    @SuppressLint("CheckResult")
    public void refreshProductCount() {
        // Runs the full query on the io scheduler and stores only the list size; a failure just
        // prints its stack trace and leaves the previous count in place.
        AppRepository.INSTANCE.findAll().subscribeOn(Schedulers.io())
                .subscribe(goods -> itemCount.set(((List) goods).size()), it -> ((Throwable) it).printStackTrace());
    }

    @SuppressLint("CheckResult")
    public void clickClearData(View view) {
        final Context context = view.getContext();
        // Nothing is deleted until the user confirms with the OK button.
        MessageDialog.build()
                .setTitle(R.string.app_prompt_title)
                .setMessage(R.string.goods_clear_data_message)
                .setOkButton(R.string.prompt_clear)
                .setCancelButton(android.R.string.cancel)
                .setOkButtonClickListener((dialog, v) -> {
                    ((Single<Integer>) AppRepository.INSTANCE.getDatabase().deleteAllGoods())
                            .map(labels -> {
                                // The Excel file is removed only after the database delete
                                // succeeds, and the deleted row count passes through unchanged to
                                // the toast.
                                final File file = AppRepository.INSTANCE.getFileStorage().getExcelFile();
                                if (file.exists()) {
                                    file.delete();
                                } else {
                                    KLog.w(TAG, "excel文件不存在");
                                }
                                return labels;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(count -> {
                                ToastUtils.showShort(context.getString(R.string.goods_toast_clear_count, count));
                                // Re-reads the count from the store after a successful clear.
                                refreshProductCount();
                            }, it -> {
                                ToastUtils.showShort(R.string.prompt_clear_error);
                                it.printStackTrace();
                            });
                    return false;
                })
                .show();
    }

    public void clickImportProduct(View v) {
        // Copied to a local so the null check and the launch use the same reference.
        final ActivityResultLauncher<String[]> fileSelectLauncher = this.fileSelectLauncher;
        if (fileSelectLauncher != null) {
            // Starts the picker with these two strings as its accepted types.
            fileSelectLauncher.launch(new String[]{"xls", "xlsx"});
        }
    }

    public void clickOpenLibrary(View view) {
        final Context context = view.getContext();
        // This file is written by generateGoodsExcelFile and removed by clickClearData; when it is
        // absent a dialog is shown instead of the viewer.
        final File file = AppRepository.INSTANCE.getFileStorage().getExcelFile();
        if (file.exists()) {
            ExcelViewActivity.Companion.start(context, file.getAbsolutePath(), context.getString(R.string.goods_library));
        } else {
            // 提示文件不存在
            MessageDialog
                    .build()
                    .setTitle(R.string.prompt_title)
                    .setMessage(R.string.goods_prompt_file_no_exist)
                    .setCancelButton(android.R.string.cancel)
                    .show();
        }
    }

    public void clickOpenVideo(View v) {
        // Opens the web view on the video URL taken from the app configuration.
        WebViewActivity.Companion.start$default(WebViewActivity.Companion, v.getContext(),
                null,
                AppRepository.INSTANCE.getConfig().getVideoUrl(), false, 8, null
        );
    }


    /**
     * 动态获取指定字段的值
     *
     * @param object    对象
     * @param fieldName 字段名称
     * @return 字段的值
     */
    private Object reflectGetFieldValue(Goods object, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        // A null or empty name yields null, so that column gets a null cell value; an unknown name
        // throws NoSuchFieldException, and getDeclaredField does not search superclasses.
        if (fieldName == null || fieldName.length() == 0) {
            return null;
        }
        final Class<?> clazz = object.getClass();
        final Field field = clazz.getDeclaredField(fieldName);
        // Needed to read private fields of Goods.
        field.setAccessible(true);
        return field.get(object);
    }

    private void reflectSetField(Goods object, String filedName, Object value) throws IllegalAccessException, NoSuchFieldException {
        // A null or empty name skips the column, which is how header cells missing from the
        // mapping are ignored during import.
        if (filedName == null || filedName.length() == 0) {
            return;
        }
        final Class<?> clazz = object.getClass();
        final Field field = clazz.getDeclaredField(filedName);
        field.setAccessible(true);
        // The value is the raw cell string; if the field's type cannot take a String, field.set
        // throws and the import's catch turns that into a stream error.
        field.set(object, value);
    }

    /**
     * 导入表格到数据库
     *
     * @param data           表格行数据
     * @param columnFieldMap 字段映射（别名 -> 字段名）
     */
    @SuppressLint("CheckResult")
    public void importGoods(final List<? extends List<String>> data, final Map<String, String> columnFieldMap) {
        // The loading dialog opens first, so every exit below, including the early return, has to
        // dismiss it.
        showDialog(getApplication().getResources().getString(R.string.loading_handing));
        final GoodsMainViewModel model = this;
        // Example: a sheet holding only its header row has size 1 and is dropped here without
        // touching the database.
        if (data.size() <= 1) {
            // 需要2行或者以上才是有效数据
            dismissDialog();
            return;
        }
        // 0. 按顺序获取REF字段列表
        Observable.create(
                        emitter -> {
                            // Column count comes from the mapping, not the header; the header
                            // needs at least this many cells, and data cells beyond it are skipped.
                            final int size = columnFieldMap.values().size();
                            final String[] fields = new String[size];
                            // 清空列表
                            for (int i = 0; i < size; i++) {
                                fields[i] = null;
                            }
                            // 按顺序把列填上
                            for (int i = 0; i < size; i++) {
                                // Example: mapping {Name→name, Code→barcode, Price→price} with
                                // header [Code, Name, Note] gives fields [barcode, name, null], so
                                // the Note column is skipped in every row; a header shorter than 3
                                // cells throws here and ends the stream with an error.
                                fields[i] = columnFieldMap.get(data.get(0).get(i));
                            }
                            final int mSize = data.size();
                            // 按行遍历
                            for (int i = 0; i < mSize; i++) {
                                if (i == 0) {
                                    // 第一行不录入，移除掉
                                    continue;
                                }
                                final List<String> row = data.get(i);
                                try {
                                    // 创建对象
                                    final Goods goods = new Goods();
                                    // Short rows set only the columns they have; the remaining
                                    // fields keep their Goods defaults.
                                    final int rowSize = row.size();
                                    // 根据行长度遍历数据
                                    for (int col = 0; col < rowSize && col < size; col++) {
                                        // 反射给商品对象设置值
                                        model.reflectSetField(goods, fields[col], row.get(col));
                                    }
                                    // 发送数据
                                    emitter.onNext(goods);
                                } catch (Exception e) {
                                    // The first failing row ends the Observable with this error,
                                    // so later rows are not saved and doOnComplete, which rewrites
                                    // the Excel file, does not run.
                                    emitter.onError(e);
                                }
                            }
                            // 结束解析
                            emitter.onComplete();
                        }
                )
                .flatMapSingle(obj -> {
                    // Each emitted item is looked up by its barcode before it is saved.
                    final Goods goods = (Goods) obj;
                    // If a goods item with this barcode is found, the imported goods item takes
                    // its id and updates that record. If the lookup finds none, the imported goods
                    // item is inserted.
                    return ((Single<Goods>) AppRepository.INSTANCE
                            .getDatabase()
                            .findGoodsByBarcode(goods.getBarcode()))
                            .flatMap(existingGoods -> {
                                goods.setId(existingGoods.getId());
                                // The onErrorResumeNext below also covers this update, so a failed
                                // update falls back to insertGoods with the copied id.
                                return (Single<Object>) AppRepository.INSTANCE.getDatabase().updateGoods(goods);
                            })
                            .onErrorResumeNext(thr -> (Single<Object>) AppRepository.INSTANCE.getDatabase().insertGoods(goods));
                })
                .compose(RxUtils.schedulersTransformer())
                .doOnComplete(() -> {
                    // Runs only after every row has been emitted and saved, and rebuilds the Excel
                    // file from the whole database, not only from the imported rows.
                    model.generateGoodsExcelFile()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                            // 导入成功的提示
                            file -> {
                                AndroidSchedulers.mainThread().scheduleDirect(() -> model.dismissDialog());
                                ToastUtils.showShort(R.string.goods_excel_import_save_message);
                                model.refreshProductCount();
                            },
                            // 导入失败的处理
                            thr -> {
                                model.dismissDialog();
                                thr.printStackTrace();
                                MessageDialog
                                        .build()
                                        .setTitle(R.string.prompt_title)
                                        .setMessage(thr.getMessage())
                                        .setCancelButton(android.R.string.cancel)
                                        .show();
                                // The count is refreshed even when the file could not be written,
                                // because the rows are already in the database.
                                model.refreshProductCount();
                            }
                    );
                })
                .doOnError(it -> {
                    // Reached for a short header, a failing row or a failed save, and rows saved
                    // before the error stay stored; the empty error consumer of the final
                    // subscribe keeps this error from reaching RxJava's global handler.
                    model.dismissDialog();
                    it.printStackTrace();
                    MessageDialog
                            .build()
                            .setTitle(R.string.prompt_title)
                            .setMessage(it.getMessage())
                            .setCancelButton(android.R.string.cancel)
                            .show();
                    model.refreshProductCount();
                }).subscribe(obj -> { }, thr -> { });
    }

    /**
     * 生成包含所有商品信息的EXCEL文件
     *
     * @return 生成文件的Single
     */
    private Single<File> generateGoodsExcelFile() {
        // Reads all goods on the io scheduler, and the map step below then does the workbook and
        // file work on the thread that delivers that result.
        return ((Single<List<Goods>>) AppRepository.INSTANCE.getDatabase()
                .getAllGoods())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // do nothing
                })
                .doOnSuccess(goods -> {
                    // do nothing
                })
                .doOnError(it -> {
                    it.printStackTrace();
                    // 出现异常
                })
                .map(goodsList -> {
                    // 1. 获取EXCEL文件
                    final File target = AppRepository.INSTANCE.getFileStorage().getExcelFile();
                    // 2. 获取当前表格头部数据进行设置表头
                    final String[] tmpHeaders = getApplication().getResources().getStringArray(R.array.goods_headers_option);
                    // 去掉第一个字段
                    final List<String> headers = ArraysKt.drop(tmpHeaders, 1);
                    // 创建EXCEL工作簿
                    final XSSFWorkbook workbook = new XSSFWorkbook();
                    final XSSFSheet sheet = workbook.createSheet();
                    final XSSFRow headerRow = sheet.createRow(0);
                    // Row 0 holds the headers and goods start at row 1, so n goods give rows 0 to
                    // n.
                    int rowIndex = 1;
                    // 设置表头（第一行）
                    for (int i = 0, size = headers.size(); i < size; i++) {
                        // Headers are the goods_headers_option entries minus the first, in array
                        // order; the same list fixes the column order of every data row.
                        final XSSFCell cell = headerRow.createCell(i);
                        cell.setCellValue(headers.get(i));
                    }
                    // 需要提前映射的字段列表
                    final List<String> refFields = headers.stream().map(it -> LabelFieldMapper.INSTANCE.getFieldKey(getApplication(), it)).collect(Collectors.toList());
                    // 3. 遍历数据库获取的列表，按行进行录入
                    for (final Goods goods : goodsList) {
                        // Each header is turned into a field key by LabelFieldMapper, and column j
                        // of every row reads that field by reflection, so an unknown key fails the
                        // whole Single with NoSuchFieldException.
                        final XSSFRow row = sheet.createRow(rowIndex++);
                        int colIndex = 0;
                        for (String field : refFields) {
                            final Object data = reflectGetFieldValue(goods, field);
                            // The field value is written as its toString; a null value stays null
                            // for the cell.
                            final String value = data != null ? data.toString() : null;
                            // 保存一列
                            final XSSFCell cell = row.createCell(colIndex++);
                            cell.setCellValue(value);
                        }
                    }
                    // 4. 保存文件
                    try (final FileOutputStream out = new FileOutputStream(target)) {
                        // FileOutputStream truncates any existing file at target; the finally
                        // closes the workbook even if writing fails, and try-with-resources closes
                        // the stream.
                        workbook.write(out);
                    } finally {
                        workbook.close();
                    }
                    // Returned to subscribers, though importGoods uses it only as a success
                    // signal.
                    return target;
                });
    }
}
