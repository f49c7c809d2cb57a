/*
 * Binds a row of ten image buttons for composing labels, where each button's click posts one fixed
 * event code to the view model. The only state is viewModel and mDirtyFlags: there are no observed
 * fields, and executeBindings only attaches the ten listeners on the invalidateAll pass. Each
 * click reads viewModel when it happens, so clicks are ignored while the model is null and a new
 * model is used without rebinding. The view in slot n gets callback n, which posts the code in
 * case n of _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.generated.callback.OnClickListener;

public class LabelComposeBindingImpl extends LabelComposeBinding implements OnClickListener.Listener {

    /**
     * Null means no view is looked up by id; slots 1 to 10 are all found by tag, and the root is
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray views = null;
        sViewsWithIds = views;
    }

    // views
    private final androidx.appcompat.widget.AppCompatImageView imageViewEighth;
    private final androidx.appcompat.widget.AppCompatImageView imageViewFifth;
    private final androidx.appcompat.widget.AppCompatImageView imageViewFirst;
    private final androidx.appcompat.widget.AppCompatImageView imageViewFourth;
    private final android.widget.LinearLayout mRoot;
    private final androidx.appcompat.widget.AppCompatImageView imageViewNinth;
    private final androidx.appcompat.widget.AppCompatImageView imageViewSecond;
    private final androidx.appcompat.widget.AppCompatImageView imageViewSeventh;
    private final androidx.appcompat.widget.AppCompatImageView imageViewSixth;
    private final androidx.appcompat.widget.AppCompatImageView imageViewTenth;
    private final androidx.appcompat.widget.AppCompatImageView imageViewThird;
    // listeners
    private final android.view.View.OnClickListener callbackEight;
    /**
     * There are ten callbacks, each built once with an id from 1 to 10 that matches a case of
     * _internalCallbackOnClick. They are final, so the same objects are attached on every
     * invalidateAll pass.
     */
    private final android.view.View.OnClickListener callbackFive;
    private final android.view.View.OnClickListener callbackFour;
    private final android.view.View.OnClickListener callbackNine;
    private final android.view.View.OnClickListener callbackOne;
    private final android.view.View.OnClickListener callbackSeven;
    private final android.view.View.OnClickListener callbackSix;
    private final android.view.View.OnClickListener callbackTen;
    private final android.view.View.OnClickListener callbackThree;
    private final android.view.View.OnClickListener callbackTwo;

    /**
     * mapBindings is asked for 11 slots, 0 for the root and 1 to 10 for the image views. Each slot
     * must be present, since every one is dereferenced by setTag below.
     */
    public LabelComposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11
                , null, sViewsWithIds));
    }

    private LabelComposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Field names do not follow slot order: imageViewFirst is slot 1, and imageViewThird to
        // imageViewTenth are slots 2 to 9.
        this.imageViewFirst = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageViewFirst.setTag(null);
        // imageViewSecond comes from the last slot, 10, not slot 2, and executeBindings gives it callbackTen.
        this.imageViewSecond = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.imageViewSecond.setTag(null);
        this.imageViewThird = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.imageViewThird.setTag(null);
        this.imageViewFourth = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.imageViewFourth.setTag(null);
        this.imageViewFifth = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.imageViewFifth.setTag(null);
        this.imageViewSixth = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.imageViewSixth.setTag(null);
        this.imageViewSeventh = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.imageViewSeventh.setTag(null);
        this.imageViewEighth = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.imageViewEighth.setTag(null);
        this.imageViewNinth = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.imageViewNinth.setTag(null);
        this.imageViewTenth = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.imageViewTenth.setTag(null);
        setRootTag(root);
        // listeners
        callbackEight = new OnClickListener(this, 8);
        callbackFive = new OnClickListener(this, 5);
        callbackFour = new OnClickListener(this, 4);
        callbackNine = new OnClickListener(this, 9);
        callbackOne = new OnClickListener(this, 1);
        callbackSeven = new OnClickListener(this, 7);
        callbackSix = new OnClickListener(this, 6);
        callbackTen = new OnClickListener(this, 10);
        callbackThree = new OnClickListener(this, 3);
        callbackTwo = new OnClickListener(this, 2);
        // This must come after the callbacks are created, because the 0x2 pass in executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so only the setters and invalidateAll can mark this
        // binding dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // For example, after setModel the 0x1 bit makes this return true even though the next pass
        // changes no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted, and it must be a LabelComposeViewModel or the cast throws; any
        // other id returns false.
        if (11 == variableId) {
            setModel((com.symenex.gprinter.ui.fragment.LabelComposeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping any pending 0x1, which executeBindings
                // ignores anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Sets 0x1, but executeBindings acts only on 0x2. A new model rebinds nothing, because clicks read viewModel
     * when they happen.
     */
    public void setModel(com.symenex.gprinter.ui.fragment.LabelComposeViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies viewModel and posts its fixed code only when that copy is non-null; ids
        // outside 1 to 10 have no effect.
        switch(sourceId) {
            // A click on imageViewFirst, slot 1, posts 14.
            case 1: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel model = viewModel;
                // model == null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) == (null);
                if (!modelJavaLangObjectNull) {

                    model.postEvent(14);
                }
                break;
            }
            // A click on imageViewThird, slot 2, posts 12.
            case 2: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel model = viewModel;
                // model == null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) == (null);
                if (!modelJavaLangObjectNull) {

                    model.postEvent(12);
                }
                break;
            }
            // A click on imageViewFourth, slot 3, posts 13.
            case 3: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel model = viewModel;
                // model == null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) == (null);
                if (!modelJavaLangObjectNull) {

                    model.postEvent(13);
                }
                break;
            }
            // A click on imageViewFifth, slot 4, posts 15.
            case 4: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel model = viewModel;
                // model == null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) == (null);
                if (!modelJavaLangObjectNull) {

                    model.postEvent(15);
                }
                break;
            }
            // A click on imageViewSixth, slot 5, posts 16.
            case 5: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel model = viewModel;
                // model == null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) == (null);
                if (!modelJavaLangObjectNull) {

                    model.postEvent(16);
                }
                break;
            }
            // A click on imageViewSeventh, slot 6, posts 25.
            case 6: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel model = viewModel;
                // model == null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) == (null);
                if (!modelJavaLangObjectNull) {

                    model.postEvent(25);
                }
                break;
            }
            // A click on imageViewEighth, slot 7, posts 17.
            case 7: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel model = viewModel;
                // model == null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) == (null);
                if (!modelJavaLangObjectNull) {

                    model.postEvent(17);
                }
                break;
            }
            // A click on imageViewNinth, slot 8, posts 19.
            case 8: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel model = viewModel;
                // model == null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) == (null);
                if (!modelJavaLangObjectNull) {

                    model.postEvent(19);
                }
                break;
            }
            // A click on imageViewTenth, slot 9, posts 26.
            case 9: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel model = viewModel;
                // model == null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) == (null);
                if (!modelJavaLangObjectNull) {

                    model.postEvent(26);
                }
                break;
            }
            // A click on imageViewSecond, slot 10, posts 20.
            case 10: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel model = viewModel;
                // model == null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) == (null);
                if (!modelJavaLangObjectNull) {

                    model.postEvent(20);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // The dirty bits are copied and zeroed under the lock, so an invalidateAll during the pass
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit triggers work. The constructor sets 0x2, so the first pass
        // attaches all ten listeners; a later setModel leaves 0x1, and 0x1 & 0x2 is 0, so that
        // pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageViewFirst.setOnClickListener(callbackOne);
            // imageViewSecond gets callbackTen because it sits in slot 10.
            this.imageViewSecond.setOnClickListener(callbackTen);
            this.imageViewThird.setOnClickListener(callbackTwo);
            this.imageViewFourth.setOnClickListener(callbackThree);
            this.imageViewFifth.setOnClickListener(callbackFour);
            this.imageViewSixth.setOnClickListener(callbackFive);
            this.imageViewSeventh.setOnClickListener(callbackSix);
            this.imageViewEighth.setOnClickListener(callbackSeven);
            this.imageViewNinth.setOnClickListener(callbackEight);
            this.imageViewTenth.setOnClickListener(callbackNine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
