package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;

import java.nio.charset.StandardCharsets;

/** 设置子网掩码，UDP 广播到 3000 端口，文本 "cmd:netmask;mac:<mac>;netmask:<mask>;"（UTF-8），mac 指定目标打印机 */
class NetmaskCommand extends Command {
    private final String mac;
    private final String netmask;

    NetmaskCommand(String mac, String netmask) {
        this.mac = mac;
        this.netmask = netmask;
    }

    @Override
    public byte[] getCommand() {
        return ("cmd:netmask;mac:" + mac + ";netmask:" + netmask + ";").getBytes(StandardCharsets.UTF_8);
    }
}
