/*
 * Maps each of this module's layout resources to its binding class, so that the data binding
 * runtime can build the right binding for an inflated view. A layout resource id is first turned
 * into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag string then
 * decides which binding class is constructed. The about-us layout has a portrait and a landscape
 * variant, and only that tag tells them apart. The reverse tables turn tag strings back into
 * layout ids and BR ids back into property names, and collectDependencies lists the mappers of the
 * libraries this module uses.
 */
package com.symenex.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.setting.databinding.SettingActivityAboutUsBindingImpl;
import com.symenex.setting.databinding.SettingActivityAboutUsBindingLandImpl;
import com.symenex.setting.databinding.SettingActivityFeedBindingImpl;
import com.symenex.setting.databinding.SettingActivityFontBindingImpl;
import com.symenex.setting.databinding.SettingActivityUploadLabelBindingImpl;
import com.symenex.setting.databinding.SettingActivityWebViewBindingImpl;
import com.symenex.setting.databinding.SettingDialogDownloadBindingImpl;
import com.symenex.setting.databinding.SettingFragmentMineBindingImpl;
import com.symenex.setting.databinding.SettingFragmentPrinterBindingImpl;
import com.symenex.setting.databinding.SettingListItemFontBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means that a
   * layout does not belong to this module.
   */
  private static final int LAYOUT_SETTINGACTIVITYABOUTUS = 1;

  private static final int LAYOUT_SETTINGACTIVITYFEED = 2;

  private static final int LAYOUT_SETTINGACTIVITYFONT = 3;

  private static final int LAYOUT_SETTINGACTIVITYUPLOADLABEL = 4;

  private static final int LAYOUT_SETTINGACTIVITYWEBVIEW = 5;

  private static final int LAYOUT_SETTINGDIALOGDOWNLOAD = 6;

  private static final int LAYOUT_SETTINGFRAGMENTMINE = 7;

  private static final int LAYOUT_SETTINGFRAGMENTPRINTER = 8;

  private static final int LAYOUT_SETTINGLISTITEMFONT = 9;

  /**
   * Holds the nine layouts put below. The keys are resource ids and the values are the local
   * constants that the switch in getDataBinder uses as case labels.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity_about_us, LAYOUT_SETTINGACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity_feed, LAYOUT_SETTINGACTIVITYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity_font, LAYOUT_SETTINGACTIVITYFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity_upload_label, LAYOUT_SETTINGACTIVITYUPLOADLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity_web_view, LAYOUT_SETTINGACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_dialog_download, LAYOUT_SETTINGDIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment_mine, LAYOUT_SETTINGFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment_printer, LAYOUT_SETTINGFRAGMENTPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_list_item_font, LAYOUT_SETTINGLISTITEMFONT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged root cannot be matched to a binding class, so it fails at
      // once instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag strings listed. For example, layout
      // setting_activity_feed with tag "layout/setting_activity_feed_0" builds
      // SettingActivityFeedBindingImpl, and any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGACTIVITYABOUTUS: {
          if("layout/setting_activity_about_us_0".equals(tag)) {
            return new SettingActivityAboutUsBindingImpl(component, view);
          }
          // A root inflated from the landscape resource folder carries this tag instead, and it
          // gets the separate landscape binding class.
          if("layout-land/setting_activity_about_us_0".equals(tag)) {
            return new SettingActivityAboutUsBindingLandImpl(component, view);
          }
          // Reached when the layout id is known but the tag matches neither variant.
          throw new IllegalArgumentException("The tag for setting_activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYFEED: {
          if("layout/setting_activity_feed_0".equals(tag)) {
            return new SettingActivityFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYFONT: {
          if("layout/setting_activity_font_0".equals(tag)) {
            return new SettingActivityFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_font is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYUPLOADLABEL: {
          if("layout/setting_activity_upload_label_0".equals(tag)) {
            return new SettingActivityUploadLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_upload_label is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYWEBVIEW: {
          if("layout/setting_activity_web_view_0".equals(tag)) {
            return new SettingActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDIALOGDOWNLOAD: {
          if("layout/setting_dialog_download_0".equals(tag)) {
            return new SettingDialogDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTMINE: {
          if("layout/setting_fragment_mine_0".equals(tag)) {
            return new SettingFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTPRINTER: {
          if("layout/setting_fragment_printer_0".equals(tag)) {
            return new SettingFragmentPrinterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_printer is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGLISTITEMFONT: {
          if("layout/setting_list_item_font_0".equals(tag)) {
            return new SettingListItemFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_list_item_font is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw above returns null, whatever the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Both about-us tags resolve to the same layout id, so the variant cannot be recovered from
    // the result.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id missing from InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. A new instance of each is created on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new xyz.mxlei.mvvmx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse table used by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * App-wide BR ids of this module's property names. Id 0, "_all", signals that every property changed.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(12, "defaultFontId");
      sKeys.put(2, "item");
      sKeys.put(3, "itemClickListener");
      sKeys.put(9, "uc");
      sKeys.put(11, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The ten entries cover nine layouts, because setting_activity_about_us appears once per
     * resource folder. These are the tag strings that getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/setting_activity_about_us_0", com.symenex.setting.R.layout.setting_activity_about_us);
      sKeys.put("layout-land/setting_activity_about_us_0", com.symenex.setting.R.layout.setting_activity_about_us);
      sKeys.put("layout/setting_activity_feed_0", com.symenex.setting.R.layout.setting_activity_feed);
      sKeys.put("layout/setting_activity_font_0", com.symenex.setting.R.layout.setting_activity_font);
      sKeys.put("layout/setting_activity_upload_label_0", com.symenex.setting.R.layout.setting_activity_upload_label);
      sKeys.put("layout/setting_activity_web_view_0", com.symenex.setting.R.layout.setting_activity_web_view);
      sKeys.put("layout/setting_dialog_download_0", com.symenex.setting.R.layout.setting_dialog_download);
      sKeys.put("layout/setting_fragment_mine_0", com.symenex.setting.R.layout.setting_fragment_mine);
      sKeys.put("layout/setting_fragment_printer_0", com.symenex.setting.R.layout.setting_fragment_printer);
      sKeys.put("layout/setting_list_item_font_0", com.symenex.setting.R.layout.setting_list_item_font);
    }
  }
}
