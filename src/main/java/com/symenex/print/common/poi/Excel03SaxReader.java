package com.symenex.print.common.poi;

import org.apache.poi.hssf.eventusermodel.FormatTrackingHSSFListener;
import org.apache.poi.hssf.eventusermodel.HSSFEventFactory;
import org.apache.poi.hssf.eventusermodel.HSSFListener;
import org.apache.poi.hssf.eventusermodel.HSSFRequest;
import org.apache.poi.hssf.eventusermodel.MissingRecordAwareHSSFListener;
import org.apache.poi.hssf.eventusermodel.dummyrecord.LastCellOfRowDummyRecord;
import org.apache.poi.hssf.record.BOFRecord;
import org.apache.poi.hssf.record.BoolErrRecord;
import org.apache.poi.hssf.record.CellValueRecordInterface;
import org.apache.poi.hssf.record.FormulaRecord;
import org.apache.poi.hssf.record.LabelRecord;
import org.apache.poi.hssf.record.LabelSSTRecord;
import org.apache.poi.hssf.record.NumberRecord;
import org.apache.poi.hssf.record.SSTRecord;
import org.apache.poi.hssf.record.StringRecord;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one sheet of an Excel 2003 (xls) workbook record by record (HSSF event model) and hands
 * each row to the RowHandler. Cell values as in Excel07SaxReader: String, Long for whole numbers,
 * Double, Boolean, the formatted text for dates; a missing cell before the last one is null.
 */
public class Excel03SaxReader implements HSSFListener {

    private final RowHandler rowHandler;
    private FormatTrackingHSSFListener formatListener;
    private SSTRecord sstRecord;
    private int sheetIndex;
    private int curSheet = -1;
    private final List<Object> rowList = new ArrayList<>();
    // the column of a formula whose text result follows in a StringRecord
    private int stringFormulaCol = -1;

    public Excel03SaxReader(RowHandler rowHandler) {
        this.rowHandler = rowHandler;
    }

    public Excel03SaxReader read(InputStream in, int sheetIndex) {
        try (POIFSFileSystem fs = new POIFSFileSystem(in)) {
            return read(fs, sheetIndex);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Excel03SaxReader read(File file, int sheetIndex) {
        try (InputStream in = new FileInputStream(file)) {
            return read(in, sheetIndex);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Excel03SaxReader read(String path, int sheetIndex) {
        return read(new File(path), sheetIndex);
    }

    private Excel03SaxReader read(POIFSFileSystem fs, int sheetIndex) throws Exception {
        this.sheetIndex = sheetIndex;
        curSheet = -1;
        formatListener = new FormatTrackingHSSFListener(new MissingRecordAwareHSSFListener(this));
        HSSFRequest request = new HSSFRequest();
        request.addListenerForAllRecords(formatListener);
        new HSSFEventFactory().processWorkbookEvents(request, fs);
        rowHandler.handleCompleted(sheetIndex);
        return this;
    }

    @Override
    public void processRecord(Record record) {
        if (record instanceof BOFRecord) {
            if (((BOFRecord) record).getType() == BOFRecord.TYPE_WORKSHEET) {
                curSheet++;
            }
            return;
        }
        if (record instanceof SSTRecord) {
            sstRecord = (SSTRecord) record;
            return;
        }
        if (curSheet != sheetIndex) {
            return;
        }
        if (record instanceof LastCellOfRowDummyRecord) {
            rowHandler.handle(sheetIndex, ((LastCellOfRowDummyRecord) record).getRow(), new ArrayList<>(rowList));
            rowList.clear();
        } else if (record instanceof StringRecord) {
            if (stringFormulaCol >= 0) {
                put(stringFormulaCol, ((StringRecord) record).getString());
                stringFormulaCol = -1;
            }
        } else if (record instanceof LabelSSTRecord) {
            LabelSSTRecord r = (LabelSSTRecord) record;
            put(r.getColumn(), sstRecord.getString(r.getSSTIndex()).getString());
        } else if (record instanceof LabelRecord) {
            put(((LabelRecord) record).getColumn(), ((LabelRecord) record).getValue());
        } else if (record instanceof BoolErrRecord) {
            BoolErrRecord r = (BoolErrRecord) record;
            put(r.getColumn(), r.isBoolean() ? (Object) r.getBooleanValue() : null);
        } else if (record instanceof NumberRecord) {
            put(((NumberRecord) record).getColumn(), number((NumberRecord) record, ((NumberRecord) record).getValue()));
        } else if (record instanceof FormulaRecord) {
            FormulaRecord r = (FormulaRecord) record;
            if (r.getCachedResultTypeEnum() == CellType.STRING) {
                stringFormulaCol = r.getColumn();
            } else if (r.getCachedResultTypeEnum() == CellType.BOOLEAN) {
                put(r.getColumn(), r.getCachedBooleanValue());
            } else if (r.getCachedResultTypeEnum() == CellType.NUMERIC) {
                put(r.getColumn(), number(r, r.getValue()));
            }
        }
    }

    private Object number(CellValueRecordInterface cell, double d) {
        int formatIndex = formatListener.getFormatIndex(cell);
        String formatString = formatListener.getFormatString(cell);
        if (DateUtil.isADateFormat(formatIndex, formatString)) {
            return formatListener.formatNumberDateCell(cell);
        }
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
    }

    private void put(int col, Object value) {
        while (rowList.size() < col) {
            rowList.add(null);
        }
        rowList.add(value);
    }
}
