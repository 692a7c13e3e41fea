/*
 * Draws a tips bubble: a ViewGroup that hosts one content child (index 0) and paints an arrow on
 * one side of it. onMeasure reserves arrowHeight extra pixels on the arrow's axis, and onLayout
 * shifts the child by that amount only for LEFT and TOP arrows, so for RIGHT and BOTTOM the spare
 * strip is left at the far edge. After the children draw, dispatchDraw paints the arrow at the tip
 * point from obtainArrowTopPoint plus adjustArrowTopPointWithOffset. Setters store a field and
 * usually call requestLayout, and the color setters push both colors into the child's
 * CircleBorderDrawable background through setContentBackground. ACTION_OUTSIDE touches are
 * reported to the listener before normal dispatch.
 */
package com.torviria.widget.tipspopupwindow;

import com.baidu.TorviRiaLog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.baidu.DrawableRes6;
import com.baidu.CircleBorderDrawable;
import com.baidu.TipsView;
import com.baidu.Logger4;
import com.baidu.VersionUtil;
import com.baidu.DeviceInfo2;
import com.baidu.VtipsPopupWindowColors;
import com.baidu.ViewTraceUtil;
import com.baidu.TorviRiaTipsPopupDimens;

public class VTipsLayout extends ViewGroup {

    /**
     * The drawable of the arrow
     */
    public Drawable arrowDrawable;

    /**
     * The gravity of the arrow
     */
    public int arrowGravity;

    /**
     * The width of the arrow
     */
    public int arrowWidth;

    /**
     * The height of the arrow
     */
    public int arrowHeight;

    /**
     * The offset distance from the edge of the arrow
     */
    public int arrowEdgeOffset;

    /**
     * The radius of the content
     */
    public float radius;

    /**
     * OutSide TouchEvent Listener
     */
    public OutsideTouchListener outsideTouchListener;

    /**
     * The offset distance with respect to the middle position of the arrow
     */
    public float arrowOffset = 0;

    /**
     * The background color of the popup window
     */
    public int backgroundColor;

    /**
     * The stroke color of the popup window
     */
    public int strokeColor;

    /**
     * The background drawable of the content view
     */
    public CircleBorderDrawable contentBackground = null;

    /**
     * The content view of the component
     */
    public View tipsContent = null;

    /**
     * The offset of the arrow stroke
     */
    public static int strokeOffset;

    public VTipsLayout(Context context) {
        super(context);
        init();
    }

    public VTipsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VTipsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor. It fills in the defaults that the setters later override:
     * background color by ROM support, a 1dp border, TOP gravity with the matching top drawable,
     * and the arrow size and edge offset.
     */
    public final void init() {

        // Set the default background color
        int color = VtipsPopupWindowColors.torviria_vtipspopupwindow_background_color_rom13_5;
        if (!DeviceInfo2.isSupportedRom(mContext)) {
            color = VtipsPopupWindowColors.torviria_vtipspopupwindow_background_color_vos6_0;
        }
        // The drawable is built with the strokeColor field as it stands here, before any
        // setStrokeColor call.
        backgroundColor = getContext().getResources().getColor(color);
        contentBackground = new CircleBorderDrawable(backgroundColor, strokeColor);
        contentBackground.setBorderWidth(TipsView.dpToPx(getContext(), 1.0f));
        strokeOffset = TipsView.dpToPx(getContext(), 1.3f);
        arrowGravity = Gravity.TOP;
        int arrowWidthDimen = TorviRiaTipsPopupDimens.torviria_vtipspopupwindow_arrow_width_vos6_0;
        int arrowHeightDimen = TorviRiaTipsPopupDimens.torviria_vtipspopupwindow_arrow_height_vos6_0;
        // Smaller arrow dimensions are used only when VersionUtil.isOverSeas() is true and the
        // merged ROM version is below 6.0.
        if(VersionUtil.isOverSeas() && DeviceInfo2.getMergedRomVersion(getContext()) < 6.0f) {
            arrowWidthDimen = TorviRiaTipsPopupDimens.torviria_vtipspopupwindow_arrow_width_fos14;
            arrowHeightDimen = TorviRiaTipsPopupDimens.torviria_vtipspopupwindow_arrow_height_fos14;
        }
        arrowWidth = (int) getContext().getResources().getDimension(arrowWidthDimen);
        arrowHeight = (int) getContext().getResources().getDimension(arrowHeightDimen);

        // The corner arrows sit 28dp in from the edge when isLargeScreen is true, otherwise 15dp.
        arrowEdgeOffset = TipsView.dpToPx(mContext,isLargeScreen() ? 28f : 15f);
        arrowDrawable = getResources().getDrawable(
                DrawableRes6.torviria_vtipspopupwindow_arrow_top_rom14_0);
        ViewTraceUtil.attachBadge(this,"6.0.2.3");
    }

