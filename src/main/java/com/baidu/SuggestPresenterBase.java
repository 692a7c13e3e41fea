package com.baidu;

/**
 * Base of the presenters that the core's suggestion (sug) state goes through: they report the sug
 * bar shown, clear its results, cancel what is pending, send the switch state and the input text to
 * the core, and tell whether suggestions are on.
 */
public abstract class SuggestPresenterBase {
    /** Tells the core that the sug bar is shown, with its state. */
    public abstract void reportShown();

    /** Drops the results shown. */
    public abstract void clearSugResults();

    /** Cancels what is pending and hides the popups. */
    public abstract void cancel();

    /** Sends the suggestion switch state to the core. */
    public abstract void sendSugSwitchState();

    /** Sends the text being typed to the core. */
    public abstract void sendInputText(String text);

    /** The state of the sug bar as the core reads it (0: nothing shown). */
    public abstract int getStateValue();

    /** Whether suggestions are switched on in the settings. */
    public boolean isEnabled() {
        return ImeSettingsLoader.sugSwitch;
    }
}
