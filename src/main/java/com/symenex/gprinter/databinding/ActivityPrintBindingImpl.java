/*
 * Binds a PrintViewModel to a print-settings screen: label size text, rotation radio buttons, a
 * rotated preview frame, seek bars and value labels for density, gap and the X/Y offsets, a speed
 * label, a print count and several click targets. Each observable the viewmodel exposes has a
 * local field id and a bit in a shared dirty mask. A change calls onFieldChange, which sets that
 * bit and asks for a rebind. executeBindings then takes and clears the mask, recomputes only the
 * values whose bits are set, and pushes them into the views. Replacing the viewmodel, or
 * invalidating everything, sets a bit that every block tests, so all values are recomputed and all
 * listeners are reattached.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

import xyz.mxlei.mvvmx.binding.BindingCommand;

/**
 * Holds every view reference, the reusable click listeners and a 64-bit dirty mask. Bits 0x1 to
 * 0x80 stand for local field ids 0 to 7, in the order used by onFieldChange. 0x100 means the
 * viewmodel variable was replaced and 0x200 means a full invalidation. Bits from 0x400 upward are
 * set only on the local copy inside executeBindings, to pick the rotation button.
 */
public class ActivityPrintBindingImpl extends ActivityPrintBinding {

    /**
     * Null because this layout passes no include information to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 15 to 21 of the bindings array; mapBindings finds these views by
        // id, while slots 0 to 14 come from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.image, 16);
        sViewsWithIds.put(R.id.rotate0, 17);
        sViewsWithIds.put(R.id.rotate90, 18);
        sViewsWithIds.put(R.id.rotate180, 19);
        sViewsWithIds.put(R.id.rotate270, 20);
        // Slot 21 is the highest index, which is why the bindings array is created with 22 slots.
        sViewsWithIds.put(R.id.btn_print, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Each mboundViewN holds the view from slot N of the bindings array. Slots 2, 5 and 7 are
     * missing here because the superclass receives them as tvSize, seekBarGap and
     * radioGroupRotation.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * The seek bar for offsetX. mboundView13 does the same for offsetY and mboundView8 for
     * density; mboundView12, mboundView14 and mboundView9 are the labels beside them.
     */
    @NonNull
    private final com.xw.repo.BubbleSeekBar mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final com.xw.repo.BubbleSeekBar mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final com.symenex.gprinter.ui.widget.DrawableTextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.xw.repo.BubbleSeekBar mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mViewmodelChangeOffsetYAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first use and kept across rebinds. A rebind only points
     * it at the current viewmodel through setValue.
     */
    private OnClickListenerImpl1 mViewmodelChangePrintDensityAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelChangeOffsetXAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelChangeLabelGapAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewmodelChangePrintCountAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewmodelOpenMoreSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewmodelSelectPrintSpeedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x200
     * before the first bind. Each method here reads or writes it only while holding this
     * instance's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills a 22-slot array, using tags for slots 0
     * to 14 and sViewsWithIds for slots 15 to 21. The private constructor then casts each slot to
     * its view type.
     */
    public ActivityPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots. It matches local field ids 0 to 7 in
        // onFieldChange. The views that follow are handed to the superclass in the order its
        // constructor declares them.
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
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the lookup tag once the view is stored; the same is done for every tagged view
        // below.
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
        this.mboundView3 = (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.xw.repo.BubbleSeekBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.radioGroupRotation.setTag(null);
        this.seekBarGap.setTag(null);
        this.tvSize.setTag(null);
        // Ties this binding to the root view so that the binding can be found from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind. Without it the views would show layout defaults until
        // some observable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone enters every block in executeBindings,
                // because every mask there includes it, so any earlier bits are already covered.
                mDirtyFlags = 0x200L;
        }
        // Only schedules executeBindings and does not run it immediately, so several changes in a
        // row can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit, including a variable change (0x100) that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: viewmodel variable id
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.PrintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.PrintViewModel Viewmodel) {
        // The field is stored before the bit is set, so a rebind that runs afterwards reads the
        // new viewmodel. A null viewmodel rebinds every view to its default: 0, null text, rotate0
        // checked and no listeners.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x100 is part of every mask in executeBindings, so a new viewmodel recomputes all
            // values and reattaches all listeners and commands.
            mDirtyFlags |= 0x100L;
        }
        // Notifies anyone observing this binding's viewmodel property (id 11) before the rebind is
        // requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to dirty bit 1 << n. For example, id 3 (offsetY) sets 0x8.
        // Returning true asks the superclass to rebind, and an id outside 0 to 7 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSettingParam((androidx.lifecycle.MutableLiveData<com.symenex.gprinter.entity.SettingParam>) object, fieldId);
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
    private boolean onChangeViewmodelSettingParam(androidx.lifecycle.MutableLiveData<com.symenex.gprinter.entity.SettingParam> ViewmodelSettingParam, int fieldId) {
        // Only fieldId 0 marks the field dirty. Any other fieldId returns false and triggers no
        // rebind. The other seven handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOffsetX(androidx.databinding.ObservableInt ViewmodelOffsetX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPrintCount(androidx.databinding.ObservableField<java.lang.String> ViewmodelPrintCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOffsetY(androidx.databinding.ObservableInt ViewmodelOffsetY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSpeed(androidx.databinding.ObservableInt ViewmodelSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGap(androidx.databinding.ObservableInt ViewmodelGap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDensity(androidx.databinding.ObservableInt ViewmodelDensity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRotationEvent(androidx.databinding.ObservableInt ViewmodelRotationEvent, int fieldId) {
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
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and causes another pass, and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.ui.viewmodel.PrintViewModel viewmodel = mViewmodel;
        // These locals keep their defaults (null, 0, false) whenever the viewmodel or one of its
        // fields is null. The views then receive those defaults.
        androidx.lifecycle.MutableLiveData<com.symenex.gprinter.entity.SettingParam> viewmodelSettingParam = null;
        com.symenex.gprinter.entity.SettingParam viewmodelSettingParamGetValue = null;
        int viewmodelSettingParamGetLabelWidth = 0;
        int viewmodelSettingParamGetLabelHeight = 0;
        int viewmodelSettingParamGetPrintDirection = 0;
        boolean viewmodelSettingParamGetPrintDirection0 = false;
        boolean viewmodelSettingParamGetPrintDirection90 = false;
        boolean viewmodelSettingParamGetPrintDirection180 = false;
        int printDirection180CheckedId = 0;
        int printDirection90CheckedId = 0;
        int printDirectionCheckedId = 0;
        java.lang.String tvSizeText = null;
        androidx.databinding.ObservableInt viewmodelOffsetX = null;
        int viewmodelOffsetXGet = 0;
        java.lang.String viewmodelOffsetXText = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPrintCount = null;
        java.lang.String viewmodelPrintCountGet = null;
        androidx.databinding.ObservableInt viewmodelOffsetY = null;
        int viewmodelOffsetYGet = 0;
        java.lang.String viewmodelOffsetYText = null;
        androidx.databinding.ObservableInt viewmodelSpeed = null;
        int viewmodelSpeedGet = 0;
        java.lang.String viewmodelSpeedText = null;
        androidx.databinding.ObservableInt viewmodelGap = null;
        int viewmodelGapGet = 0;
        java.lang.String viewmodelGapText = null;
        androidx.databinding.ObservableInt viewmodelDensity = null;
        int viewmodelDensityGetInt = 0;
        java.lang.String viewmodelDensityGet = null;
        androidx.databinding.ObservableInt viewmodelRotationEvent = null;
        int viewmodelRotationEventGet = 0;
        BindingCommand<Integer> viewmodelBindingCommandOffsetX = null;
        BindingCommand<Integer> viewmodelBindingCommandOffsetY = null;
        BindingCommand<Integer> viewmodelBindingCommandDensity = null;
        BindingCommand<Integer> viewmodelBindingCommandGap = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewmodelOnRotateCheckedChange = null;
        OnClickListenerImpl viewmodelChangeOffsetYAndroidViewViewOnClickListener_value = null;
        OnClickListenerImpl1 viewmodelChangePrintDensityAndroidViewViewOnClickListener_value = null;
        OnClickListenerImpl2 viewmodelChangeOffsetXAndroidViewViewOnClickListener_value = null;
        OnClickListenerImpl3 viewmodelChangeLabelGapAndroidViewViewOnClickListener_value = null;
        OnClickListenerImpl4 viewmodelChangePrintCountAndroidViewViewOnClickListener_value = null;
        OnClickListenerImpl5 viewmodelOpenMoreSettingAndroidViewViewOnClickListener_value = null;
        OnClickListenerImpl6 viewmodelSelectPrintSpeedAndroidViewViewOnClickListener_value = null;

        // 0x3ff covers the eight field bits plus the variable and invalidation bits, so any real
        // change enters this block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is settingParam's own bit plus the variable and invalidation bits. The label
            // size text and the rotation choice both depend on it.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.settingParam
                        viewmodelSettingParam = viewmodel.getSettingParam();
                    }
                    // Observes the LiveData under local id 0, replacing any earlier registration.
                    // A null viewmodel passes null, which drops the observation.
                    updateLiveDataRegistration(0, viewmodelSettingParam);


                    if (viewmodelSettingParam != null) {
                        // read viewmodel.settingParam.getValue()
                        viewmodelSettingParamGetValue = viewmodelSettingParam.getValue();
                    }
                    // With no SettingParam value, width, height and direction all stay 0. The size
                    // text then reads 0*0 and rotate0 gets checked.
                    if (viewmodelSettingParamGetValue != null) {
                        viewmodelSettingParamGetLabelWidth = viewmodelSettingParamGetValue.getLabelWidth();
                        viewmodelSettingParamGetPrintDirection = viewmodelSettingParamGetValue.getPrintDirection();
                        viewmodelSettingParamGetLabelHeight = viewmodelSettingParamGetValue.getLabelHeight();
                    }
                    // read (viewmodel.settingParam.getValue().getPrintDirection()) == (0)
                    viewmodelSettingParamGetPrintDirection0 = (viewmodelSettingParamGetPrintDirection) == (0);
                // Records in the local mask whether the direction is 0. 0x400 (not 0) is the bit
                // that makes the check for 90 run further down.
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewmodelSettingParamGetPrintDirection0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // label size text: "<label>: <width>*<height> <unit>"
                    tvSizeText = tvSize.getResources().getString(R.string.print_label_size) + ": " + viewmodelSettingParamGetLabelWidth
                            + "*" + viewmodelSettingParamGetLabelHeight + " " + tvSize.getResources().getString(R.string.print_unit_mm);
            }
            // Commands and click listeners are read only when the viewmodel is replaced or
            // everything is invalidated. These getters are not observed, so a value they return
            // later is not picked up until one of those events.
            if ((dirtyFlags & 0x300L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.bindingCommandOffsetY
                        viewmodelBindingCommandOffsetY = viewmodel.getBindingCommandOffsetY();
                        if (mViewmodelChangeOffsetYAndroidViewViewOnClickListener == null) {
                            mViewmodelChangeOffsetYAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the same listener, now pointing at this viewmodel, and
                        // that is what gets attached below.
                        viewmodelChangeOffsetYAndroidViewViewOnClickListener_value = mViewmodelChangeOffsetYAndroidViewViewOnClickListener.setValue(viewmodel);
                        // read viewmodel.onRotateCheckedChange
                        viewmodelOnRotateCheckedChange = viewmodel.getOnRotateCheckedChange();
                        // read viewmodel.bindingCommandOffsetX
                        viewmodelBindingCommandOffsetX = viewmodel.getBindingCommandOffsetX();
                        if (mViewmodelChangePrintDensityAndroidViewViewOnClickListener == null) {
                            mViewmodelChangePrintDensityAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewmodelChangePrintDensityAndroidViewViewOnClickListener_value = mViewmodelChangePrintDensityAndroidViewViewOnClickListener.setValue(viewmodel);
                        // read viewmodel.bindingCommandDensity
                        viewmodelBindingCommandDensity = viewmodel.getBindingCommandDensity();
                        if (mViewmodelChangeOffsetXAndroidViewViewOnClickListener == null) {
                            mViewmodelChangeOffsetXAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        viewmodelChangeOffsetXAndroidViewViewOnClickListener_value = mViewmodelChangeOffsetXAndroidViewViewOnClickListener.setValue(viewmodel);
                        if (mViewmodelChangeLabelGapAndroidViewViewOnClickListener == null) {
                            mViewmodelChangeLabelGapAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        viewmodelChangeLabelGapAndroidViewViewOnClickListener_value = mViewmodelChangeLabelGapAndroidViewViewOnClickListener.setValue(viewmodel);
                        if (mViewmodelChangePrintCountAndroidViewViewOnClickListener == null) {
                            mViewmodelChangePrintCountAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        viewmodelChangePrintCountAndroidViewViewOnClickListener_value = mViewmodelChangePrintCountAndroidViewViewOnClickListener.setValue(viewmodel);
                        if (mViewmodelOpenMoreSettingAndroidViewViewOnClickListener == null) {
                            mViewmodelOpenMoreSettingAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                        }
                        viewmodelOpenMoreSettingAndroidViewViewOnClickListener_value = mViewmodelOpenMoreSettingAndroidViewViewOnClickListener.setValue(viewmodel);
                        // read viewmodel.bindingCommandGap
                        viewmodelBindingCommandGap = viewmodel.getBindingCommandGap();
                        if (mViewmodelSelectPrintSpeedAndroidViewViewOnClickListener == null) {
                            mViewmodelSelectPrintSpeedAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                        }
                        viewmodelSelectPrintSpeedAndroidViewViewOnClickListener_value = mViewmodelSelectPrintSpeedAndroidViewViewOnClickListener.setValue(viewmodel);
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.offsetX
                        viewmodelOffsetX = viewmodel.getOffsetX();
                    }
                    // Registers offsetX under local id 1 so that its changes reach
                    // onChangeViewmodelOffsetX. Passing null drops the earlier registration.
                    updateRegistration(1, viewmodelOffsetX);
                if (viewmodelOffsetX != null) {
                    // read viewmodel.offsetX.get()
                    viewmodelOffsetXGet = viewmodelOffsetX.get();
                }


                    // An offsetX of -3 produces "-3" followed by the millimetre unit string. With
                    // a null viewmodel it shows "0" plus the unit.
                    viewmodelOffsetXText = java.lang.String.valueOf(viewmodelOffsetXGet) + mboundView12.getResources().getString(R.string.print_unit_mm);
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.printCount
                        viewmodelPrintCount = viewmodel.getPrintCount();
                    }
                    // printCount is already a String and is shown unchanged. A null field or value
                    // leaves the label's text null.
                    updateRegistration(2, viewmodelPrintCount);


                    if (viewmodelPrintCount != null) {
                        // read viewmodel.printCount.get()
                        viewmodelPrintCountGet = viewmodelPrintCount.get();
                    }
            }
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


                    viewmodelOffsetYText = java.lang.String.valueOf(viewmodelOffsetYGet) + mboundView14.getResources().getString(R.string.print_unit_mm);
            }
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


                    // speed is shown in mm per second (value * 25.4)
                    float viewmodelSpeedMm = (viewmodelSpeedGet) * (25.4f);
                    // An integer speed of 2 becomes 50.8 and shows as "50.8 " plus the per-second
                    // unit string. String.format uses the default locale, so the decimal separator
                    // can be a comma.
                    viewmodelSpeedText = java.lang.String.format("%.1f ", java.lang.Float.valueOf(viewmodelSpeedMm))
                            + mboundView10.getResources().getString(R.string.print_unit_mm_per_second);
            }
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


                    // A gap of 2 shows "2" plus the millimetre unit string. The same integer also
                    // drives seekBarGap further down.
                    viewmodelGapText = java.lang.String.valueOf(viewmodelGapGet) + mboundView6.getResources().getString(R.string.print_unit_mm);
            }


            if ((dirtyFlags & 0x340L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.density
                        viewmodelDensity = viewmodel.getDensity();
                    }
                    updateRegistration(6, viewmodelDensity);
                if (viewmodelDensity != null) {
                    // read viewmodel.density.get()
                    viewmodelDensityGetInt = viewmodelDensity.get();
                }


                    // read String.valueOf(viewmodel.density.get())
                    viewmodelDensityGet = java.lang.String.valueOf(viewmodelDensityGetInt);
            }


            if ((dirtyFlags & 0x380L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.rotationEvent
                        viewmodelRotationEvent = viewmodel.getRotationEvent();
                    }
                    // The rotation value is not converted. It is applied below as a rotation of
                    // the preview frame, in degrees.
                    updateRegistration(7, viewmodelRotationEvent);
                if (viewmodelRotationEvent != null) {
                    // read viewmodel.rotationEvent.get()
                    viewmodelRotationEventGet = viewmodelRotationEvent.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

                // Reached only when the direction is not 0. It reads settingParam again, registers
                // it under id 0 the same way as above, and fetches the direction for the checks
                // against 90 and 180.
                if (viewmodel != null) {
                    // read viewmodel.settingParam
                    viewmodelSettingParam = viewmodel.getSettingParam();
                }
                updateLiveDataRegistration(0, viewmodelSettingParam);


                if (viewmodelSettingParam != null) {
                    // read viewmodel.settingParam.getValue()
                    viewmodelSettingParamGetValue = viewmodelSettingParam.getValue();
                }
                if (viewmodelSettingParamGetValue != null) {
                    viewmodelSettingParamGetPrintDirection = viewmodelSettingParamGetValue.getPrintDirection();
                }
                // read (viewmodel.settingParam.getValue().getPrintDirection()) == (90)
                viewmodelSettingParamGetPrintDirection90 = (viewmodelSettingParamGetPrintDirection) == (90);
            // 0x4000 means the direction is neither 0 nor 90, and only that case goes on to test
            // for 180.
            if((dirtyFlags & 0x400L) != 0) {
                if(viewmodelSettingParamGetPrintDirection90) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // For example, with direction 180: the test for 0 fails and sets 0x400, the test for 90
        // fails and sets 0x4000, and the test for 180 here succeeds.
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
                // Any direction other than 0, 90 or 180, such as 270 or 45, ends up selecting
                // rotate270.
                printDirection180CheckedId = viewmodelSettingParamGetPrintDirection180 ? R.id.rotate180 : R.id.rotate270;
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // When the test for 90 was not reached or failed, this takes the result of the
                // check for 180. When the check for 180 never ran, that result is still 0, but the
                // branch for 0 below overrides it.
                printDirection90CheckedId = viewmodelSettingParamGetPrintDirection90 ? R.id.rotate90 : printDirection180CheckedId;
        }
        if ((dirtyFlags & 0x301L) != 0) {
                // The chain resolves 0 to rotate0, 90 to rotate90, 180 to rotate180 and anything
                // else to rotate270. For direction 180, the earlier results pass rotate180 through
                // both ternaries.
                printDirectionCheckedId = viewmodelSettingParamGetPrintDirection0 ? R.id.rotate0 : printDirection90CheckedId;
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {

                // View.setRotation exists only from API level 11, so older devices skip rotating
                // the preview frame.
                if (getBuildSdkInt() >= 11) {
                    mboundView1.setRotation((float) viewmodelRotationEventGet);
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // When the viewmodel is null, every listener value is null, so these calls remove
                // the click handlers and seek-bar commands.
                this.mboundView10.setOnClickListener(viewmodelSelectPrintSpeedAndroidViewViewOnClickListener_value);
                com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setProgressChangeListener(this.mboundView11, viewmodelBindingCommandOffsetX, null, null);
                this.mboundView12.setOnClickListener(viewmodelChangeOffsetXAndroidViewViewOnClickListener_value);
                com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setProgressChangeListener(this.mboundView13, viewmodelBindingCommandOffsetY, null, null);
                this.mboundView14.setOnClickListener(viewmodelChangeOffsetYAndroidViewViewOnClickListener_value);
                this.mboundView3.setOnClickListener(viewmodelOpenMoreSettingAndroidViewViewOnClickListener_value);
                this.mboundView4.setOnClickListener(viewmodelChangePrintCountAndroidViewViewOnClickListener_value);
                this.mboundView6.setOnClickListener(viewmodelChangeLabelGapAndroidViewViewOnClickListener_value);
                com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setProgressChangeListener(this.mboundView8, viewmodelBindingCommandDensity, null, null);
                this.mboundView9.setOnClickListener(viewmodelChangePrintDensityAndroidViewViewOnClickListener_value);
                // The null InverseBindingListener means checked changes go only to the viewmodel's
                // listener. Nothing is written back to settingParam through the binding.
                androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroupRotation, viewmodelOnRotateCheckedChange, (androidx.databinding.InverseBindingListener)null);
                com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setProgressChangeListener(this.seekBarGap, viewmodelBindingCommandGap, null, null);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewmodelSpeedText);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                // The seek bar and the label beside it are set from the same offsetX integer, so
                // they stay in step. The offsetY pair below does the same.
                com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setSeekbarProgress(this.mboundView11, 25, -25, viewmodelOffsetXGet);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewmodelOffsetXText);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setSeekbarProgress(this.mboundView13, 25, -25, viewmodelOffsetYGet);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewmodelOffsetYText);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelPrintCountGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelGapText);
                // Runs under the same bit as the gap text, so the label and seekBarGap always
                // change together.
                com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setSeekbarProgress(this.seekBarGap, 0, 10, viewmodelGapGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

                // The density seek bar and its label share one integer, and both update whenever
                // density's bit, 0x100 or 0x200 is set.
                com.symenex.gprinter.binding.BubbleSeekBarBindingAdapter.setSeekbarProgress(this.mboundView8, 0, 15, viewmodelDensityGetInt);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewmodelDensityGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                // Checks the button chosen by the chain above, so the radio group follows
                // settingParam's print direction. The label size text is updated under the same
                // bit.
                androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radioGroupRotation, printDirectionCheckedId);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, tvSizeText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The viewmodel that clicks are forwarded to; it is replaced on each rebind that runs with
         * a non-null viewmodel.
         */
        private com.symenex.gprinter.ui.viewmodel.PrintViewModel value;
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.viewmodel.PrintViewModel value) {
            this.value = value;
            // Returns null for a null viewmodel, so the view gets no listener rather than one
            // whose onClick would call a method on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the viewmodel unchanged.
            this.value.changeOffsetY(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on the density label to
     * changePrintDensity.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrintViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.gprinter.ui.viewmodel.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePrintDensity(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the offsetX label to changeOffsetX.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrintViewModel value;
        public OnClickListenerImpl2 setValue(com.symenex.gprinter.ui.viewmodel.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeOffsetX(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the gap label to changeLabelGap.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrintViewModel value;
        public OnClickListenerImpl3 setValue(com.symenex.gprinter.ui.viewmodel.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeLabelGap(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the print count label to changePrintCount.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrintViewModel value;
        public OnClickListenerImpl4 setValue(com.symenex.gprinter.ui.viewmodel.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePrintCount(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on mboundView3 to openMoreSetting.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrintViewModel value;
        public OnClickListenerImpl5 setValue(com.symenex.gprinter.ui.viewmodel.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMoreSetting(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the speed label to selectPrintSpeed.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrintViewModel value;
        public OnClickListenerImpl6 setValue(com.symenex.gprinter.ui.viewmodel.PrintViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectPrintSpeed(arg0); 
        }
    }
}
