/*
 * Base class holding every view of the text-style layout plus the two bound variables.
 * FragmentLabelTextStyleBinding extends it, assigns styleViewModel and labelText through its
 * setters and reads them in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel;

/** Обертка для верстки стиля текста. */
public abstract class LabelTextStyleBinding extends ViewDataBinding {
    /**
     * Protected with no setter here. The subclass assigns both fields and sets a dirty bit so that
     * changes reach the views.
     */
    protected LabelTextStyleViewModel styleViewModel;
    protected LabelText labelText;

    /**
     * The subclass swaps these five icons according to the bits of the text's font style and gives
     * each one a click listener.
     */
    public final ImageView boldButton;
    public final ImageView italicButton;
    public final ImageView reverseButton;
    public final ImageView thruButton;
    public final ImageView underlineButton;
    /**
     * The subclass checks the first radio for any color other than 1, and the second for 1.
     */
    public final RadioButton firstColorRadio;
    public final RadioButton secondColorRadio;
    public final ImageView fontSizeDecButton;
    public final TextView fontSizeText;
    public final ImageView fontSizeIncButton;
    /**
     * In the subclass, styleLayout and spacingLayout are found by id; the other views are found by
     * binding tag.
     */
    public final LinearLayout styleLayout;
    /**
     * The subclass hides this layout when labelText is a LabelDate.
     */
    public final LinearLayout dateLayout;
    public final LinearLayout spacingLayout;
    /**
     * The subclass sets progress to letter space times 50 and to line space minus 0.5, times 50.
     */
    public final AppCompatSeekBar letterSpaceSeekBar;
    public final AppCompatSeekBar lineSpaceSeekBar;
    public final TextView letterSpaceText;
    public final TextView lineSpaceText;


    /**
     * Arguments are stored as given, so the subclass must pass its binding slots in exactly this
     * order.
     */
    protected LabelTextStyleBinding(
            Object bindingComponent, View root, int localFieldCount,
            ImageView boldButton, ImageView italicButton,
            ImageView reverseButton,
            ImageView thruButton,
            ImageView underlineButton,
            RadioButton firstColorRadio,
            RadioButton secondColorRadio,
            ImageView fontSizeDecButton,
            TextView fontSizeText,
            ImageView fontSizeIncButton,
            LinearLayout styleLayout,
            LinearLayout dateLayout,
            LinearLayout spacingLayout,
            AppCompatSeekBar letterSpaceSeekBar,
            AppCompatSeekBar lineSpaceSeekBar,
            TextView letterSpaceText,
            TextView lineSpaceText) {
        super(bindingComponent, root, localFieldCount);
        this.boldButton = boldButton;
        this.italicButton = italicButton;
        this.reverseButton = reverseButton;
        this.thruButton = thruButton;
        this.underlineButton = underlineButton;
        this.firstColorRadio= firstColorRadio;
        this.secondColorRadio = secondColorRadio;
        this.fontSizeDecButton = fontSizeDecButton;
        this.fontSizeText = fontSizeText;
        this.fontSizeIncButton = fontSizeIncButton;
        this.styleLayout = styleLayout;
        this.dateLayout = dateLayout;
        this.spacingLayout = spacingLayout;
        this.letterSpaceSeekBar = letterSpaceSeekBar;
        this.lineSpaceSeekBar = lineSpaceSeekBar;
        this.letterSpaceText = letterSpaceText;
        this.lineSpaceText = lineSpaceText;
    }

}
