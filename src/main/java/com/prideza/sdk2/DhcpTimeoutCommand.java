package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;

import java.nio.charset.StandardCharsets;

/** 设置 DHCP 超时（秒），UDP 广播到 3000 端口，文本 "cmd:dhcp_timeout;mac:<mac>;timeout:<0..255>;"（UTF-8），mac 指定目标打印机 */
class DhcpTimeoutCommand extends Command {
    private final String mac;
    private final byte timeout;

    DhcpTimeoutCommand(String mac, byte timeout) {
        this.mac = mac;
        this.timeout = timeout;
    }

    @Override
    public byte[] getCommand() {
        return ("cmd:dhcp_timeout;mac:" + mac + ";timeout:" + (timeout & 0xFF) + ";").getBytes(StandardCharsets.UTF_8);
    }
}
