package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.input.ImeService;
import com.baidu.input.ime.cloudinput.CloudOutputService;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of suggestions (cloud output services) on the suggestion bar: each shows its word,
 * laid out left to right within the clip rect; the first is drawn with the larger first text
 * size. A tap on one reports it to the callback; a selected card is highlighted.
 */
public class SugListView extends View {

    /** Hears the suggestions' places and clicks. */
    public interface SugCallback {
        void onSugRectChanged(int position, Rect rect);

        void onSugClicked(CloudOutputService service, int index, boolean flag, SugClickExtraInfo extra);
    }

    public static final int ITEM_PADDING = 24;

    public final Rect clipRect;
    public final int buttonWidth;
    public final ValueProvider4<SugParams> paramsProvider;
    public final CloudCardContract sugState;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Rect> itemRects = new ArrayList<>();
    public CloudOutputService[] services = new CloudOutputService[0];
    public boolean selectedAdLoaded;
    public SugCallback callback;
    public int selectedIndex = -1;
    public int pressedIndex = -1;

    public SugListView(ImeService service, Rect clipRect, int buttonWidth, ValueProvider4<SugParams> paramsProvider,
                       CloudCardContract sugState) {
        super(service);
        this.clipRect = clipRect;
        this.buttonWidth = buttonWidth;
        this.paramsProvider = paramsProvider;
        this.sugState = sugState;
    }

    public void setSugCallback(SugCallback callback) {
        this.callback = callback;
    }

    public void setServices(CloudOutputService[] services, boolean selectedAdLoaded) {
        this.services = services == null ? new CloudOutputService[0] : services;
        this.selectedAdLoaded = selectedAdLoaded;
        selectedIndex = -1;
        layoutItems();
    }

    private SugParams params() {
        return paramsProvider == null ? null : paramsProvider.get();
    }

    /** Text size of the suggestions, in pixels. */
    public int getFontSize() {
        SugParams params = params();
        return params == null ? 0 : params.getTextSize();
    }

    private void layoutItems() {
        itemRects.clear();
        SugParams params = params();
        int x = clipRect.left;
        for (int i = 0; i < services.length; i++) {
            int size = params == null ? 0 : (i == 0 ? params.getFirstTextSize() : params.getTextSize());
            if (size > 0) {
                paint.setTextSize(size);
            }
            String word = services[i] == null || services[i].word == null ? "" : services[i].word;
            int w = (int) paint.measureText(word) + ITEM_PADDING * 2;
            Rect r = new Rect(x, clipRect.top, Math.min(clipRect.right, x + w), clipRect.bottom);
            itemRects.add(r);
            if (callback != null) {
                callback.onSugRectChanged(i, r);
            }
            x += w;
        }
    }

    /** Highlights the card at index; notify tells the callback where it is. */
    public void selectCard(int index, boolean notify) {
        selectedIndex = index;
        if (notify && callback != null && index >= 0 && index < itemRects.size()) {
            callback.onSugRectChanged(index, itemRects.get(index));
        }
        invalidate();
    }

    public int getSelectedSugIdx() {
        return selectedIndex;
    }

    /** Clears the selection and the press. */
    public void reset() {
        selectedIndex = -1;
        pressedIndex = -1;
        invalidate();
    }

    /** Lays the suggestions out again (after the params changed) and redraws. */
    public void refresh() {
        layoutItems();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedIndex = indexAt(x, y);
                invalidate();
                return pressedIndex >= 0;
            case MotionEvent.ACTION_UP: {
                int index = indexAt(x, y);
                if (index >= 0 && index == pressedIndex && callback != null) {
                    int[] location = new int[2];
                    getLocationOnScreen(location);
                    SugClickExtraInfo extra = new SugClickExtraInfo(new PointF(x, y),
                            new PointF(x + location[0], y + location[1]), new Rect(itemRects.get(index)));
                    callback.onSugClicked(services[index], index, selectedAdLoaded, extra);
                }
                pressedIndex = -1;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                pressedIndex = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private int indexAt(int x, int y) {
        for (int i = 0; i < itemRects.size(); i++) {
            if (itemRects.get(i).contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SugParams params = params();
        canvas.save();
        canvas.clipRect(clipRect);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < services.length && i < itemRects.size(); i++) {
            Rect r = itemRects.get(i);
            boolean pressed = i == pressedIndex || i == selectedIndex;
            if (params != null) {
                paint.setTextSize(i == 0 ? params.getFirstTextSize() : params.getTextSize());
                paint.setColor(pressed ? params.getPressedColor() : params.getNormalColor());
            }
            String word = services[i] == null || services[i].word == null ? "" : services[i].word;
            canvas.drawText(word, r.exactCenterX(), r.exactCenterY() - (paint.ascent() + paint.descent()) / 2f, paint);
        }
        canvas.restore();
    }
}
