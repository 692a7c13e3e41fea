package com.baidu;

/**
 * A rule that the toolbar logo consults: it reports the menu state it belongs to and whether it
 * wants the logo's red dot shown. ItemTypeRegistry keeps the rules and asks them by type.
 */
public interface ChangeListener {
    /**
     * Whether this rule wants the red dot on the logo now.
     */
    boolean shouldShowRedDot();

    /**
     * The menu state (type) this rule belongs to.
     */
    int getType();

    /**
     * A rule counts as enabled while it asks for the red dot.
     */
    default boolean isEnabled() {
        return shouldShowRedDot();
    }
}
