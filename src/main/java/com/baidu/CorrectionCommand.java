package com.baidu;

import android.view.inputmethod.ExtractedText;

/**
 * A voice correction command (command type 7): spoken words that correct the text just
 * committed. The voice controller gets a {@link Result} from it and records each successful
 * correction in the {@link Recorder}.
 */
public abstract class CorrectionCommand implements CardHost {

    /** The command type of a correction. */
    public static final int TYPE = 7;

    @Override
    public final int getCommandType() {
        return TYPE;
    }

    /** What a correction came to. */
    public static class Result {
        /** The hint to show, or null. */
        public CharSequence hint;
        /** Whether the correction was applied. */
        public boolean success;
        /** Whether it deleted text. */
        public boolean containsDelete;
    }

    /**
     * Keeps the last successful correction (the command, the text before it and the text after
     * it) until the voice session is reset.
     */
    public static final class Recorder {
        private static final Recorder INSTANCE = new Recorder();

        private CorrectionCommand command;
        private ExtractedText before;
        private ExtractedText after;

        private Recorder() {
        }

        public static Recorder getInstance() {
            return INSTANCE;
        }

        /** Records a successful correction. */
        public synchronized void record(CorrectionCommand command, ExtractedText before, ExtractedText after) {
            this.command = command;
            this.before = before;
            this.after = after;
        }

        /** Forgets the recorded correction. */
        public synchronized void reset() {
            command = null;
            before = null;
            after = null;
        }

        public synchronized CorrectionCommand getCommand() {
            return command;
        }

        public synchronized ExtractedText getBefore() {
            return before;
        }

        public synchronized ExtractedText getAfter() {
            return after;
        }
    }
}
