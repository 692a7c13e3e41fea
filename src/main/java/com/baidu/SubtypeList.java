/*
 * A root that owns a list of InputLanguage children and a flattened list of their input types.
 * Both lists are exposed only through read-only views backed by the live lists, so callers see
 * later additions but cannot modify the lists. addChild is the only way to add entries.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubtypeList implements TypedMarker6<InputLanguage> {
    public List<InputLanguage> children;
    public List<InputLanguage> childrenView;
    public List<InputType> descendants;
    public List<InputType> descendantsView;

    public SubtypeList() {
        AppMethodBeat.i(148250);
        this.children = new ArrayList();
        this.descendants = new ArrayList();
        this.childrenView = Collections.unmodifiableList(this.children);
        this.descendantsView = Collections.unmodifiableList(this.descendants);
        AppMethodBeat.o(148250);
    }

    public void addChild(InputLanguage inputLanguage) {
        AppMethodBeat.i(148251);
        this.children.add(inputLanguage);
        // The child is given this root as its parent. Adding the same child twice lists it, and
        // its input types, twice.
        inputLanguage.setParent(this);
        // The child's input types are copied at the time it is added. Input types the child gains
        // later do not appear in descendants.
        this.descendants.addAll(inputLanguage.getInputTypes());
        AppMethodBeat.o(148251);
    }

    public List<InputType> getDescendants() {
        return this.descendantsView;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(148253);
        String str = "LanguageRoot{children=" + this.children + '}';
        AppMethodBeat.o(148253);
        return str;
    }

    public List<InputLanguage> getChildren() {
        return this.childrenView;
    }
}
