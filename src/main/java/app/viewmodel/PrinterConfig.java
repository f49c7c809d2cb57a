/*
 * Serializable settings holder that starts closed, with an empty address, no ports, a fixed table
 * of integer pairs and one three-string driver entry.
 */
package app.viewmodel;

import java.io.Serializable;

public class PrinterConfig implements Serializable {
    private boolean opened;
    private String address;
    private String[][] driverInfo;
    private int[] ports;
    private int[][] usbIds;

    public PrinterConfig() {
        opened = false;
        address = "";
        ports = new int[0];
        // Each inner array holds exactly two integers, and the whole table is rebuilt on every
        // construction.
        usbIds = new int[][]{new int[]{34918, 256}, new int[]{1137, 85},new int[]{6790, 30084},new int[]{26728, 256},
                new int[]{26728, 512},new int[]{26728, 256},new int[]{26728, 768},new int[]{26728, 1024},
                new int[]{26728, 1280},new int[]{26728, 1536}};
        driverInfo = new String[][]{new String[]{"WCH", "WCHUARTDemo", "1.0"}};
    }

}
