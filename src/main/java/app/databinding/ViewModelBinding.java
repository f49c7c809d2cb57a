package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;
import xyz.mxlei.mvvmx.binding.BindingCommand;

/**
 * Base binding with no views of its own, only a Pair and a BindingCommand for subclasses
 * to bind.
 */
public abstract class ViewModelBinding extends ViewDataBinding {
  @Bindable
  protected Pair viewModel;

  @Bindable
  protected BindingCommand command;

  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
