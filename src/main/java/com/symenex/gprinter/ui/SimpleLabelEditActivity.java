/*
 * Lets the user type free text for one receipt or one label, shows it in an on-screen box sized
 * from the paper dimensions, and turns it into printer commands or a saved template. onCreate
 * binds the print service, reads an optional template from the intent, and then builds the view in
 * initViews. initViews chooses ESC (receipt) or TSC (label) mode, and later calls branch on that
 * choice. Printing first rebuilds the command buffer from preferences or from the template. It
 * then adds the text, Base64-encodes the bytes and passes them to the printer binder inherited
 * from BaseActivity. Font size and alignment changes are kept in fields that both printing and
 * saving read.
 */
package com.symenex.gprinter.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gprinter.service.GpPrintService;
import com.symenex.gprinter.App;
import com.symenex.gprinter.R;
import com.symenex.gprinter.model.OptionalCommandEntity;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.prefs.PrefsStore;
import com.symenex.gprinter.util.BarcodeUtil;
import com.symenex.gprinter.util.DensityUtils;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.PrefsUtil;
import com.symenex.gprinter.util.PrinterLanguage;
import com.symenex.gprinter.util.TemplateParser;
import com.symenex.gprinter.util.ToolbarUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * 标签编辑Activity
 */
public class SimpleLabelEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Printer reference point read from preferences. Every printed or saved coordinate adds it,
     * together with leftOffset and topOffset multiplied by 8.
     */
    int referenceX;
    int referenceY;
    int leftOffset;
    int topOffset;
    /**
     * Font size enum used for both languages. Its a() value divides the per-line and line-count
     * limits, and a() minus 1 indexes the ESC width and height enums.
     */
    com.gprinter.b.o fontMultiplier = com.gprinter.b.o.MUL_1;
    /**
     * Set from the intent, from the template type or from BarcodeUtil.isEscMode. Most branches
     * compare it through name() rather than by identity.
     */
    PrinterLanguage printerLanguage;
    private int maxLines;
    int charsPerLine;
    /**
     * Integer scale for the TSC line pitch (24 * multiplier) and for the byte width of centered
     * and right-aligned lines. It is also saved as the template's x and y multiplication.
     */
    int multiplier = 1;
    EditText contentEditText;
    private TextView printerModelText;
    /**
     * True whenever the intent carried a "plist" extra, even if parsing failed. When true,
     * buildEscCommands keeps the copies value taken from the template.
     */
    private boolean fromTemplate;
    PrinterParameter template;
    private Drawable contentBackground;
    /**
     * Alignment used to pick the TSC drawing routine and saved into template units. Only LEFT,
     * RIGHT and TOP|CENTER_HORIZONTAL lead to any drawing.
     */
    private int gravity = Gravity.LEFT;
    private MenuItem connectStatusItem;
    private GpPrintServiceConnection printServiceConnection;
    LabelTextWatcher labelWatcher;
    /**
     * Paper width and height in the units stored by preferences or templates. They are multiplied
     * by 8 for coordinates and dp sizes, and the height is -1 for receipts.
     */
    private int labelWidth;
    private int labelHeight;
    /**
     * Set when the beep, cutter or cash setting is 2. buildTscCommands then sends these commands
     * in a second batch after the label instead of in the setup.
     */
    private boolean beeper;
    private boolean cutter;
    private boolean cashdrawer;
    /**
     * Number of copies. For TSC, configureCommands overwrites it on every print. For ESC without a
     * template, it is reloaded from the receipt preferences before each send loop.
     */
    private int copies = 1;
    // 居左
    private int alignX = 16;
    private int alignY = 16;

    float debugValue;
    float screenHeight;
    /**
     * ESC counterparts of the TSC option flags. configureEscCommands sets them from the receipt
     * preferences, and buildEscCommands then adds the matching commands after the text.
     */
    private boolean escCutter;
    private boolean escCashdrawer;
    private boolean escFeed;
    /**
     * Created lazily and reused. Its buffer is cleared at the start of each configureEscCommands
     * call.
     */
    private com.gprinter.b.a_2 escCommands;
    LinearLayout contentLayout;
    private RelativeLayout contentContainer;
    /**
     * Characters allowed per line, kept alongside charsPerLine. updateTextLimits passes it,
     * doubled, to the text watcher in TSC mode.
     */
    private int labelCharMaxCnt;
    private float screenWidth;
    /**
     * Created lazily in configureCommands and reused across prints. Its c() buffer is what
     * sendData receives.
     */
    private com.gprinter.b.j tscCommands;

    private void buildTscCommands() {
        // Rebuilds the setup commands on every print, so changes to preferences or the template
        // apply to the next label.
        configureCommands(labelWidth, labelHeight);
        // 标签编辑内容
        String content = contentEditText.getText().toString();
        // 根据文字对齐格式画标签
        Log.d("SimpleLabelEditActivity", "mGravity" + gravity);
        if (gravity == Gravity.LEFT) {
            // Java's split drops trailing empty strings, so blank lines at the end of the text
            // produce no commands.
            String[] message = content.split("\\n");
            for (int i = 0; i < message.length; i++) {
                tscCommands.a(16 + referenceX + leftOffset * 8,
                        referenceY + i * 24 * multiplier + topOffset * 8,
                        com.gprinter.b.p.SIMPLIFIED_CHINESE,
                        com.gprinter.b.s.ROTATION_0,
                        fontMultiplier,
                        fontMultiplier,
                        BarcodeUtil.formatContent(message[i]));
            }
        } else if (gravity == Gravity.RIGHT) {
            drawRightAligned(content);
        } else if (gravity == (Gravity.TOP | Gravity.CENTER_HORIZONTAL)) {
            drawCenterAligned(content);
        }
        Log.d("SimpleLabelEditActivity", tscCommands.toString());

        // Appends the copy count before the first send, so the label body and copies go out as one
        // batch.
        tscCommands.c(copies);
        sendData(tscCommands.c(), PrinterLanguage.TSC);
        // Clears the buffer after the first send so the second batch holds only the deferred beep,
        // cut and cash commands. If none of the flags is set, the second send passes an empty
        // buffer.
        tscCommands.c().clear();

        if (beeper) {
            tscCommands.c(1, 500);
        }
        if (cutter) {
            tscCommands.c(com.gprinter.b.b_2.ON);
        }
        if (cashdrawer) {
            tscCommands.a(com.gprinter.b.q.F2, 255, 255);
        }
        sendData(tscCommands.c(), PrinterLanguage.TSC);

        Log.d("SimpleLabelEditActivity", "receiver queryResultBroadcast 1");
    }

    private void buildEscCommands() {
        configureEscCommands();

        String content = contentEditText.getText().toString();
        // 画标签，字体的宽高类型需要匹配gprintsdk中的类型
        com.gprinter.b.f widthType = com.gprinter.b.f.values()[fontMultiplier.a() - 1];
        com.gprinter.b.d heightType = com.gprinter.b.d.values()[fontMultiplier.a() - 1];
        escCommands.a(widthType, heightType);
        escCommands.a(content);
        // Appends a single 0x0A byte after the text.
        escCommands.a((byte) 0x0A);
        if (escCutter) {
            escCommands.d();
        }
        if (escFeed) {
            escCommands.a((byte) 1, (byte) 2);
        }
        if (escCashdrawer) {
            escCommands.a(com.gprinter.b.q.F2, (byte) -1, (byte) -1);
        }
        // 如果不是从模板来的就从配置文件获取参数
        if (!fromTemplate) {
            copies = PrefsStore.getReceiptCopies(this);
        }

        // Resends the entire buffer, including the setup and trailing options, once per copy. With
        // copies 3 the initialisation, text and cut commands are all repeated three times.
        for (int i = 0; i < copies; i++) {
            sendData(escCommands.b(), PrinterLanguage.ESC);
        }
    }

    /**
     * Fills tscCommands with the label setup, taking m by n as the size when no template is loaded
     * and the template's own size otherwise. It also sets copies and, for preferences, the
     * deferred option flags. Every settings key read here must hold a numeric string, or
     * Integer.parseInt throws.
     */
    private void configureCommands(int m, int n) {
        Map<String, String> settings = PrefsStore.getLabelSettings(this);
        if (tscCommands == null) {
            tscCommands = new com.gprinter.b.j();
        }
        if (template == null) {// 没有模板
            tscCommands.a();
            tscCommands.b();
            tscCommands.a(m, n);
            // The density setting is a 0-based index into enum m, while the speed setting below is
            // 1-based and is shifted down by 1 to index enum t.
            tscCommands.a(Integer.parseInt(settings.get("gap")));
            // 打印浓度
            tscCommands.a(com.gprinter.b.m.values()[Integer.parseInt(settings
                    .get("density"))]);
            tscCommands.a(com.gprinter.b.t.values()[Integer.parseInt(settings
                    .get("speed")) - 1]);
            // Passes the same reference-plus-offset position that the drawing routines add to each
            // text line.
            tscCommands.b(referenceX + leftOffset * 8, topOffset * 8 + referenceY);
            // 间隙位移
            tscCommands.b(Integer.parseInt(settings.get("shift")));
            // 打印份数
            copies = Integer.parseInt(settings.get("print"));

            int tear = Integer.valueOf(settings.get("tear"));
            int cutter = Integer.valueOf(settings.get("cutter"));
            int beep = Integer.valueOf(settings.get("beep"));
            int cash = Integer.valueOf(settings.get("cash"));
            // For each option, 1 adds the command now, within the setup, and clears the deferred
            // flag. 2 sets the flag so buildTscCommands adds the command after the label. Other
            // values add nothing here.
            if (tear == 1) {
                tscCommands.a(com.gprinter.b.b_2.ON);
            } else if (tear == 2) {
                tscCommands.b(com.gprinter.b.b_2.ON);
            }
            // 设置切纸命令
            if (cutter == 1) {
                tscCommands.c(com.gprinter.b.b_2.ON);
                this.cutter = false;
            } else if (cutter == 2) {
                this.cutter = true;
            }
            // 设置钱箱命令
            if (cash == 1) {
                tscCommands.a(com.gprinter.b.q.F2, 255, 255);
                this.cashdrawer = false;
            } else if (cash == 2) {
                this.cashdrawer = true;
            }
            // 设置蜂鸣器命令
            if (beep == 1) {
                tscCommands.c(1, 500);
                this.beeper = false;
            } else if (beep == 2) {
                this.beeper = true;
            }
        } else {
            // In template mode the buffer is cleared and rebuilt from the template, and the
            // preference-based reference offsets are not added. The deferred flags are left as
            // they were.
            tscCommands.c().clear();
            // 添加模板自带的指令
            for (String eachCommand : template.getFixedCommand()) {
                // Each stored fixed command is added as a raw line ending in CRLF, before the size
                // and option commands.
                tscCommands.a(eachCommand + "\r\n");
            }
            OptionalCommandEntity optionalCommand = template.getOptionalCommand();
            OptionalCommandEntity.Size size = optionalCommand.getSize();
            tscCommands.a(Integer.valueOf(size.getWidth()),
                    Integer.valueOf(size.getHeight()));
            OptionalCommandEntity.Gap gap = optionalCommand.getGap();
            tscCommands.a(Integer.valueOf(gap.getM()));
            // 进纸(撕纸)模式
            boolean tearUpBool = optionalCommand.getTear().getParameter()
                    .equals("ON");
            tscCommands.b(tearUpBool ? com.gprinter.b.b_2.ON : com.gprinter.b.b_2.OFF);
            // 剥离模式
            boolean peelUpBool = optionalCommand.getPeel().getParameter()
                    .equals("ON");
            tscCommands.a(peelUpBool ? com.gprinter.b.b_2.ON : com.gprinter.b.b_2.OFF);
            // 切纸
            boolean cutterBool = optionalCommand.getCutter().getParameter()
                    .equals("ON");
            tscCommands.c(cutterBool ? com.gprinter.b.b_2.ON : com.gprinter.b.b_2.OFF);
            // 钱箱
            OptionalCommandEntity.Cashdrawer mCashdrawer = optionalCommand.getCashdrawer();
            if (mCashdrawer.getParameter().equals("ON")) {
                // The cash-drawer m value from the template is used directly as an index into enum
                // q.
                tscCommands.a(com.gprinter.b.q.values()[mCashdrawer.getM()],
                        mCashdrawer.getT1(), mCashdrawer.getT2());
            }
            // 蜂鸣器
            OptionalCommandEntity.Sound mSound = optionalCommand.getSound();
            if (mSound.getParameter().equals("ON")) {
                tscCommands.c(mSound.getLevel(),
                        mSound.getInterval());
            }
            // 设置份数
            copies = Integer.parseInt(optionalCommand.getCopies().getN());
        }
    }

    /**
     * 保存小票模板
     *
     * @param templateName 模板名称
     * @throws IOException
     */
    void saveEscTemplate(String templateName) throws IOException {
        // Stores the whole text as one ESC unit at position 0,0. It uses double width and height
        // when the font's a() value is anything other than 1, and writes the result to
        // Label/<name>.plist.
        String content = contentEditText.getText().toString();
        com.gprinter.b.b_2 doubleWidthOrHeight = com.gprinter.b.b_2.OFF;
        if (fontMultiplier.a() != 1) {
            doubleWidthOrHeight = com.gprinter.b.b_2.ON;
        }
        // This adds a unit on every call. It relies on saveTemplate having just replaced template
        // with a fresh ESC parameter.
        template.addUnit(TemplateParser.createEscUnit(content, 0, 0,
                com.gprinter.b.c.FONTA, com.gprinter.b.b_2.OFF, doubleWidthOrHeight,
                doubleWidthOrHeight, com.gprinter.b.b_2.OFF, com.gprinter.b.b_2.OFF,
                com.gprinter.b.b_2.OFF, com.gprinter.b.b_2.OFF, com.gprinter.b.b_2.OFF, 2));
        boolean isSuccess = TemplateParser.saveEscTemplate(this, template, "Label"
                + File.separator + templateName + ".plist");
        if (isSuccess) {
            MessageUtil.showToast(this,
                    getString(R.string.str_save_success));
        } else {
            MessageUtil.showToast(this,
                    getString(R.string.str_save_failure));
        }
    }

    /**
     * Converts the byte vector to a primitive array and Base64-encodes it with the DEFAULT flags,
     * which add line breaks. It hands the string to printer index 1, choosing the ESC or TSC call
     * by language.
     */
    private void sendData(Vector<Byte> datas, PrinterLanguage language) {
        try {
            // commons-lang3 toPrimitive unboxes each Byte. The vector's contents are copied at
            // this point, so clearing it afterwards does not affect the string that is sent.
            byte[] bytes = org.apache.commons.lang3.ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
            Log.d("SimpleLabelEditActivity", datas.toString());
            String printData = Base64.encodeToString(bytes, Base64.DEFAULT);
            // 默认向第一个打印机发送
            int result;
            if (language == PrinterLanguage.ESC) {
                result = printer.a(1, printData);
            } else if (language == PrinterLanguage.TSC) {
                result = printer.b(1, printData);
            } else {
                MessageUtil.showToast(this,
                        getString(R.string.str_send_error));
                // For a language that is neither ESC nor TSC, it shows the error toast and uses 1
                // as the result, so the status lookup below still runs.
                result = 1;
            }
            // The integer returned by the binder is used as an ordinal into enum h. Only SUCCESS
            // skips the toast that g.a builds from the status.
            com.gprinter.b.h status = com.gprinter.b.h.values()[result];
            if (status != com.gprinter.b.h.SUCCESS) {
                MessageUtil.showToast(this, com.gprinter.b.g.a(status));
            }
        } catch (RemoteException e) {
            Log.e("SimpleLabelEditActivity", "SEND_TSC_FAILED");
            e.printStackTrace();
            MessageUtil.showToast(this,
                    getString(R.string.str_send_error));
        }
    }

    /**
     * 保存模板
     *
     * @param templateName 模板名称
     * @throws IOException
     */
    final void saveTscTemplate(String templateName) throws IOException {
        // A unit is created only when the template has none. An existing template's unit 0 was
        // already updated from the editor in saveTemplate.
        String content = contentEditText.getText().toString();
        if (template.getUnit().isEmpty()) {
            // The stored x matches the left-aligned print position, 16 plus the reference and
            // offsets. With referenceX 8 and leftOffset 1, the saved x is 32. The gravity is
            // stored so that reloading can restore the alignment.
            template.addUnit(TemplateParser.createTscUnit(content,
                    com.gprinter.b.s.ROTATION_0.a(), com.gprinter.b.p.SIMPLIFIED_CHINESE.a(),
                    referenceX + 16 + leftOffset * 8, referenceY
                            + topOffset * 8, fontMultiplier.a(),
                    fontMultiplier.a(), gravity));
        }
        boolean isSuccess = TemplateParser.saveTscTemplate(this,
                template, "Label" + File.separator
                        + templateName + ".plist");
        if (isSuccess) {
            MessageUtil.showToast(this,
                    getString(R.string.str_save_success));
        } else {
            MessageUtil.showToast(this,
                    getString(R.string.str_save_failure));
        }
    }

    /**
     * 调用打印条码机方法进行绘制真实打印情况，居中对齐
     *
     * @param content 标签内容
     */
    private void drawCenterAligned(String content) {
        // Centers each line by treating every GB2312 byte as 12 units wide at multiplier 1.
        String[] message = content.split("\\n");
        for (int i = 0; i < message.length; i++) {
            // 按GB2312编码计算每行所占的字节数，用于计算起始坐标
            byte[] dataWrong = null;
            try {
                // In GB2312 an ASCII character takes 1 byte and a Chinese character takes 2, so a
                // Chinese glyph counts as 24 units, the same as the line pitch.
                dataWrong = message[i].getBytes("GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // With labelWidth 40, multiplier 1 and zero offsets, the line "AB" (2 bytes) starts at
            // 320/2 - 2*12/2 = 148. Line i is placed 24 * multiplier * i lower.
            tscCommands.a(
                    labelWidth * 8 / 2 - dataWrong.length * 12 * multiplier / 2 + referenceX + leftOffset * 8,
                    i * 24 * multiplier + referenceY + topOffset * 8,
                    com.gprinter.b.p.SIMPLIFIED_CHINESE, com.gprinter.b.s.ROTATION_0, fontMultiplier,
                    fontMultiplier, BarcodeUtil.formatContent(message[i]));
        }
    }

    /**
     * 开启后台接受打印机的信息
     */
    private void startPrintService() {
        // Starts the service so it outlives this binding, then binds to it. onDestroy unbinds
        // using the same connection object.
        printServiceConnection = new GpPrintServiceConnection(this);
        Intent intent = new Intent(this, GpPrintService.class);
        startService(intent);
        bindService(intent, printServiceConnection, BIND_AUTO_CREATE);
    }

    /**
     * 右对齐
     *
     * @param content 标签内容
     */
    private void drawRightAligned(String content) {
        // Right-aligns each line by subtracting its GB2312 byte width from the full width. With
        // labelWidth 40 and multiplier 1, "AB" starts at 320 - 24 = 296 before offsets.
        String[] message = content.split("\\n");
        for (int i = 0; i < message.length; i++) {
            // 按GB2312编码计算每行所占的字节数，用于计算起始坐标
            byte[] dataWrong = null;
            try {
                dataWrong = message[i].getBytes("GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            tscCommands.a(labelWidth * 8
                            - dataWrong.length * 12 * multiplier + referenceX
                            + leftOffset * 8, i * 24 * multiplier + referenceY
                            + topOffset * 8, com.gprinter.b.p.SIMPLIFIED_CHINESE, com.gprinter.b.s.ROTATION_0,
                    fontMultiplier, fontMultiplier, BarcodeUtil.formatContent(message[i]));
        }
    }

    /**
     * 读取传递进来的变量
     */
    private void readIntentExtras() {
        // When "plist" is present, "type" must be present too, because it is compared with equals
        // directly.
        String plistName = getIntent().getStringExtra("plist");
        String type = getIntent().getStringExtra("type");
        if (plistName != null) {
            fromTemplate = true;
            try {
                // Both branches parse the plist the same way and differ only in the language they
                // set. On a parse exception template stays null while fromTemplate is already
                // true.
                if (type.equals("ESC")) {
                    printerLanguage = PrinterLanguage.ESC;
                    template = TemplateParser.parse(this,
                            plistName);
                } else {
                    printerLanguage = PrinterLanguage.TSC;
                    template = TemplateParser.parse(this,
                            plistName);
                }
            } catch (IOException | ParserConfigurationException | SAXException | com.dd.plist.PropertyListFormatException
                    | ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取手机屏幕的宽高值
     */
    private void readScreenSize() {
        // Stores the raw pixel size of the current display.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Inflates the receipt stub or the label stub, depending on printerLanguage, and gets the
     * editor from the inflated view. It must run before contentEditText is used, and only once,
     * because a ViewStub is replaced by its layout when inflated.
     */
    private void inflateEditor() {
        View contentView;
        if (printerLanguage == PrinterLanguage.ESC) {
            ViewStub receiptStub = findViewById(R.id.viewstub_receipt);
            contentView = receiptStub.inflate();
        } else {
            ViewStub labelStub = findViewById(R.id.viewstub_label);
            contentView = labelStub.inflate();
        }
        contentContainer = findViewById(R.id.cter);
        contentEditText = contentView.findViewById(R.id.et_content);
        // 将光标自动聚焦到输入框中
        contentEditText.requestFocus(View.FOCUS_DOWN);
        // 自定义字体
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "kt.ttf");
        contentEditText.setTypeface(mTypeface);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Configures the buttons and then branches on whether a template was loaded. Each branch
        // fixes the language, the paper size and the editor. The shared tail then derives the line
        // limits, sizes the views and, for TSC, prepares the command buffer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        contentLayout = findViewById(R.id.linearlayout);
        contentLayout.setOnClickListener(this);

        Button buttonSetting = findViewById(R.id.btn_font_size);
        Button buttonTopic = findViewById(R.id.btn_align);
        Button save = findViewById(R.id.btn_save);
        Button print = findViewById(R.id.btn_print);
        printerModelText = findViewById(R.id.tv_printer_model);

        buttonSetting.setOnClickListener(this);
        buttonTopic.setOnClickListener(this);
        save.setOnClickListener(this);
        print.setOnClickListener(this);

        // 纸张宽高
        int[] paperSize = new int[2];
        if (template != null) {// 有模板

            String height = template.getOptionalCommand().getSize().getHeight();
            paperSize[0] = Integer.valueOf(template.getOptionalCommand().getSize()
                    .getWidth());
            // A template without a height is treated as a receipt. The -1 height later selects the
            // receipt-style layout.
            paperSize[1] = Integer.valueOf(height == null ? "-1" : height);
            printerLanguage = PrinterLanguage
                    .valueOf(template.getType().equals("ESC") ? "ESC"
                            : "TSC");
            // 读取打印份数
            copies = Integer.parseInt(template.getOptionalCommand().getCopies()
                    .getN());
            // 动态加载layout
            inflateEditor();
            // 设置内容
            contentEditText.setText(template.getUnit().get(0).getContent());
            if (printerLanguage.name().equals("ESC")) {
                com.gprinter.b.b_2 vWidth = com.gprinter.b.b_2.valueOf(template
                        .getUnit().get(0).getDoubleHeight());
                com.gprinter.b.b_2 vHeight = com.gprinter.b.b_2.valueOf(template
                        .getUnit().get(0).getDoubleHeight());
                if (vWidth == com.gprinter.b.b_2.ON || vHeight == com.gprinter.b.b_2.ON) {
                    fontMultiplier = com.gprinter.b.o.MUL_2;
                }
                getSupportActionBar().setTitle(
                        getString(R.string.str_receipt_edit));
                printerModelText
                        .setText(getResources().getStringArray(
                                R.array.array_printer_model)[PrefsUtil
                                .getPrinterModelIndex(this)]
                                + String.format("%smm ", paperSize[0]));
                buttonTopic.setVisibility(View.GONE);
            } else {
                getSupportActionBar().setTitle(
                        getString(R.string.str_label_edit));
                printerModelText
                        .setText(getResources().getStringArray(
                                R.array.array_printer_model)[PrefsUtil
                                .getPrinterModelIndex(this)]
                                + String.format(" %smm x %smm ",
                                paperSize[0], paperSize[1]));
                buttonTopic.setVisibility(View.VISIBLE);
                // The larger of the x and y multiplications chooses the font, so a 1-by-2 unit
                // loads as size 2. Values outside 1 to 3 keep the current font and multiplier.
                switch (Math.max(template.getUnit().get(0).getxMultiplication(),
                        template.getUnit().get(0).getyMultiplication())) {
                    case 1:
                        fontMultiplier = com.gprinter.b.o.MUL_1;
                        multiplier = 1;
                        break;
                    case 2:
                        fontMultiplier = com.gprinter.b.o.MUL_2;
                        multiplier = 2;
                        break;
                    case 3:
                        fontMultiplier = com.gprinter.b.o.MUL_3;
                        multiplier = 3;
                        break;
                    default:
                        break;
                }
                int muGravity;
                // Restores the saved alignment through applyAlignment with the same index order
                // the dialog uses: 0 left, 1 centered, 2 right.
                if ((muGravity = template.getUnit().get(0).getGravity()) == Gravity.LEFT) {
                    applyAlignment(0);
                } else if (muGravity == (Gravity.TOP | Gravity.CENTER_HORIZONTAL)) {
                    applyAlignment(1);
                } else if (muGravity == Gravity.RIGHT) {
                    applyAlignment(2);
                }
            }
        } else {// 没模板

            // A language already set from the intent type, including after a failed template
            // parse, takes precedence over the isEscMode check.
            if (printerLanguage == null) {
                printerLanguage = BarcodeUtil
                        .isEscMode(this) ? PrinterLanguage.ESC
                        : PrinterLanguage.TSC;
            }
            // 动态加载layout
            inflateEditor();

            // 默认是标签
            if (printerLanguage.name().equals("ESC")) {
                paperSize[0] = PrefsStore.getReceiptWidth(this);
                paperSize[1] = -1;
                getSupportActionBar().setTitle(
                        getString(R.string.str_receipt_edit));
                buttonTopic.setVisibility(View.GONE);
                printerLanguage = PrinterLanguage.ESC;
                printerModelText.setText(PrefsUtil
                        .getPrinterModelName(this) + String.format("%smm ", paperSize[0]));
            } else {
                paperSize = PrefsStore.getLabelSize(this);
                getSupportActionBar().setTitle(
                        getString(R.string.str_label_edit));
                printerLanguage = PrinterLanguage
                        .valueOf(PrinterLanguage.TSC
                                .name());
                printerModelText.setText(PrefsUtil
                        .getPrinterModelName(this) + String.format(" %smm x %smm ",
                        paperSize[0], paperSize[1]));
                buttonTopic.setVisibility(View.VISIBLE);
                // 设置默认最左
                contentEditText.setGravity(Gravity.LEFT);

                // 设置参考点偏移量
                Map<String, Integer> ref = PrefsStore
                        .getReferenceOffsets(this);
                // The map must contain all four keys, since each value is unboxed into an int
                // field.
                referenceX = ref.get("reference_x");
                referenceY = ref.get("reference_y");
                leftOffset = ref.get("left_offset");
                topOffset = ref.get("top_offset");
            }
        }

        labelWidth = paperSize[0];
        labelHeight = paperSize[1];

        // 23.5的正好分开，一行24波动，不能设置24个字符，所以去掉多余的最后一个字符
        charsPerLine = labelWidth * 8 - referenceX - leftOffset * 8;
        charsPerLine = charsPerLine / (24 * fontMultiplier.a());
        charsPerLine--;
        labelCharMaxCnt = charsPerLine;
        if (fontMultiplier == com.gprinter.b.o.MUL_3) {
            charsPerLine++;
            labelCharMaxCnt++;
        }

        // Lines that fit: with labelHeight 30 and a() of 1, 240 / 24 = 10 lines.
        maxLines = labelHeight * 8 - referenceY - topOffset * 8;
        maxLines = maxLines / (24 * fontMultiplier.a());
        contentEditText.setLines(maxLines);

        // Receipts use a paper-wide white strip as tall as the parent and no text watcher. Labels
        // get a watcher and a container sized to both paper dimensions.
        if (paperSize[1] == -1) {
            contentLayout.getLayoutParams().width = (int) DensityUtils
                    .dpToPx(this, paperSize[0] * 8);
            contentLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentLayout.setBackgroundColor(getResources().getColor(
                    R.color.white));
        } else {
            // The watcher receives twice the per-line character count, along with the line limit.
            labelWatcher = new LabelTextWatcher(this, this,
                    charsPerLine * 2, maxLines);
            contentEditText.addTextChangedListener(labelWatcher);
            contentContainer.getLayoutParams().width = (int) DensityUtils
                    .dpToPx(this, paperSize[0] * 8);
            contentContainer.getLayoutParams().height = (int) DensityUtils
                    .dpToPx(this, paperSize[1] * 8);
        }
        contentEditText.setBackgroundColor(Color.WHITE);
        contentEditText.setTextColor(Color.BLACK);

        // 设置content的宽高
        if (printerLanguage.name().equals("ESC")) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) DensityUtils.dpToPx(this, 8 * paperSize[0]),
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            contentEditText.setLayoutParams(params);
        } else {
            // TSC setup runs here as well as at print time. That loads copies and the deferred
            // option flags before the first print.
            configureCommands(paperSize[0], paperSize[1]);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) DensityUtils.dpToPx(this, 8 * paperSize[0]),
                    (int) DensityUtils.dpToPx(this, 8 * paperSize[1]) + 48);
            contentEditText.setLayoutParams(params);
        }

        new Thread(new LayoutRunnable(this)).start();
    }

    private void configureEscCommands() {
        if (escCommands == null) {
            escCommands = new com.gprinter.b.a_2();
        }
        // 清除打印缓冲区
        escCommands.b().clear();
        // 打印机初始化
        escCommands.c();
        escCommands.b((byte) 1);
        // Reads the receipt cash, cutter and beep preferences. For each, 1 adds the command to the
        // setup now and 2 defers it until after the text in buildEscCommands. The beep preference
        // drives the command stored under escFeed.
        int cash = PrefsStore
                .getReceiptCashDrawer(this);
        int cutter = PrefsStore
                .getReceiptCutter(this);
        int feed = PrefsStore
                .getReceiptBeep(this);
        if (cash == 1) {
            escCashdrawer = false;
            escCommands.a(com.gprinter.b.q.F2, (byte) 0xff, (byte) 0xff);
        } else if (cash == 2) {
            escCashdrawer = true;
        }

        if (cutter == 1) {
            escCommands.d();
            escCutter = false;
        } else if (cutter == 2) {
            escCutter = true;
        }
        if (feed == 1) {
            escCommands.a((byte) 1, (byte) 2);
            escFeed = false;
        } else if (feed == 2) {
            escFeed = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_font_size:
                showFontSizeDialog();
                break;
            case R.id.btn_align:
                showAlignDialog();
                break;
            case R.id.btn_save:
                saveTemplate();
                break;
            case R.id.btn_print:
                try {
                    printLabel();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            // Tapping the area around the editor moves focus back to it and asks for the soft
            // keyboard.
            case R.id.linearlayout:
                contentEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(contentEditText,
                        InputMethodManager.SHOW_IMPLICIT);
            default:
                break;
        }
    }

    /**
     * 对齐方式
     *
     * @param index <ul>
     *              <li>0--居左</li>
     *              <li>1--居中</li>
     *              <li>2--居右</li>
     *              </ul>
     */
    void applyAlignment(int index) {
        // Changes both the editor's on-screen gravity and the gravity field used for printing and
        // saving. All three cases compute alignX and alignY the same way, and an index outside 0
        // to 2 changes nothing.
        switch (index) {
            case 0:
                contentEditText.setGravity(Gravity.LEFT);
                alignX = 16 + referenceX + leftOffset * 8;
                alignY = 16 + referenceY + topOffset * 8;
                gravity = Gravity.LEFT;
                break;
            case 1:
                contentEditText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                alignX = 16 + referenceX + leftOffset * 8;
                alignY = 16 + referenceY + topOffset * 8;
                gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 2:
                contentEditText.setGravity(Gravity.RIGHT);
                alignX = 16 + referenceX + leftOffset * 8;
                alignY = 16 + referenceY + topOffset * 8;
                gravity = Gravity.RIGHT;
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 点击对齐
     */
    private void showAlignDialog() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        alert.setTitle(getString(R.string.str_choose_align));
        // Resets alignX and alignY to 16 before the choice is made, and AlignDialogListener
        // handles the selection.
        alignX = 16;
        alignY = 16;
        alert.setItems(R.array.array_align, new AlignDialogListener(this));
        alert.show();

    }

    /**
     * 点击字体大小
     */
    private void showFontSizeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        builder.setTitle(getString(R.string.str_choose_font_size));
        // ESC and TSC offer different font-size lists, chosen by the current language.
        builder.setItems(printerLanguage == PrinterLanguage.ESC ? R.array.array_esc_font_size : R.array.array_tsc_font_size, new FontSizeDialogListener(this));
        builder.show();
    }

    /**
     * 字体大小改变后重新计算每行字符数和行数
     */
    final void updateTextLimits() {
        // Detaches the old watcher first, so that trimming the text with setText and resetting the
        // lines are not checked against the old limits.
        contentEditText.removeTextChangedListener(labelWatcher);
        limitTextToLines();
        // Uses the same formula as initViews but without the MUL_3 adjustment. With labelWidth 40
        // and a() of 1 this gives 12, so the watcher gets 24.
        labelCharMaxCnt = charsPerLine = (labelWidth * 8 - referenceX - leftOffset * 8) / (fontMultiplier.a() * 24) - 1;
        maxLines = (labelHeight * 8 - referenceY - topOffset * 8) / (fontMultiplier.a() * 24);
        labelWatcher = new LabelTextWatcher(this, this, charsPerLine * 2, maxLines);
        contentEditText.setLines(maxLines);
        contentEditText.addTextChangedListener(labelWatcher);
        if (printerLanguage.name().equals("TSC")) {
            labelWatcher.setMaxChars(labelCharMaxCnt * 2);
            labelWatcher.setMaxLines(maxLines);
        }
        Log.d("SimpleLabelEditActivity", "" + debugValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_label);
        // The order matters: the intent must be read before initViews, which needs template and
        // printerLanguage. The background can be read only after initViews has assigned
        // contentLayout.
        registerBluetoothReceiver();

        Toolbar toolbar = findViewById(R.id.toolbar);
        ToolbarUtil.setup(this, toolbar);
        // 开启后台接受打印机的信息
        startPrintService();
        // 读取intent传递过来的模板信息
        readIntentExtras();
        // 读取屏幕大小
        readScreenSize();
        // 初始化界面
        initViews();
        contentBackground = contentLayout.getBackground();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // 连接状态
        connectStatusItem = menu.findItem(R.id.action_connect_status);
        // Shows the connection status text kept on the App instance. onRestart and onResume
        // refresh it because it may change while the activity is hidden.
        connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only if startPrintService created the connection.
        if (printServiceConnection != null) {
            unbindService(printServiceConnection);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (connectStatusItem != null) {
            connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectStatusItem != null)
            connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        // Refreshes the printer model label from the current preference index, since it may change
        // in another screen. It reuses the paper size fixed at creation.
        if (printerLanguage != null) {
            if (printerLanguage == PrinterLanguage.ESC) {
                printerModelText.setText(getResources().getStringArray(
                        R.array.array_printer_model)[PrefsUtil
                        .getPrinterModelIndex(this)]
                        + String.format("%smm ", labelWidth));

            } else {
                printerModelText.setText(getResources().getStringArray(
                        R.array.array_printer_model)[PrefsUtil
                        .getPrinterModelIndex(this)]
                        + String.format(" %smm x %smm ", labelWidth, labelHeight));
            }
        }
    }

    /**
     * 保存模板
     */
    private void saveTemplate() {
        // An empty editor blocks saving. Otherwise the template is prepared before the name dialog
        // appears, so SaveConfirmListener only needs the entered name.
        if (contentEditText.getText().toString().equals("")) {
            MessageUtil.showToast(this, getString(R.string.str_save_content_can_not_be_null));
        } else {
            if (printerLanguage.name().equals("ESC")) {
                // ESC always starts a fresh parameter, so an ESC template loaded earlier is
                // replaced rather than edited.
                template = TemplateParser
                        .createEscParameter(this);
            } else {
                if (template == null) {
                    template = TemplateParser
                            .createTscParameter(this);
                } else {
                    // Editing an existing TSC template rewrites unit 0 with the current text,
                    // alignment and multiplier. saveTscTemplate therefore skips adding a unit.
                    template.getUnit().get(0).setContent(contentEditText.getText().toString());
                    template.getUnit().get(0).setGravity(gravity);
                    template.getUnit().get(0).setxMultiplication(multiplier);
                    template.getUnit().get(0).setyMultiplication(multiplier);
                }

            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
            View dialogView = View.inflate(this, R.layout.dialog_input_save_name, null);
            TextInputLayout inputLayout = dialogView.findViewById(R.id.til_input_save_name);
            EditText nameEditText = inputLayout.getEditText();
            builder.setView(dialogView);
            builder.setPositiveButton(R.string.str_save, new SaveConfirmListener(this, nameEditText));
            builder.setNegativeButton(R.string.str_cancel, new CancelDialogListener(this));
            builder.show();

        }
    }

    /**
     * 打印，目前只向第一个打印机发送
     *
     * @throws RemoteException
     */
    private void printLabel() throws RemoteException {
        // Checks run in order: the text must not be empty, the model from printer.d(1) must match
        // the language, and printer.b(1) must return 3. Only then are commands built for the
        // current language.
        if (TextUtils.isEmpty(contentEditText.getText().toString())) {
            MessageUtil.showToast(this, getString(R.string.str_print_content_cannot_empty));
        } else if (!BarcodeUtil.isModelMatched(printerLanguage, printer.d(1))) {// 如果打印机类型与
            // 连接类型不符合抛出提示
            MessageUtil.showToast(this, getString(R.string.str_select_correct_print_model));
        } else if (printer.b(1) != 3) {
            // 判断指定打印机的连接状态
            MessageUtil.showNotConnected(this, 1);
        } else {
            if (printerLanguage.name().contains("ESC")) {// esc 打印格式
                buildEscCommands();
            } else {// tsc打印格式
                buildTscCommands();
            }
        }
    }

    /**
     * 限制输出行数和每行字符数
     */
    public void limitTextToLines() {
        // Per-line limit in GB2312 bytes at 12 units each, minus 2. With labelWidth 40 and a() of
        // 1: (320/12 - 2)/1 = 24 bytes, which is 12 Chinese or 24 ASCII characters.
        int labelCharMaxCnt = (labelWidth * 8 / 12 - 2) / fontMultiplier.a();
        int labelCharMaxLine = labelHeight * 8 / 24 / fontMultiplier.a();
        Log.i("SimpleLabelEditActivity", "mLabelCharMaxCnt" + labelCharMaxCnt);
        Log.i("SimpleLabelEditActivity", "mLabelCharMaxLineCnt" + labelCharMaxLine);
        contentEditText.setMaxLines(labelCharMaxLine);
        String res[] = contentEditText.getText().toString().split("\n");
        // Lines past the height limit are dropped entirely. With labelHeight 30, only the first 10
        // lines survive.
        int maxlen = (res.length < labelCharMaxLine) ? res.length
                : labelCharMaxLine;
        Log.i("SimpleLabelEditActivity", "etLabelEdit0.getText()" + "");
        String str = "";
        for (int i = 0; i < maxlen; i++) {
            // 可保留的字节数
            int c = 0;
            int len = 0;
            // Counts bytes only while the running total stays within the limit. Once one character
            // overflows, every later character on that line is excluded as well.
            for (int j = 0; j < res[i].length(); j++) {
                String one = res[i].substring(j, j + 1);
                try {
                    int ibyte = one.getBytes("GB2312").length;
                    len += ibyte;
                    if (len <= labelCharMaxCnt) {
                        c += ibyte;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Cuts the line's GB2312 bytes to the counted prefix, so a 2-byte character is
                // never split in half.
                res[i] = new String(res[i].getBytes("GB2312"), 0, c, "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Lines are joined with a newline, with none after the last kept line.
            str += res[i] + ((i < maxlen - 1) ? "\n" : "");
        }
        Log.i("SimpleLabelEditActivity", "str" + str);
        contentEditText.setText(str);
    }

}
