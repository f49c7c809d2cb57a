package printer.zpl;

/**
 * Media tracking of ^MN: continuous, gap (web sensing), black mark or auto-detect.
 */
public enum MediaType {
    CONTINUOUS("N"),
    GAP("Y"),
    BLACKLINE("M"),
    AUTO("A");

    private final String code;

    MediaType(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
