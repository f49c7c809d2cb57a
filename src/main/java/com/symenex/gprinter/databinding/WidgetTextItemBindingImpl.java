/*
 * Binds a Device to a list row made of a root FrameLayout, a DrawableTextView and an ImageView.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, then works out the row text, a left drawable for the connection
 * type and a signal-strength image from the device. Each decision in executeBindings sets another
 * bit in a local copy of the flags, and later blocks test those bits to choose which values to
 * read and which drawables to load. All access to the flags is guarded by the instance lock.
 */
package com.symenex.gprinter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prideza.sdk2.ConnectType;
import com.symenex.gprinter.R;
import com.symenex.gprinter.core.Device;
import com.symenex.gprinter.ui.widget.DrawableTextView;

/**
 * Holds no state besides the inherited mItem, the root view and the dirty bits, so every rebind
 * recomputes the whole row from the current item.
 */
public class WidgetTextItemBindingImpl extends WidgetTextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;

    public WidgetTextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's three views into an array in the order root, text,
        // image, and the private constructor unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (DrawableTextView) bindings[1]
            );
        // The tag of each bound view is cleared here, and setRootTag then stores this binding on
        // the root view.
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // The first pass runs even before an item is set; with a null item it shows an ic_usb
        // drawable, an invisible image and no text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces a pending item bit with the full-invalidation
                // bit; both fall under the 0x3 mask, so the next pass still recomputes everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change is waiting for executeBindings, which clears the
            // flags when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only id this binding accepts, and any other id returns false. A
        // non-null value for id 2 that is not a Device fails the cast with ClassCastException.
        if (2 == variableId) {
            setItem((Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(Device Item) {
        this.mItem = Item;
        synchronized(this) {
            // The 0x1 bit records the new item; notifyPropertyChanged then tells observers of
            // property 2, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind; only setItem
        // and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setItem that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Device item = mItem;
        ConnectType itemConnectType = null;
        int itemRssi = 0;
        String itemName = null;
        String itemAddress = null;
        boolean itemIsBluetooth = false;
        boolean itemRssiGreaterThanN50 = false;
        boolean itemNameEmpty = false;
        boolean itemIsTcp = false;
        boolean itemIsUdp = false;
        boolean itemRssiGreaterThanN60 = false;
        boolean itemRssiGreaterThanN70 = false;
        int imageVisibility = 0;
        String textValue = null;
        Drawable connectTypeDrawable = null;
        Drawable signalDrawable = null;
        Drawable imageDrawable = null;
        Drawable textDrawable = null;

        // A null item leaves the connect type null, rssi 0 and name null, so the branches below
        // treat it as a non-Bluetooth device with a strong signal and an empty name.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.connectType
                    itemConnectType = item.getConnectType();
                    // read item.rssi
                    itemRssi = item.getRssi();
                    // read item.name
                    itemName = item.getName();
                }

                // read item.connectType == ConnectType.BLUETOOTH
                itemIsBluetooth = (itemConnectType) == (ConnectType.BLUETOOTH);
                // read item.rssi > -50
                itemRssiGreaterThanN50 = (itemRssi) > (-50);

                // Only 0x1000 is tested later; it sends non-Bluetooth devices into the TCP, UDP
                // and serial checks.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsBluetooth) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // An rssi above -50 sets 0x8 and keeps the strongest image; otherwise 0x4
                    // starts the chain of lower thresholds at -60, -70 and -80.
                    if(itemRssiGreaterThanN50) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read (item.name) != (null) ? (item.name).length : 0
                int itemNameLength = ((itemName) != (null)) ? ((itemName).length()) : (0);
                // read (item.connectType) == (ConnectType.BLUETOOTH) ? View.VISIBLE : View.INVISIBLE
                imageVisibility = (itemIsBluetooth) ? (View.VISIBLE) : (View.INVISIBLE);

            // read (item.name).length == 0
            itemNameEmpty = ((itemNameLength) == (0));

                if((dirtyFlags & 0x3L) != 0) {
                    // An empty or null name sets 0x80000, which later makes the code read the
                    // address and show it in place of the name.
                    if(itemNameEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
        }

        // Mask 0x81004 covers the three follow-up cases set above: non-Bluetooth (0x1000), empty
        // name (0x80000) and rssi at or below -50 (0x4).
        if ((dirtyFlags & 0x81004L) != 0) {

                if((dirtyFlags & 0x1000L) != 0) {
                    if(item != null) {
                        // read item.connectType
                        itemConnectType = item.getConnectType();
                    }
                    // read item.connectType == ConnectType.TCP
                    itemIsTcp = (itemConnectType) == (ConnectType.TCP);
                    if(itemIsTcp) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                if((dirtyFlags & 0x80000L) != 0) {
                        if(item != null) {
                            // read item.address
                            itemAddress = item.getAddress();
                        }
                }

                if((dirtyFlags & 0x4L) != 0) {
                    if(item != null) {
                        // read item.rssi
                        itemRssi = item.getRssi();
                    }
                    // read item.rssi > -60
                    itemRssiGreaterThanN60 = (itemRssi) > (-60);
                    if(itemRssiGreaterThanN60) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // read (item.name).length == 0 ? (item.address) : (item.name)
            textValue = ((itemNameEmpty)) ? (itemAddress) : (itemName);
        }
        // Mask 0x110 covers devices that are neither Bluetooth nor TCP (0x100) and signals at or
        // below -60 (0x10).
        if ((dirtyFlags & 0x110L) != 0) {

                if((dirtyFlags & 0x100L) != 0) {
                    if(item != null) {
                        // read item.connectType
                        itemConnectType = item.getConnectType();
                    }
                    // read item.connectType == ConnectType.UDP
                    itemIsUdp = (itemConnectType) == (ConnectType.UDP);
                    if(itemIsUdp) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                if((dirtyFlags & 0x10L) != 0) {
                    if(item != null) {
                        // read item.rssi
                        itemRssi = item.getRssi();
                    }
                    // read item.rssi > -70
                    itemRssiGreaterThanN70 = (itemRssi) > (-70);
                    if(itemRssiGreaterThanN70) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
        }
        // Reached only when the type is none of Bluetooth, TCP and UDP; serial ports get
        // ic_serial, and every other value, including null, gets ic_usb.
        if ((dirtyFlags & 0x400L) != 0) {

                // read item.connectType == ConnectType.SERIAL_PORT
                boolean itemIsSerialPort = (itemConnectType) == (ConnectType.SERIAL_PORT);
                if(itemIsSerialPort) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                if(itemIsSerialPort) {
                    connectTypeDrawable = AppCompatResources.getDrawable(text.getContext(), R.drawable.ic_serial);
                }
                else {
                    connectTypeDrawable = AppCompatResources.getDrawable(text.getContext(), R.drawable.ic_usb);
                }
        }
        // Reached for rssi at or below -70: a value above -80 gives level 2 and anything lower
        // gives level 1, so -75 gives level 2 and -90 gives level 1.
        if ((dirtyFlags & 0x100000L) != 0) {
            // read item.rssi > -80
            boolean itemRssiGreaterThanN80 = (itemRssi) > (-80);
            if(itemRssiGreaterThanN80) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }

            if(itemRssiGreaterThanN80) {
                signalDrawable = AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_signal_level_2);
            }
            else {
                signalDrawable = AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_signal_level_1);
            }
        }
        // From here to the TCP block, each block either keeps the drawable picked by a deeper
        // check or replaces it. Its else clause clears the drawable only when that check was never
        // reached, and the value for that case then comes from a later block or from the final
        // Bluetooth and above -50 choices.
        if ((dirtyFlags & 0x100L) != 0) {
            if(itemIsUdp) {
                connectTypeDrawable = AppCompatResources.getDrawable(text.getContext(), R.drawable.ic_wifi);
            }
        }
        else {
            connectTypeDrawable = null;
        }
        // For rssi -65, bits 0x4 and 0x10 are set and the -70 test passes, so level 3 is chosen
        // here; the -60 block below keeps it because -65 is not above -60.
        if ((dirtyFlags & 0x10L) != 0) {
            if(itemRssiGreaterThanN70) {
                signalDrawable = AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_signal_level_3);
            }
        }
        else {
            signalDrawable = null;
        }
        // For rssi -55 only 0x4 is set, so the 0x10 block clears signalDrawable and this block
        // sets level 4. An rssi of exactly -50 also lands here, because the first test is strictly
        // greater than -50.
        if ((dirtyFlags & 0x4L) != 0) {
            if(itemRssiGreaterThanN60) {
                signalDrawable = AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_signal_level_4);
            }
        }
        else {
            signalDrawable = null;
        }
        // For TCP devices 0x100 was never set, so the block above cleared the drawable and this
        // block sets ic_wifi; UDP devices get ic_wifi from the 0x100 block.
        if ((dirtyFlags & 0x1000L) != 0) {
            if(itemIsTcp) {
                connectTypeDrawable = AppCompatResources.getDrawable(text.getContext(), R.drawable.ic_wifi);
            }
        }
        else {
            connectTypeDrawable = null;
        }
        // An rssi above -50 always uses level 5, otherwise the threshold chain decides; Bluetooth
        // always uses ic_bluetooth, otherwise the connect-type result is used.
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemRssiGreaterThanN50) {
                imageDrawable = AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_signal_level_5);
            }
            else {
                imageDrawable = signalDrawable;
            }
            if(itemIsBluetooth) {
                textDrawable = AppCompatResources.getDrawable(text.getContext(), R.drawable.ic_bluetooth);
            }
            else {
                textDrawable = connectTypeDrawable;
            }
        }
            // Views change only on an item change or an invalidation; derived bits on their own
            // never touch the views.
            if ((dirtyFlags & 0x3L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.image, imageDrawable);
                this.image.setVisibility(imageVisibility);
                TextViewBindingAdapter.setDrawableLeft(this.text, textDrawable);
                TextViewBindingAdapter.setText(this.text, textValue);
            }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2 before any
     * binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
