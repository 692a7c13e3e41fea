/*
 * Adapts the popup window of the hard-keyboard candidate view to PopupHost2. The constructor
 * fetches the popup from the global IME service and attaches it to the given parent. The other
 * methods forward state queries, showing and dismissal to that popup.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ExtraPopupHolder implements PopupHost2 {
    public PopupController3 popup;

    public ExtraPopupHolder(View parent) {
        AppMethodBeat.i(143082);
        // ImeGlobal.imeService must already be set, and its candidate state must be a
        // CandidateViewProvider, or construction throws.
        this.popup = ((CandidateViewProvider) ImeGlobal.imeService.getHardKeyboardCandState()).getPopupWindow();
        this.popup.attachTo(parent);
        AppMethodBeat.o(143082);
    }

    @Override // com.baidu.PopupHost2
    public boolean isShowing() {
        AppMethodBeat.i(143083);
        boolean bIsExpanded = this.popup.isExpanded();
        AppMethodBeat.o(143083);
        return bIsExpanded;
    }

    @Override // com.baidu.PopupHost2
    public void show(View parent, boolean hasAnim, int alpha) {
        AppMethodBeat.i(143084);
        // The argument order differs from show(): alpha goes before hasAnim.
        this.popup.showAt(parent, alpha, hasAnim);
        AppMethodBeat.o(143084);
    }

    @Override // com.baidu.PopupHost2
    public void dismiss() {
        AppMethodBeat.i(143085);
        this.popup.dismissMore();
        AppMethodBeat.o(143085);
    }
}
