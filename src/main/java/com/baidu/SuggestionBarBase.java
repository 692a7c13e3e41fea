package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.facemoji.input.SuggestedWords;
import com.baidu.input.ime.params.enumtype.FacadeState;

/**
 * Base view of a suggestion bar: a row of candidate slots beside a logo, a highlight ("more")
 * button and a scroll area. It turns the view's touch events into onTouchStart / onTouchDrag /
 * onTouchUp calls on the subclass, keeps the touch state those share (touchAction, pressedIndex,
 * the pressed button) and draws the candidates after the subclass's onDraw.
 * <p>
 * Touch actions: 0 none, {@link #ACTION_LOGO} the logo, {@link #ACTION_SCROLL_AREA} the scroll area,
 * {@link #ACTION_DRAG} a drag of the scroll area, {@link #ACTION_HIGHLIGHT} the highlight button.
 */
public abstract class SuggestionBarBase extends View {
    public static final byte ACTION_LOGO = 1;
    public static final byte ACTION_SCROLL_AREA = 16;
    public static final byte ACTION_DRAG = 20;
    public static final byte ACTION_HIGHLIGHT = 24;

    /** Where the bar reads its suggestions and whether they are showing. */
    public interface CandidateSource {
        /** The bar is shown even when it has no suggestions. */
        boolean isForceShown();

        boolean isShowingCandidates();

        SuggestedWords getSuggestedWords();
    }

    /** Told of a touch action that ended on the bar (logo, highlight, scroll area, drag). */
    public interface ActionListener {
        void onBarAction(SuggestionBarBase bar, byte action, int index);
    }

    /** Rects and colours of the bar, set by whoever lays the bar out. */
    public static class BarStyle {
        public final Rect barRect = new Rect();
        public final Rect logoRect = new Rect();
        public final Rect scrollRect = new Rect();
        public Rect[] buttonRects;
        public boolean logoShown;
        public Drawable logo;
        public CandidateRegion candidateRegion;
        public int textColor = Color.BLACK;
        public int autoCorrectColor = Color.rgb(0x1E, 0x6F, 0xFF);
        /** 0 means the bar's background renderer draws the pressed state. */
        public int pressedColor;
        public int pressedTextColor = Color.BLACK;
        public int pressedAutoCorrectColor = Color.rgb(0x1E, 0x6F, 0xFF);
        public int buttonPressedColor = Color.rgb(0xD6, 0xD9, 0xDE);

        public Rect getBarRect() {
            return barRect;
        }

        public Rect getLogoRect() {
            return logoRect;
        }

        public Rect getScrollRect() {
            return scrollRect;
        }

        public Rect[] getButtonRects() {
            return buttonRects;
        }

        public boolean isLogoShown() {
            return logoShown;
        }

        public CandidateRegion getCandidateRegion() {
            return candidateRegion;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getAutoCorrectColor() {
            return autoCorrectColor;
        }

        public int getPressedColor() {
            return pressedColor;
        }

        public int getPressedTextColor() {
            return pressedTextColor;
        }

        public int getPressedAutoCorrectColor() {
            return pressedAutoCorrectColor;
        }

        /**
         * Draws button index in rect: the pressed fill (auxPaint) when state is PRESSED, then the
         * draw state's text centred in paint's colour.
         */
        public void drawButton(Canvas canvas, Paint paint, Paint auxPaint, Rect rect, int index, DrawState drawState, FacadeState state) {
            if (rect == null) {
                return;
            }
            if (state == FacadeState.PRESSED) {
                auxPaint.setColor(buttonPressedColor);
                canvas.drawRect(rect, auxPaint);
            }
            if (drawState != null && drawState.text != null) {
                paint.setColor(state == FacadeState.PRESSED ? pressedTextColor : textColor);
                TextDrawer.drawTextScaled(canvas, drawState.text, rect, 0.9f, paint, true);
            }
        }
    }

    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint auxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public BarStyle style = new BarStyle();
    public CandidateSource candidateSource;
    public ActionListener actionListener;
    /** Draws each slot's background; null draws none. */
    public FacadeDrawer backgroundRenderer;
    /** Fill of the whole bar, made on first draw when {@link #needsBackground()}. */
    public LayoutConfig backgroundDrawer;
    public byte touchAction;
    /** Slot under the finger, -1 for none. */
    public short pressedIndex = -1;
    /** Button the touch is on. */
    public short touchIndex;
    public boolean buttonPressed;
    public boolean touchInCandidates;
    /** Index in the style's button rects of the highlight ("more") button. */
    public int moreButtonIndex = -1;
    /** Button whose draw state the highlight shows. */
    public int activeButtonIndex;
    /** Scroll position the drag of the scroll area starts from; -1 when it can't be dragged. */
    public int scrollIndex = -1;
    /** How many logos the bar holds; the logo takes touches only when there is one. */
    public int logoCount;
    /** Button that a tap while expanded acts on. */
    public int anchorIndex;
    /** The scroll area is opened. */
    public boolean expanded;
    /** Offset of the candidates that a drag moves, and the offset it started from. */
    public int scrollOffset;
    public int dragStartOffset;
    /** Widest the candidates can be moved left. */
    public int maxScroll;
    public boolean scrolled;
    public final int touchSlop;
    public int downX;

    public SuggestionBarBase() {
        this(AppContext.getContext());
    }

