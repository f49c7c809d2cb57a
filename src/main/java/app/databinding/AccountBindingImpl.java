/*
 * Keeps the account screen in step with an AccountViewModel. It shows the logged-in user's
 * nickname, gender text and head image, and it routes taps on the rows and buttons to view-model
 * methods. setViewModel, onChangeViewModelLoginUser and invalidateAll each record a change as bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views tied to them. The login-user LiveData is registered as
 * observed field 0, so a new value comes back through onFieldChange and starts the cycle again.
 * The fixed callbacks look up the current view model at tap time, while the four nested listeners
 * carry the view model they were last given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.symenex.gprinter.entity.http.response.LoginResponse;

import xyz.mxlei.mvvmx.R;
import xyz.mxlei.mvvmx.binding.BindingImageView;

public class AccountBindingImpl extends AccountBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    /**
     * Lists views that have an id but no binding expression, each mapped to its slot in the
     * bindings array. mapBindings uses it to put the toolbar, the top layout and the right icon at
     * slots 10, 11 and 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(xyz.mxlei.mvvmx.R.id.toolbar, 10);
        sViewsWithIds.put(xyz.mxlei.mvvmx.R.id.top_layout, 11);
        sViewsWithIds.put(R.id.right_icon, 12);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    private final android.widget.TextView nicknameText;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    private final android.widget.TextView genderText;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    private final android.widget.Button logout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The three fixed callbacks carry source ids 1 to 3, which _internalCallbackOnClick switches
     * on. They read mViewModel when tapped, so they are never rebuilt when the view model changes.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each nested listener is created the first time a view model needs it and reused afterwards.
     * Each rebind only points it at the current view model.
     */
    private AccountBindingImpl.PreviewAvatarClickListener mViewModelOpenPreviewAvatarAndroidViewViewOnClickListener;
    private AccountBindingImpl.LogoutClickListener mViewModelLogoutAndroidViewViewOnClickListener;
    private AccountBindingImpl.DeleteAccountClickListener mViewModelDeleteAccountAndroidViewViewOnClickListener;
    private AccountBindingImpl.SelectAvatarClickListener mViewModelOpenSelectAvatorAndroidViewViewOnClickListener;

    /**
     * Maps the inflated hierarchy into a 13-slot array (slots 0 to 12) and hands it to the private
     * constructor; slots 10 to 12 are found by id through sViewsWithIds.
     */
    public AccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private AccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the login-user LiveData. The
        // four views passed up are stored by the parent class.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The binding tag from the layout is only needed while views are being mapped, so it is
        // cleared once the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.genderText = (android.widget.TextView) bindings[6];
        this.genderText.setTag(null);
        this.logout = (android.widget.Button) bindings[9];
        this.logout.setTag(null);
        this.moreIcon.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[4];
        this.nicknameText.setTag(null);
        // Ties this binding to the root view, so the root can later be resolved back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        // Starts with a full rebind so that the first executeBindings fills every view and
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in. 0x4 alone passes the 0x7, 0x6 and
                // 0x4 tests in executeBindings (for example 0x4 & 0x6 = 0x4), so every branch
                // runs, including the one that attaches the fixed callbacks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false so the caller knows nothing
        // was set. A value of the wrong type fails the cast with a ClassCastException.
        if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.viewmodel.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.symenex.gprinter.ui.viewmodel.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 and 0x6 tests but not the 0x4 test. A new view model
            // therefore refreshes the nested listeners, texts and image, while the fixed callbacks
            // stay attached as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the login-user LiveData registered in executeBindings. No other field
        // is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginUser((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginUser(androidx.lifecycle.LiveData ViewModelLoginUser, int fieldId) {
        // Only field id 0 marks a change. Bit 0x1 passes the 0x7 test but not 0x6, so a new user
        // value updates the texts and image and leaves the listeners alone. Returning true tells
        // the caller a rebind is needed.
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
            // Reading and clearing the bits in one locked step means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.ui.viewmodel.AccountViewModel viewModel = mViewModel;
        AccountBindingImpl.PreviewAvatarClickListener viewModelOpenPreviewAvatarListener = null;
        AccountBindingImpl.DeleteAccountClickListener viewModelDeleteAccountListener = null;
        AccountBindingImpl.SelectAvatarClickListener viewModelOpenSelectAvatorListener = null;
        AccountBindingImpl.LogoutClickListener viewModelLogoutListener = null;
        java.lang.String viewModelLoginUserGetValueNickname = null;
        java.lang.String viewModelLoginUserGetValueHead = null;
        java.lang.String genderTextString = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model the four listeners stay null and are set as null below, which
            // removes any listener left from an earlier view model.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelOpenPreviewAvatarListener = (mViewModelOpenPreviewAvatarAndroidViewViewOnClickListener == null) ? (mViewModelOpenPreviewAvatarAndroidViewViewOnClickListener = new PreviewAvatarClickListener()) : mViewModelOpenPreviewAvatarAndroidViewViewOnClickListener;
                viewModelOpenPreviewAvatarListener = viewModelOpenPreviewAvatarListener.setValue(viewModel);
                viewModelDeleteAccountListener = (mViewModelDeleteAccountAndroidViewViewOnClickListener == null) ? (mViewModelDeleteAccountAndroidViewViewOnClickListener = new DeleteAccountClickListener()) : mViewModelDeleteAccountAndroidViewViewOnClickListener;
                viewModelDeleteAccountListener = viewModelDeleteAccountListener.setValue(viewModel);
                viewModelOpenSelectAvatorListener = (mViewModelOpenSelectAvatorAndroidViewViewOnClickListener == null) ? (mViewModelOpenSelectAvatorAndroidViewViewOnClickListener = new SelectAvatarClickListener()) : mViewModelOpenSelectAvatorAndroidViewViewOnClickListener;
                viewModelOpenSelectAvatorListener = viewModelOpenSelectAvatorListener.setValue(viewModel);
                viewModelLogoutListener = (mViewModelLogoutAndroidViewViewOnClickListener == null) ? (mViewModelLogoutAndroidViewViewOnClickListener = new LogoutClickListener()) : mViewModelLogoutAndroidViewViewOnClickListener;
                viewModelLogoutListener = viewModelLogoutListener.setValue(viewModel);
            }

            LiveData viewModelLoginUser = null;
            if (viewModel != null) {
                viewModelLoginUser = viewModel.getLoginUser();
            }
            // Registration is repeated on every pass, so observation moves to the LiveData of the
            // current view model, or stops when there is none. onFieldChange then only hears about
            // the LiveData whose values are on screen.
            updateLiveDataRegistration(0, viewModelLoginUser);

            LoginResponse.LoginSysUserVo viewModelLoginUserGetValue = null;
            if (viewModelLoginUser != null) {
                viewModelLoginUserGetValue = ((LoginResponse.LoginSysUserVo) viewModelLoginUser.getValue());
            }

            // With no user value the gender stays 0 and the nickname and head stay null. A missing
            // user therefore shows the gender-0 string, an empty nickname and whatever the image
            // adapter does with a null head.
            int viewModelLoginUserGetValueGender = 0;
            if (viewModelLoginUserGetValue != null) {
                viewModelLoginUserGetValueNickname = viewModelLoginUserGetValue.getNickname();
                viewModelLoginUserGetValueHead = viewModelLoginUserGetValue.getHead();
                viewModelLoginUserGetValueGender = viewModelLoginUserGetValue.getGender();
            }

            boolean viewModelLoginUserGetValueGenderIs0 = (viewModelLoginUserGetValueGender) == (0);

            // Bits 0x10 and 0x8 only record, in the local copy, which gender branch was taken;
            // mDirtyFlags itself is not changed here.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoginUserGetValueGenderIs0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // gender 0 picks the first string resource, any other value the second
            genderTextString = this.genderText.getResources().getString(viewModelLoginUserGetValueGenderIs0 ? 2131820578 : 2131820591);
        }
        // Runs on a new view model or a full rebind. The avatar row, the delete row, the logout
        // button and the image view each get their nested listener, or null when there is no view
        // model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(viewModelOpenSelectAvatorListener);
            this.mboundView8.setOnClickListener(viewModelDeleteAccountListener);
            this.logout.setOnClickListener(viewModelLogoutListener);
            this.moreIcon.setOnClickListener(viewModelOpenPreviewAvatarListener);
        }
        // Only a full rebind attaches the fixed callbacks. mboundView3 gets id 1 (nickname),
        // mboundView5 gets id 2 (gender) and mboundView7 gets id 3 (password).
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, viewModelLoginUserGetValueNickname);
            TextViewBindingAdapter.setText(this.genderText, genderTextString);
            // The head string goes to the image adapter together with a drawable loaded from a
            // fixed resource number, using the image view's own context.
            BindingImageView.setAdapter(this.moreIcon, viewModelLoginUserGetValueHead, AppCompatResources.getDrawable(this.moreIcon.getContext(), 2131230999));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each tap is routed by the source id of its fixed callback. A null view model makes any
        // tap do nothing. Ids 1 and 2 also need a non-null view, because they pass its context on.
        com.symenex.gprinter.ui.viewmodel.AccountViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                if (viewModel != null && callbackArg_0 != null) {
                    viewModel.changeNickname(callbackArg_0.getContext());
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.changePassword();
                }
                break;
            }
            case 2: {
                if (viewModel != null && callbackArg_0 != null) {
                    viewModel.changeGender(callbackArg_0.getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.loginUser
        0x2L: viewModel
        0x4L: full rebind
    */
    public static class PreviewAvatarClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model this listener forwards taps to. It is replaced by setValue on each
         * rebind that has a view model.
         */
        private com.symenex.gprinter.ui.viewmodel.AccountViewModel value;
        /**
         * Returns null for a null view model, so the caller hands the view a null listener and a
         * view only gets this listener when there is a view model to call.
         */
        public AccountBindingImpl.PreviewAvatarClickListener setValue(com.symenex.gprinter.ui.viewmodel.AccountViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openPreviewAvatar(arg0);
        }
    }
    /**
     * Follows the same pattern as the preview listener but forwards taps to deleteAccount; it is
     * attached to mboundView8.
     */
    public static class DeleteAccountClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.AccountViewModel value;
        public AccountBindingImpl.DeleteAccountClickListener setValue(com.symenex.gprinter.ui.viewmodel.AccountViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteAccount(arg0);
        }
    }
    /**
     * Follows the same pattern but forwards taps to openSelectAvator; it is attached to
     * mboundView1.
     */
    public static class SelectAvatarClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.AccountViewModel value;
        public AccountBindingImpl.SelectAvatarClickListener setValue(com.symenex.gprinter.ui.viewmodel.AccountViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openSelectAvator(arg0);
        }
    }
    /**
     * Follows the same pattern but forwards taps to logout; it is attached to the logout button.
     */
    public static class LogoutClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.AccountViewModel value;
        public AccountBindingImpl.LogoutClickListener setValue(com.symenex.gprinter.ui.viewmodel.AccountViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.logout(arg0);
        }
    }
}
