/*
 * View model for the label editing screen: it holds a title LiveData that the activity observes,
 * and a Navigator whose methods open other activities or switch pager tabs. Navigator reads the
 * outer activity and binding when it is called, so BaseActivity must have set both first.
 */
package com.symenex.gprinter.ui.printer;

import androidx.lifecycle.MutableLiveData;
import android.content.Intent;

import com.symenex.gprinter.databinding.ActivityLabelEditBinding;
import com.symenex.gprinter.ui.base.BaseViewModel;

import ui.DeliveryActivity;
import ui.PrinterConActivity;
import ui.common.FirstRunPrefs;

public class LabelEditActivityViewModel extends BaseViewModel<ActivityLabelEditBinding> {
    private MutableLiveData<String> title = new MutableLiveData<>();
    public LabelEditActivityViewModel.Navigator navigator;

    public MutableLiveData<String> getTitle() {
        return title;
    }

    @Override
    public void init() {
        // Called from the BaseViewModel constructor; navigator has no field initializer, so this
        // value is kept.
        navigator = new LabelEditActivityViewModel.Navigator();
    }

    /**
     * An inner class, so it uses the current activity and binding of the enclosing view model each
     * time a method runs.
     */
    public class Navigator {
        public void openDelivery() {
            Intent intent = new Intent(activity, DeliveryActivity.class);
            activity.startActivity(intent);
        }

        public void openPrinterConnection() {
            // Clears the first_in flag before opening the connection screen.
            if (FirstRunPrefs.hasFlag("first_in")) {
                FirstRunPrefs.clearFlag("first_in");
            }
            Intent linkIntent = new Intent(activity, PrinterConActivity.class);
            linkIntent.putExtra("WHEREFROM", 3);
            // The result goes back to the activity's onActivityResult with request code 33.
            activity.startActivityForResult(linkIntent, 33);
        }

        public void selectTemplateTab() {
            // Tab indices match TabPagerAdapter's order; true animates the page change.
            binding.viewPager.setCurrentItem(0, true);
        }

        public void selectPreviewTab() {
            binding.viewPager.setCurrentItem(1, true);
        }

        public void selectPrinterStatusTab() {
            binding.viewPager.setCurrentItem(3, true);
        }

        public void selectSettingTab() {
            binding.viewPager.setCurrentItem(4, true);
        }

        public void selectLabelEditTab() {
            binding.viewPager.setCurrentItem(2, true);
        }
    }
}
