/*
 * Enumerates four printer command languages, each printing as a label identical to its constant
 * name.
 */
package app.viewmodel;

public enum PrinterLanguage {
    ESC("ESC"),TSC("TSC"),CPCL("CPCL"),ZPL("ZPL");

    private String label;

    PrinterLanguage(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
