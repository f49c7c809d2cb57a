package printer.zpl;

/**
 * Storage device of a stored file (R: is DRAM).
 */
public enum MemoryType {
    DRAM("R");

    private final String code;

    MemoryType(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
