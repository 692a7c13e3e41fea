package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

/**
 * The controller behind the small voice view: it knows the view, whether the voice panel is
 * expanded, the voice status the view shows, and ends voice input when asked.
 */
public class VoiceViewController {
    private TinyVoiceView view;
    private boolean expanded;
    private int status;
    /** 0 shows the tip text on the button; other modes show the foreground bitmap. */
    private int displayMode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void bindView(TinyVoiceView view) {
        this.view = view;
    }

    public TinyVoiceView getView() {
        return view;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * A touch at (x, y) with the given action and pointer id; the controller takes none itself,
     * so the view handles it.
     */
    public boolean onTouch(int action, int x, int y, int pointerId) {
        return false;
    }

    /** The voice engine's status, for the view to show; the view is redrawn. */
    public void updateStatus(int status) {
        // The view is no View of its own: the panel that hosts it redraws it and reads the new
        // status then.
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /** Ends voice input: the panel folds and the status is cleared. */
    public void exitVoice() {
        expanded = false;
        updateStatus(0);
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /** Whether the voice content shows: the panel is expanded or the engine has a status. */
    public boolean isVoiceShown() {
        return expanded || status != 0;
    }

    /** Draws the expanded voice area over the view's content area. */
    public void draw(Canvas canvas) {
        if (view == null || !expanded) {
            return;
        }
        paint.setColor(view.normalColor);
        canvas.drawRect(view.contentRect, paint);
    }

    /**
     * A touch that the controller did not take: a press on the button expands the panel and
     * starts the engine.
     */
    public void dispatchTouch(int action, int x, int y) {
        if (view == null || action != MotionEvent.ACTION_DOWN || !view.buttonRect.contains(x, y)) {
            return;
        }
        expanded = true;
        VoiceEngine engine = VoiceGlobal.getVoiceEngine();
        if (engine != null) {
            engine.start();
        }
    }
}
