/*
 * Loads all saved label boards and shows those whose parsed label has type 1, or whose raw JSON
 * contains the "xls": key. Tapping a board fills its text, barcode and QR code elements from the
 * current goods object, stores the filled label back into the entity's JSON, opens the label
 * editor with that entity and closes this screen. Goods must be set before a tap. If it is null,
 * every lookup returns null and all contents stay as saved.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import app.config.AppRepository;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.entity.db.Goods;
import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.ui.activity.LabelEditActivity;

import kotlin.text.StringsKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.binding.BindingCommand;

public final class GoodsLabelSelectViewModel extends BaseViewModel {
    public Goods goods;


    public GoodsLabelSelectViewModel(Application application) {
        super(application);
    }

    private final ObservableArrayList<LabelBoardEntity> items = new ObservableArrayList<>();
    private final ItemBinding<LabelBoardEntity> itemBinding;

    /**
     * Changes the tapped entity in place, so the copy held in items changes as well.
     */
    private final BindingCommand<LabelBoardEntity> itemClickListener = (view, item) -> {

        LabelBoard label = item.getLabel();
        if (label != null) {
            List<LabelText> texts = label.getLabelTexts();
            if (texts != null) {
                for (LabelText text : texts) {
                    // Only elements with content type 0 and a named goods field are filled; every
                    // other element is left alone.
                    if (text.getContentType() == 0 && !TextUtils.isEmpty(text.getGoodsField())) {
                        Object value = reflectGetField(getGoods(), text.getGoodsField());
                        // A null lookup keeps the old content. This happens when the goods object
                        // has no such field, or when the field's value is null.
                        text.setContent(value == null ? text.getContent() : value.toString());
                    }
                }
            }
        }
        label = item.getLabel();
        if (label != null) {
            List<LabelBarcode> codes = label.getLabelBarcodes();
            if (codes != null) {
                for (LabelBarcode text : codes) {
                    if (text.getContentType() == 0 && !TextUtils.isEmpty(text.getGoodsField())) {
                        Object value = reflectGetField(getGoods(), text.getGoodsField());
                        text.setContent(value == null ? text.getContent() : value.toString());
                    }
                }
            }
        }
        label = item.getLabel();

        if (label != null) {
            List<LabelQRCode> qrCodes = label.getLabelQRCodes();
            if (qrCodes != null) {
                for (LabelQRCode text : qrCodes) {
                    if (text.getContentType() == 0 && !TextUtils.isEmpty(text.getGoodsField())) {
                        Object value = reflectGetField(getGoods(), text.getGoodsField());
                        text.setContent(value == null ? text.getContent() : value.toString());
                    }
                }
            }
        }
        // The JSON is rebuilt from the changed label, so the editor receives the filled-in values
        // rather than the stored text.
        String json = AppRepository.INSTANCE.getGson().toJson(item.getLabel());
        item.setJson(json);
        LabelEditActivity.Companion.start(view.getContext(), item);
        finish();
    };

    {
        itemBinding = ItemBinding.<LabelBoardEntity>of(2, R.layout.list_item_label_goods).bindExtra(3, itemClickListener);
    }

    /**
     * Reads a field by name using getDeclaredField, which looks only at the object's own class, so
     * a field inherited from a superclass is not found. Any exception, such as an unknown name or
     * an access failure, gives null. For example, "price" on a Goods that declares price returns
     * its value, and an undeclared name returns null.
     */
    private Object reflectGetField(Object obj, String fieldName) {

        if (obj != null && !TextUtils.isEmpty(fieldName)) {
            try {
                Field field = obj.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(obj);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public ObservableArrayList<LabelBoardEntity> getItems() {
        return items;
    }

    public ItemBinding<LabelBoardEntity> getItemBinding() {
        return itemBinding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The query runs on an IO thread and LabelBoardJsonMapper parses each record there.
        // Results come back on the main thread, because items drives the bound list.
        addSubscribe(AppRepository.INSTANCE.getDatabase().getAllLabelBoards()
                .map(LabelBoardJsonMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<List<LabelBoardEntity>>() {
                    @Override
                    public void accept(List<LabelBoardEntity> list) {
                        for (LabelBoardEntity entity : list) {
                            LabelBoard label = entity.getLabel();

                            boolean isAddView = false;
                            if (label != null) {
                                isAddView = label.getType() == 1;
                            }
                            // The JSON check is a fallback for labels that failed to parse, and
                            // for labels whose type is not 1.
                            if (!isAddView) {
                                // default-argument form: case-sensitive search
                                isAddView = StringsKt.contains(entity.getJson(), "\"xls\":", false);
                            }
                            if (isAddView) {
                                // Rows are appended in query order, after the filter.
                                items.add(entity);
                            }
                        }
                    }
                }).subscribe()
        );
    }
}
