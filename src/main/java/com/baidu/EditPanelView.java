/*
 * Shows an input-method edit popup with a grid or direction-pad layout of text-editing items and
 * turns taps and held presses into key codes for the candidate view. getContentHeight must run
 * first: it picks layoutMode and arrowUp from the height available. updateLayout then has
 * updateItemLayout build itemIds, which is the display order, and itemStates, which holds one
 * ButtonState per type. layoutGrid and layoutCircles then give each state its bounds, which the
 * draw, touch and hover methods read. Touch handling works on positions in itemIds (pressedIndex,
 * downIndex). This class is also the Runnable that repeats a held item.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.TraceStats;
import com.baidu.util.GraphicsLibrary;

/**
 * Implements Runnable so that run() can be posted on contentView to repeat backspace and the four
 * direction items while a finger stays on them.
 */
public final class EditPanelView extends FloatPopupBase implements Runnable {
	
	/**
	 * Repeat interval in milliseconds for the direction items after the first repeat. Backspace
	 * repeats every 63 ms instead, and the first repeat waits 500 ms (see dispatchTouch).
	 */
	private static final int PRESS_DELAY = 200;
	/**
	 * Used twice in the direction-pad modes: as layoutGrid's side margin in units, and to pull the
	 * grid's area left by the same amount, so the grid's first column starts right at the pad's
	 * edge.
	 */
	private static final int CIRCLE_SHIFT = 19;
	
	/**
	 * Set by every direction move, whether tapped or repeated; onBack then resets the smart
	 * predictor before dismissing.
	 */
	public boolean pendingAction;
	/**
	 * 0 until getContentHeight sets 1–8. Only 5 and 6 use the circular direction pad; the others
	 * are two-row grids.
	 */
	public int layoutMode;
	/**
	 * Built with LightingColorFilter(0, color): multiplying by zero and adding the colour paints
	 * every icon pixel in that colour while keeping the icon's own alpha.
	 */
	public ColorFilter inactiveColorFilter;
	public ColorFilter activeColorFilter;
	/**
	 * Alpha values are taken in initViews from selectedTextColor and textColor, then applied to
	 * bitmapPaint alongside the matching filter.
	 */
	public int inactiveAlpha;
	public int activeAlpha;
	/**
	 * Reused for every icon draw; srcRect covers the whole tile and dstRect is the scaled, centred
	 * target.
	 */
	public Rect srcRect;
	public Rect dstRect;
	/**
	 * Its tiles array is indexed directly by item type in drawItemIcon, so it needs a tile for
	 * every type that can appear in itemIds.
	 */
	public SkinImageLoader iconFrames;
	public Paint bitmapPaint;
	// item type ids in display order
	public int[] itemIds;
	
	/**
	 * 0 when the clipboard feature is off, 1 when the editor has a non-empty selection, 2
	 * otherwise; set by computeSelectionMode.
	 */
	public int selectionMode;
	/**
	 * True only in portrait when the height lies between 187 and 190 units. It shrinks the centre
	 * and corner circles and widens their side margin.
	 */
	public boolean compactMode;
	public float iconScale;
	
	/**
	 * Per-type button state. Instances live in itemStates and survive relayouts, because
	 * updateItemLayout only adds missing types.
	 */
	public static final class ButtonState {
		
		public int type;
		/**
		 * Toggled by refreshItemStates. drawItemIcon gives enabled items the inactive colour until
		 * pressed, and disabled items always get the active colour.
		 */
		public boolean enabled = false;
		/**
		 * layoutGrid stores one Rect in both fields, while layoutCircles gives touchBounds its own
		 * copy; touch tests read only touchBounds.
		 */
		public Rect drawBounds;
		public Rect touchBounds;
		
		public ButtonState(int type) {
			this.type = type;
		}
	}
	
	/**
	 * Keyed by item type and created lazily by updateItemLayout. Entries are only added, so types
	 * from an earlier layout stay until release clears the map.
	 */
	public SparseArray<ButtonState> itemStates;
	
	public Paint textPaint;
	/**
	 * Position pressed at ACTION_DOWN. It is set to -1 once the finger leaves that item, which
	 * stops both repeats and the click on release.
	 */
	public int downIndex;
	/**
	 * Square halfway between the outer and inner circle. An arc stroked on it with the ring width
	 * fills the ring.
	 */
	public RectF arcRect;
	/**
	 * When set, each of these bitmaps replaces the matching stroked circle in drawCircles; while
	 * null, circles are drawn with circlePaint.
	 */
	public Bitmap centerCircleBitmap;
	public Bitmap secondCircleBitmap;
	public Bitmap thirdCircleBitmap;
	public Bitmap backBitmap;
	/**
	 * Inner circle of the pad, also the bounds of type 10. The direction items sit in the ring
	 * between it and centerRect.
	 */
	public Rect topRect;
	public Rect bottomLeftRect;
	public Rect bottomRightRect;
	/**
	 * Outer circle of the direction pad, a maxSize square computed in layoutCircles.
	 */
	public Rect centerRect;
	/**
	 * Alpha 166 out of 255, about 65 % opacity.
	 */
	public Paint dimPaint;
	public Paint logoPaint;
	public Paint strokePaint;
	/**
	 * Created lazily by ensureShadowPaint and used for the highlights in dark skins.
	 */
	public Paint nightStrokePaint;
	public Paint circlePaint;
	public Rect logoRect;
	/**
	 * Grid area for the grid modes: candRect minus the status bar and the nine-patch top and
	 * bottom padding.
	 */
	public Rect controlRect;
	/**
	 * Status-bar-high strip at the top of candRect. A release inside it dismisses the popup
	 * instead of clicking.
	 */
	public Rect titleBarRect;
	
	/**
	 * Starts both alphas at full opacity until initViews reads the real text colours, and turns
	 * off the base class's shadow.
	 */
	public EditPanelView(Announcement contentView) {
		super(contentView);
		pendingAction = false;
		activeAlpha = 255;
		inactiveAlpha = 255;
		
		showShadow = false;
		
		FrontSlideManager.prepare();
	}

	/**
	 * Must run before initViews, which configures bitmapPaint and textPaint created here. It also
	 * scales unitSize by the user scale factor before the icon tiles and iconScale are derived
	 * from it.
	 */
	@Override
	public void initPaints() {
		unitSize = unitSize * SettingsManager.getInstance().getScaleFactor();
		backBitmap = BitmapFactory.decodeResource(imeService.getResources(), R.drawable.ic_back_second_page);
		
		iconFrames = new SkinImageLoader();
		iconFrames.loadScaled("edit_panel", unitSize, true);
		downIndex = -1;
		bitmapPaint = new Paint();
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		logoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dimPaint = new Paint();
		dimPaint.setAntiAlias(true);
		dimPaint.setAlpha(166);
		
		iconScale = DensityScaler.getIconScale(unitSize, true);
		srcRect = new Rect();
		dstRect = new Rect();
		controlRect = new Rect();
		layoutMode = 0;
	}
	
