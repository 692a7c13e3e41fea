package com.baidu;

/**
 * Keyboard settings service registered with {@link ModuleManager2} ({@link SettingsFragment});
 * {@link ServiceLocator} looks it up by this type.
 */
public interface ConfigProvider {

    /** The keyboard height level that the fold keyboard settings keep. */
    int getLevel();

    /** Keyboard scale in percent (85 means 0.85). */
    float getScale();

    /** Left offset of the keyboard, in pixels. */
    int getLeftOffset();

    /** Gap between key rows, in pixels. */
    int getLineGap();

    /** Right offset of the keyboard, in pixels. */
    int getRightOffset();

    /** Puts the keyboard height level, offsets and scale back to their defaults. */
    void reset();

    /** Takes the fold state of the screen that the settings are kept for. */
    void registerCallback(SelectionState<SelectionPanel> callback);

    /**
     * The candidate-mode switches that the popups read (isCandMode): the core module's state, as
     * {@link ImeCoreApi#getState()} gives it.
     */
    default CandidateViewContract getCandidateContract() {
        ImeCoreApi core = ModuleManager2.get(ImeCoreApi.class);
        return core == null ? null : core.getState();
    }
}
