package com.symenex.print.common.poi;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.util.XMLHelper;
import org.apache.poi.xssf.eventusermodel.ReadOnlySharedStringsTable;
import org.apache.poi.xssf.eventusermodel.XSSFReader;
import org.apache.poi.xssf.model.StylesTable;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads one sheet of an Excel 2007 (xlsx) workbook as a SAX stream and hands each row to the
 * RowHandler. Cell values: String for text, Long for whole numbers, Double for other numbers,
 * Boolean, the formatted text for dates; a missing cell before the last one of a row is null.
 */
public class Excel07SaxReader extends DefaultHandler {

    private final RowHandler rowHandler;
    private final DataFormatter formatter = new DataFormatter();
    private ReadOnlySharedStringsTable sharedStrings;
    private StylesTable styles;
    private int sheetIndex;
    private int rowIndex;
    private final List<Object> rowList = new ArrayList<>();
    private String cellType;
    private String cellStyle;
    private int cellCol;
    private boolean inValue;
    private final StringBuilder value = new StringBuilder();

    public Excel07SaxReader(RowHandler rowHandler) {
        this.rowHandler = rowHandler;
    }

    public Excel07SaxReader read(InputStream in, int sheetIndex) {
        try (OPCPackage pkg = OPCPackage.open(in)) {
            return read(pkg, sheetIndex);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Excel07SaxReader read(File file, int sheetIndex) {
        try (OPCPackage pkg = OPCPackage.open(file, PackageAccess.READ)) {
            return read(pkg, sheetIndex);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Excel07SaxReader read(String path, int sheetIndex) {
        return read(new File(path), sheetIndex);
    }

    private Excel07SaxReader read(OPCPackage pkg, int sheetIndex) throws Exception {
        XSSFReader reader = new XSSFReader(pkg);
        this.sharedStrings = new ReadOnlySharedStringsTable(pkg);
        this.styles = reader.getStylesTable();
        this.sheetIndex = sheetIndex;
        this.rowIndex = -1;
        Iterator<InputStream> sheets = reader.getSheetsData();
        for (int i = 0; sheets.hasNext(); i++) {
            try (InputStream sheet = sheets.next()) {
                if (i == sheetIndex) {
                    XMLReader parser = XMLHelper.newXMLReader();
                    parser.setContentHandler(this);
                    parser.parse(new InputSource(sheet));
                }
            }
        }
        rowHandler.handleCompleted(sheetIndex);
        return this;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        switch (localName) {
            case "row":
                rowList.clear();
                String rowRef = attributes.getValue("r");
                rowIndex = rowRef == null ? rowIndex + 1 : Integer.parseInt(rowRef) - 1;
                break;
            case "c":
                cellType = attributes.getValue("t");
                cellStyle = attributes.getValue("s");
                String ref = attributes.getValue("r");
                cellCol = ref == null ? rowList.size() : new CellReference(ref).getCol();
                value.setLength(0);
                break;
            case "v":
            case "t":
                inValue = true;
                break;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (inValue) {
            value.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        switch (localName) {
            case "v":
            case "t":
                inValue = false;
                break;
            case "c":
                while (rowList.size() < cellCol) {
                    rowList.add(null);
                }
                rowList.add(cellValue(value.toString()));
                break;
            case "row":
                rowHandler.handle(sheetIndex, rowIndex, new ArrayList<>(rowList));
                break;
        }
    }

    private Object cellValue(String v) {
        if (cellType == null || "n".equals(cellType)) {
            if (v.isEmpty()) {
                return null;
            }
            double d = Double.parseDouble(v);
            if (cellStyle != null) {
                XSSFCellStyle style = styles.getStyleAt(Integer.parseInt(cellStyle));
                if (style != null && DateUtil.isADateFormat(style.getDataFormat(), style.getDataFormatString())) {
                    return formatter.formatRawCellContents(d, style.getDataFormat(), style.getDataFormatString());
                }
            }
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        switch (cellType) {
            case "s":
                return sharedStrings.getItemAt(Integer.parseInt(v)).getString();
            case "b":
                return "1".equals(v);
            default:
                return v;
        }
    }
}
