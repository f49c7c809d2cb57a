package ui.setting;

/**
 * The label (TSC) print settings that TscSettingFragment edits and saves in the tscsetting table.
 * size, cutter, beep and cash hold positions in their lists (the label sizes, array_cut_tsc,
 * array_buzzer, array_cash_tsc); copies and gap hold the text of their fields.
 */
public class PrintSettings {
    public String copies;
    public int density;
    public String gap;
    public String size;
    public int cutter;
    public int beep;
    public int cash;
}
