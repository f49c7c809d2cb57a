/*
 * Abstract binding base with no view fields, only a protected LabelComposeViewModel slot for
 * subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.fragment.LabelComposeViewModel;

public abstract class LabelComposeBinding extends ViewDataBinding {

    protected LabelComposeViewModel viewModel;

    protected LabelComposeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
