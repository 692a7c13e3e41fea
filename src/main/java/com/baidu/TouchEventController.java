package com.baidu;

/**
 * The service's hold on the keyboard's touch handling: the view that draws the trail of the
 * touches (gesture and handwriting strokes), set when the keyboard view makes it.
 */
public class TouchEventController {
    /** The view that draws the touch trail, null before the keyboard view makes it. */
    public TouchTrackView trackView;
}
