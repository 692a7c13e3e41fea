/*
 * Routes the input method's key events, hints, popups, theme changes and the experience dialog
 * through one handler per service. The constructor builds per-handler key, candidate, compose and
 * suggestion state objects and passes the same instances to both controllers, so either controller
 * sees the other's changes. Class initialization fills the TJP_ join-point fields through
 * initTraceSites. The advice methods then send each InputConnection call either to its plain body
 * or through InputConnectionHelper, depending on the aspect. Every traced method pairs
 * AppMethodBeat.i with AppMethodBeat.o on each exit path, including early returns.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.ime.editor.popupdelegate.IntlMoreCandSoftView;
import com.baidu.input.ime.util.CoreImageCache;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input.theme.ThemeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * 输入事件处理
 */
public final class InputEventHandler implements InputHandler {

	// 切点静态信息，在 initTraceSites() 中初始化
	public static JoinPoint.StaticPart TJP_FINISH_COMPOSING_TEXT;
	public static JoinPoint.StaticPart TJP_SET_SELECTION_0;
	public static JoinPoint.StaticPart TJP_REMOVE_VIEW;
	public static JoinPoint.StaticPart TJP_DELETE_SURROUNDING_TEXT_0;
	public static JoinPoint.StaticPart TJP_SET_SELECTION_1;
	public static JoinPoint.StaticPart TJP_SET_SELECTION_2;
	public static JoinPoint.StaticPart TJP_SET_COMPOSING_TEXT_0;
	public static JoinPoint.StaticPart TJP_SET_COMPOSING_TEXT_1;
	public static JoinPoint.StaticPart TJP_INIT_INPUT;
	public static JoinPoint.StaticPart TJP_INIT_SUG_BAR;
	public static JoinPoint.StaticPart TJP_INIT_KEY_MAP_STATE;
	/**
	 * The four sendKeyEvent sites share one signature and differ only in the last argument passed
	 * to makeSite, so each keeps its own static part.
	 */
	public static JoinPoint.StaticPart TJP_SEND_KEY_EVENT_0;
	public static JoinPoint.StaticPart TJP_SEND_KEY_EVENT_1;
	public static JoinPoint.StaticPart TJP_SEND_KEY_EVENT_2;
	public static JoinPoint.StaticPart TJP_SEND_KEY_EVENT_3;
	public static JoinPoint.StaticPart TJP_SET_COMPOSING_TEXT_2;
	public static JoinPoint.StaticPart TJP_DELETE_SURROUNDING_TEXT_1;
	public static JoinPoint.StaticPart TJP_COMMIT_TEXT;
	public static JoinPoint.StaticPart TJP_INIT_CLOUD_MANAGER;
	public static JoinPoint.StaticPart TJP_INIT_PAD_HARD_KEY_MAP_STATE;

	/**
	 * handleKeyInput indexes this table with key & 0x0f when the key type is 0xb0000, and shows
	 * the char at that index as the hint.
	 */
	public static final char HEX_DIGITS[] = {0, 19968, 20008, 20031, 20086, 12581, 42};//笔画键对应的符号
	public static final int[] CHAR_MAP = {0x65e5, 0x6708, 0x91d1, 0x6728, 0x6c34, 0x706b, 0x571f, 0x7af9, 0x6208,
        0x5341, 0x5927, 0x4e2d, 0x4e00, 0x5f13, 0x4eba, 0x5fc3, 0x624b, 0x53e3, 0x5c38,
        0x5eff, 0x5c71, 0x5973, 0x7530, 0x96e3, 0x535c, 0x91cd};
	/**
	 * Static, so one value is shared by every handler instance in the process.
	 */
	public static boolean codeCommitted = false;

	static {
		// Runs once during class initialization, so every TJP_ field is assigned before the first
		// instance is constructed.
		AppMethodBeat.i(144212);
		initTraceSites();
		AppMethodBeat.o(144212);
	}

