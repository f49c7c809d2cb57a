package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;

import java.nio.charset.StandardCharsets;

/** 设置网关，UDP 广播到 3000 端口，文本 "cmd:gateway;mac:<mac>;gateway:<ip>;"（UTF-8），mac 指定目标打印机 */
class GatewayCommand extends Command {
    private final String mac;
    private final String gateway;

    GatewayCommand(String mac, String gateway) {
        this.mac = mac;
        this.gateway = gateway;
    }

    @Override
    public byte[] getCommand() {
        return ("cmd:gateway;mac:" + mac + ";gateway:" + gateway + ";").getBytes(StandardCharsets.UTF_8);
    }
}
