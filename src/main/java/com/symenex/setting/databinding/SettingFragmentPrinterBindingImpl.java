/*
 * Keeps a printer settings screen's views in step with a printer view model. It shows speed,
 * density, tear mode, baud rate, connection status, connection method, printer model and the rows
 * that depend on paper type, and it sends clicks back to view model methods. The constructor maps
 * the inflated layout into view slots, clears their tags and calls invalidateAll. Setting the view
 * model, or a change in any of its eight observable fields, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits, reads only the parts of the view
 * model whose bits are set, re-registers observers on the observables it reads and writes the
 * derived values into the views. mDirtyFlags is shared by the setters, the change callbacks and
 * the binding pass, so every access to it happens under the instance lock.
 */
package com.symenex.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.setting.BR;
import com.symenex.setting.R;

/**
 * Bit layout of mDirtyFlags: 0x1 through 0x80 mark the view model's speed, printerConnectMethod,
 * printerConnected, baudRate, printerModel, density, paperType and tearMode observables, matching
 * local field ids 0 to 7. 0x200 marks a new view model and 0x400 a full invalidation. Bits from
 * 0x800 upward appear only in the local copy inside executeBindings, where they record which side
 * of a condition was taken.
 */
public class SettingFragmentPrinterBindingImpl extends SettingFragmentPrinterBinding {

    /**
     * No layouts are included, so sIncludes stays null. sViewsWithIds lists the views that are
     * found only by their id, each with the slot it takes in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 18 to 21 come after the bound views in slots 0 to 17, which is why mapBindings is
        // asked for 22 slots.
        sViewsWithIds.put(R.id.bg, 18);
        sViewsWithIds.put(R.id.si_multi_column, 19);
        sViewsWithIds.put(R.id.si_multi_column_space, 20);
        sViewsWithIds.put(R.id.sw_compress, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    /**
     * The FrameLayouts in slots 10, 12, 14 and 16 only receive click listeners. The
     * DrawableTextViews in slots 11, 13, 15 and 17 receive the speed, density, tear mode and baud
     * rate texts.
     */
    @NonNull
    private final com.symenex.base.ui.DrawableTextView mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    @NonNull
    private final com.symenex.base.ui.DrawableTextView mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final com.symenex.base.ui.DrawableTextView mboundView15;
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    @NonNull
    private final com.symenex.base.ui.DrawableTextView mboundView17;
    // listeners
    private OnClickListenerImpl mViewmodelChangeDensityAndroidViewViewOnClickListener;
    /**
     * There is one cached listener per view model method. executeBindings creates each one on
     * first use and afterwards only points it at the current view model, so a rebind does not
     * create new listener objects.
     */
    private OnClickListenerImpl1 mViewmodelClickSpeedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelShowSetTearModeDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelClickConnectStatusAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewmodelChangePaperTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewmodelClickBaudRateAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewmodelClickDensityAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewmodelChangePrintModeAndroidViewViewOnClickListener;

