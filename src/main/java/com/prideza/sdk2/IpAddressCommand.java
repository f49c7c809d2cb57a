package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;

import java.nio.charset.StandardCharsets;

/** 设置 IP 地址，UDP 广播到 3000 端口，文本 "cmd:ip;mac:<mac>;ip:<ip>;"（UTF-8），mac 指定目标打印机 */
class IpAddressCommand extends Command {
    private final String mac;
    private final String ip;

    IpAddressCommand(String mac, String ip) {
        this.mac = mac;
        this.ip = ip;
    }

    @Override
    public byte[] getCommand() {
        return ("cmd:ip;mac:" + mac + ";ip:" + ip + ";").getBytes(StandardCharsets.UTF_8);
    }
}
