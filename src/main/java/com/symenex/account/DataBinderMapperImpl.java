/*
 * Turns layout resource ids into binding objects for the account module's six screens, and turns
 * layout tags and variable ids back into ids and names. getDataBinder converts an Android layout
 * id into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's
 * tag to pick between the portrait ("layout/") and landscape ("layout-land/") implementation
 * class. getLayoutId works in the opposite direction, from a tag string to the layout resource id,
 * and convertBrIdToString names a binding-variable id. collectDependencies returns the mappers of
 * four other libraries alongside this one.
 */
package com.symenex.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.account.databinding.AccountActivityAccountBindingImpl;
import com.symenex.account.databinding.AccountActivityBindPhoneBindingImpl;
import com.symenex.account.databinding.AccountActivityLoginBindingImpl;
import com.symenex.account.databinding.AccountActivityLoginBindingLandImpl;
import com.symenex.account.databinding.AccountActivityLoginWechatScanBindingImpl;
import com.symenex.account.databinding.AccountActivityRegisterBindingImpl;
import com.symenex.account.databinding.AccountActivityRegisterBindingLandImpl;
import com.symenex.account.databinding.AccountActivityResetPasswordBindingImpl;
import com.symenex.account.databinding.AccountActivityResetPasswordBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not one of this module's layouts" (see the `> 0` checks).
   */
  private static final int LAYOUT_ACCOUNTACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACCOUNTACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACCOUNTACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACCOUNTACTIVITYLOGINWECHATSCAN = 4;

  private static final int LAYOUT_ACCOUNTACTIVITYREGISTER = 5;

  private static final int LAYOUT_ACCOUNTACTIVITYRESETPASSWORD = 6;

  /**
   * Keys are R.layout ids and values are the internal codes; the capacity of 6 matches the six
   * puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_account, LAYOUT_ACCOUNTACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_bind_phone, LAYOUT_ACCOUNTACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_login, LAYOUT_ACCOUNTACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_login_wechat_scan, LAYOUT_ACCOUNTACTIVITYLOGINWECHATSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_register, LAYOUT_ACCOUNTACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_reset_password, LAYOUT_ACCOUNTACTIVITYRESETPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, which skips straight to the null return, so
    // layouts this module does not own yield no binding rather than an error.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource-folder variant that was inflated. An untagged view throws
      // instead of returning null, because the layout id alone cannot choose between variants.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTACTIVITYACCOUNT: {
          if("layout/account_activity_account_0".equals(tag)) {
            return new AccountActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYBINDPHONE: {
          if("layout/account_activity_bind_phone_0".equals(tag)) {
            return new AccountActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_bind_phone is invalid. Received: " + tag);
        }
        // Tags are compared exactly, so the order of the two checks does not matter. For example,
        // "layout-land/account_activity_login_0" yields AccountActivityLoginBindingLandImpl, and
        // any other tag throws with the received tag in the message.
        case  LAYOUT_ACCOUNTACTIVITYLOGIN: {
          if("layout/account_activity_login_0".equals(tag)) {
            return new AccountActivityLoginBindingImpl(component, view);
          }
          if("layout-land/account_activity_login_0".equals(tag)) {
            return new AccountActivityLoginBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYLOGINWECHATSCAN: {
          if("layout/account_activity_login_wechat_scan_0".equals(tag)) {
            return new AccountActivityLoginWechatScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_login_wechat_scan is invalid. Received: " + tag);
        }
        // Register checks the landscape tag first, unlike login and reset password; each tag
        // matches at most one branch, so the outcome is the same.
        case  LAYOUT_ACCOUNTACTIVITYREGISTER: {
          if("layout-land/account_activity_register_0".equals(tag)) {
            return new AccountActivityRegisterBindingLandImpl(component, view);
          }
          if("layout/account_activity_register_0".equals(tag)) {
            return new AccountActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYRESETPASSWORD: {
          if("layout/account_activity_reset_password_0".equals(tag)) {
            return new AccountActivityResetPasswordBindingImpl(component, view);
          }
          if("layout-land/account_activity_reset_password_0".equals(tag)) {
            return new AccountActivityResetPasswordBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_reset_password is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The switch has no cases, so for a known layout a tagged first view still ends in the null
    // return; only an untagged first view throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and an unknown tag both give 0. Both variants of a screen map to the same id,
    // e.g. "layout-land/account_activity_register_0" and "layout/account_activity_register_0" both
    // give R.layout.account_activity_register.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, so only 0 and 11 have names here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added; each is a fresh instance per call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new xyz.mxlei.mvvmx.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * BR ids: 0 is "_all", used for whole-object change notices, and 11 is "viewmodel" (app-wide BR ids).
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(11, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Nine tag keys: one for each of the six layouts plus a landscape key for login, register and
     * reset password; the capacity of 9 matches.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/account_activity_account_0", com.symenex.account.R.layout.account_activity_account);
      sKeys.put("layout/account_activity_bind_phone_0", com.symenex.account.R.layout.account_activity_bind_phone);
      sKeys.put("layout/account_activity_login_0", com.symenex.account.R.layout.account_activity_login);
      sKeys.put("layout-land/account_activity_login_0", com.symenex.account.R.layout.account_activity_login);
      sKeys.put("layout/account_activity_login_wechat_scan_0", com.symenex.account.R.layout.account_activity_login_wechat_scan);
      sKeys.put("layout-land/account_activity_register_0", com.symenex.account.R.layout.account_activity_register);
      sKeys.put("layout/account_activity_register_0", com.symenex.account.R.layout.account_activity_register);
      sKeys.put("layout/account_activity_reset_password_0", com.symenex.account.R.layout.account_activity_reset_password);
      sKeys.put("layout-land/account_activity_reset_password_0", com.symenex.account.R.layout.account_activity_reset_password);
    }
  }
}
