/*
 * Persistent record with scalar fields and two child lists that are loaded only when first read.
 * Each list is fetched through the attached session's DAO, using this record's id. attachSession
 * must run before either list is read, unless the list was already set through its setter. With no
 * session, the read throws DaoException.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class RecordEntity {
    public Long id;
    public List<TimedRangeRecord> noteList;
    public List<ReportRecord> pointList;
    public long startTime;
    public int status;
    public String title;
    public String url;
    public long createdAt;
    public long endTime;
    public String label;
    /**
     * transient keeps the session out of Java serialization, so a deserialized copy is detached
     * until attachSession is called again.
     */
    public transient EmojiDaoSession session;

    public void setId(Long l) {
        this.id = l;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public Long getId() {
        return this.id;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the cached list when present. Otherwise it queries by id and caches the result.
     */
    public List<ReportRecord> getPointList() {
        AppMethodBeat.i(136740);
        if (this.pointList == null) {
            EmojiDaoSession emojiDaoSession = this.session;
            if (emojiDaoSession != null) {
                List<ReportRecord> fetched = emojiDaoSession.getPackStickInfoBeanDao().findByPackId(this.id);
                // The query runs outside the lock, and the result is stored only if the field is
                // still null. When two threads race, both may query, but the first list stored is
                // the one both callers return.
                synchronized (this) {
                    if (this.pointList == null) {
                        this.pointList = fetched;
                    }
                }
            } else {
                // This is reached only when the list is not yet loaded and no session is attached.
                DaoException daoException = new DaoException("Entity is detached from DAO context");
                AppMethodBeat.o(136740);
                throw daoException;
            }
        }
        List<ReportRecord> list = this.pointList;
        AppMethodBeat.o(136740);
        return list;
    }

    public String getUrl() {
        return this.url;
    }

    public int getStatus() {
        return this.status;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public String getLabel() {
        return this.label;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setEndTime(long j) {
        this.endTime = j;
    }

    public void setCreatedAt(long j) {
        this.createdAt = j;
    }

    public void setStartTime(long j) {
        this.startTime = j;
    }

    /**
     * Setting null makes the next getPointList query the DAO again.
     */
    public void setPointList(List<ReportRecord> list) {
        this.pointList = list;
    }

    public void setNoteList(List<TimedRangeRecord> list) {
        this.noteList = list;
    }

    public List<TimedRangeRecord> getNoteList() {
        AppMethodBeat.i(136741);
        if (this.noteList == null) {
            EmojiDaoSession emojiDaoSession = this.session;
            if (emojiDaoSession != null) {
                List<TimedRangeRecord> fetched = emojiDaoSession.getPackEmoticonInfoBeanDao().queryByPackId(this.id);
                synchronized (this) {
                    if (this.noteList == null) {
                        this.noteList = fetched;
                    }
                }
            } else {
                DaoException daoException = new DaoException("Entity is detached from DAO context");
                AppMethodBeat.o(136741);
                throw daoException;
            }
        }
        List<TimedRangeRecord> list = this.noteList;
        AppMethodBeat.o(136741);
        return list;
    }

    public RecordEntity() {
    }

    /**
     * The child lists and session stay null here, so lists load only after attachSession.
     */
    public RecordEntity(Long id, String title, int status, String url, String label, long createdAt, long startTime, long endTime) {
        this.id = id;
        this.title = title;
        this.status = status;
        this.url = url;
        this.label = label;
        this.createdAt = createdAt;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Passing null detaches the record, and later reads of unloaded lists then throw.
     */
    public void attachSession(EmojiDaoSession emojiDaoSession) {
        AppMethodBeat.i(136745);
        this.session = emojiDaoSession;
        if (emojiDaoSession != null) {
            emojiDaoSession.getEmotionPackInfoBeanDao();
        }
        AppMethodBeat.o(136745);
    }
}
