package printer.zpl;

/**
 * Field rotation of ^FW (N is normal).
 */
public enum Rotation {
    ROTATE_0("N");

    private final String code;

    Rotation(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
