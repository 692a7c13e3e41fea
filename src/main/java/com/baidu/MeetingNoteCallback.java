/*
 * Callback contract for a meeting-note flow, covering loading, error codes, member and title
 * changes, loaded content sentences and lists, and note lifecycle events such as created, opened,
 * paused, saved and closed.
 */
package com.baidu;

import java.util.List;

public interface MeetingNoteCallback {
    void onContentLoaded(String str, List<Sentence> list);

    void onErrorCode(int i);

    void onJoinMeetingSuc(NoteInfo noteInfo);

    void onListLoaded(List<EmotionTab2> list);

    void onLoading();

    void onMemberChanged(List<ConfigEntry> list);

    void onNoteClosed(NoteInfo noteInfo);

    void onNoteCreated(NoteInfo noteInfo);

    void onNotePaused(NoteInfo noteInfo);

    void onNoteSaved(NoteInfo noteInfo);

    void onOpenNoteSuc(NoteInfo noteInfo);

    void onTitleChanged(String str);
}
