package com.baidu;

import android.content.ComponentName;

/**
 * One activity filter of a window rule: the activity's component name and, when set, the intent
 * action that the activity must be started with. Two filters are equal when both parts are, so a
 * rule's filter set holds each filter once.
 */
public final class FilterItem {
    public final ComponentName componentName;
    public final String intentAction;

    public FilterItem(ComponentName componentName, String intentAction) {
        Preconditions4.checkParameterNotNull(componentName, "componentName");
        this.componentName = componentName;
        this.intentAction = intentAction;
    }

    public ComponentName getComponentName() {
        return componentName;
    }

    public String getIntentAction() {
        return intentAction;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterItem)) {
            return false;
        }
        FilterItem other = (FilterItem) obj;
        return Preconditions4.areEqual(componentName, other.componentName)
                && Preconditions4.areEqual(intentAction, other.intentAction);
    }

    @Override
    public int hashCode() {
        return componentName.hashCode() * 31 + (intentAction == null ? 0 : intentAction.hashCode());
    }
}
