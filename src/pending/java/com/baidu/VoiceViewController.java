package com.baidu;

/**
 * The controller behind the small voice view: it knows the view, whether the voice panel is
 * expanded, the voice status the view shows, and ends voice input when asked.
 */
public class VoiceViewController {
    private TinyVoiceView view;
    private boolean expanded;
    private int status;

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
        this.status = status;
        if (view != null) {
            view.postInvalidate();
        }
    }

    public int getStatus() {
        return status;
    }

    /** Ends voice input: the panel folds and the status is cleared. */
    public void exitVoice() {
        expanded = false;
        updateStatus(0);
    }
}
