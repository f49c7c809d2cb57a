/*
 * Concrete account-screen binding that wires six click callbacks and the delete-account row to
 * AccountViewModel actions. It also shows the nickname, gender text and avatar from the view
 * model's loginUser LiveData. Every change only sets bits in mDirtyFlags under synchronized(this)
 * and requests a rebind; executeBindings later takes and clears the flags and applies only the
 * parts they mark. Bit 0x1 means the loginUser value changed, 0x2 means the view model was
 * replaced, and 0x4 means a full invalidate. Clicks reach _internalCallbackOnClick with a source
 * id from 1 to 6, except the delete row, which uses a cached OnClickListenerImpl.
 */
package com.symenex.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.account.BR;
import com.symenex.account.R;

public class AccountActivityAccountBindingImpl extends AccountActivityAccountBinding implements com.symenex.account.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These three views by id fill slots 10, 11 and 12 of the 13-slot bindings array; the
    // remaining slots hold the bound views cast in the constructor below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 10);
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
  private OnClickListenerImpl mViewmodelDeleteAccountAndroidViewViewOnClickListener;

  // Callback
  @Nullable
  private final android.view.View.OnClickListener mCallback11;
  @Nullable
  private final android.view.View.OnClickListener mCallback8;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback10;
  @Nullable
  private final android.view.View.OnClickListener mCallback9;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  /**
   * The initial -1L sets every bit, but the constructor's invalidateAll overwrites it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public AccountActivityAccountBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of the bindings array, covering slots 0 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AccountActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field, slot 0, which executeBindings uses for loginUser. bindings[2]
    // becomes the inherited userProfile field.
    super(bindingComponent, root, 1
      , (com.symenex.base.ui.ActionBarView) bindings[10]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.TextView) bindings[11]
      , (android.widget.ImageView) bindings[2]
      );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Each bound view's tag is cleared once it is resolved into a field, and setRootTag associates
    // this binding with the root view.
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
    setRootTag(root);
    // listeners
    mCallback11 = new com.symenex.account.generated.callback.OnClickListener(this, 6);
    mCallback8 = new com.symenex.account.generated.callback.OnClickListener(this, 3);
    mCallback6 = new com.symenex.account.generated.callback.OnClickListener(this, 1);
    mCallback10 = new com.symenex.account.generated.callback.OnClickListener(this, 5);
    mCallback9 = new com.symenex.account.generated.callback.OnClickListener(this, 4);
    mCallback7 = new com.symenex.account.generated.callback.OnClickListener(this, 2);
    // Setting 0x4 makes the first executeBindings attach every click listener and read every
    // value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, but 0x4 falls inside both masks used in executeBindings
        // (0x7 and 0x6), so it still triggers every block.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work whenever any dirty bit is set; there are no child bindings to check.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only BR.viewmodel is accepted; any other id returns false so the caller knows the variable
      // is not part of this layout. A value of the wrong type throws ClassCastException at the
      // cast.
      if (BR.viewmodel == variableId) {
        setViewmodel((com.symenex.account.AccountViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewmodel(@Nullable com.symenex.account.AccountViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x2 marks a replaced view model. notifyPropertyChanged informs observers of this
      // binding, and requestRebind schedules executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the slot registered with updateLiveDataRegistration in executeBindings;
    // other ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelLoginUser((androidx.lifecycle.MutableLiveData<com.symenex.gprinter.entity.http.response.LoginResponse.LoginSysUserVo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelLoginUser(androidx.lifecycle.MutableLiveData<com.symenex.gprinter.entity.http.response.LoginResponse.LoginSysUserVo> ViewmodelLoginUser, int fieldId) {
    // Only a whole-object change (BR._all) marks 0x1 and returns true, so the caller schedules a
    // rebind; any other field id is ignored.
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
      // The flags are copied and cleared under the lock, so a change that arrives while binding
      // runs sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.symenex.account.AccountViewModel viewmodel = mViewmodel;
    java.lang.String viewmodelLoginUserNickname = null;
    androidx.lifecycle.MutableLiveData<com.symenex.gprinter.entity.http.response.LoginResponse.LoginSysUserVo> viewmodelLoginUser = null;
    int viewmodelLoginUserGender = 0;
    boolean viewmodelLoginUserGenderEqual0 = false;
    java.lang.String viewmodelLoginUserGenderText = null;
    java.lang.String viewmodelLoginUserHead = null;
    com.symenex.gprinter.entity.http.response.LoginResponse.LoginSysUserVo viewmodelLoginUserGetValue = null;
    OnClickListenerImpl viewmodelDeleteAccountAndroidViewViewOnClickListener = null;

    // 0x7 covers all three source bits, so any pending change recomputes the displayed user
    // values.
    if ((dirtyFlags & 0x7L) != 0) {

        // The delete listener depends only on the view model, so only 0x2 or 0x4 (mask 0x6)
        // rebuilds it; a loginUser update alone leaves it alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewmodel != null) {
                // read viewmodel::deleteAccount, reusing the cached listener
                viewmodelDeleteAccountAndroidViewViewOnClickListener = mViewmodelDeleteAccountAndroidViewViewOnClickListener;

                if (viewmodelDeleteAccountAndroidViewViewOnClickListener == null) {
                    viewmodelDeleteAccountAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mViewmodelDeleteAccountAndroidViewViewOnClickListener = viewmodelDeleteAccountAndroidViewViewOnClickListener;
                }
                // The cached OnClickListenerImpl is reused and pointed at the current view model.
                // If the view model is null, the local stays null and mboundView8 loses its
                // listener below.
                viewmodelDeleteAccountAndroidViewViewOnClickListener = viewmodelDeleteAccountAndroidViewViewOnClickListener.setValue(viewmodel);
            }
        }

        if (viewmodel != null) {
            // read viewmodel.loginUser
            viewmodelLoginUser = viewmodel.getLoginUser();
        }

        // Re-points observed slot 0 at the current LiveData; null (no view model) drops the
        // observation. Emissions then arrive in onFieldChange with local id 0.
        updateLiveDataRegistration(0, viewmodelLoginUser);

        if (viewmodelLoginUser != null) {
            // read viewmodel.loginUser.getValue()
            viewmodelLoginUserGetValue = viewmodelLoginUser.getValue();
        }

        // Without a user value, the nickname and head stay null and the gender stays 0.
        if (viewmodelLoginUserGetValue != null) {
            // read viewmodel.loginUser.getValue().getNickname()
            viewmodelLoginUserNickname = viewmodelLoginUserGetValue.getNickname();
            // read viewmodel.loginUser.getValue().getHead()
            viewmodelLoginUserHead = viewmodelLoginUserGetValue.getHead();
            // read viewmodel.loginUser.getValue().getGender()
            viewmodelLoginUserGender = viewmodelLoginUserGetValue.getGender();
        }

        // read viewmodel.loginUser.getValue().getGender() == 0
        viewmodelLoginUserGenderEqual0 = (viewmodelLoginUserGender) == (0);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewmodelLoginUserGenderEqual0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // The string is resolved through mboundView6's Resources, which is the view that displays
        // it.
        viewmodelLoginUserGenderText = ((mboundView6)
            .getResources()
            .getString((viewmodelLoginUserGenderEqual0) ? (R.string.account_female) : (R.string.account_male)));
    }
    // The six fixed callbacks never change, so they are attached only on a full invalidate (0x4).
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback6);
      this.mboundView3.setOnClickListener(mCallback8);
      this.mboundView5.setOnClickListener(mCallback9);
      this.mboundView7.setOnClickListener(mCallback10);
      this.mboundView9.setOnClickListener(mCallback11);
      this.userProfile.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelLoginUserNickname);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelLoginUserGenderText);
      // The avatar receives the head value together with the account_ic_profile_white2 drawable,
      // both resolved against userProfile's context.
      xyz.mxlei.mvvmx.binding.BindingImageView.setAdapter(this.userProfile, viewmodelLoginUserHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userProfile.getContext(), R.drawable.account_ic_profile_white2));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // This runs on view model change or invalidate; a null listener here removes the
      // delete-account click.
      this.mboundView8.setOnClickListener(viewmodelDeleteAccountAndroidViewViewOnClickListener);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // Each case reads mViewmodel once into a local, so a concurrent setViewmodel cannot null it
    // between the check and the call. A null view model makes the click do nothing. Cases 3 and 4
    // also need a non-null view for its Context.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.symenex.account.AccountViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.openSelectAvator();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.symenex.account.AccountViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.openPreviewAvatar();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // viewmodel
        com.symenex.account.AccountViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {
                viewmodel.changeNickname(view.getContext());
            }
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // viewmodel
        com.symenex.account.AccountViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {
                viewmodel.changeGender(view.getContext());
            }
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.symenex.account.AccountViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.changePassword();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.symenex.account.AccountViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.logout();
        }
        break;
      }
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.symenex.account.AccountViewModel value;
        /**
         * setValue returns null for a null model, so the binding never attaches an instance
         * without a model; onClick relies on that and calls deleteAccount with the clicked view.
         */
        public OnClickListenerImpl setValue(com.symenex.account.AccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.deleteAccount(view);
        }
    }
}