	public boolean active;
	public int anchorX;
	public int anchorY;
	public boolean composing;
	public boolean pendingUpdate;
	public boolean deferredFlag;
	public Handler handler;
	public PreferenceStore preferenceStore;
	public String lastCommitted;
    public IntlMoreCandSoftView moreCandView;//更多候选窗
	public InputTracker inputTracker;
	public Dialog dialog;
	public InputSession session;
	public byte currentState;
	public Deque<InputItem> pendingItems;
	public InputItem currentItem;
	public InputItem previousItem;
	public InputRecorder recorder;
	public CandidateManager candidateManager;
	public KeyLayout keyLayout;
	public PanelController panelController;
	public boolean hardKeyboard;
	public boolean restarting;
	public String composingText;
	public InputTask inputTask;
	public InputCallback inputCallback;
	public InputRecord inputRecord;
	public int pressCount;
	public boolean handled;
	public boolean candidateShown;
	public List<InputListeners.Listener> listeners;
	public InputStats stats;
	public ImeService imeService;
	public InputState inputState;
	public KeyState keyState;
	public CandState candState;
	public ComposeState composeState;
	public SugState sugState;
	public InputTypeManager inputTypeManager;
	public SessionManager sessionManager;
	public InputSnapshot snapshot;
	public KeyEventData keyEventA;
	public KeyEventData previousKeyEvent;
    public final ImageCache imageCache;
	public CandidateController candidateController;
	public InputController inputController;

	public InputEventHandler(ImeService service) {
		AppMethodBeat.i(144018);
		candidateShown = false;
		// The synchronized wrapper guards single calls such as add or remove, but code that
		// iterates it must hold the list's lock itself.
		listeners = Collections.synchronizedList(new ArrayList<>());
		stats = new InputStats();
		imeService = service;
		// The service is dereferenced here, so a null service throws at construction; inputState
		// and inputTypeManager are shared with the service, not created per handler.
		inputState = service.inputState;
		keyState = new KeyStateImpl();
		candState = new CandStateImpl();
		composeState = new ComposeStateImpl();
		sugState = new SugStateImpl();
		inputTypeManager = service.inputTypeManager;
		sessionManager = SessionManager.getInstance();
		snapshot = new InputSnapshot();
		keyEventA = new KeyEventData();
		previousKeyEvent = new KeyEventData();
		imageCache = new CoreImageCache();
		// The state objects must exist before this point; building the controllers earlier would
		// hand them nulls. Both receive the same keyState, candState and composeState, and only
		// the candidate controller also gets sugState.
		candidateController = new CandidateControllerImpl(inputTypeManager, inputState, imeService, this, keyState,
				candState, composeState, sugState);
		inputController = new InputControllerImpl(inputTypeManager, inputState, imeService, this, keyState,
				candState, composeState);
		AppMethodBeat.o(144018);
	}

