/*
 * Runs the three operation buttons beside the small keyboard shown while ImeGlobal.miniMapMode is
 * positive: lays out their rectangles, loads and draws their icons, and turns touches into
 * actions. rects holds buttons 0 to 2; pressed holds their pressed flags plus, at index 3, an
 * enabled flag that drawButtons writes and handleTouch reads, so a frame must be drawn before
 * touches count. layoutButtons or init must run first, as it creates both arrays and loads the
 * icons. A non-up touch marks the button under the finger; the next up fires toggleHandSide,
 * enterLeftMode or closeSingleMode for button 0, 1 or 2.
 */
package com.baidu;

import com.baidu.simeji.util.DebugLog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("PMD.AvoidUsingShortType")
public class SingleHandController implements PopupWindow.OnDismissListener {

    /**
     * 小型键盘下部的三个操作按钮
     *
     */
    public Rect[] rects;
    /**
     * 操作按钮是否处于按下状态，下标3表示按钮当前是否可用
     */
    public boolean[] pressed;
    /**
     * 三个键的BitMap
     */
    public Bitmap ctrlBitmap, editBitmap, quitBitmap;
    /**
     * Copies of the control and quit icons rotated by 180 degrees, drawn instead of the plain ones
     * when CloudBarSettings.getLayoutMode() is 1.
     */
    public Bitmap ctrlBitmapReverse;
    public Bitmap quitBitmapReverse;

    /**
     * Night mode value seen by the last loadBitmaps call; when ImeSettings2.nightMode differs from
     * it, the icons are decoded again.
     */
    public boolean lastHandMode;

    /**
     * Callbacks fired by this class: onStart from enterLeftMode, onDismissed from onDismiss,
     * onToggle from toggleHandSide and onClose from closeSingleMode.
     */
    public interface Listener {
        void onStart();
        void onDismissed();
        void onToggle();
        void onClose();
    }

    /**
     * Created on the first addListener call, so it stays null until then and every loop over it
     * checks for null first.
     */
    public List<Listener> listeners;

