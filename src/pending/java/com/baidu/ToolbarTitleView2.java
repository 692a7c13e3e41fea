/*
 * A toolbar title TextView that adds a collapsing title, whose text sizes, corner points and
 * truncated text live in a shared CollapseItem, and an optional icon drawn centered beneath the
 * text. In onMeasure a present icon sets the view size and its centered rect, then the
 * CollapseTextLayout wrapping the text layout is refreshed and ellipsizeTitle stores the truncated
 * title in the CollapseItem. draw paints the icon first so super.draw puts the text over it. The
 * drawable overrides keep the icon's state, hotspot, callback and layout direction in step with
 * the view, and a touch-down on the right compound drawable goes to rightIconListener.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.VToolbarInternal;

import com.torviria.widget.toolbar.VToolbar;

public class ToolbarTitleView2 extends ToolbarTitleView implements Marker35 {

    /**
     * Cached line limit returned by getMaxLines; -1 means none was set, which ellipsizeTitle
     * treats like a multi-line title, not like the 0–1 range.
     */
    public int maxLines = -1; //保存配置的MaxLines
    /**
     * maxWidth and maxHeight are only stored here and read back by the getters; their setters do
     * not pass them on to TextView.
     */
    public int maxWidth = Integer.MAX_VALUE;
    public int maxHeight = Integer.MAX_VALUE;

    public Drawable icon;
    /**
     * Applied to the icon in draw only when non-null and the collapsing item is expanded.
     */
    public Matrix iconMatrix = null;
    public int iconWidth;
    public int iconHeight;
    /**
     * Icon position centered in the measured size, recomputed each time onMeasure runs with an
     * icon.
     */
    public Rect iconRect = new Rect();

    public CollapseItem collapsingItem = new CollapseItem();
    /**
     * measurePaint and lastMeasuredWidth, together with the subtitle stored in collapsingItem,
     * form the cache that lets ellipsizeTitle skip work when nothing changed.
     */
    public TextPaint measurePaint = new TextPaint();
    public int lastMeasuredWidth = 0;

    public ToolbarTitleView2(Context context, VToolbar toolbar) {
        super(context, toolbar);
        setId(TorviriaToolbarIds.torviria_vtoolbar_normal_title_rom14_0);
        ViewUtils.setGravity((View) this, Gravity.CENTER_VERTICAL);
        ViewUtils.setEllipsize(this, TextUtils.TruncateAt.END);
        // Runs after super so that this.toolbar is set before the title text sizes are read from
        // it.
        initCollapsing();
    }

    //-------------------------------------------------- collapsing
    public final void initCollapsing() {
        this.collapsingItem.setView(this);
        //设置初始字体大小、高等参数
        ToolbarResourceHelper.setTitleTextSizes(this.toolbar, this.collapsingItem);
        //设置初始圆角
        initCollapsingRadii();
        this.collapsingItem.setDirection(0);
    }
    //重置收起缩小效果
    public void resetCollapsing() {
        initCollapsing();
        requestLayout();
    }
    //是否开启标题收起效果
    public boolean getIsCollapsingEnable(){
        // Reports the expanded flag of the collapsing item, which is what enables the collapsing
        // behaviour elsewhere in this class.
        return this.collapsingItem.isExpanded();
    }
    //返回收起状态的标题字体大小，未开启收起效果时返回当前字体大小
    public float getCollapsedTitleTextSize(){
        // With collapsing on and auto sizes present, the first entry of getSizesHeight is used,
        // with the paint's size passed as the fallback to getFloatAt.
        return (this.collapsingItem.isExpanded() && this.collapsingItem.hasAutoSizeSizes())
                ? CollectionUtils.getFloatAt(this.collapsingItem.getSizesHeight(), 0, getPaint().getTextSize())
                : getTextSize();
    }
    //设置标题收起效果圆角。
    public void initCollapsingRadii() {
        float[] radii = new float[]{300f, 285f};
        float radius = radii[0];
        // The last point gets 300 on both axes and the first point 285.
        this.collapsingItem.initLastPoint(new float[]{radius, radius});
        radius = radii[1];
        this.collapsingItem.initFirstPoint(new float[]{radius, radius});
    }
    //按收起项的首个字体大小对多行标题自行省略
    public void ellipsizeTitle() {
        if (this.collapsingItem == null || !this.collapsingItem.isExpanded())
            return;
        // Limits of 0 or 1 line are left to TextView's own END ellipsize; the unset value -1 and
        // any limit of 2 or more go on.
        if (getMaxLines() < 2 && getMaxLines() >= 0) {
            return;
        }
        if (this.collapsingItem.getMaxLines() == 2){
            return;
        }
        // Truncation is measured at the first collapse text size, not at the paint's current size.
        final float textSize = this.collapsingItem.getSizesHeight()[0];
        // Recomputes only when the size, text, measured width or typeface differs from the last
        // run; the stored subtitle holds the raw text as a cache key, so a second measure pass
        // with the same text and width does nothing.
        if (measurePaint.getTextSize() != textSize
                || !StringUtils8.equals2(getText() + "", collapsingItem.getSubtitle() + "")
                || lastMeasuredWidth != getMeasuredWidth()
                || measurePaint.getTypeface() != getPaint().getTypeface()) {
            lastMeasuredWidth = getMeasuredWidth();
            measurePaint.set(getPaint());
            measurePaint.setTextSize(textSize);
            measurePaint.setTypeface(getPaint().getTypeface());
            this.collapsingItem.setSubtitle(getText());
            // ellipsize fits the text into one line of the measured width with a trailing
            // ellipsis, and the result goes to setTitle with the current line count.
            CharSequence ellipsizedText = TextUtils.ellipsize(getText(), measurePaint, getMeasuredWidth(), TextUtils.TruncateAt.END);
            this.collapsingItem.setTitle(ellipsizedText, getLineCount());
        }
    }
    public void applyCollapsingLayout(View v) {
        // Only layouts built by createWrapperLayout are CollapseTextLayout instances; any other
        // layout is left alone.
        if (v instanceof TextView && ((TextView) v).getLayout() instanceof CollapseTextLayout) {
            CollapseTextLayout wrapperLayout = (CollapseTextLayout) ((TextView) v).getLayout();
            wrapperLayout.refresh(true);
        }
    }
    @Override
    public CollapseTextLayout createWrapperLayout(Layout layout,
                                                  BoringLayout.Metrics boring, BoringLayout.Metrics hint) {
        // Every wrapper layout shares this view's collapsingItem, so size and title changes made
        // here reach the layout on its next refresh.
        return new CollapseTextLayout(layout, this, collapsingItem, boring, hint);
    }

    //-------------------------------------------------- icon
    //我们自己管理icon布局和颜色
    private void getIcon_canvasRect() {
        if (icon == null) {
            iconRect.set(0, 0, 0, 0);
            return;
        }
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Centers the icon; for a 200×56 view and a 24×24 icon, left is 88 and top 16, giving the
        // rect (88, 16, 112, 40).
        int left = (w - iconWidth) / 2;
        int top = (h - iconHeight) / 2;
        iconRect.set(left, top, iconWidth + left, iconHeight + top);
    }

    public final void mutateIcon() {
        if (icon == null) return;
        // mutate gives this view its own drawable state, so setting its state or tint does not
        // change other users of the same resource.
        icon = icon.mutate();
        if (icon.isStateful()) {
            icon.setState(getDrawableState());
        }
    }

    public final void verifyIconState() {
        if (icon == null) return;
    }

    public Drawable getIcon() {
        return icon;
    }

    public final void setIconDrawable(Drawable dr) {
        // Releases the old icon's callback before taking a new one; dr must be non-null, which
        // setIcon ensures because applyIconBounds returns true for null.
        clearIcon(); //释放原对象

        icon = dr;

        icon.setCallback(this);
        if (Build.VERSION.SDK_INT >= 23) {
            icon.setLayoutDirection(getLayoutDirection());
        }

        // The icon is visible only when the view is attached, its window is visible and every
        // ancestor is shown.
        boolean visible = isAttachedToWindow() && getWindowVisibility() == VISIBLE && isShown();
        icon.setVisible(visible, true);
        mutateIcon();
        verifyIconState();
    }

    public final void clearIcon() {
        if (icon == null) return;
        icon.setCallback(null);
        icon = null;
    }

    public void setIcon(Drawable icon) {
        // applyIconBounds returns true when the icon is unchanged or was cleared, so only a new
        // drawable is installed and relaid out.
        if (applyIconBounds(icon)) return;
        setIconDrawable(icon);
        requestLayout();
        invalidate();
    }

    public final Rect getIconBounds(Drawable dr) {
        int[] size = ToolbarResourceHelper.getDrawableSize(dr);
        Rect bounds = new Rect();
        bounds.set(0, 0, size[0], size[1]);
        return bounds;
    }

    //返回true表示无需再设置图标
    public final boolean applyIconBounds(Drawable newIcon) {
        // The incoming drawable's size becomes bounds of (0, 0, width, height), compared against
        // the current icon's size and bounds; a 48×48 drawable gets bounds (0, 0, 48, 48) and
        // iconWidth and iconHeight of 48.
        int[] oldSize = ToolbarResourceHelper.getDrawableSize(newIcon);
        Rect oldBounds = getIconBounds(newIcon);
        int[] newSize = ToolbarResourceHelper.getDrawableSize(icon);
        Rect newBounds = ToolbarResourceHelper.getDrawableBoundsCopy(icon);
        if (newIcon == icon
                && oldSize[0] == newSize[0]
                && oldSize[1] == newSize[1]
                && oldBounds.equals(newBounds)) {
            return true; //icon bounds not change
        }

        if (newIcon == null) {
            clearIcon(); //释放原对象
            invalidate();
            return true;
        }

        //apply new bounds
        newIcon.setBounds(oldBounds);
        iconWidth = oldBounds.width();
        iconHeight = oldBounds.height();
        return false;
    }
    //-------------------------------------------------- events
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        //title
        if (icon != null && icon.isStateful() && icon.setState(getDrawableState())) {
            invalidateDrawable(icon);
        }
    }
    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

        if (icon != null) {
            icon.jumpToCurrentState();
        }
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);

        if (icon != null) {
            icon.setHotspot(x, y);
        }
    }
    @Override
    public void invalidateDrawable(Drawable drawable) {
        super.invalidateDrawable(drawable);
        //title
        if (drawable == icon) {
            // Re-mutates the icon and redraws the whole view, since it is drawn directly in draw
            // rather than as a compound drawable.
            mutateIcon();
            invalidate(); //title change need refresh view
        }
    }
    @Override
    public boolean verifyDrawable(Drawable who) {
        boolean ver = super.verifyDrawable(who);
        // Without accepting the icon here, invalidations it sends through its callback would be
        // ignored by the view.
        ver = ver || (icon != null && who == icon);
        return ver;
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        //图标跟随布局方向
        if (icon != null && Build.VERSION.SDK_INT >= 23) {
            icon.setLayoutDirection(layoutDirection);
        }
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (DebugConfig2.enabled) TorviRiaLog.logDebug("VToolbarTitleView", "onMeasure: "
                + " widthMeasureSpec = " + MeasureSpec.getSize(widthMeasureSpec) + " ; "
        );

        //有图标时按图标尺寸测量
        if (icon != null) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            int desiredWidth = iconWidth;
            int desiredHeight = iconHeight;

            int widthSizeAndState = resolveSizeAndState(desiredWidth,
                    MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.AT_MOST), 0);
            int heightSizeAndState = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0);

            setMeasuredDimension(widthSizeAndState, heightSizeAndState);
            getIcon_canvasRect();
        }
        // Must follow setMeasuredDimension, since ellipsizeTitle reads getMeasuredWidth.
        applyCollapsingLayout(this);

        ellipsizeTitle();
    }
    @Override
    public void draw(Canvas canvas) {
        //先在居中位置绘制图标
        int scrollX = getScrollX();

        if (icon != null) {

            // A zero width or height skips the icon; restoreToCount returns the canvas to its
            // saved state, so the translation and matrix do not reach super.draw.
            if (iconWidth != 0 && iconHeight != 0) {
                final int saveCount = canvas.getSaveCount();
                canvas.save();

                canvas.translate(scrollX + iconRect.left, iconRect.top);
                if (iconMatrix != null && collapsingItem.isExpanded())
                    canvas.concat(iconMatrix);

                icon.draw(canvas);
                canvas.translate(-(scrollX + iconRect.left), -iconRect.top);
                canvas.restoreToCount(saveCount);
            }
        }
        super.draw(canvas);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace);

        return drawableState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Index 2 is the right compound drawable; for a 300-pixel-wide view with a 48-pixel
            // drawable, a down event at x ≥ 252 is consumed even when no listener is set.
            Drawable drawable = getCompoundDrawables()[2];
            if (drawable != null) {
                int width = drawable.getBounds().width();
                if (event.getX() >= getWidth() - width) {
                    if (rightIconListener != null) {
                        rightIconListener.onRightIconClick(this);
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Repeated values return early, and the cached value is kept apart from TextView's own
        // limit so getMaxLines reports -1 until a limit is set.
        if (this.maxLines == maxLines) return;
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        // A resource id of 0 is ignored instead of being passed to TextView.
        if (resid == 0) return;
        super.setTextAppearance(context, resid);
    }

    @Override
    public void setMaxHeight(int maxPixels) {
        this.maxHeight = maxPixels;
        // Frame 1 of a fresh stack trace is the caller of setMaxHeight, so the debug log shows who
        // set the height.
        if (DebugConfig2.enabled) TorviRiaLog.logDebug("VToolbarTitleView", "setMaxHeight: "
                + " maxPixels = " + maxPixels + " ; " + (new Exception()).getStackTrace()[1]
        );
    }

    @Override
    public int getMaxHeight() {
        return this.maxHeight;
    }

    @Override
    public int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public void setMaxWidth(int maxPixels) {
        this.maxWidth = maxPixels;
        if (DebugConfig2.enabled) TorviRiaLog.logDebug("VToolbarTitleView", "setMaxWidth: "
                + " maxPixels = " + maxPixels + " ; " + (new Exception()).getStackTrace()[1]
        );
    }

    //-------------------------------------------------- others
    public void updateCollapsingState(boolean includeFontSize){
        // An expanded item is reset to its initial sizes and corner points; otherwise the subtitle
        // font scale levels are applied, with includeFontSize passed through.
        if (this.collapsingItem.isExpanded()){
            resetCollapsing(); //clear
        } else {
            ToolbarResourceHelper.setSubtitleFontScaleLevels(this.toolbar, this, includeFontSize);
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        //设置图标
        super.setCompoundDrawables(left, top, right, bottom);

        boolean isRTL = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Only the end-side drawable is recolored: left in RTL, right otherwise, with a null one
        // skipped.
        Drawable dr = isRTL ? left : right;
        if (dr == null)
            return;

        final int colorId = TorviRiaToolbarColorIds.torviria_vtoolbar_text_icon_color_vos6_0;
        int iconColorResId = ColorResolver2.resolveColor(mContext, colorId, toolbar.isApplyGlobalTheme(), "window_Title_Color_light", "color", "vivo");
        ColorStateList colorStateList = ViewUtils.getColorStateListFromRes(mContext, iconColorResId);
        // Custom drawables take the color state list through FontSymbolHelper and must redraw
        // themselves; other drawables are tinted with SRC_IN.
        if (DrawableUtils4.isCustomDrawable(dr)) {
            FontSymbolHelper.getInstance().applyColorStateLists(dr, 0, colorStateList);
            //apply color
            dr.invalidateSelf();
        } else {
            ViewUtils.tintDrawable(dr, colorStateList, PorterDuff.Mode.SRC_IN);
        }
    }

    public interface OnRightIconClickListener {
        void onRightIconClick(View v);
    }

    /**
     * May be null; onTouchEvent still consumes the touch-down on the right icon without calling
     * anything.
     */
    public OnRightIconClickListener rightIconListener;

    public void setOnRightIconClickListener(OnRightIconClickListener listener) {
        rightIconListener = listener;
    }

    public static boolean hasLogoAndSubtitle(VToolbar toolbar) {
        if (toolbar == null) return false;
        // Returns true only when both the logo view and the subtitle view are children of the
        // internal toolbar; a null toolbar or internal toolbar gives false.
        VToolbarInternal toolbarInternal = toolbar.getVToolbarInternal();
        if (toolbarInternal == null) return false;

        boolean rsLogo = ToolbarResourceHelper.isChildOf(toolbarInternal, toolbar.getLogoView());
        boolean rsSubtitle = ToolbarResourceHelper.isChildOf(toolbarInternal, toolbar.getSubtitleTextView());
        return rsLogo && rsSubtitle;
    }
}
