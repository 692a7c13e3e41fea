/*
 * Facade over the NoteRepository2 singleton for voice notes, their members, sentences, audio and
 * voice prints. Each method fetches the singleton on every call, forwards its arguments and
 * returns the repository's result; no state is kept between calls. A few methods add logic:
 * putEntry rejects a null entry and turns its selected flag into 1 or 0, and addItem builds a
 * fresh entry. findItem adds the session id, setLevel accepts only levels 0 to 2, and dispatchItem
 * chooses merged or session storage by tag.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class VoiceDataStore {
    public VoiceDataStore() {
    }

    public boolean saveItem(NoteInfo note) {
        AppMethodBeat.i(151361);
        boolean result = NoteRepository2.getInstance().saveNote(note);
        AppMethodBeat.o(151361);
        return result;
    }

    public boolean putEntry(String noteId, ConfigEntry entry) {
        AppMethodBeat.i(151364);
        boolean result;
        // A null entry returns false without touching the repository. Otherwise the selected flag
        // is saved as 1 or 0, together with the entry's id and name.
        if (entry != null) {
            result = entry.isSelected();
            result = NoteRepository2.getInstance().saveMemberNote(noteId, entry.getId(), result ? 1 : 0, entry.getName());
            AppMethodBeat.o(151364);
            return result;
        } else {
            AppMethodBeat.o(151364);
            return false;
        }
    }

    public boolean removeItem(String noteId, String value) {
        AppMethodBeat.i(151375);
        // Forwards the note id and value to the repository's updateNoteField; nothing else is done
        // here.
        boolean result = NoteRepository2.getInstance().updateNoteField(noteId, value);
        AppMethodBeat.o(151375);
        return result;
    }

    public NoteInfo findItem(String noteId) {
        AppMethodBeat.i(151362);
        // Looks up the note under the current session id from NoteLauncher.
        NoteInfo note = NoteRepository2.getInstance().getNoteDetail(noteId, NoteLauncher.getSessionId());
        AppMethodBeat.o(151362);
        return note;
    }

    public boolean saveItems(String noteId, String tag, List<Sentence> sentences) {
        AppMethodBeat.i(151363);
        boolean result = NoteRepository2.getInstance().saveSentences(sentences, noteId, tag);
        AppMethodBeat.o(151363);
        return result;
    }

    public boolean clearItems(String noteId) {
        AppMethodBeat.i(151378);
        // Returns only whether the repository has the note; no change is made here.
        boolean result = NoteRepository2.getInstance().hasNote(noteId);
        AppMethodBeat.o(151378);
        return result;
    }

    public boolean saveEntry(String noteId, ConfigEntry entry) {
        AppMethodBeat.i(151366);
        boolean result = NoteRepository2.getInstance().saveMemberInNote(noteId, entry);
        AppMethodBeat.o(151366);
        return result;
    }

    public List<Sentence> loadItems(String noteId, String memberId) {
        AppMethodBeat.i(151368);
        // The repository returns a raw List, which is passed back unchecked as List<Sentence>.
        List sentences = NoteRepository2.getInstance().getSentencesByMember(noteId, memberId);
        AppMethodBeat.o(151368);
        return sentences;
    }

    public boolean saveRule(String noteId, AudioInfo audio) {
        AppMethodBeat.i(151369);
        boolean result = NoteRepository2.getInstance().saveAudio(noteId, audio);
        AppMethodBeat.o(151369);
        return result;
    }

    public boolean saveItemsFor(List<Sentence> sentences, String noteId) {
        AppMethodBeat.i(151372);
        boolean result = NoteRepository2.getInstance().saveMergedSentences(sentences, noteId);
        AppMethodBeat.o(151372);
        return result;
    }

    /**
     * Builds a new member entry that carries only the note id and label, then saves it through
     * saveMember.
     */
    public boolean addItem(String noteId, String label) {
        AppMethodBeat.i(151365);
        ConfigEntry entry = new ConfigEntry();
        entry.setNoteId(noteId);
        entry.setLabel(label);
        NoteRepository2 repository = NoteRepository2.getInstance();
        boolean result = repository.saveMember(entry);
        AppMethodBeat.o(151365);
        return result;
    }

    public boolean applyUpdates(List<ConfigRecord> configs) {
        AppMethodBeat.i(151373);
        boolean result = NoteRepository2.getInstance().saveVoicePrints(configs);
        AppMethodBeat.o(151373);
        return result;
    }

    // Only levels 0 to 2 are accepted.
    public boolean setLevel(String noteId, int level) {
        AppMethodBeat.i(151376);
        boolean result;
        // The range is checked before any repository call: level 2 is stored, while 3 or -1
        // returns false.
        if (level <= 2 && level >= 0) {
            result = NoteRepository2.getInstance().updateNoteStatus(noteId, level);
            AppMethodBeat.o(151376);
        } else {
            result = false;
            AppMethodBeat.o(151376);
        }

        return result;
    }

    public boolean setFlag(String noteId, boolean flag) {
        AppMethodBeat.i(151377);
        // The flag is saved as the note's auto-save setting.
        boolean result = NoteRepository2.getInstance().setNoteAutoSave(noteId, flag);
        AppMethodBeat.o(151377);
        return result;
    }

    public List<Sentence> loadItemsByName(String noteId) {
        AppMethodBeat.i(151370);
        List sentences = NoteRepository2.getInstance().getMergedSentences(noteId);
        AppMethodBeat.o(151370);
        return sentences;
    }

    public boolean dispatchItem(Sentence sentence, String noteId, String tag) {
        AppMethodBeat.i(151379);
        boolean result;
        // The tag chooses the store. The merge-result tag saves a merged sentence, the current
        // session id saves a plain one, and any other tag returns false. The merge tag is tested
        // first, so it wins if both tags are equal.
        if (NoteLauncher.getMergeResultTag().equals(tag)) {
            result = NoteRepository2.getInstance().saveMergedSentence(sentence, noteId, tag);
            AppMethodBeat.o(151379);
            return result;
        } else if (NoteLauncher.getSessionId().equals(tag)) {
            result = NoteRepository2.getInstance().saveSentence(sentence, noteId, tag);
            AppMethodBeat.o(151379);
            return result;
        } else {
            AppMethodBeat.o(151379);
            return false;
        }
    }

    public boolean deleteItem(String noteId) {
        AppMethodBeat.i(151380);
        // Removes the whole note by id through the repository's deleteNote.
        boolean result = NoteRepository2.getInstance().deleteNote(noteId);
        AppMethodBeat.o(151380);
        return result;
    }
}
