package com.symenex.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.setting.BR;
import com.symenex.setting.R;

/**
 * Binding for the land variant of activity_about_us. Unlike the default variant, it fills every
 * base view field.
 */
public class SettingActivityAboutUsBindingLandImpl extends SettingActivityAboutUsBinding implements com.symenex.setting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 12 are found by id. Tagged views use slots 0 to 6.
        sViewsWithIds.put(R.id.action_bar, 7);
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.bottom, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.copy_right, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.symenex.setting.widget.SettingItem mboundView2;
    @NonNull
    private final com.symenex.setting.widget.SettingItem mboundView3;
    @NonNull
    private final com.symenex.setting.widget.SettingItem mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;

    public SettingActivityAboutUsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: tagged views 0 to 6 plus six id-mapped views at 7 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SettingActivityAboutUsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match sViewsWithIds: action_bar 7, logo 8, name 9, bottom 10, container 11,
        // copy_right 12. version is tag slot 1.
        super(bindingComponent, root, 1
            , (com.symenex.base.ui.ActionBarView) bindings[7], (android.widget.RelativeLayout) bindings[10], (android.widget.LinearLayout) bindings[11], (android.widget.TextView) bindings[12], (android.widget.ImageView) bindings[8], (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's binding tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.symenex.setting.widget.SettingItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.symenex.setting.widget.SettingItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.symenex.setting.widget.SettingItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.version.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.symenex.setting.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.symenex.setting.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.symenex.setting.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.symenex.setting.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.symenex.setting.generated.callback.OnClickListener(this, 5);
        // Marks the view as needing a first bind, so click listeners and version text are applied
        // on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the starting all-ones value. 0x4 alone
                // still passes both 0x7 checks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only the viewmodel id is handled. Any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.setting.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.symenex.setting.AboutUsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 makes the next pass reread versionName and move the observer to the new model's
            // field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelVersionName(androidx.databinding.ObservableField<java.lang.String> ViewmodelVersionName, int fieldId) {
        // ObservableField.set reports fieldId 0. Other ids leave the flags unchanged.
        if (fieldId == 0) {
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
            // Flags are copied and cleared under the lock. A change that arrives during this pass
            // sets fresh flags and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelVersionNameGet = null;
        com.symenex.setting.AboutUsViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelVersionName = null;

        // 0x7 is any of: versionName changed (0x1), viewmodel replaced (0x2), or the first pass
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.versionName
                    viewmodelVersionName = viewmodel.getVersionName();
                }
                // Called even with null, so the observer on a previous model's field is dropped.
                // Slot 0 must match case 0 in onFieldChange.
                updateRegistration(0, viewmodelVersionName);


                if (viewmodelVersionName != null) {
                    // read viewmodel.versionName.get()
                    viewmodelVersionNameGet = viewmodelVersionName.get();
                }
        }
        // Listeners are set only on the first pass. They read mViewmodel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback16);
            this.mboundView4.setOnClickListener(mCallback17);
            this.mboundView5.setOnClickListener(mCallback18);
            this.mboundView6.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null viewmodel, field or value clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, viewmodelVersionNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.symenex.setting.AboutUsViewModel viewmodel = mViewmodel;



        // mViewmodel is read once, so every branch uses the same instance. While it is null, every
        // click does nothing. View N sends id N-1, the same mapping as the default variant.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.webView(callbackArg_0, "http://app-vendor.example:8888/static/about.html");
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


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
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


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
        flag 2 (0x4L): null
    flag mapping end*/
}
