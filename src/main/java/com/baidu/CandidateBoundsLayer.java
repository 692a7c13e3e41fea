/*
 * Keeps the inset rectangle inside the candidate area up to date and maps touches that fall in
 * that area; it draws nothing itself.
 */
package com.baidu;

import android.graphics.Canvas;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class CandidateBoundsLayer extends CandidateBarBase {
	@Override
	public void resetCandidates() {
		AppMethodBeat.i(152999);
		updateInsetBounds();
		AppMethodBeat.o(152999);
	}

	@Override
	public final byte mapTouchToKey(int x, int y) {
		AppMethodBeat.i(153001);
		if (KeyboardResources.getCandidateBounds().contains(x, y)) {
			AppMethodBeat.o(153001);
			// Any point inside the candidate bounds maps to key 4, and every other point maps to
			// 0.
			return 4;
		}
		AppMethodBeat.o(153001);
		return 0;
	}

	@Override
	public final void drawContent3(Canvas canvas) {
	}

	public final void updateInsetBounds() {
		AppMethodBeat.i(153000);
		// Shifting right by 2 takes a floored quarter. With iconSizeDp 50 the inset is 12, so
		// candidate bounds with top 100 and bottom 200 and a display width of 1080 give an inset
		// rect of (12, 112, 1068, 188).
		int iconSizeDp = AppConfig3.iconSizeDp >> 2;
		KeyboardResources.getInsetBounds().set(iconSizeDp,
				KeyboardResources.getCandidateBounds().top + iconSizeDp,
				AppConfig3.displayWidth - iconSizeDp,
				KeyboardResources.getCandidateBounds().bottom - iconSizeDp);
		KeyboardResources.setDirty(false);
		AppMethodBeat.o(153000);
	}
}
