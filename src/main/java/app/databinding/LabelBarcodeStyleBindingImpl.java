/*
 * Binds a barcode style panel: three radio groups show a LabelBarcode's color, text location and
 * text alignment, and the view model supplies the change listeners for those groups. Dirty bits
 * mark the barcode (0x1), the view model (0x2) and a full invalidate (0x4). A barcode change
 * re-checks the buttons and a view model change reattaches the listeners. Only a full invalidate
 * reads the multi-color setting that shows or hides the color group. No observable fields are
 * watched, so updates come only through the setters or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.AppRepository;
import app.state.AppSettings;

import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.ui.fragment.LabelBarcodeStyleViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

public class LabelBarcodeStyleBindingImpl extends LabelBarcodeStyleBinding
{

    /**
     * Slots 13 and 14 filled from these ids become the two TextViews at the end of the superclass
     * call.
     */
    private static final SparseIntArray sViewIds;
    private long mDirtyFlags;

    private final LinearLayout linearLayout;

    private final RadioGroup radioGroup;

    public LabelBarcodeStyleBindingImpl(DataBindingComponent dataBindingComponent, View view)
    {
        // Fifteen view slots, slot 0 being the root LinearLayout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, sViewIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2)
    {
        // Nothing is registered for observation and the superclass is told of zero observable
        // fields, so no field change ever needs a rebind.
        return false;
    }


    private LabelBarcodeStyleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr)
    {
        super(dataBindingComponent, view, 0, (RadioButton) objArr[11], (RadioButton) objArr[12], (RadioButton) objArr[9], (RadioButton) objArr[7], (RadioButton) objArr[6], (RadioButton) objArr[8], (RadioButton) objArr[4], (RadioButton) objArr[2], (RadioButton) objArr[3], (RadioGroup) objArr[1], (RadioGroup) objArr[5], (RadioGroup) objArr[10], (TextView) objArr[14], (TextView) objArr[13]);
        this.mDirtyFlags = -1;
        this.radioButton1.setTag(null);
        this.radioButton2.setTag(null);
        this.linearLayout = (LinearLayout) objArr[0];
        this.linearLayout.setTag(null);
        this.radioGroup = (RadioGroup) objArr[10];
        this.radioGroup.setTag(null);
        this.radioButton3.setTag(null);
        this.radioButton4.setTag(null);
        this.radioButton5.setTag(null);
        this.radioButton6.setTag(null);
        this.radioButton7.setTag(null);
        this.radioButton8.setTag(null);
        this.radioButton9.setTag(null);
        this.radioGroup1.setTag(null);
        this.radioGroup2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 0x4 is the only bit that reloads the color group visibility, so this call is how
            // a change to that setting reaches the screen.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj)
    {
        // Variable id 8 is the barcode and 11 the view model; any other id returns false.
        if (8 == i)
        {
            setLabelBarcode((LabelBarcode) obj);
            return true;
        } else if (11 != i)
        {
            return false;
        } else
        {
            setViewModel((LabelBarcodeStyleViewModel) obj);
            return true;
        }
    }

    public void setLabelBarcode(LabelBarcode labelBarcode)
    {
        // Setting the barcode leaves the view model listeners alone.
        this.barcode = labelBarcode;
        synchronized (this)
        {
            // Bit 0x1 falls inside mask 5 only, so a new barcode re-checks the radio buttons
            // without touching the listeners.
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setViewModel(LabelBarcodeStyleViewModel labelBarcodeStyleViewModel)
    {
        this.viewModel = labelBarcodeStyleViewModel;
        synchronized (this)
        {
            // Bit 0x2 falls inside mask 6 only, which reattaches the three group listeners.
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long j;
        boolean colorIsOne;
        boolean colorNotOne;
        boolean locationTop;
        boolean locationNone;
        boolean locationBottom;
        boolean alignRight;
        boolean alignCenter;
        boolean alignLeft;
        boolean alignJustify;
        synchronized (this)
        {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both references are read once, so the whole pass uses one consistent pair.
        LabelBarcode labelBarcode = this.barcode;
        LabelBarcodeStyleViewModel labelBarcodeStyleViewModel = this.viewModel;
        // Mask 5 is the barcode bit plus the full-invalidate bit.
        if ((j & 5) != 0)
        {
            int color;
            String textLocation;
            String textAlignment;
            if (labelBarcode != null)
            {
                color = labelBarcode.getColor();
                textLocation = labelBarcode.getTextLocation();
                textAlignment = labelBarcode.getTextAlignment();
            } else
            {
                // A null barcode behaves like color 0 with no location and no alignment.
                textAlignment = null;
                color = 0;
                textLocation = null;
            }
            // Exactly one of the two color buttons ends up checked; color 0 or 2 checks
            // radioButton1, color 1 checks radioButton2.
            colorNotOne = color != 1;
            colorIsOne = color == 1;
            // Matching is exact and case-sensitive; a value such as "top", an unknown string or
            // null leaves all three location buttons unchecked, and the alignment strings below
            // work the same way.
            if (textLocation != null)
            {
                locationTop = textLocation.equals("TOP");
                locationNone = textLocation.equals("NONE");
                locationBottom = textLocation.equals("BOTTOM");
            } else
            {
                locationTop = false;
                locationBottom = false;
                locationNone = false;
            }
            if (textAlignment != null)
            {
                alignRight = textAlignment.equals("RIGHT");
                alignCenter = textAlignment.equals("CENTER");
                alignLeft = textAlignment.equals("LEFT");
                alignJustify = textAlignment.equals("JUSTIFY");
            } else
            {
                alignJustify = false;
                alignLeft = false;
                alignCenter = false;
                alignRight = false;
            }
        } else
        {
            alignJustify = false;
            alignLeft = false;
            locationTop = false;
            locationBottom = false;
            alignCenter = false;
            alignRight = false;
            colorIsOne = false;
            colorNotOne = false;
            locationNone = false;
        }
        long j3 = j & 4;
        int colorGroupVisibility;
        if (j3 != 0)
        {
            // The setting is read only on a full invalidate; a null settings object counts as
            // single-color printing.
            AppSettings settings = AppRepository.sharedPrefs;
            boolean isMultiColorPrint = settings != null ? settings.isMultiColorPrint() : false;
            if (j3 != 0)
            {
                j = isMultiColorPrint ? j | 16 : j | 8;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the color group is shown only when
            // multi-color printing is on.
            colorGroupVisibility = isMultiColorPrint ? 0 : 8;
        } else
        {
            colorGroupVisibility = 0;
        }
        long j6 = j & 6;
        RadioGroup.OnCheckedChangeListener textAlignChanged;
        RadioGroup.OnCheckedChangeListener colorChanged;
        RadioGroup.OnCheckedChangeListener textLocationChanged;
        // With no view model the listeners stay null, and setListeners then clears whatever
        // listener the groups had.
        if (j6 != 0 && labelBarcodeStyleViewModel != null)
        {
            colorChanged = labelBarcodeStyleViewModel.getOnColorChanged();
            textLocationChanged = labelBarcodeStyleViewModel.getOnTextLocationChanged();
            textAlignChanged = labelBarcodeStyleViewModel.getOnTextAlignChanged();
        } else
        {
            colorChanged = null;
            textAlignChanged = null;
            textLocationChanged = null;
        }
        // Each button is set on its own rather than through its group, so an unmatched value
        // clears every button in that group.
        if ((j & 5) != 0)
        {
            CompoundButtonBindingAdapter.setChecked(this.radioButton1, colorNotOne);
            CompoundButtonBindingAdapter.setChecked(this.radioButton2, colorIsOne);
            CompoundButtonBindingAdapter.setChecked(this.radioButton3, alignJustify);
            CompoundButtonBindingAdapter.setChecked(this.radioButton4, alignCenter);
            CompoundButtonBindingAdapter.setChecked(this.radioButton5, alignLeft);
            CompoundButtonBindingAdapter.setChecked(this.radioButton6, alignRight);
            CompoundButtonBindingAdapter.setChecked(this.radioButton7, locationBottom);
            CompoundButtonBindingAdapter.setChecked(this.radioButton8, locationNone);
            CompoundButtonBindingAdapter.setChecked(this.radioButton9, locationTop);
        }
        if ((j & 4) != 0)
        {
            // Runs only on a full invalidate, because colorGroupVisibility is computed only under
            // the same bit.
            this.radioGroup.setVisibility(colorGroupVisibility);
        }
        if (j6 != 0)
        {
            // The null second listener means no checked state is written back into the barcode; a
            // user's choice reaches only the view model listener.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, colorChanged, null);
            RadioGroupBindingAdapter.setListeners(this.radioGroup1, textLocationChanged, null);
            RadioGroupBindingAdapter.setListeners(this.radioGroup2, textAlignChanged, null);
        }
    }

    static {
        // Slot numbers here must match indices 13 and 14 cast in the private constructor.
        sViewIds = new SparseIntArray();
        sViewIds.put(2131297005, 13);
        sViewIds.put(2131297004, 14);
    }
}
