/*
 * Binds the mine settings screen to a MineViewModel. The login state, nickname and head
 * observables drive the nickname text and the profile image, and eight clickable views forward
 * clicks to view-model methods. Setters and observable changes set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears those bits, works out
 * which side of the login state applies, and updates only the views whose inputs changed. Seven
 * clicks reach _internalCallbackOnClick by a numeric source id; night mode instead goes through
 * the reusable OnClickListenerImpl.
 */
package com.symenex.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.setting.BR;
import com.symenex.setting.R;
import com.symenex.setting.generated.callback.OnClickListener;

import xyz.mxlei.mvvmx.binding.BindingImageView;

/**
 * Implements OnClickListener.Listener so each of the seven OnClickListener objects built in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class SettingFragmentMineBindingImpl extends SettingFragmentMineBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views found by resource id are listed here, and they land in slots 9 and 10
        // of the 11-entry array that mapBindings fills; slots 0 to 8 hold the other views cast in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 9);
        sViewsWithIds.put(R.id.sw_gesture_scale, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.symenex.base.ui.DrawableTextView mboundView4;
    @NonNull
    private final com.symenex.base.ui.DrawableTextView mboundView5;
    // variables
    @Nullable
    private com.symenex.setting.databinding.SettingFragmentMineBindingImpl.OnClickListenerImpl mViewmodelNightModeAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's invalidateAll then replaces it with the single full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public SettingFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 used by
        // updateRegistration and onFieldChange for nickname, isLogin and head.
        super(bindingComponent, root, 3
            , (com.symenex.setting.widget.SettingItem) bindings[8]
            , (android.view.View) bindings[9]
            , (com.symenex.base.ui.DrawableTextView) bindings[3]
            , (com.symenex.setting.widget.SettingItem) bindings[6]
            , (com.symenex.setting.widget.SettingSwitchItem) bindings[10]
            , (com.symenex.setting.widget.SettingItem) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.symenex.setting.widget.CircleImageView) bindings[1]
            );
        // These views were located through their tags in mapBindings; once the lookup is done the
        // tags are cleared.
        this.about.setTag(null);
        this.layoutTutorial.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.symenex.base.ui.DrawableTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.symenex.base.ui.DrawableTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nightMode.setTag(null);
        this.update.setTag(null);
        this.userNickname.setTag(null);
        this.userProfile.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 7);
        // Source ids run 1 to 7 and are what _internalCallbackOnClick switches on; for example
        // mCallback2 carries id 1, is attached to userProfile and ends in viewmodel.openAccount(),
        // while mCallback8 carries id 7 and ends in openAboutUs().
        mCallback6 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        // Called only after all callbacks exist, because the full rebind it schedules attaches
        // them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so pending bits are dropped; nothing is lost because
                // 0x10 lies inside every mask executeBindings tests (0x1f, 0x1e, 0x1b, 0x18,
                // 0x10), and every branch runs anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted, and any other id returns false with the binding
        // unchanged; a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.setting.fragment.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.setting.fragment.MineViewModel Viewmodel) {
        // Bit 0x8 is in every mask of executeBindings except the 0x10-only listener branch, so a
        // new view model refreshes the text, the image and the night mode listener.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings: 0 nickname, 1
        // isLogin, 2 head; any other id reports no change.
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
    private boolean onChangeViewmodelNickname(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        // Only a whole-value notification (BR._all), which ObservableField.set sends, marks the
        // binding dirty; the true result tells the base class that the change concerns this
        // binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLogin(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHead(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared in one locked step, so a change that arrives while the
            // views are being updated sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelHeadGet = null;
        boolean viewmodelIsLoginGetValue = false;
        com.symenex.setting.fragment.MineViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsLogin = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelNickname = null;
        java.lang.String viewmodelHeadGetResourcesGetString = null;
        java.lang.String viewmodelNicknameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelHead = null;
        com.symenex.setting.databinding.SettingFragmentMineBindingImpl.OnClickListenerImpl viewmodelNightModeAndroidViewViewOnClickListener = null;

        // 0x1f covers every input bit, so the login state is read whenever anything changed; a
        // null view model or a null isLogin leaves viewmodelIsLoginGetValue false, which is the
        // logged-out case.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (viewmodel != null) {
                // read viewmodel.isLogin()
                viewmodelIsLogin = viewmodel.isLogin();
            }
            // Re-registering slot 1 on each pass keeps isLogin changes reaching onFieldChange
            // after the view model is replaced; a null observable clears the slot.
            updateRegistration(1, viewmodelIsLogin);


            if (viewmodelIsLogin != null) {
                // read viewmodel.isLogin().get()
                viewmodelIsLoginGetValue = viewmodelIsLogin.get();
            }
            // 0x1e gathers every input the image depends on (isLogin, head, view model, full
            // rebind); the login value then picks branch bit 0x40 to read head, or 0x20 for logged
            // out.
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewmodelIsLoginGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x1b gathers the text's inputs (nickname, isLogin, view model, full rebind) and
            // picks 0x100 to read the nickname or 0x80 for the logged-out string. For example, a
            // nickname change while logged in gives 0x1, which misses 0x1e and hits 0x1b, so only
            // 0x100 is set and the image is left alone.
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewmodelIsLoginGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // The night mode listener is rebuilt only for a new view model or a full rebind; with
            // a null view model it stays null and the item gets no click listener.
            if ((dirtyFlags & 0x18L) != 0 && viewmodel != null) {
                // read viewmodel::nightMode(android.view.View)
                viewmodelNightModeAndroidViewViewOnClickListener = (((mViewmodelNightModeAndroidViewViewOnClickListener == null) ? (mViewmodelNightModeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelNightModeAndroidViewViewOnClickListener).setValue(viewmodel));
            }
        }
        // The nickname observable is read and registered in slot 0 only when logged in; when
        // logged out the text uses the not-logged-in string, so this step is skipped.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.nickname
                    viewmodelNickname = viewmodel.getNickname();
                }
                updateRegistration(0, viewmodelNickname);


                if (viewmodelNickname != null) {
                    // read viewmodel.nickname.get()
                    viewmodelNicknameGet = viewmodelNickname.get();
                }
        }
        // Same pattern for head in slot 2, read only when logged in.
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
        if ((dirtyFlags & 0x1eL) != 0) {

                // read viewmodel.isLogin().get() ? viewmodel.head.get() : ""
                if (!viewmodelIsLoginGetValue) {
                    // When logged out the image source becomes the empty string instead of the
                    // head value.
                    viewmodelHeadGet = "";
                }
        }
        if (((dirtyFlags & 0x1bL) != 0)) {

                // Holds the text for userNickname: the nickname when logged in, otherwise the
                // setting_not_login string read from userNickname's resources; a null nickname
                // while logged in passes null to setText.
                viewmodelHeadGetResourcesGetString = ((viewmodelIsLoginGetValue) ? (viewmodelNicknameGet) : (userNickname.getResources().getString(R.string.setting_not_login)));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // These callbacks never change and read mViewmodel at click time, so they are attached
            // only on a full rebind and a later view model swap needs no reattachment.
            this.about.setOnClickListener(mCallback8);
            this.layoutTutorial.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.update.setOnClickListener(mCallback7);
            this.userNickname.setOnClickListener(mCallback3);
            this.userProfile.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs on a view model change or a full rebind and sets either the reused
            // OnClickListenerImpl or null.
            this.nightMode.setOnClickListener(viewmodelNightModeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNickname, viewmodelHeadGetResourcesGetString);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // setting_ic_profile is passed along with the head value on every image update.
            BindingImageView.setAdapter(this.userProfile, viewmodelHeadGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(userProfile.getContext(), R.drawable.setting_ic_profile));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewmodel once and does nothing when it is null; cases 3, 4 and 6 also
        // need a non-null clicked view, because they pass its Context.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.symenex.setting.fragment.MineViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.openAccount();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.symenex.setting.fragment.MineViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.openAccount();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.symenex.setting.fragment.MineViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull && callbackArg_0 != null) {




                    viewmodel.openOfficalMall(callbackArg_0.getContext());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel
                com.symenex.setting.fragment.MineViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull && callbackArg_0 != null) {




                    viewmodel.openTutorial(callbackArg_0.getContext());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.symenex.setting.fragment.MineViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.openPrintFont();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewmodel
                com.symenex.setting.fragment.MineViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull && callbackArg_0 != null) {




                    viewmodel.checkUpdate(callbackArg_0.getContext());
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewmodel
                com.symenex.setting.fragment.MineViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.openAboutUs();
                }
                break;
            }
        }
    }
    // callbacks
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    // callback functions
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One instance is kept in mViewmodelNightModeAndroidViewViewOnClickListener and pointed at
         * each new view model, so no new listener is allocated per rebind.
         */
        private com.symenex.setting.fragment.MineViewModel value;
        public OnClickListenerImpl setValue(com.symenex.setting.fragment.MineViewModel value) {
            this.value = value;
            // Returning null for a null view model leaves the view with no listener, so onClick
            // never runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nightMode(arg0);
        }
    }
    /* dirty flags
        0x1L: viewmodel.nickname
        0x2L: viewmodel.isLogin()
        0x4L: viewmodel.head
        0x8L: viewmodel
        0x10L: full rebind
        0x20L / 0x40L: viewmodel.isLogin().get() false / true, for the head
        0x80L / 0x100L: viewmodel.isLogin().get() false / true, for the nickname
    */
}
