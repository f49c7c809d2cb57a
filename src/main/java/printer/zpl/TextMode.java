package printer.zpl;

/**
 * Data format of ^GF: ASCII hex, binary or compressed binary.
 */
public enum TextMode {
    ASCII("A"),
    BINARY("B"),
    COMPRESS("C");

    private final String code;

    TextMode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
