package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;
import com.prideza.sdk2.model.Instruction;

import java.nio.charset.StandardCharsets;

/** 查询打印机型号，回包为型号文本 */
class ModelQueryCommand extends Command {
    private final Instruction instruction;

    ModelQueryCommand(Instruction instruction) {
        this.instruction = instruction;
    }

    @Override
    public byte[] getCommand() {
        switch (instruction) {
            case ESC:
                // GS I 67: printer name
                return new byte[]{0x1D, 0x49, 0x43};
            case ZPL:
                // host identification: model, firmware, ...
                return "~HI\r\n".getBytes(StandardCharsets.US_ASCII);
            case CPCL:
                return "! U1 getvar \"device.product_name\"\r\n".getBytes(StandardCharsets.US_ASCII);
            case TSC:
            default:
                // ~!T: model name
                return "~!T\r\n".getBytes(StandardCharsets.US_ASCII);
        }
    }
}
