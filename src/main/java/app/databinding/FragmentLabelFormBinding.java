/*
 * Binds the label form editor. The form's colour and its row and column counts drive two radio
 * buttons and two text views. The view model supplies click targets and two observable flags,
 * whose state picks the merge and multi-select button images, and a stored setting decides whether
 * the colour choice is shown. Setters and callbacks OR bits into dirtyFlags (0x1 merge flag, 0x2
 * multi-select flag, 0x4 form, 0x8 view model, 0x10 full refresh), and executeBindings touches
 * only the views their masks cover. The four row and column buttons route through
 * _internalCallbackOnClick by source id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelForm;
import com.symenex.gprinter.ui.viewmodel.LabelFormViewModel;

import app.state.AppSettings;
import app.config.AppRepository;
import com.symenex.gprinter.generated.callback.OnClickListener;

public class FragmentLabelFormBinding extends LabelFormBaseBinding implements OnClickListener.Listener {

  /**
   * Keys are resolved by mapBindings into slots 12 and 13, which become the seek bar and the text
   * view passed to the superclass.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296848, 12);
    sViewsWithIds.put(2131296983, 13);
  }

  @NonNull private final LinearLayout root;
  @NonNull private final RadioGroup colorGroup;
  @NonNull private final ImageView addColumnButton;
  @NonNull private final ImageView addRowButton;
  @NonNull private final ImageView removeColumnButton;
  @NonNull private final ImageView removeRowButton;
  @Nullable private final View.OnClickListener removeColumnCallback;
  @Nullable private final View.OnClickListener removeRowCallback;
  @Nullable private final View.OnClickListener addColumnCallback;
  @Nullable private final View.OnClickListener addRowCallback;
  @NonNull private final ImageView mergeCellButton;
  @NonNull private final ImageView multiSelectButton;
  private MultiSelectClickListener multiSelectHandler;
  private MergeCellClickListener mergeCellHandler;
  /**
   * Every bit stays set until the constructor's invalidateAll narrows it to 0x10.
   */
  private long dirtyFlags = -1;

  public FragmentLabelFormBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private FragmentLabelFormBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Two observable slots: slot 0 holds the view model's merge flag and slot 1 its multi-select
    // flag.
    super(bindingComponent, root, 2
        , (RadioButton) bindings[10]
        , (RadioButton) bindings[11]
        , (SeekBar) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
    );
    this.firstRadio.setTag(null);
    this.secondRadio.setTag(null);
    // Slot 0 is always the layout root; the other slots follow the indexes used in the super call
    // and below.
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.removeRowButton = (ImageView) bindings[1];
    this.removeRowButton.setTag(null);
    this.addRowButton = (ImageView) bindings[3];
    this.addRowButton.setTag(null);
    this.removeColumnButton = (ImageView) bindings[4];
    this.removeColumnButton.setTag(null);
    this.addColumnButton = (ImageView) bindings[6];
    this.addColumnButton.setTag(null);
    this.multiSelectButton = (ImageView) bindings[7];
    this.multiSelectButton.setTag(null);
    this.mergeCellButton = (ImageView) bindings[8];
    this.mergeCellButton.setTag(null);
    this.colorGroup = (RadioGroup) bindings[9];
    this.colorGroup.setTag(null);
    this.valueView.setTag(null);
    this.unitView.setTag(null);
    setRootTag(root);
    // listeners
    removeColumnCallback = new OnClickListener(this, 3);
    removeRowCallback = new OnClickListener(this, 1);
    addColumnCallback = new OnClickListener(this, 4);
    addRowCallback = new OnClickListener(this, 2);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask tested in executeBindings, so a full refresh rebuilds all
      // views; it alone also re-reads the multi-colour setting and attaches the four row and
      // column listeners.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void setForm(@Nullable final LabelForm Form) {
    this.labelForm = Form;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // Property id 8 stands for the form; setVariable maps the same id back to setForm.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  public void setViewModel(@Nullable final LabelFormViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    // Ids 8 and 11 map to the form and the view model; any other id returns false.
    if (8 == variableId) {
      setForm((LabelForm) variable);
    }
    else if (11 == variableId) {
      setViewModel((LabelFormViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The slot numbers match the updateRegistration calls in executeBindings: slot 0 is the
        // merge flag and slot 1 the multi-select flag.
        return onMergeCellChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onMultiSelectChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onMergeCellChanged(
      final ObservableBoolean MergeCell, final int fieldId) {
    // Only fieldId 0 marks the flag dirty; any other field id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onMultiSelectChanged(
      final ObservableBoolean MultiSelect, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing it under the lock keeps any bits set during this pass for
      // the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final String formRowCount2;
    final int colorGroupVisibility;
    final boolean formColor1;
    final Drawable mergeCellDrawable;
    final Drawable multiSelectDrawable;
    final String formColumnCount2;
    final RadioGroup.OnCheckedChangeListener androidWidgetRadioGroupOnCheckedChangeListener;
    final MultiSelectClickListener multiSelectClickListener;
    final MergeCellClickListener mergeCellClickListener;
    final LabelForm form = this.labelForm;
    final LabelFormViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x10L) != 0) {

      // The multi-colour setting is read only on a full refresh, so a later change to it shows
      // only after invalidateAll; a null settings object counts as off and hides the colour group.
      final AppSettings tmpSettings = AppRepository.sharedPrefs;
      final boolean multiColorPrint = (tmpSettings != null) ? tmpSettings.isMultiColorPrint() : false;

      if((dirtyFlags & 0x10L) != 0) {
        if(multiColorPrint) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }

      // the color choice is hidden unless the setting is on
      colorGroupVisibility = multiColorPrint ? View.VISIBLE : View.GONE;
    }
    else {
      // This value is written to the view only inside the 0x10 block, so when 0x10 is clear it is
      // never applied.
      colorGroupVisibility = View.VISIBLE;
    }
    // Runs when the form is set or on a full refresh (0x14).
    if ((dirtyFlags & 0x14L) != 0) {
      final int formColor;
      final int formRowCount;
      final int formColumnCount;

      if (form != null) {
        // read form.getColor()
        formColor = form.getColor();
        // read form.getRowCount()
        formRowCount = form.getRowCount();
        // read form.getColumnCount()
        formColumnCount = form.getColumnCount();
      }
      else {
        // A null form yields zero counts, so both texts show "0" and, since 0 is not 1, the first
        // radio is checked.
        formRowCount = 0;
        formColor = 0;
        formColumnCount = 0;
      }


      // read form.color == 1
      formColor1 = formColor == 1;
      // read String.valueOf(form.rowCount)
      formRowCount2 = String.valueOf(formRowCount);
      // read String.valueOf(form.columnCount)
      formColumnCount2 = String.valueOf(formColumnCount);
    }
    else {
      formRowCount2 = null;
      formColor1 = false;
      formColumnCount2 = null;
    }
    // 0x1b covers the two flags, the view model and a full refresh. The listeners are looked up
    // only under 0x18 with a non-null view model; otherwise they stay null, which does no harm
    // because they are applied only under 0x18.
    if ((dirtyFlags & 0x1bL) != 0) {

      if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
        androidWidgetRadioGroupOnCheckedChangeListener = viewModel.getOnColorChanged();
        // read viewModel::setMultiSelect
        multiSelectClickListener = (((multiSelectHandler == null) ? (multiSelectHandler = new MultiSelectClickListener()) : this.multiSelectHandler).setModel(viewModel));
        // read viewModel::clickMergeCell
        mergeCellClickListener = (((mergeCellHandler == null) ? (mergeCellHandler = new MergeCellClickListener()) : this.mergeCellHandler).setModel(viewModel));
      }
      else {
        androidWidgetRadioGroupOnCheckedChangeListener = null;
        multiSelectClickListener = null;
        mergeCellClickListener = null;
      }
      if ((dirtyFlags & 0x19L) != 0) {

        // Re-registers slot 0 on the view model's current merge flag so its later changes set bit
        // 0x1; with a null view model the flag counts as false.
        final ObservableBoolean mergeCellBoolean = (viewModel != null) ? viewModel.getMergeCell() : null;
        updateRegistration(0, mergeCellBoolean);

        final boolean mergeCellChecked = (mergeCellBoolean != null) ? mergeCellBoolean.get() : false;
        if((dirtyFlags & 0x19L) != 0) {
          if(mergeCellChecked) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }

        // The flag chooses between two drawable resources, resolved against the button's own
        // context.
        mergeCellDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mergeCellButton.getContext(), mergeCellChecked ? 2131230976 : 2131231032);
      }
      else {
        mergeCellDrawable = null;
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        final ObservableBoolean multiSelectPath = (viewModel != null) ? viewModel.getMultiSelect() : null;
        // Same steps as for the merge flag, using slot 1 and bit 0x2.
        updateRegistration(1, multiSelectPath);

        final boolean multiSelectTrue = (multiSelectPath != null) ? multiSelectPath.get() : false;
        if((dirtyFlags & 0x1aL) != 0) {
          if(multiSelectTrue) {
              dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x200L;
          }
        }

        multiSelectDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.multiSelectButton.getContext(), multiSelectTrue ? 2131230984 : 2131231022);
      }
      else {
        multiSelectDrawable = null;
      }
    }
    else {
      multiSelectDrawable = null;
      multiSelectClickListener = null;
      mergeCellDrawable = null;
      androidWidgetRadioGroupOnCheckedChangeListener = null;
      mergeCellClickListener = null;
    }

    if ((dirtyFlags & 0x14L) != 0) {

      // The radios are set as a pair so that one is checked: form colour 1 checks secondRadio, and
      // any other value, such as 0 or 2, checks firstRadio.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadio, !formColor1);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadio, formColor1);
      // valueView shows the column count and unitView the row count; for a form with 3 rows and 5
      // columns they read "5" and "3".
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, formColumnCount2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, formRowCount2);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // These listeners never change after construction, so they are attached only on a full
      // refresh.
      this.removeRowButton.setOnClickListener(removeRowCallback);
      this.addRowButton.setOnClickListener(addRowCallback);
      this.removeColumnButton.setOnClickListener(removeColumnCallback);
      this.addColumnButton.setOnClickListener(addColumnCallback);
      this.colorGroup.setVisibility(colorGroupVisibility);
    }
    // Runs only when the view model or full-refresh bit is set; a flag change alone leaves the
    // listeners in place.
    if((dirtyFlags & 0x18L) != 0) {

        this.multiSelectButton.setOnClickListener(multiSelectClickListener);
        this.mergeCellButton.setOnClickListener(mergeCellClickListener);
        // Installs the view model's colour listener on the radio group; the null third argument
        // installs no attribute-change listener.
        androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.colorGroup, androidWidgetRadioGroupOnCheckedChangeListener, null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // A multi-select flag change alone (0x2) updates only this image.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.multiSelectButton, multiSelectDrawable);
    }
    if (( dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mergeCellButton, mergeCellDrawable);
    }
  }
  // Listener Stub Implementations
  public static class MergeCellClickListener implements android.view.View.OnClickListener{
    private LabelFormViewModel model;
    public MergeCellClickListener setModel(final LabelFormViewModel viewModel) {
      this.model = viewModel;
      // Returns null for a null model so the button gets no listener.
      return (viewModel == null) ? null : this;
    }
    @Override
    public void onClick(final android.view.View arg0) {
      // Calls the model captured at bind time; a new view model takes effect only after
      // executeBindings rebuilds this listener.
      this.model.clickMergeCell(arg0); 
    }
  }
  public static class MultiSelectClickListener implements android.view.View.OnClickListener{
    private LabelFormViewModel model;
    public MultiSelectClickListener setModel(final LabelFormViewModel viewModel) {
      this.model = viewModel;
      return (viewModel == null) ? null : this;
    }
    @Override
    public void onClick(final android.view.View arg0) {
      this.model.setMultiSelect(arg0); 
    }
  }
  // callbacks
  @Override
  public final void _internalCallbackOnClick(final int sourceId, final android.view.View callbackArg0) {
    // Each case reads the view model at click time, so a newly set one is used without a rebind,
    // and a null view model makes the click do nothing; remove buttons pass -1 and add buttons
    // pass 1.
    switch(sourceId) {
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        final LabelFormViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // Source 3 is the remove-column button, so the column step is -1.
          viewModel.addColumn(-1);
        }
        break;
      }
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        final LabelFormViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // Source 1 is the remove-row button, so the row step is -1.
          viewModel.addRow(-1);
        }
        break;
      }
      case 4: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        final LabelFormViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // Source 4 adds a column with step 1.
          viewModel.addColumn(1);
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        final LabelFormViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // Source 2 adds a row with step 1.
          viewModel.addRow(1);
        }
        break;
      }
    }
  }
}
