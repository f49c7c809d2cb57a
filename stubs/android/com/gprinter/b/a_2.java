/*
 * Stand-in for com.gprinter.b.a_2 of the Gprinter Android SDK (obfuscated, not served by any
 * registry): the ESC/POS receipt command builder. Commands are appended to a Vector<Byte> that b()
 * returns; text is GB18030, raster bitmaps come from printer.command.EscPosCommand.
 */
package com.gprinter.b;

import android.graphics.Bitmap;

import printer.command.EscPosCommand;

import java.nio.charset.Charset;
import java.util.Vector;

public class a_2 {
    private static final Charset CHARSET = Charset.forName("GB18030");
    private final Vector<Byte> command = new Vector<>();

    private void add(int... bytes) {
        for (int b : bytes) command.add((byte) b);
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) command.add(b);
    }

    /** The commands so far; clearing it starts a new batch. */
    public Vector<Byte> b() {
        return command;
    }

    /** ESC @: initialize the printer. */
    public void c() {
        add(0x1B, 0x40);
    }

    /** LF: print and feed one line. */
    public void a() {
        add(0x0A);
    }

    public void a(String text) {
        add(text.getBytes(CHARSET));
    }

    /** ESC d n: print and feed n lines. */
    public void a(byte lines) {
        add(0x1B, 0x64, lines);
    }

    /** GS w n: barcode module width. */
    public void b(byte width) {
        add(0x1D, 0x77, width);
    }

    /** ESC B n t: beep n times for t x 50 ms. */
    public void a(byte times, byte duration) {
        add(0x1B, 0x42, times, duration);
    }

    /** ESC p m t1 t2: cash drawer pulse on pin 2 or 5, on t1 x 2 ms and off t2 x 2 ms. */
    public void a(q pin, byte t1, byte t2) {
        add(0x1B, 0x70, pin.ordinal(), t1, t2);
    }

    /** GS V 66 0: feed to the cutter and cut. */
    public void d() {
        add(0x1D, 0x56, 0x42, 0x00);
    }

    /** DLE EOT 1: ask for the printer status. */
    public void f() {
        add(0x10, 0x04, 0x01);
    }

    /** GS H n: position of the barcode text. */
    public void a(e position) {
        add(0x1D, 0x48, position.value);
    }

    /** GS ! n: character width and height multipliers. */
    public void a(f width, d height) {
        add(0x1D, 0x21, (width.ordinal() << 4) | height.ordinal());
    }

    /** GS ( k ... 49 67 n: QR code module size. */
    public void c(byte size) {
        add(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, size);
    }

    /** GS ( k ... 49 69 n: QR code error correction (48 L, 49 M, 50 Q, 51 H). */
    public void d(byte level) {
        add(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, level);
    }

    /** GS ( k ... 49 80 48 d: stores the QR code data. */
    public void k(String data) {
        byte[] bytes = data.getBytes(CHARSET);
        int length = bytes.length + 3;
        add(0x1D, 0x28, 0x6B, length & 0xFF, (length >> 8) & 0xFF, 0x31, 0x50, 0x30);
        add(bytes);
    }

    /** GS ( k ... 49 81 48: prints the stored QR code. */
    public void e() {
        add(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30);
    }

    private void barcode(int type, String content) {
        byte[] bytes = content.getBytes(CHARSET);
        add(0x1D, 0x6B, type, bytes.length);
        add(bytes);
    }

    /** GS k: UPC-A */
    public void b(String content) {
        barcode(65, content);
    }

    /** GS k: EAN-13 */
    public void c(String content) {
        barcode(67, content);
    }

    /** GS k: EAN-8 */
    public void d(String content) {
        barcode(68, content);
    }

    /** GS k: CODE39 */
    public void e(String content) {
        barcode(69, content);
    }

    /** GS k: ITF */
    public void f(String content) {
        barcode(70, content);
    }

    /** GS k: CODE128; the content starts with its code set ({A, {B or {C). */
    public void g(String content) {
        barcode(73, content);
    }

    /** CODE128 content in code set B. */
    public String i(String content) {
        return "{B" + content;
    }

    /** CODE128 content in code set C for an even number of digits, else code set B. */
    public String j(String content) {
        if (content.length() % 2 == 0 && content.matches("\\d+")) {
            StringBuilder pairs = new StringBuilder("{C");
            for (int pos = 0; pos < content.length(); pos += 2) {
                pairs.append((char) Integer.parseInt(content.substring(pos, pos + 2)));
            }
            return pairs.toString();
        }
        return i(content);
    }

    /** GS v 0 m: raster bitmap scaled to width dots, with a fixed threshold. */
    public void a(Bitmap bitmap, int width, int mode) {
        raster(bitmap, width, mode, false);
    }

    /** GS v 0 m: raster bitmap; algorithm 1 dithers. */
    public void a(Bitmap bitmap, int width, int mode, int algorithm) {
        raster(bitmap, width, mode, algorithm == 1);
    }

    /** GS v 0 m: raster bitmap, processed as chosen with i.b(int). */
    public void b(Bitmap bitmap, int width, int mode) {
        raster(bitmap, width, mode, i.algorithm == 1);
    }

    private void raster(Bitmap bitmap, int width, int mode, boolean dither) {
        EscPosCommand esc = new EscPosCommand();
        esc.printBitmap(bitmap, width, dither);
        byte[] bytes = esc.toBytes();
        bytes[3] = (byte) mode;
        add(bytes);
    }
}
