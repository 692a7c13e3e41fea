/*
 * Fronts a MeetingNoteEngine and relays its MeetingNoteCallback events to registered
 * NoteEventListeners. Command methods forward to the engine when one exists and otherwise do
 * nothing or return a default. init, pause and remove instead create the engine on demand, passing
 * this dispatcher to it. Most event relays post one Runnable per listener to a main-looper
 * Handler, so listeners run on the main thread after the event method has returned; onLoading
 * calls them directly. destroy drops the engine, so later commands are no-ops until init, pause or
 * remove builds a new one.
 */
package com.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class MeetingNoteDispatcher implements LocalCacheManager, MeetingNoteCallback {
    /**
     * Null until init, pause or remove creates the engine, and null again after destroy.
     */
    public MeetingNoteEngine engine;
    /**
     * Bound to the main looper, so posted listener calls run on the main thread.
     */
    public Handler handler;
    /**
     * Created lazily by setListener; null means no listener has registered yet.
     */
    public List<NoteEventListener> listeners;

    public MeetingNoteDispatcher() {
        AppMethodBeat.i(145078);
        this.handler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(145078);
    }

    /**
     * Adds the listener once; registering an equal listener again is ignored.
     */
    @Override
    public void setListener(NoteEventListener noteEventListener) {
        AppMethodBeat.i(145079);
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        if (this.listeners.contains(noteEventListener)) {
            AppMethodBeat.o(145079);
            return;
        }
        this.listeners.add(noteEventListener);
        AppMethodBeat.o(145079);
    }

    /**
     * Forwards to the engine; with no engine the id is dropped.
     */
    @Override
    public void resume(String str) {
        AppMethodBeat.i(145080);
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine != null) {
            meetingNoteEngine.resume(str);
        }
        AppMethodBeat.o(145080);
    }

    /**
     * Follows the same rule as resume: it does nothing without an engine.
     */
    @Override
    public void refresh(String str) {
        AppMethodBeat.i(145081);
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine != null) {
            meetingNoteEngine.refresh(str);
        }
        AppMethodBeat.o(145081);
    }

    /**
     * The field is cleared before the engine's destroy runs, so any call that reaches the
     * dispatcher during teardown sees no engine.
     */
    @Override
    public void destroy() {
        AppMethodBeat.i(145082);
        Destroyable meetingNoteEngine = this.engine;
        this.engine = null;
        if (meetingNoteEngine != null) {
            meetingNoteEngine.destroy();
        }
        AppMethodBeat.o(145082);
    }

    /**
     * Passes the list and the flag through unchanged; the call is ignored without an engine.
     */
    @Override
    public void replaceItems(List<CacheItem> list, boolean z) {
        AppMethodBeat.i(145083);
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine != null) {
            meetingNoteEngine.replaceItems(list, z);
        }
        AppMethodBeat.o(145083);
    }

    /**
     * Without an engine there is nothing to clear.
     */
    @Override
    public void clear() {
        AppMethodBeat.i(145097);
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine != null) {
            meetingNoteEngine.clear();
        }
        AppMethodBeat.o(145097);
    }

    /**
     * Returns -1 when there is no engine, so callers must read -1 as no timestamp rather than as a
     * time.
     */
    @Override
    public long getTimestamp(int i) {
        AppMethodBeat.i(145089);
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine != null) {
            long a2 = meetingNoteEngine.getTimestamp(i);
            AppMethodBeat.o(145089);
            return a2;
        }
        long j = -1;
        AppMethodBeat.o(145089);
        return j;
    }

    /**
     * An existing engine is reused, so a second init reinitializes the same engine with the new
     * context and ints rather than replacing it.
     */
    @Override
    public void init(Context context, int i, int i2) {
        AppMethodBeat.i(145086);
        if (this.engine == null) {
            this.engine = new MeetingNoteEngine(this);
        }
        this.engine.init(context, i, i2);
        AppMethodBeat.o(145086);
    }

    /**
     * Ignored without an engine, so items added before the engine exists are not kept.
     */
    @Override
    public void addAll(List<CacheItem> list) {
        AppMethodBeat.i(145095);
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine != null) {
            meetingNoteEngine.addAll(list);
        }
        AppMethodBeat.o(145095);
    }

    /**
     * Registration is forwarded only when an engine exists; an observer added earlier is not kept
     * for a later engine.
     */
    @Override
    public void addObserver(Sentence sentence) {
        AppMethodBeat.i(145096);
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine != null) {
            meetingNoteEngine.addObserver(sentence);
        }
        AppMethodBeat.o(145096);
    }

    /**
     * Removal is forwarded only when an engine exists.
     */
    @Override
    public void removeObserver(Sentence sentence) {
        AppMethodBeat.i(145093);
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine != null) {
            meetingNoteEngine.removeObserver(sentence);
        }
        AppMethodBeat.o(145093);
    }

    /**
     * The AudioInfo reaches the engine only if one exists at the time of the call.
     */
    @Override
    public void setCallback(AudioInfo audioInfo) {
        AppMethodBeat.i(145085);
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine != null) {
            meetingNoteEngine.setCallback(audioInfo);
        }
        AppMethodBeat.o(145085);
    }

    /**
     * Returns null when there is no engine.
     */
    @Override
    public NoteInfo getSnapshot() {
        AppMethodBeat.i(145094);
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine == null) {
            AppMethodBeat.o(145094);
            return null;
        }
        NoteInfo a2 = meetingNoteEngine.getSnapshot();
        AppMethodBeat.o(145094);
        return a2;
    }

    /**
     * A no-op without an engine, unlike pause and remove.
     */
    @Override
    public void delete(String str) {
        AppMethodBeat.i(145091);
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine != null) {
            meetingNoteEngine.delete(str);
        }
        AppMethodBeat.o(145091);
    }

    /**
     * Creates the engine if needed before pausing, so pause can be the first call on a fresh
     * dispatcher even though init has not run on that engine.
     */
    @Override
    public void pause(String str) {
        AppMethodBeat.i(145087);
        if (this.engine == null) {
            this.engine = new MeetingNoteEngine(this);
        }
        this.engine.pause(str);
        AppMethodBeat.o(145087);
    }

    /**
     * Forwards only to an existing engine.
     */
    @Override
    public void markDirty(String str) {
        AppMethodBeat.i(145092);
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine != null) {
            meetingNoteEngine.markDirty(str);
        }
        AppMethodBeat.o(145092);
    }

    /**
     * Like pause, this builds the engine first when none exists.
     */
    @Override
    public void remove(String str) {
        AppMethodBeat.i(145088);
        if (this.engine == null) {
            this.engine = new MeetingNoteEngine(this);
        }
        this.engine.remove(str);
        AppMethodBeat.o(145088);
    }

    @Override
    public boolean contains(String str) {
        AppMethodBeat.i(145110);
        // Returns false when no engine exists.
        MeetingNoteEngine meetingNoteEngine = this.engine;
        if (meetingNoteEngine == null) {
            AppMethodBeat.o(145110);
            return false;
        }
        boolean d = meetingNoteEngine.contains(str);
        AppMethodBeat.o(145110);
        return d;
    }

    /**
     * Each listener gets its own posted Runnable holding the string captured at post time, and the
     * loop finishes before any listener runs.
     */
    @Override
    public void onTitleChanged(String str) {
        AppMethodBeat.i(145099);
        if (!CollectionUtils2.isEmpty(this.listeners)) {
            for (final NoteEventListener noteEventListener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AppMethodBeat.i(92383);
                        noteEventListener.onTitleChanged(str);
                        AppMethodBeat.o(92383);
                    }
                });
            }
            AppMethodBeat.o(145099);
            return;
        }
        AppMethodBeat.o(145099);
    }

    /**
     * Relayed to listeners as onJoinMeetingSuc on the main thread.
     */
    @Override
    public void onJoinMeetingSuc(final NoteInfo noteInfo) {
        AppMethodBeat.i(145104);
        if (!CollectionUtils2.isEmpty(this.listeners)) {
            for (final NoteEventListener noteEventListener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AppMethodBeat.i(144968);
                        noteEventListener.onJoinMeetingSuc(noteInfo);
                        AppMethodBeat.o(144968);
                    }
                });
            }
            AppMethodBeat.o(145104);
            return;
        }
        AppMethodBeat.o(145104);
    }

    /**
     * Closing a note is not relayed to listeners.
     */
    @Override
    public void onNoteClosed(NoteInfo noteInfo) {
    }

    /**
     * Relayed under a different name: listeners receive onCreateNoteSuc.
     */
    @Override
    public void onNoteCreated(final NoteInfo noteInfo) {
        AppMethodBeat.i(145103);
        if (!CollectionUtils2.isEmpty(this.listeners)) {
            for (final NoteEventListener noteEventListener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AppMethodBeat.i(144896);
                        noteEventListener.onCreateNoteSuc(noteInfo);
                        AppMethodBeat.o(144896);
                    }
                });
            }
            AppMethodBeat.o(145103);
            return;
        }
        AppMethodBeat.o(145103);
    }

    /**
     * The loaded list reaches listeners as onVoicePrintUpdate, and the same list object is shared
     * by all of them.
     */
    @Override
    public void onListLoaded(final List<EmotionTab2> list) {
        AppMethodBeat.i(145108);
        if (!CollectionUtils2.isEmpty(this.listeners)) {
            for (final NoteEventListener noteEventListener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AppMethodBeat.i(141718);
                        noteEventListener.onVoicePrintUpdate(list);
                        AppMethodBeat.o(141718);
                    }
                });
            }
            AppMethodBeat.o(145108);
            return;
        }
        AppMethodBeat.o(145108);
    }

    /**
     * Unlike the other relays, this calls listeners directly on the caller's thread, as
     * onPCSyncSucc, before the method returns.
     */
    @Override
    public void onLoading() {
        AppMethodBeat.i(145107);
        if (!CollectionUtils2.isEmpty(this.listeners)) {
            for (NoteEventListener noteEventListener : this.listeners) {
                noteEventListener.onPCSyncSucc();
            }
            AppMethodBeat.o(145107);
            return;
        }
        AppMethodBeat.o(145107);
    }

    /**
     * Member changes reach listeners as onMemberChanged, posted to the main thread.
     */
    @Override
    public void onMemberChanged(final List<ConfigEntry> list) {
        AppMethodBeat.i(145098);
        if (!CollectionUtils2.isEmpty(this.listeners)) {
            for (final NoteEventListener noteEventListener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AppMethodBeat.i(90313);
                        noteEventListener.onMemberChanged(list);
                        AppMethodBeat.o(90313);
                    }
                });
            }
            AppMethodBeat.o(145098);
            return;
        }
        AppMethodBeat.o(145098);
    }

    /**
     * Relayed as onNotePaused, posted to the main thread.
     */
    @Override
    public void onNotePaused(final NoteInfo noteInfo) {
        AppMethodBeat.i(145109);
        if (!CollectionUtils2.isEmpty(this.listeners)) {
            for (final NoteEventListener noteEventListener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AppMethodBeat.i(148176);
                        noteEventListener.onNotePaused(noteInfo);
                        AppMethodBeat.o(148176);
                    }
                });
            }
            AppMethodBeat.o(145109);
            return;
        }
        AppMethodBeat.o(145109);
    }

    /**
     * A saved note reaches listeners as onFinishNoteSuc.
     */
    @Override
    public void onNoteSaved(final NoteInfo noteInfo) {
        AppMethodBeat.i(145106);
        if (!CollectionUtils2.isEmpty(this.listeners)) {
            for (final NoteEventListener noteEventListener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AppMethodBeat.i(134889);
                        noteEventListener.onFinishNoteSuc(noteInfo);
                        AppMethodBeat.o(134889);
                    }
                });
            }
            AppMethodBeat.o(145106);
            return;
        }
        AppMethodBeat.o(145106);
    }

    /**
     * Relayed as onOpenNoteSuc, posted to the main thread.
     */
    @Override
    public void onOpenNoteSuc(final NoteInfo noteInfo) {
        AppMethodBeat.i(145105);
        if (!CollectionUtils2.isEmpty(this.listeners)) {
            for (final NoteEventListener noteEventListener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AppMethodBeat.i(151191);
                        noteEventListener.onOpenNoteSuc(noteInfo);
                        AppMethodBeat.o(151191);
                    }
                });
            }
            AppMethodBeat.o(145105);
            return;
        }
        AppMethodBeat.o(145105);
    }

    /**
     * Both the id string and the sentence list are passed on as onRequestMemberSentences.
     */
    @Override
    public void onContentLoaded(final String str, final List<Sentence> list) {
        AppMethodBeat.i(145101);
        if (!CollectionUtils2.isEmpty(this.listeners)) {
            for (final NoteEventListener noteEventListener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AppMethodBeat.i(151070);
                        noteEventListener.onRequestMemberSentences(str, list);
                        AppMethodBeat.o(151070);
                    }
                });
            }
            AppMethodBeat.o(145101);
            return;
        }
        AppMethodBeat.o(145101);
    }

    /**
     * The error code reaches listeners as onPollError, posted like the other relays.
     */
    @Override
    public void onErrorCode(final int i) {
        AppMethodBeat.i(145100);
        if (!CollectionUtils2.isEmpty(this.listeners)) {
            for (final NoteEventListener noteEventListener : this.listeners) {
                this.handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AppMethodBeat.i(151123);
                        noteEventListener.onPollError(i);
                        AppMethodBeat.o(151123);
                    }
                });
            }
            AppMethodBeat.o(145100);
            return;
        }
        AppMethodBeat.o(145100);
    }
}
