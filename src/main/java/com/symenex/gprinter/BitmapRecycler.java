package com.symenex.gprinter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of saved labels, one record per saved picture (by file name): simple labels, barcode
 * labels and the four templates. The pictures themselves are PNG files under /Gprinter.
 */
public class BitmapRecycler extends SQLiteOpenHelper {
	private static final String TABLE = "labels";
	private static final int MODE_SIMPLE = 0;
	private static final int MODE_BARCODE = 1;
	private static final int MODE_TEMPLATE = 2;

	public BitmapRecycler(Context context) {
		super(context, "gprinter_labels.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (file_name TEXT PRIMARY KEY, mode INTEGER, text TEXT,"
				+ " alignment INTEGER, enlarge INTEGER, bold INTEGER, line1 TEXT, line2 TEXT, line3 TEXT,"
				+ " line4 TEXT, barcode_dimension INTEGER, barcode_type INTEGER, barcode_content TEXT,"
				+ " template_index INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insertSimple(LabelData data) {
		insert(data, MODE_SIMPLE, 0);
	}

	public void insertBarcode(LabelData data) {
		insert(data, MODE_BARCODE, 0);
	}

	public void insertTemplate0(LabelData data) {
		insert(data, MODE_TEMPLATE, 0);
	}

	public void insertTemplate1(LabelData data) {
		insert(data, MODE_TEMPLATE, 1);
	}

	public void insertTemplate2(LabelData data) {
		insert(data, MODE_TEMPLATE, 2);
	}

	public void insertTemplate3(LabelData data) {
		insert(data, MODE_TEMPLATE, 3);
	}

	public LabelData loadSimple(String fileName) {
		return load(fileName);
	}

	public LabelData loadBarcode(String fileName) {
		return load(fileName);
	}

	public LabelData loadTemplate(String fileName) {
		return load(fileName);
	}

	public void delete(String fileName) {
		getWritableDatabase().delete(TABLE, "file_name = ?", new String[] {fileName});
	}

	/** Closes the database when the screen that opened it goes away. */
	public void release() {
		close();
	}

	private void insert(LabelData data, int mode, int templateIndex) {
		ContentValues values = new ContentValues();
		values.put("file_name", data.fileName);
		values.put("mode", mode);
		values.put("text", data.simple.text);
		values.put("alignment", data.simple.alignment);
		values.put("enlarge", data.simple.enlarge);
		values.put("bold", data.simple.bold ? 1 : 0);
		values.put("line1", data.line1);
		values.put("line2", data.line2);
		values.put("line3", data.line3);
		values.put("line4", data.line4);
		values.put("barcode_dimension", data.barcodeDimension);
		values.put("barcode_type", data.barcodeType);
		values.put("barcode_content", data.barcodeContent);
		values.put("template_index", templateIndex);
		getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** The record of this file; an unknown name gives an empty LabelData. */
	private LabelData load(String fileName) {
		LabelData data = new LabelData();
		data.fileName = fileName;
		Cursor cursor = getReadableDatabase().query(TABLE, null, "file_name = ?", new String[] {fileName},
				null, null, null);
		try {
			if (cursor.moveToFirst()) {
				data.simple.text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
				data.simple.alignment = cursor.getInt(cursor.getColumnIndexOrThrow("alignment"));
				data.simple.enlarge = cursor.getInt(cursor.getColumnIndexOrThrow("enlarge"));
				data.simple.bold = cursor.getInt(cursor.getColumnIndexOrThrow("bold")) != 0;
				data.line1 = cursor.getString(cursor.getColumnIndexOrThrow("line1"));
				data.line2 = cursor.getString(cursor.getColumnIndexOrThrow("line2"));
				data.line3 = cursor.getString(cursor.getColumnIndexOrThrow("line3"));
				data.line4 = cursor.getString(cursor.getColumnIndexOrThrow("line4"));
				data.barcodeDimension = cursor.getInt(cursor.getColumnIndexOrThrow("barcode_dimension"));
				data.barcodeType = cursor.getInt(cursor.getColumnIndexOrThrow("barcode_type"));
				data.barcodeContent = cursor.getString(cursor.getColumnIndexOrThrow("barcode_content"));
				data.templateIndex = cursor.getInt(cursor.getColumnIndexOrThrow("template_index"));
			}
		} finally {
			cursor.close();
		}
		return data;
	}
}