    public SuggestionBarBase(Context context) {
        super(context);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public abstract boolean onTouchStart(int x, int y);

    public abstract boolean onTouchDrag(int x, int y, int downX);

    public abstract boolean onTouchUp(int x, int y);

    /** The action at a point, 0 when nothing there takes touches. */
    public abstract byte hitTest(int x, int y);

    /** Draw state of button index: 1 pressed, 0 normal. */
    public abstract byte getStateAt(int index);

    /** Draws the candidate slots; called after onDraw while candidates show. */
    public abstract void drawCandidates(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean handled;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                handled = onTouchStart(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                handled = onTouchDrag(x, y, downX);
                break;
            case MotionEvent.ACTION_UP:
                handled = onTouchUp(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                onReset();
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        invalidate();
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (candidateSource != null && candidateSource.isShowingCandidates()) {
            drawCandidates(canvas);
        }
    }

    /** New suggestions came: the touch state and the scroll start over. */
    public void updateSuggestions(SuggestedWords suggestedWords) {
        resetTouchState();
        scrollOffset = 0;
        invalidate();
    }

    /** Whether the bar has anything to show when it has no suggestions: its logo. */
    public boolean canShow() {
        return style != null && style.isLogoShown();
    }

    /** A touch went down on the candidates; true when the bar handles it by itself. */
    public boolean onTouchDown(int x, int y) {
        return false;
    }

    /** Drops the touch state and the expansion, and redraws. */
    public void onReset() {
        resetTouchState();
        expanded = false;
        invalidate();
    }

    /** Selects button index (the highlight shows its draw state); false when index is none. */
    public boolean onSelect(int index) {
        if (index < 0) {
            return false;
        }
        activeButtonIndex = index;
        invalidate();
        return true;
    }

    public void resetTouchState() {
        touchAction = 0;
        pressedIndex = -1;
        touchIndex = 0;
        buttonPressed = false;
        touchInCandidates = false;
        scrolled = false;
    }

    /** No slot and no button is pressed any more. */
    public void resetPressed() {
        pressedIndex = -1;
        buttonPressed = false;
        invalidate();
    }

    /**
     * Ends the touch. With dispatchAction a pending non-zero touchAction goes to the listener.
     * pressedIndex is kept, so that a picked slot can still be read after this.
     */
    public void endTouch(boolean picked, boolean dispatchAction) {
        if (dispatchAction && touchAction != 0 && actionListener != null) {
            actionListener.onBarAction(this, touchAction, touchIndex);
        }
        buttonPressed = false;
        touchInCandidates = false;
        if (!picked) {
            pressedIndex = -1;
        }
        invalidate();
    }

    /** The bar's own fill is drawn when the view has no background of its own. */
    public boolean needsBackground() {
        return getBackground() == null;
    }

    /** Draws the style's logo in its rect. */
    public void drawLogo(Canvas canvas) {
        if (style == null || style.logo == null || style.getLogoRect().isEmpty()) {
            return;
        }
        style.logo.setBounds(style.getLogoRect());
        style.logo.setState(buttonPressed && touchAction == 0 ? PRESSED_STATE_SET : EMPTY_STATE_SET);
        style.logo.draw(canvas);
    }

    public boolean isInScrollArea(int x, int y) {
        return style != null && style.getScrollRect().contains(x, y);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpand() {
        expanded = !expanded;
        invalidate();
    }

    /** A tap while expanded: closes the scroll area again. */
    public void handleTap(int x) {
        expanded = false;
        resetPressed();
    }

    /** The candidates can be moved: they are wider than the bar. */
    public boolean canScroll() {
        return maxScroll > 0;
    }

    /** A drag of the candidates starts from the current offset. */
    public void beginScroll() {
        dragStartOffset = scrollOffset;
        scrolled = false;
        touchAction = 0;
    }

    /** A drag of the scroll area starts from the current offset. */
    public void beginDrag() {
        dragStartOffset = scrollOffset;
    }

    /** The finger moved on the scroll area: it no longer counts as a tap. */
    public void updateDrag() {
        scrolled = true;
        invalidate();
    }

    /**
     * Moves the candidates by delta from where the drag began. Returns ACTION_DRAG once the
     * finger moved past the touch slop, else 0.
     */
    public byte scrollBy(int delta) {
        if (!scrolled && Math.abs(delta) <= touchSlop) {
            return 0;
        }
        scrolled = true;
        pressedIndex = -1;
        scrollOffset = computeOffset(delta);
        invalidate();
        return ACTION_DRAG;
    }

    /** The offset a drag of delta gives, kept within 0..-maxScroll. */
    public int computeOffset(int delta) {
        int offset = dragStartOffset + delta;
        if (offset > 0) {
            return 0;
        }
        return Math.max(offset, -maxScroll);
    }

    /** Action for a touch that ends after a drag: ACTION_DRAG when the candidates moved. */
    public byte getScrollAction() {
        return scrolled ? ACTION_DRAG : 0;
    }

    /** Action for a touch that ends on the candidates: ACTION_DRAG after a drag, else 0. */
    public byte getCandidateAction(int x, int y) {
        return scrolled ? ACTION_DRAG : 0;
    }

    /** 1 when button index is the pressed one, else 0. */
    public byte resolveState(int index) {
        return (byte) (buttonPressed && touchIndex == index ? 1 : 0);
    }
}