	/**
	 * Reads both alphas before textColor may be replaced for the secondary panel, so activeAlpha
	 * keeps the original textColor alpha while the filter uses the new colour.
	 */
	@Override
	public void initViews() {
		bitmapPaint.setColor(0xFFFFFFFF);
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setFilterBitmap(true);
		
		activeAlpha = Color.alpha(textColor);
		inactiveAlpha = Color.alpha(selectedTextColor);
		if (InputStatusChecker.isSecondaryPanelEnabled()) {
			textColor = ImeGlobal.getColorRes(R.color.noti_black_bg);
		}
		activeColorFilter = new LightingColorFilter(0, textColor);
		inactiveColorFilter = new LightingColorFilter(0, selectedTextColor);
		// Default horizontal extent of the panel; on devices needing a margin adjustment, outside
		// split screen and skin mode, it is replaced with fixed dp insets that differ by
		// orientation.
		candRect.left = ImeGlobal.candidateWidthLandscape;
		candRect.right = ImeGlobal.keyboardPaddingBottom;
		if (VIVOUtils.needsMarginAdjust() && !SettingsManager.getInstance().isSplitScreenMode() && !ImeGlobal.isInSkinMode()) {
			if (AppConfig3.isPortrait) {
				candRect.left = AppConfig3.dpToPx(7.0F);
				candRect.right = AppConfig3.displayWidth - AppConfig3.dpToPx(8.0F);
			} else {
				candRect.left = AppConfig3.dpToPx(29.6F);
				candRect.right = AppConfig3.displayWidth - AppConfig3.dpToPx(1.0F);
			}
		}
		
		textPaint.setColor(textColor);
	}

	/**
	 * Sends key 61442 first when editor mode is active, resets prediction if a direction move
	 * happened, then dismisses. Returning true marks the back press as handled.
	 */
	@Override
	public final boolean onBack() {
		if (EditorModeHelper.isActive()) {
			imeService.commandDispatcher.sendKey(61442);
		}
		if (pendingAction) {
			ImeGlobal.imeService.getSmartPredictor().reset(true);
		}
		dismiss();
		return true;
	}

	/**
	 * Does nothing before updateItemLayout has built itemStates, or for a type not in the current
	 * layout.
	 */
	public final void setItemEnabled(int type, boolean enabled) {
		ButtonState state;
		if (itemStates == null) 
			return;
		state = itemStates.get(type);
		if (state != null)
			state.enabled = enabled;
	}
	
	/**
	 * Recycles the circle and back bitmaps and drops the paints, rects and states. The draw
	 * methods dereference these fields without null checks, so nothing may be drawn after this
	 * until initPaints and a relayout run again.
	 */
	@Override
	public void release() {
		itemIds = null;
		if (itemStates != null) {
			itemStates.clear();
			itemStates = null;
		}
		bitmapPaint = null;
		textPaint = null;
		dimPaint = null;
		
		if (iconFrames != null) {
			iconFrames.clearTiles();
			iconFrames = null;
		}
		
		if (centerCircleBitmap != null) {
			centerCircleBitmap.recycle();
			centerCircleBitmap = null;
		}
		
		if (secondCircleBitmap != null) {
			secondCircleBitmap.recycle();
			secondCircleBitmap = null;
		}
		
		if (thirdCircleBitmap != null) {
			thirdCircleBitmap.recycle();
			thirdCircleBitmap = null;
		}
		
		if (backBitmap != null) {
			backBitmap.recycle();
			backBitmap = null;
		}
		
		srcRect = null;
		dstRect = null;
		controlRect = null;
		activeColorFilter = null;
		inactiveColorFilter = null;
		
	}
	
	/**
	 * Enables or disables types 10 and 3–8 together, following candidateView.composing2. The other
	 * types keep whatever enabled value they already had, which starts false.
	 */
	public final void refreshItemStates() {
		if (candidateView.composing2) {
			setItemEnabled(10, true);
			setItemEnabled(3, true);
			setItemEnabled(4, true);
			setItemEnabled(5, true);
			setItemEnabled(6, true);
			setItemEnabled(7, true);
			setItemEnabled(8, true);
		} else {
			setItemEnabled(10, false);
			setItemEnabled(3, false);
			setItemEnabled(4, false);
			setItemEnabled(5, false);
			setItemEnabled(6, false);
			setItemEnabled(7, false);
			setItemEnabled(8, false);
		}
	}

	/**
	 * Picks layoutMode and arrowUp from the usable height h, measured in unitSize units. For
	 * example, in portrait with unitSize 3: h 565 is at least 561 (187 units) but below 570,
	 * giving mode 5 in compact form; h 400 gives mode 1; h 300, below 360, gives mode 2. In
	 * landscape, grids 3 or 4 are used, and skin mode replaces them with 6, 7 or 8, depending on
	 * the screen's aspect ratio and a 190-unit threshold.
	 */
	@Override
	public int getContentHeight(int minHeight) {
		int h = minHeight;
		// A portrait floating keyboard measures from the status bar plus the float height instead
		// of minHeight.
		if (FloatPopupBase.isPortraitFloat())
			h = ImeGlobal.statusBarHeight + FloatPopupBase.getFloatHeight();
		h -= ImeGlobal.isMiniMapMode() ? ImeGlobal.getMiniMapOffset() : 0;
		
		compactMode = false;
		if (AppConfig3.isPortrait) {
			if (h >= (int)(187.0F * unitSize)) {
				arrowUp = true;
				layoutMode = 5;
				if (h < (int)(unitSize * 190.0F)) {
					compactMode = true;
				}
			} else {
				arrowUp = (h >= (int)(unitSize * 120.0F));
				layoutMode = arrowUp ? 1 : 2;
			}
		} else {
			arrowUp = (h >= (int)(unitSize * 120.0F));
			layoutMode = arrowUp ? 3 : 4;
			if (ImeGlobal.isInSkinMode()) {
				// Screens taller than 2.1 times their width never get the direction pad in skin
				// mode, only grid mode 7 or 8.
				float aspectRatio = (float)AppConfig3.minHeight / AppConfig3.minWidth;
				if (aspectRatio > 2.1f) {
					if (h < (int)(unitSize * 120.0F)) {
						layoutMode = 8;
						arrowUp = false;
					} else {
						layoutMode = 7;
						arrowUp = true;
					}
				} else {
					if (h >= (int)(190.0F * unitSize)) {
						arrowUp = true;
						layoutMode = 6;
					} else {
						arrowUp = (h >= (int)(unitSize * 120.0F));
						layoutMode = arrowUp ? 7 : 8;
					}
				}
			}
		}
		
		// arrowUp here means there is enough room. It later chooses the flat background, moves
		// candRect.top in updateLayout and enlarges layoutGrid's top and bottom margins.
		arrowVisible = arrowUp;
		return h;
	}
	
