package com.symenex.gprinter.util;

import android.content.Context;

import com.dd.plist.NSObject;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.symenex.gprinter.model.OptionalCommandEntity;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.model.UnitEntity;
import com.symenex.gprinter.prefs.PrefsStore;

import org.xml.sax.SAXException;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

/**
 * Label and receipt templates as property lists (.plist): a dictionary with the keys of
 * PrinterParameter (type "ESC" or "TSC", fixedCommand, optionalCommand, unit), each unit a
 * dictionary with the keys of UnitEntity. A relative path lies under the app's files folder. Also
 * builds new templates and units from the current print settings. The screens call the same
 * reading and building under several names.
 */
public class TemplateParser {

    private static File resolve(Context context, String path) {
        File file = new File(path);
        return file.isAbsolute() ? file : new File(context.getFilesDir(), path);
    }

    /** Reads a template file of either kind. */
    public static PrinterParameter parse(Context context, String path) throws IOException,
            PropertyListFormatException, ParseException, ParserConfigurationException, SAXException {
        NSObject root = PropertyListParser.parse(resolve(context, path));
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(root.toJavaObject()), PrinterParameter.class);
    }

    /** Writes the template as an XML property list; false when it cannot be written. */
    public static boolean save(Context context, PrinterParameter template, String path) {
        File file = resolve(context, path);
        File folder = file.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try {
            PropertyListParser.saveAsXML(NSObject.fromJavaObject(toJava(new Gson().toJsonTree(template))), file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveEscTemplate(Context context, PrinterParameter template, String path) {
        template.setType("ESC");
        return save(context, template, path);
    }

    public static boolean saveTscTemplate(Context context, PrinterParameter template, String path) {
        template.setType("TSC");
        return save(context, template, path);
    }

    /** Plain Java values for the property list: whole numbers stay integers. */
    private static Object toJava(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    map.put(entry.getKey(), toJava(entry.getValue()));
                }
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toJava(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double value = primitive.getAsDouble();
            return value == Math.rint(value) ? (Object) primitive.getAsLong() : (Object) value;
        }
        return primitive.getAsString();
    }

    /** A new receipt template with the stored paper width and copies. */
    public static PrinterParameter createEscParameter(Context context) {
        PrinterParameter parameter = new PrinterParameter();
        parameter.setType("ESC");
        parameter.setFixedCommand(new ArrayList<String>());
        OptionalCommandEntity optional = new OptionalCommandEntity();
        OptionalCommandEntity.Size size = new OptionalCommandEntity.Size();
        size.setWidth(String.valueOf(PrefsStore.getReceiptWidth(context)));
        optional.setSize(size);
        OptionalCommandEntity.Copies copies = new OptionalCommandEntity.Copies();
        copies.setN(String.valueOf(PrefsStore.getReceiptCopies(context)));
        optional.setCopies(copies);
        parameter.setOptionalCommand(optional);
        return parameter;
    }

    /**
     * A new label template from the stored label settings: density, speed, reference, shift and
     * CLS as fixed commands; size, gap, switches (on when set to go with the job), cash drawer,
     * beep and copies as the optional part.
     */
    public static PrinterParameter createTscParameter(Context context) {
        Map<String, String> settings = PrefsStore.getLabelSettings(context);
        PrinterParameter parameter = new PrinterParameter();
        parameter.setType("TSC");
        List<String> fixed = new ArrayList<>();
        fixed.add("DENSITY " + settings.get("density"));
        fixed.add("SPEED " + settings.get("speed"));
        fixed.add("REFERENCE " + settings.get("reference_x") + "," + settings.get("reference_y"));
        fixed.add("SHIFT " + settings.get("shift"));
        fixed.add("CLS");
        parameter.setFixedCommand(fixed);
        OptionalCommandEntity optional = new OptionalCommandEntity();
        OptionalCommandEntity.Size size = new OptionalCommandEntity.Size();
        size.setWidth(settings.get("width"));
        size.setHeight(settings.get("height"));
        optional.setSize(size);
        OptionalCommandEntity.Gap gap = new OptionalCommandEntity.Gap();
        gap.setM(settings.get("gap"));
        gap.setN("0");
        optional.setGap(gap);
        optional.setTear(new OptionalCommandEntity.OnOff(onOff(settings.get("tear"))));
        optional.setPeel(new OptionalCommandEntity.OnOff("OFF"));
        optional.setCutter(new OptionalCommandEntity.OnOff(onOff(settings.get("cutter"))));
        OptionalCommandEntity.Cashdrawer cashdrawer = new OptionalCommandEntity.Cashdrawer();
        cashdrawer.setParameter(onOff(settings.get("cash")));
        cashdrawer.setM(0);
        cashdrawer.setT1(0xFF);
        cashdrawer.setT2(0xFF);
        optional.setCashdrawer(cashdrawer);
        OptionalCommandEntity.Sound sound = new OptionalCommandEntity.Sound();
        sound.setParameter(onOff(settings.get("beep")));
        sound.setLevel(1);
        sound.setInterval(500);
        optional.setSound(sound);
        OptionalCommandEntity.Copies copies = new OptionalCommandEntity.Copies();
        copies.setN(settings.get("print"));
        optional.setCopies(copies);
        parameter.setOptionalCommand(optional);
        return parameter;
    }

    private static String onOff(String mode) {
        return "1".equals(mode) ? "ON" : "OFF";
    }

    /** A receipt text line: font, the style switches ("ON"/"OFF") and the lines fed after it. */
    public static UnitEntity createEscUnit(String content, int x, int y, com.gprinter.b.c font,
                                           com.gprinter.b.b_2 emphasized, com.gprinter.b.b_2 doubleHeight,
                                           com.gprinter.b.b_2 doubleWidth, com.gprinter.b.b_2 underline,
                                           com.gprinter.b.b_2 reverse, com.gprinter.b.b_2 upsideDown,
                                           com.gprinter.b.b_2 rotation90, com.gprinter.b.b_2 strike, int feedLines) {
        UnitEntity unit = new UnitEntity();
        unit.setName("TEXT");
        unit.setContent(content);
        unit.setX(x);
        unit.setY(y);
        unit.setFont(font.name());
        unit.setEmphaSized(emphasized.name());
        unit.setDoubleHeight(doubleHeight.name());
        unit.setDoubleWidth(doubleWidth.name());
        unit.setUnderLine(underline.name());
        unit.setReverse(reverse.name());
        unit.setUpsizedown(upsideDown.name());
        unit.setRotation90(rotation90.name());
        unit.setStrike(strike.name());
        unit.setFeedlines(feedLines);
        return unit;
    }

    /** A label text: rotation, font name, position, magnification and alignment (gravity). */
    public static UnitEntity createTscUnit(String content, int rotation, String font, int x, int y,
                                           int xMultiplication, int yMultiplication, int gravity) {
        UnitEntity unit = new UnitEntity();
        unit.setName("TEXT");
        unit.setContent(content);
        unit.setRotation(rotation);
        unit.setFont(font);
        unit.setX(x);
        unit.setY(y);
        unit.setxMultiplication(xMultiplication);
        unit.setyMultiplication(yMultiplication);
        unit.setGravity(gravity);
        return unit;
    }

    /** A linear barcode with the texts above and below it. */
    public static UnitEntity createBarcodeUnit(String code, String codeType, int height, int humanReadable,
                                               int narrow, int rotation, int wide, int x, int y,
                                               String topText, String bottomText) {
        UnitEntity unit = new UnitEntity();
        unit.setName("BARCODE");
        unit.setCode(code);
        unit.setCodeType(codeType);
        unit.setHeight(height);
        unit.setHumanReadable(humanReadable);
        unit.setNarrow(narrow);
        unit.setRotation(rotation);
        unit.setWide(wide);
        unit.setX(x);
        unit.setY(y);
        unit.setTopText(topText);
        unit.setBottomText(bottomText);
        return unit;
    }

    /**
     * A QR code: cell width, error correction level, mode and rotation; the text is kept as
     * content (label commands) and as code (receipt commands).
     */
    public static UnitEntity createQrCodeUnit(String content, int cellWidth, String eccLevel, String mode,
                                              int rotation, int x, int y, String topText, String bottomText,
                                              PrinterLanguage language) {
        UnitEntity unit = new UnitEntity();
        unit.setName("QRCODE");
        unit.setContent(content);
        unit.setCode(content);
        unit.setCellWidth(cellWidth);
        unit.setEcclever(eccLevel);
        unit.setMode(mode);
        unit.setRotation(rotation);
        unit.setX(x);
        unit.setY(y);
        unit.setTopText(topText);
        unit.setBottomText(bottomText);
        return unit;
    }

    /** A picture file placed at x, y. */
    public static UnitEntity createPictureUnit(String path, int x, int y) {
        UnitEntity unit = new UnitEntity();
        unit.setName("PICTURE");
        unit.setPath(path);
        unit.setX(x);
        unit.setY(y);
        return unit;
    }
}
