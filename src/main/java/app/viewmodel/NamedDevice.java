package app.viewmodel;

/**
 * Base for device entries; toString() returns getName(), so list displays show whatever a
 * subclass's getName() yields.
 */
public abstract class NamedDevice {
    private String name;

    /**
     * @param name 名称
     */
    public NamedDevice(String name) {
        this.name = name;
    }

    /**
     * 获取名称
     *
     * @return 名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置名称
     *
     * @param name 名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 将设备描述转换为文本
     *
     * @return 设备描述
     */
    @Override
    public String toString() {
        return getName();
    }

    /**
     * Leaves the name null until setName is called.
     */
    public NamedDevice() {
    }
}
