/*
 * Abstract data-binding base for one label form cell. It exposes four images, two linear layouts,
 * two seek bars and four text views as final fields, and carries a LabelFormCellViewModel and a
 * LabelText for subclasses to bind. The constructor only stores references and runs no binding
 * logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel;

public abstract class LabelFormCellBinding extends ViewDataBinding {
    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final LinearLayout layoutOne;

    public final LinearLayout layoutTwo;

    public final AppCompatSeekBar seekBarOne;

    public final AppCompatSeekBar seekBarTwo;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    /**
     * The constructor does not set this, so it stays null until assigned; it is protected so
     * binding code in a subclass can read it.
     */
    protected LabelFormCellViewModel viewModel;

    protected LabelText labelText;

    /**
     * Arguments are matched to fields by position. Swapping two neighbours of the same type would
     * still compile but bind the wrong view.
     */
    protected LabelFormCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageOne
        , ImageView imageTwo
        , ImageView imageThree
        , ImageView imageFour
        , LinearLayout layoutOne
        , LinearLayout layoutTwo
        , AppCompatSeekBar seekBarOne
        , AppCompatSeekBar seekBarTwo
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        , TextView textFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

}
