package com.baidu;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;

/**
 * A voice command or card that a recognition result makes (a replace, a correction, a contact
 * card, an emotion card, ...): the voice controller runs it with {@link #execute()}, asks its type
 * and what it did to the composing text, and drops it with {@link #dispose()} when another one
 * takes its place.
 */
public interface CardHost {

    /** Runs the command, or shows the card. */
    void execute();

    /** Stops the command and lets go of its views; it is not run again. */
    void dispose();

    /** Marks the command as removed, so that work still pending for it is dropped. */
    void remove();

    /** The kind of command: 1 replace, 2 plain, 3 contact, 7 correction, 8 NLU segments, ... */
    int getCommandType();

    /** What running the command did to the composing text; 0 when it left it alone. */
    int getComposingTextOperationResult();

    /** The voice controller side of a command: it takes the data that the command produced. */
    interface CardHostCallback {
        /**
         * Takes the data of the current command (its type says what the object is); true when it
         * was used.
         */
        boolean handleCommandData(Object data);
    }

    /**
     * Makes the command for one kind of recognition result (T); {@link #create} answers null when
     * the result is not of its kind.
     */
    abstract class Factory<T> {
        /** Whether the voice cards are switched on; off, the controller shows none. */
        private static volatile boolean featureEnabled = true;

        public static boolean isFeatureEnabled() {
            return featureEnabled;
        }

        public static void setFeatureEnabled(boolean enabled) {
            featureEnabled = enabled;
        }

        /** The command for the result in params, or null when this factory does not take it. */
        public abstract CardHost create(CreateParams params);

        /** What a factory gets: where a card may show, the result, and who takes its data. */
        public static class CreateParams {
            /** The area that a card may take, in the container's coordinates. */
            public final Rect anchorRect;
            /** The recognition result; null when the command is built from text alone. */
            public final NluResultElement item;
            /** The view that a card is added to. */
            public final ViewGroup container;
            public final CardHostCallback listener;
            /** The editor's text when the result came; may be null. */
            public final ExtractedText extractedText;

            public CreateParams(Rect anchorRect, NluResultElement item, ViewGroup container, CardHostCallback listener) {
                this(anchorRect, item, container, listener, null);
            }

            public CreateParams(Rect anchorRect, NluResultElement item, ViewGroup container, CardHostCallback listener,
                    ExtractedText extractedText) {
                this.anchorRect = anchorRect;
                this.item = item;
                this.container = container;
                this.listener = listener;
                this.extractedText = extractedText;
            }
        }
    }
}
