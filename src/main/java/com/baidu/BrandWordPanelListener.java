/*
 * Each of the four panel callbacks (start, dismissed, toggle, close) dismisses the brand-word
 * popup, but only while it is showing. BrandWordImeService registers this listener with the trail
 * renderer when the window is shown.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cand.brandexposure.BrandWordLxGlobal;

public final class BrandWordPanelListener implements SingleHandController.Listener {
	@Override
	public void onStart() {
		AppMethodBeat.i(142012);
		if (BrandWordLxGlobal.INSTANCE.isShowing()) {
			BrandWordLxGlobal.INSTANCE.dismiss();
		}
		AppMethodBeat.o(142012);
	}

	@Override
	public void onDismissed() {
		AppMethodBeat.i(142014);
		if (BrandWordLxGlobal.INSTANCE.isShowing()) {
			BrandWordLxGlobal.INSTANCE.dismiss();
		}
		AppMethodBeat.o(142014);
	}

	@Override
	public void onToggle() {
		AppMethodBeat.i(142011);
		if (BrandWordLxGlobal.INSTANCE.isShowing()) {
			BrandWordLxGlobal.INSTANCE.dismiss();
		}
		AppMethodBeat.o(142011);
	}

	@Override
	public void onClose() {
		AppMethodBeat.i(142013);
		if (BrandWordLxGlobal.INSTANCE.isShowing()) {
			BrandWordLxGlobal.INSTANCE.dismiss();
		}
		AppMethodBeat.o(142013);
	}
}
