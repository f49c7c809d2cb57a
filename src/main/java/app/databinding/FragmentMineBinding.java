/*
 * Binds the account page to a MineViewModel: the avatar, the account text and seven click targets.
 * The view model's nickname, isLogin and head observables are registered as local fields 0 to 2.
 * Their changes arrive through onFieldChange, set a dirty bit and trigger a rebind.
 * executeBindings turns isLogin into extra bits that decide whether the nickname and head are read
 * at all, then sets the account text and avatar. Clicks go through numbered OnClickListener
 * callbacks into _internalCallbackOnClick, which forwards each source id to a view model action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.widget.CircleImageView;
import com.symenex.gprinter.ui.widget.DrawableTextView;

import com.symenex.gprinter.generated.callback.OnClickListener;
import xyz.mxlei.mvvmx.binding.BindingImageView;

public class FragmentMineBinding extends MineBinding implements OnClickListener.Listener {

    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Only the divider is mapped by id, into slot 8. It has no expression and is passed to the
        // superclass as a plain View.
        sparseIntArray.put(R.id.divide_line, 8);
        sViewsWithIds = sparseIntArray;
    }
    // views
    private final ScrollView mboundView0;
    private final DrawableTextView mboundView4;
    private final DrawableTextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback6;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the bound views in 0 to 7, plus the divider in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one slot per observable registered later with
        // updateRegistration: nickname 0, isLogin 1, head 2.
        super(bindingComponent, root, 3
            , (com.symenex.gprinter.ui.widget.SettingItem) bindings[7]
            , (android.view.View) bindings[8]
            , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[3]
            , (com.symenex.gprinter.ui.widget.SettingItem) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.symenex.gprinter.ui.widget.CircleImageView) bindings[1]
            );
        this.accountItem.setTag(null);
        this.nicknameText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.settingsItem.setTag(null);
        this.phoneText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 6);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies inside every mask in executeBindings (0x1f, 0x1e, 0x1b), so a full
                // invalidation recomputes everything. It is also the only bit that attaches the
                // click listeners.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.symenex.gprinter.ui.viewmodel.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in both the 0x1e and 0x1b masks, so a new view model recomputes the
            // avatar and the account text. The click listeners are not reattached, because they
            // read mViewModel when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration, so each case matches one
        // observable of the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLogin((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHead((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
        // Field id 0 is what ObservableField and ObservableBoolean report when their value is set.
        // Any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLogin(ObservableBoolean ViewModelIsLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHead(ObservableField<String> ViewModelHead, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.ui.viewmodel.MineViewModel viewModel = mViewModel;
        java.lang.String accountText = null;
        boolean viewModelIsLoginGet = false;
        java.lang.String viewModelNicknameGet = null;
        java.lang.String viewModelHeadGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                ObservableBoolean viewModelIsLogin = null;

                if (viewModel != null) {
                    // read ViewModel.isLogin
                    viewModelIsLogin = viewModel.isLogin();
                }
                // Registers the current isLogin observable in slot 1, replacing any earlier one,
                // so a new view model's observable is watched and the old one is not. A null value
                // clears the slot.
                updateRegistration(1, viewModelIsLogin);

                if (viewModelIsLogin != null) {
                    // read ViewModel.isLogin.get()
                    viewModelIsLoginGet = viewModelIsLogin.get();
                }
            // Bits 0x40 and 0x20 record the login state for the avatar path (mask 0x1e: isLogin,
            // head, view model, invalidation). 0x40 means logged in and causes the head to be read
            // below.
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelIsLoginGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Bits 0x100 and 0x80 record the login state for the account text path (mask 0x1b:
            // nickname, isLogin, view model, invalidation). Example: a nickname change while
            // logged in gives dirtyFlags 0x1, which misses 0x1e but hits 0x1b. Only 0x100 is set,
            // so only the nickname is read and shown.
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModelIsLoginGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The nickname is read and registered only when logged in, so while logged out slot 0
        // keeps whatever registration it already had.
        if ((dirtyFlags & 0x100L) != 0) {
                ObservableField<String> viewModelNickname = null;

                if (viewModel != null) {
                    // read ViewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                }
                updateRegistration(0, viewModelNickname);

                if (viewModelNickname != null) {
                    // read ViewModel.nickname.get()
                    viewModelNicknameGet = viewModelNickname.get();
                }
        }
        // The head is read and registered in slot 2 only when logged in.
        if ((dirtyFlags & 0x40L) != 0) {
                ObservableField<String> viewModelHead = null;

                if (viewModel != null) {
                    // read ViewModel.head
                    viewModelHead = viewModel.getHead();
                }
                updateRegistration(2, viewModelHead);

                if (viewModelHead != null) {
                    // read ViewModel.head.get()
                    viewModelHeadGet = viewModelHead.get();
                }
        }
        // When logged out, the avatar is given an empty head string. When the avatar path is not
        // flagged, this value goes unused.
        if ((dirtyFlags & 0x1eL) != 0) {
            if(!viewModelIsLoginGet) {
                    viewModelHeadGet = "";
            }
        }
        else {
            viewModelHeadGet = null;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            if(viewModelIsLoginGet) {
                    accountText = viewModelNicknameGet;
            }
            else {
                    // When logged out, a fixed string resource is shown in place of the nickname.
                    accountText = phoneText.getResources().getString(2131821105);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full invalidation. They hold no view model and look
            // it up when clicked, so replacing the view model needs no reattachment.
            this.accountItem.setOnClickListener(mCallback7);
            this.nicknameText.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.settingsItem.setOnClickListener(mCallback6);
            this.phoneText.setOnClickListener(mCallback2);
            this.avatarImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, accountText);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            CircleImageView avatarImage = this.avatarImage;
            // The head string and a fallback drawable resource are handed together to
            // BindingImageView.setAdapter for the avatar.
            BindingImageView.setAdapter(avatarImage, viewModelHeadGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), 2131230998));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg0) {
        // Each case copies mViewModel into a local and does nothing if it is null. Ids 3, 4 and 6
        // also need the clicked view's Context, so a null view skips them. Ids 1 and 2 (avatar and
        // account text) both call openAccount.
        switch(sourceId) {
            case 1: {
                com.symenex.gprinter.ui.viewmodel.MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openAccount();
                }
                break;
            }
            case 2: {
                com.symenex.gprinter.ui.viewmodel.MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openAccount();
                }
                break;
            }
            case 3: {
                com.symenex.gprinter.ui.viewmodel.MineViewModel viewModel = mViewModel;
                if (viewModel != null && callbackArg0 != null) {
                    viewModel.openOfficalMall(callbackArg0.getContext());
                }
                break;
            }
            case 4: {
                com.symenex.gprinter.ui.viewmodel.MineViewModel viewModel = mViewModel;
                if (viewModel != null && callbackArg0 != null) {
                    viewModel.openTutorial(callbackArg0.getContext());
                }
                break;
            }
            case 5: {
                com.symenex.gprinter.ui.viewmodel.MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openPrintFont();
                }
                break;
            }
            case 6: {
                com.symenex.gprinter.ui.viewmodel.MineViewModel viewModel = mViewModel;
                if (viewModel != null && callbackArg0 != null) {
                    viewModel.checkUpdate(callbackArg0.getContext());
                }
                break;
            }
            case 7: {
                com.symenex.gprinter.ui.viewmodel.MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openAboutUs();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
