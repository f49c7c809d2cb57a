/*
 * Binds one list_item_excel row to a File. Each setter stores its value, sets its own dirty bit
 * and requests a rebind. executeBindings reads the bits and writes the file name to title and the
 * formatted modification time to sub. The row's click listeners are attached only on a full
 * rebind; when clicked, they call the _internalCallback methods, which read the current command
 * and item fields at that moment.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public class ListItemExcelBindingImpl extends ListItemExcelBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener, com.symenex.gprinter.generated.callback.OnLongClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only icon has an id entry, in slot 4. The other four views take slots 0 to 3 without ids and
    // are read purely by position.
    sViewsWithIds.put(R.id.icon, 4);
  }

  /**
   * Built once per binding and reused across rebinds. Each carries a source id that the
   * _internalCallback methods switch on: 1 for a tap on the row, 2 for a long press on the row, 3
   * for a tap on open.
   */
  private final View.OnClickListener mCallback10;
  private final View.OnLongClickListener mCallback9;
  private final View.OnClickListener mCallback8;

  /**
   * One bit per setter: 0x1 item, 0x2 long-click command, 0x4 click command, 0x8 date format, 0x10
   * second click command, and 0x20 for a full rebind. It holds -1 only until invalidateAll runs in
   * the constructor.
   */
  private long mDirtyFlags = -1L;

  public ListItemExcelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListItemExcelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the row's ConstraintLayout (layout), slot 1 title, slot 2 sub, slot 3 open and
    // slot 4 icon.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.layout.setTag(null);
    this.open.setTag(null);
    this.sub.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 3);
    mCallback9 = new com.symenex.gprinter.generated.callback.OnLongClickListener(this, 2);
    mCallback8 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
    // Must run after the three callbacks exist, because the full-rebind bit makes executeBindings
    // attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: 0x20 alone already selects every update in executeBindings.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ids 2, 6, 3, 1 and 4 go to setItem, setItemLongClickListener, setItemClickListener,
    // setDateFormat and setItemClickListener2. An unknown id returns false. A value of the wrong
    // type throws ClassCastException.
    if (2 == variableId) {
      setItem((java.io.File) variable);
    }
    else if (6 == variableId) {
      setItemLongClickListener((xyz.mxlei.mvvmx.binding.BindingCommand3) variable);
    }
    else if (3 == variableId) {
      setItemClickListener((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
    }
    else if (1 == variableId) {
      setDateFormat((java.text.SimpleDateFormat) variable);
    }
    else if (4 == variableId) {
      setItemClickListener2((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable java.io.File Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 is in both masks used by executeBindings (0x29 and 0x21), so a new item refreshes
      // both title and sub.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setItemLongClickListener(
      @Nullable xyz.mxlei.mvvmx.binding.BindingCommand3<java.io.File, java.lang.Boolean> ItemLongClickListener) {
    this.mItemLongClickListener = ItemLongClickListener;
    synchronized(this) {
      // No branch of executeBindings tests 0x2, 0x4 or 0x10. The callbacks read the command fields
      // when an event happens, so a rebind caused by these setters changes no view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setItemClickListener(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setDateFormat(@Nullable java.text.SimpleDateFormat DateFormat) {
    this.mDateFormat = DateFormat;
    synchronized(this) {
      // Bit 0x8 is in mask 0x29 but not in 0x21, so a new formatter refreshes only sub.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setItemClickListener2(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemClickListener2) {
    this.mItemClickListener2 = ItemClickListener2;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. A setter called during the pass then sets fresh
    // bits for the next rebind instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.io.File item = mItem;
    xyz.mxlei.mvvmx.binding.BindingCommand3<java.io.File, java.lang.Boolean> itemLongClickListener = mItemLongClickListener;
    xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;
    java.text.SimpleDateFormat dateFormat = mDateFormat;
    xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener2 = mItemClickListener2;
    java.lang.String subTitle = null;
    java.lang.String textItemGetName = null;
    long itemLastModified = 0;
    boolean itemChanged = false;
    boolean booleanItemNotNull1 = false;
    boolean booleanDateFormatNotNull = false;

    // item, date format or full rebind
    long dirtyFlagsAndCondition51 = dirtyFlags & 0x29L;
    // 0x29 is 0x20, 0x8 and 0x1 combined. After setDateFormat alone, dirtyFlags is 0x8, 0x8 & 0x29
    // is 0x8 and sub is recomputed, while 0x8 & 0x21 is 0 and title is left untouched.
    if (dirtyFlagsAndCondition51 != 0) {

          // item changed or full rebind
          itemChanged = (dirtyFlags & 0x21L) != 0;
          // read Item != null ? (Item.getName()) : (null)
          textItemGetName = ((item != null) ? (
              item.getName()) : 
          null);

          // read (Item != null)
          booleanItemNotNull1 = (item != null);
          // read (Item != null) ? (Item.lastModified()) : (0)
          itemLastModified = (booleanItemNotNull1) ? 
          item.lastModified() : 
          0L;

          // read (DateFormat != null)
          booleanDateFormatNotNull = (dateFormat != null);
          // Without a formatter subTitle stays null, and sub is given null text.
          if (booleanDateFormatNotNull) {
            // With no item, itemLastModified is 0, so sub shows the formatter's rendering of the
            // epoch instant. File.lastModified also returns 0 for a file that does not exist.
            subTitle = dateFormat.format(new java.util.Date(itemLastModified));
          }

    }
    // Listeners are attached only when the 0x20 bit is set, which happens at construction and
    // after any invalidateAll.
    if ((dirtyFlags & 0x20L) != 0) {
      this.layout.setOnClickListener(mCallback8);
      this.layout.setOnLongClickListener(mCallback9);
      this.open.setOnClickListener(mCallback10);
    }
    if (dirtyFlagsAndCondition51 != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sub, subTitle);
    }
    // Set only when the item bit or the full-rebind bit was set; a formatter change alone skips
    // the title.
    if (itemChanged) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, textItemGetName);
    }
  }

  /**
   * Called with the source id of a click callback. Id 1 runs mItemClickListener and id 3 runs
   * mItemClickListener2, each with the tapped view and the current mItem. A null command makes the
   * tap do nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // Item
    java.io.File item = mItem;
    // ItemClickListener != null
    boolean itemClickListenerJavaLangObjectNull = false;
    // ItemClickListener != null
    boolean booleanItemClickListenerJavaLangObjectNull = false;
    // ItemClickListener
    xyz.mxlei.mvvmx.binding.BindingCommand itemClickListenerJavaLangObject1 = null;
    // ItemClickListener2 != null
    boolean itemClickListener2JavaLangObjectNull = false;
    // ItemClickListener2 != null
    boolean booleanItemClickListener2JavaLangObjectNull = false;
    // ItemClickListener2
    xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener2JavaLangObject = null;

    switch(sourceId) {
      // Id 1 comes from mCallback8, which sits on the row layout.
      case 1: {
        // ItemClickListener != null
        itemClickListenerJavaLangObjectNull = (mItemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {

          itemClickListenerJavaLangObject1 = mItemClickListener;
          // ItemClickListener != null
          booleanItemClickListenerJavaLangObjectNull = (itemClickListenerJavaLangObject1) != (null);
          if (booleanItemClickListenerJavaLangObjectNull) {

            itemClickListenerJavaLangObject1.call(callbackArg_0, item);
          }
        }
        break;
      }
      // Id 3 comes from mCallback10, which sits on open.
      case 3: {
        // ItemClickListener2 != null
        itemClickListener2JavaLangObjectNull = (mItemClickListener2) != (null);
        if (itemClickListener2JavaLangObjectNull) {

          itemClickListener2JavaLangObject = mItemClickListener2;
          // ItemClickListener2 != null
          booleanItemClickListener2JavaLangObjectNull = (itemClickListener2JavaLangObject) != (null);
          if (booleanItemClickListener2JavaLangObjectNull) {

            itemClickListener2JavaLangObject.call(callbackArg_0, item);
          }
        }
        break;
      }
    }
  }
  /**
   * Ignores sourceId, since only mCallback9 uses this path. It returns the command's Boolean
   * result, or false when no long-click command is set, which reports the long press as not
   * handled.
   */
  public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // Item
    java.io.File item = mItem;
    // ItemLongClickListener != null
    boolean itemLongClickListenerJavaLangObjectNull = false;
    // ItemLongClickListener != null
    boolean booleanItemLongClickListenerJavaLangObjectNull = false;
    // ItemLongClickListener
    xyz.mxlei.mvvmx.binding.BindingCommand3<java.io.File, java.lang.Boolean> itemLongClickListenerJavaLangObject = null;
    // result
    java.lang.Boolean result = null;

    // ItemLongClickListener != null
    itemLongClickListenerJavaLangObjectNull = (mItemLongClickListener) != (null);
    if (itemLongClickListenerJavaLangObjectNull) {

      itemLongClickListenerJavaLangObject = mItemLongClickListener;
      // ItemLongClickListener != null
      booleanItemLongClickListenerJavaLangObjectNull = (itemLongClickListenerJavaLangObject) != (null);
      if (booleanItemLongClickListenerJavaLangObjectNull) {

        // The command receives the view and mItem; mItem is null if no file has been set.
        result = itemLongClickListenerJavaLangObject.call(callbackArg_0, item);
        return result;
      }
      else {
        return false;
      }
    }
    else {
      return false;
    }
  }

}
