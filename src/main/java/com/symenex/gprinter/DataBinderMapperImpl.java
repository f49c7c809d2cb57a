/*
 * Turns inflated data-binding layouts into their generated binding objects, and maps in both
 * directions between layout tags, layout ids and binding-variable names. getDataBinder first
 * converts a layout resource id to a case number from 1 to 82 through the static layoutIdToIndex
 * table, then compares the root view's tag string to pick the class for the default or landscape
 * resource folder. getLayoutId runs the other way, from a tag string to a layout id through the
 * LayoutIds table, and convertBrIdToString turns a binding-variable id into its name through
 * BrIdNames. collectDependencies returns new instances of four library mappers. All three tables
 * are filled in static initializers and are only read after that.
 */
package com.symenex.gprinter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.LoginBindingLandImpl;
import app.databinding.LoginWechatScanBinding;
import app.databinding.ResetPasswordBindingImpl;
import app.databinding.ResetPasswordBindingLandImpl;
import app.databinding.AccountBindingImpl;
import app.databinding.AboutUsBindingImpl;
import app.databinding.AboutUsBindingLandImpl;
import app.databinding.BarcodeScanBindingImpl;
import app.databinding.ConnectPrinterBindingImpl;
import app.databinding.ExcelListBindingImpl;
import app.databinding.ToolbarPageBinding;
import app.databinding.FeedbackBindingImpl;
import app.databinding.FragmentFileSelectBindingImpl;
import app.databinding.FontBinding;
import app.databinding.ColumnSetBindingImpl;
import app.databinding.GoodsLabelSelectBindingImpl;
import app.databinding.GoodsMainBindingImpl;
import app.databinding.ToolbarFormBindingImpl;
import app.databinding.PrintPdfBindingImpl;
import app.databinding.LabelEditBindingImpl;
import app.databinding.LabelEditBindingLandImpl;
import app.databinding.MainMenuBindingImpl;
import app.databinding.ScreenTitleBinding;
import app.databinding.OpenTFileBindingImpl;
import app.databinding.PhotoPreviewBinding;
import app.databinding.PrintSettingsBinding;
import app.databinding.RandomLabelBinding;
import app.databinding.ScanLabelBindingImpl;
import app.databinding.ScanLabelBindingLandImpl;
import app.databinding.TemplateManageBindingImpl;
import app.databinding.UploadLabelBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.BindPhoneBinding;
import app.databinding.HomeGridBinding;
import app.databinding.TitleBarBinding;
import app.databinding.RecyclerPageBinding;
import app.databinding.DialogChangeLabelSizeBinding;
import app.databinding.DialogExcelImportBinding;
import app.databinding.DialogLabelImageTypeBinding;
import app.databinding.DrawableTextGroupBinding;
import app.databinding.SeekBarPanelBindingImpl;
import app.databinding.LabelSettingsBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.PrintSettingsBindingImpl;
import app.databinding.LabelBarcodeStyleBindingImpl;
import app.databinding.LabelBarcodeEditBinding;
import app.databinding.LabelBarcodeBinding;
import app.databinding.LabelBarcodeTypeBindingLandImpl;
import app.databinding.LabelComposeBindingImpl;
import app.databinding.LabelComposeBindingLandImpl;
import app.databinding.LabelEditFragmentBinding;
import app.databinding.LabelEditMainBindingImpl;
import app.databinding.FragmentLabelFormBinding;
import app.databinding.LabelFormCellBindingImpl;
import app.databinding.LabelFormBinding;
import app.databinding.LabelTextFontBinding;
import app.databinding.FragmentLabelFormBindingLandImpl;
import app.databinding.LabelImagePsBindingImpl;
import app.databinding.LabelImageSettingsBinding;
import app.databinding.LabelImageSelectBindingImpl;
import app.databinding.LabelImageSelectAltBindingImpl;
import app.databinding.LabelMenu1BindingImpl;
import app.databinding.LabelMenuBinding;
import app.databinding.LabelMenu2Binding;
import app.databinding.LabelMenu2ToolbarBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.QrcodeTypeBinding;
import app.databinding.FragmentLabelQrcodeTypeLandBinding;
import app.databinding.FragmentLabelShapeStyleBinding;
import app.databinding.FragmentLabelShapeStyleLandBinding;
import app.databinding.LabelShapeTypeBinding;
import app.databinding.LabelShapeTypeBindingLandImpl;
import app.databinding.LabelTextDateBindingImpl;
import app.databinding.ItemLabelTextDateBindingImpl;
import app.databinding.BaseLabelEditBindingImpl;
import app.databinding.LabelTextSourceBinding;
import app.databinding.LabelTextExcelBinding;
import app.databinding.LabelTextSourceExcelBindingImpl;
import app.databinding.LabelTextSourceNormalBinding;
import app.databinding.LabelTextBindingLandImpl;
import app.databinding.LabelTextSourceSerialBinding;
import app.databinding.LabelTextSerialBinding;
import app.databinding.LabelTextSpaceBindingImpl;
import app.databinding.FragmentLabelTextStyleBinding;
import app.databinding.LabelTextStyleBindingLandImpl;
import app.databinding.FragmentMineBinding;
import app.databinding.PrinterFragmentBinding;
import app.databinding.MainLocalBindingImpl;
import app.databinding.MainOnlineBinding;
import app.databinding.FragmentMainOnlineBindingLandImpl;
import app.databinding.FileItemBinding;
import app.databinding.FilePickerBindingImpl;
import app.databinding.FontItemBinding;
import app.databinding.TitleSubtitleItemBinding;
import app.databinding.DrawableTextBindingImpl;
import app.databinding.LabelGoodsItemBindingImpl;
import app.databinding.ClickableImageBinding;
import app.databinding.FileItemBindingImpl;
import app.databinding.ImageItemBinding;
import app.databinding.RandomLabelItemBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.RegisterBindingImpl;
import app.databinding.RegisterBindingLandImpl;
import app.databinding.LabelBoardItemBinding;
import app.databinding.ItemImageTextBindingImpl;
import app.databinding.DrawableItemBinding;

