/*
 * Binds a profile-style screen to a MineViewModel. The login flag, nickname and avatar URL
 * observables drive the nickname text and profile image, and seven views forward clicks to
 * view-model actions. Observable changes and setViewmodel set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the instance lock and recomputes
 * only the views whose inputs changed. Bits 0x1 nickname, 0x2 isLogin, 0x4 head, 0x8 view model
 * and 0x10 full refresh are inputs, while 0x20 to 0x100 are set inside a pass to record which
 * isLogin branch was taken.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

import xyz.mxlei.mvvmx.binding.BindingImageView;

/**
 * Also serves as the click target for the callback listeners it creates, receiving their source
 * ids in _internalCallbackOnClick.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the bg view id to slot 8 of the nine-slot array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.symenex.gprinter.ui.widget.DrawableTextView mboundView4;
    @NonNull
    private final com.symenex.gprinter.ui.widget.DrawableTextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * Collects the nine views into a slot array, then hands it to the private constructor.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observable slots, matching local field ids 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.symenex.gprinter.ui.widget.SettingItem) bindings[7]
            , (android.view.View) bindings[8]
            , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[3]
            , (com.symenex.gprinter.ui.widget.SettingItem) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.symenex.gprinter.ui.widget.CircleImageView) bindings[1]
            );
        this.about.setTag(null);
        this.layoutTutorial.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.update.setTag(null);
        this.userNickname.setTag(null);
        this.userProfile.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 3);
        // Each listener carries a source id that _internalCallbackOnClick switches on;
        // executeBindings attaches them as 1 userProfile, 2 userNickname, 3 layoutTutorial, 4
        // mboundView4, 5 mboundView5, 6 update, 7 about.
        mCallback25 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 5);
        mCallback30 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 6);
        mCallback28 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 7);
        // Marks everything dirty so the first pass attaches listeners and sets both text and
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x10 alone already selects every view update in
                // executeBindings, because it falls inside the 0x1f, 0x1e and 0x1b masks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set counts as pending; the read is locked to match the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id accepted; any other id changes nothing and returns false.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before raising bit 0x8, so the requested pass reads the new instance;
     * a null view model is allowed and yields isLogin false, so the not-logged-in string and an
     * empty image URL.
     */
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.MineViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observable slot 0, 1 or 2 to its handler; an unknown slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelHead((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNickname(androidx.databinding.ObservableField<java.lang.String> ViewmodelNickname, int fieldId) {
        // Only field id 0 sets the nickname bit 0x1; other ids return false.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Field id 0 sets the login bit 0x2; other ids return false.
     */
    private boolean onChangeViewmodelIsLogin(androidx.databinding.ObservableBoolean ViewmodelIsLogin, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Field id 0 sets the head bit 0x4; other ids return false.
     */
    private boolean onChangeViewmodelHead(androidx.databinding.ObservableField<java.lang.String> ViewmodelHead, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving mid-pass sets fresh
        // bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelNicknameGet = null;
        boolean viewmodelIsLoginGuava = false;
        com.symenex.gprinter.ui.viewmodel.MineViewModel viewmodel = mViewmodel;
        boolean viewmodelIsLoginAndroidxDatabindingObservableFieldBooleanGet = false;
        java.lang.String viewmodelHeadGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelNickname = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelHead = null;
        java.lang.String viewmodelNicknameAndroidxDatabindingObservableFieldStringGet = null;
        androidx.databinding.ObservableBoolean viewmodelIsLogin = null;
        boolean isLogin = false;

        // 0x1f is any input bit: the login flag is read and re-registered in slot 1 on every pass
        // that does work, because both outputs depend on it.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isLogin()
                    viewmodelIsLogin = viewmodel.isLogin();
                }
                updateRegistration(1, viewmodelIsLogin);


                if (viewmodelIsLogin != null) {
                    // read viewmodel.isLogin().get()
                    viewmodelIsLoginAndroidxDatabindingObservableFieldBooleanGet = viewmodelIsLogin.get();
                }
            isLogin = viewmodelIsLoginAndroidxDatabindingObservableFieldBooleanGet;
        // 0x1e leaves out the nickname bit, so it selects the inputs of the profile image; the
        // branch taken is recorded as 0x40 when logged in, 0x20 otherwise.
        if((dirtyFlags & 0x1eL) != 0) {
            if(isLogin) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // 0x1b leaves out the head bit, selecting the inputs of the nickname text; 0x100 marks
        // logged in, 0x80 logged out. Example: a head change gives 0x4, which passes 0x1e but not
        // 0x1b, so only the image branch bit is set and the text is left alone.
        if((dirtyFlags & 0x1bL) != 0) {
            if(isLogin) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
                viewmodelIsLoginGuava = isLogin;
        }
        // The nickname observable is read and registered in slot 0 only on the logged-in text
        // path.
        if ((dirtyFlags & 0x100L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.nickname
                    viewmodelNickname = viewmodel.getNickname();
                }
                updateRegistration(0, viewmodelNickname);


                if (viewmodelNickname != null) {
                    // read viewmodel.nickname.get()
                    viewmodelNicknameAndroidxDatabindingObservableFieldStringGet = viewmodelNickname.get();
                }
        }
        // Likewise the head observable is read and registered in slot 2 only on the logged-in
        // image path.
        if ((dirtyFlags & 0x40L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.head
                    viewmodelHead = viewmodel.getHead();
                }
                updateRegistration(2, viewmodelHead);


                if (viewmodelHead != null) {
                    // read viewmodel.head.get()
                    viewmodelHeadGet = viewmodelHead.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1bL) != 0) {
                // read isLogin ? viewmodel.nickname.get() : @string/setting_not_login
                viewmodelNicknameGet = ((viewmodelIsLoginGuava) ? (viewmodelNicknameAndroidxDatabindingObservableFieldStringGet) : (userNickname.getResources().getString(com.symenex.gprinter.R.string.setting_not_login)));
        }
        // When logged out, the image URL becomes an empty string, which BindingImageView receives
        // together with the ic_profile drawable.
        if ((dirtyFlags & 0x1eL) != 0) {
                // read isLogin ? viewmodel.head.get() : ""
                viewmodelHeadGet = ((viewmodelIsLoginGuava) ? (viewmodelHeadGet) : (""));
        }
        // Listeners are set only on the full-refresh bit, so they are attached on the first pass
        // and after invalidateAll, not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.about.setOnClickListener(mCallback31);
            this.layoutTutorial.setOnClickListener(mCallback27);
            this.mboundView4.setOnClickListener(mCallback28);
            this.mboundView5.setOnClickListener(mCallback29);
            this.update.setOnClickListener(mCallback30);
            this.userNickname.setOnClickListener(mCallback26);
            this.userProfile.setOnClickListener(mCallback25);
        }
        // Sets either the nickname or the setting_not_login string resource through
        // TextViewBindingAdapter.
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNickname, viewmodelNicknameGet);
        }
        // Passes the chosen URL and the ic_profile drawable to BindingImageView.setAdapter for the
        // avatar view.
        if ((dirtyFlags & 0x1eL) != 0) {

            BindingImageView.setAdapter(this.userProfile, viewmodelHeadGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(userProfile.getContext(), com.symenex.gprinter.R.drawable.ic_profile));
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.symenex.gprinter.ui.viewmodel.MineViewModel viewmodel = mViewmodel;



        // Dispatches on the listener's source id; the view model is read once into a local, and
        // each case does nothing when it is null.
        switch(sourceId) {
            // Id 3, layoutTutorial, calls openOfficalMall with the clicked view's context, skipped
            // if the view is null.
            case 3: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    if (callbackArg_0 != null) {
                        // read callbackArg_0.getContext()
                        android.content.Context callbackArg0GetContext = callbackArg_0.getContext();
                        // read viewmodel.openOfficalMall(callbackArg_0.getContext())
                        viewmodel.openOfficalMall(callbackArg0GetContext);
                    }
                }
                break;
            }
            // Ids 1 and 2, the avatar and the nickname, both call openAccount.
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // read viewmodel.openAccount()
                    viewmodel.openAccount();
                }
                break;
            }
            // Id 5, mboundView5, calls openPrintFont.
            case 5: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // read viewmodel.openPrintFont()
                    viewmodel.openPrintFont();
                }
                break;
            }
            // Id 6, update, runs checkUpdate with the clicked view's context.
            case 6: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    if (callbackArg_0 != null) {
                        // read callbackArg_0.getContext()
                        android.content.Context callbackArg0GetContext = callbackArg_0.getContext();
                        // read viewmodel.checkUpdate(callbackArg_0.getContext())
                        viewmodel.checkUpdate(callbackArg0GetContext);
                    }
                }
                break;
            }
            // Id 4, mboundView4, calls openTutorial with the clicked view's context.
            case 4: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    if (callbackArg_0 != null) {
                        // read callbackArg_0.getContext()
                        android.content.Context callbackArg0GetContext = callbackArg_0.getContext();
                        // read viewmodel.openTutorial(callbackArg_0.getContext())
                        viewmodel.openTutorial(callbackArg0GetContext);
                    }
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // read viewmodel.openAccount()
                    viewmodel.openAccount();
                }
                break;
            }
            // Id 7, about, calls openAboutUs.
            case 7: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // read viewmodel.openAboutUs()
                    viewmodel.openAboutUs();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
}
