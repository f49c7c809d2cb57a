package printer.zpl;

/**
 * File extension of a stored image: ZPL graphic (GRF) or PNG.
 */
public enum ImageType {
    PICTURE("GRF"),
    PNG("PNG");

    private final String code;

    ImageType(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
