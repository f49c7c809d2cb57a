/*
 * Declares the view fields for the printer settings screen so a concrete binding can pass in the
 * inflated views and callers can reach them without looking up ids. The constructor hands the root
 * and the observed-field count to ViewDataBinding, then stores each view argument in its matching
 * final field. Nothing here reads or changes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.fragment.PrinterFragment;
import com.symenex.gprinter.ui.viewmodel.PrinterViewModel;
import com.symenex.gprinter.ui.widget.SettingAddReduceItem;
import com.symenex.gprinter.ui.widget.SettingItem;
import com.symenex.gprinter.ui.widget.SettingSwitchItem;

/**
 * Abstract base exposing the printer settings views. A subclass passes each view to the
 * constructor. printerFragment and viewModel are left for subclasses to assign.
 */
public abstract class PrinterBinding extends ViewDataBinding {
    public final View overlayView;
    public final LinearLayout contentLayout;
    public final SettingItem settingItemFirst;
    public final ScrollView scrollView;
    public final SettingAddReduceItem addReduceFirst;
    public final SettingAddReduceItem addReduceSecond;
    public final SettingItem settingItemSecond;
    public final SettingAddReduceItem addReduceThird;
    public final SettingAddReduceItem addReduceFourth;
    public final SettingItem settingItemThird;
    public final SettingItem settingItemFourth;
    public final SettingSwitchItem switchItem;
    public final TextView firstLabelText;
    public final TextView secondLabelText;
    public final TextView thirdLabelText;
    /**
     * Protected so a subclass's setters can store them. This class never reads either one.
     */
    protected PrinterFragment printerFragment;
    protected PrinterViewModel viewModel;

    /**
     * The view arguments map one to one, in order, onto the public fields. localFieldCount goes to
     * ViewDataBinding as the number of observed slots.
     */
    protected PrinterBinding(Object bindingComponent, View root, int localFieldCount, View overlay, LinearLayout content, SettingItem itemFirst, ScrollView scroll, SettingAddReduceItem reduceFirst, SettingAddReduceItem reduceSecond, SettingItem itemSecond, SettingAddReduceItem reduceThird, SettingAddReduceItem reduceFourth, SettingItem itemThird, SettingItem itemFourth, SettingSwitchItem switchView, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.overlayView = overlay;
        this.contentLayout = content;
        this.settingItemFirst = itemFirst;
        this.scrollView = scroll;
        this.addReduceFirst = reduceFirst;
        this.addReduceSecond = reduceSecond;
        this.settingItemSecond = itemSecond;
        this.addReduceThird = reduceThird;
        this.addReduceFourth = reduceFourth;
        this.settingItemThird = itemThird;
        this.settingItemFourth = itemFourth;
        this.switchItem = switchView;
        this.firstLabelText = firstText;
        this.secondLabelText = secondText;
        this.thirdLabelText = thirdText;
    }

    /**
     * This is the only setter declared here; the view model has no abstract setter in this class.
     */
    public abstract void setPrinterFragment(PrinterFragment fragment);
}
