/*
 * Stand-in for com.gprinter.b.j of the Gprinter Android SDK (obfuscated, not served by any
 * registry): the TSPL label command builder. Commands are appended to a Vector<Byte> that c()
 * returns; text is GB18030, bitmaps come from printer.command.TsplCommand.
 */
package com.gprinter.b;

import android.graphics.Bitmap;

import printer.command.TsplCommand;

import java.nio.charset.Charset;
import java.util.Vector;

public class j {
    private static final Charset CHARSET = Charset.forName("GB18030");
    private final Vector<Byte> command = new Vector<>();

    private void add(byte[] bytes) {
        for (byte b : bytes) command.add(b);
    }

    private void add(String text) {
        add(text.getBytes(CHARSET));
    }

    private static String onOff(b_2 value) {
        return value == b_2.ON ? "ON" : "OFF";
    }

    /** The commands so far; clearing it starts a new batch. */
    public Vector<Byte> c() {
        return command;
    }

    /** CLS: clears the image buffer. */
    public void a() {
        add("CLS\r\n");
    }

    /** DIRECTION 0,0: normal print direction, no mirror. */
    public void b() {
        add("DIRECTION 0,0\r\n");
    }

    /** A command as given (it carries its own CR LF). */
    public void a(String text) {
        add(text);
    }

    /** GAP n mm,0 mm */
    public void a(int gap) {
        add("GAP " + gap + " mm,0 mm\r\n");
    }

    /** SHIFT n (dots) */
    public void b(int shift) {
        add("SHIFT " + shift + "\r\n");
    }

    /** PRINT n */
    public void c(int copies) {
        add("PRINT " + copies + "\r\n");
    }

    /** SIZE w mm,h mm */
    public void a(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm\r\n");
    }

    /** REFERENCE x,y (dots) */
    public void b(int x, int y) {
        add("REFERENCE " + x + "," + y + "\r\n");
    }

    /** SOUND level,interval */
    public void c(int level, int interval) {
        add("SOUND " + level + "," + interval + "\r\n");
    }

    public void a(m density) {
        add("DENSITY " + density.ordinal() + "\r\n");
    }

    public void a(t speed) {
        add("SPEED " + speed.value + "\r\n");
    }

    /** SET PEEL ON|OFF */
    public void a(b_2 peel) {
        add("SET PEEL " + onOff(peel) + "\r\n");
    }

    /** SET TEAR ON|OFF */
    public void b(b_2 tear) {
        add("SET TEAR " + onOff(tear) + "\r\n");
    }

    /** SET CUTTER ON|OFF */
    public void c(b_2 cutter) {
        add("SET CUTTER " + onOff(cutter) + "\r\n");
    }

    /** CASHDRAWER pin,t1,t2: opens the cash drawer. */
    public void a(q pin, int t1, int t2) {
        add("CASHDRAWER " + pin.ordinal() + "," + t1 + "," + t2 + "\r\n");
    }

    /** TEXT x,y,"font",rotation,xmul,ymul,"text" */
    public void a(int x, int y, p font, s rotation, o xMul, o yMul, String text) {
        add("TEXT " + x + "," + y + ",\"" + font.a() + "\"," + rotation.a() + "," + xMul.a() + "," + yMul.a() + ",\"" + text + "\"\r\n");
    }

    /** QRCODE x,y,level,cell,A,rotation,"data" */
    public void a(int x, int y, n level, int cellWidth, s rotation, String data) {
        add("QRCODE " + x + "," + y + "," + level.name().substring(6) + "," + cellWidth + ",A," + rotation.a() + ",\"" + data + "\"\r\n");
    }

    /** BARCODE with narrow 2 and wide 2 dots. */
    public void a(int x, int y, k type, int height, r readable, s rotation, String content) {
        a(x, y, type, height, readable, rotation, 2, 2, content);
    }

    /** BARCODE x,y,"type",height,readable,rotation,narrow,wide,"content" */
    public void a(int x, int y, k type, int height, r readable, s rotation, int narrow, int wide, String content) {
        add("BARCODE " + x + "," + y + ",\"" + type.a() + "\"," + height + "," + readable.ordinal() + "," + rotation.a()
                + "," + narrow + "," + wide + ",\"" + content + "\"\r\n");
    }

    /** BOX x1,y1,x2,y2,thickness */
    public void a(int xStart, int yStart, int xEnd, int yEnd, int thickness) {
        add("BOX " + xStart + "," + yStart + "," + xEnd + "," + yEnd + "," + thickness + "\r\n");
    }

    /** BAR x,y,width,height: a filled rectangle. */
    public void a(int x, int y, int width, int height) {
        add("BAR " + x + "," + y + "," + width + "," + height + "\r\n");
    }

    /** REVERSE x,y,width,height: inverts an area. */
    public void b(int x, int y, int width, int height) {
        add("REVERSE " + x + "," + y + "," + width + "," + height + "\r\n");
    }

    /** BITMAP scaled to width dots, overwriting, with a fixed threshold. */
    public void a(int x, int y, int width, Bitmap bitmap) {
        bitmap(x, y, l.OVERWRITE, width, bitmap, false);
    }

    /** BITMAP scaled to width dots, with a fixed threshold. */
    public void a(int x, int y, l mode, int width, Bitmap bitmap) {
        bitmap(x, y, mode, width, bitmap, false);
    }

    /** BITMAP scaled to width dots, processed as chosen with i.b(int). */
    public void b(int x, int y, l mode, int width, Bitmap bitmap) {
        bitmap(x, y, mode, width, bitmap, i.algorithm == 1);
    }

    private void bitmap(int x, int y, l mode, int width, Bitmap bitmap, boolean dither) {
        TsplCommand tspl = new TsplCommand();
        tspl.printBitmap(x, y, bitmap, width, mode == l.OR ? TsplCommand.BitmapMode.OR : TsplCommand.BitmapMode.OVERWRITE, dither);
        add(tspl.toBytes());
    }

    @Override
    public String toString() {
        return command.toString();
    }
}
