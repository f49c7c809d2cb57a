package com.prideza.sdk2.model;

/** UDP 搜索到的网络打印机 */
public class UDPSearchDeviceResp {
    private final String mac;
    private final String ip;
    private final String gateway;
    private final String netmask;
    private final int printerPort;

    public UDPSearchDeviceResp(String mac, String ip, String gateway, String netmask, int printerPort) {
        this.mac = mac;
        this.ip = ip;
        this.gateway = gateway;
        this.netmask = netmask;
        this.printerPort = printerPort;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    public String getGateway() {
        return gateway;
    }

    public String getNetmask() {
        return netmask;
    }

    public int getPrinterPort() {
        return printerPort;
    }
}
