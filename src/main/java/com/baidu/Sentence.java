/*
 * Holds one sentence of text with client and server timestamps, and Gson maps each field to the
 * short JSON key in its SerializedName. equals and hashCode use only the sentence id. Ordering
 * through compareTo uses server start time first, so two sentences with the same id but different
 * server start times are equal yet compare as nonzero. A sorted collection and a hash-based
 * collection can therefore group them differently.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class Sentence implements Comparable, Cloneable {
    @SerializedName("text")
    public String mContent;
    @SerializedName("ertm")
    public long mEndTime;
    @SerializedName("acid")
    public String mSentenceId;
    @SerializedName("etm")
    public long mServerEndTime;
    @SerializedName("ftm")
    public long mServerStartTime;
    @SerializedName("frtm")
    public long mStartTime;
    @SerializedName("optype")
    public int mType = 1;
    @SerializedName("uid")
    public String mUserId;

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    public void setServerEndTime(long serverEndTime) {
        this.mServerEndTime = serverEndTime;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        AppMethodBeat.i(142183);
        // Object.clone copies the fields shallowly. Every field is a primitive or an immutable
        // String, so a clone shares no mutable state.
        Object clone = super.clone();
        AppMethodBeat.o(142183);
        return clone;
    }

    @Override
    public int compareTo(Object o) {
        AppMethodBeat.i(142184);
        // Any argument that is not a Sentence throws ClassCastException.
        int compareOrder = compareOrder((Sentence) o);
        AppMethodBeat.o(142184);
        return compareOrder;
    }

    public void setSentenceId(String sentenceId) {
        this.mSentenceId = sentenceId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(142180);
        if (obj == null) {
            AppMethodBeat.o(142180);
            return false;
        } else if (!(obj instanceof Sentence)) {
            AppMethodBeat.o(142180);
            return false;
        } else {
            // Two sentences that both have a null id are equal.
            boolean equals = getSentenceId() == null ? ((Sentence) obj).getSentenceId() == null : getSentenceId().equals(((Sentence) obj).getSentenceId());
            AppMethodBeat.o(142180);
            return equals;
        }
    }

    /**
     * Agrees with equals: sentences with the same id hash alike.
     */
    @Override
    public int hashCode() {
        return mSentenceId == null ? 0 : mSentenceId.hashCode();
    }

    public String getContent() {
        return this.mContent;
    }

    public long getEndTime() {
        return this.mEndTime;
    }

    public String getSentenceId() {
        return this.mSentenceId;
    }

    public long getServerEndTime() {
        return this.mServerEndTime;
    }

    public long getServerStartTime() {
        return this.mServerStartTime;
    }

    public long getStartTime() {
        return this.mStartTime;
    }

    public String getUserId() {
        return this.mUserId;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(142182);
        // The output leaves out mType and mUserId.
        String str = "Sentence{mSentenceId='" + this.mSentenceId + "', mContent='" + this.mContent + "', mStartTime=" + this.mStartTime + ", mEndTime=" + this.mEndTime + ", mServerStartTime=" + this.mServerStartTime + ", mServerEndTime=" + this.mServerEndTime + '}';
        AppMethodBeat.o(142182);
        return str;
    }

    // Orders by server start time, then by id length, then by id.
    public int compareOrder(Sentence obj) {
        AppMethodBeat.i(142181);
        // When start times tie, a shorter id sorts first, so ids "9" and "10" order as "9" before
        // "10", unlike plain string order. Both ids must be non-null in that case.
        if (this.mServerStartTime < obj.mServerStartTime) {
            AppMethodBeat.o(142181);
            return -1;
        } else if (this.mServerStartTime > obj.mServerStartTime) {
            AppMethodBeat.o(142181);
            return 1;
        } else if (this.mSentenceId.length() < obj.mSentenceId.length()) {
            AppMethodBeat.o(142181);
            return -1;
        } else if (this.mSentenceId.length() > obj.mSentenceId.length()) {
            AppMethodBeat.o(142181);
            return 1;
        } else {
            int compareTo = this.mSentenceId.compareTo(obj.mSentenceId);
            AppMethodBeat.o(142181);
            return compareTo;
        }
    }

    public void setServerStartTime(long serverStartTime) {
        this.mServerStartTime = serverStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }
}