    /**
     * Places the single child at the padding origin, then moves it right by arrowHeight for LEFT
     * or down by arrowHeight for the TOP variants. For example, a 200x80 child with no padding and
     * arrowHeight 10 under TOP is laid out at (0,10,200,90). Under BOTTOM it stays at
     * (0,0,200,80), leaving rows 80 to 90 for the arrow.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        TorviRiaLog.logDebug("VTipsLayout", "onLayout mGravity:" + arrowGravity);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left + child.getMeasuredWidth();
        int bottom = top + child.getMeasuredHeight();

        switch (arrowGravity) {
            case Gravity.LEFT:
                left += arrowHeight;
                right = left + child.getMeasuredWidth();
                break;
            case Gravity.TOP:
            case Gravity.TOP | Gravity.LEFT:
            case Gravity.TOP | Gravity.RIGHT:
                top += arrowHeight;
                bottom = top + child.getMeasuredHeight();
                break;
            case Gravity.RIGHT:
                break;
            case Gravity.BOTTOM:
            case Gravity.BOTTOM | Gravity.LEFT:
            case Gravity.BOTTOM | Gravity.RIGHT:
                break;
            default:
                break;
        }
        child.layout(left, top, right, bottom);
    }

    /**
     * Measures the child with the parent's specs (measureChild subtracts padding), then adds
     * padding and arrowHeight on the arrow's axis. For example, a 200x80 child with TOP and
     * arrowHeight 10 wants 200x90. resolveSizeAndState clamps that to the specs and carries the
     * child's too-small state.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child == null) {
            // With no child the layout takes no space, and layout and drawing also return early.
            setMeasuredDimension(0, 0);
            return;
        }
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        int contentWidth = child.getMeasuredWidth();
        int contentHeight = child.getMeasuredHeight();
        int childState = 0;
        childState = combineMeasuredStates(childState, child.getMeasuredState());
        contentWidth += getPaddingLeft() + getPaddingRight();
        contentHeight += getPaddingTop() + getPaddingBottom();
        switch (arrowGravity) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
                contentWidth += arrowHeight;
                break;
            case Gravity.TOP:
            case Gravity.TOP | Gravity.LEFT:
            case Gravity.TOP | Gravity.RIGHT:
            case Gravity.BOTTOM:
            case Gravity.BOTTOM | Gravity.LEFT:
            case Gravity.BOTTOM | Gravity.RIGHT:
                contentHeight += arrowHeight;
                break;
            default:
                break;
        }
        setMeasuredDimension(
                resolveSizeAndState(contentWidth, widthMeasureSpec, childState),
                resolveSizeAndState(contentHeight, heightMeasureSpec, childState));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Distribute touch events
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (outsideTouchListener != null) {
                outsideTouchListener.onOutsideTouch();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children draw first so the arrow lands on top of the content's background.
        super.dispatchDraw(canvas);
        VersionUtil.setCanvasNightMode(canvas, 0);
        drawArrow(canvas);
    }

    /**
     * Draw the arrow
     */
    public void drawArrow(Canvas canvas) {
        TorviRiaLog.logDebug("VTipsLayout", "drawArrow mGravity:" + arrowGravity + " mArrowWidth: " + arrowWidth + " mArrowHeight:" + arrowHeight + " mArrowTopOffset:" + arrowOffset);
        View view = getChildAt(0);
        if (view == null) {
            return;
        }
        int contentWidth = view.getMeasuredWidth();
        int contentHeight = view.getMeasuredHeight();
        float canvasHeight = canvas.getHeight();
        float viewHeight = arrowHeight + radius * 2;
        int flag;
        if (canvasHeight < viewHeight) {
            flag = -1;
        } else if (canvasHeight == viewHeight) {
            flag = 0;
        } else {
            flag = 1;
        }

        // The tip is measured from this view's origin without adding padding, so it matches the
        // child's position only when padding is zero.
        PointF arrowTopPoint = getArrowTopPoint();
        switch (arrowGravity) {
            case Gravity.LEFT:
                arrowDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                arrowDrawable.setBounds(0, (int) (arrowTopPoint.y - arrowWidth / 2.0f),
                        arrowHeight, (int) (arrowTopPoint.y + arrowWidth / 2.0f));
                arrowDrawable.draw(canvas);
                arrowDrawable.setColorFilter(strokeColor, PorterDuff.Mode.SRC_IN);
                arrowDrawable.setBounds(0, (int) (arrowTopPoint.y - arrowWidth / 2.0f),
                        arrowHeight, (int) (arrowTopPoint.y + arrowWidth / 2.0f));
                arrowDrawable.draw(canvas);
                arrowDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                arrowDrawable.setBounds(strokeOffset, (int) (arrowTopPoint.y - arrowWidth / 2.0f),
                        arrowHeight + strokeOffset, (int) (arrowTopPoint.y + arrowWidth / 2.0f));
                arrowDrawable.draw(canvas);
                break;
            case Gravity.TOP:
            case Gravity.TOP | Gravity.LEFT:
            case Gravity.TOP | Gravity.RIGHT:
                arrowDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);

                // Horizontally centered on the tip and spanning rows 0 to arrowHeight. For
                // example, tip x 100 with arrowWidth 24 and arrowHeight 10 gives (88,0,112,10),
                // and the last pass is moved down by strokeOffset.
                arrowDrawable.setBounds((int) (arrowTopPoint.x - arrowWidth / 2.0f), 0,
                        (int) (arrowTopPoint.x + arrowWidth / 2.0f), arrowHeight);
                arrowDrawable.draw(canvas);
                arrowDrawable.setColorFilter(strokeColor, PorterDuff.Mode.SRC_IN);
                arrowDrawable.setBounds((int) (arrowTopPoint.x - arrowWidth / 2.0f), 0,
                        (int) (arrowTopPoint.x + arrowWidth / 2.0f), arrowHeight);
                arrowDrawable.draw(canvas);
                arrowDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                arrowDrawable.setBounds((int) (arrowTopPoint.x - arrowWidth / 2.0f), strokeOffset,
                        (int) (arrowTopPoint.x + arrowWidth / 2.0f), strokeOffset + arrowHeight);
                arrowDrawable.draw(canvas);
                break;
            case Gravity.RIGHT:
                arrowDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);

