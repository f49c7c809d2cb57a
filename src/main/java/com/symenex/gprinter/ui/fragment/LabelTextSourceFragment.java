/*
 * Top panel for choosing where a text label's content comes from: three tabs (normal, serial,
 * Excel), each hosting a child editing fragment in the container view. initData adds the tabs,
 * selects the one matching the label's content type, and calls onTabSelected itself. Each
 * selection writes the matching content type into the label and replaces the child fragment with a
 * new one sharing the same label LiveData. It saves only when the type actually changed.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelText;

import app.databinding.LabelTextSourceBaseBinding;

public final class LabelTextSourceFragment extends BaseLabelEditFragment<LabelText, LabelTextSourceBaseBinding, LabelTextSourceViewModel> implements TabLayout.OnTabSelectedListener {
    public LabelTextSourceFragment(MutableLiveData<LabelText> label) {
        super(label);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_label_text_source;
    }

    @Override
    public void onChanged(@NonNull LabelText label) {
        binding.setVariable(BR.label, label);
    }

    @Override
    public void initData() {
        super.initData();
        Integer contentType;
        // onTabSelected identifies tabs by these tags, not by position: 0 is normal, 1 is serial,
        // 2 is Excel.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setTag(0).setText(R.string.normal));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setTag(1).setText(R.string.serial));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setTag(2).setText(R.string.excel_data));
        // The listener is added after the tabs, so the automatic selection of the first added tab
        // does not reach onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this);
        LabelText value = getLabel().getValue();
        if (value != null) {
            contentType = value.getContentType();
        } else {
            contentType = null;
        }
        TabLayout.Tab tabAt;
        // Content type 2 maps to the serial tab and 3 to the Excel tab. A null label or any other
        // type, such as 1, falls back to the normal tab.
        if (contentType != null && contentType.intValue() == 2) {
            tabAt = binding.tabLayout.getTabAt(1);
        } else if (contentType != null && contentType.intValue() == 3) {
            tabAt = binding.tabLayout.getTabAt(2);
        } else {
            tabAt = binding.tabLayout.getTabAt(0);
        }
        binding.tabLayout.selectTab(tabAt);
        // Called directly because selecting the already-selected first tab makes TabLayout report
        // a reselection, which is ignored here. Without this call no child fragment would appear
        // for normal labels.
        onTabSelected(tabAt);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        LabelText value = getLabel().getValue();
        // The old type is captured before the branches below overwrite it, so the save check can
        // compare old and new.
        Integer origin = null;
        if (value != null) {
            origin = value.getContentType();
        }
        // tab 1 is the serial source (content type 2), tab 2 the excel source (3), any other the normal one (0)
        int newCt = 0;
        if (tab != null) {
            Integer position = (Integer) tab.getTag();
            if (position != null && position.intValue() == 1) {
                newCt = 2;
            } else if (position != null && position.intValue() == 2) {
                newCt = 3;
            }
        }
        // A null tab or tag falls through to the normal branch, matching newCt 0 above.
        Integer selected = tab != null ? (Integer) tab.getTag() : null;
        BaseLabelEditFragment<?, ?, ?> fragment;
        if (selected == null || selected.intValue() != 1) {
            if (selected == null || selected.intValue() != 2) {
                LabelText labelText = getLabel().getValue();
                if (labelText != null) {
                    labelText.setContentType(0);
                }
                fragment = new LabelTextSourceNormalFragment(getLabel());
            } else {
                LabelText labelText = getLabel().getValue();
                if (labelText != null) {
                    labelText.setContentType(3);
                }
                fragment = new LabelTextSourceExcelFragment(getLabel());
            }
        } else {
            LabelText labelText = getLabel().getValue();
            if (labelText != null) {
                labelText.setContentType(2);
            }
            fragment = new LabelTextSourceSerialFragment(getLabel());
        }
        // Every selection builds a fresh child fragment, and replace discards the previous one.
        // All children receive getLabel(), so their edits land on the same label.
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        // For a label of type 1, initData picks tab 0, which rewrites the type to 0. Since 1
        // differs from 0, the label is saved. Reopening a normal label, type 0, saves nothing.
        if (origin == null || origin.intValue() != newCt) {
            viewModel.saveLabelChanged();
        }
    }

    /**
     * Unselect and reselect are ignored, so tapping the current tab does not rebuild its child
     * fragment.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
