/*
 * Holds one layout break point: a level plus adapter, reference, column, gutter, margin, value and
 * bias settings. The constructor seeds the fields through PresetHelper, and the chained setters
 * then override them. copy gives a separate instance for callers that must change a point without
 * touching the original.
 */
package com.baidu;

public class BreakPoint implements Cloneable {

    public int level = 1;

    public String adapter;

    public String reference;

    public int referenceComponentId;

    public int value;

    public int column;

    public int gutter;

    public int margin;

    public int columnValue;

    public BreakPoint(int level) {
        // The level is assigned before applyPreset runs, so the preset helper receives the
        // requested level.
        this.level = level;
        PresetHelper.applyPreset(this);
    }

    /**
     * Each setter returns this so calls chain, e.g. new BreakPoint(2).setColumn(4).setGutter(8).
     */
    public BreakPoint setAdapter(String adapter) {
        this.adapter = adapter;
        return this;
    }

    public BreakPoint setReference(String reference) {
        this.reference = reference;
        return this;
    }

    public int getGutter() {
        return gutter;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, which catches the clone exception, so this method never actually
        // throws.
        return copy();
    }

    public int getLevel() {
        return level;
    }

    public BreakPoint setValue(int value) {
        this.value = value;
        return this;
    }

    public int getValue() {
        return value;
    }

    public BreakPoint copy() {
        try {
            // Object.clone already copies every field; the assignments below restate them. The
            // String fields are shared between the two objects, which is harmless because strings
            // are immutable.
            BreakPoint point = (BreakPoint) super.clone();
            point.level = level;
            point.adapter = adapter;
            point.reference = reference;
            point.referenceComponentId = referenceComponentId;
            point.value = value;
            point.column = column;
            point.gutter = gutter;
            point.margin = margin;
            point.columnValue = columnValue;
            point.columnBias = columnBias;
            return point;
        } catch (CloneNotSupportedException e) {
            // If cloning fails, the same instance comes back, so a caller's changes would reach
            // the original.
            return this;
        }
    }

    public BreakPoint setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public int getMargin() {
        return margin;
    }

    /**
     * Declared here, but copied and printed like the other fields.
     */
    public int columnBias;

    public BreakPoint setColumnValue(int columnValue) {
        this.columnValue = columnValue;
        return this;
    }

    public int getColumnValue() {
        return columnValue;
    }

    public BreakPoint setColumn(int column) {
        this.column = column;
        return this;
    }

    public int getColumn() {
        return column;
    }

    public BreakPoint setGutter(int gutter) {
        this.gutter = gutter;
        return this;
    }

    @Override
    public String toString() {
        return "BreakPoint{" +
                "level=" + level +
                ", adapter=" + adapter +
                ", reference=" + reference +
                ", referenceComponentId=" + referenceComponentId +
                ", value=" + value +
                ", column=" + column +
                ", gutter=" + gutter +
                ", margin=" + margin +
                ", columnValue=" + columnValue +
                ", columnBias=" + columnBias +
                '}';
    }
}
