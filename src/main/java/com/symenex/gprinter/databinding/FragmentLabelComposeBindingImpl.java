/*
 * Wires ten image views so that a click posts a fixed number to the compose view model. Each view
 * receives its own OnClickListener created with a source id equal to the view's slot number and
 * pointing back to this binding. A click therefore lands in _internalCallbackOnClick, which reads
 * mViewmodel at click time and calls postEvent with the number tied to that id. The listeners are
 * attached only when the invalidate bit is set, so replacing the view model just changes which
 * object later clicks reach.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the Listener lets every callback object route its clicks back to
 * _internalCallbackOnClick together with its source id.
 */
public class FragmentLabelComposeBindingImpl extends FragmentLabelComposeBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds is null, so mapBindings fills the slots from binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 10 hold image views whose only binding is a click listener; slot 0 is the root
     * LinearLayout.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public FragmentLabelComposeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots: the root at index 0 and the ten image views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLabelComposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which fits onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        // Each callback's source id equals the slot of the view it is attached to in
        // executeBindings; for example, mCallback48 has id 1 and goes on mboundView1, while
        // mCallback57 has id 10 and goes on mboundView10.
        mCallback48 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        mCallback56 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 9);
        mCallback57 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 10);
        mCallback54 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 7);
        mCallback55 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 8);
        mCallback52 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 5);
        mCallback53 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 6);
        mCallback50 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 4);
        // Sets the invalidate bit so the first pass attaches all ten listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is the sole path that
                // attaches listeners.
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
        // 11 is the only variable id accepted; others return false.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.fragment.LabelComposeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.symenex.gprinter.ui.fragment.LabelComposeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests, so the rebind this schedules
            // changes no view; clicks pick up the new model because they read mViewmodel each
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing inside the view model triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock so later setter calls are counted for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewmodel = mViewmodel;
        // The listeners are final and do not depend on the model, so attaching them on
        // invalidation alone is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback48);
            this.mboundView10.setOnClickListener(mCallback57);
            this.mboundView2.setOnClickListener(mCallback49);
            this.mboundView3.setOnClickListener(mCallback50);
            this.mboundView4.setOnClickListener(mCallback51);
            this.mboundView5.setOnClickListener(mCallback52);
            this.mboundView6.setOnClickListener(mCallback53);
            this.mboundView7.setOnClickListener(mCallback54);
            this.mboundView8.setOnClickListener(mCallback55);
            this.mboundView9.setOnClickListener(mCallback56);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids outside 1 to 10 match no case and the click is ignored.
        switch(sourceId) {
            // Id 1 comes from mboundView1 via mCallback48.
            case 1: {
                // localize variables for thread safety
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // The null check and the postEvent call both use the same local copy, so the model
                // cannot change between them.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Posts 14 for the first image view; with no model set, the click does
                    // nothing.
                    viewmodel.postEvent(14);
                }
                break;
            }
            // Id 2 comes from mboundView2 via mCallback49 and posts 12.
            case 2: {
                // localize variables for thread safety
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.postEvent(12);
                }
                break;
            }
            // Id 3 comes from mboundView3 via mCallback50 and posts 13.
            case 3: {
                // localize variables for thread safety
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.postEvent(13);
                }
                break;
            }
            // Id 4 comes from mboundView4 via mCallback51 and posts 15.
            case 4: {
                // localize variables for thread safety
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.postEvent(15);
                }
                break;
            }
            // Id 5 comes from mboundView5 via mCallback52 and posts 16.
            case 5: {
                // localize variables for thread safety
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.postEvent(16);
                }
                break;
            }
            // Id 6 comes from mboundView6 via mCallback53 and posts 25, so the posted numbers do
            // not follow the view order.
            case 6: {
                // localize variables for thread safety
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.postEvent(25);
                }
                break;
            }
            // Id 7 comes from mboundView7 via mCallback54 and posts 17.
            case 7: {
                // localize variables for thread safety
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.postEvent(17);
                }
                break;
            }
            // Id 8 comes from mboundView8 via mCallback55 and posts 19.
            case 8: {
                // localize variables for thread safety
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.postEvent(19);
                }
                break;
            }
            // Id 9 comes from mboundView9 via mCallback56 and posts 26.
            case 9: {
                // localize variables for thread safety
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.postEvent(26);
                }
                break;
            }
            // Id 10 comes from mboundView10 via mCallback57 and posts 20; like the other cases, it
            // is dropped while mViewmodel is null.
            case 10: {
                // localize variables for thread safety
                com.symenex.gprinter.ui.fragment.LabelComposeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.postEvent(20);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
