package com.baidu;

/**
 * Keyboard settings service registered with {@link ModuleManager2}; {@link ServiceLocator} looks it
 * up by this type.
 */
public interface ConfigProvider {

    /** The keyboard height level that the system settings chose. */
    int getSoftHeight();

    /** Left offset of the keyboard, in pixels, that the system settings chose. */
    int getLeftOffset();

    /** Right offset of the keyboard, in pixels, that the system settings chose. */
    int getRightOffset();

    /** Gap between key rows, in pixels, that the system settings chose. */
    int getLineGap();

    /** Keyboard scale in percent (85 means 0.85) that the system settings chose. */
    int getScalePercent();

    /** Puts the keyboard height level back to its default. */
    void resetSoftHeight();

    /**
     * The candidate-mode switches that the popups read (isCandMode): the core module's state, as
     * {@link ConfigProvider4#getState()} gives it.
     */
    default CandidateViewContract getCandidateContract() {
        ConfigProvider4 core = ModuleManager2.get(ConfigProvider4.class);
        return core == null ? null : core.getState();
    }
}
