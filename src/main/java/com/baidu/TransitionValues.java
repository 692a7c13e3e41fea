/*
 * Holds one view, the property values captured for it, and the transitions that use it. Two
 * instances are equal when they hold the same view object and equal value maps.
 */
package com.baidu;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    public View view;

    /**
     * Keyed by property name. The map and the list are final, so callers fill them in place.
     */
    public final Map<String, Object> values = new HashMap<>();

    public final ArrayList<Transition> transitions = new ArrayList<Transition>();

    @Deprecated
    public TransitionValues() {
    }

    /**
     * 在{@link TransitionValues#view}和{@link TransitionValues#values}字段上实现基本相等。
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues that = (TransitionValues) other;
            return view == that.view && values.equals(that.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the view's hash with the map's hash, so equal instances hash alike.
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        for (String s : values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }

    public TransitionValues(View view) {
        this.view = view;
    }
}
