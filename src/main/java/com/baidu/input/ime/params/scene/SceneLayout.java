package com.baidu.input.ime.params.scene;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.AbstractPriorityItem;
import com.baidu.ScenePainter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The view of one scene layer of the keyboard: it draws its painters (scene animation layers)
 * over its children, lowest priority (draw order) first, and is placed by offsets from its
 * parent.
 */
public class SceneLayout extends FrameLayout {
    private final List<AbstractPriorityItem> painters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SceneLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    /** Adds a painter; painters that draw nothing here (not a ScenePainter) are kept but skipped. */
    public void addPainter(AbstractPriorityItem painter) {
        if (painter != null && !painters.contains(painter)) {
            painters.add(painter);
            Collections.sort(painters);
            invalidate();
        }
    }

    public void removePainter(AbstractPriorityItem painter) {
        if (painters.remove(painter)) {
            invalidate();
        }
    }

    /**
     * Places the layer at left/top with the size right-left by bottom-top. With needTrans the
     * position is applied as a translation, else as margins.
     */
    public void setSizeOffset(int left, int top, int right, int bottom, boolean needTrans) {
        int width = Math.max(0, right - left);
        int height = Math.max(0, bottom - top);
        ViewGroup.LayoutParams params = getLayoutParams();
        ViewGroup.MarginLayoutParams margins;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            margins = (ViewGroup.MarginLayoutParams) params;
            margins.width = width;
            margins.height = height;
        } else {
            margins = new ViewGroup.MarginLayoutParams(width, height);
        }
        if (needTrans) {
            margins.leftMargin = 0;
            margins.topMargin = 0;
            setTranslationX(left);
            setTranslationY(top);
        } else {
            margins.leftMargin = left;
            margins.topMargin = top;
            setTranslationX(0);
            setTranslationY(0);
        }
        setLayoutParams(margins);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (AbstractPriorityItem painter : painters) {
            if (painter instanceof ScenePainter) {
                ((ScenePainter) painter).draw(canvas, paint);
            }
        }
    }
}
