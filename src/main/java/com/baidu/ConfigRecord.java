package com.baidu;

/**
 * The voice print that a sentence of a note was told apart by (a row of t_voice_print): the
 * sentence and note, the voice print's id and the name given to its speaker.
 */
public class ConfigRecord {
    public String noteId;
    public String sentenceId;
    public String voicePrintId;
    public String voicePrintName;

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getSentenceId() {
        return sentenceId;
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }

    public String getVoicePrintId() {
        return voicePrintId;
    }

    public void setVoicePrintId(String voicePrintId) {
        this.voicePrintId = voicePrintId;
    }

    public String getVoicePrintName() {
        return voicePrintName;
    }

    public void setVoicePrintName(String voicePrintName) {
        this.voicePrintName = voicePrintName;
    }
}
