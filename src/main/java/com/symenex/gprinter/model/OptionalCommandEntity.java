package com.symenex.gprinter.model;

/**
 * The settings part of a template: label or paper size, gap, the tear, peel and cutter switches,
 * cash drawer pulse, beep and copies. Switches hold "ON" or "OFF"; sizes and counts are text as
 * stored in the template file.
 */
public class OptionalCommandEntity {
    private Size size;
    private Gap gap;
    private OnOff tear;
    private OnOff peel;
    private OnOff cutter;
    private Cashdrawer cashdrawer;
    private Sound sound;
    private Copies copies;

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public Gap getGap() {
        return gap;
    }

    public void setGap(Gap gap) {
        this.gap = gap;
    }

    public OnOff getTear() {
        return tear;
    }

    public void setTear(OnOff tear) {
        this.tear = tear;
    }

    public OnOff getPeel() {
        return peel;
    }

    public void setPeel(OnOff peel) {
        this.peel = peel;
    }

    public OnOff getCutter() {
        return cutter;
    }

    public void setCutter(OnOff cutter) {
        this.cutter = cutter;
    }

    public Cashdrawer getCashdrawer() {
        return cashdrawer;
    }

    public void setCashdrawer(Cashdrawer cashdrawer) {
        this.cashdrawer = cashdrawer;
    }

    public Sound getSound() {
        return sound;
    }

    public void setSound(Sound sound) {
        this.sound = sound;
    }

    public Copies getCopies() {
        return copies;
    }

    public void setCopies(Copies copies) {
        this.copies = copies;
    }

    /** Width and height in mm (receipts give only a width). */
    public static class Size {
        private String width;
        private String height;

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }

    /** Gap m and offset n in mm. */
    public static class Gap {
        private String m;
        private String n;

        public String getM() {
            return m;
        }

        public void setM(String m) {
            this.m = m;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }
    }

    /** A switch: parameter is "ON" or "OFF". */
    public static class OnOff {
        private String parameter;

        public OnOff() {
        }

        public OnOff(String parameter) {
            this.parameter = parameter;
        }

        public String getParameter() {
            return parameter;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }
    }

    /** Cash drawer pulse: pin m (an ordinal), on time t1 and off time t2. */
    public static class Cashdrawer extends OnOff {
        private int m;
        private int t1;
        private int t2;

        public int getM() {
            return m;
        }

        public void setM(int m) {
            this.m = m;
        }

        public int getT1() {
            return t1;
        }

        public void setT1(int t1) {
            this.t1 = t1;
        }

        public int getT2() {
            return t2;
        }

        public void setT2(int t2) {
            this.t2 = t2;
        }
    }

    /** Beep: level (times) and interval (ms). */
    public static class Sound extends OnOff {
        private int level;
        private int interval;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }
    }

    /** Number of copies. */
    public static class Copies {
        private String n;

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }
    }
}
