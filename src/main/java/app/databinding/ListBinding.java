/*
 * Abstract base for layouts whose only exposed view is a recycler view; it keeps that view and
 * passes everything else to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  protected ListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
