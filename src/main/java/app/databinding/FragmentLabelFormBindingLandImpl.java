/*
 * Keeps the landscape table editor views in step with a label form and its view model. Setters and
 * observable callbacks only record dirty bits and request a rebind. executeBindings() later takes
 * and clears those bits under the instance lock and pushes only the affected values into the
 * views. Form data drives the two colour radios and the row and column count texts. The view model
 * supplies the colour listener, the merge and multi-select click handlers, and the two observable
 * flags whose state picks each icon. The four row and column buttons share one click dispatcher
 * that turns a source id into a step of plus or minus one on the view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.gprinter.generated.callback.OnClickListener;
import app.config.AppRepository;
import app.state.AppSettings;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelForm;
import com.symenex.gprinter.ui.viewmodel.LabelFormViewModel;

/**
 * Binds a LabelForm and its LabelFormViewModel to the table editor views. Dirty bits: 1 merge-cell
 * observable, 2 multi-select observable, 4 form, 8 view model, 16 full rebind. The masks in executeBindings()
 * combine these bits, e.g. 25 = 16|8|1.
 */
public class FragmentLabelFormBindingLandImpl extends LabelFormBaseBinding implements OnClickListener.Listener {
    /**
     * Shared by every instance and passed to mapBindings(), so each slot it names must stay below
     * the 14 that the public constructor asks for.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * These are created once in the constructor and attached only on a full rebind, because they
     * read the current viewModel at click time instead of capturing it.
     */
    private final View.OnClickListener columnPlusListener;
    private final View.OnClickListener rowPlusListener;
    private final View.OnClickListener columnMinusListener;
    private final View.OnClickListener rowMinusListener;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll() replaces it. Every later read and write happens inside synchronized(this).
     */
    private long dirtyFlags = -1;
    /**
     * Cached across rebinds and handed the current model each time the view model or a full rebind
     * is dirty. Like the merge-cell listener below, it is created lazily in executeBindings().
     */
    private MultiSelectClickListener multiSelectListener;
    private MergeCellClickListener mergeCellListener;
    private final LinearLayout rootLayout;
    private final ImageView rowMinusButton;
    private final ImageView rowPlusButton;
    private final ImageView multiSelectIcon;
    private final ImageView columnMinusButton;
    private final ImageView columnPlusButton;
    private final ImageView mergeCellIcon;
    /**
     * Set to GONE unless multi-colour printing is enabled, and given the view model's
     * colour-change listener.
     */
    private final RadioGroup colorGroup;

    // views looked up by id that have no bindings of their own: id -> index in the bindings array
    static {
        viewIndexMap.put(R.id.vertical_space, 12);
        viewIndexMap.put(R.id.unit_view, 13);
    }

