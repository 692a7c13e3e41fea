package com.baidu;

/**
 * The app's main process as the keyboard's process calls it. The keyboard runs in the main
 * process here, so the calls are handled in place: the main process keeps which app voice input
 * was last opened in, for its voice statistics and guides.
 */
public final class IMainProcess {
    private static final IMainProcess INSTANCE = new IMainProcess();

    private volatile boolean voiceInputShown;
    private volatile String voicePackage;

    private IMainProcess() {
    }

    public static IMainProcess getInstance() {
        return INSTANCE;
    }

    /** Voice input was opened (or closed) in the app of the package. */
    public void showVoiceInput(boolean shown, String packageName) {
        voiceInputShown = shown;
        voicePackage = packageName;
    }

}
