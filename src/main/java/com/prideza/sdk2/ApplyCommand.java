package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;

import java.nio.charset.StandardCharsets;

/** 使前面的网络设置生效（打印机保存并重启网络），UDP 广播到 3000 端口，文本 "cmd:apply;mac:<mac>;"（UTF-8），mac 指定目标打印机 */
class ApplyCommand extends Command {
    private final String mac;

    ApplyCommand(String mac) {
        this.mac = mac;
    }

    @Override
    public byte[] getCommand() {
        return ("cmd:apply;mac:" + mac + ";").getBytes(StandardCharsets.UTF_8);
    }
}
