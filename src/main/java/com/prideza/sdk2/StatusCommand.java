package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;
import com.prideza.sdk2.model.Instruction;
import com.prideza.sdk2.model.PrinterState;

import java.nio.charset.StandardCharsets;

/** 查询打印机状态 */
class StatusCommand extends Command {
    private final Instruction instruction;

    StatusCommand(Instruction instruction) {
        this.instruction = instruction;
    }

    @Override
    public byte[] getCommand() {
        switch (instruction) {
            case ESC:
                // DLE EOT 2: offline status
                return new byte[]{0x10, 0x04, 0x02};
            case ZPL:
                // ~HS: host status
                return "~HS\r\n".getBytes(StandardCharsets.US_ASCII);
            case CPCL:
                // ESC h: status byte
                return new byte[]{0x1B, 0x68};
            case TSC:
            default:
                // ESC ! ?: status byte
                return new byte[]{0x1B, 0x21, 0x3F};
        }
    }

    /** 由回包得出状态；回包为空或无法识别时返回 null */
    static PrinterState parseState(byte[] response, Instruction instruction) {
        if (response == null || response.length == 0) {
            return null;
        }
        int status = response[0] & 0xFF;
        switch (instruction) {
            case ESC:
                if ((status & 0x04) != 0) return PrinterState.COVER_OPEN;
                if ((status & 0x20) != 0) return PrinterState.PAPER_OUT;
                if ((status & 0x40) != 0) return PrinterState.ERROR;
                return PrinterState.NORMAL;
            case CPCL:
                if ((status & 0x02) != 0) return PrinterState.PAPER_OUT;
                if ((status & 0x04) != 0) return PrinterState.COVER_OPEN;
                if ((status & 0x01) != 0) return PrinterState.PRINTING;
                return PrinterState.NORMAL;
            case ZPL: {
                // Three lines framed by STX/ETX; line 1 field 2 is paper out and field 3 pause,
                // line 2 field 3 is head up and field 4 ribbon out.
                String[] lines = new String(response, StandardCharsets.US_ASCII).replace("\u0002", "").split("\u0003\\s*");
                if (lines.length < 2) return null;
                String[] first = lines[0].trim().split(",");
                String[] second = lines[1].trim().split(",");
                if (first.length < 3 || second.length < 4) return null;
                if ("1".equals(second[2])) return PrinterState.HEAD_OPEN;
                if ("1".equals(first[1])) return PrinterState.PAPER_OUT;
                if ("1".equals(second[3])) return PrinterState.RIBBON_OUT;
                if ("1".equals(first[2])) return PrinterState.PAUSE;
                return PrinterState.NORMAL;
            }
            case TSC:
            default: {
                PrinterState[] bits = {PrinterState.HEAD_OPEN, PrinterState.PAPER_JAM, PrinterState.PAPER_OUT,
                        PrinterState.RIBBON_OUT, PrinterState.PAUSE, PrinterState.PRINTING,
                        PrinterState.COVER_OPEN, PrinterState.ERROR};
                for (int i = 0; i < bits.length; i++) {
                    if ((status & (1 << i)) != 0) return bits[i];
                }
                return PrinterState.NORMAL;
            }
        }
    }
}
