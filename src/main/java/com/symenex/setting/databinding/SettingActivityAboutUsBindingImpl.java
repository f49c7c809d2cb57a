/*
 * Binds the portrait about-us layout to an AboutUsViewModel. It shows the model's observable
 * version name in the version text view, and it routes clicks on five views through numbered
 * callbacks to model methods. Setters and observable change events set bits in mDirtyFlags and
 * then request a rebind. executeBindings takes and clears those bits under the lock and touches
 * only the views whose bits are set. The versionName field is registered as local field 0, so its
 * changes return through onFieldChange.
 */
package com.symenex.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.setting.AboutUsViewModel;
import com.symenex.setting.BR;
import com.symenex.setting.R;
import com.symenex.setting.generated.callback.OnClickListener;
import com.symenex.setting.widget.SettingItem;

public class SettingActivityAboutUsBindingImpl extends SettingActivityAboutUsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // copy_right has an id but no binding expression, so mapBindings places it at index 7 by
        // this entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copy_right, 7);
    }
    /**
     * These views carry binding expressions or click wiring but have no public field in the base
     * class.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final SettingItem mboundView2;
    @NonNull
    private final SettingItem mboundView3;
    @NonNull
    private final SettingItem mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;
    /**
     * Each callback passes its own source id to _internalCallbackOnClick. The field suffixes
     * differ from those ids: mCallback9 carries id 1 and mCallback13 carries id 5.
     */
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback9;

    public SettingActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 8 slots, indices 0 to 7. Indices 0 to 6
        // come from the views' binding tags and index 7 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the viewmodel.versionName observable, which is registered as
        // field 0.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , (TextView) bindings[7]
            , null
            , null
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (SettingItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SettingItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SettingItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.version.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 5);
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        // Runs last, after the callbacks exist, so the first pass can hand them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any earlier bits, including the initial all-ones value.
                // Bit 0x4 alone is enough, because the text block in executeBindings tests the
                // mask 0x7, so both the listeners and the text are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable belongs to this layout. Any other id returns false so the
        // caller knows it was ignored.
        if (BR.viewmodel == variableId) {
            setViewmodel((AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AboutUsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass re-reads the text but does not reinstall the
            // click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the versionName observable registered in executeBindings. Any
                // other id changes nothing.
                return onChangeViewmodelVersionName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelVersionName(ObservableField<String> ViewmodelVersionName, int fieldId) {
        // ObservableField reports a set through id _all. Any other fieldId is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewmodelVersionNameGet = null;
        AboutUsViewModel viewmodel = mViewmodel;
        ObservableField<String> viewmodelVersionName = null;

        // For example, after setViewmodel the flags are 0x2, and 0x2 & 0x7 is non-zero, so
        // versionName is read and observed again. After a versionName change the flags are 0x1,
        // which takes the same path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.versionName
                    viewmodelVersionName = viewmodel.getVersionName();
                }
                // Moves observation to the current field. With a null model or a null field,
                // observation is dropped and the text is cleared.
                updateRegistration(0, viewmodelVersionName);


                if (viewmodelVersionName != null) {
                    // read viewmodel.versionName.get()
                    viewmodelVersionNameGet = viewmodelVersionName.get();
                }
        }
        // Listeners are set only on full invalidation, because they never depend on the model;
        // each callback reads mViewmodel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback9);
            this.mboundView3.setOnClickListener(mCallback10);
            this.mboundView4.setOnClickListener(mCallback11);
            this.mboundView5.setOnClickListener(mCallback12);
            this.mboundView6.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.version, viewmodelVersionNameGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        AboutUsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull1 = false;



        // The ids follow the wiring above: 1 is mboundView2, 2 is mboundView3, 3 is mboundView4, 4
        // is mboundView5 and 5 is mboundView6. Every case does nothing when no model is set.
        switch(sourceId) {
            case 1: {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Passes the clicked view and a fixed page address to the model's webView.
                    viewmodel.webView(callbackArg_0, "http://app-vendor.example:8888/static/about.html");
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {



                    // mboundView3 is the only one of the five that calls feedback rather than
                    // webView.
                    viewmodel.feedback();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.webView(callbackArg_0, "https://qiyukf.com/client?k=YOUR_QIYU_APP_KEY");
                }
                break;
            }
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {



                    viewmodel.webView(callbackArg_0, "http://app-vendor.example:8888/static/privacy_protocol.html");
                }
                break;
            }
            case 5: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.webView(callbackArg_0, "http://app-vendor.example:8888/static/user_protocol.html");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.versionName
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): click listeners
    flag mapping end*/
}
