package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;

import java.nio.charset.StandardCharsets;

/** 开启或关闭 DHCP，UDP 广播到 3000 端口，文本 "cmd:dhcp;mac:<mac>;enable:<1|0>;"（UTF-8），mac 指定目标打印机 */
class DhcpEnableCommand extends Command {
    private final String mac;
    private final boolean enable;

    DhcpEnableCommand(String mac, boolean enable) {
        this.mac = mac;
        this.enable = enable;
    }

    @Override
    public byte[] getCommand() {
        return ("cmd:dhcp;mac:" + mac + ";enable:" + (enable ? 1 : 0) + ";").getBytes(StandardCharsets.UTF_8);
    }
}
