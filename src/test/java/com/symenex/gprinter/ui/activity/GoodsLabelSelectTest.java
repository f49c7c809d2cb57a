package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.data.DataRepository;
import com.symenex.gprinter.MainMenuActivity;
import com.symenex.gprinter.MainMenuViewModel;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.entity.db.Goods;
import com.symenex.gprinter.entity.db.LabelBoardEntity;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.AppRepository;
import app.databinding.GoodsMainBinding;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stubs.StandIns;

/** J16: goods imported in the goods library (a known barcode updates its record) are found by a scanned barcode; a saved label bound to goods fields is offered for them (also after a log-in's syncs of both halves, stored once in the cloud); a tap fills it from the goods and opens the editor. */
@RunWith(RobolectricTestRunner.class)
public class GoodsLabelSelectTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("goods-label", null);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void goodsLabelIsFilledFromTheGoods() throws Exception {
        LabelBoard board = new LabelBoard();
        board.setVersion(6);
        board.setName("Price tag");
        board.setWidth(40);
        board.setHeight(30);
        board.setType(1);
        LabelText name = new LabelText();
        name.setContent("name here");
        name.setGoodsField("goodsName");
        board.getLabelTexts().add(name);
        LabelBoardEntity entity = new LabelBoardEntity();
        entity.setJson(board.toString());
        entity.setUpdateTime(System.currentTimeMillis());
        AppRepository.INSTANCE.getDatabase().insertLabelBoard(entity).subscribeOn(Schedulers.io()).blockingGet();
        // Saved logged out, then the Mine tab's log-in (the module's sync), the "+" half's log-in with the kept login (as
        // on its first 401) and the main menu's Local tab (below) each sync it.
        AppRepository.INSTANCE.getHttpApi().sendSms("13900000041", 1).blockingFirst();
        AppRepository.INSTANCE.getHttpApi().register("13900000041", "secret41", standIns.smsCode("13900000041", 1)).blockingFirst();
        DataRepository.INSTANCE.userLogin("13900000041", "secret41", "").blockingFirst();
        Single.fromCallable(AppRepository.INSTANCE::autoLogin).subscribeOn(Schedulers.io()).blockingGet();
        // The goods library imports a sheet of two goods, then a second sheet that renames one of them.
        GoodsMainActivity library = Screens.open(new Intent(RuntimeEnvironment.getApplication(), GoodsMainActivity.class));
        importSheet(library, "6901234567892", "Green tea", "6901234567885", "Black tea");
        importSheet(library, "6901234567885", "Oolong");
        Screens.waitFor("two goods listed", () -> (library.getString(R.string.print_excel_product_count) + 2)
                .contentEquals(((GoodsMainBinding) Screens.binding(library)).titleText.getText()));

        // The main menu's barcode scan finds the goods and, confirmed, offers a label for them.
        MainMenuActivity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        new ViewModelProvider(menu).get(MainMenuViewModel.class).getBarcodeForResultLauncher().launch(new Intent(menu, BarcodeScanActivity.class));
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("barcode_result", "6901234567885"));
        Screens.waitFor("the Local tab's sync", () -> read("label-cloud.log").contains("getPageList2Simple -> 200"));
        Screens.waitFor("the goods found", () -> menu.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive) != null);
        menu.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive).performClick();
        GoodsLabelSelectActivity select = Screens.open(shadowOf(menu).getNextStartedActivity());
        RecyclerView list = select.findViewById(R.id.recycler_view);
        Screens.waitFor("the goods label offered", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Screens.tap(list, 0);
        LabelEditActivity editor = Screens.open(shadowOf(select).getNextStartedActivity());
        LabelBoard shown = LabelEditActivityTest.canvas(editor, "Price tag").labelPanel.getLabel();
        assertEquals("Oolong", shown.getLabelTexts().get(0).getContent());
        assertEquals(1, read("label-cloud/state.json").split("\"contentName\":\"Price tag\"").length - 1);
    }

    /** A goods row with a note in a column the header leaves unnamed is imported with the other rows. */
    @Test
    public void goodsRowWithANoteBeyondTheHeaderIsImported() throws Exception {
        GoodsMainActivity library = Screens.open(new Intent(RuntimeEnvironment.getApplication(), GoodsMainActivity.class));
        importSheetWithNote(library, "on offer", "6901234567878", "Jasmine tea", "6901234567861", "White tea");
        Goods goods = (Goods) AppRepository.INSTANCE.getDatabase().findGoodsByBarcode("6901234567861").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("White tea", goods.getGoodsName());
    }

    @Test
    public void unknownBarcodeIsReported() throws Exception {
        // What would end the app on a device (an error no subscriber handles) is collected here.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // The main menu's scan result for a barcode the goods library does not hold.
            MainMenuActivity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
            new ViewModelProvider(menu).get(MainMenuViewModel.class).getBarcodeForResultLauncher().launch(new Intent(menu, BarcodeScanActivity.class));
            shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("barcode_result", "6900000000009"));
            Screens.waitFor("no such goods", () -> RuntimeEnvironment.getApplication().getString(R.string.print_goods_scan_not_exit).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    private static String read(String file) {
        try {
            return new String(Files.readAllBytes(standIns.root.resolve(file)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Import in the goods library: the sheet picked, its columns mapped to barcode and name, then stored. */
    private static void importSheet(GoodsMainActivity library, String... barcodesAndNames) throws Exception {
        importSheetWithNote(library, null, barcodesAndNames);
    }

    /** The same, with a note (if not null) in the first goods row's third column, which has no header. */
    private static void importSheetWithNote(GoodsMainActivity library, String note, String... barcodesAndNames) throws Exception {
        File file = new File(library.getCacheDir(), "goods-" + barcodesAndNames.length + ".xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("Code");
            sheet.getRow(0).createCell(1).setCellValue("Name");
            for (int i = 0; i < barcodesAndNames.length; i += 2) {
                Row row = sheet.createRow(i / 2 + 1);
                row.createCell(0).setCellValue(barcodesAndNames[i]);
                row.createCell(1).setCellValue(barcodesAndNames[i + 1]);
            }
            if (note != null) sheet.getRow(1).createCell(2).setCellValue(note);
            book.write(out);
        }
        ((GoodsMainBinding) Screens.binding(library)).actionButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(library).getNextStartedActivityForResult();
        shadowOf(library).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(FileSelectActivity.EXTRA_FILE, file.getPath()));
        Screens.waitFor("the column mapping", () -> shadowOf(library).peekNextStartedActivityForResult() != null);
        HashMap<String, String> columns = new HashMap<>();
        columns.put("Code", "barcode");
        columns.put("Name", "goodsName");
        shadowOf(library).receiveResult(shadowOf(library).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(GoodsColumnSetActivity.EXTRA_COLUMNS, columns));
        Screens.waitFor("imported", () -> library.getString(R.string.goods_excel_import_save_message).equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }
}
