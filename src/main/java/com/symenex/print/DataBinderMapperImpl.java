/*
 * Maps this module's data-binding layouts to their binding classes, and translates between layout
 * resource ids, view tag strings and binding variable names. A layout resource id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. getDataBinder switches on that number
 * and then picks the binding class by the exact tag string on the root view, so one layout with a
 * portrait and a landscape file can yield two different binding classes. getLayoutId runs the
 * other way, from a tag string to the resource id, and convertBrIdToString turns a variable id
 * into its name; each uses a nested table that is built the first time it is read. The local
 * numbers, the lookup puts, the switch cases and the tag strings are kept in step by hand, and a
 * layout left out of any one of them is either ignored with null or 0 or rejected with an
 * exception.
 */
package com.symenex.print;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.databinding.PrintActivityConnectBindingImpl;
import com.symenex.print.databinding.PrintActivityExcelBindColumnBindingImpl;
import com.symenex.print.databinding.PrintActivityExcelBindRowBindingImpl;
import com.symenex.print.databinding.PrintActivityExcelViewBindingImpl;
import com.symenex.print.databinding.PrintActivityFileSelectBindingImpl;
import com.symenex.print.databinding.PrintActivityGraphicBindingImpl;
import com.symenex.print.databinding.PrintActivityLabelDocumentBindingImpl;
import com.symenex.print.databinding.PrintActivityLabelEditBindingImpl;
import com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl;
import com.symenex.print.databinding.PrintActivityMyExcelBindingImpl;
import com.symenex.print.databinding.PrintActivityMyProductBindingImpl;
import com.symenex.print.databinding.PrintActivityNewBoardBindingImpl;
import com.symenex.print.databinding.PrintActivityOpenTFileBindingImpl;
import com.symenex.print.databinding.PrintActivityPreviewBindingImpl;
import com.symenex.print.databinding.PrintActivityPrintBindingImpl;
import com.symenex.print.databinding.PrintActivityProductLibBindingImpl;
import com.symenex.print.databinding.PrintActivityScanLabelBindingImpl;
import com.symenex.print.databinding.PrintActivityTemplateManageBindingImpl;
import com.symenex.print.databinding.PrintAdapterMyExcelBindBindingImpl;
import com.symenex.print.databinding.PrintAdapterMyExcelBindChangeBindingImpl;
import com.symenex.print.databinding.PrintDialogBarcodeBindingImpl;
import com.symenex.print.databinding.PrintDialogBarcodeTypeBindingImpl;
import com.symenex.print.databinding.PrintDialogBindExcelBindingImpl;
import com.symenex.print.databinding.PrintDialogExcelImportBindingImpl;
import com.symenex.print.databinding.PrintDialogImageFilterBindingImpl;
import com.symenex.print.databinding.PrintDialogImageTypeBindingImpl;
import com.symenex.print.databinding.PrintDialogLabelEditBindingImpl;
import com.symenex.print.databinding.PrintDialogLabelFormBindingImpl;
import com.symenex.print.databinding.PrintDialogLineEditBindingImpl;
import com.symenex.print.databinding.PrintDialogPrintPdfParamBindingImpl;
import com.symenex.print.databinding.PrintDialogQrcodeBindingImpl;
import com.symenex.print.databinding.PrintDialogScanResultBindingImpl;
import com.symenex.print.databinding.PrintDialogScanResultProductBindingImpl;
import com.symenex.print.databinding.PrintDialogScanResultProductBindingLandImpl;
import com.symenex.print.databinding.PrintDialogScanTypeBindingImpl;
import com.symenex.print.databinding.PrintDialogTextFontBindingImpl;
import com.symenex.print.databinding.PrintDialogVoiceRecognizeBindingImpl;
import com.symenex.print.databinding.PrintFragmentMyExcelBindingImpl;
import com.symenex.print.databinding.PrintFragmentMyProductBindingImpl;
import com.symenex.print.databinding.PrintFragmentTemplateLocalBindingImpl;
import com.symenex.print.databinding.PrintFragmentTemplateOnlineBindingImpl;
import com.symenex.print.databinding.PrintFragmentTemplateOnlineBindingLandImpl;
import com.symenex.print.databinding.PrintListItemBitmapBindingImpl;
import com.symenex.print.databinding.PrintListItemExcelBindingImpl;
import com.symenex.print.databinding.PrintListItemFileBindingImpl;
import com.symenex.print.databinding.PrintWidgetTemplateItemBindingImpl;
import com.symenex.print.databinding.PrintWidgetTemplateItemPublicBindingImpl;
import com.symenex.print.databinding.PrintWidgetTextItemBindingImpl;
import com.symenex.print.databinding.PrintActivityTemplateBindingImpl;
import com.symenex.print.databinding.PrintAdapterExcelBindingImpl;
import com.symenex.print.databinding.PrintAdapterExcelSelectBindingImpl;
import com.symenex.print.databinding.PrintDialogImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override here answers one kind of question about layouts and bindings. All state lives in
 * static tables filled by static initializers and there are no instance fields, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as "not one of these layouts"; a constant of 0 would make its layout
   * unreachable. The numbers need only be distinct and positive, and each must appear once as a
   * put value below and once as a switch case.
   */
  private static final int LAYOUT_PRINTACTIVITYCONNECT = 1;

  private static final int LAYOUT_PRINTACTIVITYEXCELBINDCOLUMN = 2;

  private static final int LAYOUT_PRINTACTIVITYEXCELBINDROW = 3;

  private static final int LAYOUT_PRINTACTIVITYEXCELVIEW = 4;

  private static final int LAYOUT_PRINTACTIVITYFILESELECT = 5;

  private static final int LAYOUT_PRINTACTIVITYGRAPHIC = 6;

  private static final int LAYOUT_PRINTACTIVITYLABELDOCUMENT = 7;

  /**
   * print_activity_label_edit has both a portrait and a landscape tag, yet the two share this
   * single number; the tag on the view, not the number, decides which binding class is built.
   */
  private static final int LAYOUT_PRINTACTIVITYLABELEDIT = 8;

  private static final int LAYOUT_PRINTACTIVITYMYEXCEL = 9;

  private static final int LAYOUT_PRINTACTIVITYMYPRODUCT = 10;

  private static final int LAYOUT_PRINTACTIVITYNEWBOARD = 11;

  private static final int LAYOUT_PRINTACTIVITYOPENTFILE = 12;

  private static final int LAYOUT_PRINTACTIVITYPREVIEW = 13;

  private static final int LAYOUT_PRINTACTIVITYPRINT = 14;

  private static final int LAYOUT_PRINTACTIVITYPRODUCTLIB = 15;

  private static final int LAYOUT_PRINTACTIVITYSCANLABEL = 16;

  private static final int LAYOUT_PRINTACTIVITYTEMPLATEMANAGE = 17;

  private static final int LAYOUT_PRINTADAPTERMYEXCELBIND = 18;

  private static final int LAYOUT_PRINTADAPTERMYEXCELBINDCHANGE = 19;

  private static final int LAYOUT_PRINTDIALOGBARCODE = 20;

  private static final int LAYOUT_PRINTDIALOGBARCODETYPE = 21;

  private static final int LAYOUT_PRINTDIALOGBINDEXCEL = 22;

  private static final int LAYOUT_PRINTDIALOGEXCELIMPORT = 23;

  private static final int LAYOUT_PRINTDIALOGIMAGEFILTER = 24;

  private static final int LAYOUT_PRINTDIALOGIMAGETYPE = 25;

  private static final int LAYOUT_PRINTDIALOGLABELEDIT = 26;

  private static final int LAYOUT_PRINTDIALOGLABELFORM = 27;

  private static final int LAYOUT_PRINTDIALOGLINEEDIT = 28;

  private static final int LAYOUT_PRINTDIALOGPRINTPDFPARAM = 29;

  private static final int LAYOUT_PRINTDIALOGQRCODE = 30;

  private static final int LAYOUT_PRINTDIALOGSCANRESULT = 31;

  /**
   * Shared by the portrait and landscape forms of print_dialog_scan_result_product, just as number
   * 8 is for print_activity_label_edit.
   */
  private static final int LAYOUT_PRINTDIALOGSCANRESULTPRODUCT = 32;

  private static final int LAYOUT_PRINTDIALOGSCANTYPE = 33;

  private static final int LAYOUT_PRINTDIALOGTEXTFONT = 34;

  private static final int LAYOUT_PRINTDIALOGVOICERECOGNIZE = 35;

  private static final int LAYOUT_PRINTFRAGMENTMYEXCEL = 36;

  private static final int LAYOUT_PRINTFRAGMENTMYPRODUCT = 37;

  private static final int LAYOUT_PRINTFRAGMENTTEMPLATELOCAL = 38;

  /**
   * Also shared by two tag forms, the portrait and landscape files of
   * print_fragment_template_online.
   */
  private static final int LAYOUT_PRINTFRAGMENTTEMPLATEONLINE = 39;

  private static final int LAYOUT_PRINTLISTITEMBITMAP = 40;

  private static final int LAYOUT_PRINTLISTITEMEXCEL = 41;

  private static final int LAYOUT_PRINTLISTITEMFILE = 42;

  private static final int LAYOUT_PRINTWIDGETTEMPLATEITEM = 43;

  private static final int LAYOUT_PRINTWIDGETTEMPLATEITEMPUBLIC = 44;

  private static final int LAYOUT_PRINTWIDGETTEXTITEM = 45;

  /**
   * Numbers 46 to 49 follow the others out of alphabetical order. This is harmless because the
   * only test on a number is the check for greater than 0 and the match against a switch label.
   */
  private static final int LAYOUT_PRINTACTIVITYTEMPLATE = 46;

  private static final int LAYOUT_PRINTADAPTEREXCEL = 47;

  private static final int LAYOUT_PRINTADAPTEREXCELSELECT = 48;

  /**
   * Highest number in use; a new layout takes the next free value. The SparseIntArray grows on its
   * own if its initial capacity is not raised to match.
   */
  private static final int LAYOUT_PRINTDIALOGIMAGE = 49;

  /**
   * Initial capacity 49 matches the 49 layouts registered below, one entry per layout regardless
   * of landscape variants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Keys are R.layout resource ids and values the local numbers. A second put for the same
    // resource id would silently replace the first, so each layout is registered exactly once. The
    // block runs when DataBinderMapperImpl is initialized, before any getDataBinder call can read
    // the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_connect, LAYOUT_PRINTACTIVITYCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_excel_bind_column, LAYOUT_PRINTACTIVITYEXCELBINDCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_excel_bind_row, LAYOUT_PRINTACTIVITYEXCELBINDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_excel_view, LAYOUT_PRINTACTIVITYEXCELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_file_select, LAYOUT_PRINTACTIVITYFILESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_graphic, LAYOUT_PRINTACTIVITYGRAPHIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_label_document, LAYOUT_PRINTACTIVITYLABELDOCUMENT);
    // One entry serves both print_activity_label_edit files, because a portrait and a landscape
    // file share a single R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_label_edit, LAYOUT_PRINTACTIVITYLABELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_my_excel, LAYOUT_PRINTACTIVITYMYEXCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_my_product, LAYOUT_PRINTACTIVITYMYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_new_board, LAYOUT_PRINTACTIVITYNEWBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_open_t_file, LAYOUT_PRINTACTIVITYOPENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_preview, LAYOUT_PRINTACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_print, LAYOUT_PRINTACTIVITYPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_product_lib, LAYOUT_PRINTACTIVITYPRODUCTLIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_scan_label, LAYOUT_PRINTACTIVITYSCANLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_template_manage, LAYOUT_PRINTACTIVITYTEMPLATEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_adapter_my_excel_bind, LAYOUT_PRINTADAPTERMYEXCELBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_adapter_my_excel_bind_change, LAYOUT_PRINTADAPTERMYEXCELBINDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_barcode, LAYOUT_PRINTDIALOGBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_barcode_type, LAYOUT_PRINTDIALOGBARCODETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_bind_excel, LAYOUT_PRINTDIALOGBINDEXCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_excel_import, LAYOUT_PRINTDIALOGEXCELIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_image_filter, LAYOUT_PRINTDIALOGIMAGEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_image_type, LAYOUT_PRINTDIALOGIMAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_label_edit, LAYOUT_PRINTDIALOGLABELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_label_form, LAYOUT_PRINTDIALOGLABELFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_line_edit, LAYOUT_PRINTDIALOGLINEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_print_pdf_param, LAYOUT_PRINTDIALOGPRINTPDFPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_qrcode, LAYOUT_PRINTDIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_scan_result, LAYOUT_PRINTDIALOGSCANRESULT);
    // Single entry for both files of print_dialog_scan_result_product, for the same reason as
    // label_edit above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_scan_result_product, LAYOUT_PRINTDIALOGSCANRESULTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_scan_type, LAYOUT_PRINTDIALOGSCANTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_text_font, LAYOUT_PRINTDIALOGTEXTFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_voice_recognize, LAYOUT_PRINTDIALOGVOICERECOGNIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_fragment_my_excel, LAYOUT_PRINTFRAGMENTMYEXCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_fragment_my_product, LAYOUT_PRINTFRAGMENTMYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_fragment_template_local, LAYOUT_PRINTFRAGMENTTEMPLATELOCAL);
    // Single entry for both files of print_fragment_template_online.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_fragment_template_online, LAYOUT_PRINTFRAGMENTTEMPLATEONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_list_item_bitmap, LAYOUT_PRINTLISTITEMBITMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_list_item_excel, LAYOUT_PRINTLISTITEMEXCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_list_item_file, LAYOUT_PRINTLISTITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_widget_template_item, LAYOUT_PRINTWIDGETTEMPLATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_widget_template_item_public, LAYOUT_PRINTWIDGETTEMPLATEITEMPUBLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_widget_text_item, LAYOUT_PRINTWIDGETTEXTITEM);
    // The last four puts map to 46 to 49. Their position in the block has no effect, since reads
    // go by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_activity_template, LAYOUT_PRINTACTIVITYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_adapter_excel, LAYOUT_PRINTADAPTEREXCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_adapter_excel_select, LAYOUT_PRINTADAPTEREXCELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dialog_image, LAYOUT_PRINTDIALOGIMAGE);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId =
   * R.layout.print_activity_preview gives local number 13; the tag
   * "layout/print_activity_preview_0" matches, and a PrintActivityPreviewBindingImpl wrapping the
   * view is returned. A layoutId that was never registered here yields 0 from the lookup and null
   * from the method, without the tag being read at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 here, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go on to the tag check, so a view from an unregistered layout with
    // no tag is not an error in this method.
    if(localizedLayoutId > 0) {
      // The tag is compared with String.equals below, so it must be a String with exactly the
      // expected text. A tag of any other type fails every test and ends in the
      // IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so no case block ever sees null; the message
      // does not name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so none falls through to the next.
      // Control reaches the final return only for numbers without a case, and the lookup hands out
      // no such positive number.
      switch(localizedLayoutId) {
        // Tags have the form folder/layoutname_0. Only the "layout" folder form is accepted for
        // this layout, so a "layout-land" tag here would throw.
        case  LAYOUT_PRINTACTIVITYCONNECT: {
          if ("layout/print_activity_connect_0".equals(tag)) {
            return new PrintActivityConnectBindingImpl(component, view);
          }
          // The message carries the received tag, which shows which file the view was actually
          // inflated from when it does not match this table.
          throw new IllegalArgumentException("The tag for print_activity_connect is invalid. Received: " + tag);
        }
        // print_activity_excel_bind_column and print_activity_excel_bind_row are separate layouts
        // with separate numbers, 2 and 3. Handing one view to the other's layoutId throws rather
        // than building the wrong class.
        case  LAYOUT_PRINTACTIVITYEXCELBINDCOLUMN: {
          if ("layout/print_activity_excel_bind_column_0".equals(tag)) {
            return new PrintActivityExcelBindColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_excel_bind_column is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTACTIVITYEXCELBINDROW: {
          if ("layout/print_activity_excel_bind_row_0".equals(tag)) {
            return new PrintActivityExcelBindRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_excel_bind_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTACTIVITYEXCELVIEW: {
          if ("layout/print_activity_excel_view_0".equals(tag)) {
            return new PrintActivityExcelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_excel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTACTIVITYFILESELECT: {
          if ("layout/print_activity_file_select_0".equals(tag)) {
            return new PrintActivityFileSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_file_select is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTACTIVITYGRAPHIC: {
          if ("layout/print_activity_graphic_0".equals(tag)) {
            return new PrintActivityGraphicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_graphic is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTACTIVITYLABELDOCUMENT: {
          if ("layout/print_activity_label_document_0".equals(tag)) {
            return new PrintActivityLabelDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_label_document is invalid. Received: " + tag);
        }
        // Landscape is tested before portrait here, while the two later dual-tag cases test
        // portrait first. The order has no effect, because the two strings differ and equals can
        // match only one of them.
        case  LAYOUT_PRINTACTIVITYLABELEDIT: {
          if ("layout-land/print_activity_label_edit_0".equals(tag)) {
            // A view inflated from the layout-land file gets
            // PrintActivityLabelEditBindingLandImpl, a class distinct from the portrait one, even
            // though both come through local number 8.
            return new PrintActivityLabelEditBindingLandImpl(component, view);
          }
          // The portrait file's tag selects PrintActivityLabelEditBindingImpl.
          if ("layout/print_activity_label_edit_0".equals(tag)) {
            return new PrintActivityLabelEditBindingImpl(component, view);
          }
          // Either folder's tag is valid. Any other tag, such as one from a different layout
          // passed with this layoutId, ends here.
          throw new IllegalArgumentException("The tag for print_activity_label_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTACTIVITYMYEXCEL: {
          if ("layout/print_activity_my_excel_0".equals(tag)) {
            return new PrintActivityMyExcelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_my_excel is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTACTIVITYMYPRODUCT: {
          if ("layout/print_activity_my_product_0".equals(tag)) {
            return new PrintActivityMyProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_my_product is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTACTIVITYNEWBOARD: {
          if ("layout/print_activity_new_board_0".equals(tag)) {
            return new PrintActivityNewBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_new_board is invalid. Received: " + tag);
        }
        // The tag must match the layout name character for character, underscores included;
        // "layout/print_activity_open_t_file_0" is the only accepted form.
        case  LAYOUT_PRINTACTIVITYOPENTFILE: {
          if ("layout/print_activity_open_t_file_0".equals(tag)) {
            return new PrintActivityOpenTFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_open_t_file is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTACTIVITYPREVIEW: {
          if ("layout/print_activity_preview_0".equals(tag)) {
            return new PrintActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_preview is invalid. Received: " + tag);
        }
        // print_activity_print and print_activity_preview have different numbers, 14 and 13. If a
        // view inflated from one is passed with the other's layoutId, it fails this tag check and
        // throws.
        case  LAYOUT_PRINTACTIVITYPRINT: {
          if ("layout/print_activity_print_0".equals(tag)) {
            return new PrintActivityPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_print is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTACTIVITYPRODUCTLIB: {
          if ("layout/print_activity_product_lib_0".equals(tag)) {
            return new PrintActivityProductLibBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_product_lib is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTACTIVITYSCANLABEL: {
          if ("layout/print_activity_scan_label_0".equals(tag)) {
            return new PrintActivityScanLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_scan_label is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTACTIVITYTEMPLATEMANAGE: {
          if ("layout/print_activity_template_manage_0".equals(tag)) {
            return new PrintActivityTemplateManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_template_manage is invalid. Received: " + tag);
        }
        // print_adapter_my_excel_bind and print_adapter_my_excel_bind_change share a prefix.
        // Because equals compares whole strings, the shorter tag is never taken for the longer
        // one.
        case  LAYOUT_PRINTADAPTERMYEXCELBIND: {
          if ("layout/print_adapter_my_excel_bind_0".equals(tag)) {
            return new PrintAdapterMyExcelBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_adapter_my_excel_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTADAPTERMYEXCELBINDCHANGE: {
          if ("layout/print_adapter_my_excel_bind_change_0".equals(tag)) {
            return new PrintAdapterMyExcelBindChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_adapter_my_excel_bind_change is invalid. Received: " + tag);
        }
        // The tags print_dialog_barcode_0 and print_dialog_barcode_type_0 likewise differ only by
        // a suffix, and exact matching keeps the two cases apart.
        case  LAYOUT_PRINTDIALOGBARCODE: {
          if ("layout/print_dialog_barcode_0".equals(tag)) {
            return new PrintDialogBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTDIALOGBARCODETYPE: {
          if ("layout/print_dialog_barcode_type_0".equals(tag)) {
            return new PrintDialogBarcodeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_barcode_type is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTDIALOGBINDEXCEL: {
          if ("layout/print_dialog_bind_excel_0".equals(tag)) {
            return new PrintDialogBindExcelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_bind_excel is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTDIALOGEXCELIMPORT: {
          if ("layout/print_dialog_excel_import_0".equals(tag)) {
            return new PrintDialogExcelImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_excel_import is invalid. Received: " + tag);
        }
        // print_dialog_image_filter, print_dialog_image_type and print_dialog_image (case 49) are
        // three separate layouts with three separate tags.
        case  LAYOUT_PRINTDIALOGIMAGEFILTER: {
          if ("layout/print_dialog_image_filter_0".equals(tag)) {
            return new PrintDialogImageFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_image_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTDIALOGIMAGETYPE: {
          if ("layout/print_dialog_image_type_0".equals(tag)) {
            return new PrintDialogImageTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_image_type is invalid. Received: " + tag);
        }
        // This dialog layout is distinct from print_activity_label_edit and has only a portrait
        // tag here, so a landscape tag for it would throw.
        case  LAYOUT_PRINTDIALOGLABELEDIT: {
          if ("layout/print_dialog_label_edit_0".equals(tag)) {
            return new PrintDialogLabelEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_label_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTDIALOGLABELFORM: {
          if ("layout/print_dialog_label_form_0".equals(tag)) {
            return new PrintDialogLabelFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_label_form is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTDIALOGLINEEDIT: {
          if ("layout/print_dialog_line_edit_0".equals(tag)) {
            return new PrintDialogLineEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_line_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTDIALOGPRINTPDFPARAM: {
          if ("layout/print_dialog_print_pdf_param_0".equals(tag)) {
            return new PrintDialogPrintPdfParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_print_pdf_param is invalid. Received: " + tag);
        }
        // Each binding is constructed with the same component argument that was passed in, and the
        // method keeps no reference to it or to the view afterwards.
        case  LAYOUT_PRINTDIALOGQRCODE: {
          if ("layout/print_dialog_qrcode_0".equals(tag)) {
            return new PrintDialogQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTDIALOGSCANRESULT: {
          if ("layout/print_dialog_scan_result_0".equals(tag)) {
            return new PrintDialogScanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_scan_result is invalid. Received: " + tag);
        }
        // Portrait is tested first here, the reverse of print_activity_label_edit; with distinct
        // strings only one test can succeed.
        case  LAYOUT_PRINTDIALOGSCANRESULTPRODUCT: {
          if ("layout/print_dialog_scan_result_product_0".equals(tag)) {
            return new PrintDialogScanResultProductBindingImpl(component, view);
          }
          // The landscape tag selects PrintDialogScanResultProductBindingLandImpl instead of the
          // portrait class.
          if ("layout-land/print_dialog_scan_result_product_0".equals(tag)) {
            return new PrintDialogScanResultProductBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_scan_result_product is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTDIALOGSCANTYPE: {
          if ("layout/print_dialog_scan_type_0".equals(tag)) {
            return new PrintDialogScanTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_scan_type is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTDIALOGTEXTFONT: {
          if ("layout/print_dialog_text_font_0".equals(tag)) {
            return new PrintDialogTextFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_text_font is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTDIALOGVOICERECOGNIZE: {
          if ("layout/print_dialog_voice_recognize_0".equals(tag)) {
            return new PrintDialogVoiceRecognizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_voice_recognize is invalid. Received: " + tag);
        }
        // Fragment layouts go through the same single-view path as activity and dialog layouts;
        // nothing in this mapper treats them differently apart from their numbers and tags.
        case  LAYOUT_PRINTFRAGMENTMYEXCEL: {
          if ("layout/print_fragment_my_excel_0".equals(tag)) {
            return new PrintFragmentMyExcelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_fragment_my_excel is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTFRAGMENTMYPRODUCT: {
          if ("layout/print_fragment_my_product_0".equals(tag)) {
            return new PrintFragmentMyProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_fragment_my_product is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTFRAGMENTTEMPLATELOCAL: {
          if ("layout/print_fragment_template_local_0".equals(tag)) {
            return new PrintFragmentTemplateLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_fragment_template_local is invalid. Received: " + tag);
        }
        // Third layout with two accepted tags; both map to number 39.
        case  LAYOUT_PRINTFRAGMENTTEMPLATEONLINE: {
          if ("layout/print_fragment_template_online_0".equals(tag)) {
            return new PrintFragmentTemplateOnlineBindingImpl(component, view);
          }
          // The landscape tag selects PrintFragmentTemplateOnlineBindingLandImpl.
          if ("layout-land/print_fragment_template_online_0".equals(tag)) {
            return new PrintFragmentTemplateOnlineBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_fragment_template_online is invalid. Received: " + tag);
        }
        // Nothing is cached: each call builds a new binding object, so two calls with the same
        // view give two separate bindings.
        case  LAYOUT_PRINTLISTITEMBITMAP: {
          if ("layout/print_list_item_bitmap_0".equals(tag)) {
            return new PrintListItemBitmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_list_item_bitmap is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTLISTITEMEXCEL: {
          if ("layout/print_list_item_excel_0".equals(tag)) {
            return new PrintListItemExcelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_list_item_excel is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTLISTITEMFILE: {
          if ("layout/print_list_item_file_0".equals(tag)) {
            return new PrintListItemFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_list_item_file is invalid. Received: " + tag);
        }
        // print_widget_template_item and print_widget_template_item_public share a prefix but are
        // matched as whole strings.
        case  LAYOUT_PRINTWIDGETTEMPLATEITEM: {
          if ("layout/print_widget_template_item_0".equals(tag)) {
            return new PrintWidgetTemplateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_widget_template_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTWIDGETTEMPLATEITEMPUBLIC: {
          if ("layout/print_widget_template_item_public_0".equals(tag)) {
            return new PrintWidgetTemplateItemPublicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_widget_template_item_public is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTWIDGETTEXTITEM: {
          if ("layout/print_widget_text_item_0".equals(tag)) {
            return new PrintWidgetTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_widget_text_item is invalid. Received: " + tag);
        }
        // Case 46 follows the widget cases, in the same order as its constant. The order of cases
        // in a switch does not affect which one runs.
        case  LAYOUT_PRINTACTIVITYTEMPLATE: {
          if ("layout/print_activity_template_0".equals(tag)) {
            return new PrintActivityTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_activity_template is invalid. Received: " + tag);
        }
        // print_adapter_excel and print_adapter_excel_select, numbers 47 and 48, are told apart by
        // their full tags.
        case  LAYOUT_PRINTADAPTEREXCEL: {
          if ("layout/print_adapter_excel_0".equals(tag)) {
            return new PrintAdapterExcelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_adapter_excel is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTADAPTEREXCELSELECT: {
          if ("layout/print_adapter_excel_select_0".equals(tag)) {
            return new PrintAdapterExcelSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_adapter_excel_select is invalid. Received: " + tag);
        }
        // Last case. There is no default branch, and none is reached while every number from 1 to
        // 49 has a case.
        case  LAYOUT_PRINTDIALOGIMAGE: {
          if ("layout/print_dialog_image_0".equals(tag)) {
            return new PrintDialogImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_dialog_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not registered here, so null means the layout is not handled
    // by this mapper rather than that building failed.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views; only views[0] supplies the tag that is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below never
    // indexes past the end.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view overload, with 0 meaning unregistered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Even on this path, a registered layout whose first view has no tag throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For a registered layout with a tag, the method therefore still
      // returns null, and none of this module's layouts gets a binding through the array path.
      switch(localizedLayoutId) {
      }
    }
    // Both an unregistered layoutId and a registered one with a tag end at this null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Both folder forms map to the same id:
   * "layout-land/print_dialog_scan_result_product_0" and
   * "layout/print_dialog_scan_result_product_0" each return
   * R.layout.print_dialog_scan_result_product, and getDataBinder later tells them apart by the tag
   * again.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. HashMap would accept a null key, but none is stored, so the
    // outcome would be the same.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block. The 52-entry map
    // is therefore built when a tag is first looked up, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null, which becomes 0 instead of being unboxed, since unboxing null
    // throws NullPointerException; 0 is never a valid Android resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name; for example, 2 gives "item" and 10 gives
   * "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, so unknown or negative ids come back
    // as null instead of throwing. The first call also triggers the building of InnerBrLookup's
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a fresh list of fresh mapper instances, so a caller may keep or change the
   * list without affecting later calls. The list holds the mappers of the data binding base
   * adapters, the binding collection adapter library and its RecyclerView module, and the
   * xyz.mxlei.mvvmx package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Every class in this list shares the simple name DataBinderMapperImpl with this class, so
    // each is written with its fully qualified name; the two from bindingcollectionadapter2
    // packages are distinct classes.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new xyz.mxlei.mvvmx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled on first access from convertBrIdToString, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids follow the app-wide BR; 6 (itemLongClickListener), 9 (uc) and 12 are no variables here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is the data binding library's "_all" id, used to signal that every property changed.
      sKeys.put(0, "_all");
      sKeys.put(1, "dateFormat");
      sKeys.put(2, "item");
      sKeys.put(3, "itemClickListener");
      sKeys.put(4, "itemClickListener2");
      sKeys.put(5, "itemClickListener3");
      sKeys.put(7, "itemPreviewClickListener");
      sKeys.put(8, "label");
      // SparseArray keeps its keys sorted, so putting 13 before 10 and 11 changes nothing; lookups
      // behave as if the ids had been added in order.
      sKeys.put(13, "view");
      // "viewModel" and "viewmodel" differ only in case and are separate variables with their own
      // ids, 10 and 11. Merging them would break whichever layouts use the other spelling.
      sKeys.put(10, "viewModel");
      sKeys.put(11, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-resource-id table, read only by getLayoutId and built on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 52 tag strings are stored: 49 layouts plus 3 extra landscape tags (label_edit,
     * scan_result_product, template_online). A HashMap asked for 52 rounds its table to 64 buckets
     * with a threshold of 64 × 0.75 = 48, so it rehashes once while the entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Keys are full tag strings, folder prefix and _0 suffix included, and values are R.layout
      // ids. They must match the strings getDataBinder compares; otherwise a tag that resolves
      // here would be rejected there, or the other way round.
      sKeys.put("layout/print_activity_connect_0", R.layout.print_activity_connect);
      sKeys.put("layout/print_activity_excel_bind_column_0", R.layout.print_activity_excel_bind_column);
      sKeys.put("layout/print_activity_excel_bind_row_0", R.layout.print_activity_excel_bind_row);
      sKeys.put("layout/print_activity_excel_view_0", R.layout.print_activity_excel_view);
      sKeys.put("layout/print_activity_file_select_0", R.layout.print_activity_file_select);
      sKeys.put("layout/print_activity_graphic_0", R.layout.print_activity_graphic);
      sKeys.put("layout/print_activity_label_document_0", R.layout.print_activity_label_document);
      // Both label_edit tags map to the same resource id. The map is keyed by the strings, so the
      // two entries do not overwrite each other.
      sKeys.put("layout-land/print_activity_label_edit_0", R.layout.print_activity_label_edit);
      sKeys.put("layout/print_activity_label_edit_0", R.layout.print_activity_label_edit);
      sKeys.put("layout/print_activity_my_excel_0", R.layout.print_activity_my_excel);
      sKeys.put("layout/print_activity_my_product_0", R.layout.print_activity_my_product);
      sKeys.put("layout/print_activity_new_board_0", R.layout.print_activity_new_board);
      sKeys.put("layout/print_activity_open_t_file_0", R.layout.print_activity_open_t_file);
      sKeys.put("layout/print_activity_preview_0", R.layout.print_activity_preview);
      sKeys.put("layout/print_activity_print_0", R.layout.print_activity_print);
      sKeys.put("layout/print_activity_product_lib_0", R.layout.print_activity_product_lib);
      sKeys.put("layout/print_activity_scan_label_0", R.layout.print_activity_scan_label);
      sKeys.put("layout/print_activity_template_manage_0", R.layout.print_activity_template_manage);
      sKeys.put("layout/print_adapter_my_excel_bind_0", R.layout.print_adapter_my_excel_bind);
      sKeys.put("layout/print_adapter_my_excel_bind_change_0", R.layout.print_adapter_my_excel_bind_change);
      sKeys.put("layout/print_dialog_barcode_0", R.layout.print_dialog_barcode);
      sKeys.put("layout/print_dialog_barcode_type_0", R.layout.print_dialog_barcode_type);
      sKeys.put("layout/print_dialog_bind_excel_0", R.layout.print_dialog_bind_excel);
      sKeys.put("layout/print_dialog_excel_import_0", R.layout.print_dialog_excel_import);
      sKeys.put("layout/print_dialog_image_filter_0", R.layout.print_dialog_image_filter);
      sKeys.put("layout/print_dialog_image_type_0", R.layout.print_dialog_image_type);
      sKeys.put("layout/print_dialog_label_edit_0", R.layout.print_dialog_label_edit);
      sKeys.put("layout/print_dialog_label_form_0", R.layout.print_dialog_label_form);
      sKeys.put("layout/print_dialog_line_edit_0", R.layout.print_dialog_line_edit);
      sKeys.put("layout/print_dialog_print_pdf_param_0", R.layout.print_dialog_print_pdf_param);
      sKeys.put("layout/print_dialog_qrcode_0", R.layout.print_dialog_qrcode);
      sKeys.put("layout/print_dialog_scan_result_0", R.layout.print_dialog_scan_result);
      sKeys.put("layout/print_dialog_scan_result_product_0", R.layout.print_dialog_scan_result_product);
      // Second tag for print_dialog_scan_result_product, pointing to the same resource id as the
      // portrait one above.
      sKeys.put("layout-land/print_dialog_scan_result_product_0", R.layout.print_dialog_scan_result_product);
      sKeys.put("layout/print_dialog_scan_type_0", R.layout.print_dialog_scan_type);
      sKeys.put("layout/print_dialog_text_font_0", R.layout.print_dialog_text_font);
      sKeys.put("layout/print_dialog_voice_recognize_0", R.layout.print_dialog_voice_recognize);
      sKeys.put("layout/print_fragment_my_excel_0", R.layout.print_fragment_my_excel);
      sKeys.put("layout/print_fragment_my_product_0", R.layout.print_fragment_my_product);
      sKeys.put("layout/print_fragment_template_local_0", R.layout.print_fragment_template_local);
      sKeys.put("layout/print_fragment_template_online_0", R.layout.print_fragment_template_online);
      // Second tag for print_fragment_template_online, also sharing its resource id with the
      // portrait tag.
      sKeys.put("layout-land/print_fragment_template_online_0", R.layout.print_fragment_template_online);
      sKeys.put("layout/print_list_item_bitmap_0", R.layout.print_list_item_bitmap);
      sKeys.put("layout/print_list_item_excel_0", R.layout.print_list_item_excel);
      sKeys.put("layout/print_list_item_file_0", R.layout.print_list_item_file);
      sKeys.put("layout/print_widget_template_item_0", R.layout.print_widget_template_item);
      sKeys.put("layout/print_widget_template_item_public_0", R.layout.print_widget_template_item_public);
      sKeys.put("layout/print_widget_text_item_0", R.layout.print_widget_text_item);
      // The last four tags belong to local numbers 46 to 49; their position does not matter in a
      // HashMap.
      sKeys.put("layout/print_activity_template_0", R.layout.print_activity_template);
      sKeys.put("layout/print_adapter_excel_0", R.layout.print_adapter_excel);
      sKeys.put("layout/print_adapter_excel_select_0", R.layout.print_adapter_excel_select);
      sKeys.put("layout/print_dialog_image_0", R.layout.print_dialog_image);
    }
  }
}
