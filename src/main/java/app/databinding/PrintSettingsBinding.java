/*
 * Keeps a print settings screen in step with a PrintViewModel. It reads the model's label
 * settings, offsets, print count, speed, gap, density and rotation, formats them, and writes them
 * into seek bars, text views, a radio group and a rotatable frame. It also wires clicks and seek
 * bar drags back to the model. Observable callbacks reach onFieldChange, which sets one bit per
 * watched field in mDirtyFlags, while setViewModel and invalidateAll set higher bits.
 * executeBindings takes and clears those bits under the lock, recomputes only what they cover,
 * then pushes results into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;

import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.ui.viewmodel.PrintViewModel;

import xyz.mxlei.mvvmx.R;
import xyz.mxlei.mvvmx.binding.BindingCommand;

public class PrintSettingsBinding extends PrintBinding  {

    /**
     * Maps layout ids of views that have no bound expressions to slots 15 to 21 of the binding
     * array, so mapBindings can find them by id. Slots 0 to 14 are filled from tagged views
     * instead, and the constructors cast each slot to its expected view type.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A slot number must stay in step with the index that the private constructor reads for
        // that view; a mismatch would cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(xyz.mxlei.mvvmx.R.id.toolbar, 15);
        sViewsWithIds.put(R.id.image, 16);
        sViewsWithIds.put(xyz.mxlei.mvvmx.R.id.radioBtn_0, 17);
        sViewsWithIds.put(xyz.mxlei.mvvmx.R.id.radioBtn_90, 18);
        sViewsWithIds.put(xyz.mxlei.mvvmx.R.id.radioBtn_180, 19);
        sViewsWithIds.put(xyz.mxlei.mvvmx.R.id.radioBtn_270, 20);
        sViewsWithIds.put(xyz.mxlei.mvvmx.R.id.btnConfirm, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * This frame is turned by setRotation with the model's rotationEvent value whenever dirty bit
     * 0x80 or a full rebind is pending.
     */
    @NonNull
    private final android.widget.FrameLayout rotatableFrame;
    @NonNull
    private final android.widget.TextView speedText;
    /**
     * Each offset seek bar is paired with a text view that shows the same offset value followed by
     * a unit string; drags go to a model command, and taps on the text go to a model click
     * handler.
     */
    @NonNull
    private final com.xw.repo.BubbleSeekBar offsetXSeekBar;
    @NonNull
    private final android.widget.TextView offsetXText;
    @NonNull
    private final com.xw.repo.BubbleSeekBar offsetYSeekBar;
    @NonNull
    private final android.widget.TextView offsetYText;
    @NonNull
    private final com.symenex.gprinter.ui.widget.DrawableTextView moreSettingButton;
    @NonNull
    private final android.widget.TextView printCountText;
    @NonNull
    private final android.widget.TextView labelGapText;
    /**
     * The density seek bar and the density text both show the model's density, but the text
     * carries no unit suffix, unlike the offset and gap texts.
     */
    @NonNull
    private final com.xw.repo.BubbleSeekBar densitySeekBar;
    @NonNull
    private final android.widget.TextView densityText;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private PrintSpeedClickListener printSpeedListener;
    /**
     * The click listener fields start null and are created on the first rebind that has a non-null
     * view model. Later rebinds reuse the same instance and only swap the model it forwards to, so
     * views keep one listener object across model changes.
     */
    private OffsetXClickListener offsetXListener;
    private OffsetYClickListener offsetYListener;
    private MoreSettingClickListener moreSettingListener;
    private PrintCountClickListener printCountListener;
    private LabelGapClickListener labelGapListener;
    private PrintDensityClickListener printDensityListener;

    /**
     * Inflated views are gathered into a 22-slot array: tagged views by tag, and the ids in
     * sViewsWithIds by id. The array is then handed to the private constructor, which casts and
     * stores each slot.
     */
    public PrintSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private PrintSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 as the number of observable slots, matching cases 0 to 7 in onFieldChange. It
        // also passes the views that the base class exposes, taken from their fixed slots.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[18]
            , (com.xw.repo.BubbleSeekBar) bindings[5]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view, leaving the
        // view's tag free for other use. The same is done for every tagged view below.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rotatableFrame = (android.widget.FrameLayout) bindings[1];
        this.rotatableFrame.setTag(null);
        this.speedText = (android.widget.TextView) bindings[10];
        this.speedText.setTag(null);
        this.offsetXSeekBar = (com.xw.repo.BubbleSeekBar) bindings[11];
        this.offsetXSeekBar.setTag(null);
        this.offsetXText = (android.widget.TextView) bindings[12];
        this.offsetXText.setTag(null);
        this.offsetYSeekBar = (com.xw.repo.BubbleSeekBar) bindings[13];
        this.offsetYSeekBar.setTag(null);
        this.offsetYText = (android.widget.TextView) bindings[14];
        this.offsetYText.setTag(null);
        this.moreSettingButton = (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[3];
        this.moreSettingButton.setTag(null);
        this.printCountText = (android.widget.TextView) bindings[4];
        this.printCountText.setTag(null);
        this.labelGapText = (android.widget.TextView) bindings[6];
        this.labelGapText.setTag(null);
        this.densitySeekBar = (com.xw.repo.BubbleSeekBar) bindings[8];
        this.densitySeekBar.setTag(null);
        this.densityText = (android.widget.TextView) bindings[9];
        this.densityText.setTag(null);
        this.radioGroup.setTag(null);
        this.seekBar.setTag(null);
        this.textView.setTag(null);
        // Marks the root as belonging to this binding, then forces a first full bind so every view
        // gets a value before the screen is shown.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, replacing any bits already pending with the full-rebind bit 0x200.
     * Every mask tested in executeBindings includes 0x200, so the next pass recomputes every value
     * and listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at -1, with all bits set, so a fresh binding reports pending work even
     * before invalidateAll runs. It reads false only after executeBindings has copied and cleared
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 11 is accepted, and its value is cast to PrintViewModel. Any other id
     * leaves the binding untouched and returns false, so the caller knows the variable does not
     * belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((PrintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x100 is raised, so the rebind that follows reads the new
     * model. Bit 0x100 appears in every mask in executeBindings, so swapping models refreshes all
     * values, listeners and commands. It also re-registers each observable of the new model.
     */
    public void setViewModel(@Nullable PrintViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * The local field id is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings. Slot 0 is the settingParam LiveData, and slots 1 to 7 are the offsetX,
     * printCount, offsetY, speed, gap, density and rotationEvent observables. An unknown slot
     * returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSettingParam((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelOffsetX((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPrintCount((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelOffsetY((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSpeed((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelGap((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelDensity((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelRotationEvent((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 sets the bit and returns true, which asks for a rebind. Any other
     * fieldId is ignored. Each handler below follows the same rule with its own bit, from 0x1 for
     * settingParam up to 0x80 for rotationEvent.
     */
    private boolean onChangeViewModelSettingParam(androidx.lifecycle.LiveData ViewModelSettingParam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOffsetX(androidx.databinding.ObservableInt ViewModelOffsetX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrintCount(androidx.databinding.ObservableField ViewModelPrintCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOffsetY(androidx.databinding.ObservableInt ViewModelOffsetY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeed(androidx.databinding.ObservableInt ViewModelSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGap(androidx.databinding.ObservableInt ViewModelGap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDensity(androidx.databinding.ObservableInt ViewModelDensity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only the rotation read and the setRotation call on the frame, together with
     * the 0x100 and 0x200 bits.
     */
    private boolean onChangeViewModelRotationEvent(androidx.databinding.ObservableInt ViewModelRotationEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means any change reported while views are
        // being updated sets fresh bits and leads to another pass, instead of being wiped. The
        // local copy can then gain derived bits such as 0x400 without touching the shared field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once gives the whole pass a single model, even if setViewModel runs
        // meanwhile. A null model leaves every value at its default: 0, false or null.
        PrintViewModel viewModel = mViewModel;
        LiveData<SettingParam> viewModelSettingParam = null;
        SettingParam viewModelSettingParamValue = null;
        int viewModelSettingParamPrintDirection = 0;
        int viewModelSettingParamLabelWidth = 0;
        int viewModelSettingParamLabelHeight = 0;
        boolean viewModelSettingParamPrintDirectionEquals0 = false;
        boolean viewModelSettingParamPrintDirectionEquals90 = false;
        boolean viewModelSettingParamPrintDirectionEquals180 = false;
        String viewModelSettingParamLabelSizeText = null;
        int viewModelSettingParamPrintDirectionEquals180RadioBtn180 = 0;
        int viewModelSettingParamPrintDirectionEquals90RadioBtn90 = 0;
        int viewModelSettingParamPrintDirectionEquals0RadioBtn0ViewModelSettingParamPrintDirectionEquals90RadioBtn90 = 0;
        ObservableInt viewModelOffsetX = null;
        int viewModelOffsetXValue = 0;
        String viewModelOffsetXJavaLangStringViewAndroidString = null;
        ObservableField<String> viewModelPrintCount = null;
        String viewModelPrintCountValue = null;
        ObservableInt viewModelOffsetY = null;
        int viewModelOffsetYValue = 0;
        String viewModelOffsetYJavaLangStringViewAndroidString = null;
        ObservableInt viewModelSpeed = null;
        int viewModelSpeedValue = 0;
        String viewModelSpeedText = null;
        ObservableInt viewModelGap = null;
        int viewModelGapValue = 0;
        String viewModelGapJavaLangStringViewAndroidString = null;
        ObservableInt viewModelDensity = null;
        int viewModelDensityValue = 0;
        String viewModelDensityJavaLangStringViewAndroidString = null;
        ObservableInt viewModelRotationEvent = null;
        int viewModelRotationEventGetValue = 0;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnRotateCheckedChange = null;
        BindingCommand<Integer> viewModelBindingCommandGap = null;
        BindingCommand<Integer> viewModelBindingCommandDensity = null;
        BindingCommand<Integer> viewModelBindingCommandOffsetY = null;
        BindingCommand<Integer> viewModelBindingCommandOffsetX = null;
        android.view.View.OnClickListener viewModelMoreSettingOpenMoreSetting = null;
        android.view.View.OnClickListener viewModelPrintCountChangePrintCount = null;
        android.view.View.OnClickListener viewModelLabelGapChangeLabelGap = null;
        android.view.View.OnClickListener viewModelDensityChangePrintDensity = null;
        android.view.View.OnClickListener viewModelOffsetXChangeOffsetX = null;
        android.view.View.OnClickListener viewModelOffsetYChangeOffsetY = null;
        android.view.View.OnClickListener viewModelSpeedSelectPrintSpeed = null;

        // 0x3ff covers the eight field bits plus the model bit 0x100 and the full-rebind bit
        // 0x200. Any pending change enters this block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Label size and print direction depend on the settingParam LiveData, so they are
            // recomputed when it changes (0x1), when the model changes (0x100), or on a full
            // rebind (0x200).
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.settingParam
                        viewModelSettingParam = viewModel.getSettingParam();
                    }
                    // Re-points slot 0 at the current model's LiveData, or clears it when the
                    // model is null, so later value changes arrive as onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelSettingParam);


                    if (viewModelSettingParam != null) {
                        // read viewModel.settingParam.getValue()
                        viewModelSettingParamValue = viewModelSettingParam.getValue();
                    }


                    // With no SettingParam value, width, height and direction all stay 0. The
                    // label text then shows 0*0, and the radio group selects the 0 degree button.
                    if (viewModelSettingParamValue != null) {
                        // read viewModel.settingParam.getValue().getLabelWidth()
                        viewModelSettingParamLabelWidth = viewModelSettingParamValue.getLabelWidth();
                        // read viewModel.settingParam.getValue().getPrintDirection()
                        viewModelSettingParamPrintDirection = viewModelSettingParamValue.getPrintDirection();
                        // read viewModel.settingParam.getValue().getLabelHeight()
                        viewModelSettingParamLabelHeight = viewModelSettingParamValue.getLabelHeight();
                    }

                // The label text is built from a title resource, a colon, the width, an asterisk,
                // the height, a space and a unit resource. Width 40 and height 30 give the title,
                // then ": 40*30 ", then the unit.
                String labelSizeTitle = this.textView.getResources().getString(2131820925) + ": " + viewModelSettingParamLabelWidth;
                // read viewModel.settingParam.getValue().getPrintDirection() == 0
            viewModelSettingParamPrintDirectionEquals0 = (viewModelSettingParamPrintDirection) == (0);

                // A direction of 0 sets derived bit 0x800. Any other direction sets 0x400, which
                // starts the further checks for 90, 180 and 270 further down.
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelSettingParamPrintDirectionEquals0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // width*height followed by the unit
                viewModelSettingParamLabelSizeText = labelSizeTitle + "*" + viewModelSettingParamLabelHeight + " " + this.textView.getResources().getString(2131821045);
            }
            // Listeners and seek bar commands are fetched only when the model itself changes or on
            // a full rebind. Changes to single fields never replace them. With a null model, every
            // listener and command here stays null, and the views lose their handlers below.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::changeOffsetY
                        viewModelOffsetYChangeOffsetY = (((OffsetYClickListener) (((offsetYListener == null) ? (offsetYListener = new OffsetYClickListener()) : offsetYListener).setViewModel(viewModel))));
                        // read viewModel::selectPrintSpeed
                        viewModelSpeedSelectPrintSpeed = (((PrintSpeedClickListener) (((printSpeedListener == null) ? (printSpeedListener = new PrintSpeedClickListener()) : printSpeedListener).setViewModel(viewModel))));
                        // read viewModel.bindingCommandDensity
                        viewModelBindingCommandDensity = viewModel.getBindingCommandDensity();
                        // read viewModel.bindingCommandOffsetX
                        viewModelBindingCommandOffsetX = viewModel.getBindingCommandOffsetX();
                        // read viewModel::openMoreSetting
                        viewModelMoreSettingOpenMoreSetting = (((MoreSettingClickListener) (((moreSettingListener == null) ? (moreSettingListener = new MoreSettingClickListener()) : moreSettingListener).setViewModel(viewModel))));
                        // read viewModel.bindingCommandOffsetY
                        viewModelBindingCommandOffsetY = viewModel.getBindingCommandOffsetY();
                        // read viewModel.onRotateCheckedChange
                        viewModelOnRotateCheckedChange = viewModel.getOnRotateCheckedChange();
                        // read viewModel::changeOffsetX
                        viewModelOffsetXChangeOffsetX = (((OffsetXClickListener) (((offsetXListener == null) ? (offsetXListener = new OffsetXClickListener()) : offsetXListener).setViewModel(viewModel))));
                        // read viewModel::changePrintCount
                        viewModelPrintCountChangePrintCount = (((PrintCountClickListener) (((printCountListener == null) ? (printCountListener = new PrintCountClickListener()) : printCountListener).setViewModel(viewModel))));
                        // read viewModel::changeLabelGap
                        viewModelLabelGapChangeLabelGap = (((LabelGapClickListener) (((labelGapListener == null) ? (labelGapListener = new LabelGapClickListener()) : labelGapListener).setViewModel(viewModel))));
                        // read viewModel.bindingCommandGap
                        viewModelBindingCommandGap = viewModel.getBindingCommandGap();
                        // read viewModel::changePrintDensity
                        viewModelDensityChangePrintDensity = (((PrintDensityClickListener) (((printDensityListener == null) ? (printDensityListener = new PrintDensityClickListener()) : printDensityListener).setViewModel(viewModel))));
                    }
            }
            // Each observable block below follows the same steps: fetch the observable from the
            // model, re-register its slot, read its current value if present, then format the
            // text.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offsetX
                        viewModelOffsetX = viewModel.getOffsetX();
                    }
                    updateRegistration(1, viewModelOffsetX);


                    if (viewModelOffsetX != null) {
                        // read viewModel.offsetX.get()
                        viewModelOffsetXValue = viewModelOffsetX.get();
                    }

                // The unit string follows the number directly, with no space. An offset of -5
                // becomes "-5" plus the unit.
                viewModelOffsetXJavaLangStringViewAndroidString = String.valueOf(viewModelOffsetXValue) + this.offsetXText.getResources().getString(2131821045);
            }
            // The print count is a string observable and is passed on as is. A null model or a
            // null value gives the text view a null text.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.printCount
                        viewModelPrintCount = viewModel.getPrintCount();
                    }
                    updateRegistration(2, viewModelPrintCount);


                    if (viewModelPrintCount != null) {
                        // read viewModel.printCount.get()
                        viewModelPrintCountValue = viewModelPrintCount.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offsetY
                        viewModelOffsetY = viewModel.getOffsetY();
                    }
                    updateRegistration(3, viewModelOffsetY);


                    if (viewModelOffsetY != null) {
                        // read viewModel.offsetY.get()
                        viewModelOffsetYValue = viewModelOffsetY.get();
                    }

                viewModelOffsetYJavaLangStringViewAndroidString = String.valueOf(viewModelOffsetYValue) + this.offsetYText.getResources().getString(2131821045);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speed
                        viewModelSpeed = viewModel.getSpeed();
                    }
                    updateRegistration(4, viewModelSpeed);


                    if (viewModelSpeed != null) {
                        // read viewModel.speed.get()
                        viewModelSpeedValue = viewModelSpeed.get();
                    }

                // The speed is multiplied by 25.4 and formatted to one decimal place in the
                // default locale, then a space and a unit resource are added. A speed of 3 gives
                // 76.2 followed by the unit.
                float viewModelSpeedScaled = viewModelSpeedValue * 25.4F;
                viewModelSpeedText = String.format("%.1f ", Float.valueOf(viewModelSpeedScaled)) + this.speedText.getResources().getString(2131821046);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gap
                        viewModelGap = viewModel.getGap();
                    }
                    updateRegistration(5, viewModelGap);


                    if (viewModelGap != null) {
                        // read viewModel.gap.get()
                        viewModelGapValue = viewModelGap.get();
                    }

                // Like the offsets, the gap text is the integer followed directly by the unit
                // resource. A gap of 2 becomes "2" plus the unit.
                viewModelGapJavaLangStringViewAndroidString = String.valueOf(viewModelGapValue) + this.labelGapText.getResources().getString(2131821045);
            }
            // Density is shown as the bare integer, so a density of 8 becomes "8" in the text
            // view.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.density
                        viewModelDensity = viewModel.getDensity();
                    }
                    updateRegistration(6, viewModelDensity);


                    if (viewModelDensity != null) {
                        // read viewModel.density.get()
                        viewModelDensityValue = viewModelDensity.get();
                    }


                    // read String.valueOf(viewModel.density.get())
                viewModelDensityJavaLangStringViewAndroidString = String.valueOf(viewModelDensityValue);
            }
            // Only the current rotation value is read here; it is applied to the frame further
            // down.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rotationEvent
                        viewModelRotationEvent = viewModel.getRotationEvent();
                    }
                    updateRegistration(7, viewModelRotationEvent);


                    if (viewModelRotationEvent != null) {
                        // read viewModel.rotationEvent.get()
                        viewModelRotationEventGetValue = viewModelRotationEvent.get();
                    }
            }
        }
        // This runs only when the direction was not 0 (0x400). It reads the direction again,
        // because this block can run without the earlier one having filled the local. A direction
        // of 90 sets 0x8000; anything else sets 0x4000 and goes on to the 180 check.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.settingParam
                    viewModelSettingParam = viewModel.getSettingParam();
                }
                updateLiveDataRegistration(0, viewModelSettingParam);


                if (viewModelSettingParam != null) {
                    // read viewModel.settingParam.getValue()
                    viewModelSettingParamValue = viewModelSettingParam.getValue();
                }


                if (viewModelSettingParamValue != null) {
                    // read viewModel.settingParam.getValue().getPrintDirection()
                    viewModelSettingParamPrintDirection = viewModelSettingParamValue.getPrintDirection();
                }

                // read viewModel.settingParam.getValue().getPrintDirection() == 90
            viewModelSettingParamPrintDirectionEquals90 = (viewModelSettingParamPrintDirection) == (90);

                if((dirtyFlags & 0x400L) != 0) {
                    if(viewModelSettingParamPrintDirectionEquals90) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // Reached only for directions other than 0 and 90. A value of exactly 180 picks the 180
        // degree button; every other value, including 270 or an unexpected 45, falls back to the
        // 270 degree button.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read viewModel.settingParam.getValue().getPrintDirection() == 180
            viewModelSettingParamPrintDirectionEquals180 = (viewModelSettingParamPrintDirection) == (180);

                if((dirtyFlags & 0x4000L) != 0) {
                    if(viewModelSettingParamPrintDirectionEquals180) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.settingParam.getValue().getPrintDirection() == 180 ? R.id.radioBtn_180 : R.id.radioBtn_270
                viewModelSettingParamPrintDirectionEquals180RadioBtn180 = ((viewModelSettingParamPrintDirectionEquals180) ? (xyz.mxlei.mvvmx.R.id.radioBtn_180) : (xyz.mxlei.mvvmx.R.id.radioBtn_270));
        }
        // For directions other than 0, 90 takes precedence; otherwise the button chosen by the 180
        // check is carried forward.
        if ((dirtyFlags & 0x400L) != 0) {

                // read viewModel.settingParam.getValue().getPrintDirection() == 90 ? R.id.radioBtn_90 : (180 or 270 button)
                viewModelSettingParamPrintDirectionEquals90RadioBtn90 = ((viewModelSettingParamPrintDirectionEquals90) ? (xyz.mxlei.mvvmx.R.id.radioBtn_90) : (viewModelSettingParamPrintDirectionEquals180RadioBtn180));
        }
        // Worked case for direction 180: the 0 check fails and sets 0x400, the 90 check fails and
        // sets 0x4000, and the 180 check picks radioBtn_180. That choice is then carried up
        // through the 90 and 0 checks. For direction 0, the later blocks are skipped and
        // radioBtn_0 is chosen.
        if ((dirtyFlags & 0x301L) != 0) {

                // read viewModel.settingParam.getValue().getPrintDirection() == 0 ? R.id.radioBtn_0 : (90, 180 or 270 button)
                viewModelSettingParamPrintDirectionEquals0RadioBtn0ViewModelSettingParamPrintDirectionEquals90RadioBtn90 = ((viewModelSettingParamPrintDirectionEquals0) ? (xyz.mxlei.mvvmx.R.id.radioBtn_0) : (viewModelSettingParamPrintDirectionEquals90RadioBtn90));
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // View.setRotation exists only from API level 11, so on older builds the frame is left
            // unrotated. The int value is taken as degrees.
            if (getBuildSdkInt() >= 11) {

                this.rotatableFrame.setRotation(viewModelRotationEventGetValue);
            }
        }
        // All listeners and seek bar commands are applied together, whether the model changed or a
        // full rebind ran. A null value detaches the handler from that view.
        if ((dirtyFlags & 0x300L) != 0) {

            this.speedText.setOnClickListener(viewModelSpeedSelectPrintSpeed);
            com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setProgressChangeListener(this.offsetXSeekBar, viewModelBindingCommandOffsetX, null, null);
            this.offsetXText.setOnClickListener(viewModelOffsetXChangeOffsetX);
            com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setProgressChangeListener(this.offsetYSeekBar, viewModelBindingCommandOffsetY, null, null);
            this.offsetYText.setOnClickListener(viewModelOffsetYChangeOffsetY);
            this.moreSettingButton.setOnClickListener(viewModelMoreSettingOpenMoreSetting);
            this.printCountText.setOnClickListener(viewModelPrintCountChangePrintCount);
            this.labelGapText.setOnClickListener(viewModelLabelGapChangeLabelGap);
            com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setProgressChangeListener(this.densitySeekBar, viewModelBindingCommandDensity, null, null);
            this.densityText.setOnClickListener(viewModelDensityChangePrintDensity);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, viewModelOnRotateCheckedChange, null);
            com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setProgressChangeListener(this.seekBar, viewModelBindingCommandGap, null, null);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedText, viewModelSpeedText);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The offset, the constants 25 and -25, and the seek bar are handed unchanged to the
            // adapter, which decides how they set the bar's position. The same pattern is used
            // below with 0 and 10 for gap and 0 and 15 for density.
            com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setSeekbarProgress(this.offsetXSeekBar, 25, -25, viewModelOffsetXValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offsetXText, viewModelOffsetXJavaLangStringViewAndroidString);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setSeekbarProgress(this.offsetYSeekBar, 25, -25, viewModelOffsetYValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offsetYText, viewModelOffsetYJavaLangStringViewAndroidString);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // A null count clears the text rather than leaving the old count showing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.printCountText, viewModelPrintCountValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelGapText, viewModelGapJavaLangStringViewAndroidString);
            // The gap value drives both the gap text and the seek bar that the base class exposes;
            // that bar's drag command was set in the listener block above.
            com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setSeekbarProgress(this.seekBar, 0, 10, viewModelGapValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setSeekbarProgress(this.densitySeekBar, 0, 15, viewModelDensityValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.densityText, viewModelDensityJavaLangStringViewAndroidString);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The radio group is checked with the button id worked out above, and the label size
            // text is set in the same pass. Both depend on the same settingParam value.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, viewModelSettingParamPrintDirectionEquals0RadioBtn0ViewModelSettingParamPrintDirectionEquals90RadioBtn90);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelSettingParamLabelSizeText);
        }
    }
    // Listener Stub Implementations
    public static class PrintSpeedClickListener implements android.view.View.OnClickListener{
        private PrintViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so a caller that passes the result
         * straight to setOnClickListener clears the handler when no model is bound. Each listener
         * class below uses the same contract.
         */
        public PrintSpeedClickListener setViewModel(PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model. The model must have been set to a non-null
            // value before a click arrives, or this dereference throws.
            this.value.selectPrintSpeed(arg0); 
        }
    }
    /**
     * Forwards clicks to the model's changeOffsetX, the handler for the X offset text.
     */
    public static class OffsetXClickListener implements android.view.View.OnClickListener{
        private PrintViewModel value;
        public OffsetXClickListener setViewModel(PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeOffsetX(arg0); 
        }
    }
    /**
     * Forwards clicks to the model's changeOffsetY, the handler for the Y offset text.
     */
    public static class OffsetYClickListener implements android.view.View.OnClickListener{
        private PrintViewModel value;
        public OffsetYClickListener setViewModel(PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeOffsetY(arg0); 
        }
    }
    /**
     * Forwards clicks on the more-settings button to the model's openMoreSetting.
     */
    public static class MoreSettingClickListener implements android.view.View.OnClickListener{
        private PrintViewModel value;
        public MoreSettingClickListener setViewModel(PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMoreSetting(arg0); 
        }
    }
    /**
     * Forwards clicks on the print count text to the model's changePrintCount.
     */
    public static class PrintCountClickListener implements android.view.View.OnClickListener{
        private PrintViewModel value;
        public PrintCountClickListener setViewModel(PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePrintCount(arg0); 
        }
    }
    /**
     * Forwards clicks on the label gap text to the model's changeLabelGap.
     */
    public static class LabelGapClickListener implements android.view.View.OnClickListener{
        private PrintViewModel value;
        public LabelGapClickListener setViewModel(PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeLabelGap(arg0); 
        }
    }
    /**
     * Forwards clicks on the density text to the model's changePrintDensity.
     */
    public static class PrintDensityClickListener implements android.view.View.OnClickListener{
        private PrintViewModel value;
        public PrintDensityClickListener setViewModel(PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePrintDensity(arg0); 
        }
    }
}
