package printer.zpl;

/**
 * A stored image, written as device:name.extension (e.g. R:BMP_0.GRF) by ^IS and ^IM.
 */
public class ImageDefinition {
    private final MemoryType memory;
    private final String name;
    private final ImageType type;

    public ImageDefinition(MemoryType memory, String name, ImageType type) {
        this.memory = memory;
        this.name = name;
        this.type = type;
    }

    public ImageType getType() {
        return type;
    }

    @Override
    public String toString() {
        return memory + ":" + name + "." + type;
    }
}
