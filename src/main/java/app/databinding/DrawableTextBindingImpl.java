/*
 * A single setTextStyle call stores a Pair of Integers, sets dirty bit 1 and requests a rebind.
 * When the pending pass runs, executeBindings takes and clears the bits under the object lock. It
 * then pushes the Pair's first value into DrawableTextViewBindingAdapters.setDrawables and its
 * second into setText(int). Bit 2 is set by invalidateAll from the constructor, and it forces a
 * full pass even before any Pair arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.binding.DrawableTextViewBindingAdapters;
import com.symenex.gprinter.ui.widget.DrawableTextView;
import kotlin.Pair;

/**
 * Binds a (picture, sample text) Pair onto the single DrawableTextView at the root.
 */
public class DrawableTextBindingImpl extends DrawableTextBinding  {

    /**
     * Because this is null, mapBindings finds the bound view only through its layout tag and looks
     * up no view by id.
     */
    @Nullable
    private static final SparseIntArray UNUSED_IDS;
    static {
        UNUSED_IDS = null;
    }
    // views

    private long dirtyFlags = -1L;

    public DrawableTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 1 sizes the bindings array, and slot 0 holds the root DrawableTextView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,  1, null, UNUSED_IDS));
    }

    private DrawableTextBindingImpl(DataBindingComponent bindingComponent, View view,
    Object[] bindings) {
        super(bindingComponent, view, 0, (DrawableTextView) bindings[0]
            );
        // This clears the marker tag the layout used so that mapBindings could find this view.
        this.drawableTextView.setTag(null);
        setRootTag(view);
        // The first executeBindings pass applies values even if setTextStyle is never called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted. Any other id returns false and leaves the stored Pair unchanged.
        if (2 == variableId) {
            setTextStyle((Pair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setTextStyle(@Nullable Pair TextStyle_) {
        // The Pair goes into the superclass field xmlImportDataEntity, which executeBindings reads
        // back.
        this.xmlImportDataEntity = TextStyle_;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset while locked. A setTextStyle call made during this pass
        // then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int textStylePicture = 0;
        int textStyleSampleText = 0;
        Pair TextStyle = this.xmlImportDataEntity;
        Integer textStylePictureLifecycleRegistryNull = null;
        Integer textStyleSampleTextLifecycleRegistryNull = null;

        // The mask 0x3 covers both the Pair-changed bit 1 and the invalidateAll bit 2.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null Pair both Integers stay null, and safeUnbox turns each one into 0. The
            // view then gets 0 for both the text id and the drawable.
            if (TextStyle != null) {
                // read textStyle.picture
                textStylePictureLifecycleRegistryNull = (Integer) (TextStyle).getFirst();
                // read textStyle.sampleText
                textStyleSampleTextLifecycleRegistryNull = (Integer) (TextStyle).getSecond();
            }


            // read android.databinding.ViewDataBinding.safeUnbox(textStyle.picture)
            textStylePicture = ViewDataBinding.safeUnbox(textStylePictureLifecycleRegistryNull);
            // read android.databinding.ViewDataBinding.safeUnbox(textStyle.sampleText)
            textStyleSampleText = ViewDataBinding.safeUnbox(textStyleSampleTextLifecycleRegistryNull);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The Integer is passed to setText(int), so it is looked up as a string resource id
            // rather than printed as a number.
            this.drawableTextView.setText(textStyleSampleText);
            // The picture fills the third of the four drawable slots, and the other three get 0.
            DrawableTextViewBindingAdapters.setDrawables(this.drawableTextView, 0, 0, textStylePicture, 0);
        }
    }
}
