/*
 * Holds one printer configuration: a type string, an ordered list of UnitEntity items, a list of
 * fixed command strings and one OptionalCommandEntity. The unit list is created lazily, so addUnit
 * and getUnit never meet it as null. The other fields stay null until their setters run.
 */
package com.symenex.gprinter.model;

import java.util.ArrayList;
import java.util.List;

public class PrinterParameter {
    private String type;
    private List<UnitEntity> unit;
    private List<String> fixedCommand;
    private OptionalCommandEntity optionalCommand;

    public void addUnit(UnitEntity entity) {
        if (unit == null) {
            unit = new ArrayList<>();
        }
        unit.add(entity);
    }

    public List<String> getFixedCommand() {
        return fixedCommand;
    }

    public OptionalCommandEntity getOptionalCommand() {
        return optionalCommand;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this object.
     * After setUnit(null), the next call makes a fresh empty list.
     */
    public List<UnitEntity> getUnit() {
        if (unit == null) {
            unit = new ArrayList<>(20);
        }
        return unit;
    }

    public void setFixedCommand(List<String> fixedCommand) {
        this.fixedCommand = fixedCommand;
    }

    public void setOptionalCommand(OptionalCommandEntity optionalCommand) {
        this.optionalCommand = optionalCommand;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Keeps the caller's list by reference, so later addUnit calls append to that same list.
     */
    public void setUnit(List<UnitEntity> unit) {
        this.unit = unit;
    }
}
