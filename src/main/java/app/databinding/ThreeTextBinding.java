/*
 * Abstract binding base that holds final, non-null references to three TextViews of one layout. A
 * subclass finds them and passes them to the constructor in first, second, third order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView firstText,
        TextView secondText,
        TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
