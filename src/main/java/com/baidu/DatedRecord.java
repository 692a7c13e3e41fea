/*
 * Mutable record of a nullable Long id, an int count and a Date. getDate returns the stored Date
 * itself, so changing that object changes the record.
 */
package com.baidu;

import java.util.Date;

public class DatedRecord {
    public int count;

    public Date date;

    public Long recordId;

    public DatedRecord() {
    }

    public Date getDate() {
        return this.date;
    }

    public int getCount() {
        return this.count;
    }

    public Long getRecordId() {
        return this.recordId;
    }

    public DatedRecord(Long recordId, int count, Date date) {
        this.recordId = recordId;
        this.count = count;
        this.date = date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setRecordId(Long l) {
        this.recordId = l;
    }
}
