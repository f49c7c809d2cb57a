/*
 * Declares the typed view references and bound variables for a date label layout. Subclasses fill
 * these fields from the mapped views and apply the LabelDate and view model values.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.ui.fragment.LabelTextDateViewModel;

public abstract class LabelTextDateBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ImageView firstImageView;
    public final ImageView secondImageView;

    /**
     * Fields hold the current binding variables. Subclasses read them during binding rather than
     * caching their values.
     */
    protected LabelDate mLabelDate;
    protected LabelTextDateViewModel mViewModel;

    /**
     * Stores each view reference passed in. localFieldCount goes to the base class as the number
     * of observable slots.
     */
    protected LabelTextDateBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, TextView firstTextView, TextView secondTextView, TextView thirdTextView, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, ImageView firstImageView, ImageView secondImageView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
    }
}
