/*
 * Hard-keyboard popup whose content is a voice view, created lazily through KeyboardContext's
 * dependency and bound to this popup as its root container. createContentView and stopVoiceInput
 * both go through getVoiceView, so whichever runs first creates it. Showing sets a visibility
 * controller to INVISIBLE, and hiding sets it back to VISIBLE. The close and drag views are null.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

public class VoiceInputView extends BaseHardKeyboardPopWindow {
    public RootContainerCallback voiceView;

    public VoiceInputView(Context context, boolean flag, String text, boolean otherFlag) {
        super(context, flag, text, otherFlag);
    }

    private RootContainerCallback getVoiceView() {
        AppMethodBeat.i(75470);
        // setRootContainer runs once, right after creation, so the voice view is bound to this
        // popup before any other call reaches it.
        if (this.voiceView == null) {
            this.voiceView = KeyboardContext.getDependency().createVoiceView();
            this.voiceView.setRootContainer(this);
        }
        RootContainerCallback rootContainerCallback = this.voiceView;
        AppMethodBeat.o(75470);
        return rootContainerCallback;
    }

    public void stopVoiceInput() {
        AppMethodBeat.i(75480);
        getVoiceView().stop();
        AppMethodBeat.o(75480);
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public View getDragView() {
        return null;
    }

    @Override
    public void setShortcutText(ImeTextView textView, String text) {
        AppMethodBeat.i(75466);
        // highlight the trailing 7 characters
        DeviceUtils.setHighlightText(textView, text, text.length() - 7, text.length());
        AppMethodBeat.o(75466);
    }

    @Override
    public View createContentView(Context context) {
        AppMethodBeat.i(75455);
        View contentView = getVoiceView().getContentView();
        AppMethodBeat.o(75455);
        return contentView;
    }

    @Override
    public void removeLayoutListener() {
        AppMethodBeat.i(75477);
        super.removeLayoutListener();
        // Reads the field rather than calling getVoiceView, so no voice view is created just to
        // finish it. onFinish runs after the parent's cleanup.
        ContainerBase containerBase = this.voiceView;
        if (containerBase != null) {
            containerBase.onFinish();
        }
        AppMethodBeat.o(75477);
    }

    @Override
    public void onShow() {
        AppMethodBeat.i(75488);
        super.onShow();
        KeyboardContext.getDependency().getVisibilityController().setVisibility(View.INVISIBLE, true);
        AppMethodBeat.o(75488);
    }

    @Override
    public void onHide() {
        AppMethodBeat.i(75492);
        super.onHide();
        KeyboardContext.getDependency().getVisibilityController().setVisibility(View.VISIBLE, true);
        AppMethodBeat.o(75492);
    }
}
