/*
 * Hosts one receipt or label template screen: it reads the mode, remote path and file name from
 * the intent, picks local or cached XML, and shows the matching template fragment. The fragments
 * call back through onPrint and onSave. Printing checks the printer's command type, has the
 * fragment hand over its units, and turns those units into ESC or TSC commands held in escBuilder
 * or tscBuilder. sendCommands then Base64-encodes each command vector and hands it to the bound
 * print service. Saving opens a name dialog whose listeners receive the same PrinterParameter.
 */
package com.symenex.gprinter.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gprinter.b.a_2;
import com.gprinter.b.b_2;
import com.gprinter.b.e;
import com.gprinter.b.g;
import com.gprinter.b.h;
import com.gprinter.b.j;
import com.gprinter.b.k;
import com.gprinter.b.l;
import com.gprinter.b.m;
import com.gprinter.b.n;
import com.gprinter.b.o;
import com.gprinter.b.p;
import com.gprinter.b.q;
import com.gprinter.b.r;
import com.gprinter.b.s;
import com.gprinter.b.t;
import com.gprinter.service.GpPrintService;
import com.symenex.gprinter.App;
import com.symenex.gprinter.R;
import com.symenex.gprinter.prefs.PrefsStore;
import ui.fragment.ReceiptTemplateFragment;
import com.symenex.gprinter.ui.fragment.PrinterParameterListener;
import com.symenex.gprinter.ui.fragment.TemplatePreviewListener;
import ui.fragment.LabelTemplateFragment;
import com.symenex.gprinter.util.BarcodeUtil;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.PrinterLanguage;
import com.symenex.gprinter.util.ToolbarUtil;
import com.symenex.gprinter.model.OptionalCommandEntity;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.model.UnitEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class TemplateActivity extends BaseActivity implements View.OnClickListener, PrinterParameterListener, TemplatePreviewListener,
        ReceiptTemplateFragment.OnReceiptListener, LabelTemplateFragment.OnReceiptListener {
    /**
     * Mode from the intent's "type" extra; only "ESC" selects receipts, and onPrintClicked and
     * onPrint treat every other value as TSC, while onSaveClicked reports an error for anything
     * but "ESC" or "TSC".
     */
    private String printMode;
    /**
     * A non-empty value makes the template load from the cache directory and marks it as not
     * local.
     */
    private String remotePath;

    private LinearLayout container;
    private Drawable defaultBackground;

    private j tscBuilder;
    private a_2 escBuilder;

    /**
     * Copies sent per print; starts at 1, then set from the template's Copies entry, and for
     * non-local templates from stored preferences.
     */
    private int copies = 1;

    private ReceiptTemplateFragment escFragment;
    private LabelTemplateFragment tscFragment;

    /**
     * These three flags stay false unless the stored label settings ask for the action after
     * printing; printTsc appends the matching command in a second send.
     */
    private boolean cutAfterPrint;
    private boolean cashdrawerAfterPrint;
    private boolean beepAfterPrint;

    private String fileName;

    /**
     * True when no remote path was given; decides whether the copy count comes from the template
     * or from preferences.
     */
    private boolean localTemplate;

    /**
     * Last parameter passed to a build method; while it is null, applyPrinterSettings takes the
     * stored label settings instead of the template's own commands.
     */
    private PrinterParameter printerParameter;

    /**
     * Null until the options menu exists, which is why onResume and onRestart check it before
     * refreshing.
     */
    private MenuItem connectStatusItem;

    /**
     * Registers the receivers and binds the print service before loading a template, so the
     * service connection exists by the time the user can print.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        registerBluetoothReceiver();
        ToolbarUtil.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar));
        registerConnectReceiver();
        Intent intent = getIntent();
        printMode = intent.getStringExtra("type");
        remotePath = intent.getStringExtra("remote");
        fileName = intent.getStringExtra("fileName");
        container = findViewById(R.id.linearlayout);
        // Kept so updateBackground can restore the original background after switching to a white
        // one.
        defaultBackground = container.getBackground();
        if (!TextUtils.isEmpty(printMode)) {
            try {
                if (false) {
                    throw (com.dd.plist.PropertyListFormatException) null;
                }
                if (false) {
                    throw (ParserConfigurationException) null;
                }
                if (false) {
                    throw (ParseException) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                if (false) {
                    throw (SAXException) null;
                }
                // A remote path selects load type 2 (cached copy), otherwise type 1 (fileName used
                // as a full path).
                if (!TextUtils.isEmpty(remotePath)) {
                    loadTemplate(printMode, 2);
                    localTemplate = false;
                } else {
                    loadTemplate(printMode, 1);
                    localTemplate = true;
                }
            } catch (com.dd.plist.PropertyListFormatException | ParserConfigurationException | ParseException | IOException | SAXException e) {
                e.printStackTrace();
            }
        } else {
            // With no mode no fragment is added, so both fragment fields stay null.
            Toast.makeText(this, R.string.str_path_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The title shows the connection text held by App, so it matches the shared state when the
     * menu is built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        connectStatusItem = menu.findItem(R.id.action_connect_status);
        connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        return true;
    }

    /**
     * Resolves the XML path from type, wires the print and save buttons, and puts the matching
     * fragment into R.id.container; sizeText is assigned only here, so updateSizeText relies on
     * this having run. For example, type 2 with fileName "a.xml" gives cacheDir/a.xml.
     */
    private void loadTemplate(String template, int type) {
        String xmlPath;
        if (type == 2) {
            xmlPath = getCacheDir() + File.separator + fileName;
        } else if (type == 1) {
            xmlPath = fileName;
        } else {
            Toast.makeText(this, R.string.str_init_template_error, Toast.LENGTH_SHORT).show();
            return;
        }
        Button print = findViewById(R.id.btn_print);
        Button save = findViewById(R.id.btn_save);
        sizeText = findViewById(R.id.tv_printer_model);
        print.setOnClickListener(this);
        save.setOnClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if ("ESC".equals(template)) {
            escFragment = ReceiptTemplateFragment.newInstance(xmlPath, remotePath, type);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, escFragment).commit();
        } else if ("TSC".equals(template)) {
            // Label templates take the whole parent area instead of the layout's own size.
            container.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            container.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            tscFragment = LabelTemplateFragment.newInstance(xmlPath, remotePath);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, tscFragment).commit();
        } else {
            Toast.makeText(this, R.string.str_template_type_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts the boxed byte vector to a primitive array, Base64-encodes it, and sends it with
     * the send call matching the language; the result index picks a constant of h, and anything
     * other than h.SUCCESS is shown to the user through g.a.
     */
    private void sendCommands(Vector<Byte> sendByte, PrinterLanguage printerLanguage) {
        try {
            Byte[] byteArray = new Byte[sendByte.size()];
            byteArray = sendByte.toArray(byteArray);
            byte[] bytes = org.apache.commons.lang3.ArrayUtils.toPrimitive(byteArray);
            int size = sendByte.size();
            Log.d("TemplateActivity", sendByte.toString());
            String content = Base64.encodeToString(bytes, Base64.DEFAULT);
            // Starts at 1 so that, when neither language matched, the index below still has a
            // value after the error message.
            int rel = 1;
            if (printerLanguage == PrinterLanguage.ESC) {
                rel = printer.sendEscCommand(1, content);
            } else if (printerLanguage == PrinterLanguage.TSC) {
                rel = printer.sendLabelCommand(1, content);
            } else {
                MessageUtil.showMessage(this, getString(R.string.str_send_little_error));
            }
            h r = h.values()[rel];
            if (r != h.SUCCESS) {
                MessageUtil.showMessage(this, g.a(r));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e("TemplateActivity", "SEND_TSC_FAILED");
            e.printStackTrace();
        }
    }

    /**
     * Starts the service before binding so it keeps running independently of this binding;
     * onDestroy undoes only the bind.
     */
    private void registerConnectReceiver() {
        printServiceConnection = new GpPrintServiceConnection(this);
        Intent intent = new Intent(this, GpPrintService.class);
        startService(intent);
        bindService(intent, printServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Creates escBuilder on first use and clears its vector from b() before each build, so every
     * print starts from an empty command list.
     */
    private void initToolbar() {
        if (escBuilder == null)
            escBuilder = new a_2();
        escBuilder.b().clear();
        escBuilder.c();
        escBuilder.b((byte) 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_print: {
                try {
                    onPrintClicked();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.btn_save: {
                onSaveClicked();
                break;
            }
        }
    }

    /**
     * Stops before printing when BarcodeUtil reports that the printer's command type does not
     * match this screen's language. The fragment call comes first so the commands can be built
     * before printEsc or printTsc sends what the builders hold.
     */
    private void onPrintClicked() throws RemoteException {
        PrinterLanguage pl = "ESC".equals(printMode) ? PrinterLanguage.ESC : PrinterLanguage.TSC;
        // Uses 1 as the argument, the same value sendCommands passes when sending.
        int printerStatus = printer.queryPrinterCommandType(1);
        if (!BarcodeUtil.isModelMatched(pl, printerStatus)) {
            MessageUtil.showMessage(this, getString(R.string.str_select_correct_print_model));
            return;
        }
        if ("ESC".equals(printMode)) {
            escFragment.printTemplate();
            printEsc();
        } else {
            tscFragment.requestPrint();
            printTsc();
        }
    }

    private void onSaveClicked() {
        if ("ESC".equals(printMode)) {
            escFragment.saveTemplate();
        } else if ("TSC".equals(printMode)) {
            tscFragment.requestSave();
        } else {
            MessageUtil.showMessage(this, getString(R.string.str_template_print_mode_error));
        }
    }

    /**
     * Appends one last command, then sends the same command vector once per copy; with copies at 0
     * nothing is sent. A non-local template reads its count from PrefsStore.getReceiptCopies
     * instead of the template.
     */
    private void printEsc() {
        escBuilder.a((byte) 7);
        if (!localTemplate) {
            copies = PrefsStore.getReceiptCopies(this);
        }
        for (int i = 0; i < copies; i++)
            sendCommands(escBuilder.b(), PrinterLanguage.ESC);
    }

    /**
     * Sends the built label first, then clears the vector and sends a second batch holding only
     * the after-print beep, cut and cash-drawer commands chosen by the flags.
     */
    private void printTsc() {
        sendCommands(tscBuilder.c(), PrinterLanguage.TSC);
        tscBuilder.c().clear();
        if (beepAfterPrint) {
            tscBuilder.c(1, 500);
        }
        if (cutAfterPrint) {
            tscBuilder.c(b_2.ON);
        }
        if (cashdrawerAfterPrint) {
            tscBuilder.a(q.F2, 0xFF, 0xFF);
        }
        sendCommands(tscBuilder.c(), PrinterLanguage.TSC);
    }

    private GpPrintServiceConnection printServiceConnection;

    /**
     * Unbinds only when a connection was made; the service started in registerConnectReceiver is
     * not stopped here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (printServiceConnection != null)
            unbindService(printServiceConnection);
    }

    private TextView sizeText;

    /**
     * The template fragments hand their units over here: printing builds the commands of the
     * screen's language, saving asks for a name.
     */
    @Override
    public void onPrint(PrinterParameter parameter) {
        if ("ESC".equals(printMode)) {
            buildEscCommands(parameter);
        } else {
            buildTscCommands(parameter);
        }
    }

    /**
     * Each dialog builder receives the parameter as passed here, so the name and units are
     * combined only when Save is tapped.
     */
    @Override
    public void onSave(PrinterParameter parameter) {
        if ("ESC".equals(printMode)) {
            showSaveDialogEsc(parameter);
        } else {
            showSaveDialogTsc(parameter);
        }
    }

    /**
     * Labels get the background captured in onCreate back; receipts get plain white. setBackground
     * exists only from API 16, hence the older call below it.
     */
    public void updateBackground(PrinterLanguage pl) {
        if (pl == PrinterLanguage.TSC) {
            if (Build.VERSION.SDK_INT < 16) {
                container.setBackgroundDrawable(defaultBackground);
            } else {
                container.setBackground(defaultBackground);
            }
        } else {
            container.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Receipts show the width only, e.g. {58} gives "(receipt text) 58 mm"; labels show both, e.g.
     * {40, 30} gives "40 mm x 30 mm". size must hold two entries for labels.
     */
    public void updateSizeText(int[] size, PrinterLanguage lang) {
        if (lang == PrinterLanguage.ESC) {
            sizeText.setText(String.format("(%s) %s mm", getString(R.string.str_receipt), size[0]));
        } else {
            sizeText.setText(String.format("(%s) %s mm x %s mm", getString(R.string.str_label), size[0], size[1]));
        }
    }

    /**
     * Fills tscBuilder with the page setup before units are added. Without a template parameter,
     * the stored label settings are parsed as integers and any missing or non-numeric key makes
     * parsing throw; with one, the template's fixed commands and optional settings are used.
     */
    private void applyPrinterSettings(int width, int height) {
        Map<String, String> map = PrefsStore.getLabelSettings(this);
        if (tscBuilder == null)
            tscBuilder = new j();
        if (printerParameter == null) {
            tscBuilder.a();
            tscBuilder.b();
            tscBuilder.a(width, height);
            tscBuilder.a(Integer.parseInt(map.get("gap")));
            tscBuilder.a(m.values()[Integer.parseInt(map.get("density"))]);
            // Stored speed counts from 1 while the constant list counts from 0, so "3" selects
            // t.values()[2].
            tscBuilder.a(t.values()[Integer.parseInt(map.get("speed")) - 1]);
            // The x reference adds both offsets and a constant 16, e.g. reference_x 10 and
            // left_offset 5 give 31; y adds only its offset.
            tscBuilder.b(Integer.valueOf(map.get("reference_x")) + Integer.valueOf(map.get("left_offset")) + 12 + 4, Integer.valueOf(map.get("reference_y")) + Integer.valueOf(map.get("top_offset")));
            tscBuilder.b(Integer.parseInt(map.get("shift")));
            int tear = Integer.valueOf(map.get("tear"));
            int cutter = Integer.valueOf(map.get("cutter"));
            int beep = Integer.valueOf(map.get("beep"));
            int cash = Integer.valueOf(map.get("cash"));
            // Value 1 adds the command now, value 2 only sets a flag read later by printTsc; other
            // values add nothing.
            if (tear == 1) {
                tscBuilder.a(b_2.ON);
            } else if (tear == 2) {
                tscBuilder.b(b_2.ON);
            }
            if (cutter == 1) {
                tscBuilder.c(b_2.ON);
            } else if (cutter == 2) {
                cutAfterPrint = true;
            }
            if (cash == 1) {
                tscBuilder.a(q.F2, 0xFF, 0xFF);
            } else if (cash == 2) {
                cashdrawerAfterPrint = true;
            }
            if (beep == 1) {
                tscBuilder.c(1, 500);
            } else if (beep == 2) {
                beepAfterPrint = true;
            }
        } else {
            // Each fixed command is appended as a raw line ending in CRLF, before the size and
            // gap.
            for (String str : printerParameter.getFixedCommand()) {
                tscBuilder.a(str + "\r\n");
            }
            OptionalCommandEntity optionalCommand = printerParameter.getOptionalCommand();
            OptionalCommandEntity.Size size = optionalCommand.getSize();
            tscBuilder.a(Integer.valueOf(size.getWidth()), Integer.valueOf(size.getHeight()));
            OptionalCommandEntity.Gap gap = optionalCommand.getGap();
            tscBuilder.a(Integer.valueOf(gap.getM()));
            boolean openTear = optionalCommand.getTear().getParameter().equals("ON");
            tscBuilder.b(openTear ? b_2.ON : b_2.OFF);
            boolean openPeel = optionalCommand.getPeel().getParameter().equals("ON");
            tscBuilder.a(openPeel ? b_2.ON : b_2.OFF);
            boolean openCutter = optionalCommand.getCutter().getParameter().equals("ON");
            tscBuilder.c(openCutter ? b_2.ON : b_2.OFF);
            OptionalCommandEntity.Cashdrawer cashdrawer = optionalCommand.getCashdrawer();
            // The drawer index comes straight from the template, so it must fall within q's
            // constants.
            if (cashdrawer.getParameter().equals("ON")) {
                tscBuilder.a(q.values()[cashdrawer.getM()], cashdrawer.getT1(), cashdrawer.getT2());
            }
            OptionalCommandEntity.Sound sound = optionalCommand.getSound();
            if (sound.getParameter().equals("ON")) {
                tscBuilder.c(sound.getLevel(), sound.getInterval());
            }
            OptionalCommandEntity.Copies copies = optionalCommand.getCopies();
            // The template's count is taken first; for non-local templates the "print" preference
            // replaces it and is written back into the parameter's optional command.
            if (copies != null)
                this.copies = Integer.parseInt(copies.getN());
            if (!localTemplate) {
                this.copies = Integer.parseInt(map.get("print"));
                OptionalCommandEntity.Copies printCopies = new OptionalCommandEntity.Copies();
                printCopies.setN(String.valueOf(this.copies));
                printerParameter.getOptionalCommand().setCopies(printCopies);
            }
        }
    }

    /**
     * Returns the container layout, not a service object.
     */
    public LinearLayout bindPrintService() {
        return container;
    }

    /**
     * Rebuilds the receipt command list from scratch and appends one set of commands per unit in
     * template order; units with an unknown name are skipped.
     */
    @Override
    public void buildEscCommands(PrinterParameter printerParameter) {
        this.printerParameter = printerParameter;
        initToolbar();
        OptionalCommandEntity.Copies copies = this.printerParameter.getOptionalCommand().getCopies();
        if (copies != null)
            this.copies = Integer.parseInt(copies.getN());
        List<UnitEntity> unitlist = printerParameter.getUnit();
        for (UnitEntity unit : unitlist) {
            String command = unit.getName();
            if (command.equals("TEXT")) {
                String content = unit.getContent();
                byte feedlines = (byte) unit.getFeedlines();
                escBuilder.a(content);
                escBuilder.a(feedlines);
            } else if (command.equals("BARCODE")) {
                String code = unit.getCode();
                String codeType = unit.getCodeType();
                int humanreadable = unit.getHumanReadable();
                int height = unit.getHeight();
                // Only 1 adds e.BELOW before the barcode; height is read but never sent.
                if (humanreadable == 1) {
                    escBuilder.a(e.BELOW);
                }
                // An unlisted codeType adds nothing for that unit; CODE128 data is first passed
                // through escBuilder.j.
                if (codeType.equals("EAN8")) {
                    escBuilder.d(code);
                } else if (codeType.equals("EAN13")) {
                    escBuilder.c(code);
                } else if (codeType.equals("UPCA")) {
                    escBuilder.b(code);
                } else if (codeType.equals("ITF")) {
                    escBuilder.f(code);
                } else if (codeType.equals("CODE39")) {
                    escBuilder.e(code);
                } else if (codeType.equals("CODE128")) {
                    escBuilder.g(escBuilder.j(code));
                }
            } else if (command.equals("QRCODE")) {
                String code = unit.getCode();
                int cellwidth = unit.getCellWidth();
                // The cell width is narrowed to a byte, so values above 127 wrap.
                escBuilder.c((byte) cellwidth);
                escBuilder.d((byte) 48);
                escBuilder.k(code);
                escBuilder.e();
            } else if (command.equals("PICTURE")) {
                String path = unit.getPath();
                // An empty-path picture is skipped; the units after it are still added.
                if (TextUtils.isEmpty(path))
                    continue;
                String cacheDirPath = getCacheDir().getPath();
                File pathFile = new File(path);
                // A relative path is resolved against the cache directory, e.g. "logo.png" becomes
                // cacheDir/logo.png.
                if (!path.contains(cacheDirPath)) {
                    pathFile = new File(cacheDirPath, path);
                }
                // The image width is the paper width minus 10, e.g. 58 gives 48; a non-numeric
                // width makes parsing throw.
                int paperWidth = Integer.valueOf(printerParameter.getOptionalCommand().getSize().getWidth());
                Bitmap bitmap = BitmapFactory.decodeFile(pathFile.getPath());
                escBuilder.a(bitmap, paperWidth - 10, 0);
            }
        }
    }

    /**
     * Sets up the page through applyPrinterSettings, appends every unit in template order, and
     * ends with the copy count; an unknown unit name adds nothing.
     */
    @Override
    public void buildTscCommands(PrinterParameter printerParameter) {
        this.printerParameter = printerParameter;
        OptionalCommandEntity.Size size = printerParameter.getOptionalCommand().getSize();
        applyPrinterSettings(Integer.valueOf(size.getWidth()), Integer.valueOf(size.getHeight()));
        List<UnitEntity> unitlist = printerParameter.getUnit();
        for (UnitEntity unit : unitlist) {
            String command = unit.getName();
            if (command.equals("TEXT")) {
                String content = unit.getContent();
                String font = unit.getFont();
                int rotation = unit.getRotation();
                int x = unit.getX();
                int y = unit.getY();
                int xmultiplication = unit.getxMultiplication();
                int ymultiplication = unit.getyMultiplication();
                // Falls back to SIMPLIFIED_CHINESE when no font constant's a() matches the
                // template's font text.
                p fontType = p.SIMPLIFIED_CHINESE;
                for (p fn : p.values()) {
                    if (fn.a().equals(font)) {
                        fontType = fn;
                        break;
                    }
                }
                // Each double quote in the text becomes \["], e.g. say "hi" is sent as say
                // \["]hi\["]. Rotation and multipliers are looked up by name, e.g. rotation 90
                // gives ROTATION_90; a name that does not exist throws.
                tscBuilder.a(x, y, fontType, s.valueOf("ROTATION_" + rotation), o.valueOf("MUL_" + xmultiplication), o.valueOf("MUL_" + ymultiplication), content.replace("\"", "\\[\"]"));
            } else if (command.equals("BARCODE")) {
                String code = unit.getCode();
                String codeType = unit.getCodeType();
                int humanreadable = unit.getHumanReadable();
                int height = unit.getHeight();
                int narrow = unit.getNarrow();
                int rotation = unit.getRotation();
                int wide = unit.getWide();
                int x = unit.getX();
                int y = unit.getY();
                // An unmatched code type falls back to CODE128; only 0 turns the readable text
                // off.
                k barcodeType = k.CODE128;
                for (k type : k.values()) {
                    if (type.a().equals(codeType)) {
                        barcodeType = type;
                        break;
                    }
                }
                tscBuilder.a(x, y, barcodeType, height, humanreadable == 0 ? r.DISABLE : r.EANBEL, s.valueOf("ROTATION_" + rotation), narrow, wide, code);
            } else if (command.equals("QRCODE")) {
                int cellWidth = unit.getCellWidth();
                String content = unit.getContent();
                String ecclever = unit.getEcclever();
                int rotation = unit.getRotation();
                int x = unit.getX();
                int y = unit.getY();
                // The error level string is looked up as "LEVEL_" plus its value, e.g. "M" gives
                // LEVEL_M.
                tscBuilder.a(x, y, n.valueOf("LEVEL_" + ecclever), cellWidth, s.valueOf("ROTATION_" + rotation), content);
            } else if (command.equals("PICTURE")) {
                int x = unit.getX();
                int y = unit.getY();
                String path = unit.getPath();
                Bitmap bitmap = null;
                File p = new File(path);
                File dir = getFilesDir();
                String filePath = p.getPath();
                // The path is checked against the files directory but, when absent, resolved
                // against the cache directory, e.g. "pic.png" becomes cacheDir/pic.png.
                if (!filePath.contains(dir.getPath())) {
                    p = new File(getCacheDir(), filePath);
                }
                try (InputStream is = new FileInputStream(p)) {
                    bitmap = BitmapFactory.decodeStream(is);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A file that cannot be read or decoded shows a message and the remaining units
                // are still added.
                if (bitmap != null) {
                    tscBuilder.a(x, y, l.OR, bitmap.getWidth(), bitmap);
                } else {
                    MessageUtil.showMessage(this, getString(R.string.str_open_album_failure));
                }
            } else if (command.equals("BOX")) {
                int xstart = unit.getxStart();
                int ystart = unit.getyStart();
                int xend = unit.getxEnd();
                int yend = unit.getyEnd();
                int thickness = unit.getThickness();
                tscBuilder.a(xstart, ystart, xend, yend, thickness);
            } else if (command.equals("BAR")) {
                int x = unit.getX();
                int y = unit.getY();
                int barwidth = unit.getBarWidth();
                int barheight = unit.getBarHeight();
                tscBuilder.a(x, y, barwidth, barheight);
            } else if (command.equals("REVERSE")) {
                int xstart = unit.getxStart();
                int ystart = unit.getyStart();
                int xwidth = unit.getxWidth();
                int yheight = unit.getyHeight();
                tscBuilder.b(xstart, ystart, xwidth, yheight);
            }
        }
        // Uses the count left by applyPrinterSettings, which a non-local template takes from
        // preferences.
        tscBuilder.c(copies);
    }

    /**
     * Inflates the name dialog; the save listener keeps the text field and parameter so it reads
     * the name only when the button is tapped.
     */
    @Override
    public void showSaveDialogEsc(PrinterParameter printerParameter) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        View saveView = View.inflate(this, R.layout.dialog_input_save_name, null);
        TextInputLayout rootView_save = saveView.findViewById(R.id.til_input_save_name);
        EditText editText_save = rootView_save.getEditText();
        builder.setView(saveView);
        builder.setPositiveButton(R.string.str_save, new SaveEscClickListener(this, editText_save, printerParameter));
        builder.setNegativeButton(R.string.str_cancel, new CancelEscClickListener(this));
        builder.show();
    }

    @Override
    public void showSaveDialogTsc(PrinterParameter printerParameter) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        View saveView = View.inflate(this, R.layout.dialog_input_save_name, null);
        TextInputLayout rootView_save = saveView.findViewById(R.id.til_input_save_name);
        EditText editText_save = rootView_save.getEditText();
        builder.setView(saveView);
        builder.setPositiveButton(R.string.str_save, new SaveTscClickListener(this, editText_save, printerParameter));
        builder.setNegativeButton(R.string.str_cancel, new CancelTscClickListener(this));
        builder.show();
    }

    /**
     * The connection status in App may change while this screen is hidden, so the menu title is
     * refreshed whenever it returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (connectStatusItem != null) {
            connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (connectStatusItem != null) {
            connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        }
    }
}