	/**
	 * Dark skins get translucent button paints, white instead of black in night mode.
	 * updateItemLayout must run before the switch so that itemIds and itemStates match layoutMode.
	 */
	@Override
	public void updateLayout() {
		if (ImeGlobal.isDarkSkin()) {
			normalPaint.setColor(0x33000000);
			pressedPaint.setColor(0x33000000);
			if (DeviceRomInfo.isSupported() && VivoNightModeHelper.isNightModeEnabled(contentView.getContext())) {
				normalPaint.setColor(0x33FFFFFF);
				pressedPaint.setColor(0x33FFFFFF);
			}
		}
		
		updateItemLayout();
		logoRect = new Rect();
		if (arrowUp) {
			// With enough room, the panel's top is placed minWidth plus the status bar above the
			// display bottom, and its bottom is clamped to the display.
			candRect.top = AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.statusBarHeight;
			if (candRect.bottom > AppConfig3.displayHeight) {
				candRect.bottom = AppConfig3.displayHeight;
			}
		}
		
		titleBarRect = new Rect(candRect);
		titleBarRect.bottom = titleBarRect.top + ImeGlobal.statusBarHeight;
		
		if (itemIds != null) {
			// Grid counts match the item lists: modes 1 and 2 place 10 items in 2×5, modes 3, 4, 7
			// and 8 place 12 in 2×6 in landscape, and modes 5 and 6 place the first 6 of 13 items
			// in a 3×2 grid and the rest on the pad. Layout mode 0 leaves itemIds null, so nothing
			// is laid out.
			switch (layoutMode) {
				case 3: 
				case 4:
					controlRect.set(candRect);
					controlRect.top = candRect.top + ImeGlobal.statusBarHeight + ninePatchPadding[1];
					controlRect.bottom -= ninePatchPadding[3];
					layoutGrid(2, AppConfig3.isPortrait ? 5 : 6, 4, 8, controlRect, 0, itemIds.length);
					break;
				case 8: 
				case 7:
					controlRect.set(candRect);
					controlRect.top = candRect.top + ImeGlobal.statusBarHeight + ninePatchPadding[1];
					controlRect.bottom -= ninePatchPadding[3];
					layoutGrid(2, 6, 4, 8, controlRect, 0, itemIds.length);
					break;
				case 5: 
				case 6:
					// grid on the right, direction pad on the left
					int bottomGap = (candRect.width() * 573) / 1080;
					Rect limit = new Rect(candRect);
					limit.top = candRect.top + ImeGlobal.statusBarHeight;
					// Starts CIRCLE_SHIFT units left of the pad edge because layoutGrid adds that
					// much side margin, so the first column begins at bottomGap.
					limit.left = candRect.left + bottomGap - (int)(unitSize * CIRCLE_SHIFT);
					layoutGrid(3, 2, 7, CIRCLE_SHIFT, limit, 0, 6);
					layoutCircles(bottomGap);
					break;
				case 1:
				case 2:
					controlRect.set(candRect);
					controlRect.top = candRect.top + ImeGlobal.statusBarHeight + ninePatchPadding[1];
					controlRect.bottom -= ninePatchPadding[3];
					layoutGrid(2, AppConfig3.isPortrait ? 5 : 6, 4, 8, controlRect, 0, itemIds.length);
					break;
			}
		}
	}
	