    /**
     * Resets the menu index and refreshes the candidate bar when the single hand
     * entry sits before the operating area.
     */
    public static void closeIfBelowThreshold() {
        AppMethodBeat.i(113645);
        // Position of the single-hand entry in the active toolbar; when it is not there
        // (negative), the double entry's position is used instead.
        int index = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_SINGLE));
        if (index < 0) {
            index = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_DOUBLE));
        }

        // Something is reset only when the entry comes before the operating area, and only if the
        // service, its candidate view wrapper and the candidate view all exist; otherwise nothing
        // changes.
        if (index < CandIconManager.getOperatingStartIndex()) {
            if (ImeGlobal.imeService != null &&
                    ImeGlobal.imeService.getCandViewWrapper() != null &&
                    ImeGlobal.imeService.getCandViewWrapper().getCandView() != null
            ) {
                ToolbarIndexManager.getInstance().resetIndex();
                ImeGlobal.imeService.getCandViewWrapper().getCandView().refresh();
                ImeGlobal.imeService.getCandViewWrapper().update();
            }
        }
        AppMethodBeat.o(113645);
    }

    /**
     * Null listeners and ones already registered (by equals) are ignored, so each listener is
     * notified at most once per event.
     */
    public void addListener(Listener listener) {
        AppMethodBeat.i(113442);
        if (null == listener) {
            AppMethodBeat.o(113442);
            return;
        }

        if (null == listeners) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        AppMethodBeat.o(113442);
    }

    /**
     * A null listener, an unknown listener and a list never created are all no-ops.
     */
    public void removeListener(Listener listener) {
        AppMethodBeat.i(113450);
        if (null == listener) {
            AppMethodBeat.o(113450);
            return;
        }
        if (listeners != null) {
            listeners.remove(listener);
        }
        AppMethodBeat.o(113450);
    }

    /**
     * Passes key 40 to the command dispatcher, closes whatever the floating window holder shows,
     * switches it to popup handler 16 and shows it over the keymap view. When the resulting
     * handler is a MiniMapPopup, this object becomes its dismiss listener, so closing that popup
     * reaches listeners through onDismiss. handleTouch calls this when button 1 is released.
     */
    public final void enterLeftMode() {
        AppMethodBeat.i(113628);
        // When abTestConfig is null, the counter and option updates are skipped and the rest still
        // runs.
        if (null != ImeGlobal.abTestConfig) {
            ImeGlobal.abTestConfig.incrementBufferValue((short) 470);
            ImeGlobal.abTestConfig.setBoolOption(2515, false);
        }
        // With panel type 50 showing, the ImeController is hidden before the key is dispatched.
        if (ImeGlobal.imeService.panelState.type == 50) {
            ImeController.getInstance().hide();
        }
        ImeGlobal.imeService.commandDispatcher.handleKey(40);
        ImeGlobal.floatingWindowHolder.dismiss();
        ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 16);
        ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
        FloatPopupBase fpb = ImeGlobal.floatingWindowHolder.getPopupHandler();
        if (fpb instanceof MiniMapPopup) {
            ((MiniMapPopup) fpb).setDismissListener(this);
        }
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onStart();
            }
        }
        AppMethodBeat.o(113628);
    }
    
    /**
     * Turns single-hand mode off: shows a short toast, clears the FastSingleManager flag, sends
     * key 61454 (the same code toggleHandSide sends through KeyboardPanel.keyOutput), records a
     * count and hides the ImeController when the panel type is 50. Listeners hear onClose before
     * closeIfBelowThreshold resets the toolbar index. handleTouch calls this when button 2 is
     * released.
     */
    public final void closeSingleMode() {
        AppMethodBeat.i(113657);
        ToastUtil.showTextRes(ImeGlobal.imeService, R.string.single_mode_close_tips, android.widget.Toast.LENGTH_SHORT);
        FastSingleManager.getInstance().setSingleMode(false);
        ImeGlobal.abTestConfig.incrementBufferValue((short) 34);
        ImeGlobal.imeService.commandDispatcher.handleKey(61454);
        StatisticsManager.getInstance().addCount(410);
        if (ImeGlobal.imeService.panelState.type == 50) {
            ImeController.getInstance().hide();
        }

        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onClose();
            }
        }
        closeIfBelowThreshold();
        AppMethodBeat.o(113657);
    }

    /**
     * Moves the one-hand layout to the other side. Layout modes 0 and 2 both become 1, mode 1
     * becomes 2, and any other value is kept, so after the first toggle the mode alternates
     * between 1 and 2.
     */
    public final void toggleHandSide() {
        AppMethodBeat.i(113638);
        byte nextMode = 0;
        byte layoutMode = CloudBarSettings.getLayoutMode();
        switch (layoutMode) {
            case 0:
                nextMode = 1;
                break;
            case 1:
                nextMode = 2;
                break;
            case 2:
                nextMode = 1;
                break;
            default:
                nextMode = layoutMode;
        }
        // The stored limit and the Y position are mirrored against the display width while scale
        // and candidate width are saved unchanged; with a display width of 1080 and a stored limit
        // of 200, the new limit is 880. Layout and mode are saved before the key is sent and
        // onToggle fires.
        int storedLimit = CloudBarSettings.getStoredLimit();
        int positionY = CloudBarSettings.getPositionY();
        CloudBarSettings.saveLayout(AppConfig3.displayWidth - storedLimit, CloudBarSettings.getScale(),
                AppConfig3.displayWidth - positionY,
                CloudBarSettings.getCandidateWidth());
        CloudBarSettings.saveLayoutMode(nextMode);
        KeyboardPanel.keyOutput.sendKey(61454);
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onToggle();
            }
        }
        StatisticsManager.getInstance().addEvent(907);
        AppMethodBeat.o(113638);
    }

    /**
     * Clears only the three button flags; the enabled flag at index 3 is kept. Does nothing before
     * layoutButtons has created the array.
     */
    public void resetPressed() {
        if (this.pressed == null) {
            return;
        }
        this.pressed[0] = false;
        this.pressed[1] = false;
        this.pressed[2] = false;
    }

    /**
     * Reached when a MiniMapPopup that enterLeftMode registered this object with is dismissed;
     * forwards onDismissed to every listener.
     */
    @Override
    public void onDismiss() {
        AppMethodBeat.i(113668);
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onDismissed();
            }
        }
        AppMethodBeat.o(113668);
    }

    /**
     * 获取switch上返回、编辑键的敏感区的pressed状态
     *
     * @return  boolean    key pressed
     */
    public boolean hasPressedButton() {
        // False when the keyboard offset is zero or negative, even if a flag is set; the enabled
        // flag at index 3 is not consulted.
        return ImeGlobal.keyboardOffset > 0 && this.pressed != null && (this.pressed[0]
                || this.pressed[1] || this.pressed[2]);
    }

    /**
     * Empties the list but keeps it, so later addListener calls reuse the same instance.
     */
    public void clearListeners() {
        AppMethodBeat.i(113459);
        if (listeners != null) {
            listeners.clear();
        }
        AppMethodBeat.o(113459);
    }

    /**
     * 小型键盘下的按键布局
     */
    public final void layoutButtons(Context context, int compWidth, int minCompLeft,
            int maxCompRight, int minHeight) {
        AppMethodBeat.i(113518);
        // Pressed flags are cleared on every call, even when mini mode is off and the method
        // returns early.
        if (this.pressed != null) {
            this.pressed[2] = false;
            this.pressed[1] = false;
            this.pressed[0] = false;
        }

        // With mini mode off, rects and icons keep their previous values.
        if (ImeGlobal.miniMapMode <= 0) {
            AppMethodBeat.o(113518);
            return;
        }

        // The three rectangles are created once and reused, so later layouts overwrite their
        // coordinates in place.
        if (this.rects == null) {
            this.rects = new Rect[3];
            this.rects[0] = new Rect();
            this.rects[1] = new Rect();
            this.rects[2] = new Rect();
        }

        // pressed is allocated only while the control icons are not yet loaded, in practice on the
        // first layout; later layouts keep the array and its enabled flag. Because this comes
        // after the rects allocation, a non-null pressed also means rects exist.
        if (this.ctrlBitmap == null || ctrlBitmapReverse == null) {
            this.pressed = new boolean[5];
        }

        // Icons must be loaded before sizing, because all three buttons take the edit icon's width
        // and height.
        loadBitmaps(context, ImeSettings2.nightMode);
        int w = this.editBitmap.getWidth();
        int h = this.editBitmap.getHeight();
        // Defaults centre the icon: left centres it in compWidth, right puts its right edge w/2
        // past the middle of minCompLeft..maxCompRight. With compWidth 600, w 60, minCompLeft 0
        // and maxCompRight 600, left is 270 and right is 330.
        int left = compWidth / 2 - w / 2;
        int right = maxCompRight - (maxCompRight - minCompLeft) / 2 + w / 2;
        // Mode 1 stacks the buttons in a column on the right, mode 2 on the left; any other mode
        // leaves the horizontal edges as they were.
        switch (ImeGlobal.miniMapMode) {
            case 1: {
                // The right edge moves to 32.7 * baseSize from maxCompRight only when two such
                // margins plus the icon fit between the limits; with baseSize 3, w 60 and limits 0
                // and 600, 196.2 + 60 < 600, so right becomes 600 - 98 = 502 and left 442.
                if (AppConfig3.baseSize * 32.7 * 2.0 + w + minCompLeft
                        < maxCompRight) {
                    right = maxCompRight - (int) (AppConfig3.baseSize * 32.7);
                }
                this.rects[1].right = right;
                this.rects[1].left = this.rects[1].right - w;
                this.rects[0].right = right;
                this.rects[0].left = this.rects[0].right - w;
                this.rects[2].right = right;
                this.rects[2].left = this.rects[2].right - w;
                break;
            }
            case 2: {
                // Same rule mirrored: the left edge sits 32.7 * baseSize from the start when two
                // margins plus the icon are narrower than compWidth, otherwise the centred default
                // stays.
                if (AppConfig3.baseSize * 32.7 * 2.0 + w < compWidth) {
                    left = (int) (AppConfig3.baseSize * 32.7);
                }
                this.rects[1].left = left;
                this.rects[1].right = this.rects[1].left + w;
                this.rects[0].left = left;
                this.rects[0].right = this.rects[0].left + w;
                this.rects[2].left = left;
                this.rects[2].right = this.rects[2].left + w;
                break;
            }
            default:
        }
        // Vertical positions count upward from the bottom, so top is greater than bottom and
        // drawButtons flips them. The height left after the value from getCandidateWidth and the
        // three icons is split into four gaps. With minHeight 500, candHeight 80 and h 60,
        // itemSpace is 60 and the rects run 440..380 for button 1, 320..260 for button 0 and
        // 200..140 for button 2.
        int totalHeight = h * 3;
        int candHeight = CloudBarSettings.getCandidateWidth();
        DebugLog.d("bdimelog", "MiniBottom:   " + candHeight);
        int itemSpace = (minHeight - candHeight - totalHeight) / 4;
        // Integer division truncates toward zero, so a shortfall of 1 to 3 px gives 0 and still
        // takes this branch.
        if (itemSpace >= 0) {
            this.rects[1].top = minHeight - itemSpace;
            this.rects[1].bottom = this.rects[1].top - h;
            this.rects[0].top = this.rects[1].bottom - itemSpace;
            this.rects[0].bottom = this.rects[0].top - h;
            this.rects[2].top = this.rects[0].bottom - itemSpace;
            this.rects[2].bottom = this.rects[2].top - h;
        } else {
            this.rects[1].top = minHeight;
            this.rects[1].bottom = this.rects[1].top - h;
            this.rects[2].bottom = 0;
            this.rects[2].top = h;
            itemSpace = (totalHeight - minHeight) / 2;
            this.rects[0].top = this.rects[1].bottom + itemSpace;
            this.rects[0].bottom = this.rects[2].top - itemSpace;
        }
        AppMethodBeat.o(113518);
    }

    /**
     * Icons are decoded as alpha-only masks, so drawButtons tints them with the paint colour. Each
     * icon is decoded again when missing or when night mode changed since the last call; the
     * rotated copies are rebuilt only when missing or when night mode is off, so in night mode an
     * existing rotated copy is kept.
     */
    public final void loadBitmaps(Context context, boolean isOneHandMode) {
        AppMethodBeat.i(113535);
        Resources r = context.getResources();
        if (this.ctrlBitmap == null
                || ctrlBitmapReverse == null || lastHandMode != ImeSettings2.nightMode) {
            this.ctrlBitmap = BitmapFactory
                    .decodeResource(r, R.drawable.minictrl).extractAlpha();
            Matrix m = new Matrix();
            m.postRotate(180);
            if (ctrlBitmapReverse == null || !ImeSettings2.nightMode) {
                ctrlBitmapReverse = Bitmap.createBitmap(this.ctrlBitmap, 0, 0, this.ctrlBitmap.getWidth(),
                        this.ctrlBitmap.getHeight(), m, false);
            }
        }
        if (this.editBitmap == null
                || lastHandMode != ImeSettings2.nightMode) {
            this.editBitmap = BitmapFactory
                    .decodeResource(r, R.drawable.miniedit).extractAlpha();
        }
        if (this.quitBitmap == null || quitBitmapReverse == null
                || lastHandMode != ImeSettings2.nightMode) {
            this.quitBitmap = BitmapFactory
                    .decodeResource(r, R.drawable.singlehand_quit_normal).extractAlpha();
            Matrix matrix = new Matrix();
            matrix.postRotate(180);
            if (quitBitmapReverse == null || !ImeSettings2.nightMode) {
                quitBitmapReverse = Bitmap.createBitmap(this.quitBitmap, 0, 0, this.quitBitmap.getWidth(),
                        this.quitBitmap.getHeight(), matrix, false);
            }
        }
        // Recorded last, so the next call reloads only after night mode changes again.
        lastHandMode = ImeSettings2.nightMode;
        AppMethodBeat.o(113535);
    }

    public final void drawButtons(Canvas canvas, Paint pt, int offset, boolean enter, boolean showBack) {
        AppMethodBeat.i(113593);
        // Night mode is applied to the canvas before the mode check, so it happens even when
        // nothing is drawn.
        VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);
        switch (ImeGlobal.miniMapMode) {
            case 1:
            case 2: {
                if (this.pressed == null) {
                    AppMethodBeat.o(113593);
                    return;
                }
                // Buttons are enabled only when no floating window and no voice dialog are showing
                // and the caller passes enter as true; handleTouch ignores touches while this is
                // false.
                this.pressed[3] =
                        !ImeGlobal.floatingWindowHolder.isShowing() && !VoiceDialogBase
                                .isVoiceDialogShowing() &&
                                enter;

                int p;
                // The secondary panel uses a fixed grey, converted for night mode when that is on;
                // otherwise the normal key colour is used.
                if (InputStatusChecker.isSecondaryPanelEnabled()) {
                    int workColor = 0xff666666;
                    if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
                        workColor = GraphicsLibrary.changeToNightMode(workColor);
                    }
                    p = workColor;
                } else {
                    p = ColorResolver2.getKeyColor();
                }
                pt.setColor(p);
                // Alpha 76 draws disabled buttons faint; enabled ones use 170 in night mode, 255
                // on the secondary panel and 153 otherwise.
                int a = 76;
                if (this.pressed[3]) {
                    if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
                        a = 0xFF - 0x55;
                    } else if (InputStatusChecker.isSecondaryPanelEnabled()) {
                        a = 0xFF;
                    } else {
                        a = 0xFF - 0x66;
                    }
                }
                pt.setAlpha(a);
                // The pressed highlight extends 5 * baseSize beyond the icon on every side.
                int length = (int) (AppConfig3.baseSize * 5.0f);
                // 设定按钮的显示区域
                Rect imgRect = new Rect();
                // 设定按钮的预缓冲区
                RectF bufRect = new RectF();
                // 第0个键，为方向切换键
                imgRect.left = this.rects[0].left;
                imgRect.right = this.rects[0].right;
                // Flips layout coordinates into canvas coordinates: with offset 500 and a rect of
                // top 440 and bottom 380, the icon is drawn from y 60 to 120.
                imgRect.top = offset - this.rects[0].top;
                imgRect.bottom = offset - this.rects[0].bottom;
                bufRect.set(imgRect.left - length, imgRect.top - length, imgRect.right + length,
                        imgRect.bottom +
                                length);
                // pressed状态绘制背景
                if (this.pressed[0]) {
                    // The highlight is drawn at alpha 51 only when showBack is true, and the icon
                    // alpha is restored before the icon itself is drawn.
                    pt.setAlpha(51);
                    if (showBack) {
                        canvas.drawRoundRect(bufRect, 3 * AppConfig3.baseSize,
                                3 * AppConfig3.baseSize,
                                pt);
                    }
                    pt.setAlpha(a);
                }
                // Layout mode 1 uses the rotated control and quit icons; the edit icon is never
                // rotated.
                if (CloudBarSettings.getLayoutMode() == 1) {
                    canvas.drawBitmap(this.ctrlBitmapReverse, null, imgRect, pt);
                } else {
                    canvas.drawBitmap(this.ctrlBitmap, null, imgRect, pt);
                }
                imgRect.left = this.rects[1].left;
                imgRect.right = this.rects[1].right;
                imgRect.top = offset - this.rects[1].top;
                imgRect.bottom = offset - this.rects[1].bottom;
                bufRect.set(imgRect.left - length, imgRect.top - length, imgRect.right + length,
                        imgRect.bottom +
                                length);
                if (this.pressed[1]) {
                    pt.setAlpha(51);
                    if (showBack) {
                        canvas.drawRoundRect(bufRect, 3 * AppConfig3.baseSize,
                                3 * AppConfig3.baseSize,
                                pt);
                    }
                    pt.setAlpha(a);
                }
                canvas.drawBitmap(this.editBitmap, null, imgRect, pt);

                imgRect.left = this.rects[2].left;
                imgRect.right = this.rects[2].right;
                imgRect.top = offset - this.rects[2].top;
                imgRect.bottom = offset - this.rects[2].bottom;
                bufRect.set(imgRect.left - length, imgRect.top - length, imgRect.right + length,
                        imgRect.bottom +
                                length);
                // pressed状态绘制背景
                if (this.pressed[2]) {
                    pt.setAlpha(51);
                    if (showBack) {
                        canvas.drawRoundRect(bufRect, 3 * AppConfig3.baseSize,
                                3 * AppConfig3.baseSize,
                                pt);
                    }
                    pt.setAlpha(a);
                }
                if (CloudBarSettings.getLayoutMode() == 1) {
                    canvas.drawBitmap(this.quitBitmapReverse, null, imgRect, pt);
                } else {
                    canvas.drawBitmap(this.quitBitmap, null, imgRect, pt);
                }
                // The paint is left at this alpha for whatever the caller draws next: 0x77 when
                // disabled, 255 when enabled in night mode, otherwise the icon alpha.
                int alpha = a;
                if (!this.pressed[3]) {
                    alpha = 0x77;
                } else if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
                    alpha = 255;
                }
                pt.setAlpha(alpha);
                break;
            }
            // Mode -1 only disables the buttons so touches are ignored; other modes change
            // nothing.
            case -1: {
                if (this.pressed != null) {
                    this.pressed[3] = false;
                }
                break;
            }
            default:
        }
        AppMethodBeat.o(113593);
    }

    /**
     * Returns true when the touch hit a button or released one that fires. Touches are ignored
     * (false, flags untouched) while mini mode is off, and all flags are cleared when buttons are
     * disabled, more than one pointer is down or the touch is off the container.
     */
    public boolean handleTouch(int action, int x, int y, int touchCount, boolean isOnContainer) {
        AppMethodBeat.i(113617);
        boolean result = false;
        if (ImeGlobal.miniMapMode > 0) {
            if (this.pressed == null || !this.pressed[3]) {
                resetPressed();
            } else if (touchCount == 1 && isOnContainer) {
                // Action 1 is MotionEvent.ACTION_UP; every other action reruns the hit test, so
                // sliding off a button clears its flag.
                if (action != 1) {
                    // 非抬起事件：检测落在哪个按钮的响应区域
                    resetPressed();
                    // 设定按钮的响应区域
                    Rect r = new Rect();
                    // Hit areas extend 20 * baseSize around each icon, 60 px with baseSize 3, and
                    // are flipped against AppConfig3.minWidth rather than the draw offset. Buttons
                    // are tested in order 0, 1, 2 and the first hit wins.
                    int bufLength = (int) (AppConfig3.baseSize * 20.0f);
                    for (int k = 0; k < 3; k++) {
                        r.left = this.rects[k].left;
                        r.right = this.rects[k].right;
                        r.top = AppConfig3.minWidth - this.rects[k].top;
                        r.bottom = AppConfig3.minWidth - this.rects[k].bottom;
                        if (x > r.left - bufLength && x < r.right + bufLength
                                && y > r.top - bufLength && y < r.bottom + bufLength) {
                            this.pressed[k] = true;
                            result = true;
                            break;
                        }
                    }
                } else {
                    // ACTION_UP
                    if (this.pressed[0]) {
                        toggleHandSide();
                        result = true;
                    } else if (this.pressed[1]) {
                        enterLeftMode();
                        result = true;
                    } else if (this.pressed[2]) {
                        closeSingleMode();
                        result = true;
                    }
                    resetPressed();
                }
            } else {
                resetPressed();
            }
        }
        AppMethodBeat.o(113617);
        return result;
    }

    /**
     * Prepares the one-hand buttons for a keyboard panel of width x height px: loads their icons
     * and lays them out over the whole panel width (the panel sizes already carry the scale, so
     * scaleX and scaleY are not applied again).
     */
    public final void init(Context context, int width, int height, float scaleX, float scaleY) {
        layoutButtons(context, width, 0, width, height);
    }
}
