/*
 * Abstract binding base with no view fields. It only holds two protected variables, a
 * LabelTextSourceSerialViewModel and a LabelText, for a subclass to set and read while binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel;

public abstract class LabelTextSourceSerialBaseBinding extends ViewDataBinding {

    protected LabelTextSourceSerialViewModel sourceViewModel;
    protected LabelText labelText;

    protected LabelTextSourceSerialBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
