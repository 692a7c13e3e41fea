/*
 * Handles touch input and drawing for the keyboard's touch panels. Each touch goes through a chain
 * of global interceptors, then a PointerHandler, and then through handwriting or this view's
 * onTouchEvent. Along the way the view records a fading swipe trail in a static ring of points,
 * which onDraw paints and steps down frame by frame. Long presses are started by startHoldIfNeeded
 * and carried out by run, which the view schedules on itself after a delay. Key repeats and the
 * end of a trail use that same timer. Subclasses supply drawContent and override hooks such as
 * getPendingKey, getTrailLimit and isActionDown.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.baidu.facemoji.keyboard.external.KeyboardExt;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.TraceStats;

/**
 * All the static fields are shared by every instance. trailOwnerType records the inputType of the
 * view that last touched down or started a hold, and onDraw and run act on the shared trail and
 * hold only in that view. The view is also its own Runnable, so schedule(this, …) and cancel(this)
 * drive one timer that serves long press, key repeat and trail end alike, and each schedule
 * replaces whichever of these was pending.
 */
public abstract class AbstractImeTouchView extends KeyboardPanel implements
		Runnable, HoverDelegate, ViewCallbacks {

	/** 拥有当前轨迹的输入组件类型 */
	public static byte trailOwnerType;
	/** 轨迹点坐标, 每两个元素为一个点 */
	public static int[] trailPoints;
	/** 最新轨迹点的下标 */
	public static byte trailIndex;
	/** 有效轨迹点数量 */
	public static byte trailCount;
	/** 轨迹剩余的消退步数 */
	public static int pendingSteps;
	/** 轨迹点容量, 同时作为线宽 */
	public static byte trailCapacity;
	/**
	 * Set when pendingTask should run at the next run(). A move past the threshold clears it, and
	 * run clears it before executing the task.
	 */
	public static boolean hasPendingRepeat;
	/**
	 * A positive value makes run() do its delayed cursor step and then reset it to 0.
	 * releaseHeldKey also zeroes it.
	 */
	public static short pendingDelay;
	/**
	 * Sets the repeat rate: each repeat deletes repeatCount >> 3 units, capped at 8.
	 * startHoldIfNeeded sets it to 8, so the first repeat deletes 1 and a count of 16 deletes 2.
	 * From 64 on, reached after 56 repeats or about 3.5 s at 63 ms each, every repeat deletes 8.
	 */
	public static short repeatCount;
	/**
	 * Cleared at each hold start for key 983076. If it is set when that key's hold is released,
	 * releaseHeldKey refreshes the smart predictor.
	 */
	public static boolean deleteMarked;
	/** 满足长按条件则持有键位对象, 在run中触发 */
	public static KeyItem2 heldKey;
	/** 判定为移动的距离阈值 */
	public static int holdDelay;
	/**
	 * Raised by onDraw when nextTrailState returns 2. The run() it schedules 127 ms later clears
	 * it and redraws, which starts the fade.
	 */
	public static boolean trailFinished;
	public static Paint trailPaint;
	public static int trailColor;
	/**
	 * Draws the buttons for drawHandTrail. initTrailRenderer sizes it to the panel size and scale
	 * factors.
	 */
	public static SingleHandController trailRenderer = new SingleHandController();

	/**
	 * Page that receives swipe, hold and gesture calls. setInputState keeps inputStateSet in step
	 * with whether this is null.
	 */
	public PageCallback inputState;
	public boolean inputStateSet;
	public boolean touchHandled;
	/**
	 * Executed once by run() when hasPendingRepeat is set.
	 */
	public PendingTask pendingTask;
	/** 接触追踪器。负责接收触摸信息进行处理*/
	public PointerHandler touchTracker;
	/**
	 * Holds 0 after resetState and 1 after a down, and bit 2 is ORed in on up or cancel. A value
	 * of 3 therefore marks a down followed by a lift, and the swipe helpers act only on 3.
	 */
	public byte touchState;
	public AccessibilityHelper touchListener;
	public ClipboardHolder gestureHelper;
	/**
	 * Set when a hold starts without a key but on a selectable page item. run then takes the
	 * page-hold path instead of the key path.
	 */
	public boolean forceHold = false;
	/**
	 * Becomes true on the first move beyond the threshold and stays so until up or cancel. While
	 * it is true, threshold checks use holdDelay.
	 */
	public boolean trackingDown = false;
	/**
	 * Makes onRepeatKey send its core key only on the first repeat after resetState.
	 */
	public boolean hintShown = false;
	/**
	 * Passed along with gesture updates and required by isStateActive. resetState turns it back
	 * on.
	 */
	public boolean trailEnabled = true;

	/**
	 * Ends a gesture when posted: it tells the page the gesture is off and redraws unless keyState
	 * is busy. cancelHideTask removes it.
	 */
	public Runnable hideRunnable = new Runnable() {
		@Override
		public final void run() {
			AppMethodBeat.i(145666);
			updateGestureState(false);
			if (!keyState.busy) {
				redraw();
			}
			AppMethodBeat.o(145666);
		}
	};

	/** 输入组件类型 */
	public byte inputType;
	/** 输入处理类*/
	public ImeInputController imeController;
	public CandidateView4 inputConfig;
	/** 键位状态类*/
	public ImeSettings keyState;
	/**软键盘输入类型信息*/
	public ImeInfo inputInfo;
	/**
	 * isPanelVisible needs one of these two flags as well as a visible window.
	 */
	public boolean visibleA;
	public boolean visibleB;
	/**
	 * Mirrors setActive. When false, onDraw draws nothing and dispatchTouchEvent swallows touches.
	 */
	public boolean active;

	/**
	 * A keymap shared by all input views (SoftKeyboardView.hasGlobalKeymap asks whether one is
	 * set). Nothing sets it, so it stays null until something does.
	 */
	public static DeviceLevel globalKeymap;

	/**
	 * The skin drawable of the keymap's panel: the palette of the panel section's background
	 * style (its nine-patch, bitmap and tint); null without a keymap, panel or background.
	 */
	public TintableDrawable getSkin() {
		KeyMapParams params = getCurrentPanel();
		if (params == null || params.panel == null || params.panel.background == null) {
			return null;
		}
		return params.panel.background.getPalette();
	}

	/**
	 * The number of key rows of the keymap shown: the distinct top edges of its keys' bounds (0
	 * without keys).
	 */
	public int getRowCount() {
		KeyItem2[] keys = getKeys();
		if (keys == null) {
			return 0;
		}
		// Keys with top edges 0, 0, 60 and 120 give three rows. Null entries are skipped, and keys
		// whose tops differ by even one pixel count as separate rows.
		java.util.Set<Integer> tops = new java.util.HashSet<>();
		for (KeyItem2 key : keys) {
			if (key != null) {
				tops.add(key.bounds.top);
			}
		}
		return tops.size();
	}

	public AbstractImeTouchView(ImeService context, byte type, KeyboardContainerView root) {
		super(root);
		containerView = root;
		inputType = type;
		imeController = context.inputController;
		inputConfig = imeController.getPanelManager();
		keyState = context.imeSettings;
		inputInfo = context.imeInfo;

		visibleA = false;
		visibleB = false;
		active = false;

		// inputType must be set before this call, because the tracker class is picked from it.
		initTouchTracker();
	}

	/**
	 * 推进轨迹消退: 0 无需处理, 1 需要稍后重绘, 2 轨迹结束
	 */
	public static final byte nextTrailState() {
		// A move sets pendingSteps to trailCapacity + 1, and a lift sets it to trailCapacity. With
		// capacity 8, the first draw after a move takes 9 to 8 and returns 2. Each later draw
		// takes it one lower, drops one point and returns 1. A five-point trail therefore fades
		// over four draws and stops once one point is left, because a count below 2 returns 0.
		if (trailCount < 2 || pendingSteps <= 0) {
			return 0;
		}
		if (--pendingSteps < trailCapacity) {
			if (--trailCount <= 0) {
				trailIndex = 0;
				pendingSteps = 0;
			}
			return 1;
		}
		return 2;
	}

	public void dismissGestureHelper() {
		ClipboardHolder helper = gestureHelper;
		if (helper != null) {
			helper.dismissPopup();
		}
	}

	/**
	 * Ends any hold or repeat, and heldKey is always cleared. The shared timer is cancelled only
	 * while a hold, a delayed step or a pending task is outstanding, so a trail-end run that was
	 * scheduled alone survives.
	 */
	public final void releaseHeldKey() {
		if (keyState.holdPending) {
			KeyItem2 held = heldKey;
			if (held != null && held.code == 983076) {
				if (deleteMarked) {
					ImeGlobal.imeService.getSmartPredictor().refresh(true);
				}
				deleteMarked = false;
			}
		}
		KeyItem2 held = heldKey;
		if (held != null && held.code == 983079) {
			ClipboardHolder helper = gestureHelper;
			if (helper != null) {
				helper.dismissPopup();
			}
		}
		if (keyState.holdPending || pendingDelay > 0 || hasPendingRepeat) {
			pendingDelay = 0;
			keyState.holdPending = false;
			keyState.holdReady = false;
			hasPendingRepeat = false;
			cancel(this);
		}
		heldKey = null;
	}

	public PageCallback getCurrentState() {
		return inputState;
	}

	/**
	 * 长按删除键时的重复处理
	 */
	public final void onRepeatKey() {
		imeController.updateCloudState();
		byte type = imeController.inputState.currentType;
		// When the current type is neither 17 nor 55 and feature flag 4 is on, a single key press
		// 40 is sent and nothing is rescheduled, so the repeat ends there. Otherwise deletion
		// repeats.
		boolean handleRet = type != 17 && type != 55 && ImeGlobal.featureFlags[4];
		imeController.inputState.skinReady = handleRet;
		clearComposing();
		if (handleRet) {
			imeController.handleKeyPress2(40);
			imeController.showPanelNow();
			AccessibilityTipManager announcer = ImeGlobal.accessibilityTipManager;
			if (announcer != null && announcer.isTouchExploration()) {
				announcer.speak("已删除");
			}
		} else {
			if (!hintShown) {
				hintShown = true;
				IptCoreManager.getInstance().sendKey(63744, 8);
			}
			// 按住越久, 每次删除的字符越多, 最多8个
			int count = repeatCount >> 3;
			if (count > 8) {
				count = 8;
			}
			for (int i = 0; i < count; i++) {
				imeController.updateComposing(true, true);
			}
			repeatCount++;
			SoundManager.getInstance().play(getImeContext(), SoundManager.getInstance().getMode());
			SoundManager.getInstance().setActive(false);
			// The loop continues only while run still finds heldKey as the pending key with press
			// type 2.
			schedule(this, 63L);
		}
	}

	public final void repeatDelete() {
		// Uses the same rate rule as onRepeatKey, but each unit goes to the onRepeat hook, which
		// is empty here. It is reached through onKeyAction.
		clearComposing();
		int ic = repeatCount >> 3;
		if (ic > 8) {
			ic = 8;
		}
		for (int i = 0; i < ic; i++) {
			onRepeat();
		}
		repeatCount++;
		schedule(this, 63L);
	}

	public final void initTrailRenderer() {
		trailRenderer.init(getImeContext(), ImeGlobal.panelWidth, ImeGlobal.panelHeight,
				AppConfig3.scaleX, AppConfig3.scaleY);
	}

	public final boolean isPanelVisible() {
		return getView() != null && getView().getWindowVisibility() == View.VISIBLE
				&& (visibleA || visibleB);
	}

	public boolean isStateActive() {
		PageCallback state = inputState;
		if (state == null) {
			return false;
		}
		return state.isInteractive() && trailEnabled;
	}

	public boolean isGestureActive() {
		ClipboardHolder helper = gestureHelper;
		if (helper != null) {
			return helper.isPopupShowing();
		}
		return false;
	}

	public boolean canShowTrail() {
		// Starts from whether the theme is not plain. The input-info and cursor-move checks apply
		// only while the service has an input connection.
		boolean mark = !ImeGlobal.getThemeFactory().isPlainTheme();
		InputConnection2 controller = ImeGlobal.imeService.inputConnection;
		if (controller != null) {
			ImeInfo info = inputInfo;
			if (info != null && !info.supportsTrail()) {
				mark = false;
			}
			if (ImeGlobal.imeService.inputConnection.getPanelManager().isCursorMoveMode()) {
				mark = false;
			}
		}
		return mark;
	}

	public boolean isReadyForInput() {
		// True only without the accessibility helper, with hiddenState 0, and with a service that
		// has no hidden delay task.
		if (!AccessibilityHelper3.isEnabled() && ImeGlobal.hiddenState == 0) {
			ImeService service = ImeGlobal.imeService;
			if (service != null && !service.hasHiddenDelayTask()) {
				return true;
			}
		}
		return false;
	}

	public final boolean tryStepScroll() {
		// Acts only after a down and lift (touchState 3), and only if the page allows swiping
		// left. triggerSecondary and checkPrimaryCondition follow the same rule for right and for
		// canSwipe.
		if (touchState == 3) {
			PageCallback state = inputState;
			if (state != null && state.canSwipeLeft()) {
				inputState.swipeLeft();
				return true;
			}
		}
		return false;
	}

	public final boolean triggerSecondary() {
		if (touchState == 3) {
			PageCallback state = inputState;
			if (state != null && state.canSwipeRight()) {
				inputState.swipeRight();
				return true;
			}
		}
		return false;
	}

	public final boolean checkPrimaryCondition() {
		if (touchState == 3) {
			PageCallback state = inputState;
			if (state != null) {
				return state.canSwipe();
			}
		}
		return false;
	}

	/**
	 * 初始化手指接触追踪器
	 */
	public final void initTouchTracker() {
		// Input type 1 gets the panel tracker, and every other type gets the plain one.
		if (inputType == 1) {
			touchTracker = new PanelPointerHandler();
		} else {
			touchTracker = new PointerHandler();
		}
	}

	public final void resetState() {
		// Clears the shared trail and repeat state as well as this view's own, then calls the
		// onReset hook. trailIndex and trailCapacity are left as they are.
		active = false;
		trailCount = 0;
		pendingSteps = 0;
		trailFinished = false;
		hasPendingRepeat = false;
		pendingDelay = 0;
		heldKey = null;
		hintShown = false;
		trailEnabled = true;
		touchState = 0;
		onReset();
	}

	public final void cancelHideTask() {
		Runnable runnable = hideRunnable;
		if (runnable != null) {
			cancel(runnable);
		}
	}

	public final void stopCurrentState() {
		PageCallback state = inputState;
		if (state != null) {
			state.stop();
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		if (!active) {
			return;
		}
		drawContent(canvas);
		boolean visible = canShowTrail();
		// Only the view whose inputType owns the trail draws it and advances the shared fade.
		if (KeyboardConfig.trailEffectEnabled && visible && trailOwnerType == inputType) {
			drawTrail(canvas, trailPaint);
			byte state = nextTrailState();
			if (state == 1) {
				// The next frame, 31 ms later, drops another point.
				redrawDelayed(31L);
			} else if (state == 2) {
				trailFinished = true;
				// Cancelling before scheduling replaces any pending hold or repeat timer with the
				// 127 ms trail-end run.
				cancel(this);
				schedule(this, 127L);
			}
		}
		EventBus3.getDefault().post(new NonStickyEvent2());
		drawClipOverlay(canvas);
	}

	public void clearComposing() {
		KeyEventCenter.current.reset();
	}

	/**
	 * 皮肤模式下按透明度覆盖一层颜色
	 */
	public final void drawClipOverlay(Canvas canvas) {
		if (!shouldDrawTrail()) {
			return;
		}
		// A getScreenTop value of 255 draws nothing. Otherwise 255 − top becomes the alpha byte of
		// a black colour, so 200 gives 0x37000000, which XOR mode applies inside the panel bounds.
		if (ImeGlobal.isInSkinMode() && ScreenCapability.getScreenTop() != 255) {
			canvas.save();
			canvas.clipRect(0, 0, getPanelWidth(), getPanelHeight());
			canvas.drawColor((255 - ScreenCapability.getScreenTop()) << 24, PorterDuff.Mode.XOR);
			canvas.restore();
		}
	}

	public final void startHoldIfNeeded(KeyItem2 od) {
		// Key 983076 waits 500 ms and primes the repeat counters, and action types whose bits
		// 16–23 equal 0x0F always qualify. Other keys need no lock, a code other than 1044512 and
		// press type 2. With no key, the page's selected item may hold when its mode is 0. Any
		// hold claims the trail owner and arms run after the delay, which is 450 ms by default.
		boolean pending = false;
		forceHold = false;
		int delay = 450;
		if (od != null) {
			if ((od.actionType & 0xFF0000) != 983040) {
				int code = od.code;
				if (code == 983076) {
					delay = 500;
					repeatCount = 8;
					deleteMarked = false;
					pending = true;
				} else if (code != 1044512 && !imeController.inputState.isLockedAny() && keyInput.pressType == 2) {
					pending = true;
				}
			} else {
				pending = true;
			}
		} else if (!imeController.inputState.isLockedAny()) {
			PageCallback state = inputState;
			if (state != null && state.getSelectedIndex() >= 0) {
				if (inputState.mode == 0 && inputState.canHold()) {
					forceHold = true;
					pending = true;
				}
			}
		}
		if (pending) {
			trailOwnerType = inputType;
			heldKey = od;
			keyState.holdPending = true;
			schedule(this, delay);
		} else {
			heldKey = null;
		}
	}

	/**
	 * 复制事件, SoftKeyboardView 的纵坐标加上键盘基准高度
	 */
	public final MotionEvent copyEventWithOffset(MotionEvent localMotionEvent) {
		// Coordinates and properties are copied pointer by pointer so that y can be shifted by
		// keyboardBaseHeight for SoftKeyboardView only. The result is a separate event from
		// MotionEvent.obtain, carrying the source's times, action, metadata and flags.
		int count = localMotionEvent.getPointerCount();
		MotionEvent.PointerCoords[] arrayOfPointerCoords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			arrayOfPointerCoords[i] = new MotionEvent.PointerCoords();
			localMotionEvent.getPointerCoords(i, arrayOfPointerCoords[i]);
			if (this instanceof SoftKeyboardView) {
				arrayOfPointerCoords[i].y += (float) ImeGlobal.keyboardBaseHeight;
			}
		}
		MotionEvent.PointerProperties[] arrayOfPointerProperties = new MotionEvent.PointerProperties[count];
		for (int i = 0; i < count; i++) {
			arrayOfPointerProperties[i] = new MotionEvent.PointerProperties();
			localMotionEvent.getPointerProperties(i, arrayOfPointerProperties[i]);
		}
		return MotionEvent.obtain(
				localMotionEvent.getDownTime(),
				localMotionEvent.getEventTime(),
				localMotionEvent.getAction(),
				localMotionEvent.getPointerCount(),
				arrayOfPointerProperties, arrayOfPointerCoords,
				localMotionEvent.getMetaState(),
				localMotionEvent.getButtonState(),
				localMotionEvent.getXPrecision(),
				localMotionEvent.getYPrecision(),
				localMotionEvent.getDeviceId(),
				localMotionEvent.getEdgeFlags(),
				localMotionEvent.getSource(),
				localMotionEvent.getFlags());
	}

	/**
	 * 分发触摸事件
	 */
	@Override
	public final boolean dispatchTouchEvent(MotionEvent event) {
		// Each early return reports the event as consumed and stops it here. The stopping cases
		// are the fast manager, an uninitialised service, the key-util dispatcher, an update in
		// progress or an inactive view, and a launched update.
		if (FastSingleManager.getInstance().onTouchEvent(event)) {
			return true;
		}
		if (!ImeGlobal.imeService.isServiceInitialFinished()) {
			Logger4.logInfo("bdimelog", "touch  Initial false");
			return true;
		}
		//如果是SoftKeyboardView 则进行增加偏移量
		final boolean offSet = this instanceof SoftKeyboardView;

		if (ImeKeyUtil.dispatchTouchEvent(event, offSet, true)) {
			return true;
		}
		Announcement popupManager = ImeGlobal.floatingWindowHolder;
		if (popupManager == null || !popupManager.isShowing()) {
			TraceExtra2.getInstance().onTouch(event);
		}
		MoreEmojiIconPopup.sSuppressAnimation = false;
		// A down while the emoji popup shows only closes it and clears sInitialized. A down
		// without the popup sets sInitialized.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (MoreEmojiIconPopup.isShowing()) {
				MoreEmojiIconPopup.dismissIfShowing();
				MoreEmojiIconPopup.sInitialized = false;
			} else {
				MoreEmojiIconPopup.sInitialized = true;
			}
		}
		if (ImeGlobal.isInSkinMode()) {
			AutoDimPaint.markInput();
		}

		//拖动的时候需要关闭Popup
		Announcement popupManager1 = ImeGlobal.floatingWindowHolder;
		if (popupManager1 != null && popupManager1.isShowing()
				&& ImeGlobal.floatingWindowHolder.getPopupHandler() != null
				&& ImeGlobal.floatingWindowHolder.getPopupHandler().canHide()) {
			ImeGlobal.floatingWindowHolder.dismiss();
			if (ImeGlobal.imeService.getCandViewWrapper() != null && ImeGlobal.imeService.getCandViewWrapper().isExpanded() && !isCandidateTouch(event)) {
				ImeGlobal.imeService.getCandViewWrapper().collapse();
			}
		}

		// The voice panel is dismissed by a touch on the keyboard when it allows that.
		ImeComponent voicePanel = VoiceGlobal.getVoicePanel();
		VoicePanel popup = voicePanel instanceof VoicePanel ? (VoicePanel) voicePanel : null;
		if (popup != null && popup.isShowing() && popup.isDismissible()) {
			VoiceGlobal.dismissVoicePanel();
		}
		//更新时屏蔽触屏
		if (ImeGlobal.isUpdating || !active) {
			Logger4.logInfo("bdimelog", "touch  wait core");
			return true;
		}

		if (ImeUpdateHelper.tryLaunchUpdate(getImeContext())) {
			return true;
		}

		onTouchPreview(event);

		// The tracker is fed before points are read. stepCount selects whose start and current
		// points are used, and action comes from the tracker, not from the raw event.
		touchTracker.onDown(event);

		imeController.setCursorIndex(event.getAction());
		final int id = touchTracker.stepCount;
		Point downPoint = touchTracker.getStartPoint(id);
		Point currPoint = touchTracker.getCurrentPoint(id);
		if (downPoint == null || currPoint == null || touchTracker.isInvalidPointerIndex(id)) {
			return true;
		}

		int startX = downPoint.x;
		int startY = downPoint.y;
		int currX = currPoint.x;
		int currY = currPoint.y;
		int action = touchTracker.action;

		// A ready key state plus an isActionDown match consumes the event after the optional
		// voice-result forward and candidate reset, and skips all tracking below. Subclasses can
		// override isActionDown to use the coordinates.
		if (keyState.isReady() && isActionDown(startX, startY, event.getAction())) {
			if (VoiceGlobal.getVoicePanel() != null
					&& VoiceGlobal.getVoicePanel().isShowing()
					&& VoiceGlobal.getVoicePanel() instanceof VoiceResultView) {
				onTouchEvent(event);
			}
			//如果语音播放拦截【点击事件】，不拦截 【MOVE 和UP 事件】
			Logger4.logInfo("bdimelog", "touch  isPlaying");
			// A touch going down drops the candidate view's own selection.
			if (event.getAction() == MotionEvent.ACTION_DOWN
					&& ImeGlobal.imeService.getCandViewWrapper() != null) {
				ImeGlobal.imeService.getCandViewWrapper().onKeyboardTouch();
			}
			return true;
		}

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touchTracker.onPointerDown(event);
			// fall through
		case MotionEvent.ACTION_POINTER_DOWN:
			ImeGlobal.abTestConfig.clearOption(1911);
			touchState = 1;
			if (KeyboardConfig.trailEffectEnabled) {
				trailOwnerType = inputType;
				// The ring holds 20 ints, i.e. 10 points, which covers the largest capacity
				// initTrail sets. A down restarts the trail at one point.
				if (trailPoints == null) {
					trailPoints = new int[20];
				}
				trailPoints[0] = startX;
				trailPoints[1] = startY;
				trailIndex = 0;
				trailCount = 1;
				pendingSteps = 0;
			}
			if (ImeGlobal.imeService.getCandViewWrapper() != null) {
				ImeGlobal.imeService.getCandViewWrapper().onKeyboardTouch();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			Logger4.logError("bdimelog", "point(" + startX + "," + startY + ") action cancel");
			// fall through
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// ORing keeps bit 1 from the down, so a down then an up gives 3. Setting pendingSteps
			// to capacity starts the fade on the next draw.
			touchState |= 2;
			pendingSteps = trailCapacity;

			if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_CANCEL) {
				trackingDown = false;
			}
			if (!ImeGlobal.isFloatingMode() && inputType == 2) {
				// For input type 2 outside floating mode, the event is moved to the tracker's
				// current point before onTouchEvent sees it.
				event.setLocation(currX, currY);
			}
			break;
		default:
			// Before tracking starts, and unless skipHold is set or the type is 3, the threshold
			// scales with the cached shape type, so type 2 gives 24. After that, holdDelay is
			// used.
			int sidx = !trackingDown && !keyState.skipHold && 3 != inputType
					? ImeGlobal.cachedShapeType * 12 : holdDelay;
			if (!touchTracker.isMovedBeyond(sidx)) {
				// The finger's point is still taken, so that the next move measures from it.
				touchTracker.onMove(event);
				return true;
			}
			// Moving past the threshold cancels a forced hold and the pending task. heldKey and
			// the hold timer are left for releaseHeldKey.
			trackingDown = true;
			forceHold = false;
			hasPendingRepeat = false;
			if (KeyboardConfig.trailEffectEnabled) {
				// One step more than capacity makes the next draw return 2 instead of fading. The
				// index wraps at trailCapacity, so with capacity 8 index 7 advances to 0 and
				// overwrites the oldest point. trailCount stops growing at capacity.
				pendingSteps = trailCapacity + 1;
				trailIndex++;
				if (trailIndex >= trailCapacity) {
					trailIndex = 0;
				}
				int pos = (trailIndex << 1);
				trailPoints[pos + 0] = startX;
				trailPoints[pos + 1] = startY;
				if (trailCount < trailCapacity) {
					trailCount++;
				}
			}
			break;
		}

		boolean handleRet;
		//软键盘全键盘手写处理
		if (ImeGlobal.isInSkinMode() && !DeviceRomInfo.isRestricted()
				&& ImeGlobal.imeService.keyboardManager.handwritingView != null
				&& EngineFactory.shouldUseNewEngine()
				&& (offSet || this instanceof CandidatePanelView)
				&& (1 == ImeGlobal.imeService.inputModeController.getHwMode() || 2 == ImeGlobal.imeService.inputModeController.getHwMode())) {
			// A value of 2 is kept, which skips handwriting for this event. A 2 set during
			// handleTouch is turned back to 1 afterwards.
			if (2 != ImeGlobal.imeService.keyboardManager.handwritingView.getIsFromHw()) {
				ImeGlobal.imeService.keyboardManager.handwritingView.setIsFromHw((byte) 1);
			}
			HandwritingView handwritingView = ImeGlobal.imeService.keyboardManager.handwritingView;
			if (handwritingView != null && 1 == handwritingView.getIsFromHw()) {
				MotionEvent coordClone;
				if (1 == ImeGlobal.imeService.inputModeController.getHwMode()) {
					coordClone = copyEventWithOffset(event);
				} else {
					coordClone = event;
				}
				handleRet = ImeGlobal.imeService.keyboardManager.handwritingView.handleTouch(coordClone);
				HandwritingView handwritingView1 = ImeGlobal.imeService.keyboardManager.handwritingView;
				if (handwritingView1 != null && 2 == handwritingView1.getIsFromHw()) {
					ImeGlobal.imeService.keyboardManager.handwritingView.setIsFromHw((byte) 1);
				}
			} else {
				handleRet = false;
			}
		} else {
			handleRet = false;
		}
		// onTouchEvent runs only when handwriting did not take the event.
		if (!handleRet) {
			handleRet = onTouchEvent(event);
		}

		TouchFeedback touchEffect = SoundManager.getInstance();
		// Sound plays on the first down only. On a lift, the effect is switched off when
		// mechanical sound or vibration is on.
		if (action == MotionEvent.ACTION_DOWN) {
			touchEffect.play(getImeContext(), touchEffect.getMode());
		} else if ((action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_POINTER_UP)
				&& (MechanicalKbUtils.isSoundEnabled()
				|| MechanicalKbUtils.isVibrateEnabled())) {
			touchEffect.setActive(false);
		}

		// Recorded last, so the next event's movement is measured from this one.
		touchTracker.onMove(event);
		return handleRet;
	}

	public final boolean isCandidateTouch(MotionEvent event) {
		// Tests the event's x and y as given against the candidate wrapper's touch rectangle.
		// Returns false without a wrapper or a rectangle.
		if (ImeGlobal.imeService.getCandViewWrapper() != null) {
			android.graphics.Rect touchRect = ImeGlobal.imeService.getCandViewWrapper().getTouchRect();
			return touchRect != null && touchRect.contains((int) event.getX(), (int) event.getY());
		}
		return false;
	}

	@Override
	public final void run() {
		// Every timer fire closes the panel first, whatever it was scheduled for. The trail, task,
		// delayed-step and hold steps then each check their own flag.
		imeController.closePanel();

		if (trailFinished) {
			trailFinished = false;
			redraw();
		}
		if (hasPendingRepeat) {
			hasPendingRepeat = false;
			PendingTask task = pendingTask;
			if (task != null) {
				task.execute();
			}
		}

		if (pendingDelay > 0) {
			// The cursor step needs pendingDelay to equal getTrailLimit, which is 0 here, so only
			// a CandidatePanelView subclass with a positive limit reaches it. A negative cursor
			// index returns at once and leaves pendingDelay and the hold untouched.
			if (pendingDelay == getTrailLimit() && this instanceof CandidatePanelView) {
				CandidatePanelView af = (CandidatePanelView) this;
				TextDrawer xe = af.composer;
				int cp = xe.getCursorIndex();
				if (cp < 0) {
					return;
				}
				if (xe.getKeyCode(cp) == 3845) {
					af.imeController.getPanelManager().setCursorMoveMode(true);
					Logger4.logInfo("bdimelog", "setCursorMoveMode>>>1");
					af.composer.select(cp);
					af.refreshCursorView();
					hidePopup();
				}
				// With cursor select enabled, index 1 or 2 is selected again and counted under its
				// own stat byte.
				if (ToolbarIndexManager.getInstance().isCursorSelectEnabled()) {
					af.composer.resetSelection();
					if (cp == 1 || cp == 2) {
						af.composer.select(cp);
						if (cp == 1) {
							ServiceLocator5.get(TraceStats.class)
									.sendByte((byte) 4, (byte) 3, (byte) 2);
						} else {
							ServiceLocator5.get(TraceStats.class)
									.sendByte((byte) 4, (byte) 3, (byte) 3);
						}
					}
				}
			}
			pendingDelay = 0;
		}
		// Hold handling needs this view to own the trail and keyState.holdPending to be set.
		// holdReady is raised first. Branches that consume the hold clear both flags, while the
		// repeat path leaves them set so the next run repeats again.
		if (trailOwnerType != inputType || !keyState.holdPending) {
			return;
		}
		keyState.holdReady = true;
		// A forced hold with no key enters the page hold when the current type is 50. Otherwise,
		// without a lock, it is only counted and dropped. With a lock it falls through to the key
		// path.
		if (forceHold) {
			forceHold = false;
			if (imeController.inputState.currentType == 50) {
				keyState.holdPending = false;
				keyState.holdReady = false;
				inputState.enterHold(true);
				imeController.clearTouchEvent();
				return;
			}
			if (!imeController.inputState.isLockedAny()) {
				ServiceLocator5.get(TraceStats.class).sendByte((byte) 9, (byte) 3, (byte) 0);
				keyState.holdPending = false;
				keyState.holdReady = false;
				return;
			}
		}
		// getPendingKey returns null here, so without an override every hold ends at this point.
		KeyItem2 od = getPendingKey();
		if (od == null) {
			keyState.holdPending = false;
			keyState.holdReady = false;
			return;
		}
		// Key actions happen only when the pending key is still the one captured at press time and
		// the press type is 2. Otherwise the final branch drops the hold.
		if (ImeGlobal.isSimejiFontEnabled() && od == heldKey && keyInput.pressType == 2) {
			onKeyAction(od);
			return;
		}
		if (od == heldKey && keyInput.pressType == 2) {
			Logger4.logError("bdimelog", "======= soft view enter hold status, hold key:" + heldKey);
			if (od.code == 983076) {
				onRepeatKey();
				return;
			}
			// For such a key, run starts its voice path. Without voice support a toast is shown
			// and the key continues into the action-type checks below.
			if (isSpecialKey(od)) {
				if (DeviceRomInfo.supportsVoice()) {
					if (!FeaturePolicy.getInstance().isAllowed(ImeGlobal.imeService)) {
						ToastUtil.showMessage(R.string.this_feature_is_disabled, false);
						return;
					}
					if (inputConfig.hasInput() && ImeGlobal.featureFlags[4]) {
						imeController.onDeprecatedReset();
					}
					keyState.inputBlocked = true;
					// The held key's touch point starts the voice session once its panel shows.
					VoiceStateHelper.setTouchPoint(keyInput.touchX, keyInput.touchY);
					clearComposing();
					Announcement popupManager = ImeGlobal.floatingWindowHolder;
					if (popupManager != null && popupManager.isShowing()) {
						ImeGlobal.floatingWindowHolder.dismiss();
					}
					// 离线语音需要录音权限
					if (SystemModeUtil.checkAndRequestPrivacy(getImeContext(), null)) {
						VoiceLauncher.markResult(-1);
						return;
					}
					// 如果需要显示引导,首先显示引导并直接返回
					if (OfflineGuideHelper.shouldShowGuide()) {
						VoiceLauncher.markResult(1);
						ImeGlobal.imeService.inputConnection.handleKeyPress2(72);
						return;
					}
					if (FontSwitchView.getInstance().shouldShow()) {
						FontSwitchView.getInstance().dismiss();
					}
					VoiceResultView.install();
					if (ImeGlobal.miniMapMode > 0) {
						hidePopup();
					}
					ImeOptions options = ImeGlobal.abTestConfig;
					if (options != null) {
						options.setBoolOption(1939, true);
					}
					ImeOptions options1 = ImeGlobal.abTestConfig;
					if (options1 != null) {
						options1.incrementBufferValue((short) 404);
					}
					return;
				}
				ToastUtil.showText(getImeContext(),
						getPanelResources().getString(R.string.voice_rec_not_supported), Toast.LENGTH_LONG);
			}
			int cc = od.actionType;
			// When feature flag 4 or RTL is on, the hold rebinds the candidate connection and
			// ends. Otherwise the gesture popup is created once and shown, and the hold stays
			// pending.
			if (cc == 1044515) {
				if (ImeGlobal.featureFlags[4] || ImeGlobal.isRtl) {
					ImeGlobal.imeService.inputConnection.getCandidateController()
							.bindConnection(true, ImeGlobal.imeService.getCurrentInputConnection());
					keyState.holdPending = false;
					keyState.holdReady = false;
					ImeGlobal.isNetworkReady = true;
					return;
				}
				if (gestureHelper == null) {
					gestureHelper = new ClipboardHolder();
				}
				gestureHelper.showPopup();
			}
			// Candidates take priority over text, and without either the hold stays pending. A
			// copy of the key's bounds is stored in cachedBounds before output.
			if (cc == 983133) {
				if (od.hasCandidates() && od.candidates != null) {
					keyState.holdPending = false;
					keyState.holdReady = false;
					imeController.cancelKeyboardTask();
					ImeGlobal.cachedBounds = new Rect(od.bounds);
					imeController.showCandidates(od.candidates, od.candIndex, false);
				} else if (od.text != null) {
					keyState.holdPending = false;
					keyState.holdReady = false;
					imeController.cancelKeyboardTask();
					ImeGlobal.cachedBounds = new Rect(od.bounds);
					char[] mTemp = od.text.toCharArray();
					char[] mTemp2 = null;
					if (od.altText != null) {
						mTemp2 = od.altText.toCharArray();
					}
					imeController.appendCharsFull(mTemp, mTemp2, od.candIndex, false, false);
				}
			} else if ((cc & 0xFF0000) == 983040) {
				// With space voice off, key 983078 with action 983112 keeps the hold pending and
				// does nothing.
				if (!KeyboardConfig.showHints && od.code == 983078 && cc == 983112) {
					return;
				}
				// Both this case and plain codes 1–65535 end the hold by handing the action type
				// to the pending key event holder. The plain-code case hides the candidate view
				// first.
				keyState.holdPending = false;
				keyState.holdReady = false;
				clearComposing();
				KeyEventHolder k0 = KeyEventCenter.pending;
				k0.code = cc;
				k0.hasCode = true;
				ImeGlobal.isNetworkReady = true;
				imeController.clearTouchEvent();
			} else if (cc > 0 && cc <= 65535) {
				imeController.hideCandidateView2();
				keyState.holdPending = false;
				keyState.holdReady = false;
				clearComposing();
				KeyEventHolder k0 = KeyEventCenter.pending;
				k0.code = cc;
				k0.hasCode = true;
				ImeGlobal.isNetworkReady = true;
				imeController.clearTouchEvent();
			} else {
				// Any other action type outputs characters only when the current type is 17 or
				// flag 4 is off. getChars gets true unless the type is 34, 38 or 39. With types 38
				// and 39 only char 15 is summed, and a sum of 1 or less returns. A sum above 1
				// appends the whole array. Otherwise a nonzero char 16 selects char 0, followed by
				// an appendChars call with no text.
				keyState.holdPending = false;
				keyState.holdReady = false;
				imeController.cancelKeyboardTask();
				if (imeController.inputState.currentType == 17 || !ImeGlobal.featureFlags[4]) {
					if (ImeGlobal.accessibilityTipManager.isVivoInputActive()) {
						return;
					}
					byte type = imeController.inputState.currentType;
					char[] text = od.getChars(type != 34 && type != 39 && type != 38);
					byte type1 = imeController.inputState.currentType;
					int sum;
					if (type1 != 38 && type1 != 39) {
						sum = text[15] + text[17];
					} else {
						sum = text[15];
						if (sum <= 1) {
							return;
						}
					}
					if (sum > 1) {
						ImeGlobal.cachedBounds = new Rect(od.bounds);
						imeController.appendChars(text, true, false);
					} else if (text[16] > '\0') {
						imeController.onAppSelected(String.valueOf(text[0]));
						imeController.appendChars(null, true, true);
						ImeGlobal.isNetworkReady = true;
					}
				}
			}
		} else {
			keyState.holdPending = false;
			keyState.holdReady = false;
		}
	}

	@Override
	@TargetApi(14)
	public void clearHoverListener() {
		applyHoverListener((View.OnHoverListener) null);
	}

	public final void setTrailEnabled(boolean enabled) {
		trailEnabled = enabled;
	}

	/**
	 * 初始化轨迹参数, 轨迹容量按文字缩放比例调整
	 */
	public static final void initTrail(int color) {
		if (trailPoints == null) {
			trailPoints = new int[20];
		}
		// Capacity is 8 points, 7 below text size 1.0 and 10 from 1.5 up. The 20-int array holds
		// the 10 points of the largest case. The paint is made once and kept.
		trailCapacity = 8;
		if (AppConfig3.getTextSize() < 1.0F) {
			trailCapacity--;
		} else if (AppConfig3.getTextSize() >= 1.5) {
			trailCapacity += 2;
		}
		trailCount = 0;
		trailIndex = 0;
		pendingSteps = 0;
		trailFinished = false;
		trailColor = color;
		if (trailPaint == null) {
			trailPaint = new TrailPaint();
		}
	}

	public final void onKeyAction(KeyItem2 keyItem2) {
		if (keyItem2 == null) {
			return;
		}
		// Key 983076 repeats through repeatDelete without touching the hold flags. Any other key
		// needs a tag, ends the hold, and opens an external keyboard only when the tag is a
		// KeyboardExt.
		if (keyItem2.code == 983076) {
			repeatDelete();
		} else {
			if (keyItem2.tag == null) {
				return;
			}
			keyState.holdPending = false;
			keyState.holdReady = false;
			imeController.cancelKeyboardTask();
			ImeGlobal.cachedBounds = new Rect(keyItem2.bounds);
			Object tag = keyItem2.tag;
			if (tag instanceof KeyboardExt) {
				imeController.showExtKeyboard((KeyboardExt) tag);
			}
		}
	}

	public void dispatchToState(MotionEvent event) {
		// Forwards only when touch forwarding is on and the page implements TouchAwarePanel.
		if (ImeGlobal.isTouchForwardEnabled()) {
			PageCallback state = inputState;
			if (state != null && state instanceof TouchAwarePanel) {
				((TouchAwarePanel) state).onTouch(event);
			}
		}
	}

	public final void updateGestureState(boolean active) {
		PageCallback state = inputState;
		if (state != null) {
			state.updateGesture(active, trailEnabled);
		}
	}

	public boolean isSpecialKey(KeyItem2 item) {
		if (item == null) {
			return false;
		}
		// True only with showHints on, code 983078 and action type 0 or 983112.
		if (KeyboardConfig.showHints
				&& (item.actionType == 0 || item.actionType == 983112)
				&& item.code == 983078) {
			return true;
		}
		return false;
	}

	public final void setInputState(PageCallback state) {
		inputState = state;
		inputStateSet = state != null;
	}

	@Override
	public AccessibilityHelper getHoverListener() {
		return touchListener;
	}

	/** The container hands its hover events here (see KeyboardContainerView.dispatchHoverEvent). */
	@Override
	public boolean interceptTouchEvent(MotionEvent evt) {
		// Hover events are handled only while touch exploration is on and a listener with a node
		// helper is set. Otherwise returns false.
		if (getHoverListener() == null) {
			return false;
		}
		if (!ImeGlobal.accessibilityTipManager.isTouchExploration()) {
			return false;
		}
		AccessibilityNodeHelper helper = getHoverListener().getNodeHelper();
		return helper != null && helper.dispatchHover(evt);
	}

	/**
	 * 绘制滑动轨迹, 越靠后的线段越细, 末段渐隐
	 */
	public void drawTrail(Canvas canvas, Paint paint) {
		// Nothing is drawn with fewer than two points or a colour of 0. Drawing starts at the
		// newest point and walks back around the ring. Each older point is reached through
		// midpoints, which smooths the line, and each point yields two half segments, each 0.5 px
		// thinner than the last.
		if (trailCount <= 1 || trailColor == 0) {
			return;
		}
		int color = trailColor;
		canvas.save();
		canvas.clipRect(0, 0, getPanelWidth(), getPanelHeight());
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setDither(true);
		float width = trailCapacity;
		paint.setStrokeWidth(width);
		int x, y, x2, y2;
		float endX;
		float endY;
		int index = (trailIndex << 1);
		x = trailPoints[index + 0];
		y = trailPoints[index + 1];
		paint.setColor(color);
		// With trailCount 4 and capacity 8, two loop passes draw halves at widths 8, 7.5, 7 and
		// 6.5, and the closing segment is drawn at 6.
		for (int i = 2; i < trailCount; i++) {
			index -= 2;
			if (index < 0) {
				// Stepping back past index 0 wraps to the end of the used ring, so with capacity
				// 8, −2 becomes 14.
				index += (trailCapacity << 1);
			}
			paint.setStrokeWidth(width);
			x2 = (trailPoints[index + 0] + x) >> 1;
			y2 = (trailPoints[index + 1] + y) >> 1;
			endX = (x + x2) >> 1;
			endY = (y + y2) >> 1;
			canvas.drawLine(x, y, endX, endY, paint);
			width = (float) (width - 0.5);
			paint.setStrokeWidth(width);
			canvas.drawLine(endX, endY, x2, y2, paint);
			width = (float) (width - 0.5);
			x = x2;
			y = y2;
		}
		index -= 2;
		if (index < 0) {
			index += (trailCapacity << 1);
		}
		x2 = (trailPoints[index + 0] + x) >> 1;
		y2 = (trailPoints[index + 1] + y) >> 1;
		// The last segment fades along a gradient from the colour to the same RGB with alpha
		// masked by 0x33, so 0xFF2080FF becomes 0x332080FF. The shader is removed afterwards so
		// later draws with this paint are plain.
		paint.setShader(new LinearGradient(x, y, x2, y2, color,
				0x33ffffff & color, Shader.TileMode.CLAMP));
		paint.setStrokeWidth(width);
		canvas.drawLine(x, y, x2, y2, paint);
		paint.setShader(null);
		paint.setStyle(Paint.Style.FILL);
		canvas.restore();
	}

	public final void drawHandTrail(Canvas canvas, Paint paint, int color, boolean flag) {
		// This form passes true for the last flag.
		drawHandTrail(canvas, paint, color, flag, true);
	}

	public final void drawHandTrail(Canvas canvas, Paint paint, int color, boolean flag, boolean flag1) {
		trailRenderer.drawButtons(canvas, paint, color, flag, flag1);
	}

	@Override
	public void setListener(AccessibilityHelper listener) {
		touchListener = listener;
		// A new listener is cleared before use.
		if (listener != null) {
			listener.clear();
		}
	}

	@Override
	@TargetApi(14)
	public void setOnHoverListener(View.OnHoverListener l) {
		applyHoverListener(l);
	}

	public short getTrailLimit() {
		// The defaults below are for subclasses: no trail limit, no pending key, drawing allowed,
		// and empty reset, repeat and preview callbacks.
		return 0;
	}

	public KeyItem2 getPendingKey() {
		return null;
	}

	/**
	 * 默认允许绘制, 子类可重写返回false
	 */
	public boolean shouldDrawTrail() {
		return true;
	}

	public void onReset() {
	}

	public void onRepeat() {
	}

	public void onTouchPreview(MotionEvent event) {
	}

	public boolean isActionDown(int x, int y, int action) {
		// Ignores the coordinates and matches ACTION_DOWN only.
		return action == MotionEvent.ACTION_DOWN;
	}

	public abstract void drawContent(Canvas canvas);

	// ---- shared touch state read by the other keyboard views ----

	/** Key code that repeats while held (delete, arrows), 0 for none, and whether it repeats now. */
	public static int repeatKey;
	public static boolean repeating;
	/** Offset applied to touch points, for views drawn shifted from their window. */
	public static int touchOffsetX;
	public static int touchOffsetY;

	/** The candidate bar state of the service, read for the input mode. */
	public CandidateManager candidateManager = ImeGlobal.imeService == null ? null : ImeGlobal.imeService.candidateManager;
	/** Whether this view takes touches. */
	public boolean enabled = true;

	/** Colour of the key trail, set from the facade colour of the skin. */
	public static void setKeyColor(int color) {
		// Also updates the paint when it exists. Before initTrail, only trailColor changes.
		trailColor = color;
		if (trailPaint != null) {
			trailPaint.setColor(color);
		}
	}

	// ---- view plumbing: everything runs on the view that this panel draws into ----

	/** The context of the keyboard: the view's, else the service. */
	public android.content.Context getImeContext() {
		View view = getView();
		return view != null ? view.getContext() : ImeGlobal.imeService;
	}

	public android.content.res.Resources getPanelResources() {
		return getImeContext().getResources();
	}

	public int getPanelWidth() {
		View view = getView();
		// Returns 0 without a view, which makes the clip rects in drawTrail and drawClipOverlay
		// empty.
		return view == null ? 0 : view.getWidth();
	}

	public int getPanelHeight() {
		View view = getView();
		return view == null ? 0 : view.getHeight();
	}

	public boolean postDelayed(Runnable task, long delayMillis) {
		View view = getView();
		// Without a view, nothing is posted and false is returned.
		return view != null && view.postDelayed(task, delayMillis);
	}

	public boolean removeCallbacks(Runnable task) {
		View view = getView();
		return view != null && view.removeCallbacks(task);
	}

	/** Runs the task after the delay, replacing an earlier schedule of the same task. */
	public void schedule(Runnable task, long delayMillis) {
		// Removing first keeps at most one posted copy of the task.
		removeCallbacks(task);
		postDelayed(task, delayMillis);
	}

	public void cancel(Runnable task) {
		removeCallbacks(task);
	}

	public void redraw() {
		View view = getView();
		if (view != null) {
			view.invalidate();
		}
	}

	public void redrawDelayed(long delayMillis) {
		View view = getView();
		if (view != null) {
			view.postInvalidateDelayed(delayMillis);
		}
	}

	// ---- the container this view sits in, hover, popups ----

	/** The view that holds this one; popups and accessibility announcements use it. */
	public KeyboardContainerView containerView;

	public KeyboardContainerView getContainerView() {
		return containerView;
	}

	/** Puts the hover listener on the view this panel draws into, else on this view. */
	public void applyHoverListener(View.OnHoverListener listener) {
		View view = getView();
		// super is called for this view because setOnHoverListener is overridden to come back
		// here.
		if (view != null && view != this) {
			view.setOnHoverListener(listener);
		} else {
			super.setOnHoverListener(listener);
		}
	}

	/** Turns the view on or off: an inactive view draws nothing (see onDraw). */
	@Override
	public void setActive(boolean active) {
		// The base class is told first, then the flag read by onDraw and dispatchTouchEvent is
		// set.
		super.setActive(active);
		this.active = active;
	}

	/** Closes the floating popup over the keyboard, if one is open. */
	public void hidePopup() {
		Announcement popup = ImeGlobal.floatingWindowHolder;
		if (popup != null) {
			popup.hidePopup();
		}
	}

	/** Whether the view may play the skin's animation now; subclasses add their own limits. */
	public boolean canAnimate() {
		return active && isShown();
	}

	/** The handwriting trail moved from (xi, yi) to (xf, yf). */
	public void onTrailMoved(int xi, int yi, int xf, int yf) {
	}

	/** The container was laid out again. */
	public void onLayoutChanged(boolean changed, int left, int top, int right, int bottom) {
	}

	/**
	 * Width and height that the container gives this view; 0 leaves the container's own
	 * measurement.
	 */
	public int getLayoutWidth() {
		return 0;
	}

	public int getLayoutHeight() {
		return 0;
	}

	// ---- ViewCallbacks: the container view hands its measuring, drawing and events to this one ----

	/** The width the container measures itself to (see getLayoutWidth). */
	@Override
	public int getLayoutMode() {
		return getLayoutWidth();
	}

	/** The height the container measures itself to (see getLayoutHeight). */
	@Override
	public int getDisplayState() {
		return getLayoutHeight();
	}

	/** Paints over everything the container drew; nothing by default. */
	@Override
	public void drawOverlay(Canvas canvas) {
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}

	/** A held key repeats; returns whether the view handled the repeat. */
	public boolean onKeyRepeat(int primaryCode, int repeatPress, int longDownTime) {
		return false;
	}

	/** A touch on a panel over the keyboard; returns whether it was handled. */
	public boolean onPanelTouch(View view, TouchPanel panel, MotionEvent event) {
		return false;
	}


	/** Writes the view's position in its window into pos: x, then y. */
	public void getPosition(int[] pos) {
		// Fills pos[0] and pos[1], so pos needs at least two entries.
		getLocationInWindow(pos);
	}
}
