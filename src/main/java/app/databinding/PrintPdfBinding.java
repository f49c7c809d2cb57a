package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.symenex.gprinter.ui.viewmodel.PrintPdfViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

/**
 * Base binding for the PDF print screen. Holds the five views a subclass passes in and the view
 * model that subclass binds.
 */
public abstract class PrintPdfBinding extends ViewDataBinding {

    protected PrintPdfViewModel mViewModel;

    public final Button button;
    public final CardView cardView;
    public final TextView textView;
    public final AppToolbar toolbar;
    public final ViewPager2 viewPager;

    protected PrintPdfBinding(Object obj, View root, int i, Button button, CardView cardView, TextView textView, AppToolbar toolbar, ViewPager2 viewPager2) {
        super(obj, root, i);
        this.button = button;
        this.cardView = cardView;
        this.textView = textView;
        this.toolbar = toolbar;
        this.viewPager = viewPager2;
    }
}