                // The tip x here is the measured width, so the bounds run from arrowHeight left of
                // the right edge up to the edge. The last pass moves left by strokeOffset.
                arrowDrawable.setBounds((int) (arrowTopPoint.x - arrowHeight),
                        (int) (arrowTopPoint.y - arrowWidth / 2.0f),
                        (int) arrowTopPoint.x, (int) (arrowTopPoint.y + arrowWidth / 2.0f));
                arrowDrawable.draw(canvas);
                arrowDrawable.setColorFilter(strokeColor, PorterDuff.Mode.SRC_IN);
                arrowDrawable.setBounds((int) (arrowTopPoint.x - arrowHeight),
                        (int) (arrowTopPoint.y - arrowWidth / 2.0f),
                        (int) arrowTopPoint.x, (int) (arrowTopPoint.y + arrowWidth / 2.0f));
                arrowDrawable.draw(canvas);
                arrowDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                arrowDrawable.setBounds((int) (arrowTopPoint.x - arrowHeight - strokeOffset),
                        (int) (arrowTopPoint.y - arrowWidth / 2.0f),
                        (int) (arrowTopPoint.x - strokeOffset), (int) (arrowTopPoint.y + arrowWidth / 2.0f));
                arrowDrawable.draw(canvas);
                break;
            case Gravity.BOTTOM:
            case Gravity.BOTTOM | Gravity.LEFT:
            case Gravity.BOTTOM | Gravity.RIGHT:
                arrowDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                // The tip y is the measured height, so the bounds occupy the bottom arrowHeight
                // rows. The last pass moves up by strokeOffset.
                arrowDrawable.setBounds((int) (arrowTopPoint.x - arrowWidth / 2.0f),
                        (int) (arrowTopPoint.y - arrowHeight),
                        (int) (arrowTopPoint.x + arrowWidth / 2.0f), (int) (arrowTopPoint.y));
                arrowDrawable.draw(canvas);
                arrowDrawable.setColorFilter(strokeColor, PorterDuff.Mode.SRC_IN);
                arrowDrawable.setBounds((int) (arrowTopPoint.x - arrowWidth / 2.0f),
                        (int) (arrowTopPoint.y - arrowHeight),
                        (int) (arrowTopPoint.x + arrowWidth / 2.0f), (int) (arrowTopPoint.y));
                arrowDrawable.draw(canvas);
                arrowDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                arrowDrawable.setBounds((int) (arrowTopPoint.x - arrowWidth / 2.0f),
                        (int) (arrowTopPoint.y - arrowHeight - strokeOffset),
                        (int) (arrowTopPoint.x + arrowWidth / 2.0f),
                        (int) (arrowTopPoint.y - strokeOffset));
                arrowDrawable.draw(canvas);
                break;
            default:
                break;
        }
        TorviRiaLog.logInfo("myDraw", "drawArrow is run! ");
    }

    /**
     * Get the gravity of the arrow
     */
    public int getArrowGravity() {
        return arrowGravity;
    }

    /**
     * Get the height of the arrow
     */
    public int getArrowHeight() {
        return arrowHeight;
    }

    /**
     * Get the coordinates of the top center point of the arrow
     * @return the arrow top point
     */
    public PointF getArrowTopPoint() {
        // Returns a new PointF on each call: the default tip for the gravity, then shifted by
        // arrowOffset.
        PointF position = obtainArrowTopPoint();
        position = adjustArrowTopPointWithOffset(position);
        return position;
    }

    /**
     * Obtain the coordinates of the center point of the arrow
     * @return PointF
     */
    public PointF obtainArrowTopPoint() {
        // Stays (0,0) when there is no child or the gravity is not handled. For TOP|RIGHT with
        // contentWidth 200 and arrowEdgeOffset 45, x becomes 155.
        PointF position = new PointF(0, 0);
        View contentView = getChildAt(0);
        if (contentView == null) {
            return position;
        }
        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();
        switch (arrowGravity) {
            case Gravity.LEFT: {
                position.x = 0;
                position.y = contentHeight / 2.0f;
                break;
            }
            case Gravity.TOP: {
                position.x = contentWidth / 2.0f;
                position.y = 0;
                break;
            }
            case Gravity.TOP | Gravity.LEFT: {
                position.x = arrowEdgeOffset;
                position.y = 0;
                break;
            }
            case Gravity.TOP | Gravity.RIGHT: {
                position.x = contentWidth - arrowEdgeOffset;
                position.y = 0;
                break;
            }
            case Gravity.RIGHT: {
                // RIGHT and BOTTOM variants use this view's measured size, which includes the
                // reserved arrow strip and padding, so the tip sits on the outer edge.
                position.x = getMeasuredWidth();
                position.y = contentHeight / 2.0f;
                break;
            }
            case Gravity.BOTTOM: {
                position.x = contentWidth / 2.0f;
                position.y = getMeasuredHeight();
                break;
            }
            case Gravity.BOTTOM | Gravity.LEFT: {
                position.x = arrowEdgeOffset;
                position.y = getMeasuredHeight();
                break;
            }
            case Gravity.BOTTOM | Gravity.RIGHT: {
                position.x = contentWidth - arrowEdgeOffset;
                position.y = getMeasuredHeight();
                break;
            }
            default:
                break;
        }
        return position;
    }

    /**
     * Obtain the offset coordinates of the center point of the arrow relative to the default position
     * @param position the default arrow top point
     * @return the adjusted arrow top point
     */
    public PointF adjustArrowTopPointWithOffset(PointF position) {
        // Mutates and returns the same PointF. For example, TOP with contentWidth 200 and
        // arrowOffset -30 moves x from 100 to 70.
        switch (arrowGravity) {
            case Gravity.LEFT:
            case Gravity.RIGHT: {
                position.y += arrowOffset;
                break;
            }
            case Gravity.TOP:
            case Gravity.TOP | Gravity.LEFT:
            case Gravity.TOP | Gravity.RIGHT:
            case Gravity.BOTTOM:
            case Gravity.BOTTOM | Gravity.LEFT:
            case Gravity.BOTTOM | Gravity.RIGHT:
                position.x += arrowOffset;
                break;
            default:
                break;
        }
        return position;
    }

    @Override
    public ViewGroupOverlay getOverlay() {
        return super.getOverlay();
    }

    /**
     * Obtain the width of the arrow
     */
    public int getArrowWidth() {
        return arrowWidth;
    }

    /**
     * Obtain the size of the content View
     */
    public Size getContentSize() {
        // Measures the child again and returns its measured size; returns null when there is no
        // child.
        tipsContent = getChildAt(0);
        if (tipsContent != null) {
            tipsContent.measure(tipsContent.getMeasuredWidth(), tipsContent.getMeasuredHeight());
            return new Size(tipsContent.getMeasuredWidth(), tipsContent.getMeasuredHeight());
        }
        return null;
    }

    /**
     * Set the arrow direction
     */
    public void setArrowGravity(int gravity) {
        // Swaps in the drawable whose shape points the matching way. An unhandled gravity keeps
        // the previous drawable, although drawArrow then draws nothing. requestLayout is needed
        // because the reserved strip can move between width and height.
        this.arrowGravity = gravity;
        switch (arrowGravity) {
            case Gravity.LEFT:
                arrowDrawable = getResources().getDrawable(
                        DrawableRes6.torviria_vtipspopupwindow_arrow_left_rom14_0);
                break;
            case Gravity.TOP:
            case Gravity.TOP | Gravity.LEFT:
            case Gravity.TOP | Gravity.RIGHT:
                arrowDrawable = getResources().getDrawable(
                        DrawableRes6.torviria_vtipspopupwindow_arrow_top_rom14_0);
                break;
            case Gravity.RIGHT:
                arrowDrawable = getResources().getDrawable(
                        DrawableRes6.torviria_vtipspopupwindow_arrow_right_rom14_0);
                break;
            case Gravity.BOTTOM:
            case Gravity.BOTTOM | Gravity.LEFT:
            case Gravity.BOTTOM | Gravity.RIGHT:
                arrowDrawable = getResources().getDrawable(
                        DrawableRes6.torviria_vtipspopupwindow_arrow_bottom_rom14_0);
                break;
            default:
                break;
        }
        requestLayout();
    }

    /**
     * Set the height of the arrow
     * @param arrowHeight The height of the arrow
     */
    public void setArrowHeight(int arrowHeight) {
        // Changes the reserved strip, so a new measure pass is requested.
        this.arrowHeight = arrowHeight;
        requestLayout();
    }

    /**
     * Sets the offset of the arrow from the center position
     */
    public void setArrowOffset(float arrowOffset) {
        this.arrowOffset = arrowOffset;
        requestLayout();
    }

    /*
     * Set the width of the arrow
     * @param arrowWidth The width of the arrow
     */
    public void setArrowWidth(int arrowWidth) {
        this.arrowWidth = arrowWidth;
        requestLayout();
    }

    /**
     * Set the background color
     */
    @Override
    public void setBackgroundColor(int color) {
        // Replaces View's own background handling. The color goes to the child's drawable now and
        // to the arrow on its next draw, and this view gets no background of its own.
        this.backgroundColor = color;
        setContentBackground();
        requestLayout();
    }

    /**
     * Set the background of the content view
     */
    public void setContentBackground() {
        // Sets contentBackground as the child's background. It does nothing when there is no child
        // yet, so call it after the content is added. Both color setters reach the child only
        // through this method.
        tipsContent = getChildAt(0);
        TorviRiaLog.logDebug("VTipsLayout", "VTipsLayout mTipsContent: " + tipsContent);
        if (tipsContent != null) {
            if (contentBackground != null) {
                contentBackground.setColors(backgroundColor, strokeColor);
                VersionUtil.setViewNightMode(tipsContent, 0);
                tipsContent.setBackground(contentBackground);
            }
        }
    }

    /**
     * Sets the callback for touches outside the popup window
     * @param listener The OutSideTouch callBack
     */
    public void setOutSideTouchCallBack(OutsideTouchListener listener) {
        outsideTouchListener = listener;
    }

    /**
     * Set the content radius
     */
    public void setRadius(float radius) {
        this.radius = radius;
        // Needs contentBackground to be non-null. It changes only the drawable and does not
        // request layout.
        contentBackground.setRadius(radius);
    }

    /**
     * Set the border color
     */
    public void setStrokeColor(int color) {
        // Like setBackgroundColor, the new color reaches the child's drawable at once and the
        // arrow's stroke pass on its next draw.
        this.strokeColor = color;
        setContentBackground();
        requestLayout();
    }

    public final boolean isLargeScreen() {
        // True unless VersionUtil.isOverSeas() is true and DeviceInfo2.isVosAbove5 is false. It
        // only picks the arrowEdgeOffset in init.
        return !VersionUtil.isOverSeas() || DeviceInfo2.isVosAbove5(mContext);
    }

    /**
     * Interface for touching the external TouchEvent of the Popup window
     */
    public interface OutsideTouchListener {
        void onOutsideTouch();
    }
}
