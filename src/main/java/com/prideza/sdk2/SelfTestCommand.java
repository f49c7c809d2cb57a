package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;
import com.prideza.sdk2.model.Instruction;

import java.nio.charset.StandardCharsets;

/** 打印自检页 */
class SelfTestCommand extends Command {
    private final Instruction instruction;

    SelfTestCommand(Instruction instruction) {
        this.instruction = instruction;
    }

    @Override
    public byte[] getCommand() {
        switch (instruction) {
            case ESC:
                // GS ( A pL pH n m: execute test print, printer status sheet
                return new byte[]{0x1D, 0x28, 0x41, 0x02, 0x00, 0x00, 0x02};
            case ZPL:
            case CPCL:
                // ~WC: print configuration label
                return "~WC\r\n".getBytes(StandardCharsets.US_ASCII);
            case TSC:
            default:
                return "SELFTEST\r\n".getBytes(StandardCharsets.US_ASCII);
        }
    }
}
