/*
 * Shows one Device as a row. The text view gets the device name, or its address when the name is
 * empty, with a left icon picked by connection type. The image view shows a signal drawable picked
 * from the RSSI and is visible only for Bluetooth. setItem stores the device and sets bit 0x1.
 * executeBindings takes and clears mDirtyFlags, then sets further bits only in a local copy, so
 * each weaker comparison runs only after the stronger one failed. Later, stronger matches then
 * overwrite earlier fallback drawables.
 */
package com.symenex.print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.BR;

public class PrintWidgetTextItemBindingImpl extends PrintWidgetTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; all three come from layout binding tags. Slot 0 is the root
        // FrameLayout, slot 1 the text and slot 2 the image.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PrintWidgetTextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrintWidgetTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.symenex.base.ui.DrawableTextView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs even with no device. A null item gives RSSI 0,
        // which is above -50, and a null type, so the row shows the usb icon, no text and a hidden
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, which is harmless because 0x2 takes the same 0x3
                // path.
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            // Any other id returns false, and a non-Device value for BR.item fails the cast.
            setItem((com.symenex.print.ui.connect.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.symenex.print.ui.connect.Device Item) {
        // The field is written before the bit, so the pass that consumes 0x1 reads this device.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before reading the item lets a setItem during this pass schedule another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.symenex.print.ui.connect.Device item = mItem;
        // Locals start at the null-item values: no type, RSSI 0, no name, no address. Each is
        // filled only inside the block whose bit is set.
        com.prideza.sdk2.ConnectType itemConnectType = null;
        int itemRssi = 0;
        java.lang.String itemName = null;
        java.lang.String itemAddress = null;
        boolean itemConnectTypeBLUETOOTH = false;
        boolean itemConnectTypeTCP = false;
        boolean itemConnectTypeUDP = false;
        boolean itemConnectTypeSERIALPORT = false;
        boolean itemRssi50 = false;
        boolean itemRssi60 = false;
        boolean itemRssi70 = false;
        boolean itemRssi80 = false;
        int itemNameLength = 0;
        boolean itemNameLength0 = false;
        int itemConnectTypeBLUETOOTHVISIBLEINVISIBLE = 0;
        android.graphics.drawable.Drawable textTextDrawableLeft = null;
        android.graphics.drawable.Drawable imageImage = null;

        // Mask 0x3 is the item bit or the invalidateAll bit. Every other bit tested below is set
        // during this pass in the local copy and never stored back into mDirtyFlags.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.connectType
                    itemConnectType = item.getConnectType();
                    // read item.rssi
                    itemRssi = item.getRssi();
                    // read item.name
                    itemName = item.getName();
                }

                // read item.connectType == BLUETOOTH
                itemConnectTypeBLUETOOTH = (itemConnectType) == (com.prideza.sdk2.ConnectType.BLUETOOTH);
                // read item.rssi > -50
                itemRssi50 = (itemRssi) > (-50);
                // Bits 0x800 and 0x8000 are never tested again. 0x400 asks for the TCP check,
                // which only non-Bluetooth devices need.
                if (itemConnectTypeBLUETOOTH) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                // 0x10 asks for the -60 check only when the RSSI is not above -50, while 0x20 is
                // never tested.
                if (itemRssi50) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read item.name.length(), a missing name counts as empty
                itemNameLength = (itemName != null) ? (itemName.length()) : (0);

                // read item.connectType == BLUETOOTH ? View.VISIBLE : View.INVISIBLE
                itemConnectTypeBLUETOOTHVISIBLEINVISIBLE = ((itemConnectTypeBLUETOOTH) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                // read item.name.length() == 0
                itemNameLength0 = (itemNameLength) == (0);
                // 0x200000 asks for the address to be read only when the name is null or empty.
                if (itemNameLength0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
        }
        // Combined mask of the three follow-up requests: the TCP check, the address read and the
        // -60 check.
        if ((dirtyFlags & 0x200410L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {
                if (item != null) {
                    itemConnectType = item.getConnectType();
                }
                // read item.connectType == TCP
                itemConnectTypeTCP = (itemConnectType) == (com.prideza.sdk2.ConnectType.TCP);
                // When the type is not TCP, 0x100 asks for the UDP check.
                if (itemConnectTypeTCP) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (item != null) {
                    itemRssi = item.getRssi();
                }
                // read item.rssi > -60
                itemRssi60 = (itemRssi) > (-60);
                // The test is strictly greater, so an RSSI of exactly -60 counts as weaker and
                // sets 0x10000 for the -70 check.
                if (itemRssi60) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            if ((dirtyFlags & 0x100L) != 0) {
                if (item != null) {
                    itemConnectType = item.getConnectType();
                }
                // read item.connectType == UDP
                itemConnectTypeUDP = (itemConnectType) == (com.prideza.sdk2.ConnectType.UDP);
                // A type that is not UDP sets 0x40000, which leads to the serial-port or usb
                // choice.
                if (itemConnectTypeUDP) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (item != null) {
                    itemRssi = item.getRssi();
                }
                // read item.rssi > -70
                itemRssi70 = (itemRssi) > (-70);
                // An RSSI of -70 or lower sets 0x1000 for the last comparison, against -80.
                if (itemRssi70) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // read item.connectType == SERIAL_PORT
            itemConnectTypeSERIALPORT = (itemConnectType) == (com.prideza.sdk2.ConnectType.SERIAL_PORT);
            // Bits 0x80 and 0x40 are not tested later. This icon is the fallback for any type
            // other than Bluetooth, TCP and UDP, including a null type.
            dirtyFlags |= (itemConnectTypeSERIALPORT) ? (0x80L) : (0x40L);
            textTextDrawableLeft = androidx.appcompat.content.res.AppCompatResources.getDrawable(text.getContext(), (itemConnectTypeSERIALPORT) ? (com.symenex.print.R.drawable.print_ic_serial) : (com.symenex.print.R.drawable.print_ic_usb));
        }
        // From here the drawable picks run from weakest to strongest match, and each overwrites
        // only when its own comparison held. Reordering these blocks would let a fallback replace
        // a better match.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read item.rssi > -80
            itemRssi80 = (itemRssi) > (-80);
            // An RSSI of -80 or lower gets print_signal1, and anything above it gets
            // print_signal2.
            dirtyFlags |= (itemRssi80) ? (0x8L) : (0x4L);
            imageImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), (itemRssi80) ? (com.symenex.print.R.drawable.print_signal2) : (com.symenex.print.R.drawable.print_signal1));
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (itemRssi70) {
                    imageImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), (com.symenex.print.R.drawable.print_signal3));
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (itemConnectTypeUDP) {
                    textTextDrawableLeft = androidx.appcompat.content.res.AppCompatResources.getDrawable(text.getContext(), (com.symenex.print.R.drawable.print_ic_wifi));
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (itemConnectTypeTCP) {
                    textTextDrawableLeft = androidx.appcompat.content.res.AppCompatResources.getDrawable(text.getContext(), (com.symenex.print.R.drawable.print_ic_wifi));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (itemRssi60) {
                    imageImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), (com.symenex.print.R.drawable.print_signal4));
            }
        }
        // Example: a Bluetooth device at -65 fails the -50 and -60 checks but passes -70. The
        // print_signal3 set at the -70 step survives here, and the text gets the Bluetooth icon.
        if ((dirtyFlags & 0x3L) != 0) {
            imageImage = itemRssi50 ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), (com.symenex.print.R.drawable.print_signal5))) : (imageImage);
            textTextDrawableLeft = itemConnectTypeBLUETOOTH ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(text.getContext(), (com.symenex.print.R.drawable.print_ic_bluetooth))) : (textTextDrawableLeft);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, imageImage);
            // INVISIBLE rather than GONE, so the image keeps its layout space on non-Bluetooth
            // rows.
            this.image.setVisibility(itemConnectTypeBLUETOOTHVISIBLEINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.text, textTextDrawableLeft);
            // An empty or null name shows the address instead. With a null item both are null, so
            // the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, (itemNameLength0) ? (itemAddress) : (itemName));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
