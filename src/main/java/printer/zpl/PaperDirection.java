package printer.zpl;

/**
 * Media type of ^MT: direct thermal or thermal transfer (ribbon).
 */
public enum PaperDirection {
    DIRECT_THERMAL("D"),
    THERMAL_TRANSFER("T");

    private final String code;

    PaperDirection(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