	/**
	 * Places the outer circle, inner circle, four direction items and two corner circles inside
	 * the left part of the panel. With unitSize 3 and not compact: circleSize 159, centerSize 97,
	 * middleMargin 42, openMargin 60, bottomMargin 69. For a 573×700 area, maxSize = min(573−120,
	 * 700−69−42−48) = 453, and innerShift = (453−159)/2 = 147, which is the ring width.
	 */
	public final void layoutCircles(int bottomGap) {
		Rect center = new Rect(candRect);
		center.top = candRect.top + ImeGlobal.statusBarHeight;
		center.right = candRect.left + bottomGap;
		
		int circleSize = (int)(53.0F * unitSize);
		int centerSize = (int)(unitSize * (compactMode ? 26.4 : 32.4));
		int middleMargin = (int)(14.0F * unitSize);
		int openMargin = (int)(unitSize * (compactMode ? 23.0F : 20.0F));
		int bottomMargin = (int)(unitSize * 23.03);

		// The outer circle is limited by the width less both side margins, and by the height less
		// the top margin, bottom margin and half a corner circle.
		int maxSize = Math.min(center.width() - (openMargin << 1), center.height() - bottomMargin - middleMargin - (centerSize / 2));
		int innerShift = (maxSize - circleSize) >> 1;
		int circleTop = center.top + middleMargin;
		
		centerRect = new Rect(center.centerX() - (maxSize / 2), circleTop, center.centerX() + (maxSize / 2), maxSize + circleTop);
		int innerLeft = centerRect.centerX() - (circleSize >> 1);
		int innerTop = centerRect.centerY() - (circleSize >> 1);
		topRect = new Rect(innerLeft, innerTop, innerLeft + circleSize, circleSize + innerTop);
		
		// These lookups assume updateItemLayout added types 10 and 3–8, which the mode 5 and 6
		// lists always contain. A missing entry would throw here.
		ButtonState selectState = itemStates.get(10);
		selectState.drawBounds = topRect;
		selectState.touchBounds = new Rect(selectState.drawBounds);
		
		// Each direction item is an innerShift square centred in its part of the ring. With the
		// numbers above, the gap above the inner circle is 147, so the up item sits flush with the
		// outer circle's top.
		int arrowLeft = centerRect.centerX() - (innerShift >> 1);
		int arrowTop = centerRect.top + ((topRect.top - centerRect.top - innerShift) >> 1);
		
		ButtonState upState = itemStates.get(5);
		upState.drawBounds = new Rect(arrowLeft, arrowTop, arrowLeft + innerShift, arrowTop + innerShift);
		upState.touchBounds = new Rect(upState.drawBounds);
		
		arrowTop = topRect.bottom + ((centerRect.bottom - topRect.bottom - innerShift) >> 1);
		ButtonState downState = itemStates.get(6);
		downState.drawBounds = new Rect(arrowLeft, arrowTop, arrowLeft + innerShift, arrowTop + innerShift);
		downState.touchBounds = new Rect(downState.drawBounds);
		
		arrowLeft = centerRect.left + ((topRect.left - centerRect.left - innerShift) >> 1);
		arrowTop = centerRect.centerY() - (innerShift >> 1);
		
		ButtonState leftState = itemStates.get(3);
		leftState.drawBounds = new Rect(arrowLeft, arrowTop, arrowLeft + innerShift, arrowTop + innerShift);
		leftState.touchBounds = new Rect(leftState.drawBounds);
		
		arrowLeft = topRect.right + ((centerRect.right - topRect.right - innerShift) >> 1);
		ButtonState rightState = itemStates.get(4);
		rightState.drawBounds = new Rect(arrowLeft, arrowTop, arrowLeft + innerShift, arrowTop + innerShift);
		rightState.touchBounds = new Rect(rightState.drawBounds);
		
		int cornerLeft = center.left + openMargin;
		// The corner circles sit bottomMargin above the area's bottom, the left one openMargin
		// from the area's left edge.
		int cornerTop = center.bottom - bottomMargin - centerSize;
		
		ButtonState leftCornerState = itemStates.get(8);
		bottomLeftRect = new Rect(cornerLeft, cornerTop, cornerLeft + centerSize, cornerTop + centerSize);
		leftCornerState.drawBounds = bottomLeftRect;
		leftCornerState.touchBounds = new Rect(leftCornerState.drawBounds);
		
		// Mirrors the left corner circle about the area's vertical centre. With centerX 286 and a
		// left circle spanning 60–157, the right one starts at 572−157 = 415 and ends at 512.
		cornerLeft = (center.centerX() * 2) - leftCornerState.drawBounds.right;
		ButtonState rightCornerState = itemStates.get(7);
		
		bottomRightRect = new Rect(cornerLeft, cornerTop, cornerLeft + centerSize, cornerTop + centerSize);
		rightCornerState.drawBounds = bottomRightRect;
		rightCornerState.touchBounds = new Rect(rightCornerState.drawBounds);
		
		arcRect = new RectF();
		arcRect.left = ((centerRect.left + topRect.left) >> 1);
		arcRect.top = ((centerRect.top + topRect.top) >> 1);
		arcRect.right = ((centerRect.right + topRect.right) >> 1);
		arcRect.bottom = ((centerRect.bottom + topRect.bottom) >> 1);
		
		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setAntiAlias(true);
		
		// Highlight colour: a fixed colour or its night-mode version when the panel is enabled,
		// otherwise selectedTextColor at alpha 51 (20 %).
		if (InputStatusChecker.isPanelEnabled()) {
			if (!ImeSettingsLoader.candidateEnabled) {
				strokePaint.setColor(ImeGlobal.getColorRes(R.color.edit_control_circle_color_pressed));
			} else {
				strokePaint.setColor(GraphicsLibrary.changeToNightMode(0xFFE9EDF1));
			}
		} else {
			strokePaint.setColor(selectedTextColor);
			strokePaint.setAlpha(51);
		}
		
		// The stroke width equals the ring width, 147 in the example, so an arc on arcRect covers
		// the whole ring.
		int ringWidth = (centerRect.width() - topRect.width()) >> 1;
		strokePaint.setStrokeWidth(ringWidth);
		
		circlePaint = new Paint();
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.STROKE);
		// Outline is 2 px on dense screens (unitSize ≥ 2), else 1 px.
		if (unitSize >= 2.0f) {
			circlePaint.setStrokeWidth(2);
		} else {
			circlePaint.setStrokeWidth(1);
		}
		if (InputStatusChecker.isPanelEnabled()) {
			circlePaint.setColor(ImeGlobal.getColorRes(R.color.edit_control_circle_color));
			if (ImeSettingsLoader.candidateEnabled)
				circlePaint.setColor(GraphicsLibrary.changeToNightMode(ImeGlobal.getColorRes(R.color.edit_control_circle_color)));
		} else {
			circlePaint.setColor(FloatPopupBase.textColor);
			// 40 % of the text colour's alpha; 255 becomes 102.
			circlePaint.setAlpha((int)(Color.alpha(FloatPopupBase.textColor) * 0.4));
		}
	}

	/**
	 * Chooses itemIds from selectionMode and layoutMode, then makes sure every listed type has a
	 * ButtonState. With the clipboard enabled, a clipboard item (14) is added, and only one of 12
	 * and 13 appears: 12 with a selection, 13 without. List lengths stay 10, 12 and 13 in either
	 * case.
	 */
	public final void updateItemLayout() {
		selectionMode = computeSelectionMode();
		if (selectionMode == 0) {
			switch (layoutMode) {
				case 1: 
				case 2: 
					itemIds = new int[] {
						10, 3, 4, 5, 6, 13, 11, 9, 12, 2
					};
					break;
				case 3: 
				case 4: 
				case 7:
				case 8: 
					itemIds = new int[] {
						8, 5, 7, 10, 13, 2, 3, 6, 4, 12, 11, 9
					};
					break;
				case 5: 
				case 6: 
					itemIds = new int[] {
						13, 2, 11, 1, 12, 9, 10, 3, 4, 5, 6, 8, 7
					};
					break;
				default: 
					itemIds = null;
					break;
			
			}
		} else {
			// with a selection this slot offers cut, otherwise select all
			int specialId;
			if (1 == selectionMode) {
				specialId = 12;
			} else {
				specialId = 13;
			}
			switch (layoutMode) {
				case 1: 
				case 2: 
					itemIds = new int[] {
						10, 3, 4, 5, 6, specialId, 11, 9, 14, 2
					};
					break;
				case 3: 
				case 4: 
				case 7:
				case 8: 
					itemIds = new int[] {
						8, 5, 7, 10, specialId, 2, 3, 6, 4, 9, 11, 14
					};
					break;
				case 5: 
				case 6: 
					itemIds = new int[] {
						specialId, 2, 11, 1, 9, 14, 10, 3, 4, 5, 6, 8, 7
					};
					break;
				default: 
					itemIds = null;
					break;
			}
		}
		
		if (itemIds != null && itemIds.length > 0) {
			if (itemStates == null) 
				itemStates = new SparseArray<>();
			for (int x : itemIds) {
				if (itemStates.get(x) == null)
					itemStates.put(x, new ButtonState(x));
			}
		}
	}
	
	/**
	 * Queries the editor through the current input connection. A missing connection or missing
	 * extracted text counts as no selection, giving 2.
	 */
	public final int computeSelectionMode() {
		if (!ClipboardConfig.getInstance().getEnabled()) {
			return 0;
		}
		
		boolean hasSelection = false;
		InputConnection ic = imeService.getCurrentInputConnection();
		
		if (ic != null) {
			ExtractedText et = ic.getExtractedText(new ExtractedTextRequest(), 0);
			if (et != null && et.selectionStart != et.selectionEnd) {
				hasSelection = true;
			}
		}
		return hasSelection ? 1 : 2;
	}
	
	/**
	 * Lays out itemCount items row by row from startItem. horizontalGap × unitSize is the gap
	 * between cells on both axes and the default top and bottom margin; verticalGap × unitSize is
	 * the left and right margin. With enough room, the top and bottom margins become 14 and 23
	 * units.
	 */
	public final void layoutGrid(int rows, int cols, int horizontalGap, int verticalGap, Rect area, int startItem, int itemCount) {
		int left = (int)(unitSize * verticalGap);
		int top = (int)(unitSize * horizontalGap);
		int leftRemainder = top;
		int topRemainder = top;
		
		if (arrowUp) {
			leftRemainder = (int)(14 * unitSize);
			topRemainder = (int)(23 * unitSize);
		}
		
		// Example: unitSize 3, width 1080, 5 columns, gaps 4 and 8: 1080 − 48 − 48 = 984, so cells
		// are 196 wide with 4 px left over, half of which shifts every cell right.
		int remainingWidth = area.width() - (left << 1) - (top * (cols - 1));
		int valA = remainingWidth / cols;
		int valB = remainingWidth % cols;
		
		// The same split vertically: height less both margins and the row gaps, divided by rows,
		// with the remainder halved into an offset.
		remainingWidth = area.height() - leftRemainder - topRemainder - (top * (rows - 1));
		int valC = remainingWidth / rows;
		int valD = remainingWidth % rows;
		int row = 1;
		int col = 1;
		
		for (int i = startItem; i < startItem + itemCount; i++) {
			Rect itemRect = new Rect();
			itemRect.left = area.left + left + ((col - 1) * (top + valA)) + (valB >> 1);
			itemRect.top = area.top + leftRemainder + ((row - 1) * (top + valC)) + (valD >> 1);
			itemRect.right = itemRect.left + valA;
			itemRect.bottom = itemRect.top + valC;
			
			// A position with no state still takes its cell, so later items keep their places.
			ButtonState itemState = itemStates.get(itemIds[i]);
			if (itemState != null) {
				itemState.drawBounds = itemRect;
				itemState.touchBounds = itemRect;
			}
			
			if (++col > cols) {
				col = 1;
				++row;
			}
		}
	}
	
	/**
	 * Draws each item at a copy of its drawBounds moved up by touchOffset, leaving the stored
	 * bounds untouched; the background goes first so the icon lands on top.
	 */
	public final void drawItems(Canvas canvas) {
		int pressCounter = 0;
		Rect rect = new Rect();
		
		while (pressCounter < itemIds.length) {
			ButtonState state = getItem(pressCounter);
			if (state != null && state.drawBounds != null) {
				rect.set(state.drawBounds);
				rect.offset(0, -touchOffset);
				drawItemBackground(canvas, rect, pressCounter);
				drawItemIcon(canvas, rect, pressCounter);
			}
			++pressCounter;
		}
	}
	
	/**
	 * Draw order: panel background (skipped in dark skins), then pad circles in modes 5 and 6
	 * only, then the items, then the title icon and text.
	 */
	@Override
	public void drawContent(Canvas canvas) {
		if (!ImeGlobal.isDarkSkin()) {
			if (!arrowUp) {
				drawPopup(canvas);
			} else {
				drawFlatPopup(canvas, bgColor);
			}
		}
		
		if (layoutMode == 5 || layoutMode == 6) {
			drawCircles(canvas);
		}
		
		drawItems(canvas);
		drawEditLogo(canvas);
	}
	
	/**
	 * In dark skins the outline colour is reset on every draw to translucent black, or white in
	 * night mode.
	 */
	public final void drawCircles(Canvas canvas) {
		if (ImeGlobal.isDarkSkin()) {
			circlePaint.setColor(0x33000000);
			if (DeviceRomInfo.isSupported() && VivoNightModeHelper.isNightModeEnabled(contentView.getContext())) {
				circlePaint.setColor(0x33FFFFFF);
			}
		}
		
		if (centerCircleBitmap != null) {
			canvas.drawBitmap(centerCircleBitmap, null, centerRect, circlePaint);
		} else {
			canvas.drawCircle(centerRect.centerX(), centerRect.centerY(), centerRect.width() >> 1, circlePaint);
		}
		
		if (secondCircleBitmap != null) {
			canvas.drawBitmap(secondCircleBitmap, null, topRect, circlePaint);
		} else {
			canvas.drawCircle(topRect.centerX(), topRect.centerY(), topRect.width() >> 1, circlePaint);
		}
		
		if (thirdCircleBitmap != null) {
			canvas.drawBitmap(thirdCircleBitmap, null, bottomRightRect, circlePaint);
			canvas.drawBitmap(thirdCircleBitmap, null, bottomLeftRect, circlePaint);
		} else {
			canvas.drawCircle(bottomLeftRect.centerX(), bottomLeftRect.centerY(), bottomLeftRect.width() >> 1, circlePaint);
			canvas.drawCircle(bottomRightRect.centerX(), bottomRightRect.centerY(), bottomRightRect.width() >> 1, circlePaint);
		}
	}
	
	/**
	 * On the pad, direction items get an arc highlight and types 7, 8 and 10 a filled circle, both
	 * only while pressed and with no button background. Other items and all grid items use the
	 * normal and pressed button drawables. normalPaint's alpha is put back to its value from
	 * before the draw.
	 */
	public final void drawItemBackground(Canvas canvas, Rect rect, int pressCounter) {
		if (layoutMode == 5 || layoutMode == 6) {
			ButtonState myButton = getItem(pressCounter);
			
			if (myButton != null) {
				switch (myButton.type) {
					case 3: 
					case 4: 
					case 5: 
					case 6: 
						if (pressedIndex >= 0 && pressCounter == pressedIndex) {
							drawArcHighlight(canvas, myButton.type);
						}
						break;
					case 7: 
					case 8: 
					case 10: 
						if (pressedIndex >= 0 && pressCounter == pressedIndex) {
							drawCircleHighlight(canvas, myButton.drawBounds);
						}
						break;
					default: 
						int defaultAlpha = normalPaint.getAlpha();
						if (pressedIndex >= 0 && pressCounter == pressedIndex) {
							normalButton.draw(canvas, rect);
							pressedButton.draw(canvas, rect);
						} else {
							normalButton.draw(canvas, rect);
						}
						normalPaint.setAlpha(defaultAlpha);
						break;
				}
				
			}
		} else {
			if (pressedIndex >= 0 && pressCounter == pressedIndex) {
				pressedButton.draw(canvas, rect);
			} else {
				int alphaValue = normalPaint.getAlpha();
				normalButton.draw(canvas, rect);
				normalPaint.setAlpha(alphaValue);
			}
		}
	}
	
	/**
	 * Canvas angles run clockwise from the positive x axis, so each 90° sweep covers one side: 135
	 * for left (type 3), 315 for right (4), 225 for top (5) and the default 45 for bottom (6).
	 */
	public final void drawArcHighlight(Canvas canvas, int type) {
		RectF innerArcRect = new RectF(arcRect);
		int angle = 45;
		switch (type) {
			case 3: 
				angle = 135;
				break;
			case 4: 
				angle = 315;
				break;
			case 5: 
				angle = 225;
				break;
		}
		
		// Set back to STROKE because drawCircleHighlight leaves the shared paint in FILL.
		strokePaint.setStyle(Paint.Style.STROKE);
		if (ImeGlobal.isDarkSkin()) {
			ensureShadowPaint();
			canvas.drawArc(innerArcRect, angle, 90, false, nightStrokePaint);
		} else {
			canvas.drawArc(innerArcRect, angle, 90, false, strokePaint);
		}
	}
	
	/**
	 * Fills the item's own circle using the shared stroke paint switched to FILL.
	 */
	public final void drawCircleHighlight(Canvas canvas, Rect bounds) {
		strokePaint.setStyle(Paint.Style.FILL);
		if (ImeGlobal.isDarkSkin()) {
			ensureShadowPaint();
			canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() >> 1, nightStrokePaint);
		} else {
			canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() >> 1, strokePaint);
		}
	}
	
	/**
	 * Scales the type's tile by iconScale and centres it. For example, a 60×60 tile at scale 1.5
	 * centred on (300,200) fills 255,155–345,245. Text items instead draw a label at a fifth of
	 * the cell width, with the baseline chosen so the text box is vertically centred.
	 */
	public final void drawItemIcon(Canvas canvas, Rect bounds, int pressCounter) {
		ButtonState state = getItem(pressCounter);
		if (state == null)
			return;

		// The tile is read for every type, text items included, so a missing tile fails even where
		// only a label is drawn.
		Bitmap icon = iconFrames.tiles[state.type].bitmap;
		int stateImgW = icon.getWidth();
		int stateImgH = icon.getHeight();
		srcRect.set(0, 0, stateImgW, stateImgH);
		
		stateImgW = (int) (srcRect.width() * iconScale);
		stateImgH = (int) (srcRect.height() * iconScale);
		
		int xCenter = bounds.centerX() - (stateImgW >> 1);
		int yCenter = bounds.centerY() - (stateImgH >> 1);
		dstRect.set(xCenter, yCenter, xCenter + stateImgW, yCenter + stateImgH);
		
		if (state.enabled) {
			if (pressedIndex >= 0 && pressCounter == pressedIndex) {
				bitmapPaint.setColorFilter(activeColorFilter);
				bitmapPaint.setAlpha(activeAlpha);
			} else {
				bitmapPaint.setColorFilter(inactiveColorFilter);
				bitmapPaint.setAlpha(inactiveAlpha);
			}
		} else {
			bitmapPaint.setColorFilter(activeColorFilter);
			bitmapPaint.setAlpha(activeAlpha);
		}
		
		textPaint.setAlpha(activeAlpha);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(bounds.width() / 5);
		xCenter = bounds.centerX();
		
		Paint.FontMetricsInt textMetrics = textPaint.getFontMetricsInt();
		yCenter = bounds.top + ((bounds.bottom - bounds.top - textMetrics.bottom + textMetrics.top) / 2) - textMetrics.top;
		
		switch (state.type) {
			case 2:
				canvas.drawText(contentView.getContext().getString(R.string.backspace), xCenter, yCenter, textPaint);
				break;
			case 1:
				canvas.drawText(contentView.getContext().getString(R.string.enter), xCenter, yCenter, textPaint);
				break;
			case 9:
				canvas.drawText(contentView.getContext().getString(R.string.paste), xCenter, yCenter, textPaint);
				break;
			case 11:
				canvas.drawText(contentView.getContext().getString(R.string.copy), xCenter, yCenter, textPaint);
				break;
			case 12:
				canvas.drawText(contentView.getContext().getString(R.string.cut), xCenter, yCenter, textPaint);
				break;
			case 13:
				canvas.drawText(contentView.getContext().getString(R.string.select_all), xCenter, yCenter, textPaint);
				break;
			case 14:
				canvas.drawText(contentView.getContext().getString(R.string.clipboard), xCenter, yCenter, textPaint);
				break;
			// The select item's label follows the pressed or unpressed colour only while enabled;
			// otherwise it keeps textPaint's current colour.
			case 10:
				if (state.enabled) {
					if (pressedIndex >= 0 && pressCounter == pressedIndex) {
						textPaint.setColor(textColor);
					} else {
						textPaint.setColor(selectedTextColor);
					}
				}
				canvas.drawText(contentView.getContext().getString(R.string.select), xCenter, yCenter, textPaint);
				break;
			default:
				textPaint.setColor(textColor);
				canvas.drawBitmap(icon, srcRect, dstRect, bitmapPaint);
				break;
		}
		
		// Set after drawing, so the typeface takes effect from the next item's label onward.
		textPaint.setTypeface(PunctuationTypeface.getInstance().getTypeface());
	}
	
	/**
	 * Draws the back icon and the panel title inside the status-bar strip. Below a font scale of
	 * 0.95 the icon shrinks by that scale, for example 48 px at 0.9 becomes 43. The icon is
	 * centred vertically in the strip, never above its top, and the title follows 5.98 dp to its
	 * right with its baseline centred on the icon's height.
	 */
	public final void drawEditLogo(Canvas canvas) {
		float statusScale = VIVOUtils.getFontScale();
		int statusWidth = backBitmap.getWidth();
		int statusHeight = backBitmap.getHeight();
		float logoTextSize = VIVOUtils.getTitleTextSize();
		
		if (statusScale < 0.95f) {
			statusWidth = (int)(statusWidth * statusScale);
			statusHeight = (int)(statusHeight * statusScale);
		}
		
		int logoLeft = (candRect.left + AppConfig3.dp(16.0F));
		if (VIVOUtils.needsMarginAdjust() && !SettingsManager.getInstance().isSplitScreenMode() && !ImeGlobal.isInSkinMode()) {
			logoLeft -= AppConfig3.isPortrait ? AppConfig3.dpToPx(1.796F) : AppConfig3.dpToPx(14.397F);
		}
		
		int logoTop = candRect.top + Math.max(0, (ImeGlobal.statusBarHeight - statusHeight) / 2);
		int textX = statusWidth + logoLeft;
		logoRect.set(logoLeft, logoTop, textX, logoTop + statusHeight);
		
		logoPaint.setColorFilter(activeColorFilter);
		canvas.drawBitmap(backBitmap, null, logoRect, logoPaint);
		
		logoPaint.setTextAlign(Paint.Align.LEFT);
		logoPaint.setTextSize(logoTextSize);
		if (InputStatusChecker.isPanelEnabled()) {
			if (!ImeSettingsLoader.candidateEnabled) {
				logoPaint.setColor(ImeGlobal.getColorRes(R.color.logo_second_page_title_color_light));
			} else {
				logoPaint.setColor(ColorResolver2.getDefaultKeyColor());
			}
		} else {
			logoPaint.setColor(ColorResolver2.getKeyColor());
		}
		
		logoPaint.setColorFilter(null);
		logoPaint.setTypeface(PunctuationTypeface.getInstance().getTypeface());
		
		Paint.FontMetricsInt fontMetricsInt = logoPaint.getFontMetricsInt();
		int textY = (statusHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2;
		textY = logoTop + textY - fontMetricsInt.top;
		
		canvas.drawText(contentView.getContext().getString(R.string.bt_edit_word), textX + DimensionParser.dpToPx(5.98f), textY, logoPaint);
	}
	
	/** The edit panel can be shown in every keyboard mode. */
	@Override
	public boolean isSupported() {
		return true;
	}

	public boolean isArrowShown() {
		return false;
	}
	
	public int getSelectionMode() {
		return selectionMode;
	}
	
	/**
	 * Clears pressedIndex, then stores and returns the first position whose touch bounds contain
	 * the point, or -1.
	 */
	public final int findHoveredIndex(int x, int y) {
		pressedIndex = -1;
		if (itemIds != null && itemIds.length > 0) {
			for (int i = 0; i < itemIds.length; ++i) {
				ButtonState state = getItem(i);
				if (state != null && state.touchBounds != null && state.touchBounds.contains(x, y)) {
					if (pressedIndex != i)
						pressedIndex = i;
					break;
				}
			}
		}
		return pressedIndex;
	}
	
	/**
	 * Returns false only while the point is still inside the item pressed at down. Leaving it sets
	 * downIndex to -1, so later calls in the same gesture return true and the item cannot be
	 * re-entered.
	 */
	public final boolean isOutsidePressed(int x, int y) {
		if (downIndex >= 0 && downIndex < itemIds.length) {
			ButtonState state = getItem(downIndex);
			if (state != null) {
				if (state.touchBounds.contains(x, y))
					return false;
				else {
					downIndex = -1;
					return true;
				}
			}
		}
		return true;
	}

	@Override
	public boolean isShowing2() {
		return true;
	}

	@Override
	public void onDown(int x, int y) {
		dispatchTouch(MotionEvent.ACTION_DOWN, x, y);
	}

	@Override
	public void onMove(int x, int y) {
		dispatchTouch(MotionEvent.ACTION_MOVE, x, y);
	}
	
	@Override
	public void onUp(int x, int y) {
		dispatchTouch(MotionEvent.ACTION_UP, x, y);
	}

	@Override
	public void onMultiTouchMove(MotionEvent event) {
	}

	@Override
	public void onPointerDown(MotionEvent event) {
	}
	
	@Override
	public void onPointerUp(MotionEvent event) {
	}
	
	/**
	 * Touch points are compared after subtracting touchOffset. A down inside the panel records the
	 * item and schedules the first repeat after 500 ms for repeatable items. A move updates the
	 * highlight only while the finger stays on that item. An up cancels repeats; outside the panel
	 * or on the title strip it dismisses and returns without invalidating, otherwise it clicks if
	 * the finger is still on the down item.
	 */
	public final void dispatchTouch(int motionEventType, int x, int y) {
		switch (motionEventType) {
			case MotionEvent.ACTION_DOWN:
				if (candRect.contains(x, y - touchOffset)) {
					downIndex = findHoveredIndex(x, y - touchOffset);
					if (downIndex >= 0) {
						if (isActionable(downIndex))
							contentView.postDelayed(this, 500);
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (!candRect.contains(x, y - touchOffset) || isOutsidePressed(x, y - touchOffset));
				else {
					findHoveredIndex(x, y - touchOffset);
				}
				break;
			case MotionEvent.ACTION_UP:
				contentView.removeCallbacks(this);
				boolean flag = candRect.contains(x, y - touchOffset) && !titleBarRect.contains(x, y - touchOffset);
				if (!flag) {
					contentView.dismiss();
					ImeGlobal.imeService.getCandViewWrapper().refresh();
					return;
				} else if (!isOutsidePressed(x, y - touchOffset)) {
					findHoveredIndex(x, y - touchOffset);
					onItemClicked();
				} else {
					pressedIndex = -1;
				}
				
				break;
			default: 
				break;
		}
		
		// Redraws so that the press highlight follows pressedIndex.
		contentView.postInvalidate();
	}
	
	// only backspace and the four arrows repeat while held
	public final boolean isActionable(int index) {
		boolean flag = false;
		if (index < 0 || itemIds == null || itemIds.length <= index) {
			return flag;
		}
		ButtonState state = getItem(index);
		if (state != null) {
			flag = state.type == 2 || state.type == 3 
					|| state.type == 4 || state.type == 5 || state.type == 6;
		}
		return flag;
	}
	
	/**
	 * Sends one key for the held item and reposts itself: every 63 ms for backspace and every
	 * PRESS_DELAY ms for the directions. Other types stop the loop. The up event removes the
	 * callback, and leaving the item sets downIndex to -1, so later runs do nothing.
	 */
	@Override
	public final void run() {
		if (candidateView == null)
			return;
		if (downIndex >= 0) {
			ButtonState state = getItem(downIndex);
			if (state != null) {
				int i = PRESS_DELAY;
				switch (state.type) {
					case 2: 
						candidateView.handleKeyPress2(36);
						i = 63;
						break;
					case 3: 
						pendingAction = true;
						candidateView.handleKeyPress2(51);
						break;
					case 4: 
						pendingAction = true;
						candidateView.handleKeyPress2(52);
						break;
					case 5: 
						pendingAction = true;
						candidateView.handleKeyPress2(49);
						break;
					case 6: 
						pendingAction = true;
						candidateView.handleKeyPress2(50);
						break;
					default: 
						i = 0;
						break;
				}
				
				if (i > 0) {
					contentView.postDelayed(this, i);
				}
			}
		}
	}
	
	/**
	 * Vibrates, records usage counters and sends the type's key code to the candidate view, then
	 * plays the type's sound. Types that can change the text or selection call refreshItemStates
	 * afterwards. Clearing pressedIndex at the end removes the press highlight on the next draw.
	 */
	public final void onItemClicked() {
		if (pressedIndex >= 0) {
			ButtonState state = getItem(pressedIndex);
			if (state != null) {
				SoundManager.getInstance().vibrate(1);
				switch (state.type) {
					case 1:
						ImeGlobal.abTestConfig.count((short)48);
						candidateView.handleKeyPress2(39);
						refreshItemStates();
						break;
					case 2:
						ImeGlobal.abTestConfig.count((short)46);
						candidateView.handleKeyPress2(36);
						refreshItemStates();
						break;
					case 3:
						ImeGlobal.abTestConfig.count((short)26);
						ServiceLocator5.get(TraceStats.class).sendByte((byte)1, (byte)1, (byte)13);
						pendingAction = true;
						candidateView.handleKeyPress2(51);
						break;
					case 4:
						ImeGlobal.abTestConfig.count((short)28);
						ServiceLocator5.get(TraceStats.class).sendByte((byte)1, (byte)1, (byte)14);
						pendingAction = true;
						candidateView.handleKeyPress2(52);
						break;
					case 5:
						ImeGlobal.abTestConfig.count((short)22);
						ServiceLocator5.get(TraceStats.class).sendByte((byte)1, (byte)1, (byte)11);
						pendingAction = true;
						candidateView.handleKeyPress2(49);
						break;
					case 6:
						ImeGlobal.abTestConfig.count((short)24);
						ServiceLocator5.get(TraceStats.class).sendByte((byte)1, (byte)1, (byte)12);
						pendingAction = true;
						candidateView.handleKeyPress2(50);
						break;
					case 7:
						ImeGlobal.abTestConfig.count((short)52);
						candidateView.handleKeyPress2(43);
						refreshItemStates();
						break;
					case 8:
						ImeGlobal.abTestConfig.count((short)50);
						candidateView.handleKeyPress2(42);
						refreshItemStates();
						break;
					case 9:
						ImeGlobal.abTestConfig.count((short)20);
						ServiceLocator5.get(TraceStats.class).sendByte((byte)1, (byte)1, (byte)10);
						candidateView.handleKeyPress2(46);
						ClipboardMonitor.clearLastRecordTime();
						ImeGlobal.floatingWindowHolder.refresh();
						break;
					case 10:
						ImeGlobal.abTestConfig.count((short)12);
						ServiceLocator5.get(TraceStats.class).sendByte((byte)1, (byte)1, (byte)6);
						candidateView.handleKeyPress2(61);
						refreshItemStates();
						break;
					case 11:
						ClipboardMonitor.noOp(true);
						ImeGlobal.abTestConfig.count((short)16);
						ServiceLocator5.get(TraceStats.class).sendByte((byte)1, (byte)1, (byte)8);
						candidateView.handleKeyPress2(45);
						refreshItemStates();
						break;
					case 12:
						ClipboardMonitor.noOp(true);
						ImeGlobal.abTestConfig.count((short)18);
						ServiceLocator5.get(TraceStats.class).sendByte((byte)1, (byte)1, (byte)9);
						candidateView.handleKeyPress2(44);
						refreshItemStates();
						break;
					case 13:
						ImeGlobal.abTestConfig.count((short)14);
						ServiceLocator5.get(TraceStats.class).sendByte((byte)1, (byte)1, (byte)7);
						candidateView.handleKeyPress2(47);
						refreshItemStates();
						break;
					case 14:
						// The clipboard item acts only while no candidate list is showing;
						// otherwise the tap still vibrates and plays its sound.
						if (!ImeGlobal.isShowingCandidate) {
							candidateView.handleKeyPress2(76);
							refreshItemStates();
							StatisticsManager.getInstance().addCount(148);
						}
						break;
					default:
						break;
				}
				
				SoundManager.getInstance().play(contentView.getContext(), SoundManager.getInstance().getSoundId(state.type));
			}
		}
		
		pressedIndex = -1;
	}
	
	/**
	 * Maps a position to its type, then to its state; returns null for any out-of-range position
	 * or before the lists are built.
	 */
	public final ButtonState getItem(int index) {
		if (index >= 0 && itemIds != null && index < itemIds.length && itemStates != null) {
			return itemStates.get(itemIds[index]);
		}
		return null;
	}
	
	/**
	 * Same hit test as findHoveredIndex but without touching pressedIndex, so accessibility
	 * hovering does not change the press highlight.
	 */
	public final int findItemIndex(int x, int y) {
		if (itemIds != null && itemIds.length > 0) {
			for (int i = 0; i < itemIds.length; i++) {
				ButtonState state = getItem(i);
				if (state != null && state.touchBounds != null && state.touchBounds.contains(x, y)) {
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Turns hover events into per-item accessibility events, keeping the last hovered position in
	 * lastX. Moving onto a different item sends exit for the old one, then enter and move for the
	 * new one. The helper must also be an ItemActionListener, or the cast throws.
	 */
	@Override
	@TargetApi(14)
	public boolean dispatchHover(View v, AccessibilityHelper helper, MotionEvent event) {
		if (helper == null) {
			return false;
		}
		ItemActionListener l = (ItemActionListener) helper;

		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();
		
		int itemIndex = findItemIndex(x, y - touchOffset);
		switch (action) {
			case MotionEvent.ACTION_HOVER_ENTER:
				if (itemIndex != -1) {
					lastX = itemIndex;
					l.sendHoverEvent(contentView, getItem(itemIndex).type, action);
				}
				break;
			case MotionEvent.ACTION_HOVER_MOVE:
				if (itemIndex != -1) {
					if (lastX == itemIndex) {
						l.sendHoverEvent(contentView, getItem(itemIndex).type, action);
					} else {
						ButtonState lastItemState = getItem(lastX);
						if (lastItemState != null)
							l.sendHoverEvent(contentView, lastItemState.type, MotionEvent.ACTION_HOVER_EXIT);
						lastX = itemIndex;
						
						ButtonState state = getItem(itemIndex);
						l.sendHoverEvent(contentView, state.type, MotionEvent.ACTION_HOVER_ENTER);
						l.sendHoverEvent(contentView, state.type, action);
					}
				}
				break;
			case MotionEvent.ACTION_HOVER_EXIT:
				if (itemIndex != -1) {
					l.sendHoverEvent(contentView, getItem(itemIndex).type, action);
					lastX = -1;
				}
		}
		
		// The base class's result decides whether the hover counts as handled.
		boolean result = super.dispatchHover(v, helper, event);
		if (result)
			return true;
		return false;
	}

	/**
	 * Copied from strokePaint once, at first use, and its colour is chosen at that moment. Later
	 * changes to strokePaint, other than its style, do not reach it.
	 */
	public final void ensureShadowPaint() {
		if (nightStrokePaint == null) {
			nightStrokePaint = new Paint(strokePaint);
			nightStrokePaint.setColor(0x33000000);
			if (DeviceRomInfo.isSupported() && VivoNightModeHelper.isNightModeEnabled(contentView.getContext())) {
				nightStrokePaint.setColor(0x33FFFFFF);
			}
		}
		// Copied on every call because the two highlight methods switch strokePaint between STROKE
		// and FILL before calling this.
		nightStrokePaint.setStyle(strokePaint.getStyle());
	}
	
	/**
	 * Shows the keymap view as a popup only when the service and its keyboard view exist.
	 */
	public void openKeymap() {
		if (imeService != null && imeService.keyboardView != null) {
			contentView.showPopup(imeService.getKeymapViewManager().getKeymapView(), true);
		}
	}
}