    public SettingFragmentPrinterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 22-entry array indexed by slot. The private
        // constructor then casts those entries into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SettingFragmentPrinterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to the parent is the number of observable fields this binding can watch. It
        // matches the local field ids 0 to 7 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (com.symenex.setting.widget.SettingItem) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (com.symenex.setting.widget.SettingAddReduceItem) bindings[7]
            , (com.symenex.setting.widget.SettingAddReduceItem) bindings[6]
            , (com.symenex.setting.widget.SettingItem) bindings[8]
            , (com.symenex.setting.widget.SettingAddReduceItem) bindings[19]
            , (com.symenex.setting.widget.SettingAddReduceItem) bindings[20]
            , (com.symenex.setting.widget.SettingItem) bindings[9]
            , (com.symenex.setting.widget.SettingSwitchItem) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared to remove the slot marker used while mapping, and
        // setRootTag then ties the root view to this binding.
        this.layoutConnect.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.symenex.base.ui.DrawableTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.symenex.base.ui.DrawableTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.symenex.base.ui.DrawableTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.symenex.base.ui.DrawableTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mode.setTag(null);
        this.scrollView.setTag(null);
        this.siBline.setTag(null);
        this.siGap.setTag(null);
        this.siMode.setTag(null);
        this.siResolution.setTag(null);
        this.tvConnectDevice.setTag(null);
        this.tvConnectMethod.setTag(null);
        this.tvConnectStatus.setTag(null);
        setRootTag(root);
        // Called last, so every view field is assigned before the first binding pass is scheduled.
        invalidateAll();
    }

    /**
     * Assigning 0x400 instead of OR-ing it in is enough, because 0x400 is part of every mask
     * tested in executeBindings (0x6ff, 0x600, 0x601, 0x680 and the others). The next pass
     * therefore recomputes and rewrites every value. The assignment also replaces the all-ones
     * starting value that the field initializer gives mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while a field change, a variable set or an invalidation has not yet been
     * applied by executeBindings.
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
     * Routes a variable by its BR id. An unknown id changes nothing and returns false, so a caller
     * can tell that this layout does not take that variable. A value of the wrong type fails with
     * a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.uc == variableId) {
            setUc((com.symenex.setting.fragment.PrinterFragment) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.setting.fragment.PrinterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment reference. Unlike setViewmodel, it sets no dirty bit and requests
     * no rebind.
     */
    @Override
    public void setUc(@Nullable com.symenex.setting.fragment.PrinterFragment Uc) {
        this.mUc = Uc;
    }
    @Override
    public void setViewmodel(@Nullable com.symenex.setting.fragment.PrinterViewModel Viewmodel) {
        // 0x200 is also included in every mask. A new view model, null included, therefore makes
        // the next pass re-read all eight observables, move the observer registrations to them and
        // reattach or clear every click listener.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Listeners on this binding hear about the variable change before the rebind is scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, so each case
     * handles the observable registered in that slot. An unknown slot returns false and marks
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSpeed((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelPrinterConnectMethod((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelPrinterConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelBaudRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelPrinterModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelDensity((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewmodelPaperType((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodelTearMode((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * The speed bit 0x1 is set, and true returned, only for whole-object notifications (BR._all),
     * which is what ObservableInt.set sends. A notification for any other field id is ignored. The
     * seven handlers below follow the same rule with bits 0x2 through 0x80.
     */
    private boolean onChangeViewmodelSpeed(androidx.databinding.ObservableInt ViewmodelSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPrinterConnectMethod(androidx.databinding.ObservableField<java.lang.String> ViewmodelPrinterConnectMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives both the connection status text and the background of layoutConnect.
     */
    private boolean onChangeViewmodelPrinterConnected(androidx.databinding.ObservableBoolean ViewmodelPrinterConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBaudRate(androidx.databinding.ObservableField<java.lang.String> ViewmodelBaudRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives both the device name text and whether that text is shown.
     */
    private boolean onChangeViewmodelPrinterModel(androidx.databinding.ObservableField<java.lang.String> ViewmodelPrinterModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDensity(androidx.databinding.ObservableInt ViewmodelDensity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives whether siBline and siGap are shown.
     */
    private boolean onChangeViewmodelPaperType(androidx.databinding.ObservableInt ViewmodelPaperType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 starts the chain of checks that builds the tear mode text.
     */
    private boolean onChangeViewmodelTearMode(androidx.databinding.ObservableInt ViewmodelTearMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every value is first computed into locals, and the views are written only afterwards. A
     * section runs only when its mask shares a bit with the snapshot, so one field's change
     * touches only the views that depend on it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being written then sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read goes through this local, so a null view model leaves the defaults in place: 0
        // for ints, false for booleans and null for strings, observables and listeners.
        com.symenex.setting.fragment.PrinterViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableInt viewmodelSpeed = null;
        int viewmodelSpeedGet = 0;
        java.lang.String viewmodelSpeedText = null;
        OnClickListenerImpl viewmodelChangeDensityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelClickSpeedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelShowSetTearModeDialogAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewmodelClickConnectStatusAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewmodelChangePaperTypeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewmodelClickBaudRateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewmodelClickDensityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewmodelChangePrintModeAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPrinterConnectMethod = null;
        java.lang.String viewmodelPrinterConnectMethodGet = null;
        androidx.databinding.ObservableBoolean viewmodelPrinterConnected = null;
        boolean viewmodelPrinterConnectedGet = false;
        java.lang.String viewmodelPrinterConnectedText = null;
        android.graphics.drawable.Drawable viewmodelPrinterConnectedBackground = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelBaudRate = null;
        java.lang.String viewmodelBaudRateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPrinterModel = null;
        java.lang.String viewmodelPrinterModelGet = null;
        boolean viewmodelPrinterModelEmpty = false;
        int viewmodelPrinterModelVisibility = 0;
        androidx.databinding.ObservableInt viewmodelDensity = null;
        java.lang.String viewmodelDensityText = null;
        androidx.databinding.ObservableInt viewmodelPaperType = null;
        int viewmodelPaperTypeGet = 0;
        boolean viewmodelPaperTypeLabel = false;
        boolean viewmodelPaperTypeGap = false;
        int siBlineVisibility = 0;
        int siGapVisibility = 0;
        androidx.databinding.ObservableInt viewmodelTearMode = null;
        int viewmodelTearModeGet = 0;
        boolean viewmodelTearModeTearingOff = false;
        boolean viewmodelTearModeStripping = false;
        boolean viewmodelTearModeCut = false;
        java.lang.String viewmodelTearModeText = null;

        // Skips all the reads when no observable, view model or invalidation bit is set in the
        // snapshot.
        if ((dirtyFlags & 0x6ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.speed
                        viewmodelSpeed = viewmodel.getSpeed();
                    }
                    // Registering, even with null, replaces the observer in slot 0. A replaced or
                    // removed speed observable therefore stops causing rebinds of this binding.
                    updateRegistration(0, viewmodelSpeed);


                    if (viewmodelSpeed != null) {
                        // read viewmodel.speed.get()
                        viewmodelSpeedGet = viewmodelSpeed.get();
                    }


                    // read ((viewmodel.speed.get()) * (25.4f)) + (" ") + (@string/setting_unit_mm_per_second)
                    viewmodelSpeedText = ((viewmodelSpeedGet) * 25.4F) + (" ") + (mboundView11.getResources().getString(R.string.setting_unit_mm_per_second));
            }
            if ((dirtyFlags & 0x600L) != 0) {

                // With a null view model all eight listener locals stay null, so the later
                // setOnClickListener calls remove the views' click handlers.
                if (viewmodel != null) {
                    // read viewmodel::changeDensity
                    viewmodelChangeDensityAndroidViewViewOnClickListener = (((mViewmodelChangeDensityAndroidViewViewOnClickListener == null) ? (mViewmodelChangeDensityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelChangeDensityAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickSpeed
                    viewmodelClickSpeedAndroidViewViewOnClickListener = (((mViewmodelClickSpeedAndroidViewViewOnClickListener == null) ? (mViewmodelClickSpeedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelClickSpeedAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::showSetTearModeDialog
                    viewmodelShowSetTearModeDialogAndroidViewViewOnClickListener = (((mViewmodelShowSetTearModeDialogAndroidViewViewOnClickListener == null) ? (mViewmodelShowSetTearModeDialogAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelShowSetTearModeDialogAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickConnectStatus
                    viewmodelClickConnectStatusAndroidViewViewOnClickListener = (((mViewmodelClickConnectStatusAndroidViewViewOnClickListener == null) ? (mViewmodelClickConnectStatusAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelClickConnectStatusAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::changePaperType
                    viewmodelChangePaperTypeAndroidViewViewOnClickListener = (((mViewmodelChangePaperTypeAndroidViewViewOnClickListener == null) ? (mViewmodelChangePaperTypeAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewmodelChangePaperTypeAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickBaudRate
                    viewmodelClickBaudRateAndroidViewViewOnClickListener = (((mViewmodelClickBaudRateAndroidViewViewOnClickListener == null) ? (mViewmodelClickBaudRateAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewmodelClickBaudRateAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickDensity
                    viewmodelClickDensityAndroidViewViewOnClickListener = (((mViewmodelClickDensityAndroidViewViewOnClickListener == null) ? (mViewmodelClickDensityAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewmodelClickDensityAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::changePrintMode
                    viewmodelChangePrintModeAndroidViewViewOnClickListener = (((mViewmodelChangePrintModeAndroidViewViewOnClickListener == null) ? (mViewmodelChangePrintModeAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewmodelChangePrintModeAndroidViewViewOnClickListener).setValue(viewmodel));
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.printerConnectMethod
                        viewmodelPrinterConnectMethod = viewmodel.getPrinterConnectMethod();
                    }
                    // Slot 1 watches printerConnectMethod. Its string is passed unchanged to
                    // tvConnectMethod, so null clears that text.
                    updateRegistration(1, viewmodelPrinterConnectMethod);


                    if (viewmodelPrinterConnectMethod != null) {
                        // read viewmodel.printerConnectMethod.get()
                        viewmodelPrinterConnectMethodGet = viewmodelPrinterConnectMethod.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.printerConnected
                        viewmodelPrinterConnected = viewmodel.getPrinterConnected();
                    }
                    updateRegistration(2, viewmodelPrinterConnected);


                    if (viewmodelPrinterConnected != null) {
                        // read viewmodel.printerConnected.get()
                        viewmodelPrinterConnectedGet = viewmodelPrinterConnected.get();
                    }
                // When connected is true, tvConnectStatus gets setting_connected and layoutConnect
                // gets setting_bg_connected. Otherwise, including when the view model or
                // observable is null, they get setting_not_connected and setting_bg_connect.
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewmodelPrinterConnectedGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewmodel.printerConnected.get() ? @string/setting_connected : @string/setting_not_connected
                    viewmodelPrinterConnectedText = (viewmodelPrinterConnectedGet) ? (tvConnectStatus.getResources().getString(R.string.setting_connected)) : (tvConnectStatus.getResources().getString(R.string.setting_not_connected));
                    // read viewmodel.printerConnected.get() ? @drawable/setting_bg_connected : @drawable/setting_bg_connect
                    viewmodelPrinterConnectedBackground = (viewmodelPrinterConnectedGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutConnect.getContext(), R.drawable.setting_bg_connected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutConnect.getContext(), R.drawable.setting_bg_connect));
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.baudRate
                        viewmodelBaudRate = viewmodel.getBaudRate();
                    }
                    updateRegistration(3, viewmodelBaudRate);


                    if (viewmodelBaudRate != null) {
                        // read viewmodel.baudRate.get()
                        viewmodelBaudRateGet = viewmodelBaudRate.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.printerModel
                        viewmodelPrinterModel = viewmodel.getPrinterModel();
                    }
                    // Slot 4 watches printerModel. Both the device text and its visibility come
                    // from the single value read here.
                    updateRegistration(4, viewmodelPrinterModel);


                    if (viewmodelPrinterModel != null) {
                        // read viewmodel.printerModel.get()
                        viewmodelPrinterModelGet = viewmodelPrinterModel.get();
                    }


                    // read (viewmodel.printerModel.get()).length() == 0
                    viewmodelPrinterModelEmpty = ((viewmodelPrinterModelGet) != null ? (viewmodelPrinterModelGet).length() : 0) == 0;
                // A null model string counts as length 0, so null and "" both hide tvConnectDevice
                // with GONE, while any non-empty name such as "ABC" shows it with VISIBLE.
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewmodelPrinterModelEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (viewmodel.printerModel.get()).length() == 0 ? View.GONE : View.VISIBLE
                    viewmodelPrinterModelVisibility = (viewmodelPrinterModelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.density
                        viewmodelDensity = viewmodel.getDensity();
                    }
                    // Slot 5 watches density, and String.valueOf turns it into text. For example,
                    // density 8 gives "8", and a missing observable gives "0".
                    updateRegistration(5, viewmodelDensity);


                    // read String.valueOf(viewmodel.density.get())
                    viewmodelDensityText = java.lang.String.valueOf(viewmodelDensity != null ? viewmodelDensity.get() : 0);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.paperType
                        viewmodelPaperType = viewmodel.getPaperType();
                    }
                    // Slot 6 watches paperType, and the two comparisons below choose which extra
                    // row is shown.
                    updateRegistration(6, viewmodelPaperType);


                    if (viewmodelPaperType != null) {
                        // read viewmodel.paperType.get()
                        viewmodelPaperTypeGet = viewmodelPaperType.get();
                    }


                    // read viewmodel.paperType.get() == 3
                    viewmodelPaperTypeLabel = (viewmodelPaperTypeGet) == (3);
                    // read viewmodel.paperType.get() == 2
                    viewmodelPaperTypeGap = (viewmodelPaperTypeGet) == (2);
                // Paper type 3 shows siBline and paper type 2 shows siGap. Any other value,
                // including the 0 that results from a null view model, hides both, and the two
                // rows are never shown together.
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewmodelPaperTypeLabel) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewmodelPaperTypeGap) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewmodel.paperType.get() == 3 ? View.VISIBLE : View.GONE
                    siBlineVisibility = (viewmodelPaperTypeLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewmodel.paperType.get() == 2 ? View.VISIBLE : View.GONE
                    siGapVisibility = (viewmodelPaperTypeGap) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.tearMode
                        viewmodelTearMode = viewmodel.getTearMode();
                    }
                    // Slot 7 watches tearMode. The text is built from the inside out: when the
                    // mode is not 0, bit 0x800000 is set here and the following blocks test for 1
                    // and then for 2.
                    updateRegistration(7, viewmodelTearMode);


                    if (viewmodelTearMode != null) {
                        // read viewmodel.tearMode.get()
                        viewmodelTearModeGet = viewmodelTearMode.get();
                    }


                    // read viewmodel.tearMode.get() == 0
                    viewmodelTearModeTearingOff = (viewmodelTearModeGet) == (0);
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewmodelTearModeTearingOff) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // Runs only when the tear mode is not 0. It reads the same observable again and registers
        // slot 7 with that same observable.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.tearMode
                    viewmodelTearMode = viewmodel.getTearMode();
                }
                updateRegistration(7, viewmodelTearMode);


                if (viewmodelTearMode != null) {
                    // read viewmodel.tearMode.get()
                    viewmodelTearModeGet = viewmodelTearMode.get();
                }


                // read viewmodel.tearMode.get() == 1
                viewmodelTearModeStripping = (viewmodelTearModeGet) == (1);
            // Mode 1 sets 0x400000. Any other value sets 0x200000, which lets the cut check run.
            if((dirtyFlags & 0x800000L) != 0) {
                if(viewmodelTearModeStripping) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // Reached only for modes other than 0 and 1. Mode 2 picks setting_cut, and every other
        // value picks setting_cut_end.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read viewmodel.tearMode.get() == 2
                viewmodelTearModeCut = (viewmodelTearModeGet) == (2);
            if((dirtyFlags & 0x200000L) != 0) {
                if(viewmodelTearModeCut) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewmodel.tearMode.get() == 2 ? @string/setting_cut : @string/setting_cut_end
                viewmodelTearModeText = (viewmodelTearModeCut) ? (mboundView15.getResources().getString(R.string.setting_cut)) : (mboundView15.getResources().getString(R.string.setting_cut_end));
        }
        // Replaces the text with setting_stripping for mode 1 and otherwise keeps the text chosen
        // by the cut check.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read viewmodel.tearMode.get() == 1 ? @string/setting_stripping : (tearMode == 2 ? @string/setting_cut : @string/setting_cut_end)
                viewmodelTearModeText = (viewmodelTearModeStripping) ? (mboundView15.getResources().getString(R.string.setting_stripping)) : (viewmodelTearModeText);
        }
        // This last step gives mode 0 top priority. Trace for mode 2: it is not 0, so 0x800000 is
        // set; it is not 1, so 0x200000 is set; it equals 2, so setting_cut is chosen, and both
        // later steps keep it. Mode 5 ends as setting_cut_end, and a null view model reads as mode
        // 0 and gets setting_tearing_off.
        if ((dirtyFlags & 0x680L) != 0) {

                // read viewmodel.tearMode.get() == 0 ? @string/setting_tearing_off : (other modes)
                viewmodelTearModeText = (viewmodelTearModeTearingOff) ? (mboundView15.getResources().getString(R.string.setting_tearing_off)) : (viewmodelTearModeText);
        }
        // batch finished
        if ((dirtyFlags & 0x604L) != 0) {

            // The connection background and status text are written together whenever bit 0x4, a
            // new view model or an invalidation is present.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutConnect, viewmodelPrinterConnectedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectStatus, viewmodelPrinterConnectedText);
        }
        // Listeners depend only on the view model reference, not on observable values, so they are
        // reattached only after setViewmodel or invalidateAll.
        if ((dirtyFlags & 0x600L) != 0) {

            // The connection area opens the connection status action, and the four frames open
            // speed, density, tear mode and baud rate.
            this.layoutConnect.setOnClickListener(viewmodelClickConnectStatusAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewmodelClickSpeedAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewmodelClickDensityAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(viewmodelShowSetTearModeDialogAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(viewmodelClickBaudRateAndroidViewViewOnClickListener);
            this.mode.setOnClickListener(viewmodelChangePrintModeAndroidViewViewOnClickListener);
            this.siMode.setOnClickListener(viewmodelChangePaperTypeAndroidViewViewOnClickListener);
            this.siResolution.setOnClickListener(viewmodelChangeDensityAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Written only when speed, the view model or an invalidation changed, so other field
            // changes leave this text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewmodelSpeedText);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Shows the density text, which is "0" when no density observable is available.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewmodelDensityText);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The tear mode text is written whenever its section ran. Every pass that reaches this
            // point has run the mode 0 check, so the text is always chosen from the four strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewmodelTearModeText);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The baud rate string is shown as it is, and null clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewmodelBaudRateGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Both rows are updated in the same pass, so switching paper type from 2 to 3 hides
            // siGap and shows siBline at once.
            this.siBline.setVisibility(siBlineVisibility);
            this.siGap.setVisibility(siGapVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Text and visibility share one mask, so an empty or null name both clears the text
            // and hides the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectDevice, viewmodelPrinterModelGet);
            this.tvConnectDevice.setVisibility(viewmodelPrinterModelVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The connection method text is updated only for bit 0x2, a new view model or an
            // invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectMethod, viewmodelPrinterConnectMethodGet);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose method runs on a click. setValue returns null for a null view
         * model, so a null view model leaves the view with no listener.
         */
        private com.symenex.setting.fragment.PrinterViewModel value;
        public OnClickListenerImpl7 setValue(com.symenex.setting.fragment.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mode; passes the clicked view to changePrintMode.
            this.value.changePrintMode(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.symenex.setting.fragment.PrinterViewModel value;
        /**
         * Same pattern as the other listeners: setValue re-points this cached instance at the
         * current view model and returns it.
         */
        public OnClickListenerImpl6 setValue(com.symenex.setting.fragment.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the density frame in slot 12; passes the clicked view to clickDensity.
            this.value.clickDensity(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.symenex.setting.fragment.PrinterViewModel value;
        public OnClickListenerImpl5 setValue(com.symenex.setting.fragment.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the baud rate frame in slot 16; passes the clicked view to
            // clickBaudRate.
            this.value.clickBaudRate(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.symenex.setting.fragment.PrinterViewModel value;
        public OnClickListenerImpl4 setValue(com.symenex.setting.fragment.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on siMode; passes the clicked view to changePaperType, whose result comes
            // back through the paperType observable and sets which row is shown.
            this.value.changePaperType(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.symenex.setting.fragment.PrinterViewModel value;
        public OnClickListenerImpl3 setValue(com.symenex.setting.fragment.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on layoutConnect; passes the clicked view to clickConnectStatus.
            this.value.clickConnectStatus(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.symenex.setting.fragment.PrinterViewModel value;
        public OnClickListenerImpl2 setValue(com.symenex.setting.fragment.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the tear mode frame in slot 14; passes the clicked view to
            // showSetTearModeDialog.
            this.value.showSetTearModeDialog(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.setting.fragment.PrinterViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.setting.fragment.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the speed frame in slot 10; passes the clicked view to clickSpeed.
            this.value.clickSpeed(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.symenex.setting.fragment.PrinterViewModel value;
        public OnClickListenerImpl setValue(com.symenex.setting.fragment.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on siResolution; passes the clicked view to changeDensity.
            this.value.changeDensity(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
