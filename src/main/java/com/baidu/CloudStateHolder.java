package com.baidu;

/**
 * The last cloud result the core pushed, kept for the candidate bar until the next one.
 */
public class CloudStateHolder {
    public CloudPayload payload;
    /** When the payload came, in ms since boot. */
    public long updateTime;

    /** Keeps the payload; null clears the cloud result. */
    public void update(CloudPayload payload) {
        this.payload = payload;
        this.updateTime = android.os.SystemClock.elapsedRealtime();
    }

    /** The cloud data, or null when there is none. */
    public byte[] getData() {
        return payload == null ? null : payload.getData();
    }

    public boolean hasData() {
        byte[] data = getData();
        return data != null && data.length > 0;
    }

    /** The text of the cloud candidate shown now, null if none. */
    public String cloudText;

    /** The index of the plan (candidate panel) that the cloud result chose. */
    public int planIndex;

    public String getCloudText() {
        return cloudText;
    }

    public void setCloudText(String cloudText) {
        this.cloudText = cloudText;
    }

    public int getPlanIndex() {
        return planIndex;
    }

    public void setPlanIndex(int planIndex) {
        this.planIndex = planIndex;
    }
}
