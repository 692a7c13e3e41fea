package com.baidu;

import java.util.Observable;
import java.util.Observer;

/**
 * The current input session of the input controller, as seen by the views over the keyboard: it
 * holds the keyboard view that the session types on and the candidate renderer's resources
 * ({@link ResourceKeyPair}) last applied, and tells its observers (the candidate-bar scenes,
 * {@link SceneBar}) each time these change.
 */
public class InputViewSession extends Observable {
    private AbstractImeTouchView layout;
    private ResourceKeyPair resources;

    /**
     * The keyboard view of the session: the one set by {@link #setLayout}, else the service's
     * soft keyboard view; null while neither exists.
     */
    public AbstractImeTouchView getLayout() {
        if (layout != null) {
            return layout;
        }
        return ImeGlobal.imeService != null ? ImeGlobal.imeService.keyboardView : null;
    }

    /** Sets the keyboard view of the session and tells the observers. */
    public void setLayout(AbstractImeTouchView view) {
        this.layout = view;
        setChanged();
        notifyObservers(view);
    }

    /** The candidate renderer's resources last applied, or null. */
    public ResourceKeyPair getResources() {
        return resources;
    }

    /** Applies the candidate renderer's resources (theme and slot) and tells the observers. */
    public void apply(ResourceKeyPair pair) {
        this.resources = pair;
        setChanged();
        notifyObservers(pair);
    }

    /** Adds an observer told of each change of the session. */
    public void registerObserver(Observer observer) {
        addObserver(observer);
    }

    /** Removes an observer added by {@link #registerObserver}. */
    public void unregisterObserver(Observer observer) {
        deleteObserver(observer);
    }
}
