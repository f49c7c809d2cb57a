/*
 * Keeps a printer settings screen in step with a PrinterViewModel. Each observable the view model
 * exposes sits in one of eight local slots, and a change to one sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings then snapshots and clears those bits, recomputes only the
 * texts, visibilities, background and click listeners that depend on a set bit, and writes them to
 * the views. Click listeners are small reusable classes that forward each click to a view model
 * method. Until a view model is set, the views show defaults computed from null observables and
 * have no click listeners.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.fragment.PrinterFragment;
import com.symenex.gprinter.ui.viewmodel.PrinterViewModel;
import com.symenex.gprinter.ui.widget.DrawableTextView;
import com.symenex.gprinter.ui.widget.SettingAddReduceItem;
import com.symenex.gprinter.ui.widget.SettingItem;
import com.symenex.gprinter.ui.widget.SettingSwitchItem;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Concrete binding for the printer layout: the superclass holds the shared view fields and the
 * viewModel and printerFragment fields, while this class holds the four container and text pairs
 * that only it wires.
 */
public class PrinterFragmentBinding extends PrinterBinding  {

    /**
     * Maps view ids to fixed slots 19–22 of the array mapBindings fills; the constructor reads
     * those slots for the reconnect button and the three setting rows named here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.symenex.gprinter.R.id.reconnectButton, 19);
        sViewsWithIds.put(com.symenex.gprinter.R.id.setBaudRate, 20);
        sViewsWithIds.put(com.symenex.gprinter.R.id.setContinuousPrintQuantity, 21);
        sViewsWithIds.put(com.symenex.gprinter.R.id.setLabelHeight, 22);
    }
    // views
    @NonNull
    private final FrameLayout speedContainer;
    @Nullable
    private final DrawableTextView speedText;
    @NonNull
    private final FrameLayout densityContainer;
    @Nullable
    private final DrawableTextView densityText;
    @NonNull
    private final FrameLayout tearModeContainer;
    @Nullable
    private final DrawableTextView tearModeText;
    @NonNull
    private final FrameLayout baudRateContainer;
    @Nullable
    private final DrawableTextView baudRateText;
    // listeners
    private OnClickListenerImpl2 changeDensityListener;
    /**
     * Along with changeDensityListener above, there is one cached listener per clickable view;
     * each is created on the first pass that has a view model and then reused, with setValue only
     * changing its target.
     */
    private OnClickListenerImpl7 clickSpeedListener;
    private OnClickListenerImpl4 showSetTearModeDialogListener;
    private OnClickListenerImpl9 clickConnectStatusListener;
    private OnClickListenerImpl6 changeThermalListener;
    private OnClickListenerImpl8 changePaperTypeListener;
    private OnClickListenerImpl1 clickBaudRateListener;
    private OnClickListenerImpl3 clickDensityListener;
    private OnClickListenerImpl5 changePrintModeListener;
    // bits 0-7: observable fields of the view model, bit 9: view model, bit 10: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Collects 23 view slots from the inflated tree, 19–22 through sViewsWithIds and the rest
     * through the layout's binding tags, then hands the array to the private constructor.
     */
    public PrinterFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    /**
     * Passes 8 as the local field count, one slot for each observable registered in
     * executeBindings under ids 0–7, and casts each slot to the type its superclass field expects.
     */
    private PrinterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (View) bindings[19]
            , (LinearLayout) bindings[2]
            , (SettingItem) bindings[5]
            , (ScrollView) bindings[0]
            , (SettingAddReduceItem) bindings[7]
            , (SettingAddReduceItem) bindings[6]
            , (SettingItem) bindings[8]
            , (SettingAddReduceItem) bindings[20]
            , (SettingAddReduceItem) bindings[21]
            , (SettingItem) bindings[9]
            , (SettingItem) bindings[10]
            , (SettingSwitchItem) bindings[22]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Each view found by tag gets its tag cleared once it is stored; the views in slots 19–22
        // were found by id and are left untouched.
        this.contentLayout.setTag(null);
        this.speedContainer = (FrameLayout) bindings[11];
        this.speedContainer.setTag(null);
        this.speedText = (DrawableTextView) bindings[12];
        this.speedText.setTag(null);
        this.densityContainer = (FrameLayout) bindings[13];
        this.densityContainer.setTag(null);
        this.densityText = (DrawableTextView) bindings[14];
        this.densityText.setTag(null);
        this.tearModeContainer = (FrameLayout) bindings[15];
        this.tearModeContainer.setTag(null);
        this.tearModeText = (DrawableTextView) bindings[16];
        this.tearModeText.setTag(null);
        this.baudRateContainer = (FrameLayout) bindings[17];
        this.baudRateContainer.setTag(null);
        this.baudRateText = (DrawableTextView) bindings[18];
        this.baudRateText.setTag(null);
        this.settingItemFirst.setTag(null);
        this.scrollView.setTag(null);
        this.addReduceFirst.setTag(null);
        this.addReduceSecond.setTag(null);
        this.settingItemSecond.setTag(null);
        this.settingItemThird.setTag(null);
        this.settingItemFourth.setTag(null);
        this.firstLabelText.setTag(null);
        this.secondLabelText.setTag(null);
        this.thirdLabelText.setTag(null);
        // Ties the root view to this binding, then invalidateAll schedules the first full pass,
        // which runs even if no view model has been set yet.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x400 alone instead of OR-ing them in. That is enough,
     * because every mask executeBindings tests includes 0x400, so every view is recomputed.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this object's lock, so bits set by
        // field callbacks are not lost while executeBindings swaps the value out.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; executeBindings zeroes the field at the start of a pass, so
        // this turns false as soon as a pass begins.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setPrinterFragment((com.symenex.gprinter.ui.fragment.PrinterFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.viewmodel.PrinterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrinterFragment(@Nullable com.symenex.gprinter.ui.fragment.PrinterFragment PrinterFragment) {
        this.printerFragment = PrinterFragment;
    }
    /**
     * Bit 0x200 makes every view-model-dependent value rebuild on the next pass, because each mask
     * in executeBindings includes it; notifyPropertyChanged uses id 11, the same id setVariable
     * routes here.
     */
    public void setViewModel(@Nullable com.symenex.gprinter.ui.viewmodel.PrinterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        // The rebind is requested after the bit is set so that the pass sees it. A null view model
        // still rebinds, which restores default texts and removes every click listener.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpeed((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPrinterConnectMethod((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPrinterConnected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBaudRate((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPrinterModel((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelDensity((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelPaperType((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelTearMode((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableInt, ObservableField and ObservableBoolean report set() with field id 0, so only a
     * whole-value change marks bit 0x1; any other id is ignored and returns false.
     */
    private boolean onChangeViewModelSpeed(ObservableInt ViewModelSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The seven handlers from here follow the same rule, each owning one bit: connect method 0x2,
     * connected 0x4, baud rate 0x8, model 0x10, density 0x20, paper type 0x40 and tear mode 0x80.
     */
    private boolean onChangeViewModelPrinterConnectMethod(ObservableField<String> ViewModelPrinterConnectMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrinterConnected(ObservableBoolean ViewModelPrinterConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaudRate(ObservableField<String> ViewModelBaudRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrinterModel(ObservableField<String> ViewModelPrinterModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDensity(ObservableInt ViewModelDensity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaperType(ObservableInt ViewModelPaperType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTearMode(ObservableInt ViewModelTearMode, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PrinterViewModel viewModel = this.viewModel;
        boolean tearModeOff;
        Drawable connectStatusBackground;
        int addReduceSecondVisibility;
        int addReduceFirstVisibility;
        OnClickListenerImpl3 clickDensity;
        String printerConnectMethodValue;
        OnClickListenerImpl2 changeDensity;
        int printerModelVisibility;
        OnClickListenerImpl1 clickBaudRate;
        OnClickListenerImpl8 changePaperType;
        String connectButtonText;
        String densityValue;
        OnClickListenerImpl9 clickConnectStatus;
        OnClickListenerImpl5 changePrintMode;
        OnClickListenerImpl7 clickSpeed;
        OnClickListenerImpl6 changeThermal;
        OnClickListenerImpl4 showSetTearModeDialog;
        String baudRateValue;
        String printerModelValue;
        ObservableInt viewModelTearMode;
        String speedValue;
        int tearModeValue;

        // 0x6ff covers the eight field bits plus 0x200 and 0x400. If none is set, the else branch
        // fills every local with a default, and each write at the end is skipped by its own mask.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // 0x601 means the speed changed, the view model was replaced, or a full rebind is due;
            // each value below is gated the same way, by its field bit plus 0x600.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableInt viewModelSpeed;
                if (viewModel != null) {
                    // read viewModel.speed
                    viewModelSpeed = viewModel.getSpeed();
                } else {
                    viewModelSpeed = null;
                }
                // Points slot 0 at the current observable and drops the listener on any previous
                // one; passing null when there is no view model just unregisters the slot.
                updateRegistration(0, viewModelSpeed);
                // Multiplies in float, then appends a space and a string resource. For example,
                // speed 5 gives 5 × 25.4F = 127.0, so the text is "127.0 " followed by that
                // resource; a missing observable counts as 0 and gives "0.0 ".
                String speedPrefix = (viewModelSpeed != null ? viewModelSpeed.get() : 0) * 25.4F + " ";
                speedValue = speedPrefix + speedText.getResources().getString(2131821133);
            } else {
                speedValue = null;
            }
            // Listeners depend only on the view model itself, so only 0x200 or 0x400 rebuilds
            // them. With a null view model all nine stay null, and the later setOnClickListener
            // calls remove the old ones.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                // Each listener is created at most once and then retargeted with setValue, which
                // returns the listener itself here because the view model is non-null.
                changeDensity = ((changeDensityListener == null) ? (changeDensityListener = new OnClickListenerImpl2()) : changeDensityListener).setValue(viewModel);
                clickSpeed = ((clickSpeedListener == null) ? (clickSpeedListener = new OnClickListenerImpl7()) : clickSpeedListener).setValue(viewModel);
                showSetTearModeDialog = ((showSetTearModeDialogListener == null) ? (showSetTearModeDialogListener = new OnClickListenerImpl4()) : showSetTearModeDialogListener).setValue(viewModel);
                clickConnectStatus = ((clickConnectStatusListener == null) ? (clickConnectStatusListener = new OnClickListenerImpl9()) : clickConnectStatusListener).setValue(viewModel);
                changeThermal = ((changeThermalListener == null) ? (changeThermalListener = new OnClickListenerImpl6()) : changeThermalListener).setValue(viewModel);
                changePaperType = ((changePaperTypeListener == null) ? (changePaperTypeListener = new OnClickListenerImpl8()) : changePaperTypeListener).setValue(viewModel);
                clickBaudRate = ((clickBaudRateListener == null) ? (clickBaudRateListener = new OnClickListenerImpl1()) : clickBaudRateListener).setValue(viewModel);
                clickDensity = ((clickDensityListener == null) ? (clickDensityListener = new OnClickListenerImpl3()) : clickDensityListener).setValue(viewModel);
                changePrintMode = ((changePrintModeListener == null) ? (changePrintModeListener = new OnClickListenerImpl5()) : changePrintModeListener).setValue(viewModel);
            } else {
                changeDensity = null;
                changePrintMode = null;
                changePaperType = null;
                clickSpeed = null;
                showSetTearModeDialog = null;
                clickConnectStatus = null;
                changeThermal = null;
                clickBaudRate = null;
                clickDensity = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> viewModelPrinterConnectMethod;
                if (viewModel != null) {
                    // read viewModel.printerConnectMethod
                    viewModelPrinterConnectMethod = viewModel.getPrinterConnectMethod();
                } else {
                    viewModelPrinterConnectMethod = null;
                }
                // Slot 1 follows the same registration rule as slot 0. The text is copied as is
                // and stays null when either the view model or the observable is missing.
                updateRegistration(1, viewModelPrinterConnectMethod);
                if (viewModelPrinterConnectMethod != null) {
                    printerConnectMethodValue = viewModelPrinterConnectMethod.get();
                } else {
                    printerConnectMethodValue = null;
                }
            } else {
                printerConnectMethodValue = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableBoolean viewModelPrinterConnected;
                if (viewModel != null) {
                    // read viewModel.printerConnected
                    viewModelPrinterConnected = viewModel.getPrinterConnected();
                } else {
                    viewModelPrinterConnected = null;
                }
                updateRegistration(2, viewModelPrinterConnected);
                boolean printerConnected;
                if (viewModelPrinterConnected != null) {
                    printerConnected = viewModelPrinterConnected.get();
                } else {
                    // A missing observable counts as disconnected.
                    printerConnected = false;
                }
                if((dirtyFlags & 0x604L) != 0) {
                    if(printerConnected) {
                            // Branch bits set here land in the local copy only; mDirtyFlags was
                            // cleared at the start, so they are gone when this call ends.
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                // The connection state picks one of two string resources for the third label and
                // one of two drawables for the content layout background; both are written only
                // when 0x604 is set.
                connectButtonText = thirdLabelText.getResources().getString(printerConnected ? 2131821082 : 2131821104);
                connectStatusBackground = AppCompatResources.getDrawable(contentLayout.getContext(), printerConnected ? 2131230858 : 2131230857);
            } else {
                connectStatusBackground = null;
                connectButtonText = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> viewModelBaudRate;
                if (viewModel != null) {
                    // read viewModel.baudRate
                    viewModelBaudRate = viewModel.getBaudRate();
                } else {
                    viewModelBaudRate = null;
                }
                updateRegistration(3, viewModelBaudRate);
                if (viewModelBaudRate != null) {
                    baudRateValue = viewModelBaudRate.get();
                } else {
                    baudRateValue = null;
                }
            } else {
                baudRateValue = null;
            }
            // Starts as GONE, before the paper type check, which switches it to VISIBLE only for
            // type 2; when the paper type is not dirty, the else branch's VISIBLE is never
            // applied, because the rows are written under the same 0x640 test.
            addReduceSecondVisibility = View.GONE;
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> viewModelPrinterModel;
                if (viewModel != null) {
                    // read viewModel.printerModel
                    viewModelPrinterModel = viewModel.getPrinterModel();
                } else {
                    viewModelPrinterModel = null;
                }
                updateRegistration(4, viewModelPrinterModel);
                if (viewModelPrinterModel != null) {
                    printerModelValue = viewModelPrinterModel.get();
                } else {
                    printerModelValue = null;
                }
                // Null and empty both count as empty. For example, a null observable gives length
                // 0, so the model label gets GONE, and "" does the same; any other text makes it
                // VISIBLE.
                boolean printerModelEmpty = (printerModelValue != null ? printerModelValue.length() : 0) == 0;
                if((dirtyFlags & 0x610L) != 0) {
                    dirtyFlags |= printerModelEmpty ? 0x100000L : 0x80000L;
                }
                // read viewModel.printerModel.get() is empty ? GONE : VISIBLE
                printerModelVisibility = printerModelEmpty ? View.GONE : View.VISIBLE;
            } else {
                // These defaults are not applied: the model label is written only under 0x610,
                // which this branch excludes.
                printerModelValue = null;
                printerModelVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableInt viewModelDensity;
                if (viewModel != null) {
                    // read viewModel.density
                    viewModelDensity = viewModel.getDensity();
                } else {
                    viewModelDensity = null;
                }
                updateRegistration(5, viewModelDensity);
                densityValue = String.valueOf(viewModelDensity != null ? viewModelDensity.get() : 0);
            } else {
                densityValue = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableInt viewModelPaperType;
                if (viewModel != null) {
                    // read viewModel.paperType
                    viewModelPaperType = viewModel.getPaperType();
                } else {
                    viewModelPaperType = null;
                }
                updateRegistration(6, viewModelPaperType);
                int paperType;
                if (viewModelPaperType != null) {
                    paperType = viewModelPaperType.get();
                } else {
                    paperType = 0;
                }
                // The paper type decides which add/reduce row shows. Type 3 shows the first and
                // hides the second, type 2 does the reverse, and any other value, including 0 from
                // a missing observable, hides both.
                boolean paperTypeIs3 = paperType == 3;
                boolean paperTypeIs2 = paperType == 2;
                if((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= paperTypeIs3 ? 0x1000000L : 0x800000L;
                }
                if((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= paperTypeIs2 ? 0x4000000L : 0x2000000L;
                }
                // read viewModel.paperType.get() == 3 ? VISIBLE : GONE
                addReduceFirstVisibility = paperTypeIs3 ? View.VISIBLE : View.GONE;
                // read viewModel.paperType.get() == 2 ? VISIBLE : GONE
                if (paperTypeIs2) {
                    addReduceSecondVisibility = View.VISIBLE;
                }
            } else {
                addReduceFirstVisibility = View.VISIBLE;
                addReduceSecondVisibility = View.VISIBLE;
            }
            // viewModelTearMode and tearModeValue are declared outside this block because the
            // 0x20000 step below reads them again.
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tearMode
                    viewModelTearMode = viewModel.getTearMode();
                } else {
                    viewModelTearMode = null;
                }
                updateRegistration(7, viewModelTearMode);
                if (viewModelTearMode != null) {
                    tearModeValue = viewModelTearMode.get();
                } else {
                    tearModeValue = 0;
                }
                // tearModeOff steers the label chain: a value of 0 sets local bit 0x40000, and any
                // other value sets 0x20000, which the next block tests.
                tearModeOff = tearModeValue == 0;
                if((dirtyFlags & 0x680L) != 0) {
                    if(tearModeOff) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                tearModeValue = 0;
                tearModeOff = false;
                viewModelTearMode = null;
            }
        } else {
            // Nothing relevant is dirty. Every local still gets a value because Java requires
            // assignment before the reads below; none of these values is written, since each write
            // is gated by a mask this pass fails.
            connectStatusBackground = null;
            clickDensity = null;
            clickBaudRate = null;
            clickConnectStatus = null;
            clickSpeed = null;
            connectButtonText = null;
            changeThermal = null;
            changePrintMode = null;
            speedValue = null;
            showSetTearModeDialog = null;
            changePaperType = null;
            changeDensity = null;
            viewModelTearMode = null;
            tearModeValue = 0;
            printerConnectMethodValue = null;
            printerModelVisibility = View.VISIBLE;
            printerModelValue = null;
            addReduceFirstVisibility = View.VISIBLE;
            baudRateValue = null;
            densityValue = null;
            tearModeOff = false;
            addReduceSecondVisibility = View.VISIBLE;
        }
        // tear mode other than 0: check for 1
        boolean tearModeIs1;
        // Runs only for a non-zero tear mode. It re-reads the observable, registers slot 7 again,
        // then splits on 1: a value of 1 sets 0x1000, and any other value sets 0x800 for the next
        // step.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModel != null) {
                viewModelTearMode = viewModel.getTearMode();
            }
            updateRegistration(7, viewModelTearMode);
            if (viewModelTearMode != null) {
                tearModeValue = viewModelTearMode.get();
            }
            tearModeIs1 = tearModeValue == 1;
            if((dirtyFlags & 0x20000L) != 0) {
                if(tearModeIs1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        } else {
            tearModeIs1 = false;
        }
        // tear mode other than 0 and 1: choose by 2
        String tearModeLabel;
        // Handles tear modes other than 0 and 1. A value of 2 takes one string resource and any
        // other value takes another; for example, tear mode 5 gets the second.
        if ((dirtyFlags & 0x800L) != 0) {
            boolean tearModeIs2 = tearModeValue == 2;
            if((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= tearModeIs2 ? 0x4000L : 0x2000L;
            }
            tearModeLabel = tearModeText.getResources().getString(tearModeIs2 ? 2131821084 : 2131821085);
        } else {
            tearModeLabel = null;
        }
        // For tear mode 1 this replaces the label with a third resource. When 0x20000 is clear, no
        // earlier step set a label (0x800 is only set under 0x20000), so nulling it loses nothing.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (tearModeIs1) {
                tearModeLabel = tearModeText.getResources().getString(2131821127);
            }
        } else {
            tearModeLabel = null;
        }
        // Last step of the chain: tear mode 0 takes a fourth resource. Trace for 2: not off, so
        // 0x20000; not 1, so 0x800; is 2, so the first resource, and neither later step overwrites
        // it. When the tear mode is not dirty, the label is null and is not written.
        boolean tearModeDirty = (dirtyFlags & 0x680L) != 0;
        if (tearModeDirty) {
            if (tearModeOff) {
                tearModeLabel = tearModeText.getResources().getString(2131821129);
            }
        } else {
            tearModeLabel = null;
        }
        // batch finished
        if ((dirtyFlags & 0x604L) != 0) {
            // Writes start only after every value is computed, and each is gated by the same mask
            // that computed it, so views whose inputs did not change are left untouched.
            ViewBindingAdapter.setBackground(this.contentLayout, connectStatusBackground);
            TextViewBindingAdapter.setText(this.thirdLabelText, connectButtonText);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Nine listeners, each on its own view; a null from the view model branch clears that
            // view's listener.
            this.contentLayout.setOnClickListener(clickConnectStatus);
            this.speedContainer.setOnClickListener(clickSpeed);
            this.densityContainer.setOnClickListener(clickDensity);
            this.tearModeContainer.setOnClickListener(showSetTearModeDialog);
            this.baudRateContainer.setOnClickListener(clickBaudRate);
            this.settingItemFirst.setOnClickListener(changePrintMode);
            this.settingItemSecond.setOnClickListener(changePaperType);
            this.settingItemThird.setOnClickListener(changeDensity);
            this.settingItemFourth.setOnClickListener(changeThermal);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Speed, density and baud rate texts each refresh only on their own field bit or a
            // view model or full rebind.
            TextViewBindingAdapter.setText(this.speedText, speedValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.densityText, densityValue);
        }
        if (tearModeDirty) {
            // Gated by the same 0x680 test as the label chain, so the label written here always
            // comes from that chain.
            TextViewBindingAdapter.setText(this.tearModeText, tearModeLabel);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.baudRateText, baudRateValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Both rows are written together because both visibilities come from the same paper
            // type read.
            this.addReduceFirst.setVisibility(addReduceFirstVisibility);
            this.addReduceSecond.setVisibility(addReduceSecondVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Text and visibility go together, so an empty model both clears the text and hides
            // the label.
            TextViewBindingAdapter.setText(this.firstLabelText, printerModelValue);
            this.firstLabelText.setVisibility(printerModelVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The connect method text refreshes on bit 0x2, a view model change or a full rebind.
            TextViewBindingAdapter.setText(this.secondLabelText, printerConnectMethodValue);
        }
    }

    /**
     * Holds a view model and forwards clicks to changeDensity; it is attached to the third setting
     * item. setValue returns null for a null view model so that no listener is installed, and
     * otherwise returns itself so it can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrinterViewModel value;
        public OnClickListenerImpl2 setValue(com.symenex.gprinter.ui.viewmodel.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is always set by the time a click arrives, because executeBindings only
            // installs a listener that setValue returned non-null.
            this.value.changeDensity(arg0); 
        }
    }
    /**
     * Same shape as the class above, forwarding to clickSpeed; it is attached to the speed
     * container. The nine classes differ only in the method they call.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrinterViewModel value;
        public OnClickListenerImpl7 setValue(com.symenex.gprinter.ui.viewmodel.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSpeed(arg0); 
        }
    }
    /**
     * Forwards to showSetTearModeDialog; attached to the tear mode container.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrinterViewModel value;
        public OnClickListenerImpl4 setValue(com.symenex.gprinter.ui.viewmodel.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showSetTearModeDialog(arg0); 
        }
    }
    /**
     * Forwards to clickConnectStatus; attached to the content layout, whose background shows the
     * connection state.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrinterViewModel value;
        public OnClickListenerImpl9 setValue(com.symenex.gprinter.ui.viewmodel.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickConnectStatus(arg0); 
        }
    }
    /**
     * Forwards to changeThermal; attached to the fourth setting item.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrinterViewModel value;
        public OnClickListenerImpl6 setValue(com.symenex.gprinter.ui.viewmodel.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeThermal(arg0); 
        }
    }
    /**
     * Forwards to changePaperType; attached to the second setting item, and the paper type it
     * controls drives the visibility of the add/reduce rows.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrinterViewModel value;
        public OnClickListenerImpl8 setValue(com.symenex.gprinter.ui.viewmodel.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePaperType(arg0); 
        }
    }
    /**
     * Forwards to clickBaudRate; attached to the baud rate container.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrinterViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.gprinter.ui.viewmodel.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickBaudRate(arg0); 
        }
    }
    /**
     * Forwards to clickDensity; attached to the density container, unlike changeDensity, which
     * sits on the third setting item.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrinterViewModel value;
        public OnClickListenerImpl3 setValue(com.symenex.gprinter.ui.viewmodel.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickDensity(arg0); 
        }
    }
    /**
     * Forwards to changePrintMode; attached to the first setting item.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrinterViewModel value;
        public OnClickListenerImpl5 setValue(com.symenex.gprinter.ui.viewmodel.PrinterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePrintMode(arg0); 
        }
    }
}
