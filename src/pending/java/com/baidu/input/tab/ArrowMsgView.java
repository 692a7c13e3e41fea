/*
 * Draws a one-line message bubble with an optional title and trailing icon, plus an arrow bitmap
 * below it, hosted in a PopupWindow the view creates for itself. setPosition stores the arrow's
 * target x and runs updateLayout. updateLayout sizes the bubble from the measured text, truncates
 * the message with an ellipsis when it overflows, and splits the bubble into text and icon hit
 * areas. draw then paints from those rects. Touches pick an area on down and act on up: the text
 * area fires the message's click and the icon area marks it closed. Both remove it from MsgManager
 * and dismiss the popup.
 */
package com.baidu.input.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.AppContext;
import com.baidu.JoinPointFactory;
import com.baidu.MsgInfo;
import com.baidu.MsgManager;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ArrowMsgView extends View {
    /**
     * The x the arrow should point at, in this view's pixels; read only by updateLayout.
     */
    public int arrowX;
    public MsgInfo msgInfo;
    /**
     * Stretched over bounds as the bubble background.
     */
    public NinePatch backgroundPatch;
    public Bitmap arrowBitmap;
    public Bitmap iconBitmap;
    public String title;
    /**
     * Appended to the message when it is cut short.
     */
    public String ellipsis;
    /**
     * Filled by updateLayout: the bubble body; arrowRect lies directly below it.
     */
    public Rect bounds;
    public Rect arrowRect;
    public Rect iconRect;
    public Rect textRect;
    public Paint paint;
    /**
     * The message as drawn, either whole or truncated with the ellipsis.
     */
    public String displayText;
    public PopupWindow popupWindow;
    // 0: nothing pressed, 1: text area pressed, 2: icon area pressed
    public byte pressState;

    static {
        AppMethodBeat.i(137109);
        initJoinPoints();
        AppMethodBeat.o(137109);
    }

    public ArrowMsgView(Context context) {
        super(context);
        AppMethodBeat.i(137098);
        // The popup takes this view as its content and starts at 0x0. Clipping is off so the popup
        // may extend past the screen edge, and input method mode 1 is
        // PopupWindow.INPUT_METHOD_NEEDED.
        this.popupWindow = new PopupWindow(this, 0, 0);
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setTouchable(false);
        this.popupWindow.setBackgroundDrawable(null);
        this.popupWindow.setClippingEnabled(false);
        this.popupWindow.setInputMethodMode(1);
        this.pressState = (byte) 0;
        this.paint = new Paint();
        this.bounds = new Rect();
        this.arrowRect = new Rect();
        this.iconRect = new Rect();
        this.textRect = new Rect();
        AppMethodBeat.o(137098);
    }

    // Registers the static join point for the showAtLocation call site.
    public static void initJoinPoints() {
        AppMethodBeat.i(137110);
        JoinPointFactory factory = new JoinPointFactory("ArrowMsgView.java", ArrowMsgView.class);
        factory.makeStaticJoinPoint("method-call",
                factory.makeMethodSignature("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int",
                "parent:gravity:x:y", "", "void"), 332);
        AppMethodBeat.o(137110);
    }

    public void dismissPopup() {
        AppMethodBeat.i(137105);
        // The isShowing guard makes repeated calls, or calls before the popup is shown, a no-op.
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
        AppMethodBeat.o(137105);
    }

    public void setTokenView(View v) {
    }

    public final void updateLayout() {
        int leftLength = 0;
        AppMethodBeat.i(137101);
        // 190dp is the width budget for icon, title and message; the bubble is 220dp wide, which
        // leaves 30dp beyond the content.
        float totalLength = 190.0f * AppContext.density;
        if (this.iconBitmap != null) {
            totalLength -= (float) this.iconBitmap.getWidth();
        }
        if (this.title != null) {
            this.paint.setTextSize(13.0f * AppContext.density);
            totalLength -= this.paint.measureText(this.title);
        }
        String message = null;
        if (this.msgInfo != null) {
            message = this.msgInfo.getMessage();
        }
        if (message != null) {
            this.paint.setTextSize(13.0f * AppContext.density);
            totalLength -= this.paint.measureText(message);
        }
        // Example at density 1 with icon 20, title 40 and message 60: 70 remains, so the width is
        // 220-70=150, the 120 of content plus 30.
        if (totalLength >= 0.0f) {
            this.bounds.set(0, 0, (int) ((220.0f * AppContext.density) - totalLength), (int) (31.0f * AppContext.density));
            this.displayText = message;
        } else {
            this.bounds.set(0, 0, (int) (220.0f * AppContext.density), (int) (31.0f * AppContext.density));
            // totalLength is negative here, so adding the message width gives the room left for
            // the message after the icon and title; the ellipsis width is then taken off.
            float totalLength2 = (message != null ? paint.measureText(message) : 0.0f) + totalLength;
            if (this.ellipsis != null) {
                totalLength2 -= this.paint.measureText(this.ellipsis);
            }
            if (message != null) {
                int i = 0;
                // Finds the first prefix wider than the budget. Example: budget 40 with 10px
                // characters passes i=0..4 and stops at i=5 (50px), so four characters are kept.
                while (i < message.length() && totalLength2 >= this.paint.measureText(message.substring(0, i))) {
                    i++;
                }
                // Math.max keeps substring from getting -1 when even the empty prefix exceeds the
                // budget.
                this.displayText = message.substring(0, Math.max(i - 1, 0)) + this.ellipsis;
            }
        }
        if (this.arrowBitmap != null) {
            // sx is the arrow's left edge if it sat 12.5dp right of the bubble's centre.
            int sx = (int) (((this.bounds.width() >> 1) + (12.5f * AppContext.density)) - (this.arrowBitmap.getWidth() >> 1));
            // When arrowX lies right of sx, the arrow is centred on the bubble; otherwise its left
            // edge goes 12.5dp left of arrowX.
            if (sx < this.arrowX) {
                this.arrowRect.set(this.bounds.centerX() - (this.arrowBitmap.getWidth() >> 1), this.bounds.bottom, (this.arrowBitmap.getWidth() >> 1) + this.bounds.centerX(), this.bounds.bottom + this.arrowBitmap.getHeight());
            } else {
                int sx2 = (int) (((float) this.arrowX) - (12.5f * AppContext.density));
                // draw reads only the left and top of arrowRect, so the right edge here does not
                // affect rendering.
                this.arrowRect.set(sx2, this.bounds.bottom, sx2 + (this.arrowBitmap.getWidth() >> 1), this.bounds.bottom + this.arrowBitmap.getHeight());
            }
        }
        if (this.iconBitmap != null) {
            leftLength = this.iconBitmap.getWidth();
        }
        // Reserves a 10dp gap plus the icon width at the right. Example: right 150, icon 20 and
        // density 1 give midX 120.
        int midX = (int) ((((float) this.bounds.right) - (10.0f * AppContext.density)) - ((float) leftLength));
        if (this.iconBitmap != null) {
            this.iconRect.set(midX, this.bounds.top, this.bounds.right, this.bounds.bottom);
        }
        // The text area runs from the left edge to midX even with no icon, so only the right strip
        // is left out of it.
        this.textRect.set(this.bounds.left, this.bounds.top, midX, this.bounds.bottom);
        AppMethodBeat.o(137101);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(137102);
        // The arrow lies below bounds, so painting it before the background does not hide it.
        super.draw(canvas);
        if (this.arrowBitmap != null) {
            canvas.drawBitmap(this.arrowBitmap, (float) this.arrowRect.left, (float) this.arrowRect.top, (Paint) null);
        }
        if (this.backgroundPatch != null) {
            this.backgroundPatch.draw(canvas, this.bounds);
        }
        if (this.iconBitmap != null) {
            // Centres the icon vertically; for example, height 31 with a 21px icon puts its top at
            // bounds.top+5.
            canvas.drawBitmap(this.iconBitmap, (float) this.iconRect.left, (float) (this.bounds.top + ((this.bounds.height() - this.iconBitmap.getHeight()) / 2)), (Paint) null);
        }
        float left = ((float) this.bounds.left) + (10.0f * AppContext.density);
        if (this.title != null) {
            this.paint.setTextSize(13.0f * AppContext.density);
            this.paint.setColor(-4210753);
            // The baseline sits a third of the text size below centre so the glyphs look
            // vertically centred. The message that follows is drawn in -1, which is opaque white.
            canvas.drawText(this.title, left, ((float) this.bounds.centerY()) + ((AppContext.density * 13.0f) / 3.0f), this.paint);
            // The message starts right where the title ends.
            left += this.paint.measureText(this.title);
        }
        if (this.displayText != null) {
            this.paint.setTextSize(13.0f * AppContext.density);
            this.paint.setColor(-1);
            canvas.drawText(this.displayText, left, ((float) this.bounds.centerY()) + ((AppContext.density * 13.0f) / 3.0f), this.paint);
        }
        AppMethodBeat.o(137102);
    }

    public MsgInfo getCurrInfo() {
        return this.msgInfo;
    }

    public void setMsgInfo(MsgInfo msgInfo2) {
        // This does not relayout, so displayText keeps the old text until setPosition runs.
        this.msgInfo = msgInfo2;
    }

    public void setPosition(int arrowX2) {
        AppMethodBeat.i(137100);
        this.arrowX = arrowX2;
        updateLayout();
        AppMethodBeat.o(137100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(137106);
        boolean r = super.onTouchEvent(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            // ACTION_DOWN: the icon is tested first. A down outside both areas also ends by
            // returning true, so the gesture's later events still arrive.
            case 0:
                if (this.iconRect.contains(x, y)) {
                    this.pressState = (byte) 2;
                    invalidate();
                    AppMethodBeat.o(137106);
                    return true;
                } else if (this.textRect.contains(x, y)) {
                    this.pressState = (byte) 1;
                    invalidate();
                    AppMethodBeat.o(137106);
                    return true;
                } else {
                    this.pressState = (byte) 0;
                    invalidate();
                    break;
                }
            case 1:
                // The state is cleared before acting, so a repeated up does nothing. The area
                // chosen at down acts wherever the finger lifts.
                byte oldS = this.pressState;
                this.pressState = (byte) 0;
                switch (oldS) {
                    case 1:
                        if (this.msgInfo != null) {
                            MsgManager.getInstance().remove(this.msgInfo);
                            this.msgInfo.setClicked(true);
                            this.msgInfo.onClick();
                        }
                        dismissPopup();
                        break;
                    case 2:
                        if (this.msgInfo != null) {
                            MsgManager.getInstance().remove(this.msgInfo);
                            this.msgInfo.setClosed(true);
                        }
                        dismissPopup();
                        break;
                }
                break;
            // Other actions, such as move or cancel, return super's result and leave pressState as
            // it is.
            default:
                AppMethodBeat.o(137106);
                return r;
        }
        AppMethodBeat.o(137106);
        return true;
    }
}
