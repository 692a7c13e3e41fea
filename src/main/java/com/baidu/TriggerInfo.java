/*
 * Mutable record of a trigger's source label, type, item id and word. Strings start empty and
 * numbers at zero, and reset() puts all four back to those values so one instance can be reused.
 * toString prints all four, labelling the id triggerItemID.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TriggerInfo {
    public String sourceFrom = "";
    public int triggerType;
    public long triggerItemId;
    public String triggerWord = "";

    @Override
    public String toString() {
        AppMethodBeat.i(65306);
        String str = "(sourceFrom='" + this.sourceFrom + "', triggerType=" + this.triggerType + ", triggerItemID=" + this.triggerItemId + ", triggerWord='" + this.triggerWord + "')";
        AppMethodBeat.o(65306);
        return str;
    }

    public final int getTriggerType() {
        return this.triggerType;
    }

    public final void setTriggerType(int i) {
        this.triggerType = i;
    }

    public final String getTriggerWord() {
        return this.triggerWord;
    }

    public final void setTriggerWord(String str) {
        AppMethodBeat.i(65283);
        // Rejects null, so triggerWord stays non-null, as the empty default and reset() also keep
        // it.
        Preconditions4.checkNotNullParameter(str, "<set-?>");
        this.triggerWord = str;
        AppMethodBeat.o(65283);
    }

    public final void reset() {
        this.sourceFrom = "";
        this.triggerType = 0;
        this.triggerItemId = 0;
        this.triggerWord = "";
    }
}
