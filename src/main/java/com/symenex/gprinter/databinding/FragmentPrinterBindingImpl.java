/*
 * Keeps the views of a printer settings screen in step with a PrinterViewModel through Android
 * data binding. A 64-bit dirty mask records what changed. setViewmodel, invalidateAll and the
 * eight observable-field callbacks each set a bit and ask for a rebind. executeBindings later
 * copies the mask, clears it, reads only the viewmodel fields whose bits are set, and pushes the
 * results into the views. Derived choices, such as which tear-mode text to show, add branch bits
 * to the local copy of the mask so that later blocks know which strings to build. Clicks go
 * through eight small listener classes, each forwarding to one viewmodel method; they are rebound
 * only when the viewmodel or the whole binding is invalidated.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.fragment.PrinterFragment;
import com.symenex.gprinter.ui.viewmodel.PrinterViewModel;

/**
 * Concrete binding whose constructor hands the id-bearing views to FragmentPrinterBinding and
 * keeps, in private fields, the views reached only by binding index.
 */
public class FragmentPrinterBindingImpl extends FragmentPrinterBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that have an id but no binding expression, so
     * mapBindings places them at slots 18 to 21, after the expression-bound views at 0 to 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 18);
        sViewsWithIds.put(R.id.si_multi_column, 19);
        sViewsWithIds.put(R.id.si_multi_column_space, 20);
        sViewsWithIds.put(R.id.sw_compress, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    /**
     * Speed text, set from the float speed string built in executeBindings; the frame in
     * mboundView10 just above forwards its clicks to clickSpeed on the viewmodel.
     */
    @NonNull
    private final com.symenex.gprinter.ui.widget.DrawableTextView mboundView11;
    /**
     * Frame whose clicks go to clickDensity; the density number itself appears in mboundView13.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    /**
     * Density text, set from String.valueOf of the density value, so 12 shows as "12".
     */
    @NonNull
    private final com.symenex.gprinter.ui.widget.DrawableTextView mboundView13;
    /**
     * Frame whose clicks go to showSetTearModeDialog; its text sits in mboundView15.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    /**
     * Tear-mode text, picked from four strings by the chain of tear-mode equality tests in
     * executeBindings.
     */
    @NonNull
    private final com.symenex.gprinter.ui.widget.DrawableTextView mboundView15;
    /**
     * Frame whose clicks go to clickBaudRate; its text sits in mboundView17.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    /**
     * Baud-rate text, shown as the viewmodel's baudRate string with no formatting, or null when no
     * viewmodel or field is present.
     */
    @NonNull
    private final com.symenex.gprinter.ui.widget.DrawableTextView mboundView17;
    // variables
    @Nullable
    private FragmentPrinterBindingImpl.OnClickListenerImpl mViewmodelChangeDensityAndroidViewViewOnClickListener;
    /**
     * Cached click listeners, this one and the one above alike, one per viewmodel method. Each is
     * created on first need in executeBindings and then reused, and setValue points it at the
     * current viewmodel instead of replacing it.
     */
    @Nullable
    private FragmentPrinterBindingImpl.OnClickListenerImpl4 mViewmodelChangePaperTypeAndroidViewViewOnClickListener;
    @Nullable
    private FragmentPrinterBindingImpl.OnClickListenerImpl7 mViewmodelChangePrintModeAndroidViewViewOnClickListener;
    @Nullable
    private FragmentPrinterBindingImpl.OnClickListenerImpl5 mViewmodelClickBaudRateAndroidViewViewOnClickListener;
    @Nullable
    private FragmentPrinterBindingImpl.OnClickListenerImpl3 mViewmodelClickConnectStatusAndroidViewViewOnClickListener;
    @Nullable
    private FragmentPrinterBindingImpl.OnClickListenerImpl6 mViewmodelClickDensityAndroidViewViewOnClickListener;
    @Nullable
    private FragmentPrinterBindingImpl.OnClickListenerImpl1 mViewmodelClickSpeedAndroidViewViewOnClickListener;
    @Nullable
    private FragmentPrinterBindingImpl.OnClickListenerImpl2 mViewmodelShowSetTearModeDialogAndroidViewViewOnClickListener;

    /**
     * Public entry point: mapBindings walks the inflated tree from root and fills an array of 22
     * slots, using sViewsWithIds to place the id-only views.
     */
    public FragmentPrinterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; the indices used here must match those mapBindings assigned,
     * or the casts below throw ClassCastException or bind the wrong view.
     */
    private FragmentPrinterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable-field slots this binding can register, matching
        // localFieldId 0 to 7 in onFieldChange and the slots passed to updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (com.symenex.gprinter.ui.widget.SettingItem) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (com.symenex.gprinter.ui.widget.SettingAddReduceItem) bindings[7]
            , (com.symenex.gprinter.ui.widget.SettingAddReduceItem) bindings[6]
            , (com.symenex.gprinter.ui.widget.SettingItem) bindings[8]
            , (com.symenex.gprinter.ui.widget.SettingAddReduceItem) bindings[19]
            , (com.symenex.gprinter.ui.widget.SettingAddReduceItem) bindings[20]
            , (com.symenex.gprinter.ui.widget.SettingItem) bindings[9]
            , (com.symenex.gprinter.ui.widget.SettingSwitchItem) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the marker mapBindings used to find the bound view, leaving
        // the tag free for other use.
        this.layoutConnect.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[17];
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
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views get the defaults for a
        // null viewmodel, such as "0.0" plus the unit for speed and the not-connected status text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR is enough, because every top-level block in executeBindings
        // tests a mask that includes 0x400, so this single bit covers any bits set before.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Asks for executeBindings to run on a later pass rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters use; any set bit, including the all-ones
        // starting value of the field, means a pass is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id: id 9 goes to setUc and id 11 to setViewmodel. The cast
     * throws ClassCastException on an object of the wrong type, and any other id returns false so
     * the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setUc((PrinterFragment) variable);
        }
        else if (11 == variableId) {
            setViewmodel((PrinterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads mUc.
     */
    @Override
    public void setUc(@Nullable PrinterFragment Uc) {
        this.mUc = Uc;
    }

    /**
     * Replacing the viewmodel sets bit 0x200, which every read block in executeBindings includes,
     * so all eight fields are read again from the new object and every listener is pointed at it.
     */
    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.PrinterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 11 changed, before the rebind is
        // requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateRegistration, from slot 0 for speed through slot 7 for tear mode, and a true result
     * means a rebind is needed.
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
        // An unknown slot leaves the mask untouched and asks for no rebind.
        return false;
    }
    /**
     * Each handler below sets one bit from 0x1 to 0x80 and returns true only for fieldId 0; any
     * other fieldId returns false without touching the mask.
     */
    private boolean onChangeViewmodelSpeed(androidx.databinding.ObservableInt ViewmodelSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes executeBindings re-read the connect-method string.
     */
    private boolean onChangeViewmodelPrinterConnectMethod(androidx.databinding.ObservableField<java.lang.String> ViewmodelPrinterConnectMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 covers both the status text and the background of layoutConnect, since both come
     * from the one boolean.
     */
    private boolean onChangeViewmodelPrinterConnected(androidx.databinding.ObservableBoolean ViewmodelPrinterConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the baud-rate text.
     */
    private boolean onChangeViewmodelBaudRate(androidx.databinding.ObservableField<java.lang.String> ViewmodelBaudRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the device text and its visibility together.
     */
    private boolean onChangeViewmodelPrinterModel(androidx.databinding.ObservableField<java.lang.String> ViewmodelPrinterModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes only the density text.
     */
    private boolean onChangeViewmodelDensity(androidx.databinding.ObservableInt ViewmodelDensity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the visibility of both siBline and siGap.
     */
    private boolean onChangeViewmodelPaperType(androidx.databinding.ObservableInt ViewmodelPaperType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 starts the tear-mode chain, which may add derived bits to the local mask during the
     * pass.
     */
    private boolean onChangeViewmodelTearMode(androidx.databinding.ObservableInt ViewmodelTearMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * First computes every needed value into locals, then applies the results to views. Each stage
     * is guarded by the same masks, so a view is touched only when something it depends on
     * changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a change arriving during the pass
        // sets a fresh bit and leads to another pass, rather than being wiped out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Viewmodel
        com.symenex.gprinter.ui.viewmodel.PrinterViewModel viewmodel = mViewmodel;
        // Viewmodel.printerModel.get().length()
        int viewmodelPrinterModelLength = 0;
        // Viewmodel.paperType
        androidx.databinding.ObservableInt viewmodelPaperType = null;
        // Viewmodel.paperType.get()
        int viewmodelPaperTypeGet = 0;
        // Viewmodel.paperType == 3
        boolean viewmodelPaperTypeInt3 = false;
        // Viewmodel.tearMode
        androidx.databinding.ObservableInt viewmodelTearMode = null;
        // Viewmodel.tearMode.get()
        int viewmodelTearModeGet = 0;
        // Viewmodel.printerConnected
        androidx.databinding.ObservableBoolean viewmodelPrinterConnected = null;
        // Viewmodel.printerConnected.get()
        boolean viewmodelPrinterConnectedGet = false;
        // Viewmodel.printerConnectMethod
        androidx.databinding.ObservableField<java.lang.String> viewmodelPrinterConnectMethod = null;
        // Viewmodel.paperType == 2
        boolean viewmodelPaperTypeInt2 = false;
        // Viewmodel.baudRate
        androidx.databinding.ObservableField<java.lang.String> viewmodelBaudRate = null;
        // Viewmodel.tearMode == 1
        boolean viewmodelTearModeInt1 = false;
        // Viewmodel.tearMode == 0
        boolean viewmodelTearModeInt0 = false;
        // Viewmodel.printerModel
        androidx.databinding.ObservableField<java.lang.String> viewmodelPrinterModel = null;
        // Viewmodel.printerModel.get()
        String viewmodelPrinterModelGet = null;
        // Viewmodel.printerModel.get().length() == 0 ? View.GONE : View.VISIBLE
        int viewmodelPrinterModelLength0ViewGONEViewVISIBLE = 0;
        // Viewmodel.density
        androidx.databinding.ObservableInt viewmodelDensity = null;
        // Viewmodel.printerModel.get().length() == 0
        boolean viewmodelPrinterModelLength0 = false;
        // Viewmodel.tearMode == 2
        boolean viewmodelTearModeInt2 = false;
        // Viewmodel.speed
        androidx.databinding.ObservableInt viewmodelSpeed = null;
        // Viewmodel.speed.get()
        int viewmodelSpeedGet = 0;
        // Viewmodel.printerConnected ? getRoot().resources.getString(R.string.setting_connected) : getRoot().resources.getString(R.string.setting_not_connected)
        String viewmodelPrinterConnectedMboundView2GetRootResourcesGetStringR_string_settingConnectedMboundView2GetRootResourcesGetStringR_string_settingNotConnected = null;
        // Viewmodel.printerConnected ? @drawable/bg_printer_connected : @drawable/bg_printer_connect
        android.graphics.drawable.Drawable viewmodelPrinterConnectedBgPrinterConnectedBgPrinterConnect = null;
        // Viewmodel.paperType == 3 ? View.VISIBLE : View.GONE
        int viewmodelPaperTypeInt3ViewVISIBLEViewGONE = 0;
        // Viewmodel.density.get()
        int viewmodelDensityGet = 0;
        // Viewmodel.paperType == 2 ? View.VISIBLE : View.GONE
        int viewmodelPaperTypeInt2ViewVISIBLEViewGONE = 0;
        // ((float)Viewmodel.speed.get()) * 25.4f + " " + getRoot().resources.getString(R.string.setting_unit_mm_per_second)
        String viewmodelSpeedFloat254fStringGetRootResourcesGetStringR_string_settingUnitMmPerSecond = null;
        // String.valueOf(Viewmodel.density.get())
        String viewmodelDensityJavaLangStringValueOfViewmodelDensityGet = null;
        // Viewmodel.baudRate.get()
        String viewmodelBaudRateGet = null;
        // Viewmodel.printerConnectMethod.get()
        String viewmodelPrinterConnectMethodGet = null;
        // Viewmodel.tearMode == 2 ? getRoot().resources.getString(R.string.setting_cut) : getRoot().resources.getString(R.string.setting_cut_end)
        String viewmodelTearModeInt2MboundView15GetRootResourcesGetStringR_string_settingCutMboundView15GetRootResourcesGetStringR_string_settingCutEnd = null;
        // Viewmodel.tearMode == 1 ? getRoot().resources.getString(R.string.setting_stripping) : (cut / cut end text)
        String viewmodelTearModeInt1MboundView15GetRootResourcesGetStringR_string_settingStrippingMboundView15 = null;
        // Viewmodel.tearMode == 0 ? getRoot().resources.getString(R.string.setting_tearing_off) : (stripping / cut / cut end text)
        String viewmodelTearModeInt0MboundView15GetRootResourcesGetStringR_string_settingTearingOffMboundView15 = null;
        // Viewmodel::changeDensity
        FragmentPrinterBindingImpl.OnClickListenerImpl viewmodelChangeDensityAndroidViewViewOnClickListener = null;
        // Viewmodel::clickSpeed
        FragmentPrinterBindingImpl.OnClickListenerImpl1 viewmodelClickSpeedAndroidViewViewOnClickListener = null;
        // Viewmodel::showSetTearModeDialog
        FragmentPrinterBindingImpl.OnClickListenerImpl2 viewmodelShowSetTearModeDialogAndroidViewViewOnClickListener = null;
        // Viewmodel::clickConnectStatus
        FragmentPrinterBindingImpl.OnClickListenerImpl3 viewmodelClickConnectStatusAndroidViewViewOnClickListener = null;
        // Viewmodel::changePaperType
        FragmentPrinterBindingImpl.OnClickListenerImpl4 viewmodelChangePaperTypeAndroidViewViewOnClickListener = null;
        // Viewmodel::clickBaudRate
        FragmentPrinterBindingImpl.OnClickListenerImpl5 viewmodelClickBaudRateAndroidViewViewOnClickListener = null;
        // Viewmodel::clickDensity
        FragmentPrinterBindingImpl.OnClickListenerImpl6 viewmodelClickDensityAndroidViewViewOnClickListener = null;
        // Viewmodel::changePrintMode
        FragmentPrinterBindingImpl.OnClickListenerImpl7 viewmodelChangePrintModeAndroidViewViewOnClickListener = null;

        // 0x6ff is the eight field bits plus the viewmodel and invalidate-all bits. If none is
        // set, the derived tear-mode blocks below cannot run either, since their bits are only
        // added inside this block.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Mask 0x601 fires when speed changed or the viewmodel or everything was replaced. The
            // text is speed times 25.4 as a float, a space, then the unit string: speed 3 gives
            // "76.2" plus the unit, and a missing viewmodel or field leaves speed 0 and so gives
            // "0.0" plus the unit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.speed
                        viewmodelSpeed = viewmodel.getSpeed();
                    }
                    // Registration runs even with a null field, so an object earlier held in slot
                    // 0 stops being observed and its later changes no longer dirty this binding.
                    updateRegistration(0, viewmodelSpeed);
                    if (viewmodelSpeed != null) {
                        // read Viewmodel.speed.get()
                        viewmodelSpeedGet = viewmodelSpeed.get();
                    }


                    // read (((float)Viewmodel.speed.get()) * 25.4f + " " + getRoot().resources.getString(R.string.setting_unit_mm_per_second))
                    viewmodelSpeedFloat254fStringGetRootResourcesGetStringR_string_settingUnitMmPerSecond = (((float)viewmodelSpeedGet) * 25.4f + " " + mboundView11.getResources().getString(R.string.setting_unit_mm_per_second));
            }
            // Listeners are rebound only when the viewmodel or the whole binding is invalidated,
            // since a field change never alters which object they call.
            if ((dirtyFlags & 0x600L) != 0) {
                // With a null viewmodel the listener locals stay null, so the apply step below
                // removes every click listener.
                if (viewmodel != null) {
                    // read Viewmodel::changeDensity
                    if (mViewmodelChangeDensityAndroidViewViewOnClickListener == null) {
                        // Created once per binding and kept in the field, so later passes reuse
                        // the same instance.
                        mViewmodelChangeDensityAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue stores the viewmodel and returns the listener itself here, because
                    // the viewmodel was checked non-null above.
                    viewmodelChangeDensityAndroidViewViewOnClickListener = mViewmodelChangeDensityAndroidViewViewOnClickListener.setValue(viewmodel);

                    // read Viewmodel::clickSpeed
                    if (mViewmodelClickSpeedAndroidViewViewOnClickListener == null) {
                        mViewmodelClickSpeedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewmodelClickSpeedAndroidViewViewOnClickListener = mViewmodelClickSpeedAndroidViewViewOnClickListener.setValue(viewmodel);

                    // read Viewmodel::showSetTearModeDialog
                    if (mViewmodelShowSetTearModeDialogAndroidViewViewOnClickListener == null) {
                        mViewmodelShowSetTearModeDialogAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewmodelShowSetTearModeDialogAndroidViewViewOnClickListener = mViewmodelShowSetTearModeDialogAndroidViewViewOnClickListener.setValue(viewmodel);

                    // read Viewmodel::clickConnectStatus
                    if (mViewmodelClickConnectStatusAndroidViewViewOnClickListener == null) {
                        mViewmodelClickConnectStatusAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewmodelClickConnectStatusAndroidViewViewOnClickListener = mViewmodelClickConnectStatusAndroidViewViewOnClickListener.setValue(viewmodel);

                    // read Viewmodel::changePaperType
                    if (mViewmodelChangePaperTypeAndroidViewViewOnClickListener == null) {
                        mViewmodelChangePaperTypeAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    viewmodelChangePaperTypeAndroidViewViewOnClickListener = mViewmodelChangePaperTypeAndroidViewViewOnClickListener.setValue(viewmodel);

                    // read Viewmodel::clickBaudRate
                    if (mViewmodelClickBaudRateAndroidViewViewOnClickListener == null) {
                        mViewmodelClickBaudRateAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    viewmodelClickBaudRateAndroidViewViewOnClickListener = mViewmodelClickBaudRateAndroidViewViewOnClickListener.setValue(viewmodel);

                    // read Viewmodel::clickDensity
                    if (mViewmodelClickDensityAndroidViewViewOnClickListener == null) {
                        mViewmodelClickDensityAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    }
                    viewmodelClickDensityAndroidViewViewOnClickListener = mViewmodelClickDensityAndroidViewViewOnClickListener.setValue(viewmodel);

                    // read Viewmodel::changePrintMode
                    if (mViewmodelChangePrintModeAndroidViewViewOnClickListener == null) {
                        mViewmodelChangePrintModeAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                    }
                    viewmodelChangePrintModeAndroidViewViewOnClickListener = mViewmodelChangePrintModeAndroidViewViewOnClickListener.setValue(viewmodel);
                }
            }
            // The connect-method text is taken unchanged from the observable string; it stays null
            // when the viewmodel or the field is null.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.printerConnectMethod
                        viewmodelPrinterConnectMethod = viewmodel.getPrinterConnectMethod();
                    }
                    updateRegistration(1, viewmodelPrinterConnectMethod);


                    if (viewmodelPrinterConnectMethod != null) {
                        // read Viewmodel.printerConnectMethod.get()
                        viewmodelPrinterConnectMethodGet = viewmodelPrinterConnectMethod.get();
                    }
            }
            // Status text and background drawable both come from one boolean. False, which
            // includes a null viewmodel or field, chooses the not-connected string and the
            // bg_printer_connect drawable; true chooses the connected string and
            // bg_printer_connected.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.printerConnected
                        viewmodelPrinterConnected = viewmodel.getPrinterConnected();
                    }
                    // Slot 2 watches the connected flag, so a later change to it sets bit 0x4
                    // through onChangeViewmodelPrinterConnected.
                    updateRegistration(2, viewmodelPrinterConnected);


                    if (viewmodelPrinterConnected != null) {
                        // read Viewmodel.printerConnected.get()
                        viewmodelPrinterConnectedGet = viewmodelPrinterConnected.get();
                    }
                    if((dirtyFlags & 0x604L) != 0) {
                        if(viewmodelPrinterConnectedGet) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read Viewmodel.printerConnected ? getRoot().resources.getString(R.string.setting_connected) : getRoot().resources.getString(R.string.setting_not_connected)
                    viewmodelPrinterConnectedMboundView2GetRootResourcesGetStringR_string_settingConnectedMboundView2GetRootResourcesGetStringR_string_settingNotConnected = ((viewmodelPrinterConnectedGet) ? (tvConnectStatus.getResources().getString(R.string.setting_connected)) : (tvConnectStatus.getResources().getString(R.string.setting_not_connected)));
                    // read Viewmodel.printerConnected ? @drawable/bg_printer_connected : @drawable/bg_printer_connect
                    viewmodelPrinterConnectedBgPrinterConnectedBgPrinterConnect = AppCompatResources.getDrawable(layoutConnect.getContext(), viewmodelPrinterConnectedGet ? R.drawable.bg_printer_connected : R.drawable.bg_printer_connect);
            }
            // Baud rate is read only when bit 0x8, the viewmodel or invalidate-all bit is set;
            // slot 3 keeps it observed.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.baudRate
                        viewmodelBaudRate = viewmodel.getBaudRate();
                    }
                    updateRegistration(3, viewmodelBaudRate);


                    if (viewmodelBaudRate != null) {
                        // read Viewmodel.baudRate.get()
                        viewmodelBaudRateGet = viewmodelBaudRate.get();
                    }
            }
            // The device text is hidden when its length is 0. A null viewmodel, a null field and a
            // null or empty string all leave the length at 0 and give View.GONE, while a
            // five-character model string gives View.VISIBLE.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.printerModel
                        viewmodelPrinterModel = viewmodel.getPrinterModel();
                    }
                    updateRegistration(4, viewmodelPrinterModel);


                    if (viewmodelPrinterModel != null) {
                        // read Viewmodel.printerModel.get()
                        viewmodelPrinterModelGet = viewmodelPrinterModel.get();
                    }
                    // The null check keeps length() from being called on a null string; the text
                    // view is still given that null as its text below.
                    if (viewmodelPrinterModelGet != null) {
                        // read Viewmodel.printerModel.get().length()
                        viewmodelPrinterModelLength = viewmodelPrinterModelGet.length();
                    }


                    // read Viewmodel.printerModel.get().length() == 0
                    viewmodelPrinterModelLength0 = (viewmodelPrinterModelLength) == (0);
                    if((dirtyFlags & 0x610L) != 0) {
                        if(viewmodelPrinterModelLength0) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read Viewmodel.printerModel.get().length() == 0 ? View.GONE : View.VISIBLE
                    viewmodelPrinterModelLength0ViewGONEViewVISIBLE = ((viewmodelPrinterModelLength0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Density becomes its decimal string, so a missing viewmodel or field shows "0".
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.density
                        viewmodelDensity = viewmodel.getDensity();
                    }
                    updateRegistration(5, viewmodelDensity);


                    if (viewmodelDensity != null) {
                        // read Viewmodel.density.get()
                        viewmodelDensityGet = viewmodelDensity.get();
                    }


                    // read String.valueOf(Viewmodel.density.get())
                    viewmodelDensityJavaLangStringValueOfViewmodelDensityGet = String.valueOf(viewmodelDensityGet);
            }
            // Paper type drives two separate visibilities: 3 shows siBline, 2 shows siGap, and any
            // other value, including 0 from a null viewmodel, hides both. A single value equals at
            // most one of them, so the two are never shown together.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.paperType
                        viewmodelPaperType = viewmodel.getPaperType();
                    }
                    updateRegistration(6, viewmodelPaperType);


                    if (viewmodelPaperType != null) {
                        // read Viewmodel.paperType.get()
                        viewmodelPaperTypeGet = viewmodelPaperType.get();
                    }


                    // read Viewmodel.paperType == 3
                    viewmodelPaperTypeInt3 = (viewmodelPaperTypeGet) == (3);
                    // read Viewmodel.paperType == 2
                    viewmodelPaperTypeInt2 = (viewmodelPaperTypeGet) == (2);
                    if((dirtyFlags & 0x640L) != 0) {
                        if(viewmodelPaperTypeInt3) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x640L) != 0) {
                        if(viewmodelPaperTypeInt2) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                    // read Viewmodel.paperType == 3 ? View.VISIBLE : View.GONE
                    viewmodelPaperTypeInt3ViewVISIBLEViewGONE = ((viewmodelPaperTypeInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Viewmodel.paperType == 2 ? View.VISIBLE : View.GONE
                    viewmodelPaperTypeInt2ViewVISIBLEViewGONE = ((viewmodelPaperTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Tear mode is resolved as a chain of equality tests. Only the test against 0 is made
            // here; when it fails, bit 0x800000 goes into the local mask so the blocks after this
            // one test for 1 and then for 2.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.tearMode
                        viewmodelTearMode = viewmodel.getTearMode();
                    }
                    updateRegistration(7, viewmodelTearMode);


                    if (viewmodelTearMode != null) {
                        // read Viewmodel.tearMode.get()
                        viewmodelTearModeGet = viewmodelTearMode.get();
                    }


                    // read Viewmodel.tearMode == 0
                    viewmodelTearModeInt0 = (viewmodelTearModeGet) == (0);
                    // Branch bits go into the local copy only, so they never reach mDirtyFlags and
                    // are dropped after this pass.
                    if((dirtyFlags & 0x680L) != 0) {
                        if(viewmodelTearModeInt0) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
            }
        }
        // tearMode != 0: decide between stripping and cut texts
        if ((dirtyFlags & 0x800000L) != 0) {
                // read Viewmodel.tearMode
                viewmodelTearMode = ((viewmodel != null) ? viewmodel.getTearMode() : null);
                // Reads tear mode again and keeps slot 7 registered, so viewmodelTearModeGet holds
                // the value that the tests for 1 and 2 compare.
                updateRegistration(7, viewmodelTearMode);

                if (viewmodelTearMode != null) {
                    // read Viewmodel.tearMode.get()
                    viewmodelTearModeGet = viewmodelTearMode.get();
                }

                // read Viewmodel.tearMode == 1
                viewmodelTearModeInt1 = (viewmodelTearModeGet) == (1);
            // A value of 1 needs no further test; any other value sets 0x200000 so the next block
            // tests for 2.
            if((dirtyFlags & 0x800000L) != 0) {
                if(viewmodelTearModeInt1) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // tearMode is neither 0 nor 1
        if ((dirtyFlags & 0x200000L) != 0) {
                // read Viewmodel.tearMode == 2
                viewmodelTearModeInt2 = (viewmodelTearModeGet) == (2);
            // Reached only when tear mode is neither 0 nor 1: a value of 2 picks the cut text, and
            // any other value, such as 3 or -1, picks the cut-end text.
            if((dirtyFlags & 0x200000L) != 0) {
                if(viewmodelTearModeInt2) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read Viewmodel.tearMode == 2 ? getRoot().resources.getString(R.string.setting_cut) : getRoot().resources.getString(R.string.setting_cut_end)
                viewmodelTearModeInt2MboundView15GetRootResourcesGetStringR_string_settingCutMboundView15GetRootResourcesGetStringR_string_settingCutEnd = ((viewmodelTearModeInt2) ? (mboundView15.getResources().getString(R.string.setting_cut)) : (mboundView15.getResources().getString(R.string.setting_cut_end)));
        }
        // Must run after the block above, because when tear mode is not 1 it reuses the cut or
        // cut-end string built there. For tear mode 2: not 0 sets 0x800000, not 1 sets 0x200000,
        // equal to 2 gives the cut text, and this line passes it on.
        if ((dirtyFlags & 0x800000L) != 0) {
                // read Viewmodel.tearMode == 1 ? getRoot().resources.getString(R.string.setting_stripping) : (cut / cut end text)
                viewmodelTearModeInt1MboundView15GetRootResourcesGetStringR_string_settingStrippingMboundView15 = (viewmodelTearModeInt1) ? (mboundView15.getResources().getString(R.string.setting_stripping)) : (viewmodelTearModeInt2MboundView15GetRootResourcesGetStringR_string_settingCutMboundView15GetRootResourcesGetStringR_string_settingCutEnd);
        }
        // Gated by 0x680, the same mask that started the chain, so the final string is rebuilt
        // whenever tear mode or the viewmodel changed. Tear mode 0 picks the tearing-off text, and
        // the null stripping local is then never read.
        if ((dirtyFlags & 0x680L) != 0) {
                // read Viewmodel.tearMode == 0 ? getRoot().resources.getString(R.string.setting_tearing_off) : (stripping / cut / cut end text)
                viewmodelTearModeInt0MboundView15GetRootResourcesGetStringR_string_settingTearingOffMboundView15 = (viewmodelTearModeInt0) ? (mboundView15.getResources().getString(R.string.setting_tearing_off)) : (viewmodelTearModeInt1MboundView15GetRootResourcesGetStringR_string_settingStrippingMboundView15);

            // One TextView shows the outcome of the whole chain; for example, tear mode 1 shows
            // the stripping text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewmodelTearModeInt0MboundView15GetRootResourcesGetStringR_string_settingTearingOffMboundView15);
        }
        // The drawable and the text derived from the connected flag are applied together, so the
        // two always agree.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutConnect, viewmodelPrinterConnectedBgPrinterConnectedBgPrinterConnect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectStatus, viewmodelPrinterConnectedMboundView2GetRootResourcesGetStringR_string_settingConnectedMboundView2GetRootResourcesGetStringR_string_settingNotConnected);
        }
        // Applying null here, which happens when the viewmodel is null, removes the earlier click
        // handler from each of these eight views.
        if ((dirtyFlags & 0x600L) != 0) {

            this.layoutConnect.setOnClickListener(viewmodelClickConnectStatusAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewmodelClickSpeedAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewmodelClickDensityAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(viewmodelShowSetTearModeDialogAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(viewmodelClickBaudRateAndroidViewViewOnClickListener);
            this.mode.setOnClickListener(viewmodelChangePrintModeAndroidViewViewOnClickListener);
            this.siMode.setOnClickListener(viewmodelChangePaperTypeAndroidViewViewOnClickListener);
            this.siResolution.setOnClickListener(viewmodelChangeDensityAndroidViewViewOnClickListener);
        }
        // Speed text built in the read stage goes into mboundView11 only when its own mask fired.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewmodelSpeedFloat254fStringGetRootResourcesGetStringR_string_settingUnitMmPerSecond);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewmodelDensityJavaLangStringValueOfViewmodelDensityGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewmodelBaudRateGet);
        }
        // setVisibility takes the View.VISIBLE or View.GONE ints computed in the paper-type block.
        if ((dirtyFlags & 0x640L) != 0) {

            this.siBline.setVisibility(viewmodelPaperTypeInt3ViewVISIBLEViewGONE);
            this.siGap.setVisibility(viewmodelPaperTypeInt2ViewVISIBLEViewGONE);
        }
        // Text and visibility come from the same read, so an empty model string is set as the text
        // but the view is hidden.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectDevice, viewmodelPrinterModelGet);
            this.tvConnectDevice.setVisibility(viewmodelPrinterModelLength0ViewGONEViewVISIBLE);
        }
        // A null connect method is passed through as the text unchanged.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectMethod, viewmodelPrinterConnectMethodGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The viewmodel this listener forwards to, written by setValue whenever listeners are
         * rebound.
         */
        private PrinterViewModel value;
        /**
         * Returning null for a null viewmodel lets the caller pass the result straight to
         * setOnClickListener to clear the handler.
         */
        public OnClickListenerImpl setValue(PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to changeDensity. In the shown code setValue is only
            // called with a non-null viewmodel, so value is set whenever this listener is
            // attached; siResolution uses it.
            this.value.changeDensity(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickSpeed; attached to the frame in mboundView10.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PrinterViewModel value;
        public OnClickListenerImpl1 setValue(PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSpeed(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to showSetTearModeDialog; attached to the frame in mboundView14.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PrinterViewModel value;
        public OnClickListenerImpl2 setValue(PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showSetTearModeDialog(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickConnectStatus; attached to layoutConnect.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private PrinterViewModel value;
        public OnClickListenerImpl3 setValue(PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickConnectStatus(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to changePaperType; attached to siMode.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private PrinterViewModel value;
        public OnClickListenerImpl4 setValue(PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePaperType(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickBaudRate; attached to the frame in mboundView16.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private PrinterViewModel value;
        public OnClickListenerImpl5 setValue(PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickBaudRate(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickDensity; attached to the frame in mboundView12.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private PrinterViewModel value;
        public OnClickListenerImpl6 setValue(PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickDensity(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to changePrintMode; attached to the mode view.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private PrinterViewModel value;
        public OnClickListenerImpl7 setValue(PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePrintMode(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: Viewmodel.speed
        0x2L: Viewmodel.printerConnectMethod
        0x4L: Viewmodel.printerConnected
        0x8L: Viewmodel.baudRate
        0x10L: Viewmodel.printerModel
        0x20L: Viewmodel.density
        0x40L: Viewmodel.paperType
        0x80L: Viewmodel.tearMode
        0x200L: Viewmodel
        0x400L: invalidateAll
        0x800L / 0x1000L, 0x20000L / 0x40000L: Viewmodel.printerConnected false / true
        0x2000L / 0x4000L: Viewmodel.printerModel.get().length() == 0 false / true
        0x8000L / 0x10000L: Viewmodel.tearMode == 2 false / true
        0x80000L / 0x100000L: Viewmodel.paperType == 3 false / true
        0x200000L / 0x400000L: Viewmodel.tearMode == 1 false / true
        0x800000L / 0x1000000L: Viewmodel.tearMode == 0 false / true
        0x2000000L / 0x4000000L: Viewmodel.paperType == 2 false / true
    flag mapping end*/
}
