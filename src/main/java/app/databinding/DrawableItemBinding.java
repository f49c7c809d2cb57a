/*
 * Binds one device entry to a framed row made of an icon image and a text view with a leading
 * drawable. setItem or invalidateAll marks the row dirty and requests a rebind. executeBindings
 * then takes and clears the dirty bits and derives the name, the icon visibility and both
 * drawables from the item's type and, for Bluetooth devices, its index. Each type test or
 * threshold comparison sets a further bit on a local copy, and later steps read those bits to
 * decide which drawable wins, so the steps must keep their present order.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.symenex.gprinter.ui.widget.DrawableTextView;
import app.viewmodel.BluetoothPrinterDevice;
import app.viewmodel.NamedDevice;
import app.viewmodel.PrinterInfo;
import app.viewmodel.TcpDevice;
import androidx.appcompat.content.res.AppCompatResources;

public class DrawableItemBinding extends IconTextBinding {

    /**
     * Null because no view here is found by view id; mapBindings locates all three through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; higher bits are only ever set on the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    public DrawableItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root FrameLayout, 1 the text view and 2 the icon image,
        // matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DrawableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (DrawableTextView) bindings[1]
                );
        // Clears the binding tags used to locate the views; setRootTag then ties the root to this
        // binding, and invalidateAll queues the first full bind.
        this.iconView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.drawableText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change notification ever triggers a rebind from
        // here.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setItem; a value of another type fails the
        // cast, and any other id returns false so the caller knows it was not applied.
        if (2 == variableId) {
            setItem((NamedDevice) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x2 alone already makes executeBindings redo
            // every expression.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * A null item is allowed and binds as a nameless non-Bluetooth row with a hidden icon and the
     * non-TCP text drawable.
     */
    public void setItem(NamedDevice item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setItem arriving during the bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NamedDevice item = this.item;
        long itemDirty = dirtyFlags & 0x3L;
        String itemName;
        boolean itemIsBluetooth;
        int iconVisibility;
        // When neither bit 0x1 nor 0x2 is set, nothing below is applied to the views, so the
        // placeholder values in the else branch are never shown.
        if (itemDirty != 0) {
            // read item.name
            itemName = item != null ? item.getName() : null;
            itemIsBluetooth = item instanceof BluetoothPrinterDevice;
            if (itemDirty != 0) {
                // Bluetooth items go down the signal-strength path through bit 0x80; every other
                // item, including null, goes down the type-based text-drawable path through bit
                // 0x4000.
                if (itemIsBluetooth) {
                    dirtyFlags |= 0x80L | 0x200L | 0x8000L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L | 0x4000L;
                }
            }
            iconVisibility = itemIsBluetooth ? View.VISIBLE : View.INVISIBLE;
        } else {
            itemName = null;
            itemIsBluetooth = false;
            iconVisibility = 0;
        }
        boolean itemIsPrinterInfo;
        BluetoothPrinterDevice bluetoothItem;
        int itemIndex;
        boolean itemIndexGreater50;
        // One of 0x80 or 0x4000 is always set when the item is rebound, so this block runs on
        // every rebind.
        if ((dirtyFlags & 0x4080L) != 0) {
            long printerInfoDirty = dirtyFlags & 0x4000L;
            if (printerInfoDirty != 0) {
                // Among non-Bluetooth items PrinterInfo is tested first; only items that are not
                // PrinterInfo get bit 0x400 and reach the TCP test further down.
                itemIsPrinterInfo = item instanceof PrinterInfo;
                if (printerInfoDirty != 0) {
                    if (itemIsPrinterInfo) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                itemIsPrinterInfo = false;
            }
            long index50Dirty = dirtyFlags & 0x80L;
            if (index50Dirty != 0) {
                // Bit 0x80 is only set for BluetoothPrinterDevice items, so this cast cannot fail.
                bluetoothItem = item != null ? (BluetoothPrinterDevice) item : null;
                itemIndex = bluetoothItem != null ? bluetoothItem.getIndex() : 0;
                // Example: index -45 passes (-45 > -50) and sets 0x20000, which ends the chain;
                // -55 fails and sets 0x10000, sending the item on to the -60 test.
                itemIndexGreater50 = itemIndex > -50;
                if (index50Dirty != 0) {
                    if (itemIndexGreater50) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                itemIndex = 0;
                itemIndexGreater50 = false;
                bluetoothItem = null;
            }
        } else {
            itemIndex = 0;
            itemIndexGreater50 = false;
            itemIsPrinterInfo = false;
            bluetoothItem = null;
        }
        boolean itemIndexGreater60;
        Drawable textDrawable;
        if ((dirtyFlags & 0x10400L) != 0) {
            long index60Dirty = dirtyFlags & 0x10000L;
            // Bit 0x10000 comes only from a failed -50 test, so the item here is a
            // BluetoothPrinterDevice; example: -55 passes -60 and sets 0x2000, while -65 fails and
            // sets 0x1000.
            if (index60Dirty != 0) {
                if (item != null) {
                    bluetoothItem = (BluetoothPrinterDevice) item;
                }
                if (bluetoothItem != null) {
                    itemIndex = bluetoothItem.getIndex();
                }
                itemIndexGreater60 = itemIndex > -60;
                if (index60Dirty != 0) {
                    if (itemIndexGreater60) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                itemIndexGreater60 = false;
            }
            long tcpDirty = dirtyFlags & 0x400L;
            // For items that are neither Bluetooth nor PrinterInfo, a TcpDevice gets one text
            // drawable and anything else, including a null item, gets the other.
            if (tcpDirty != 0) {
                boolean itemIsTcp = item instanceof TcpDevice;
                if (tcpDirty != 0) {
                    dirtyFlags |= itemIsTcp ? 0x80000L : 0x40000L;
                }
                Context context = this.drawableText.getContext();
                textDrawable = AppCompatResources.getDrawable(context, itemIsTcp ? 2131231024 : 2131231048);
            } else {
                textDrawable = null;
            }
        } else {
            textDrawable = null;
            itemIndexGreater60 = false;
        }
        // A PrinterInfo item never got bit 0x400, so textDrawable is still null until this step
        // picks its own drawable; for a Bluetooth item 0x4000 is absent and the value is cleared
        // here.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (itemIsPrinterInfo) {
                textDrawable = AppCompatResources.getDrawable(this.drawableText.getContext(), 2131231055);
            }
        } else {
            textDrawable = null;
        }
        // Bluetooth items take their text drawable here, after the clear above; non-Bluetooth
        // items keep the one chosen by the two preceding steps.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemIsBluetooth) {
                textDrawable = AppCompatResources.getDrawable(this.drawableText.getContext(), 2131230925);
            }
        } else {
            textDrawable = null;
        }
        // the icon level steps down at the index thresholds -50, -60, -70 and -80
        long index70Dirty = dirtyFlags & 0x1000L;
        boolean itemIndexGreater70;
        // Bit 0x1000 comes only from a failed -60 test. Example: index -65 passes (-65 > -70),
        // sets 0x8 and stops; -75 fails, sets 0x4 and goes on to the -80 test.
        if (index70Dirty != 0) {
            if (item != null) {
                bluetoothItem = (BluetoothPrinterDevice) item;
            }
            if (bluetoothItem != null) {
                itemIndex = bluetoothItem.getIndex();
            }
            itemIndexGreater70 = itemIndex > -70;
            if (index70Dirty != 0) {
                if (itemIndexGreater70) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            itemIndexGreater70 = false;
        }
        long index80Dirty = dirtyFlags & 0x4L;
        Drawable signalDrawable;
        // Deepest stage: an index above -80 takes the first drawable and one at or below -80 the
        // second; example -75 takes the first, -85 the second.
        if (index80Dirty != 0) {
            boolean itemIndexGreater80 = itemIndex > -80;
            if (index80Dirty != 0) {
                dirtyFlags |= itemIndexGreater80 ? 0x20L : 0x10L;
            }
            Context context = this.iconView.getContext();
            signalDrawable = itemIndexGreater80 ? AppCompatResources.getDrawable(context, 2131231028) : AppCompatResources.getDrawable(context, 2131231027);
        } else {
            signalDrawable = null;
        }
        // The checks run from the -70 stage back to the -50 stage. A stage whose bit is absent
        // clears the drawable, and a reached stage overwrites it only if its test passed, so the
        // stage where the index first passes supplies the icon. Example: -55 clears at the -70
        // stage, is set at the -60 stage, and is left alone at the -50 stage.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (itemIndexGreater70) {
                signalDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), 2131231029);
            }
        } else {
            signalDrawable = null;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (itemIndexGreater60) {
                signalDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), 2131231030);
            }
        } else {
            signalDrawable = null;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (itemIndexGreater50) {
                signalDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), 2131231031);
            }
        } else {
            signalDrawable = null;
        }
        long bindDirty = dirtyFlags & 0x3L;
        // Bluetooth items show the signal drawable chosen above; any other item gets a fixed
        // drawable that stays hidden, since its icon visibility is INVISIBLE.
        Drawable iconDrawable = bindDirty != 0 ? itemIsBluetooth ? signalDrawable : AppCompatResources.getDrawable(this.iconView.getContext(), 2131231027) : null;

        // All four view updates are applied together, and only when the item was set or the
        // binding invalidated.
        if (bindDirty != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
            this.iconView.setVisibility(iconVisibility);
            TextViewBindingAdapter.setDrawableLeft(this.drawableText, textDrawable);
            TextViewBindingAdapter.setText(this.drawableText, itemName);
        }
    }
}
