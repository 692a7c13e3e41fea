package com.baidu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A language the keyboard can type, by id and locale (such as "zh"), holding its
 * {@link InputType}s. Equality uses the id and the locale only.
 */
public class InputLanguage implements ParentAware<SubtypeList> {

    public final int id;

    public final String locale;

    public final List<InputType> inputTypes = new ArrayList<>();

    public InputLanguage(int id, String locale) {
        this.id = id;
        this.locale = locale;
    }

    /** Adds an input type to this language and makes this its parent. */
    public void addInputType(InputType inputType) {
        inputType.setParent(this);
        inputTypes.add(inputType);
    }

    /** The input types in the order they were added; the list cannot be changed. */
    public List<InputType> getInputTypes() {
        return Collections.unmodifiableList(inputTypes);
    }

    public int getId() {
        return id;
    }

    public String getLocale() {
        return locale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || InputLanguage.class != obj.getClass()) {
            return false;
        }
        InputLanguage other = (InputLanguage) obj;
        return id == other.id && (locale != null ? locale.equals(other.locale) : other.locale == null);
    }

    @Override
    public int hashCode() {
        return 31 * id + (locale != null ? locale.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InputLanguage{id=" + id + ", locale='" + locale + "'}";
    }

    /** The list of all languages this one was added to, or null before it was added. */
    public SubtypeList parent;

    @Override
    public void setParent(SubtypeList parent) {
        this.parent = parent;
    }

    @Override
    public SubtypeList getParent() {
        return parent;
    }

    /** The language's name, which is its locale (such as "zh_CN"). */
    public String getName() {
        return locale;
    }
}
