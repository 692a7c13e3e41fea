/*
 * Holds a note's state as public mutable fields with plain accessors, plus a few derived views
 * over its member map. getTopMembers and getOtherMembers both copy the map's values into a new
 * list and sort it by ConfigEntry's own ordering. Both treat an entry whose id equals
 * NoteLauncher's merge result tag specially when it sorts first. isSimpleNote combines type,
 * status, the memberCount field and the member map's size.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoteInfo {
    public String noteId;
    public int noteType;
    public int actionType;
    public String noteTitle;
    public int status;
    /**
     * members and memberCount are set independently; nothing here keeps memberCount equal to
     * members.size().
     */
    public ArrayMap<String, ConfigEntry> members;
    public List<AudioInfo> audioInfos;
    public boolean deleted;
    public long createTime;
    public String qcodeUri;
    public String joinMeetingUrl;
    public long calibratedTimeDif;
    public long startRecordTime;
    public String focusMembersId;
    public List<Sentence> attachments;
    public int recordState;
    public ArrayMap<String, ConfigRecord> extraInfos;
    public List<EmotionTab2> tags;
    public ArrayMap<String, String> properties;
    public int memberCount;
    /**
     * Defaults to true, so a note counts as enabled until setEnabled(false) is called.
     */
    public boolean enabled = true;

    public void setMembers(ArrayMap<String, ConfigEntry> members) {
        this.members = members;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public void setQcodeUri(String qcodeUri) {
        this.qcodeUri = qcodeUri;
    }

    public String getFocusMembersId() {
        return this.focusMembersId;
    }

    public ArrayMap<String, ConfigEntry> getMembers() {
        return this.members;
    }

    public List<Sentence> getAttachments() {
        return this.attachments;
    }

    public String getNoteId() {
        return this.noteId;
    }

    public String getNoteTitle() {
        return this.noteTitle;
    }

    public int getNoteType() {
        return this.noteType;
    }

    public List<ConfigEntry> getTopMembers() {
        AppMethodBeat.i(148399);
        // A null or empty member map yields a fresh empty list rather than null.
        if ((this.members != null) && (this.members.values().size() != 0)) {
            // Copying the values means the sort and the sublist below never reorder or change the
            // map itself.
            ArrayList list = new ArrayList(this.members.values());
            Collections.sort(list);
            // A merge result in first place is returned together with the member after it only
            if ((!CollectionUtils2.isEmpty(list)) && (list.size() > 1) && (((ConfigEntry) list.get(0)).getId().equals(NoteLauncher.getMergeResultTag())))
            {
                // The sublist is a view over the freshly sorted copy: sorted ids [tag, A, B, C]
                // give [tag, A]. With only [tag], the size check fails and the one-element list is
                // returned whole.
                List topMembers = list.subList(0, 2);
                AppMethodBeat.o(148399);
                return topMembers;
            }
            AppMethodBeat.o(148399);
            // Without a leading merge result, every sorted member is returned.
            return list;
        }
        ArrayList<ConfigEntry> emptyList = new ArrayList<>();
        AppMethodBeat.o(148399);
        return emptyList;
    }

    public List<ConfigEntry> getOtherMembers() {
        AppMethodBeat.i(148400);
        if ((this.members != null) && (this.members.values().size() != 0)) {
            ArrayList list = new ArrayList(this.members.values());
            Collections.sort(list);
            // Leaves out a merge result sorted into first place
            if (NoteLauncher.getMergeResultTag().equals(((ConfigEntry) list.get(0)).getId()))
                list.remove(0);
            AppMethodBeat.o(148400);
            return list;
        }
        ArrayList<ConfigEntry> emptyList = new ArrayList<>();
        AppMethodBeat.o(148400);
        return emptyList;
    }

    public String getQcodeUri() {
        return this.qcodeUri;
    }

    public int getStatus() {
        return this.status;
    }

    public int getRecordState() {
        return this.recordState;
    }

    public List<EmotionTab2> getTags() {
        return this.tags;
    }

    public ArrayMap<String, ConfigRecord> getExtraInfos() {
        return this.extraInfos;
    }

    public long getCalibratedTimeDif() {
        return this.calibratedTimeDif;
    }

    public String getJoinMeetingUrl() {
        return this.joinMeetingUrl;
    }

    public long getStartRecordTime() {
        return this.startRecordTime;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(148401);
        // Lists fourteen fields, from noteId to focusMembersId, but leaves out attachments,
        // recordState, extraInfos, tags, properties, memberCount and enabled.
        String str = "NoteInfo{mNoteId='" + this.noteId + '\'' + ", mNoteType=" + this.noteType + ", mActionType=" + this.actionType + ", mNoteTitle='" + this.noteTitle + '\'' + ", mStatus=" + this.status + ", mMembers=" + this.members + ", mAudioInfos=" + this.audioInfos + ", mIsDelete=" + this.deleted + ", mCreateTime=" + this.createTime + ", mQcodeUri='" + this.qcodeUri + '\'' + ", mJoinMeetingUrl='" + this.joinMeetingUrl + '\'' + ", mCalibratedTimeDif=" + this.calibratedTimeDif + ", mStartRecodeTime=" + this.startRecordTime + ", mFocusMembersId='" + this.focusMembersId + '\'' + '}';
        AppMethodBeat.o(148401);
        return str;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public boolean isSimpleNote() {
        AppMethodBeat.i(148398);
        // Only type 1 notes with a memberCount of at most 3 can be simple. For example, type 1,
        // memberCount 2, status 3 and five entries in members still returns true, because the map
        // size is checked only for status 1 or 2.
        if ((getNoteType() == 1) && (getMemberCount() <= 3)) {
            // For status 1 or 2, members must be non-null, since its size is read. size > 1 and
            // size >= 2 reject the same counts, so two or more entries in either status make the
            // note not simple.
            if ((getStatus() == 1) && (getMembers().size() > 1)) {
                AppMethodBeat.o(148398);
                return false;
            }
            if ((getStatus() == 2) && (getMembers().size() >= 2)) {
                AppMethodBeat.o(148398);
                return false;
            }
            AppMethodBeat.o(148398);
            return true;
        }
        AppMethodBeat.o(148398);
        return false;
    }

    public void setAudioInfos(List<AudioInfo> audioInfos) {
        this.audioInfos = audioInfos;
    }

    public List<AudioInfo> getAudioInfos() {
        return this.audioInfos;
    }

    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setJoinMeetingUrl(String joinMeetingUrl) {
        this.joinMeetingUrl = joinMeetingUrl;
    }

    public void setFocusMembersId(String focusMembersId) {
        this.focusMembersId = focusMembersId;
    }

    public void setCalibratedTimeDif(long calibratedTimeDif) {
        this.calibratedTimeDif = calibratedTimeDif;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public void setRecordState(int recordState) {
        this.recordState = recordState;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setTags(List<EmotionTab2> tags) {
        this.tags = tags;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAttachments(List<Sentence> attachments) {
        this.attachments = attachments;
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setExtraInfos(ArrayMap<String, ConfigRecord> extraInfos) {
        this.extraInfos = extraInfos;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
