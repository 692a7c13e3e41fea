/*
 * Adapts a HardKeyboardClipboardView, created from the Context in the constructor, to
 * ContainerBase: progress values are forwarded as key actions, getContentView returns the view's
 * content view, and onFinish unregisters the view's receiver.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ContentViewWrapper implements ContainerBase {
    public HardKeyboardClipboardView content;

    public ContentViewWrapper(Context context) {
        AppMethodBeat.i(141713);
        this.content = new HardKeyboardClipboardView(context);
        AppMethodBeat.o(141713);
    }

    @Override
    public void setProgress(int i) {
        AppMethodBeat.i(141714);
        // content is public and not final, so it can be cleared from outside; a null content makes
        // this call do nothing.
        HardKeyboardClipboardView hardKeyboardClipboardView = this.content;
        if (hardKeyboardClipboardView != null) {
            hardKeyboardClipboardView.onKeyAction(i);
        }
        AppMethodBeat.o(141714);
    }

    @Override
    public View getContentView() {
        AppMethodBeat.i(141715);
        // Unlike setProgress and onFinish, this reads content without a null check and throws
        // NullPointerException if it was cleared.
        View contentView = this.content.getContentView();
        AppMethodBeat.o(141715);
        return contentView;
    }

    @Override
    public void onFinish() {
        AppMethodBeat.i(141716);
        HardKeyboardClipboardView hardKeyboardClipboardView = this.content;
        if (hardKeyboardClipboardView != null) {
            hardKeyboardClipboardView.unregisterReceiver();
        }
        AppMethodBeat.o(141716);
    }
}
