/*
 * Builds a fixed, non-interactive hint overlay placed just above the keyboard. initViews computes
 * the hint rectangle and creates and shows a HintView2 once; drawContent paints that view into the
 * same rectangle, and release dismisses it. getOffsetY adjusts the parent offset, the content
 * height is reported as zero, and every touch callback is deliberately empty.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BottomHintOverlay extends FloatPopupBase
{
	
	public HintView2 hintView;
	public Rect	bounds;
	
	public BottomHintOverlay(Announcement popupView)
	{
		super(popupView);
	}
	
	@Override
	public boolean isSupported()
	{
		// Always reports unsupported, whatever the device state.
		return false;
	}
	
	@Override
	public void initViews()
	{
		AppMethodBeat.i(62386);
		if (bounds == null)
		{
			// The Rect is allocated once and then overwritten in place on every initViews call.
			bounds = new Rect();
		}
		View view = KeyboardContainer.getInstance(ImeGlobal.imeService).getFloatMoveView();
		int btnHeight = 0;
		int btnWidth = 0;
		if (view != null)
		{
			btnHeight = view.getHeight();
			btnWidth = view.getWidth();
		}
		// Game float state lifts the rectangle by ScreenCapability.extraPaddingPx; otherwise the
		// shift is zero.
		int extra = ImeGlobal.isGameFloatState() ? ScreenCapability.extraPaddingPx : 0;
		// Centres a button-sized box horizontally on AppConfig3.minHeight and puts its bottom edge
		// above the keyboard base height. For example, minHeight 1080 and btnWidth 100 give left
		// 490 and right 590. With displayHeight 2000, minWidth 100, keyboardBaseHeight 600,
		// btnHeight 80 and extra 0, the bottom is 1300 and the top is 1220. If the float move view
		// is null, the box has zero size.
		bounds.set((AppConfig3.minHeight - btnWidth) / 2, AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.keyboardBaseHeight - btnHeight - extra, (AppConfig3.minHeight + btnWidth) / 2, AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.keyboardBaseHeight - extra);
		
		// A hint view that already exists is neither rebuilt nor shown again; only bounds is
		// recomputed.
		if (hintView == null)
		{
			hintView = new HintView2(contentView, ImeGlobal.imeService, bounds, 2);
			hintView.show();
		}
		AppMethodBeat.o(62386);
	}
	
	@Override
	public void updateLayout()
	{
		// nothing
	}
	
	@Override
	public void release()
	{
		AppMethodBeat.i(62400);
		if (hintView != null)
		{
			hintView.dismiss();
			hintView = null;
		}
		AppMethodBeat.o(62400);
	}
	
	@Override
	public void initPaints()
	{
		// nothing
	}
	
	@Override
	public void drawContent(Canvas canvas)
	{
		AppMethodBeat.i(62357);
		// hintView is used without a null check, so drawing must happen after initViews and before
		// release.
		hintView.draw(canvas, bounds, true);
		AppMethodBeat.o(62357);
	}
	
	@Override
	public int getOffsetY()
	{
		AppMethodBeat.i(62413);
		// Parent offset minus the tiny voice height and minus the host's key count.
		int offset = super.getOffsetY() - ScreenCapability.getTinyVoiceHeight() - ModuleManager2.get(ImeHost.class).getKeyCount();
		AppMethodBeat.o(62413);
		return offset;
	}
	
	@Override
	public int getContentHeight(int parentWidth)
	{
		// Reports no content height, so the overlay claims no layout space.
		return 0;
	}
	
	@Override
	public void onDown(int x, int y)
	{
		
	}
	
	@Override
	public void onMove(int x, int y)
	{
		
	}
	
	@Override
	public void onUp(int x, int y)
	{
		
	}
	
	@Override
	public void onPointerDown(MotionEvent event)
	{
		
	}
	
	@Override
	public void onPointerUp(MotionEvent event)
	{
		
	}
	
	@Override
	public void onMultiTouchMove(MotionEvent event)
	{
		
	}
	
}
