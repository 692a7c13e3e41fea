package com.baidu;

import com.baidu.input.ImeService;
import com.baidu.simeji.output.IKeyboardRouter;
import com.baidu.simeji.voice.VoiceSDKContract;

/**
 * The keyboard's router for the helper code ({@link com.baidu.simeji.CoreKeyboard}), which the
 * input method service installs when it is created: the sign-in state is the account's; this
 * keyboard keeps no per-account data folder, shows no SDK input view and runs its voice input
 * through its own voice panel, so the SDK's voice service is never started from here; the edit
 * mode is the keyboard container's, and the candidates are cleared on the service's input connection.
 */
public class ImeKeyboardRouter implements IKeyboardRouter {

    @Override
    public String accountDirName(boolean isMain) {
        return "";
    }

    @Override
    public boolean isLogin() {
        return ImeGlobal.isLoginState();
    }

    @Override
    public void startVoiceService(VoiceSDKContract.View view, boolean show, int type) {
    }

    @Override
    public boolean isAutoPunctuateEnableWithoutGoogleVoice() {
        return false;
    }

    @Override
    public boolean isSDKInputViewShown() {
        return false;
    }

    @Override
    public boolean canUseOwnVoice() {
        return false;
    }

    @Override
    public boolean isInEdit() {
        return KeyboardContainer.getInstance(ImeGlobal.imeService).isInEditMode();
    }

    @Override
    public void onClearCandidate() {
        ImeService service = ImeGlobal.imeService;
        if (service != null && service.inputConnection != null) {
            service.inputConnection.clearCandidates();
        }
    }
}
