package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;
import com.prideza.sdk2.model.UDPSearchDeviceResp;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * UDP 搜索命令：广播 "cmd:search;" 到 3000 端口，网络打印机回复
 * "mac:..;ip:..;gateway:..;netmask:..;port:..;"（mac 以 - 分隔，冒号是字段分隔符）。
 */
class UdpSearchCommand extends Command {

    @Override
    public byte[] getCommand() {
        return "cmd:search;".getBytes(StandardCharsets.UTF_8);
    }

    /** 解析回包；不是打印机的回复（如自己的广播）时返回 null */
    static UDPSearchDeviceResp parseDevice(byte[] response) {
        Map<String, String> fields = getResponseMap(response);
        if (fields == null || fields.get("ip") == null || fields.containsKey("cmd")) {
            return null;
        }
        int port = 9100;
        try {
            if (fields.get("port") != null) port = Integer.parseInt(fields.get("port").trim());
        } catch (NumberFormatException ignored) {
        }
        return new UDPSearchDeviceResp(fields.get("mac"), fields.get("ip"), fields.get("gateway"), fields.get("netmask"), port);
    }
}
