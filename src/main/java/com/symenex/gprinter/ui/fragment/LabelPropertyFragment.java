/*
 * Builds the property editor for the label being edited. It shows a tab strip over a ViewPager2,
 * and the runtime type of the label in the shared holder decides which pages it offers. Each label
 * kind has a pair of parallel arrays, page classes and tab title resource ids. Three places pick
 * the same pair with the same instanceof chain: the page count, page creation and tab titling, so
 * any change must be made in all three. Each page is created by reflection and handed getLabel(),
 * so every page works on the same holder.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.databinding.TabPagerBinding;

import com.google.android.material.tabs.TabLayoutMediator;
import com.symenex.gprinter.entity.Label;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.LabelImage;
import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.entity.LabelShape;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

import java.lang.reflect.Constructor;

import xyz.mxlei.mvvmx.base.BaseFragment;
import xyz.mxlei.mvvmx.base.BaseViewModel;

/**
 * 控件属性
 */
public final class LabelPropertyFragment
        extends BaseLabelEditFragment<Label, TabPagerBinding, BaseLabelEditViewModel<Label>> {
    /**
     * Passes the label holder to the base class; the child pages created in initData are later
     * given getLabel(), through which they reach this label.
     */
    public LabelPropertyFragment(MutableLiveData<Label> label) {
        super(label);
    }

    /**
     * Pages for a plain text label, in tab order, where index i pairs with index i of
     * textFragmentTitles. Each class needs either a constructor taking MutableLiveData or a
     * no-argument one, because createFragment tries those two in turn.
     */
    private final Class<? extends BaseFragment<? extends ViewDataBinding, ? extends BaseViewModel>>[] textFragmentClasses =
            new Class[]{
                    LabelTextSourceFragment.class,
                    LabelTextStyleFragment.class,
                    LabelTextFontFragment.class,
                    LabelComposeFragment.class,
            };
    /**
     * Title ids passed to getString by tab position; the count must equal the number of text page
     * classes, four, or titling a tab would index past the end.
     */
    private final Integer[] textFragmentTitles = new Integer[]{
            2131820841, 2131821004, 2131821014, 2131821026,
    };
    private final Class<? extends BaseFragment<? extends ViewDataBinding, ? extends BaseViewModel>>[] dateFragmentClasses =
            new Class[]{
                    LabelTextDateFragment.class,
                    LabelTextStyleFragment.class,
                    LabelTextFontFragment.class,
                    LabelComposeFragment.class,
            };
    /**
     * Points at the text title array itself rather than a copy. The date pages differ from the
     * text pages only in their first page, so the four titles still line up, but editing either
     * array changes both tab sets.
     */
    private final Integer[] dateFragmentTitles = textFragmentTitles;
    private final Class<? extends BaseFragment<? extends ViewDataBinding, ? extends BaseViewModel>>[] barcodeFragmentClasses =
            new Class[]{
                    LabelTextSourceFragment.class,
                    LabelBarcodeTypeFragment.class,
                    LabelBarcodeStyleFragment.class,
                    LabelComposeFragment.class,
            };
    private final Integer[] barcodeFragmentTitles = new Integer[]{
            2131820841, 2131820833, 2131821004, 2131821026,
    };
    /**
     * The QR code, shape, image and form sets each have three pages, so three is the smallest page
     * count any label kind produces.
     */
    private final Class<? extends BaseFragment<? extends ViewDataBinding, ? extends BaseViewModel>>[] qrcodeFragmentClasses =
            new Class[]{
                    LabelTextSourceFragment.class,
                    LabelQRCodeTypeFragment.class,
                    LabelComposeFragment.class,
            };
    private final Integer[] qrcodeFragmentTitles = new Integer[]{
            2131820841, 2131820833, 2131821026,
    };
    private final Class<? extends BaseFragment<? extends ViewDataBinding, ? extends BaseViewModel>>[] shapeFragmentClasses =
            new Class[]{
                    LabelShapeStyleFragment.class,
                    LabelShapeTypeFragment.class,
                    LabelComposeFragment.class,
            };
    private final Integer[] shapeFragmentTitles = new Integer[]{
            2131821004, 2131821005, 2131821026,
    };
    private final Class<? extends BaseFragment<? extends ViewDataBinding, ? extends BaseViewModel>>[] imageFragmentClasses =
            new Class[]{
                    LabelImageSelectFragment.class,
                    LabelImagePsFragment.class,
                    LabelComposeFragment.class,
            };
    private final Integer[] imageFragmentTitles = new Integer[]{
            2131820912, 2131820918, 2131821026,
    };
    /**
     * Fallback set, used for any label that matches none of the earlier types, including an empty
     * holder.
     */
    private final Class<? extends BaseFragment<? extends ViewDataBinding, ? extends BaseViewModel>>[] formFragmentClasses =
            new Class[]{
                    LabelFormCellFragment.class,
                    LabelFormFragment.class,
                    LabelComposeFragment.class,
            };
    private final Integer[] formFragmentTitles = new Integer[]{
            2131820841, 2131820891, 2131821026,
    };

    @Override
    public int initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131492970;
    }

    @Override
    public void onChanged(Label label) {

    }

    /**
     * The adapter is set first because the preload limit and the tab mediator below both read it.
     * TabLayoutMediator.attach throws if the pager has no adapter yet.
     */
    @Override
    public void initData() {
        super.initData();
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // Reads the label every time it is asked, so the count follows the holder's
                // current value. The type tests run in a fixed order and the first match wins,
                // with LabelDate, LabelBarcode and LabelQRCode tested before LabelText.
                Label label = getLabel().getValue();
                if (label instanceof LabelDate) {
                    return dateFragmentClasses.length;
                } else if (label instanceof LabelBarcode) {
                    return barcodeFragmentClasses.length;
                } else if (label instanceof LabelQRCode) {
                    return qrcodeFragmentClasses.length;
                } else if (label instanceof LabelText) {
                    return textFragmentClasses.length;
                } else if (label instanceof LabelShape) {
                    return shapeFragmentClasses.length;
                } else if (label instanceof LabelImage) {
                    return imageFragmentClasses.length;
                }
                // Reached for any other label type and also for a null value, since instanceof is
                // false for null.
                return formFragmentClasses.length;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                try {
                    // Must choose the array with the same chain and order as getItemCount,
                    // otherwise position could exceed the chosen array's length.
                    Label label = getLabel().getValue();
                    Class<? extends BaseFragment<? extends ViewDataBinding, ? extends BaseViewModel>>[] classes;
                    if (label instanceof LabelDate) {
                        classes = dateFragmentClasses;
                    } else if (label instanceof LabelBarcode) {
                        classes = barcodeFragmentClasses;
                    } else if (label instanceof LabelQRCode) {
                        classes = qrcodeFragmentClasses;
                    } else if (label instanceof LabelText) {
                        classes = textFragmentClasses;
                    } else if (label instanceof LabelShape) {
                        classes = shapeFragmentClasses;
                    } else if (label instanceof LabelImage) {
                        classes = imageFragmentClasses;
                    } else {
                        classes = formFragmentClasses;
                    }
                    Fragment fragment = null;
                    try {
                        // The page must declare a constructor taking the label holder (MutableLiveData).
                        // Passing getLabel() lets the page edit the same label.
                        Constructor<? extends BaseFragment<? extends ViewDataBinding, ? extends BaseViewModel>> constructor =
                                classes[position].getDeclaredConstructor(MutableLiveData.class);
                        // Allows the constructor to be called even when it is not public.
                        constructor.setAccessible(true);
                        fragment = constructor.newInstance(getLabel());
                    } catch (NoSuchMethodException | SecurityException e) {
                        // no usable constructor taking the label: fall back to the no-argument one
                    }
                    // Reached only when the constructor lookup above failed; this uses the
                    // no-argument constructor, and any error from it goes to the outer catch.
                    if (fragment == null) fragment = classes[position].newInstance();
                    return fragment;
                } catch (Throwable throwable) {
                    // Errors from building a page, such as InvocationTargetException or
                    // InstantiationException, propagate as they are and are not wrapped.
                    throw rethrow(throwable);
                }
            }

            // throws the given throwable unchanged, checked or not
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so nothing is cast at run time and a
                // checked Throwable passes the compiler. The RuntimeException return type only
                // lets callers write throw rethrow(e) so the compiler sees the method end.
                throw (T) thrown;
            }
        });
        //不可滑动
        binding.viewPager.setUserInputEnabled(false);
        //预加载页面
        RecyclerView.Adapter<?> adapter = binding.viewPager.getAdapter();
        // Keeps every page except the visible one alive: three pages give a limit of 2 and four
        // give 3. Because the smallest set has three pages, the value is never below the 1 that
        // ViewPager2 requires. It is computed once, from the count at this moment.
        binding.viewPager.setOffscreenPageLimit(adapter.getItemCount() - 1);
        // The first true flag re-creates the tabs when the adapter reports data changes, and the
        // second makes tab clicks scroll smoothly. attach() links the tabs to the pager, and with
        // swiping turned off, tab clicks are the only way to change pages.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true,
                (tab, position) -> {
                    // Uses the same order of type tests as the page arrays, so tab i names page i.
                    Label label = getLabel().getValue();
                    Integer[] integers;
                    if (label instanceof LabelDate) {
                        integers = dateFragmentTitles;
                    } else if (label instanceof LabelBarcode) {
                        integers = barcodeFragmentTitles;
                    } else if (label instanceof LabelQRCode) {
                        integers = qrcodeFragmentTitles;
                    } else if (label instanceof LabelText) {
                        integers = textFragmentTitles;
                    } else if (label instanceof LabelShape) {
                        integers = shapeFragmentTitles;
                    } else if (label instanceof LabelImage) {
                        integers = imageFragmentTitles;
                    } else {
                        integers = formFragmentTitles;
                    }
                    // position runs from 0 to getItemCount()-1, so each title array must be at
                    // least as long as its page array; for example, position 2 of a QR code label
                    // gives the third QR title.
                    tab.setText(getString(integers[position]));
                }).attach();
    }
}
