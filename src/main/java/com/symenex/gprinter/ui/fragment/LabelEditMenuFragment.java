/*
 * Builds the label edit menu as a two-page ViewPager2 linked to a page indicator. The tab layout
 * is hidden when the configuration orientation equals 2 and shown for any other value. All setup
 * happens in initData, after the base initData call.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.base.BaseFragment;
import com.symenex.gprinter.ui.viewmodel.LabelEditMainViewModel;

import app.databinding.LabelEditMainBinding;

public final class LabelEditMenuFragment extends BaseFragment<LabelEditMainBinding, LabelEditMainViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492962;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        if (getResources().getConfiguration().orientation == 2) {
            this.binding.tabLayout.setVisibility(View.GONE);
        } else {
            this.binding.tabLayout.setVisibility(View.VISIBLE);
        }

        this.binding.viewPager.setAdapter(new FragmentStateAdapter((Fragment) this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gets the first menu page and any other position, here only 1, gets
                // the second. Each call builds a new fragment, as FragmentStateAdapter expects.
                return (Fragment) (position == 0 ? new LabelMenu1Fragment() : new LabelMenu2Fragment());
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // With saving disabled, the pager skips saving and restoring its own state, including the
        // current page, when the view is recreated.
        this.binding.viewPager.setSaveEnabled(false);
        this.binding.pageIndicator.setup(this.binding.viewPager);

    }


}
