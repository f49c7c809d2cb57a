package printer.zpl;

/**
 * Field justification of ^FW (0 is left).
 */
public enum Alignment {
    LEFT("0");

    private final String code;

    Alignment(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
