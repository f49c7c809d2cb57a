package com.symenex.gprinter;

import android.os.Bundle;
import android.view.Menu;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import com.symenex.gprinter.base.BaseActivity;

import app.databinding.MainMenuBinding;

/**
 * Main menu: four tabs (local, online, device, mine) in a pager driven by the bottom navigation,
 * and the "+" button that opens the create-new choices.
 */
public final class MainMenuActivity extends BaseActivity<MainMenuBinding, MainMenuViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main_menu;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initData() {
        super.initData();
        // A scanned barcode comes back here and is looked up as goods.
        viewModel.setBarcodeForResultLauncher(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> viewModel.onBarcodeScan(result.getData())));
        binding.viewPager.setAdapter(new MainMenuAdapter(this));
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            Menu menu = binding.bottomNavigation.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i) == item) {
                    binding.viewPager.setCurrentItem(i, false);
                    viewModel.switchTab(i);
                }
            }
            return true;
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
                viewModel.switchTab(position);
            }
        });
    }
}