/**
 * DataBinder mapper for the module and all the dependent modules
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps a layout resource id to the case index used in getDataBinder
    private static final SparseIntArray layoutIdToIndex = new SparseIntArray(82);
    static {
        // Indices start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key,
        // and getDataBinder treats 0 as "not registered". An entry stored under 0 could therefore
        // never reach its case.
        layoutIdToIndex.put(R.layout.account, 1);
        // Each index here has to agree with a case label in getDataBinder. If this entry were
        // changed to 3, views of this layout would land in case 3, match neither login tag, and
        // throw IllegalArgumentException.
        layoutIdToIndex.put(R.layout.activity_bind_phone, 2);
        layoutIdToIndex.put(R.layout.activity_login, 3);
        layoutIdToIndex.put(R.layout.activity_login_wechat_scan, 4);
        layoutIdToIndex.put(R.layout.activity_register, 5);
        layoutIdToIndex.put(R.layout.activity_reset_password, 6);
        layoutIdToIndex.put(R.layout.activity_about_us, 7);
        layoutIdToIndex.put(R.layout.activity_barcode_scan, 8);
        layoutIdToIndex.put(R.layout.activity_connect, 9);
        layoutIdToIndex.put(R.layout.activity_excel_list, 10);
        // The table holds only ids and case numbers. The binding class a layout produces is
        // decided only by its case in getDataBinder, so changing a class never touches this block.
        layoutIdToIndex.put(R.layout.activity_excel_view, 11);
        layoutIdToIndex.put(R.layout.activity_feed, 12);
        layoutIdToIndex.put(R.layout.activity_file_select, 13);
        layoutIdToIndex.put(R.layout.activity_font, 14);
        layoutIdToIndex.put(R.layout.activity_goods_column_set, 15);
        layoutIdToIndex.put(R.layout.activity_goods_label_select, 16);
        layoutIdToIndex.put(R.layout.activity_goods_main, 17);
        layoutIdToIndex.put(R.layout.activity_graphic, 18);
        layoutIdToIndex.put(R.layout.activity_label_document, 19);
        layoutIdToIndex.put(R.layout.activity_label_edit, 20);
        layoutIdToIndex.put(R.layout.activity_main_menu, 21);
        layoutIdToIndex.put(R.layout.activity_new_board, 22);
        layoutIdToIndex.put(R.layout.activity_open_t_file, 23);
        layoutIdToIndex.put(R.layout.activity_preview, 24);
        layoutIdToIndex.put(R.layout.activity_print, 25);
        layoutIdToIndex.put(R.layout.activity_random_label, 26);
        layoutIdToIndex.put(R.layout.activity_scan_label, 27);
        layoutIdToIndex.put(R.layout.activity_template_manage, 28);
        layoutIdToIndex.put(R.layout.activity_upload_label, 29);
        layoutIdToIndex.put(R.layout.activity_web_view, 30);
        // Indices 31 to 41 hold the dialog_ layouts, in the same alphabetical order as the rest of
        // the table.
        layoutIdToIndex.put(R.layout.dialog_app_update, 31);
        layoutIdToIndex.put(R.layout.dialog_bind_excel, 32);
        layoutIdToIndex.put(R.layout.dialog_bottom_list, 33);
        layoutIdToIndex.put(R.layout.dialog_change_label_size, 34);
        layoutIdToIndex.put(R.layout.dialog_excel_import, 35);
        layoutIdToIndex.put(R.layout.dialog_label_image_type, 36);
        layoutIdToIndex.put(R.layout.dialog_new_label, 37);
        layoutIdToIndex.put(R.layout.dialog_page_range_picker, 38);
        layoutIdToIndex.put(R.layout.dialog_print_pdf_param, 39);
        layoutIdToIndex.put(R.layout.dialog_text_font, 40);
        layoutIdToIndex.put(R.layout.dialog_voice_recognize, 41);
        // The fragment_ layouts take 42 to 69. Most layouts with a landscape variant sit in this
        // range (18 of the 24), but each layout id still gets a single index, and both of its
        // folder variants share that index.
        layoutIdToIndex.put(R.layout.fragment_label_barcode_style, 42);
        layoutIdToIndex.put(R.layout.fragment_label_barcode_type, 43);
        layoutIdToIndex.put(R.layout.fragment_label_compose, 44);
        layoutIdToIndex.put(R.layout.fragment_label_edit, 45);
        layoutIdToIndex.put(R.layout.fragment_label_edit_menu, 46);
        layoutIdToIndex.put(R.layout.fragment_label_form, 47);
        layoutIdToIndex.put(R.layout.fragment_label_form_cell, 48);
        layoutIdToIndex.put(R.layout.fragment_label_form_font, 49);
        layoutIdToIndex.put(R.layout.fragment_label_image_ps, 50);
        layoutIdToIndex.put(R.layout.fragment_label_image_select, 51);
        layoutIdToIndex.put(R.layout.fragment_label_menu1, 52);
        layoutIdToIndex.put(R.layout.fragment_label_menu2, 53);
        layoutIdToIndex.put(R.layout.fragment_label_property, 54);
        layoutIdToIndex.put(R.layout.fragment_label_qrcode_type, 55);
        layoutIdToIndex.put(R.layout.fragment_label_shape_style, 56);
        layoutIdToIndex.put(R.layout.fragment_label_shape_type, 57);
        layoutIdToIndex.put(R.layout.fragment_label_text_date, 58);
        layoutIdToIndex.put(R.layout.fragment_label_text_font, 59);
        layoutIdToIndex.put(R.layout.fragment_label_text_source, 60);
        layoutIdToIndex.put(R.layout.fragment_label_text_source_excel, 61);
        layoutIdToIndex.put(R.layout.fragment_label_text_source_normal, 62);
        layoutIdToIndex.put(R.layout.fragment_label_text_source_serial, 63);
        layoutIdToIndex.put(R.layout.fragment_label_text_space, 64);
        layoutIdToIndex.put(R.layout.fragment_label_text_style, 65);
        layoutIdToIndex.put(R.layout.fragment_mine, 66);
        layoutIdToIndex.put(R.layout.fragment_printer, 67);
        layoutIdToIndex.put(R.layout.fragment_template_local, 68);
        layoutIdToIndex.put(R.layout.fragment_template_online, 69);
        // The list_item_ layouts are 70 to 79. None of them has a landscape variant, so each of
        // their cases accepts exactly one tag.
        layoutIdToIndex.put(R.layout.list_item_excel, 70);
        layoutIdToIndex.put(R.layout.list_item_file, 71);
        layoutIdToIndex.put(R.layout.list_item_font2, 72);
        layoutIdToIndex.put(R.layout.list_item_good_column_set, 73);
        layoutIdToIndex.put(R.layout.list_item_image_type, 74);
        layoutIdToIndex.put(R.layout.list_item_label_goods, 75);
        layoutIdToIndex.put(R.layout.list_item_label_image, 76);
        layoutIdToIndex.put(R.layout.list_item_pdf, 77);
        layoutIdToIndex.put(R.layout.list_item_pdf_page, 78);
        layoutIdToIndex.put(R.layout.list_item_random_label, 79);
        // The widget_ layouts close the table at 80 to 82.
        layoutIdToIndex.put(R.layout.widget_template_item, 80);
        layoutIdToIndex.put(R.layout.widget_template_item_public, 81);
        // 82 is both the highest index and the capacity passed to the SparseIntArray, so the 82
        // puts fit without the backing arrays growing.
        layoutIdToIndex.put(R.layout.widget_text_item, 82);
    }

    /**
     * Builds the binding for one root view in two steps: the layout id picks a case through
     * layoutIdToIndex, then the view's tag picks the exact class inside that case. The outcome is
     * null for an unregistered id. For a registered id it is a new binding, or an exception when
     * the tag is missing or foreign.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For any id never put in the static block, SparseIntArray.get yields 0. The whole switch
        // is then skipped and control falls to the final return null.
        int layoutIndex = layoutIdToIndex.get(layoutId);
        if (layoutIndex > 0) {
            // The tag is read only after the id is known to be registered, so views of other
            // layouts never need one. The tag string names the resource folder and the layout, for
            // example layout/activity_feed_0 or layout-land/activity_about_us_0.
            final Object tag = view.getTag();
            // For a registered layout, a missing tag is a hard error rather than the null returned
            // for unknown layouts, so callers can tell the two failures apart.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. Every index stored in the table lies in 1 to 82 and has
            // a case, and every case either returns or throws, so the final return is reached only
            // for unregistered ids.
            switch (layoutIndex) {
                // Case 1 accepts only the default-folder tag. Any other string, including a
                // landscape tag, reaches the throw with the received tag in its message.
                case 1: {
                    // The literal's equals is called with the tag as its argument. A tag that is
                    // not a String, or is a different string, simply compares false instead of
                    // causing a ClassCastException; the comparison is case-sensitive and covers
                    // the whole string.
                    if ("layout/account_activity_account_0".equals(tag)) {
                        return new AccountBindingImpl(component, view);
                    }
                    // This is an IllegalArgumentException rather than the RuntimeException used
                    // for a missing tag: the view is tagged, but the tag belongs to another layout
                    // or folder.
                    throw new IllegalArgumentException("The tag for account_activity_account is invalid. Received: " + tag);
                }
                // Single-variant case. The tag must equal layout/account_activity_bind_phone_0
                // exactly, or the exception below names the value that arrived.
                case 2: {
                    if ("layout/account_activity_bind_phone_0".equals(tag)) {
                        return new BindPhoneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_activity_bind_phone is invalid. Received: " + tag);
                }
                // Each tag string appears in only one branch, so testing the landscape tag before
                // the default one does not change which class is built.
                case 3: {
                    // "layout-land/account_activity_login_0" builds
                    // LoginBindingLandImpl. "layout/account_activity_login_0" builds
                    // LoginBindingImpl.
                    if ("layout-land/account_activity_login_0".equals(tag)) {
                        return new LoginBindingLandImpl(component, view);
                    }
                    if ("layout/account_activity_login_0".equals(tag)) {
                        return new LoginBindingImpl(component, view);
                    }
                    // Only the two tags above are accepted here. For example,
                    // layout/account_activity_register_0 arriving in this case would throw, even
                    // though it is a valid tag for case 5.
                    throw new IllegalArgumentException("The tag for account_activity_login is invalid. Received: " + tag);
                }
                // Case 4 has a single default-folder tag, so a view inflated from any other folder
                // fails here.
                case 4: {
                    if ("layout/account_activity_login_wechat_scan_0".equals(tag)) {
                        return new LoginWechatScanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_activity_login_wechat_scan is invalid. Received: " + tag);
                }
                // Two variants here as well. The landscape tag builds RegisterBindingLandImpl and the
                // default tag builds RegisterBindingImpl.
                case 5: {
                    if ("layout-land/account_activity_register_0".equals(tag)) {
                        return new RegisterBindingLandImpl(component, view);
                    }
                    if ("layout/account_activity_register_0".equals(tag)) {
                        return new RegisterBindingImpl(component, view);
                    }
                    // Reaching this throw means the tag matched neither folder for this layout.
                    // The message ends with the received tag, so a stray login tag would show up
                    // as Received: layout/account_activity_login_0.
                    throw new IllegalArgumentException("The tag for account_activity_register is invalid. Received: " + tag);
                }
                // Here the default tag is tested before the landscape one, the reverse of cases 3
                // and 5. Because the strings differ, the order only changes how many comparisons a
                // landscape view costs.
                case 6: {
                    if ("layout/account_activity_reset_password_0".equals(tag)) {
                        return new ResetPasswordBindingImpl(component, view);
                    }
                    if ("layout-land/account_activity_reset_password_0".equals(tag)) {
                        return new ResetPasswordBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_activity_reset_password is invalid. Received: " + tag);
                }
                // The two variants of activity_about_us share index 7. The tag, not the layout id,
                // tells them apart, because getLayoutId maps both tags to the same R.layout value.
                case 7: {
                    if ("layout/activity_about_us_0".equals(tag)) {
                        return new AboutUsBindingImpl(component, view);
                    }
                    if ("layout-land/activity_about_us_0".equals(tag)) {
                        return new AboutUsBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                }
                // Cases 8 through 19 each have one tag. A landscape tag for any of them throws,
                // because no layout-land string is checked in those cases.
                case 8: {
                    if ("layout/activity_barcode_scan_0".equals(tag)) {
                        return new BarcodeScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_barcode_scan is invalid. Received: " + tag);
                }
                // A new ConnectPrinterBindingImpl is constructed on every call. The mapper keeps
                // no reference to the bindings it returns.
                case 9: {
                    if ("layout/activity_connect_0".equals(tag)) {
                        return new ConnectPrinterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_connect is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/activity_excel_list_0".equals(tag)) {
                        return new ExcelListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_excel_list is invalid. Received: " + tag);
                }
                // activity_excel_view is served by ToolbarPageBinding. Each layout's class comes
                // only from its case, so renaming a binding class means editing the matching
                // return in this switch.
                case 11: {
                    if ("layout/activity_excel_view_0".equals(tag)) {
                        return new ToolbarPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_excel_view is invalid. Received: " + tag);
                }
                // The component argument is passed unchanged to each constructor, and this method
                // never reads it itself.
                case 12: {
                    if ("layout/activity_feed_0".equals(tag)) {
                        return new FeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feed is invalid. Received: " + tag);
                }
                // activity_file_select builds FragmentFileSelectBindingImpl. As in every case, the
                // error message names the layout, not the binding class.
                case 13: {
                    if ("layout/activity_file_select_0".equals(tag)) {
                        return new FragmentFileSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_file_select is invalid. Received: " + tag);
                }
                // activity_font yields FontBinding under the single default tag.
                case 14: {
                    if ("layout/activity_font_0".equals(tag)) {
                        return new FontBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_font is invalid. Received: " + tag);
                }
                // activity_goods_column_set yields ColumnSetBindingImpl, and any other tag throws.
                case 15: {
                    if ("layout/activity_goods_column_set_0".equals(tag)) {
                        return new ColumnSetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_goods_column_set is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/activity_goods_label_select_0".equals(tag)) {
                        return new GoodsLabelSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_goods_label_select is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/activity_goods_main_0".equals(tag)) {
                        return new GoodsMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_goods_main is invalid. Received: " + tag);
                }
                // activity_graphic yields ToolbarFormBindingImpl under the single default tag.
                case 18: {
                    if ("layout/activity_graphic_0".equals(tag)) {
                        return new ToolbarFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_graphic is invalid. Received: " + tag);
                }
                // activity_label_document yields PrintPdfBindingImpl.
                case 19: {
                    if ("layout/activity_label_document_0".equals(tag)) {
                        return new PrintPdfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_label_document is invalid. Received: " + tag);
                }
                // Case 20 accepts both folders, default first. Either match returns before the
                // other comparison runs.
                case 20: {
                    if ("layout/activity_label_edit_0".equals(tag)) {
                        return new LabelEditBindingImpl(component, view);
                    }
                    if ("layout-land/activity_label_edit_0".equals(tag)) {
                        return new LabelEditBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_label_edit is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/activity_main_menu_0".equals(tag)) {
                        return new MainMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_menu is invalid. Received: " + tag);
                }
                // activity_new_board yields ScreenTitleBinding under one tag.
                case 22: {
                    if ("layout/activity_new_board_0".equals(tag)) {
                        return new ScreenTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_board is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/activity_open_t_file_0".equals(tag)) {
                        return new OpenTFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_open_t_file is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/activity_preview_0".equals(tag)) {
                        return new PhotoPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
                }
                // activity_print yields PrintSettingsBinding, while case 41 yields
                // PrintSettingsBindingImpl for a different layout. Each case picks its class
                // independently of the others.
                case 25: {
                    if ("layout/activity_print_0".equals(tag)) {
                        return new PrintSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_print is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/activity_random_label_0".equals(tag)) {
                        return new RandomLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_random_label is invalid. Received: " + tag);
                }
                // Same two-variant pattern as activity_label_edit: the default tag gives
                // ScanLabelBindingImpl and the landscape tag gives
                // ScanLabelBindingLandImpl.
                case 27: {
                    if ("layout/activity_scan_label_0".equals(tag)) {
                        return new ScanLabelBindingImpl(component, view);
                    }
                    if ("layout-land/activity_scan_label_0".equals(tag)) {
                        return new ScanLabelBindingLandImpl(component, view);
                    }
                    // As in the other two-variant cases, a tag from any third folder falls through
                    // both checks to this exception.
                    throw new IllegalArgumentException("The tag for activity_scan_label is invalid. Received: " + tag);
                }
                // From here through case 41, each layout has a single default-folder tag.
                case 28: {
                    if ("layout/activity_template_manage_0".equals(tag)) {
                        return new TemplateManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_template_manage is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/activity_upload_label_0".equals(tag)) {
                        return new UploadLabelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upload_label is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new WebViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                }
                // dialog_app_update yields HomeGridBinding.
                case 31: {
                    if ("layout/dialog_app_update_0".equals(tag)) {
                        return new HomeGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/dialog_bind_excel_0".equals(tag)) {
                        return new TitleBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bind_excel is invalid. Received: " + tag);
                }
                // dialog_bottom_list yields RecyclerPageBinding, and case 40 yields
                // RecyclerListBinding for dialog_text_font. The similar names belong to separate
                // layouts with separate cases.
                case 33: {
                    if ("layout/dialog_bottom_list_0".equals(tag)) {
                        return new RecyclerPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_list is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/dialog_change_label_size_0".equals(tag)) {
                        return new DialogChangeLabelSizeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_change_label_size is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/dialog_excel_import_0".equals(tag)) {
                        return new DialogExcelImportBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_excel_import is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/dialog_label_image_type_0".equals(tag)) {
                        return new DialogLabelImageTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_label_image_type is invalid. Received: " + tag);
                }
                // dialog_new_label yields DrawableTextGroupBinding.
                case 37: {
                    if ("layout/dialog_new_label_0".equals(tag)) {
                        return new DrawableTextGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new_label is invalid. Received: " + tag);
                }
                // dialog_page_range_picker yields SeekBarPanelBindingImpl.
                case 38: {
                    if ("layout/dialog_page_range_picker_0".equals(tag)) {
                        return new SeekBarPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_page_range_picker is invalid. Received: " + tag);
                }
                // dialog_print_pdf_param yields LabelSettingsBinding.
                case 39: {
                    if ("layout/dialog_print_pdf_param_0".equals(tag)) {
                        return new LabelSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_print_pdf_param is invalid. Received: " + tag);
                }
                case 40: {
                    if ("layout/dialog_text_font_0".equals(tag)) {
                        return new RecyclerListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_text_font is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/dialog_voice_recognize_0".equals(tag)) {
                        return new PrintSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_voice_recognize is invalid. Received: " + tag);
                }
                // Case 42 starts the fragment layouts, most of which have landscape variants. Here
                // layout-land yields LabelBarcodeEditBinding and layout yields
                // LabelBarcodeStyleBindingImpl.
                case 42: {
                    if ("layout-land/fragment_label_barcode_style_0".equals(tag)) {
                        return new LabelBarcodeEditBinding(component, view);
                    }
                    if ("layout/fragment_label_barcode_style_0".equals(tag)) {
                        return new LabelBarcodeStyleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_barcode_style is invalid. Received: " + tag);
                }
                // The default tag is checked first here, the reverse of case 42, which makes no
                // difference to the result.
                case 43: {
                    if ("layout/fragment_label_barcode_type_0".equals(tag)) {
                        return new LabelBarcodeBinding(component, view);
                    }
                    if ("layout-land/fragment_label_barcode_type_0".equals(tag)) {
                        return new LabelBarcodeTypeBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_barcode_type is invalid. Received: " + tag);
                }
                // fragment_label_compose pairs LabelComposeBindingLandImpl with
                // LabelComposeBindingImpl.
                case 44: {
                    if ("layout-land/fragment_label_compose_0".equals(tag)) {
                        return new LabelComposeBindingLandImpl(component, view);
                    }
                    if ("layout/fragment_label_compose_0".equals(tag)) {
                        return new LabelComposeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_compose is invalid. Received: " + tag);
                }
                // fragment_label_edit has only a default tag, so this case and case 46 behave like
                // the single-variant activity cases.
                case 45: {
                    if ("layout/fragment_label_edit_0".equals(tag)) {
                        return new LabelEditFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_edit is invalid. Received: " + tag);
                }
                case 46: {
                    if ("layout/fragment_label_edit_menu_0".equals(tag)) {
                        return new LabelEditMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_edit_menu is invalid. Received: " + tag);
                }
                // fragment_label_form builds FragmentLabelFormBindingLandImpl for landscape and
                // FragmentLabelFormBinding otherwise.
                case 47: {
                    if ("layout-land/fragment_label_form_0".equals(tag)) {
                        return new FragmentLabelFormBindingLandImpl(component, view);
                    }
                    if ("layout/fragment_label_form_0".equals(tag)) {
                        return new FragmentLabelFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_form is invalid. Received: " + tag);
                }
                // fragment_label_form_cell builds LabelFormBinding from the landscape folder and
                // LabelFormCellBindingImpl from the default one.
                case 48: {
                    if ("layout-land/fragment_label_form_cell_0".equals(tag)) {
                        return new LabelFormBinding(component, view);
                    }
                    if ("layout/fragment_label_form_cell_0".equals(tag)) {
                        return new LabelFormCellBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_form_cell is invalid. Received: " + tag);
                }
                // fragment_label_form_font has one tag and yields LabelTextFontBinding.
                case 49: {
                    if ("layout/fragment_label_form_font_0".equals(tag)) {
                        return new LabelTextFontBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_form_font is invalid. Received: " + tag);
                }
                // Default tag first: fragment_label_image_ps yields LabelImagePsBindingImpl, and
                // its landscape tag yields LabelImageSettingsBinding.
                case 50: {
                    if ("layout/fragment_label_image_ps_0".equals(tag)) {
                        return new LabelImagePsBindingImpl(component, view);
                    }
                    if ("layout-land/fragment_label_image_ps_0".equals(tag)) {
                        return new LabelImageSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_image_ps is invalid. Received: " + tag);
                }
                // Landscape first: LabelImageSelectAltBindingImpl, then
                // LabelImageSelectBindingImpl for the default folder.
                case 51: {
                    if ("layout-land/fragment_label_image_select_0".equals(tag)) {
                        return new LabelImageSelectAltBindingImpl(component, view);
                    }
                    if ("layout/fragment_label_image_select_0".equals(tag)) {
                        return new LabelImageSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_image_select is invalid. Received: " + tag);
                }
                // fragment_label_menu1 yields LabelMenu1BindingImpl by default and
                // LabelMenuBinding for landscape.
                case 52: {
                    if ("layout/fragment_label_menu1_0".equals(tag)) {
                        return new LabelMenu1BindingImpl(component, view);
                    }
                    if ("layout-land/fragment_label_menu1_0".equals(tag)) {
                        return new LabelMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_menu1 is invalid. Received: " + tag);
                }
                // fragment_label_menu2 yields LabelMenu2ToolbarBinding for landscape and
                // LabelMenu2Binding by default.
                case 53: {
                    if ("layout-land/fragment_label_menu2_0".equals(tag)) {
                        return new LabelMenu2ToolbarBinding(component, view);
                    }
                    if ("layout/fragment_label_menu2_0".equals(tag)) {
                        return new LabelMenu2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_menu2 is invalid. Received: " + tag);
                }
                // fragment_label_property has one tag and yields TabPagerBindingImpl.
                case 54: {
                    if ("layout/fragment_label_property_0".equals(tag)) {
                        return new TabPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_property is invalid. Received: " + tag);
                }
                // fragment_label_qrcode_type yields FragmentLabelQrcodeTypeLandBinding for
                // landscape and QrcodeTypeBinding by default.
                case 55: {
                    if ("layout-land/fragment_label_qrcode_type_0".equals(tag)) {
                        return new FragmentLabelQrcodeTypeLandBinding(component, view);
                    }
                    if ("layout/fragment_label_qrcode_type_0".equals(tag)) {
                        return new QrcodeTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_qrcode_type is invalid. Received: " + tag);
                }
                // fragment_label_shape_style tests the default tag first, then the landscape one.
                case 56: {
                    if ("layout/fragment_label_shape_style_0".equals(tag)) {
                        return new FragmentLabelShapeStyleBinding(component, view);
                    }
                    if ("layout-land/fragment_label_shape_style_0".equals(tag)) {
                        return new FragmentLabelShapeStyleLandBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_shape_style is invalid. Received: " + tag);
                }
                // fragment_label_shape_type yields LabelShapeTypeBinding by default and
                // LabelShapeTypeBindingLandImpl for landscape.
                case 57: {
                    if ("layout/fragment_label_shape_type_0".equals(tag)) {
                        return new LabelShapeTypeBinding(component, view);
                    }
                    if ("layout-land/fragment_label_shape_type_0".equals(tag)) {
                        return new LabelShapeTypeBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_shape_type is invalid. Received: " + tag);
                }
                // fragment_label_text_date yields ItemLabelTextDateBindingImpl for landscape and
                // LabelTextDateBindingImpl by default.
                case 58: {
                    if ("layout-land/fragment_label_text_date_0".equals(tag)) {
                        return new ItemLabelTextDateBindingImpl(component, view);
                    }
                    if ("layout/fragment_label_text_date_0".equals(tag)) {
                        return new LabelTextDateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_text_date is invalid. Received: " + tag);
                }
                // fragment_label_text_font has one tag and yields BaseLabelEditBindingImpl.
                case 59: {
                    if ("layout/fragment_label_text_font_0".equals(tag)) {
                        return new BaseLabelEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_text_font is invalid. Received: " + tag);
                }
                // fragment_label_text_source has a single default tag, unlike its three
                // sub-layouts in cases 61 to 63, which each have two.
                case 60: {
                    if ("layout/fragment_label_text_source_0".equals(tag)) {
                        return new LabelTextSourceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_text_source is invalid. Received: " + tag);
                }
                // For fragment_label_text_source_excel, the default tag gives
                // LabelTextExcelBinding and the landscape tag gives
                // LabelTextSourceExcelBindingImpl.
                case 61: {
                    if ("layout/fragment_label_text_source_excel_0".equals(tag)) {
                        return new LabelTextExcelBinding(component, view);
                    }
                    if ("layout-land/fragment_label_text_source_excel_0".equals(tag)) {
                        return new LabelTextSourceExcelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_text_source_excel is invalid. Received: " + tag);
                }
                // For fragment_label_text_source_normal, the landscape tag gives
                // LabelTextBindingLandImpl and the default tag gives LabelTextSourceNormalBinding.
                case 62: {
                    if ("layout-land/fragment_label_text_source_normal_0".equals(tag)) {
                        return new LabelTextBindingLandImpl(component, view);
                    }
                    if ("layout/fragment_label_text_source_normal_0".equals(tag)) {
                        return new LabelTextSourceNormalBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_text_source_normal is invalid. Received: " + tag);
                }
                // For fragment_label_text_source_serial, the default tag gives
                // LabelTextSourceSerialBinding and the landscape tag gives LabelTextSerialBinding.
                case 63: {
                    if ("layout/fragment_label_text_source_serial_0".equals(tag)) {
                        return new LabelTextSourceSerialBinding(component, view);
                    }
                    if ("layout-land/fragment_label_text_source_serial_0".equals(tag)) {
                        return new LabelTextSerialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_text_source_serial is invalid. Received: " + tag);
                }
                // fragment_label_text_space has one tag and yields LabelTextSpaceBindingImpl.
                case 64: {
                    if ("layout/fragment_label_text_space_0".equals(tag)) {
                        return new LabelTextSpaceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_text_space is invalid. Received: " + tag);
                }
                // fragment_label_text_style is the last two-variant fragment before case 69.
                case 65: {
                    if ("layout/fragment_label_text_style_0".equals(tag)) {
                        return new FragmentLabelTextStyleBinding(component, view);
                    }
                    if ("layout-land/fragment_label_text_style_0".equals(tag)) {
                        return new LabelTextStyleBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_label_text_style is invalid. Received: " + tag);
                }
                // Cases 66 to 68 are single-tag fragments, so their landscape tags would throw.
                case 66: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case 67: {
                    if ("layout/fragment_printer_0".equals(tag)) {
                        return new PrinterFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_printer is invalid. Received: " + tag);
                }
                case 68: {
                    if ("layout/fragment_template_local_0".equals(tag)) {
                        return new MainLocalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_template_local is invalid. Received: " + tag);
                }
                // fragment_template_online is the last layout with a landscape variant. Its
                // default tag yields MainOnlineBinding.
                case 69: {
                    if ("layout/fragment_template_online_0".equals(tag)) {
                        return new MainOnlineBinding(component, view);
                    }
                    if ("layout-land/fragment_template_online_0".equals(tag)) {
                        return new FragmentMainOnlineBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_template_online is invalid. Received: " + tag);
                }
                // From here to the end, each case accepts one default-folder tag and builds a new
                // binding on every call.
                case 70: {
                    if ("layout/list_item_excel_0".equals(tag)) {
                        return new FileItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_excel is invalid. Received: " + tag);
                }
                case 71: {
                    if ("layout/list_item_file_0".equals(tag)) {
                        return new FilePickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_file is invalid. Received: " + tag);
                }
                // list_item_font2 yields FontItemBinding.
                case 72: {
                    if ("layout/list_item_font2_0".equals(tag)) {
                        return new FontItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_font2 is invalid. Received: " + tag);
                }
                case 73: {
                    if ("layout/list_item_good_column_set_0".equals(tag)) {
                        return new TitleSubtitleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_good_column_set is invalid. Received: " + tag);
                }
                // list_item_image_type yields DrawableTextBindingImpl.
                case 74: {
                    if ("layout/list_item_image_type_0".equals(tag)) {
                        return new DrawableTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_image_type is invalid. Received: " + tag);
                }
                case 75: {
                    if ("layout/list_item_label_goods_0".equals(tag)) {
                        return new LabelGoodsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_label_goods is invalid. Received: " + tag);
                }
                case 76: {
                    if ("layout/list_item_label_image_0".equals(tag)) {
                        return new ClickableImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_label_image is invalid. Received: " + tag);
                }
                // list_item_pdf yields FileItemBindingImpl, while case 70 yields FileItemBinding
                // for list_item_excel.
                case 77: {
                    if ("layout/list_item_pdf_0".equals(tag)) {
                        return new FileItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_pdf is invalid. Received: " + tag);
                }
                case 78: {
                    if ("layout/list_item_pdf_page_0".equals(tag)) {
                        return new ImageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_pdf_page is invalid. Received: " + tag);
                }
                case 79: {
                    if ("layout/list_item_random_label_0".equals(tag)) {
                        return new RandomLabelItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_random_label is invalid. Received: " + tag);
                }
                // widget_template_item yields LabelBoardItemBinding, and case 81 handles its
                // _public sibling separately.
                case 80: {
                    if ("layout/widget_template_item_0".equals(tag)) {
                        return new LabelBoardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_template_item is invalid. Received: " + tag);
                }
                case 81: {
                    if ("layout/widget_template_item_public_0".equals(tag)) {
                        return new ItemImageTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_template_item_public is invalid. Received: " + tag);
                }
                // Case 82 is the highest index, and no entry in the table maps to anything larger.
                case 82: {
                    if ("layout/widget_text_item_0".equals(tag)) {
                        return new DrawableItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_text_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIdToIndex had no entry, since every case returns or throws.
        // Callers get null for layouts this table does not list.
        return null;
    }

    /**
     * Overload that takes an array of root views instead of one. It checks the array and the first
     * view's tag, but returns null on every path that does not throw, so no binding is ever built
     * here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so the views[0] read below always
        // has an element to read.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view path. An unregistered id skips the tag check entirely.
        int layoutIndex = layoutIdToIndex.get(layoutId);
        if (layoutIndex > 0) {
            // Only the first view's tag is examined. A null first element would make getTag throw
            // NullPointerException.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // The message matches the single-view overload, so both overloads fail the same
                // way on an untagged root.
                throw new RuntimeException("view must have a tag");
            }
        }
        // A registered id with a tagged first view still ends here, the same as an unregistered
        // id.
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id, using the LayoutIds table. It
     * returns 0 for null or unknown tags.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early on null also means a null tag never triggers initialization of the
        // LayoutIds holder class. The table is built on the first call with a non-null tag.
        if (tag == null) {
            return 0;
        }
        // Both folder variants resolve to one id: layout-land/activity_about_us_0 and
        // layout/activity_about_us_0 each return R.layout.activity_about_us.
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        // A missing entry becomes 0 here, instead of a NullPointerException from auto-unboxing
        // null into int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding-variable id to its name through BrIdNames. The first call triggers that
     * holder's static initializer.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key. For example, 9 gives "uc", while 12 or
        // any negative id gives null, which is returned as is.
        String tmpVal = BrIdNames.names.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on each call. Nothing is stored between calls, so every call also
     * constructs new mapper objects.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added below. Adding a dependency only means
        // one more add, since the list grows as needed.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // The androidx base-adapters mapper is added first. The entries keep this insertion order
        // in the returned list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        // This recyclerview mapper is a separate class from the one added above, in its own
        // subpackage, so both are listed.
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        // The fourth and last entry, which fills the initial capacity exactly.
        result.add(new xyz.mxlei.mvvmx.DataBinderMapperImpl());
        return result;
    }

    /**
     * A private holder for the id-to-name table. Java initializes it on first access to names, so
     * the table is built only when convertBrIdToString first runs.
     */
    private static class BrIdNames {
        /**
         * Capacity 12 matches the twelve ids, 0 through 11, put below.
         */
        private static final SparseArray<String> names = new SparseArray<String>(12);
        static {
            // Id 0 maps to "_all". As a key, 0 is ordinary here: SparseArray.get(0) returns "_all"
            // like any other stored id.
            names.put(0, "_all");
            // The remaining ids run consecutively from 1 to 11, with names in alphabetical order.
            names.put(1, "dateFormat");
            names.put(2, "item");
            names.put(3, "itemClickListener");
            names.put(4, "itemClickListener2");
            names.put(5, "itemClickListener3");
            names.put(6, "itemLongClickListener");
            names.put(7, "itemPreviewClickListener");
            names.put(8, "label");
            names.put(9, "uc");
            // "viewModel" and "viewmodel" have separate ids, 10 and 11. Lookups return the exact
            // spelling stored for each id, so the two never merge.
            names.put(10, "viewModel");
            names.put(11, "viewmodel");
        }
    }

    /**
     * A private holder for the tag-to-id table. It is initialized the first time getLayoutId
     * reaches its lookup with a non-null tag.
     */
    private static class LayoutIds {
        /**
         * 106 entries: one per registered layout (82), plus one extra landscape tag for each of
         * the 24 layouts that have two folders. HashMap rounds this capacity up to a 128-bucket
         * table, which doubles to 256 once a 97th entry is added under the default 0.75 load
         * factor.
         */
        private static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(106);
        static {
            // Keys are the exact tag strings that getDataBinder compares against, so a tag spelled
            // differently here and there would resolve in one method but not the other.
            layoutIds.put("layout/account_activity_account_0", R.layout.account_activity_account);
            layoutIds.put("layout/account_activity_bind_phone_0", R.layout.account_activity_bind_phone);
            // Landscape and default tags of one layout are separate keys with the same value, so
            // adding a folder variant means adding one more put here and one more branch in
            // getDataBinder.
            layoutIds.put("layout-land/account_activity_login_0", R.layout.account_activity_login);
            layoutIds.put("layout/account_activity_login_0", R.layout.account_activity_login);
            layoutIds.put("layout/account_activity_login_wechat_scan_0", R.layout.account_activity_login_wechat_scan);
            layoutIds.put("layout-land/account_activity_register_0", R.layout.account_activity_register);
            layoutIds.put("layout/account_activity_register_0", R.layout.account_activity_register);
            layoutIds.put("layout/account_activity_reset_password_0", R.layout.account_activity_reset_password);
            layoutIds.put("layout-land/account_activity_reset_password_0", R.layout.account_activity_reset_password);
            layoutIds.put("layout/activity_about_us_0", R.layout.activity_about_us);
            layoutIds.put("layout-land/activity_about_us_0", R.layout.activity_about_us);
            layoutIds.put("layout/activity_barcode_scan_0", R.layout.activity_barcode_scan);
            layoutIds.put("layout/activity_connect_0", R.layout.activity_connect);
            layoutIds.put("layout/activity_excel_list_0", R.layout.activity_excel_list);
            layoutIds.put("layout/activity_excel_view_0", R.layout.activity_excel_view);
            layoutIds.put("layout/activity_feed_0", R.layout.activity_feed);
            layoutIds.put("layout/activity_file_select_0", R.layout.activity_file_select);
            layoutIds.put("layout/activity_font_0", R.layout.activity_font);
            layoutIds.put("layout/activity_goods_column_set_0", R.layout.activity_goods_column_set);
            layoutIds.put("layout/activity_goods_label_select_0", R.layout.activity_goods_label_select);
            layoutIds.put("layout/activity_goods_main_0", R.layout.activity_goods_main);
            layoutIds.put("layout/activity_graphic_0", R.layout.activity_graphic);
            layoutIds.put("layout/activity_label_document_0", R.layout.activity_label_document);
            layoutIds.put("layout/activity_label_edit_0", R.layout.activity_label_edit);
            layoutIds.put("layout-land/activity_label_edit_0", R.layout.activity_label_edit);
            layoutIds.put("layout/activity_main_menu_0", R.layout.activity_main_menu);
            layoutIds.put("layout/activity_new_board_0", R.layout.activity_new_board);
            layoutIds.put("layout/activity_open_t_file_0", R.layout.activity_open_t_file);
            layoutIds.put("layout/activity_preview_0", R.layout.activity_preview);
            layoutIds.put("layout/activity_print_0", R.layout.activity_print);
            layoutIds.put("layout/activity_random_label_0", R.layout.activity_random_label);
            layoutIds.put("layout/activity_scan_label_0", R.layout.activity_scan_label);
            layoutIds.put("layout-land/activity_scan_label_0", R.layout.activity_scan_label);
            layoutIds.put("layout/activity_template_manage_0", R.layout.activity_template_manage);
            layoutIds.put("layout/activity_upload_label_0", R.layout.activity_upload_label);
            layoutIds.put("layout/activity_web_view_0", R.layout.activity_web_view);
            layoutIds.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
            layoutIds.put("layout/dialog_bind_excel_0", R.layout.dialog_bind_excel);
            layoutIds.put("layout/dialog_bottom_list_0", R.layout.dialog_bottom_list);
            layoutIds.put("layout/dialog_change_label_size_0", R.layout.dialog_change_label_size);
            layoutIds.put("layout/dialog_excel_import_0", R.layout.dialog_excel_import);
            layoutIds.put("layout/dialog_label_image_type_0", R.layout.dialog_label_image_type);
            layoutIds.put("layout/dialog_new_label_0", R.layout.dialog_new_label);
            layoutIds.put("layout/dialog_page_range_picker_0", R.layout.dialog_page_range_picker);
            layoutIds.put("layout/dialog_print_pdf_param_0", R.layout.dialog_print_pdf_param);
            layoutIds.put("layout/dialog_text_font_0", R.layout.dialog_text_font);
            layoutIds.put("layout/dialog_voice_recognize_0", R.layout.dialog_voice_recognize);
            layoutIds.put("layout-land/fragment_label_barcode_style_0", R.layout.fragment_label_barcode_style);
            layoutIds.put("layout/fragment_label_barcode_style_0", R.layout.fragment_label_barcode_style);
            layoutIds.put("layout/fragment_label_barcode_type_0", R.layout.fragment_label_barcode_type);
            layoutIds.put("layout-land/fragment_label_barcode_type_0", R.layout.fragment_label_barcode_type);
            layoutIds.put("layout-land/fragment_label_compose_0", R.layout.fragment_label_compose);
            layoutIds.put("layout/fragment_label_compose_0", R.layout.fragment_label_compose);
            layoutIds.put("layout/fragment_label_edit_0", R.layout.fragment_label_edit);
            layoutIds.put("layout/fragment_label_edit_menu_0", R.layout.fragment_label_edit_menu);
            layoutIds.put("layout-land/fragment_label_form_0", R.layout.fragment_label_form);
            layoutIds.put("layout/fragment_label_form_0", R.layout.fragment_label_form);
            layoutIds.put("layout-land/fragment_label_form_cell_0", R.layout.fragment_label_form_cell);
            layoutIds.put("layout/fragment_label_form_cell_0", R.layout.fragment_label_form_cell);
            layoutIds.put("layout/fragment_label_form_font_0", R.layout.fragment_label_form_font);
            layoutIds.put("layout/fragment_label_image_ps_0", R.layout.fragment_label_image_ps);
            layoutIds.put("layout-land/fragment_label_image_ps_0", R.layout.fragment_label_image_ps);
            layoutIds.put("layout-land/fragment_label_image_select_0", R.layout.fragment_label_image_select);
            layoutIds.put("layout/fragment_label_image_select_0", R.layout.fragment_label_image_select);
            layoutIds.put("layout/fragment_label_menu1_0", R.layout.fragment_label_menu1);
            layoutIds.put("layout-land/fragment_label_menu1_0", R.layout.fragment_label_menu1);
            layoutIds.put("layout-land/fragment_label_menu2_0", R.layout.fragment_label_menu2);
            layoutIds.put("layout/fragment_label_menu2_0", R.layout.fragment_label_menu2);
            layoutIds.put("layout/fragment_label_property_0", R.layout.fragment_label_property);
            layoutIds.put("layout-land/fragment_label_qrcode_type_0", R.layout.fragment_label_qrcode_type);
            layoutIds.put("layout/fragment_label_qrcode_type_0", R.layout.fragment_label_qrcode_type);
            layoutIds.put("layout/fragment_label_shape_style_0", R.layout.fragment_label_shape_style);
            layoutIds.put("layout-land/fragment_label_shape_style_0", R.layout.fragment_label_shape_style);
            layoutIds.put("layout/fragment_label_shape_type_0", R.layout.fragment_label_shape_type);
            layoutIds.put("layout-land/fragment_label_shape_type_0", R.layout.fragment_label_shape_type);
            layoutIds.put("layout-land/fragment_label_text_date_0", R.layout.fragment_label_text_date);
            layoutIds.put("layout/fragment_label_text_date_0", R.layout.fragment_label_text_date);
            layoutIds.put("layout/fragment_label_text_font_0", R.layout.fragment_label_text_font);
            layoutIds.put("layout/fragment_label_text_source_0", R.layout.fragment_label_text_source);
            layoutIds.put("layout/fragment_label_text_source_excel_0", R.layout.fragment_label_text_source_excel);
            layoutIds.put("layout-land/fragment_label_text_source_excel_0", R.layout.fragment_label_text_source_excel);
            layoutIds.put("layout-land/fragment_label_text_source_normal_0", R.layout.fragment_label_text_source_normal);
            layoutIds.put("layout/fragment_label_text_source_normal_0", R.layout.fragment_label_text_source_normal);
            layoutIds.put("layout/fragment_label_text_source_serial_0", R.layout.fragment_label_text_source_serial);
            layoutIds.put("layout-land/fragment_label_text_source_serial_0", R.layout.fragment_label_text_source_serial);
            layoutIds.put("layout/fragment_label_text_space_0", R.layout.fragment_label_text_space);
            layoutIds.put("layout/fragment_label_text_style_0", R.layout.fragment_label_text_style);
            layoutIds.put("layout-land/fragment_label_text_style_0", R.layout.fragment_label_text_style);
            layoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
            layoutIds.put("layout/fragment_printer_0", R.layout.fragment_printer);
            layoutIds.put("layout/fragment_template_local_0", R.layout.fragment_template_local);
            layoutIds.put("layout/fragment_template_online_0", R.layout.fragment_template_online);
            layoutIds.put("layout-land/fragment_template_online_0", R.layout.fragment_template_online);
            layoutIds.put("layout/list_item_excel_0", R.layout.list_item_excel);
            layoutIds.put("layout/list_item_file_0", R.layout.list_item_file);
            layoutIds.put("layout/list_item_font2_0", R.layout.list_item_font2);
            layoutIds.put("layout/list_item_good_column_set_0", R.layout.list_item_good_column_set);
            layoutIds.put("layout/list_item_image_type_0", R.layout.list_item_image_type);
            layoutIds.put("layout/list_item_label_goods_0", R.layout.list_item_label_goods);
            layoutIds.put("layout/list_item_label_image_0", R.layout.list_item_label_image);
            layoutIds.put("layout/list_item_pdf_0", R.layout.list_item_pdf);
            layoutIds.put("layout/list_item_pdf_page_0", R.layout.list_item_pdf_page);
            layoutIds.put("layout/list_item_random_label_0", R.layout.list_item_random_label);
            layoutIds.put("layout/widget_template_item_0", R.layout.widget_template_item);
            layoutIds.put("layout/widget_template_item_public_0", R.layout.widget_template_item_public);
            // The last of the 106 puts. After this block the map is only read, through
            // getLayoutId.
            layoutIds.put("layout/widget_text_item_0", R.layout.widget_text_item);
        }
    }
}
