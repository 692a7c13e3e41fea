package com.baidu.simeji.output;

import com.baidu.simeji.voice.VoiceSDKContract;

/**
 * Calls from helper code into the running keyboard: account state, voice input, the state of the
 * SDK input view and the keyboard's edit mode.
 */
public interface IKeyboardRouter {

    /**
     * Name of the current account's data directory; isMain selects the main or the new directory.
     */
    String accountDirName(boolean isMain);

    /**
     * Whether a user is signed in.
     */
    boolean isLogin();

    /**
     * Starts (or, with show false, stops) the voice service for the given view in the given mode.
     */
    void startVoiceService(VoiceSDKContract.View view, boolean show, int type);

    /**
     * Whether automatic punctuation is on when Google voice is not used.
     */
    boolean isAutoPunctuateEnableWithoutGoogleVoice();

    /**
     * Whether the SDK's input view is on screen.
     */
    boolean isSDKInputViewShown();

    /**
     * Whether the keyboard's own voice input may be used.
     */
    boolean canUseOwnVoice();

    /**
     * Whether the keyboard is in its edit mode.
     */
    boolean isInEdit();

    /**
     * Clears the candidates that the keyboard shows.
     */
    void onClearCandidate();
}
