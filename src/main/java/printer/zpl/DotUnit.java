package printer.zpl;

/**
 * Units of measure of ^MU (D is dots).
 */
public enum DotUnit {
    DOT("D");

    private final String code;

    DotUnit(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
