/*
 * Binds a print-settings screen to a PrintViewModel, turning its observable values into text,
 * seek-bar progress, a checked rotation button, a rotation angle and click handlers. The
 * constructor locates the views through mapBindings. After that, setViewmodel and the per-field
 * change callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings copies and clears
 * those bits, re-reads only the viewmodel values whose bits are set, and pushes them into the
 * views. mDirtyFlags is the one piece of shared state and is always touched under
 * synchronized(this). The seven nested listener classes each keep a viewmodel reference and
 * forward a click to one viewmodel method.
 */
package com.symenex.print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.print.BR;
import com.symenex.print.R;
import com.symenex.print.binding.BubbleSeekBarBindingAdapter;

import xyz.mxlei.mvvmx.binding.BindingCommand;

public class PrintActivityPrintBindingImpl extends PrintActivityPrintBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression, keyed by id with their slot in the
     * bindings array. Slots 15 to 21 are passed straight to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indices read in the private constructor, e.g.
        // R.id.btn_print to slot 21 and then bindings[21] cast to Button; changing one without the
        // other makes the cast pick up the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 15);
        sViewsWithIds.put(R.id.image, 16);
        sViewsWithIds.put(R.id.rotate0, 17);
        sViewsWithIds.put(R.id.rotate90, 18);
        sViewsWithIds.put(R.id.rotate180, 19);
        sViewsWithIds.put(R.id.rotate270, 20);
        sViewsWithIds.put(R.id.btn_print, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Frame whose rotation follows viewmodel.rotationEvent, applied only when bit 0x80 or the
     * viewmodel bits are dirty.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Shows the speed text and opens speed selection when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Seek bar for offsetX; its progress comes from offsetX and its movement is reported through
     * bindingCommandOffsetX.
     */
    @NonNull
    private final com.xw.repo.BubbleSeekBar mboundView11;
    /**
     * Shows offsetX with the mm unit and calls changeOffsetX when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Seek bar for offsetY, wired like the offsetX bar but to bindingCommandOffsetY.
     */
    @NonNull
    private final com.xw.repo.BubbleSeekBar mboundView13;
    /**
     * Shows offsetY with the mm unit and calls changeOffsetY when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Clicking it calls openMoreSetting on the viewmodel.
     */
    @NonNull
    private final com.symenex.base.ui.DrawableTextView mboundView3;
    /**
     * Shows the printCount string as is and calls changePrintCount when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the gap with the mm unit and calls changeLabelGap when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Seek bar for density, reported through bindingCommandDensity.
     */
    @NonNull
    private final com.xw.repo.BubbleSeekBar mboundView8;
    /**
     * Shows density as a bare number and calls changePrintDensity when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mViewmodelChangeOffsetYAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on first need and then reused; each rebind only swaps the
     * viewmodel they point at, so no new object is allocated per pass.
     */
    private OnClickListenerImpl1 mViewmodelChangePrintDensityAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelChangeOffsetXAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelChangeLabelGapAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewmodelChangePrintCountAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewmodelOpenMoreSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewmodelSelectPrintSpeedAndroidViewViewOnClickListener;

    /**
     * Asks mapBindings for 22 slots (indices 0 to 21), covering both the tagged views and the
     * id-only views listed in sViewsWithIds.
     */
    public PrintActivityPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to the superclass is the number of observable slots, matching localFieldId 0 to
     * 7 in onFieldChange and the updateRegistration calls in executeBindings.
     */
    private PrintActivityPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.symenex.base.ui.ActionBarView) bindings[15]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[18]
            , (com.xw.repo.BubbleSeekBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each view is cast from its fixed slot and its tag is cleared once mapBindings has used
        // it to find the view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.xw.repo.BubbleSeekBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.xw.repo.BubbleSeekBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (com.symenex.base.ui.DrawableTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.xw.repo.BubbleSeekBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The views held by the superclass also carried slot tags, so they are cleared here as
        // well.
        this.radioGroupRotation.setTag(null);
        this.seekBarGap.setTag(null);
        this.tvSize.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Schedules the first full bind, so every view is filled once before any value changes.
        invalidateAll();
    }

    /**
     * Replaces, rather than adds to, the pending bits with bit 9 alone. Every section guard in
     * executeBindings that depends directly on pending bits includes 0x200 (0x3ff, 0x301, 0x300,
     * 0x302 and so on), so the next pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set. Because the constructor ends in invalidateAll,
     * this is true until the first executeBindings pass clears the bits.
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
     * Only BR.viewmodel is accepted. Any other id leaves the binding unchanged and returns false,
     * so a caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.print.ui.printer.PrintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 0x100 is set, so a pass triggered by the rebind request
     * always sees the new reference. Bit 0x100 is inside every section guard, so a new viewmodel
     * re-reads all values and re-registers all eight observables against it. A null viewmodel
     * leaves every local at its default and clears listeners.
     */
    @Override
    public void setViewmodel(@Nullable com.symenex.print.ui.printer.PrintViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings registered the object under, e.g. slot 5 for
     * gap. A true result means a dirty bit was set and a rebind is needed. Ids outside 0 to 7
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSettingParam((androidx.lifecycle.MutableLiveData<com.symenex.data.entity.SettingParam>) object, fieldId);
            case 1 :
                return onChangeViewmodelOffsetX((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelPrintCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelOffsetY((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewmodelSpeed((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewmodelGap((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewmodelDensity((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodelRotationEvent((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only when the whole LiveData value is reported changed (BR._all) and marks bit 0x1.
     * That bit re-runs the size text and the checked rotation button. Other field ids are ignored
     * and return false.
     */
    private boolean onChangeViewmodelSettingParam(androidx.lifecycle.MutableLiveData<com.symenex.data.entity.SettingParam> ViewmodelSettingParam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the offsetX seek bar progress and its text.
     */
    private boolean onChangeViewmodelOffsetX(androidx.databinding.ObservableInt ViewmodelOffsetX, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the print count text.
     */
    private boolean onChangeViewmodelPrintCount(androidx.databinding.ObservableField<java.lang.String> ViewmodelPrintCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the offsetY seek bar progress and its text.
     */
    private boolean onChangeViewmodelOffsetY(androidx.databinding.ObservableInt ViewmodelOffsetY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the speed text.
     */
    private boolean onChangeViewmodelSpeed(androidx.databinding.ObservableInt ViewmodelSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the gap seek bar and its text.
     */
    private boolean onChangeViewmodelGap(androidx.databinding.ObservableInt ViewmodelGap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the density seek bar and its text.
     */
    private boolean onChangeViewmodelDensity(androidx.databinding.ObservableInt ViewmodelDensity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes only the frame rotation.
     */
    private boolean onChangeViewmodelRotationEvent(androidx.databinding.ObservableInt ViewmodelRotationEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass in two phases. It first computes values for each dirty section, then applies
     * them to views under the same masks. The local copy of the bits may gain extra bits 0x400 to
     * 0x8000 during the pass, to record which branch of the print-direction test was taken.
     */
    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step. A change that arrives during the pass
        // sets a fresh bit and leads to another pass rather than being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The viewmodel is read once, so every section in this pass works against the same
        // instance even if setViewmodel runs in between.
        com.symenex.print.ui.printer.PrintViewModel viewmodel = mViewmodel;
        // These defaults are what the views receive when the viewmodel or a value is null. For
        // example, with no viewmodel the size text becomes the size label, then ": 0*0 ", then the
        // mm unit.
        androidx.lifecycle.MutableLiveData<com.symenex.data.entity.SettingParam> viewmodelSettingParam = null;
        com.symenex.data.entity.SettingParam viewmodelSettingParamValue = null;
        int viewmodelSettingParamGetLabelWidth = 0;
        int viewmodelSettingParamGetLabelHeight = 0;
        int viewmodelSettingParamGetPrintDirection = 0;
        boolean viewmodelSettingParamGetPrintDirection0 = false;
        boolean viewmodelSettingParamGetPrintDirection90 = false;
        boolean viewmodelSettingParamGetPrintDirection180 = false;
        java.lang.String viewmodelSizeToStringViewmodelSizeRootJavaLangStringGetResources = null;
        int rotateCheckedId = 0;
        int rotateCheckedId90 = 0;
        int rotateCheckedId180 = 0;
        OnClickListenerImpl viewmodelChangeOffsetYAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelChangePrintDensityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelChangeOffsetXAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewmodelChangeLabelGapAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewmodelChangePrintCountAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewmodelOpenMoreSettingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewmodelSelectPrintSpeedAndroidViewViewOnClickListener = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewmodelOnRotateCheckedChange = null;
        xyz.mxlei.mvvmx.binding.BindingCommand<java.lang.Integer> viewmodelBindingCommandOffsetX = null;
        xyz.mxlei.mvvmx.binding.BindingCommand<java.lang.Integer> viewmodelBindingCommandOffsetY = null;
        xyz.mxlei.mvvmx.binding.BindingCommand<java.lang.Integer> viewmodelBindingCommandDensity = null;
        xyz.mxlei.mvvmx.binding.BindingCommand<java.lang.Integer> viewmodelBindingCommandGap = null;
        androidx.databinding.ObservableInt viewmodelOffsetX = null;
        int viewmodelOffsetXGet = 0;
        java.lang.String viewmodelGetOffsetXToStringViewmodelOffsetXRootJavaLangStringGetResources = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPrintCount = null;
        java.lang.String viewmodelPrintCountToString = null;
        androidx.databinding.ObservableInt viewmodelOffsetY = null;
        int viewmodelOffsetYGet = 0;
        java.lang.String viewmodelGetOffsetYToStringViewmodelOffsetYRootJavaLangStringGetResources = null;
        androidx.databinding.ObservableInt viewmodelSpeed = null;
        int viewmodelSpeedGet = 0;
        float SpeedmmPerSecond = 0;
        java.lang.String viewmodelSpeedRootJavaLangStringGetResources = null;
        androidx.databinding.ObservableInt viewmodelGap = null;
        int viewmodelGapGet = 0;
        java.lang.String viewmodelGetGapToStringViewmodelGapRootJavaLangStringGetResources = null;
        androidx.databinding.ObservableInt viewmodelDensity = null;
        int viewmodelDensityGet = 0;
        java.lang.String viewmodelGetDensityToStringViewmodelDensityGetToString = null;
        androidx.databinding.ObservableInt viewmodelRotationEvent = null;
        int viewmodelRotationEventGet = 0;

        // 0x3ff covers bits 0 to 9, meaning any observable, the viewmodel reference or a full
        // invalidation.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 means settingParam changed, the viewmodel changed, or everything was
            // invalidated.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.settingParam
                        viewmodelSettingParam = viewmodel.getSettingParam();
                    }
                    // Re-points observable slot 0 at the current LiveData, or at nothing when it
                    // is null, so later value changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewmodelSettingParam);


                    if (viewmodelSettingParam != null) {
                        // read viewmodel.settingParam.getValue()
                        viewmodelSettingParamValue = viewmodelSettingParam.getValue();
                    }


                    // A null SettingParam leaves width, height and direction at 0. Direction 0
                    // then selects rotate0.
                    if (viewmodelSettingParamValue != null) {
                        // read viewmodel.settingParam.getValue().getLabelWidth()
                        viewmodelSettingParamGetLabelWidth = viewmodelSettingParamValue.getLabelWidth();
                        // read viewmodel.settingParam.getValue().getPrintDirection()
                        viewmodelSettingParamGetPrintDirection = viewmodelSettingParamValue.getPrintDirection();
                        // read viewmodel.settingParam.getValue().getLabelHeight()
                        viewmodelSettingParamGetLabelHeight = viewmodelSettingParamValue.getLabelHeight();
                    }


                    // Example: width 40 and height 30 give the print_label_size string, ": 40*30
                    // ", and then the print_unit_mm string.
                    viewmodelSizeToStringViewmodelSizeRootJavaLangStringGetResources = (tvSize.getResources().getString(R.string.print_label_size)) + (": ") + (viewmodelSettingParamGetLabelWidth) + ("*") + (viewmodelSettingParamGetLabelHeight) + (" ") + (tvSize.getResources().getString(R.string.print_unit_mm));


                    // read (viewmodel.settingParam.getValue().getPrintDirection()) == (0)
                    viewmodelSettingParamGetPrintDirection0 = (viewmodelSettingParamGetPrintDirection) == (0);
                // Direction 0 marks 0x800, and the checked id becomes rotate0. Any other value
                // marks 0x400, which triggers the 90-degree test further down.
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewmodelSettingParamGetPrintDirection0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // Commands, listeners and the rotate handler are read only when the viewmodel
            // reference changes or on full invalidation. They are not observed, so replacing them
            // inside the same viewmodel has no effect until setViewmodel runs again.
            if ((dirtyFlags & 0x300L) != 0) {

                    // With a null viewmodel all of these stay null, and applying them later
                    // removes any listeners set by an earlier viewmodel.
                    if (viewmodel != null) {
                        // read viewmodel.bindingCommandOffsetY
                        viewmodelBindingCommandOffsetY = viewmodel.getBindingCommandOffsetY();
                        // read viewmodel::changeOffsetY
                        viewmodelChangeOffsetYAndroidViewViewOnClickListener = (((mViewmodelChangeOffsetYAndroidViewViewOnClickListener == null) ? (mViewmodelChangeOffsetYAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelChangeOffsetYAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::onRotateCheckedChange
                        viewmodelOnRotateCheckedChange = viewmodel.getOnRotateCheckedChange();
                        // read viewmodel.bindingCommandOffsetX
                        viewmodelBindingCommandOffsetX = viewmodel.getBindingCommandOffsetX();
                        // read viewmodel::changePrintDensity
                        viewmodelChangePrintDensityAndroidViewViewOnClickListener = (((mViewmodelChangePrintDensityAndroidViewViewOnClickListener == null) ? (mViewmodelChangePrintDensityAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelChangePrintDensityAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel.bindingCommandDensity
                        viewmodelBindingCommandDensity = viewmodel.getBindingCommandDensity();
                        // read viewmodel::changeOffsetX
                        viewmodelChangeOffsetXAndroidViewViewOnClickListener = (((mViewmodelChangeOffsetXAndroidViewViewOnClickListener == null) ? (mViewmodelChangeOffsetXAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelChangeOffsetXAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::changeLabelGap
                        viewmodelChangeLabelGapAndroidViewViewOnClickListener = (((mViewmodelChangeLabelGapAndroidViewViewOnClickListener == null) ? (mViewmodelChangeLabelGapAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelChangeLabelGapAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::changePrintCount
                        viewmodelChangePrintCountAndroidViewViewOnClickListener = (((mViewmodelChangePrintCountAndroidViewViewOnClickListener == null) ? (mViewmodelChangePrintCountAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewmodelChangePrintCountAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::openMoreSetting
                        viewmodelOpenMoreSettingAndroidViewViewOnClickListener = (((mViewmodelOpenMoreSettingAndroidViewViewOnClickListener == null) ? (mViewmodelOpenMoreSettingAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewmodelOpenMoreSettingAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel.bindingCommandGap
                        viewmodelBindingCommandGap = viewmodel.getBindingCommandGap();
                        // read viewmodel::selectPrintSpeed
                        viewmodelSelectPrintSpeedAndroidViewViewOnClickListener = (((mViewmodelSelectPrintSpeedAndroidViewViewOnClickListener == null) ? (mViewmodelSelectPrintSpeedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewmodelSelectPrintSpeedAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
            // Example: offsetX -3 gives "-3" followed directly by the print_unit_mm string, with
            // no space in between.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.offsetX
                        viewmodelOffsetX = viewmodel.getOffsetX();
                    }
                    // Each updateRegistration call re-points one observable slot. A null value
                    // stops observation for that slot.
                    updateRegistration(1, viewmodelOffsetX);


                    if (viewmodelOffsetX != null) {
                        // read viewmodel.offsetX.get()
                        viewmodelOffsetXGet = viewmodelOffsetX.get();
                    }


                    // read ((viewmodel.offsetX.get()) + (mboundView12.getResources().getString(R.string.print_unit_mm)))
                    viewmodelGetOffsetXToStringViewmodelOffsetXRootJavaLangStringGetResources = (java.lang.String.valueOf(viewmodelOffsetXGet)) + (mboundView12.getResources().getString(R.string.print_unit_mm));
            }
            // The printCount string is shown unchanged; a null field or a null value gives null
            // text.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.printCount
                        viewmodelPrintCount = viewmodel.getPrintCount();
                    }
                    updateRegistration(2, viewmodelPrintCount);


                    if (viewmodelPrintCount != null) {
                        // read viewmodel.printCount.get()
                        viewmodelPrintCountToString = viewmodelPrintCount.get();
                    }
            }
            // Built the same way as the offsetX text, using offsetY and slot 3.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.offsetY
                        viewmodelOffsetY = viewmodel.getOffsetY();
                    }
                    updateRegistration(3, viewmodelOffsetY);


                    if (viewmodelOffsetY != null) {
                        // read viewmodel.offsetY.get()
                        viewmodelOffsetYGet = viewmodelOffsetY.get();
                    }


                    // read ((viewmodel.offsetY.get()) + (mboundView14.getResources().getString(R.string.print_unit_mm)))
                    viewmodelGetOffsetYToStringViewmodelOffsetYRootJavaLangStringGetResources = (java.lang.String.valueOf(viewmodelOffsetYGet)) + (mboundView14.getResources().getString(R.string.print_unit_mm));
            }
            // Example: speed 3 gives 3 * 25.4f = 76.2, which is formatted as "76.2 " and followed
            // by the per-second unit string. String.format uses the default locale, so the decimal
            // separator can differ between devices.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.speed
                        viewmodelSpeed = viewmodel.getSpeed();
                    }
                    updateRegistration(4, viewmodelSpeed);


                    if (viewmodelSpeed != null) {
                        // read viewmodel.speed.get()
                        viewmodelSpeedGet = viewmodelSpeed.get();
                    }


                    // read (viewmodel.speed.get()) * (25.4f)
                    SpeedmmPerSecond = (viewmodelSpeedGet) * (25.4f);


                    // read (String.format("%.1f ", speed)) + (mboundView10.getResources().getString(R.string.print_unit_mm_per_second))
                    viewmodelSpeedRootJavaLangStringGetResources = (String.format("%.1f ", SpeedmmPerSecond)) + (mboundView10.getResources().getString(R.string.print_unit_mm_per_second));
            }
            // Example: gap 2 gives "2" followed by the mm unit.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.gap
                        viewmodelGap = viewmodel.getGap();
                    }
                    updateRegistration(5, viewmodelGap);


                    if (viewmodelGap != null) {
                        // read viewmodel.gap.get()
                        viewmodelGapGet = viewmodelGap.get();
                    }


                    // read ((viewmodel.gap.get()) + (mboundView6.getResources().getString(R.string.print_unit_mm)))
                    viewmodelGetGapToStringViewmodelGapRootJavaLangStringGetResources = (java.lang.String.valueOf(viewmodelGapGet)) + (mboundView6.getResources().getString(R.string.print_unit_mm));
            }
            // Density is shown as its bare number, with no unit string.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.density
                        viewmodelDensity = viewmodel.getDensity();
                    }
                    updateRegistration(6, viewmodelDensity);


                    if (viewmodelDensity != null) {
                        // read viewmodel.density.get()
                        viewmodelDensityGet = viewmodelDensity.get();
                    }


                    // read String.valueOf(viewmodel.density.get())
                    viewmodelGetDensityToStringViewmodelDensityGetToString = java.lang.String.valueOf(viewmodelDensityGet);
            }
            // Only the integer is read here; it is applied as the frame rotation in the second
            // phase.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rotationEvent
                        viewmodelRotationEvent = viewmodel.getRotationEvent();
                    }
                    updateRegistration(7, viewmodelRotationEvent);


                    if (viewmodelRotationEvent != null) {
                        // read viewmodel.rotationEvent.get()
                        viewmodelRotationEventGet = viewmodelRotationEvent.get();
                    }
            }
        }
        // checked rotation button follows settingParam.printDirection: 0, 90, 180, otherwise 270
        if ((dirtyFlags & 0x400L) != 0) {

                // Entered only when the direction is not 0 and the 0x301 section ran in this pass.
                // The direction is read again here to test it against 90.
                if (viewmodel != null) {
                    // read viewmodel.settingParam
                    viewmodelSettingParam = viewmodel.getSettingParam();
                }
                updateLiveDataRegistration(0, viewmodelSettingParam);


                if (viewmodelSettingParam != null) {
                    // read viewmodel.settingParam.getValue()
                    viewmodelSettingParamValue = viewmodelSettingParam.getValue();
                }


                if (viewmodelSettingParamValue != null) {
                    // read viewmodel.settingParam.getValue().getPrintDirection()
                    viewmodelSettingParamGetPrintDirection = viewmodelSettingParamValue.getPrintDirection();
                }


                // read (viewmodel.settingParam.getValue().getPrintDirection()) == (90)
                viewmodelSettingParamGetPrintDirection90 = (viewmodelSettingParamGetPrintDirection) == (90);
            // Direction 90 marks 0x8000. Any other value marks 0x4000, which leads to the 180
            // test.
            if((dirtyFlags & 0x400L) != 0) {
                if(viewmodelSettingParamGetPrintDirection90) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Any direction that is not 0, 90 or 180 falls through to rotate270. For example, 45
        // checks rotate270.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read (viewmodel.settingParam.getValue().getPrintDirection()) == (180)
                viewmodelSettingParamGetPrintDirection180 = (viewmodelSettingParamGetPrintDirection) == (180);
            if((dirtyFlags & 0x4000L) != 0) {
                if(viewmodelSettingParamGetPrintDirection180) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                rotateCheckedId180 = ((viewmodelSettingParamGetPrintDirection180) ? (R.id.rotate180) : (R.id.rotate270));
        }
        // The checks are resolved innermost first, because each outer choice reuses the result of
        // the inner one. Example: direction 180 marks 0x400 and then 0x4000, gives rotate180 here,
        // and passes rotate180 up unchanged.
        if ((dirtyFlags & 0x400L) != 0) {

                rotateCheckedId90 = ((viewmodelSettingParamGetPrintDirection90) ? (R.id.rotate90) : (rotateCheckedId180));
        }
        // This final choice is the value that setCheckedButton receives. It is computed under the
        // same 0x301 mask that applies it.
        if ((dirtyFlags & 0x301L) != 0) {

                rotateCheckedId = ((viewmodelSettingParamGetPrintDirection0) ? (R.id.rotate0) : (rotateCheckedId90));
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                    // The integer rotation is applied in degrees to the frame and converted to
                    // float by the call. It is skipped on build SDK levels below 11.
                    mboundView1.setRotation(viewmodelRotationEventGet);
            }
        }
        // All commands and click handlers are applied together under the same mask they were read
        // under, so a change of viewmodel replaces every handler at once.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            this.mboundView10.setOnClickListener(viewmodelSelectPrintSpeedAndroidViewViewOnClickListener);
            // Each bound seek bar receives its command as the first command argument, with null
            // for the other two.
            BubbleSeekBarBindingAdapter.setProgressChangeListener(this.mboundView11, viewmodelBindingCommandOffsetX, (BindingCommand) null, (BindingCommand) null);
            this.mboundView12.setOnClickListener(viewmodelChangeOffsetXAndroidViewViewOnClickListener);
            BubbleSeekBarBindingAdapter.setProgressChangeListener(this.mboundView13, viewmodelBindingCommandOffsetY, (BindingCommand) null, (BindingCommand) null);
            this.mboundView14.setOnClickListener(viewmodelChangeOffsetYAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewmodelOpenMoreSettingAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewmodelChangePrintCountAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewmodelChangeLabelGapAndroidViewViewOnClickListener);
            BubbleSeekBarBindingAdapter.setProgressChangeListener(this.mboundView8, viewmodelBindingCommandDensity, (BindingCommand) null, (BindingCommand) null);
            this.mboundView9.setOnClickListener(viewmodelChangePrintDensityAndroidViewViewOnClickListener);
            // No InverseBindingListener is passed, so a user's checked change reaches only the
            // viewmodel handler and is not written back to any bound value. The checked button
            // changes only through settingParam.
            RadioGroupBindingAdapter.setListeners(this.radioGroupRotation, viewmodelOnRotateCheckedChange, (androidx.databinding.InverseBindingListener)null);
            BubbleSeekBarBindingAdapter.setProgressChangeListener(this.seekBarGap, viewmodelBindingCommandGap, (BindingCommand) null, (BindingCommand) null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView10, viewmodelSpeedRootJavaLangStringGetResources);
        }
        // The seek bar progress and the label text both come from the same local value, so the two
        // always show the same offset after a pass.
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            BubbleSeekBarBindingAdapter.setSeekbarProgress(this.mboundView11, 25, -25, viewmodelOffsetXGet);
            TextViewBindingAdapter.setText(this.mboundView12, viewmodelGetOffsetXToStringViewmodelOffsetXRootJavaLangStringGetResources);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            BubbleSeekBarBindingAdapter.setSeekbarProgress(this.mboundView13, 25, -25, viewmodelOffsetYGet);
            TextViewBindingAdapter.setText(this.mboundView14, viewmodelGetOffsetYToStringViewmodelOffsetYRootJavaLangStringGetResources);
        }
        // A null printCount is passed through as is, so the text view receives null.
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, viewmodelPrintCountToString);
        }
        // The gap seek bar and its label are both set from one read of gap.
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            BubbleSeekBarBindingAdapter.setSeekbarProgress(this.seekBarGap, 0, 10, viewmodelGapGet);
            TextViewBindingAdapter.setText(this.mboundView6, viewmodelGetGapToStringViewmodelGapRootJavaLangStringGetResources);
        }
        // The density seek bar and its label are both set from one read of density.
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            BubbleSeekBarBindingAdapter.setSeekbarProgress(this.mboundView8, 0, 15, viewmodelDensityGet);
            TextViewBindingAdapter.setText(this.mboundView9, viewmodelGetDensityToStringViewmodelDensityGetToString);
        }
        // The checked rotation button and the size text both depend only on settingParam and the
        // viewmodel, so they update in the same pass.
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            RadioGroupBindingAdapter.setCheckedButton(this.radioGroupRotation, rotateCheckedId);
            TextViewBindingAdapter.setText(this.tvSize, viewmodelSizeToStringViewmodelSizeRootJavaLangStringGetResources);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The viewmodel that clicks are forwarded to. setValue replaces it on each rebind, so the
         * instance attached to the view stays the same.
         */
        private com.symenex.print.ui.printer.PrintViewModel value;
        /**
         * Returns null for a null viewmodel, so the view receives a null listener instead of one
         * with nothing to forward to. Otherwise it returns itself for direct assignment.
         */
        public OnClickListenerImpl setValue(com.symenex.print.ui.printer.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the viewmodel unchanged.
            this.value.changeOffsetY(arg0);
        }
    }
    /**
     * Works the same way as the previous listener, but forwards to changePrintDensity.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.PrintViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.print.ui.printer.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePrintDensity(arg0);
        }
    }
    /**
     * Forwards clicks to changeOffsetX, using the same setValue rule.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.PrintViewModel value;
        public OnClickListenerImpl2 setValue(com.symenex.print.ui.printer.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeOffsetX(arg0);
        }
    }
    /**
     * Forwards clicks to changeLabelGap, using the same setValue rule.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.PrintViewModel value;
        public OnClickListenerImpl3 setValue(com.symenex.print.ui.printer.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeLabelGap(arg0);
        }
    }
    /**
     * Forwards clicks to changePrintCount, using the same setValue rule.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.PrintViewModel value;
        public OnClickListenerImpl4 setValue(com.symenex.print.ui.printer.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePrintCount(arg0);
        }
    }
    /**
     * Forwards clicks to openMoreSetting, using the same setValue rule.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.PrintViewModel value;
        public OnClickListenerImpl5 setValue(com.symenex.print.ui.printer.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMoreSetting(arg0);
        }
    }
    /**
     * Forwards clicks to selectPrintSpeed, using the same setValue rule.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.PrintViewModel value;
        public OnClickListenerImpl6 setValue(com.symenex.print.ui.printer.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectPrintSpeed(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.settingParam
        flag 1 (0x2L): viewmodel.offsetX
        flag 2 (0x4L): viewmodel.printCount
        flag 3 (0x8L): viewmodel.offsetY
        flag 4 (0x10L): viewmodel.speed
        flag 5 (0x20L): viewmodel.gap
        flag 6 (0x40L): viewmodel.density
        flag 7 (0x80L): viewmodel.rotationEvent
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
        flag 10 (0x400L): printDirection == 0 is false
        flag 11 (0x800L): printDirection == 0 is true
        flag 12 (0x1000L): printDirection == 180 is false
        flag 13 (0x2000L): printDirection == 180 is true
        flag 14 (0x4000L): printDirection == 90 is false
        flag 15 (0x8000L): printDirection == 90 is true
    flag mapping end*/
}
