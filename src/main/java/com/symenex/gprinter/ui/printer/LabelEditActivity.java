/*
 * Label editing screen that hosts five fragment tabs in a view pager and shows the first-run guide
 * from UserGuideActivity on its guide anchor view. The page order set in TabPagerAdapter is what
 * LabelEditActivityViewModel.Navigator relies on when it selects tabs by index.
 */
package com.symenex.gprinter.ui.printer;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;

import com.symenex.gprinter.R;
import com.symenex.gprinter.databinding.ActivityLabelEditBinding;

import java.util.ArrayList;
import java.util.List;

import ui.MainActivity;

import utils.App;

public class LabelEditActivity extends UserGuideActivity<LabelEditActivityViewModel, ActivityLabelEditBinding> {
    /**
     * Takes its value from MainActivity's simple name, not this class's name.
     */
    static final String TAG = MainActivity.class.getSimpleName();
    public static boolean shouldShowGuide = true;
    boolean isGuideShowing = false;
    final Handler mHandler = new ActivityHandler(this);
    App app;
    private BroadcastReceiver statusReceiver = new StatusReceiver(this);

    @Override
    public View getGuideTargetView() {
        // Gives UserGuideActivity the view it highlights; it reads this in onStart, after binding
        // exists.
        return binding.guideAnchor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the base onCreate creates binding, which the pager setup below uses.
        super.onCreate(savedInstanceState);
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.setCurrentItem(0);
        // With five pages, a limit of 4 keeps every page alive from any current page; for example,
        // from page 0 it keeps pages 1 to 4.
        binding.viewPager.setOffscreenPageLimit(4);
        app=(App)getApplication();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_label_edit;
    }

    @Override
    public int getViewModelId() {
        return 1;
    }

    @Override
    public Class getViewModelClass() {
        return LabelEditActivityViewModel.class;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // The observer is tied to this activity's lifecycle, so it stops receiving title updates
        // once the activity is destroyed.
        viewModel.getTitle().observe(this, new LabelEditObserver(this));
    }

    public static int getInvalidPosition() {
        // Returns -1, which no pager page or list index can equal.
        return -1;
    }


    /**
     * Creates all five fragments up front in the constructor, so indices 0 to 4 are fixed:
     * template, preview, label edit, printer status, settings.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(new TemplateFragment());
            fragments.add(new PreviewFragment());
            fragments.add(new LabelEditFragment());
            fragments.add(new PrinterStatusFragment());
            fragments.add(new SettingFragment());
        }

        @Override
        public Fragment getItem(int position) {
            //根据位置返回对应Fragment
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