    /**
     * mapBindings() walks the inflated view tree and fills a 14-slot array, which the private
     * constructor unpacks by index.
     */
    public FragmentLabelFormBindingLandImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, viewIndexMap));
    }

    /**
     * Slots 10 to 13, 6 and 2 go to the base class and the rest to this class's fields. Each index
     * must match the position that mapBindings() assigned to that view.
     */
    private FragmentLabelFormBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the merge-cell flag and 1 for the multi-select flag, matching
        // the cases in onFieldChange().
        super(bindingComponent, root, 2, (RadioButton) bindings[10]
                , (RadioButton) bindings[11]
                , (SeekBar) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[2]);
        // The tags only served to locate bound views during mapBindings(), so each one is cleared
        // once its view has been captured.
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowMinusButton = (ImageView) bindings[1];
        this.rowMinusButton.setTag(null);
        this.rowPlusButton = (ImageView) bindings[3];
        this.rowPlusButton.setTag(null);
        this.multiSelectIcon = (ImageView) bindings[4];
        this.multiSelectIcon.setTag(null);
        this.columnMinusButton = (ImageView) bindings[5];
        this.columnMinusButton.setTag(null);
        this.columnPlusButton = (ImageView) bindings[7];
        this.columnPlusButton.setTag(null);
        this.mergeCellIcon = (ImageView) bindings[8];
        this.mergeCellIcon.setTag(null);
        this.colorGroup = (RadioGroup) bindings[9];
        this.colorGroup.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Source ids must match the cases in _internalCallbackOnClick: 1 row minus, 2 row plus, 3 column
        // minus, 4 column plus.
        this.columnPlusListener = new OnClickListener(this, 4);
        this.rowPlusListener = new OnClickListener(this, 2);
        this.columnMinusListener = new OnClickListener(this, 3);
        this.rowMinusListener = new OnClickListener(this, 1);
        // Runs last so the first rebind sees every field assigned. It sets the full-rebind bit and
        // schedules executeBindings().
        this.invalidateAll();
    }

    /**
     * Field id 0 is the whole-value change an ObservableBoolean reports. Any other id returns
     * false, so no rebind follows.
     */
    private boolean onChangeMergeCell(ObservableBoolean mergeCell, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // This only marks the merge-cell bit. Returning true is what makes the base class
                // schedule the rebind.
                this.dirtyFlags |= 1;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Same pattern as onChangeMergeCell(), but it sets the multi-select bit.
     */
    private boolean onChangeMultiSelect(ObservableBoolean multiSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 0 is the merge-cell observable and slot 1 the multi-select one, the same indices executeBindings()
     * passes with them. Unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1 -> {
                return this.onChangeMultiSelect((ObservableBoolean) object, fieldId);
            }
            case 0 -> {
                return this.onChangeMergeCell((ObservableBoolean) object, fieldId);
            }
            default -> {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 8 carries the form and id 11 the view model, the same ids the setters announce
        // through notifyPropertyChanged(). Any other id returns false, so the caller knows this
        // layout does not use it.
        if (8 == variableId) {
            this.setForm((LabelForm) variable);
        } else {
            if (11 != variableId) {
                return false;
            }

            this.setViewModel((LabelFormViewModel) variable);
        }

        return true;
    }

    /**
     * Assigns rather than ORs, so any pending partial bits fold into a full rebind. Bit 16 is part
     * of every mask in executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }

        // Schedules executeBindings() instead of running it immediately.
        this.requestRebind();
    }

    /**
     * The form is stored without being observed, so later changes inside the form show only after
     * another setForm() or a full rebind.
     */
    public void setForm(LabelForm form) {
        this.labelForm = form;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }

        // Announces the new value to listeners on this binding, then requests the rebind that
        // reads it.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * A new view model marks its listeners and both observable flags for refresh. The next
     * executeBindings() moves the observable registrations over to the new model's flags.
     */
    public void setViewModel(LabelFormViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case reads viewModel at click time, so a model set after the listeners were
        // attached is still used, and a click with no model does nothing. For example, the row
        // minus button was built with id 1, so its click calls addRow(-1).
        switch (sourceId) {
            case 1 -> {
                LabelFormViewModel model = this.viewModel;
                boolean hasModel = model != null;

                if (hasModel) {
                    model.addRow(-1);
                }

                return;
            }
            case 3 -> {
                LabelFormViewModel model = this.viewModel;
                boolean hasModel = model != null;

                if (hasModel) {
                    // Columns use addColumn() with the same -1 and +1 steps that the row cases
                    // use.
                    model.addColumn(-1);
                }

                return;
            }
            case 2 -> {
                LabelFormViewModel model = this.viewModel;
                boolean hasModel = model != null;

                if (hasModel) {
                    model.addRow(1);
                }

                return;
            }
            case 4 -> {
                LabelFormViewModel model = this.viewModel;
                boolean hasModel = model != null;

                if (hasModel) {
                    model.addColumn(1);
                }
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirty;
        int colorGroupVisibility;
        synchronized (this) {
            // Copying and zeroing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and gets its own rebind instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Both fields are read once into locals so the whole pass works with one consistent form
        // and model.
        LabelForm form = this.labelForm;
        LabelFormViewModel model = this.viewModel;
        // the colour selection is hidden unless the settings enable it
        if ((dirty & 16) != 0) {
            // The setting is read only on a full rebind, so a change to it does not show until
            // invalidateAll() runs again. A null settings object counts as off.
            AppSettings settings = AppRepository.sharedPrefs;
            boolean multiColor = false;
            if (settings != null) {
                multiColor = settings.isMultiColorPrint();
            }

            if ((dirty & 16) != 0) {
                if (multiColor) {
                    dirty |= 256L;
                } else {
                    dirty |= 128L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE.
            if (multiColor) {
                colorGroupVisibility = 0;
            } else {
                colorGroupVisibility = 8;
            }
        } else {
            // This value is applied only under the full-rebind bit, so this default never reaches
            // the view.
            colorGroupVisibility = 0;
        }

        boolean firstChecked;
        boolean secondChecked;
        String rowText;
        String columnText;
        // Mask 20 is the form bit plus the full-rebind bit, and a null form falls back to colour 0
        // and zero counts. For example, colour 1 checks the second radio and unchecks the first,
        // while any other colour, including 0, checks the first.
        if ((dirty & 20) != 0L) {
            int color = 0;
            int rowCount = 0;
            int columnCount = 0;
            if (form != null) {
                color = form.getColor();
                rowCount = form.getRowCount();
                columnCount = form.getColumnCount();
            }

            firstChecked = color != 1;
            secondChecked = color == 1;
            // The counts become text here. Further down, the column count goes into valueView and
            // the row count into unitView.
            rowText = String.valueOf(rowCount);
            columnText = String.valueOf(columnCount);
        } else {
            firstChecked = false;
            secondChecked = false;
            rowText = null;
            columnText = null;
        }

        MultiSelectClickListener multiSelectClick;
        MergeCellClickListener mergeCellClick;
        RadioGroup.OnCheckedChangeListener onColorChanged;
        Drawable mergeCellDrawable;
        Drawable multiSelectDrawable;
        // Mask 27 covers either observable, the view model and a full rebind. When none of these
        // is dirty, every view-model value stays null and none of the view-model blocks below run.
        if ((dirty & 27) != 0L) {
            // Listeners are rebuilt only when the model or a full rebind is pending. A flag toggle
            // alone leaves them null, but they are applied only under the same mask 24, so the
            // views keep their current listeners.
            if ((dirty & 24) != 0L && model != null) {
                onColorChanged = model.getOnColorChanged();
                MultiSelectClickListener multiListener = this.multiSelectListener;
                if (multiListener == null) {
                    multiListener = new MultiSelectClickListener();
                    this.multiSelectListener = multiListener;
                }

                // setModel() returns null for a null model, but this branch runs only with a
                // non-null one, so it returns the cached listener itself.
                multiSelectClick = multiListener.setModel(model);
                MergeCellClickListener mergeListener = this.mergeCellListener;
                if (mergeListener == null) {
                    mergeListener = new MergeCellClickListener();
                    this.mergeCellListener = mergeListener;
                }

                mergeCellClick = mergeListener.setModel(model);
            } else {
                onColorChanged = null;
                multiSelectClick = null;
                mergeCellClick = null;
            }

            // Mask 25 adds the merge-cell observable bit to the model and full-rebind bits.
            long mergeCellDirty = dirty & 25L;
            if (mergeCellDirty != 0L) {
                ObservableBoolean mergeCell = null;
                if (model != null) {
                    mergeCell = model.getMergeCell();
                }

                // Moves observation of slot 0 to the current model's flag, or drops it when there
                // is none, so a later set() on that flag reaches onChangeMergeCell().
                this.updateRegistration(0, mergeCell);
                boolean merged;
                if (mergeCell != null) {
                    merged = mergeCell.get();
                } else {
                    merged = false;
                }

                if (mergeCellDirty != 0L) {
                    if (merged) {
                        dirty |= 64L;
                    } else {
                        dirty |= 32L;
                    }
                }

                ImageView mergeIcon = this.mergeCellIcon;
                // The drawable id starts at the unmerged icon and switches only when the flag is
                // true. A missing model or flag shows the unmerged icon.
                int mergeDrawableId = 2131231032;
                if (merged) {
                    mergeDrawableId = 2131230976;
                }

                mergeCellDrawable = AppCompatResources.getDrawable(mergeIcon.getContext(), mergeDrawableId);
            } else {
                mergeCellDrawable = null;
            }

            long multiSelectDirty = dirty & 26L;
            if (multiSelectDirty != 0L) {
                ObservableBoolean multiSelect = null;
                if (model != null) {
                    multiSelect = model.getMultiSelect();
                }

                // Slot 1 is re-registered the same way for the multi-select flag, with mask 26 in
                // place of 25.
                this.updateRegistration(1, multiSelect);
                boolean selecting;
                if (multiSelect != null) {
                    selecting = multiSelect.get();
                } else {
                    selecting = false;
                }

                if (multiSelectDirty != 0L) {
                    if (selecting) {
                        dirty |= 1024L;
                    } else {
                        dirty |= 512L;
                    }
                }

                ImageView multiIcon = this.multiSelectIcon;
                int multiDrawableId;
                if (selecting) {
                    multiDrawableId = 2131230984;
                } else {
                    multiDrawableId = 2131231022;
                }

                multiSelectDrawable = AppCompatResources.getDrawable(multiIcon.getContext(), multiDrawableId);
            } else {
                multiSelectDrawable = null;
            }
        } else {
            multiSelectDrawable = null;
            multiSelectClick = null;
            mergeCellDrawable = null;
            onColorChanged = null;
            mergeCellClick = null;
        }

        if ((dirty & 20L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, firstChecked);
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, secondChecked);
            TextViewBindingAdapter.setText(this.valueView, columnText);
            TextViewBindingAdapter.setText(this.unitView, rowText);
        }

        // Click dispatchers and colour group visibility change only on a full rebind, because the
        // dispatchers resolve the model at click time.
        if ((dirty & 16L) != 0L) {
            this.rowMinusButton.setOnClickListener(this.rowMinusListener);
            this.rowPlusButton.setOnClickListener(this.rowPlusListener);
            this.columnMinusButton.setOnClickListener(this.columnMinusListener);
            this.columnPlusButton.setOnClickListener(this.columnPlusListener);
            this.colorGroup.setVisibility(colorGroupVisibility);
        }

        // A null listener here clears the click handler or colour listener, as happens after the
        // view model is set to null.
        if ((24L & dirty) != 0L) {
            this.multiSelectIcon.setOnClickListener(multiSelectClick);
            this.mergeCellIcon.setOnClickListener(mergeCellClick);
            RadioGroupBindingAdapter.setListeners(this.colorGroup, onColorChanged, null);
        }

        // Each icon is updated under the same mask that computed its drawable, so toggling merge
        // leaves the multi-select icon untouched.
        if ((26L & dirty) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.multiSelectIcon, multiSelectDrawable);
        }

        if ((25L & dirty) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mergeCellIcon, mergeCellDrawable);
        }

    }

    /**
     * True while any change is still waiting for executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * It is attached only after setModel() received a non-null model, since setModel() returns
     * null otherwise. onClick() forwards the view to clickMergeCell().
     */
    public static class MergeCellClickListener implements View.OnClickListener {
        private LabelFormViewModel model;

        /**
         * Returning null for a null model lets the caller attach no listener instead of one with
         * no model.
         */
        public MergeCellClickListener setModel(LabelFormViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.clickMergeCell(view);
        }
    }

    /**
     * Same pattern as MergeCellClickListener, but clicks are forwarded to setMultiSelect().
     */
    public static class MultiSelectClickListener implements View.OnClickListener {
        private LabelFormViewModel model;

        public MultiSelectClickListener setModel(LabelFormViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.setMultiSelect(view);
        }
    }
}
