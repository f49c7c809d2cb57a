/*
 * Listens on one UDP port on a background thread and passes each received datagram to a callback.
 * It sends datagrams either from that listening socket or from a short-lived one. open binds the
 * socket on a pool thread and publishes it in a field, and the receive loop runs only while that
 * field still points at its own socket; that is how close stops it.
 */
package printer.core;

import printer.ReadCallback;

import util.PrinterLog;
import util.ThreadPool;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public class UdpMonitor {

    private int port;
    private DatagramSocket socket;
    private ReadCallback listener;

    public void close() {
        PrinterLog.debug("close udp monitor --> " + port);
        listener = null;

        if (null != socket) {
            socket.close();
            socket = null;
        }
    }

    public void open(final int port, ReadCallback listener) {
        // Reopening the same port while its socket exists does nothing; a different port first
        // closes the old socket.
        if (this.port == port && null != socket) return;
        if (this.port != port) close();

        PrinterLog.debug("open udp monitor --> " + port);

        this.port = port;
        this.listener = listener;

        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                DatagramSocket listenSocket = null;
                try {
                    listenSocket = new DatagramSocket(port);
                    socket = listenSocket;

                    // Datagrams longer than 1024 bytes are cut to the buffer size; the length read
                    // back gives the bytes actually received.
                    DatagramPacket packet = new DatagramPacket(new byte[1024], 0, 1024);

                    // close sets socket to null and closes it; the blocked receive then throws,
                    // and the same check in the handler keeps that error quiet.
                    while (socket == listenSocket) {
                        listenSocket.receive(packet);

                        byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());

                        PrinterLog.debug(String.format("udp read %d bytes from [%s:%d]: %s", data.length, packet.getAddress().getHostAddress(), packet.getPort(), new String(data)));

                        if (UdpMonitor.this.listener != null) {
                            UdpMonitor.this.listener.onRead(data);
                        }
                    }
                } catch (IOException e) {
                    if (socket == listenSocket) {
                        e.printStackTrace();
                    }
                } finally {
                    if (null != listenSocket) {
                        listenSocket.close();
                    }
                    // Clears the field only if no later open has replaced it.
                    if (socket == listenSocket) {
                        socket = null;
                    }
                }
            }
        });
    }

    public synchronized void send(String address, int port, byte[] data) throws IOException {
        sendRange(address, port, data, 0, data.length);
    }

    public synchronized void sendRange(String address, int port, byte[] data, int offset, int length) throws IOException {
        DatagramPacket packet = new DatagramPacket(data, offset, length, InetAddress.getByName(address), port);

        // Sending from the listening socket makes its source port the monitored one, so replies
        // reach the receive loop; without it a temporary socket is used and closed.
        if (null != socket) {
            socket.send(packet);
        } else {
            DatagramSocket sock = new DatagramSocket();
            try {
                sock.send(packet);
            } finally {
                sock.close();
            }
        }

        PrinterLog.debug(String.format("udp write %d bytes: %s", length, new String(data, offset, length)));
    }
}
