package com.symenex.gprinter.ui;

import android.os.RemoteException;

import com.gprinter.aidl.GpService;

/**
 * The bound GpPrintService, shared by the screens that print on printer 1. Commands are sent
 * Base64-encoded; the int results are codes of com.gprinter.b.h. Set and cleared by the service
 * connections.
 */
class PrintCommands {
    static GpService service;

    static int openPort(int printerId, int portType, String deviceName, int portNumber) throws RemoteException {
        return service.openPort(printerId, portType, deviceName, portNumber);
    }

    static void closePort(int printerId) throws RemoteException {
        service.closePort(printerId);
    }

    /** 0 for a receipt (ESC) printer, 1 for a label (TSC) printer. */
    static int getPrinterType(int printerId) throws RemoteException {
        return service.queryPrinterCommandType(printerId);
    }

    /** Asks the printer for its status; the result code (SUCCESS when fine). */
    static int getStatus(int printerId) throws RemoteException {
        return service.getStatus(printerId);
    }

    /** The connection state of the printer (3 when connected). */
    static int getConnectState(int printerId) throws RemoteException {
        return service.b(printerId);
    }

    static int sendEscCommand(int printerId, String base64) throws RemoteException {
        return service.sendEscCommand(printerId, base64);
    }

    static int sendLabelCommand(int printerId, String base64) throws RemoteException {
        return service.sendLabelCommand(printerId, base64);
    }
}
