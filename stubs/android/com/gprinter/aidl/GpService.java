/*
 * Stand-in for com.gprinter.aidl.GpService, the AIDL interface of the Gprinter print service (not
 * served by any registry). Commands travel Base64-encoded; results are ordinals of
 * com.gprinter.b.h. The one-letter methods are the obfuscated names some callers use.
 */
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface GpService extends IInterface {

    /** Opens port type 2 (USB, deviceName), 3 (Ethernet, deviceName = IP) or 4 (Bluetooth address). */
    int openPort(int printerId, int portType, String deviceName, int portNumber) throws RemoteException;

    void closePort(int printerId) throws RemoteException;

    /** Connection state: 0 none, 2 connecting, 3 connected. */
    int b(int printerId) throws RemoteException;

    /** Command set of the connected printer: 0 ESC, 1 TSC, -1 unknown. */
    int queryPrinterCommandType(int printerId) throws RemoteException;

    /** Asks the printer for its status. */
    int getStatus(int printerId) throws RemoteException;

    int sendEscCommand(int printerId, String base64) throws RemoteException;

    int sendLabelCommand(int printerId, String base64) throws RemoteException;

    default int getPrinterType(int printerId) throws RemoteException {
        return queryPrinterCommandType(printerId);
    }

    default int d(int printerId) throws RemoteException {
        return queryPrinterCommandType(printerId);
    }

    default int a(int printerId, String base64) throws RemoteException {
        return sendEscCommand(printerId, base64);
    }

    default int b(int printerId, String base64) throws RemoteException {
        return sendLabelCommand(printerId, base64);
    }

    /** Local binder of the service; the app and the service share one process. */
    abstract class Stub extends Binder implements GpService {

        public static GpService asInterface(IBinder binder) {
            return binder instanceof GpService ? (GpService) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