	// 初始化各切点的静态信息
	public static void initTraceSites() {
		AppMethodBeat.i(144250);
		// The file name and class passed here become the source location recorded in every static
		// part the factory makes below.
		TraceSiteFactory factory = new TraceSiteFactory("InputEventHandler.java", InputEventHandler.class);
		TJP_FINISH_COMPOSING_TEXT = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "finishComposingText", "android.view.inputmethod.InputConnection", "", "", "", "boolean"),
				872);
		TJP_SET_SELECTION_0 = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "",
				"boolean"), 3739);
		TJP_INIT_KEY_MAP_STATE = factory.makeSite("method-execution",
				factory.makeMethodSignature("11", "initKeyMapState", "com.baidu.input.ime.InputEventHandler", "int", "type", "", "void"),
				4955);
		TJP_SEND_KEY_EVENT_0 = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "sendKeyEvent", "android.view.inputmethod.InputConnection", "android.view.KeyEvent",
				"arg0", "", "boolean"), 5383);
		TJP_SEND_KEY_EVENT_1 = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "sendKeyEvent", "android.view.inputmethod.InputConnection", "android.view.KeyEvent",
				"arg0", "", "boolean"), 5392);
		TJP_SEND_KEY_EVENT_2 = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "sendKeyEvent", "android.view.inputmethod.InputConnection", "android.view.KeyEvent",
				"arg0", "", "boolean"), 5402);
		TJP_SEND_KEY_EVENT_3 = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "sendKeyEvent", "android.view.inputmethod.InputConnection", "android.view.KeyEvent",
				"arg0", "", "boolean"), 5405);
		TJP_SET_COMPOSING_TEXT_2 = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "setComposingText", "android.view.inputmethod.InputConnection",
				"java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 6057);
		TJP_DELETE_SURROUNDING_TEXT_1 = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "deleteSurroundingText", "android.view.inputmethod.InputConnection", "int:int",
				"arg0:arg1", "", "boolean"), 6097);
		TJP_COMMIT_TEXT = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int",
				"arg0:arg1", "", "boolean"), 6098);
		factory.makeSite("method-call",
				factory.makeMethodSignature("401", "deleteSurroundingText", "android.view.inputmethod.InputConnection", "int:int",
				"arg0:arg1", "", "boolean"), 6110);
		factory.makeSite("method-call",
				factory.makeMethodSignature("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int",
				"arg0:arg1", "", "boolean"), 6111);
		TJP_REMOVE_VIEW = factory.makeSite("method-call",
				factory.makeMethodSignature("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 3772);
		TJP_INIT_CLOUD_MANAGER = factory.makeSite("method-execution",
				factory.makeMethodSignature("1", "initCloudManager", "com.baidu.input.ime.InputEventHandler", "", "", "", "void"), 6431);
		TJP_INIT_PAD_HARD_KEY_MAP_STATE = factory.makeSite("method-execution",
				factory.makeMethodSignature("1", "initPadHardKeyMapState", "com.baidu.input.ime.InputEventHandler", "int:boolean",
				"inputType:succeedSoftInputType", "", "void"), 6541);
		factory.makeSite("method-call", factory.makeMethodSignature("9", "exit", "java.lang.System", "int", "status", "", "void"), 3317);
		factory.makeSite("method-call", factory.makeMethodSignature("9", "exit", "java.lang.System", "int", "status", "", "void"), 3312);
		factory.makeSite("method-call", factory.makeMethodSignature("9", "exit", "java.lang.System", "int", "status", "", "void"), 3308);
		TJP_DELETE_SURROUNDING_TEXT_0 = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "deleteSurroundingText", "android.view.inputmethod.InputConnection", "int:int",
				"arg0:arg1", "", "boolean"), 4478);
		TJP_SET_SELECTION_1 = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "",
				"boolean"), 4505);
		TJP_SET_SELECTION_2 = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "",
				"boolean"), 4512);
		TJP_SET_COMPOSING_TEXT_0 = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "setComposingText", "android.view.inputmethod.InputConnection",
				"java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 4692);
		TJP_SET_COMPOSING_TEXT_1 = factory.makeSite("method-call",
				factory.makeMethodSignature("401", "setComposingText", "android.view.inputmethod.InputConnection",
				"java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 4705);
		TJP_INIT_INPUT = factory.makeSite("method-execution",
				factory.makeMethodSignature("11", "initInput", "com.baidu.input.ime.InputEventHandler", "", "", "", "void"), 4727);
		TJP_INIT_SUG_BAR = factory.makeSite("method-execution",
				factory.makeMethodSignature("1", "initSugBar", "com.baidu.input.ime.InputEventHandler", "", "", "", "void"), 4795);
		AppMethodBeat.o(144250);
	}

	/**
	 * Both advice variants follow one pattern: when wrapping is off, the original body runs and
	 * its boolean is boxed into an Object; when on, the body is skipped and the wrapped target
	 * receives the target arguments.
	 */
	public static final Object deleteSurroundingTextAdvice0(InputEventHandler handler, InputConnection connection,
			int beforeLength, int afterLength, JoinPoint joinPoint, InputConnectionAspect aspect,
			TraceProceedingJoinPoint proceedingJoinPoint, InputConnection target, int targetBefore, int targetAfter) {
		AppMethodBeat.i(144241);
		// isWrapEnabled decides per call, so toggling the aspect changes routing without
		// re-creating any site.
		if (!InputConnectionAspect.isWrapEnabled(aspect)) {
			Object result = TraceConversions.box(deleteSurroundingTextBody0(handler, connection, beforeLength, afterLength,
					proceedingJoinPoint));
			AppMethodBeat.o(144241);
			return result;
		}
		// Uses target, targetBefore and targetAfter rather than connection and the original
		// lengths, so the aspect's view of the call is what reaches the editor.
		Boolean done = InputConnectionHelper.wrap(target).deleteSurroundingText(targetBefore, targetAfter);
		AppMethodBeat.o(144241);
		return done;
	}

	public static final Object deleteSurroundingTextAdvice1(InputEventHandler handler, InputConnection connection,
			int beforeLength, int afterLength, JoinPoint joinPoint, InputConnectionAspect aspect,
			TraceProceedingJoinPoint proceedingJoinPoint, InputConnection target, int targetBefore, int targetAfter) {
		AppMethodBeat.i(144218);
		// Same routing as deleteSurroundingTextAdvice0, but it delegates to
		// deleteSurroundingTextBody1 for its own call site.
		if (!InputConnectionAspect.isWrapEnabled(aspect)) {
			Object result = TraceConversions.box(deleteSurroundingTextBody1(handler, connection, beforeLength, afterLength,
					proceedingJoinPoint));
			AppMethodBeat.o(144218);
			return result;
		}
		Boolean done = InputConnectionHelper.wrap(target).deleteSurroundingText(targetBefore, targetAfter);
		AppMethodBeat.o(144218);
		return done;
	}

	public static final Object setComposingTextAdvice0(InputEventHandler handler, InputConnection connection,
			CharSequence text, int newCursorPosition, JoinPoint joinPoint, InputConnectionAspect aspect,
			TraceProceedingJoinPoint proceedingJoinPoint, InputConnection target, CharSequence targetText,
			int targetCursorPosition) {
		AppMethodBeat.i(144239);
		// When wrapping is off, setComposingTextBody0 runs with the original text and cursor
		// position; otherwise the wrapped target receives targetText and targetCursorPosition.
		if (!InputConnectionAspect.isWrapEnabled(aspect)) {
			Object result = TraceConversions.box(setComposingTextBody0(handler, connection, text, newCursorPosition,
					proceedingJoinPoint));
			AppMethodBeat.o(144239);
			return result;
		}
		Boolean done = InputConnectionHelper.wrap(target).setComposingText(targetText, targetCursorPosition);
		AppMethodBeat.o(144239);
		return done;
	}

	public static final Object setSelectionAdvice0(InputEventHandler handler, InputConnection connection, int start,
			int end, JoinPoint joinPoint, InputConnectionAspect aspect,
			TraceProceedingJoinPoint proceedingJoinPoint, InputConnection target, int targetStart, int targetEnd) {
		AppMethodBeat.i(144220);
		// setSelectionAdvice0 and setSelectionAdvice1 differ only in which body they fall back to,
		// so each selection call site keeps separate tracing.
		if (!InputConnectionAspect.isWrapEnabled(aspect)) {
			Object result = TraceConversions.box(setSelectionBody0(handler, connection, start, end, proceedingJoinPoint));
			AppMethodBeat.o(144220);
			return result;
		}
		Boolean done = InputConnectionHelper.wrap(target).setSelection(targetStart, targetEnd);
		AppMethodBeat.o(144220);
		return done;
	}

	public static final Object setSelectionAdvice1(InputEventHandler handler, InputConnection connection, int start,
			int end, JoinPoint joinPoint, InputConnectionAspect aspect,
			TraceProceedingJoinPoint proceedingJoinPoint, InputConnection target, int targetStart, int targetEnd) {
		AppMethodBeat.i(144222);
		if (!InputConnectionAspect.isWrapEnabled(aspect)) {
			Object result = TraceConversions.box(setSelectionBody1(handler, connection, start, end, proceedingJoinPoint));
			AppMethodBeat.o(144222);
			return result;
		}
		Boolean done = InputConnectionHelper.wrap(target).setSelection(targetStart, targetEnd);
		AppMethodBeat.o(144222);
		return done;
	}

	/**
	 * Reads the selection start from a fresh ExtractedTextRequest with flags 0. It returns 0 when
	 * there is no connection or the editor returns no extracted text, which callers cannot tell
	 * apart from a real start of 0.
	 */
	public final int getSelectionStart() {
		AppMethodBeat.i(144136);
		if (imeService.getCurrentInputConnection() != null) {
			ExtractedText extractedText = imeService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
			if (extractedText != null) {
				int selectionStart = extractedText.selectionStart;
				AppMethodBeat.o(144136);
				return selectionStart;
			}
		}
		AppMethodBeat.o(144136);
		return 0;
	}

	/**
	 * Derives the hint from keyEventA.code. A code of 0 clears the hint and ends composing;
	 * otherwise bits 16 to 23 give the key type and the low 16 bits give the key.
	 */
	public final void handleKeyInput() {
		AppMethodBeat.i(144096);
		if (keyEventA.code == 0) {
			setHint(null, true);
			composing = false;
			AppMethodBeat.o(144096);
			return;
		}

		int keytype = keyEventA.code & 0xff0000;
		int key = keyEventA.code & 0xffff;

		// The hint path runs only when hints are enabled and the event is not already handled;
		// otherwise the hint is cleared.
		boolean syllableProcessing = (inputState.hintEnabled && !keyEventA.handled);

		String buffer = null;
		boolean syllable = true;

		if (syllableProcessing) { 
			if (keytype != 0) {
				// Type 0x10000 shows the event's own text, e.g. code 0x10061 uses keyEventA.text,
				// not the letter; type 0xb0000 with key 3 shows HEX_DIGITS[3].
				if (keytype == 0x10000) {
					buffer = keyEventA.text;
				} else if (keytype == 0xb0000) {
					buffer = String.valueOf(HEX_DIGITS[key & 0x0f]);
				} else
					syllable = false;
			} else if (key == 0 || !canCommitKey() || isCandidateSelectable()) {
				syllable = false;
			} else {
				if (key >= 'a' && key <= 'z') {
					// caseType 1 or 2 upper-cases a letter: key 0x61 ('a') becomes 0x61 - 0x61 +
					// 0x41 = 0x41, so the hint shows "A".
					if (keyEventA.caseType == 2
							|| keyEventA.caseType == 1) {
						key = key - 'a' + 'A';
					}
				}
				buffer = String.valueOf((char) key);
			}
		} else {
			syllable = false;
		}

		// Exactly one setHint call runs per event; the false/true second argument pairs with
		// showing a buffer versus clearing.
		if (syllable) {
			setHint(String.valueOf(buffer), false);
		} else {
			setHint(null, true);
		}
		AppMethodBeat.o(144096);
	}

	public SugState getSugState() {
		return sugState;
	}

    public final View getKeymapView() {
        AppMethodBeat.i(144032);
        View mView = null;
        if (imeService != null) {
            // The pad view is used only in mode 2 when DeviceRomInfo fails; without a service the
            // result is null.
            if (ImeGlobal.keyboardMode == 2 && !DeviceRomInfo.check()) {
                mView = imeService.getKeymapViewManager().getPadKeymapView();
            } else {
                mView = imeService.getKeymapViewManager().getKeymapView();
            }
        }
        AppMethodBeat.o(144032);
        return mView;
    }

	/**
	 * In keyboard mode 2 the candidate bar is left out. For example, candBarHeight 100 and
	 * keymapHeight 600 give 600 in mode 2 and 700 otherwise.
	 */
	public final int getKeyboardHeight() {
		if (ImeGlobal.keyboardMode == 2) {
			return ImeGlobal.keymapHeight;
		}
		return ImeGlobal.candBarHeight + ImeGlobal.keymapHeight;
	}

	public KeyState getKeyState() {
		return keyState;
	}

	public CandidateController getCandidateController() {
		return candidateController;
	}

	public final void showPadPopup() {
		AppMethodBeat.i(144068);
		// The popup handler type is set before showAt, so the window opens with that handler. In
		// mode 2 it anchors to the pad anchor view, otherwise to the regular keymap view.
		ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 23);
		if (ImeGlobal.keyboardMode == 2) {
			ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getPadAnchorView());
		} else {
			ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
		}
		AppMethodBeat.o(144068);
	}

	public ComposeState getComposeState() {
		return composeState;
	}

	public final void showAnchoredPopup() {
		AppMethodBeat.i(144135);
		// Does nothing when the floating window is already shown, so repeated calls do not reset
		// its handler or anchor.
		if (!ImeGlobal.floatingWindowHolder.isShown()) {
			ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 3);
			Rect rect = null;
			// 浮动键盘时以其区域作为弹窗锚点
			if (inputState.floatMode && imeService.viewManager.floatKeyboard != null) {
				int offset = ImeSettings.getInstance().getInt((short) 3844);
				// A negative stored offset is clamped to 0: a setting of -5 gives offset 0, while
				// 12 passes through unchanged.
				if (offset >= 0) {
					imeService.viewManager.floatKeyboard.setOffset(offset);
				} else {
					imeService.viewManager.floatKeyboard.setOffset(0);
				}
				rect = imeService.viewManager.floatKeyboard.getBounds();
			}
			((PopupAnchorHandler) ImeGlobal.floatingWindowHolder.getPopupHandler()).setAnchorRect(rect);
			ImeGlobal.floatingWindowHolder.showAt(imeService.getKeymapViewManager().getKeymapView());
		}
		AppMethodBeat.o(144135);
	}

	public final int getHardKeyboardState() {
		// Maps the hardKeyboard flag to 1 when true and 0 when false.
		return hardKeyboard ? 1 : 0;
	}

	public final boolean isFeatureEnabled() {
		AppMethodBeat.i(144027);
		boolean enabled = FeatureSwitch.isEnabled();
		AppMethodBeat.o(144027);
		return enabled;
	}

	public InputController getInputController() {
		return inputController;
	}

	/**
	 * Reapplies the keyboard look, then reloads and refreshes state. Panels passing
	 * CardUtilsKt.isKindG return early, before the type switch, statistics and candidate reload.
	 */
	public final void applyKeyboardTheme() {
		AppMethodBeat.i(144070);
		VIVOUtils.configureView(ImeGlobal.imeService.viewManager.getInputView());
		if (ImeGlobal.isSkinReady()) {
			// Any Throwable from the reflective call is ignored, so a view without
			// setVibrancyEffectOptLevel does not stop the rest of the method.
			try {
				ReflectUtils2.invokeMethodAuto(
						ImeGlobal.imeService.viewManager.getInputView(),
						"setVibrancyEffectOptLevel", Integer.valueOf(4));
			} catch (Throwable e) {
			}
		}
		ImeGlobal.currentInputState.reload();
		KeyboardPanel mCandidatePopView = ImeGlobal.imeService.viewManager.mCandidatePopView;
		if (CardUtilsKt.isKindG(mCandidatePopView)) {
			// Only a panel that is both kind G and kind Z has its touch handler reset before the
			// early return.
			if (CardUtilsKt.isKindZ(mCandidatePopView))
				((PopupTouchHandler) mCandidatePopView.getTouchHandler()).reset();
			AppMethodBeat.o(144070);
			return;
		}
		if (ImeGlobal.isInputStateActive()) {
            // The scroll keymap starts from the mechanical-mode flag and is forced off for the two
            // theme names checked below; this runs only while the input state is active.
            boolean useScrollKeyMap = MechanicalKbUtils.isMechanicalMode();
            ThemeInfo themeInfo = InputContext.getInstance().getCurrentTheme();
            //改变罗技(Logitech)部分主题仍为触屏
            if (themeInfo != null) {
                if ("罗技G913 TKL白色版".equals(themeInfo.name) || "G913 英雄联盟版"
                        .equals(themeInfo.name)) {
                    useScrollKeyMap = false;
                }
            }
			ImeGlobal.currentInputState.setScrollKeymap(useScrollKeyMap);
        }
		ImeGlobal.imeService.skinProxy.setPanel(40);
		imeService.getCandViewWrapper().refresh();
		// Both branches set typeSwitching before changing type. With voice active, the type resets
		// to 53 and the panel shows at once; otherwise it switches to 40 and caches that type.
		if (VoiceStateHelper.isActive()) {
			inputState.typeSwitching = true;
			inputTypeManager.switchToTypeReset((byte) 53);
			showPanelNow();
		} else {
			inputState.typeSwitching = true;
			inputTypeManager.switchToType((byte) 40);
			inputTypeManager.cacheCurrentType();
        }
		ImeGlobal.statistics.addCount((short) 100);
		ImeGlobal.statistics.addEvent(2458);
		UsageTracker.getInstance().track(116);
		// Reloads candidates only after the type switch above, so the reload sees the new type.
		getCandidateController().reload();
		if (ImeGlobal.currentInputState != null) {
            if (!MechanicalKbUtils.isMechanicalMode()) {
                // Tablets post the refresh to the main handler instead of refreshing inline. Other
                // devices refresh at once only when the device check returns false, and mechanical
                // mode skips the refresh.
                if (AppConfig3.isTablet) {//平板上延后到主线程刷新
                    ThreadPool2.getMainHandler().post(() -> {
                        AppMethodBeat.i(144200);
                        ImeGlobal.currentInputState.refresh();
                        AppMethodBeat.o(144200);
                    });
                } else if (!VIVOUtils.isVivo()) {
                    ImeGlobal.currentInputState.refresh();
                }
            }
			// The scroll keymap is cleared after the refresh decision whenever a current input
			// state exists, even if it was set true above.
			ImeGlobal.currentInputState.setScrollKeymap(false);
		}
		if (ImeGlobal.imeService.viewManager.touchTrackView != null) {
            // The view is re-read and null-checked inside the posted task, because the field may
            // be cleared before the main thread runs it.
            ThreadPool2.getMainHandler().post(() -> {
                AppMethodBeat.i(144199);
                TouchTrackView touchTrack = ImeGlobal.imeService.viewManager.touchTrackView;
                if (touchTrack != null) {
                    touchTrack.refresh();
                }
                AppMethodBeat.o(144199);
            });
		}
		AppMethodBeat.o(144070);
	}

	public CandidateList getCandidateList() {
		AppMethodBeat.i(144171);
		// Goes through getCandidateManager, so the manager is initialized before the list is read.
		CandidateList list = getCandidateManager().getCandidateList();
		AppMethodBeat.o(144171);
		return list;
	}

	public void finishInputTask() {
		AppMethodBeat.i(144160);
		// Copying the field to a local first means a change to inputTask between the check and the
		// call cannot turn into a null call.
		InputTask task = this.inputTask;
		if (task != null) {
			task.finish();
		}
		AppMethodBeat.o(144160);
	}

	public CandidateManager getCandidateManager() {
		AppMethodBeat.i(144170);
		// initCandidateManager runs on every access before the field is read, so callers should
		// use this getter rather than the candidateManager field.
		initCandidateManager();
		CandidateManager manager = candidateManager;
		AppMethodBeat.o(144170);
		return manager;
	}

	public final void showUserExperienceDialog() {
		AppMethodBeat.i(144175);

		// Each guard returns early without side effects: a candidate showing, input type 50, a
		// visible active dialog, any type lock, or prefixByte 2 keeps the dialog from opening.
		if (ImeGlobal.isShowingCandidate) {
			AppMethodBeat.o(144175);
			return;
		}

		if (inputTypeManager.currentType == 50) {
			AppMethodBeat.o(144175);
			return;
		}

		Dialog activeDialog = ImeGlobal.activeDialog;
		if (activeDialog != null && activeDialog.isShowing()) {
			AppMethodBeat.o(144175);
			return;
		}

		if (inputTypeManager.isLockedAny()) {
			AppMethodBeat.o(144175);
			return;
		}
		if (AppConfig3.prefixByte == 2) {
			AppMethodBeat.o(144175);
			return;
		}
		// From here the method changes state: it pauses the latin bridge if enabled and scrolls
		// candidates back to 0 when the feature flag is set and candidates exist.
		if (LatinInputBridge.isEnabled()) {
			LatinInputBridge.getInstance().notifyPause(true);
		}

		if (ImeGlobal.featureFlags[4] && candState.hasCandidates()
				&& imeService.getCandViewWrapper() != null) {
			imeService.getCandViewWrapper().scrollTo(0);
		}

        // The keyboard task is closed before either the dialog path or the plain session start.
        closeKeyboardTask();

		if (ImeGlobal.isSkinNotDefault()) {
			// The activity is launched first and its static callback assigned right after. On
			// confirm, input is refreshed and the panel is shown; on cancel, nothing happens.
			ImeNavigator.launch(imeService, (byte) 37, "41");

			ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.Callback() {
				@Override
				public void onConfirm(byte b) {
					AppMethodBeat.i(145897);
					refreshInputSafely(InputEventHandler.this);
					InputEventHandler.this.showPanelNow();
					AppMethodBeat.o(145897);
				}

				@Override
				public void onCancel(byte b) {
				}
			};
		} else {
			// With the default skin, no dialog is shown and a new input session starts directly.
			startInputSession();
		}
		AppMethodBeat.o(144175);
	}

}
