/*
 * Wires ten tool image buttons inside a scroll view so that each click posts a fixed integer event
 * code to a LabelComposeViewModel. No value is observed or displayed: the only binding work is
 * attaching the ten listeners on the first full pass. Every click goes through
 * _internalCallbackOnClick, which picks the event code by the listener's source id. The view model
 * is read at click time, so replacing it takes effect on the next click without rebinding any
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets this one object receive the clicks of all ten
 * listeners.
 */
public class LabelComposeBindingLandImpl extends LabelComposeBinding implements OnClickListener.Listener {

    /**
     * Null because every view in this layout is found by its binding tag; none is looked up by id
     * alone.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView toolImageEight;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView toolImageFive;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView toolImageFour;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView toolImageNine;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView toolImageOne;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView toolImageSeven;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView toolImageSix;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView toolImageThree;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView toolImageTen;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView toolImageTwo;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListenerEight;
    @Nullable
    private final android.view.View.OnClickListener clickListenerFive;
    @Nullable
    private final android.view.View.OnClickListener clickListenerFour;
    @Nullable
    private final android.view.View.OnClickListener clickListenerNine;
    @Nullable
    private final android.view.View.OnClickListener clickListenerOne;
    @Nullable
    private final android.view.View.OnClickListener clickListenerSeven;
    @Nullable
    private final android.view.View.OnClickListener clickListenerSix;
    @Nullable
    private final android.view.View.OnClickListener clickListenerTen;
    @Nullable
    private final android.view.View.OnClickListener clickListenerThree;
    @Nullable
    private final android.view.View.OnClickListener clickListenerTwo;

    public LabelComposeBindingLandImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 is the scroll view root and 1 to 10 are the tool images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }
    private LabelComposeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so nothing is ever registered and onFieldChange has no case
        // to handle.
        super(bindingComponent, root, 0
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.scrollView.setTag(null);
        this.toolImageEight = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.toolImageEight.setTag(null);
        this.toolImageFive = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.toolImageFive.setTag(null);
        this.toolImageFour = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.toolImageFour.setTag(null);
        this.toolImageNine = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.toolImageNine.setTag(null);
        this.toolImageOne = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.toolImageOne.setTag(null);
        this.toolImageSeven = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.toolImageSeven.setTag(null);
        this.toolImageSix = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.toolImageSix.setTag(null);
        this.toolImageThree = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.toolImageThree.setTag(null);
        this.toolImageTen = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.toolImageTen.setTag(null);
        this.toolImageTwo = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.toolImageTwo.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        clickListenerEight = new OnClickListener(this, 8);
        // Source ids follow the image number, from toolImageOne with 1 to toolImageTen with 10.
        // _internalCallbackOnClick relies on this pairing, so changing an id here changes which
        // event a button posts.
        clickListenerFive = new OnClickListener(this, 5);
        clickListenerFour = new OnClickListener(this, 4);
        clickListenerNine = new OnClickListener(this, 9);
        clickListenerOne = new OnClickListener(this, 1);
        clickListenerSeven = new OnClickListener(this, 7);
        clickListenerSix = new OnClickListener(this, 6);
        clickListenerTen = new OnClickListener(this, 10);
        clickListenerThree = new OnClickListener(this, 3);
        clickListenerTwo = new OnClickListener(this, 2);
        // run bindings
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate flag and the only bit executeBindings tests.
            dirtyFlags = (long) 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag, including the initial all-ones value, is still set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Variable id 11 is the only one accepted; any other id returns false. An object that is
        // not a LabelComposeViewModel throws ClassCastException.
        if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.fragment.LabelComposeViewModel) object);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change reported here is ignored and no rebind
        // follows.
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    // Common Binding
    public void setViewModel(@Nullable com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewModel) {
        // Flag 0x1 marks the change, but executeBindings tests only 0x2, so the rebind this
        // requests updates no view. The click handler picks up the new view model on its next run.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Each case copies this.viewModel into a local before testing it, so a setViewModel on another
     * thread cannot null it between the check and postEvent. A click while no view model is set is
     * dropped, and a sourceId with no case does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Source 8, from toolImageEight, posts event code 19.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.postEvent(19)
                    viewModel.postEvent(19);
                }
                break;
            }
            // Source 5, from toolImageFive, posts event code 16.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.postEvent(16)
                    viewModel.postEvent(16);
                }
                break;
            }
            // Source 4, from toolImageFour, posts event code 15.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.postEvent(15)
                    viewModel.postEvent(15);
                }
                break;
            }
            // Source 9, from toolImageNine, posts event code 26.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.postEvent(26)
                    viewModel.postEvent(26);
                }
                break;
            }
            // Source 1, from toolImageOne, posts event code 14.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.postEvent(14)
                    viewModel.postEvent(14);
                }
                break;
            }
            // Source 7, from toolImageSeven, posts event code 17.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.postEvent(17)
                    viewModel.postEvent(17);
                }
                break;
            }
            // Source 6, from toolImageSix, posts event code 25.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.postEvent(25)
                    viewModel.postEvent(25);
                }
                break;
            }
            // Source 3, from toolImageThree, posts event code 13.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.postEvent(13)
                    viewModel.postEvent(13);
                }
                break;
            }
            // Source 2, from toolImageTwo, posts event code 12.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.postEvent(12)
                    viewModel.postEvent(12);
                }
                break;
            }
            // Source 10, from toolImageTen, posts event code 20.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.postEvent(20)
                    viewModel.postEvent(20);
                }
                break;
            }
        }
    }

    /**
     * Takes and clears the flags under the lock, so bits set during the pass are kept for the next
     * one. Example: after the constructor the flags are 0x2, so the first pass attaches the
     * listeners. A later setViewModel leaves 0x1, which fails the 0x2 test and touches no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are set only on a full invalidate. They hold no view model reference, so
            // they never need setting again.
            this.toolImageEight.setOnClickListener(this.clickListenerEight);
            this.toolImageFive.setOnClickListener(this.clickListenerFive);
            this.toolImageFour.setOnClickListener(this.clickListenerFour);
            this.toolImageNine.setOnClickListener(this.clickListenerNine);
            this.toolImageOne.setOnClickListener(this.clickListenerOne);
            this.toolImageSeven.setOnClickListener(this.clickListenerSeven);
            this.toolImageSix.setOnClickListener(this.clickListenerSix);
            this.toolImageThree.setOnClickListener(this.clickListenerThree);
            this.toolImageTen.setOnClickListener(this.clickListenerTen);
            this.toolImageTwo.setOnClickListener(this.clickListenerTwo);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
