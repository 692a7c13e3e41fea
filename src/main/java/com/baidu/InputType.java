package com.baidu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One way of typing within an {@link InputLanguage} (pinyin, English, handwriting, ...), holding
 * the keyboard layouts ({@link LayoutItem2}) it can be typed with. Equality uses the id and the
 * name only.
 */
public class InputType implements ParentAware<InputLanguage> {

    public final int id;

    public final String name;

    /** Gives the name to show, read each time it is asked for. */
    public final ValueProvider4<String> nameSupplier;

    public final List<LayoutItem2> layouts = new ArrayList<>();

    public InputLanguage parent;

    public InputType(int id, String name, ValueProvider4<String> nameSupplier) {
        this.id = id;
        this.name = name;
        this.nameSupplier = nameSupplier;
    }

    /** Adds a layout to this input type and makes this its parent. */
    public void addLayout(LayoutItem2 layout) {
        layout.setParent(this);
        layouts.add(layout);
    }

    /** The layouts in the order they were added; the list cannot be changed. */
    public List<LayoutItem2> getLayouts() {
        return Collections.unmodifiableList(layouts);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The name to show: the supplier's, else the name. */
    public String getDisplayName() {
        String shown = nameSupplier == null ? null : nameSupplier.get();
        return shown == null || shown.isEmpty() ? name : shown;
    }

    @Override
    public void setParent(InputLanguage parent) {
        this.parent = parent;
    }

    @Override
    public InputLanguage getParent() {
        return parent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || InputType.class != obj.getClass()) {
            return false;
        }
        InputType other = (InputType) obj;
        return id == other.id && (name != null ? name.equals(other.name) : other.name == null);
    }

    @Override
    public int hashCode() {
        return 31 * id + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InputType{id=" + id + ", name='" + name + "'}";
    }

    /**
     * Whether the type stands as one record in lists: it has at most one layout.
     */
    public boolean isSingleRecord() {
        return layouts.size() <= 1;
    }

    /**
     * The language that this input type belongs to (its parent).
     */
    public InputLanguage getLanguage() {
        return parent;
    }
}
