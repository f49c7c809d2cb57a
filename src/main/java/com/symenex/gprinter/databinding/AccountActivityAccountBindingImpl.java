/*
 * Binds the account screen layout to an AccountViewModel. The constructor takes thirteen views
 * from mapBindings, creates four click callbacks keyed by source id, and marks the whole binding
 * dirty. setViewmodel and changes to the view model's loginUser LiveData set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, reads
 * nickname, head and gender from the current user, and writes only the parts the bits call for.
 * Clicks on four rows go through _internalCallbackOnClick by source id, while the avatar, delete
 * and logout views use listener objects that wrap the current view model.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

public class AccountActivityAccountBindingImpl extends AccountActivityAccountBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; sViewsWithIds gives views that have an id but no expressions of their
     * own a fixed slot in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots 10, 11 and 12 must match the casts for toolbar, userNickname and rightIcon in
        // the private constructor.
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.user_nickname, 11);
        sViewsWithIds.put(R.id.right_icon, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // variables
    private OnClickListenerImpl mViewmodelOpenPreviewAvatarAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewmodelDeleteAccountAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelLogoutAndroidViewViewOnClickListener;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;

    public AccountActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AccountActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the loginUser LiveData, registered as field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each located view has its tag cleared once it has been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.userProfile.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback37 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x4. That bit lies inside both the 0x7 and 0x6 masks, so
                // the first pass reads the user, sets the texts and image, attaches the four
                // callbacks, and sets the three listener objects.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id for viewmodel, the same id passed to notifyPropertyChanged; any
        // other id returns false so the caller knows the variable is not on this layout.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.AccountViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 falls in both the 0x7 and 0x6 masks, so a new view model rebinds the texts,
            // the image and the three listener objects, but not the fixed callbacks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        // Schedules executeBindings rather than running it here, so several changes can fold into
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the loginUser LiveData registered through updateLiveDataRegistration(0, ...);
        // other ids are not tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoginUser((androidx.lifecycle.MutableLiveData<com.symenex.gprinter.entity.http.response.LoginResponse.LoginSysUserVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoginUser(androidx.lifecycle.MutableLiveData<com.symenex.gprinter.entity.http.response.LoginResponse.LoginSysUserVo> ViewmodelLoginUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies only in the 0x7 mask, so a user change refreshes the nickname,
                    // gender text and avatar without touching any click listeners.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set while this pass runs stay for the
        // next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLoginUserNicknameGetString = null;
        java.lang.String viewmodelLoginUserHeadGetString = null;
        com.symenex.gprinter.ui.viewmodel.AccountViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelLoginUserHeadGetStringMboundView6AndroidStringAccountFemaleMboundView6AndroidStringAccountMale = null;
        int viewmodelLoginUserGender = 0;
        OnClickListenerImpl viewmodelOpenPreviewAvatarAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<com.symenex.gprinter.entity.http.response.LoginResponse.LoginSysUserVo> viewmodelLoginUser = null;
        OnClickListenerImpl1 viewmodelDeleteAccountAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelLogoutAndroidViewViewOnClickListener = null;
        boolean viewmodelLoginUserGenderInt0 = false;
        com.symenex.gprinter.entity.http.response.LoginResponse.LoginSysUserVo viewmodelLoginUserGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Listener objects are refreshed only when the view model changed or on the first
            // pass; with a null view model the locals stay null, and the 0x6 branch below then
            // clears the old listeners.
            if ((dirtyFlags & 0x6L) != 0 && viewmodel != null) {
                // read viewmodel::openPreviewAvatar
                if (mViewmodelOpenPreviewAvatarAndroidViewViewOnClickListener == null) {
                    // setValue returns the same wrapper for a non-null view model and null for a
                    // null one.
                    mViewmodelOpenPreviewAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewmodelOpenPreviewAvatarAndroidViewViewOnClickListener = mViewmodelOpenPreviewAvatarAndroidViewViewOnClickListener.setValue(viewmodel);
                // read viewmodel::deleteAccount
                if (mViewmodelDeleteAccountAndroidViewViewOnClickListener == null) {
                    mViewmodelDeleteAccountAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewmodelDeleteAccountAndroidViewViewOnClickListener = mViewmodelDeleteAccountAndroidViewViewOnClickListener.setValue(viewmodel);
                // read viewmodel::logout
                if (mViewmodelLogoutAndroidViewViewOnClickListener == null) {
                    mViewmodelLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                viewmodelLogoutAndroidViewViewOnClickListener = mViewmodelLogoutAndroidViewViewOnClickListener.setValue(viewmodel);
            }

            if (viewmodel != null) {
                // read viewmodel.loginUser
                viewmodelLoginUser = viewmodel.getLoginUser();
            }
            // Runs even when viewmodelLoginUser is null, so observation moves to the new LiveData
            // and stops on the old one.
            updateLiveDataRegistration(0, viewmodelLoginUser);

            if (viewmodelLoginUser != null) {
                // read viewmodel.loginUser.value
                viewmodelLoginUserGetValue = viewmodelLoginUser.getValue();
            }

            // With no current user, the nickname and head stay null and the gender stays 0.
            if (viewmodelLoginUserGetValue != null) {
                // read viewmodel.loginUser.value.nickname
                viewmodelLoginUserNicknameGetString = viewmodelLoginUserGetValue.getNickname();
                // read viewmodel.loginUser.value.head
                viewmodelLoginUserHeadGetString = viewmodelLoginUserGetValue.getHead();
                // read viewmodel.loginUser.value.gender
                viewmodelLoginUserGender = viewmodelLoginUserGetValue.getGender();
            }

            // read viewmodel.loginUser.value.gender == 0
            viewmodelLoginUserGenderInt0 = (viewmodelLoginUserGender) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodelLoginUserGenderInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Gender 0 selects account_female and any other value selects account_male; for
            // example gender 1 gives the male string, while no user leaves gender at 0 and gives
            // the female string.
            viewmodelLoginUserHeadGetStringMboundView6AndroidStringAccountFemaleMboundView6AndroidStringAccountMale = ((viewmodelLoginUserGenderInt0) ? (mboundView6.getResources().getString(R.string.account_female)) : (mboundView6.getResources().getString(R.string.account_male)));
        }
        // The four fixed callbacks are set only on the first pass, since they read mViewmodel at
        // click time and never need replacing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback35);
            this.mboundView3.setOnClickListener(mCallback36);
            this.mboundView5.setOnClickListener(mCallback37);
            this.mboundView7.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // mboundView4 shows the nickname and mboundView6 shows the gender label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelLoginUserNicknameGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelLoginUserHeadGetStringMboundView6AndroidStringAccountFemaleMboundView6AndroidStringAccountMale);
            // Hands the head string and the ic_profile_white2 drawable to
            // BindingImageView.setAdapter for the profile image.
            xyz.mxlei.mvvmx.binding.BindingImageView.setAdapter(this.userProfile, viewmodelLoginUserHeadGetString, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userProfile.getContext(), R.drawable.ic_profile_white2));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passing null here removes a listener left from a previous view model.
            this.mboundView8.setOnClickListener(viewmodelDeleteAccountAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewmodelLogoutAndroidViewViewOnClickListener);
            this.userProfile.setOnClickListener(viewmodelOpenPreviewAvatarAndroidViewViewOnClickListener);
        }
    }
    /**
     * Source ids map to views as follows: 1 is mboundView1 (select avatar), 2 is mboundView3
     * (nickname), 3 is mboundView5 (gender), 4 is mboundView7 (password). mViewmodel is read once,
     * so the null check and the call use the same reference.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelIsNotNull = false;
        // viewmodel
        com.symenex.gprinter.ui.viewmodel.AccountViewModel viewmodel = mViewmodel;


        switch(sourceId) {
            case 3: {
                // viewmodel.changeGender(callbackArg_0.getContext())
                viewmodelIsNotNull = (viewmodel) != (null);
                // The view is needed for its Context, so a null view skips the call.
                if (viewmodelIsNotNull && callbackArg_0 != null) {
                    viewmodel.changeGender(callbackArg_0.getContext());
                }
                break;
            }
            case 1: {
                // viewmodel.openSelectAvator()
                viewmodelIsNotNull = (viewmodel) != (null);
                if (viewmodelIsNotNull) {
                    // Unlike the nickname and gender cases, the view is passed on without a null
                    // check.
                    viewmodel.openSelectAvator(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewmodel.changePassword()
                viewmodelIsNotNull = (viewmodel) != (null);
                if (viewmodelIsNotNull) {
                    viewmodel.changePassword();
                }
                break;
            }
            case 2: {
                // viewmodel.changeNickname(callbackArg_0.getContext())
                viewmodelIsNotNull = (viewmodel) != (null);
                if (viewmodelIsNotNull && callbackArg_0 != null) {
                    viewmodel.changeNickname(callbackArg_0.getContext());
                }
                break;
            }
        }
    }
    /**
     * onClick calls value without a null check; this is reached only when setValue returned this,
     * which requires a non-null view model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.AccountViewModel value;
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.viewmodel.AccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openPreviewAvatar(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to deleteAccount.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.AccountViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.gprinter.ui.viewmodel.AccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteAccount(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding clicks to logout.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.AccountViewModel value;
        public OnClickListenerImpl2 setValue(com.symenex.gprinter.ui.viewmodel.AccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.logout(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.loginUser
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.loginUser.value.gender == 0 ? account_female : account_male
        flag 4 (0x10L): viewmodel.loginUser.value.gender == 0 ? account_female : account_male
    flag mapping end*/
}
