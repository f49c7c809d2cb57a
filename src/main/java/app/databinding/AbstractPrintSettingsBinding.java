/*
 * Holds final references to two buttons, two seek bars and three text views of one bound layout.
 * They are public, so callers can reach the views directly. The protected constructor sets each
 * reference exactly once, and it hands the component, root view and observable count straight on
 * to the data binding base class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class AbstractPrintSettingsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final  android.widget.Button primaryButton;

    @NonNull
    public final  android.widget.Button secondaryButton;

    @NonNull
    public final  android.widget.SeekBar seekBar;

    @NonNull
    public final  android.widget.TextView labelText;

    @NonNull
    public final  android.widget.TextView valueText;
    @NonNull
    public final  android.widget.TextView unitText;

    @NonNull
    public final android.widget.SeekBar gapSeekBar;

    /**
     * Subclasses pass the views they located in the inflated layout, in this parameter order. The
     * count is how many observable field slots the subclass will watch through the base class's
     * field-change mechanism.
     */
    protected AbstractPrintSettingsBinding(Object component, View root, int count,
                                           android.widget.Button primaryButton,
                                           android.widget.Button secondaryButton,
                                           android.widget.SeekBar seekBar,
                                           android.widget.TextView labelText,
                                           android.widget.TextView valueText,
                                           android.widget.TextView unitText,
                                           android.widget.SeekBar gapSeekBar) {
        super(component, root, count);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.seekBar = seekBar;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.gapSeekBar = gapSeekBar;

    }
}
