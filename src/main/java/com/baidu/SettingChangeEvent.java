package com.baidu;

/**
 * Tells the keyboard that a setting changed: the action that changed it (3: full-screen
 * handwriting turned off) and the key of the setting (3: the handwriting settings). An event
 * posted with a tag (such as the tag of the keymap that changed) also carries that tag.
 */
public class SettingChangeEvent implements Event {
    /** The event without an action or key, which {@link #post} sends with a tag. */
    private static final SettingChangeEvent INSTANCE = new SettingChangeEvent(0, 0);

    private final int action;
    private final int key;
    private final Object tag;

    public SettingChangeEvent(int action, int key) {
        this(action, key, null);
    }

    public SettingChangeEvent(int action, int key, Object tag) {
        this.action = action;
        this.key = key;
        this.tag = tag;
    }

    /** The event without an action or key (action and key 0). */
    public static SettingChangeEvent getInstance() {
        return INSTANCE;
    }

    public int getAction() {
        return action;
    }

    public int getKey() {
        return key;
    }

    /** What the change concerns, or null. */
    public Object getTag() {
        return tag;
    }

    /** Hands a copy of this event that carries the tag to the subscribers of the event bus. */
    public void post(Object tag) {
        EventBus3.getDefault().post(new SettingChangeEvent(action, key, tag));
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
