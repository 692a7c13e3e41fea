/*
 * Builds one horizontal row holding a fixed number of emoticon cells and fills them from a list of
 * ARCellItem. The constructor creates every cell once through buildCells and createCell; later
 * bindCells binds an item to each cell in order, sizes it from that item's column and row span
 * plus any spare columns, and hides the cells that get no item. Each EmoticonTextView shares the
 * row's SelectionHost, through which clicks select items and long presses deselect them.
 * Two-by-two items draw a loaded bitmap instead of text, and the add entry draws a Lottie
 * animation that plays once while the host is not selectable.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.sym.bean.CellType;
import com.baidu.stats.impl.StreamStats;

import java.util.HashMap;
import java.util.List;

/**
 * Every method brackets its body with AppMethodBeat.i and AppMethodBeat.o using the same id, and
 * early returns also call the exit marker before leaving.
 */
public class CellRow extends LinearLayout {
    /**
     * Taken from the skin text color in initSizes; used for cell text and borders when the skin is
     * not the default one.
     */
    public int borderColor;
    /**
     * Number of child cells built once in the constructor; it also divides the panel width into
     * equal columns for every size calculation.
     */
    public final int cellCount;
    public int cellPadding;
    public final int cornerRadius;
    public final int greyBackgroundColor;
    /**
     * Margin put on each inner side of a cell, so two neighbouring cells are separated by twice
     * this value; calcCellWidth subtracts it twice from every cell.
     */
    public int horizontalSpacing;
    /**
     * Decides in bindCells whether portrait rows spread spare columns over all non-add items
     * rather than giving them to the last item.
     */
    public final boolean isEditable;
    public final SelectionHost listener;
    public final int normalBackgroundColor;
    public final int pressedBackgroundColor;
    public int verticalSpacing;

    public CellRow(Context context, int cellCount, SelectionHost selectionHost, boolean z) {
        this(context, cellCount, selectionHost, z, false);
    }

    public static int cellCountOf(CellRow cellRow) {
        return cellRow.cellCount;
    }

    /**
     * Builds a two-entry state list for a cell: the first drawable matches when the state id is
     * absent and the second when it is present, so the entry order matters because the first match
     * wins.
     */
    public void setBackground(View view) {
        AppMethodBeat.i(124124);
        StateListDrawable stateListDrawable = new StateListDrawable();
        int color = -1;
        // Translucent panels replace the opaque fill with a color that lets the panel show
        // through.
        if (ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isTranslucent()) {
            color = -2130706433;
        }
        // Both gradient stops are the same color, so the result is a solid fill with rounded
        // corners.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color, color});
        gradientDrawable.setCornerRadius(this.cornerRadius);
        if (SkinColors.isDefault()) {
            gradientDrawable.setStroke(1, Color.parseColor("#1A000000"));
        } else {
            gradientDrawable.setStroke(1, this.borderColor);
        }
        gradientDrawable.setShape(0);
        stateListDrawable.addState(new int[]{-16842919}, gradientDrawable);
        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{this.greyBackgroundColor, this.greyBackgroundColor});
        gradientDrawable2.setCornerRadius(this.cornerRadius);
        gradientDrawable2.setStroke(1, SkinColors.withAlpha(0.5f, this.borderColor));
        gradientDrawable2.setShape(0);
        stateListDrawable.addState(new int[]{16842919}, gradientDrawable2);
        // Runs after addState because the state list keeps the same drawable objects, so these
        // colors still replace the fills set above for non-default or night skins.
        if (!SkinColors.isDefault() || SkinColors.isNightMode()) {
            gradientDrawable.setColor(this.normalBackgroundColor);
            gradientDrawable2.setColor(this.pressedBackgroundColor);
        }
        view.setBackground(stateListDrawable);
        AppMethodBeat.o(124124);
    }

    /**
     * The z flag is handed down to each cell untouched, and isEditable is both stored here and
     * given to buildCells, which passes it on as each cell's read-only flag.
     */
    public CellRow(Context context, int cellCount, SelectionHost selectionHost, boolean z, boolean isEditable) {
        super(context);
        AppMethodBeat.i(124098);
        this.cellCount = cellCount;
        this.listener = selectionHost;
        this.isEditable = isEditable;
        this.cornerRadius = DisplayUtils3.dpToPx(5.0f);
        this.greyBackgroundColor = context.getResources().getColor(AppColors.grey_EE6);
        this.normalBackgroundColor = DrawableUtils5.getAccentColor();
        this.pressedBackgroundColor = DrawableUtils5.getAccentColor();
        initSizes();
        buildCells(z, isEditable);
        AppMethodBeat.o(124098);
    }

    /**
     * Only the padding, border color and the two spacings are kept in fields; the other skin
     * lookups here store nothing.
     */
    public final void initSizes() {
        AppMethodBeat.i(124102);
        this.cellPadding = DisplayUtils3.dpToPx(getContext(), 5.0f);
        this.borderColor = SkinColors.getTextColor();
        SkinColors.getPressedTextColor();
        SkinColors.getBackgroundColor();
        SkinColors.getPressedBackgroundColor();
        SkinColors.getDividerColor();
        DisplayUtils3.dpToPx(5.0f);
        this.horizontalSpacing = DimenUtils.getCellHorizontalMargin();
        this.verticalSpacing = DimenUtils.getCellVerticalMargin();
        AppMethodBeat.o(124102);
    }

    /**
     * Widths start at zero and are set per item in bindCells, so cells have no useful width until
     * bindCells runs.
     */
    public final void buildCells(boolean z, boolean z2) {
        AppMethodBeat.i(124109);
        setOrientation(0);
        for (int i = 0; i < this.cellCount; i++) {
            View createCell = createCell(getContext(), z, z2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
            // The first cell gets no left margin and the last no right margin, so the row's outer
            // edges carry no spacing.
            if (i != 0) {
                layoutParams.leftMargin = this.horizontalSpacing;
            }
            if (i != this.cellCount - 1) {
                layoutParams.rightMargin = this.horizontalSpacing;
            }
            layoutParams.topMargin = this.verticalSpacing;
            layoutParams.bottomMargin = this.verticalSpacing;
            layoutParams.gravity = 16;
            addView(createCell, layoutParams);
        }
        AppMethodBeat.o(124109);
    }

    /**
     * The row's listener is shared by every cell, and each cell gets the rounded state background
     * built by setBackground.
     */
    public final View createCell(Context context, boolean z, boolean z2) {
        AppMethodBeat.i(124115);
        EmoticonTextView emoticonTextView = new EmoticonTextView(context, this.listener, z, z2);
        emoticonTextView.setGravity(Gravity.CENTER);
        emoticonTextView.setMaxLines(1);
        if (SkinColors.isDefault()) {
            emoticonTextView.applyTextColor(Color.parseColor("#000000"));
        } else {
            emoticonTextView.applyTextColor(this.borderColor);
        }
        int i = this.cellPadding;
        emoticonTextView.setPadding(i, i, i, i);
        setBackground(emoticonTextView);
        emoticonTextView.setSoundEffectsEnabled(false);
        AppMethodBeat.o(124115);
        return emoticonTextView;
    }

    /**
     * Assumes the row already has cellCount children from buildCells; items beyond cellCount are
     * ignored and cells beyond the list size are set to GONE.
     */
    public void bindCells(List<ARCellItem> list, boolean z) {
        AppMethodBeat.i(124131);
        int count;
        if (CollectionUtils2.isEmpty(list)) {
            count = 0;
        } else {
            count = list.size();
        }
        boolean hasTwoByTwo = false;
        // One two-by-two item anywhere in the list makes every cell in the row count as two
        // columns and two rows.
        for (int i = 0; i < count; i++) {
            if (list.get(i).getCellType() == CellType.TwoXTwo) {
                hasTwoByTwo = true;
                break;
            }
        }
        int usedSpan = 0;
        int nonAddCount = 0;
        // usedSpan is the total columns the items take; nonAddCount counts the items that can
        // receive spare columns in editable portrait mode.
        for (int i = 0; i < count; i++) {
            ARCellItem item = list.get(i);
            usedSpan += hasTwoByTwo ? 2 : item.getCellType().getColumnSpan();
            if (!item.getSource().isAddEntry) {
                nonAddCount++;
            }
        }
        for (int i = 0; i < this.cellCount; i++) {
            EmoticonTextView cell = (EmoticonTextView) getChildAt(i);
            if (i < count) {
                ARCellItem item = list.get(i);
                cell.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cell.getLayoutParams();
                // Columns left free in the row are given to the cells as extra span
                int extraSpan;
                // In editable portrait mode spare columns are split evenly over non-add items by
                // integer division; for example 4 columns with 2 used by two items gives each (4 -
                // 2) / 2 = 1 extra column. The division is reached only for a non-add item, so
                // nonAddCount is at least one there.
                if (!ImeLayoutSizes.isLandscape() && this.isEditable) {
                    if (!item.getSource().isAddEntry) {
                        extraSpan = (this.cellCount - usedSpan) / nonAddCount;
                    } else {
                        extraSpan = 0;
                    }
                } else if (!z && i == count - 1) {
                    extraSpan = this.cellCount - usedSpan;
                } else {
                    extraSpan = 0;
                }
                // Add entries lose any long-press listener left from an earlier binding, since
                // cells are reused across bindings.
                if (item.getSource().isAddEntry) {
                    cell.setOnLongClickListener(null);
                } else if (!cell.isReadOnly) {
                    // The listener reads cell.item when the press happens, so it follows whatever
                    // item is bound later.
                    cell.setOnLongClickListener(view -> cell.onLongPress(cell.item, view));
                }
                layoutParams.width = calcCellWidth(item, hasTwoByTwo, extraSpan);
                layoutParams.height = calcCellHeight(item, hasTwoByTwo);
                cell.bindItem(item, layoutParams.width, layoutParams.height);
            } else {
                cell.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(124131);
    }

    /**
     * The column width is panel width divided by cellCount, scaled by the height ratio and
     * truncated before multiplying by the row span; for example width 1000, 4 cells and ratio 0.5
     * give 125, times span 2 is 250, minus 2 * 8 vertical spacing gives 234.
     */
    public final int calcCellHeight(ARCellItem aRCellItem, boolean z) {
        AppMethodBeat.i(124133);
        int i = (int) ((float) DimenUtils.getPanelWidth() / this.cellCount * DimenUtils.getCellHeightRatio()) * (z ? 2 : aRCellItem.getCellType().getRowSpan()) - this.verticalSpacing * 2;
        AppMethodBeat.o(124133);
        return i;
    }

    /**
     * Multiplies the column width by span plus extra columns before truncating; for example width
     * 1000, 4 cells, span 1 and 1 extra give 500, minus 2 * 10 horizontal spacing gives 480.
     */
    public final int calcCellWidth(ARCellItem aRCellItem, boolean z, int i) {
        AppMethodBeat.i(124136);
        int width = (int) ((float) DimenUtils.getPanelWidth() / this.cellCount * ((z ? 2 : aRCellItem.getCellType().getColumnSpan()) + i)) - this.horizontalSpacing * 2;
        AppMethodBeat.o(124136);
        return width;
    }

    /**
     * One cell of the row: shows the item's text, a centered bitmap for two-by-two items, or the
     * Lottie add icon for the add entry.
     */
    public class EmoticonTextView extends AppCompatTextView {
        public final SelectionHost cellListener;
        public final boolean isReadOnly;
        /**
         * Null until the first bindItem; handleClick checks for that, but onDraw and the hover
         * listener read it directly.
         */
        public ARCellItem item;
        public Bitmap iconBitmap = null;
        public LottieDrawable lottieDrawable = null;
        /**
         * Kept in a field because bindItem passes it to CellIconLoader when loading two-by-two
         * icons.
         */
        public int textColor = -16777216;
        public boolean isTwoByTwo = false;
        public final Rect iconBounds = new Rect();
        public Typeface typeface = null;
        /**
         * Style read from the view's initial typeface so refreshStyle keeps it when it swaps in
         * the shared typeface.
         */
        public int typefaceStyle = 0;

        public EmoticonTextView(Context context, SelectionHost cellListener, boolean z, boolean isReadOnly) {
            super(context);
            AppMethodBeat.i(139296);
            // The style must be captured before refreshStyle replaces the typeface, or the
            // original style would be lost.
            if (getTypeface() != null) {
                this.typefaceStyle = getTypeface().getStyle();
            }
            refreshStyle();
            this.cellListener = cellListener;
            this.isReadOnly = isReadOnly;
            setTextColor(this.textColor);
            setOnClickListener(view -> {
                AppMethodBeat.i(139318);
                handleClick();
                AppMethodBeat.o(139318);
            });
            // Hover enter and exit send an accessibility event with the item's description;
            // returning true consumes every hover event.
            setOnHoverListener((view, motionEvent) -> {
                AppMethodBeat.i(139317);
                AccessibilityHelper4 hoverClickHelper = new AccessibilityHelper4();
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_EXIT) {
                    hoverClickHelper.sendAccessibilityEvent(this, this.item.getSource().description, motionEvent);
                }
                AppMethodBeat.o(139317);
                return true;
            });
            if (!isReadOnly) {
                setOnLongClickListener(view -> {
                    AppMethodBeat.i(139315);
                    boolean onLongPress = onLongPress(this.item, view);
                    AppMethodBeat.o(139315);
                    return onLongPress;
                });
            }
            AppMethodBeat.o(139296);
        }

        public static SelectionHost listenerOf(EmoticonTextView emoticonTextView) {
            return emoticonTextView.cellListener;
        }

        /**
         * The add entry opens the sticker collection and logs a click; other items are selected
         * through the host only when the cell is not read-only.
         */
        public final void handleClick() {
            AppMethodBeat.i(139305);
            if (this.item == null) {
                AppMethodBeat.o(139305);
                return;
            }
            if (this.item.getSource() != null && this.item.getSource().isAddEntry) {
                ModuleManager2.get(StickerCollectService.class).openMyStickers();
                ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageEmotionMy", "BISEventClick", "BIEElementEmotionMyAddEmoticonBtn", null);
            } else if (!this.isReadOnly) {
                this.cellListener.setSelected(this.item, false);
            }
            AppMethodBeat.o(139305);
        }

        public final void refreshIcon() {
            AppMethodBeat.i(139300);
            updateIcon(false);
            AppMethodBeat.o(139300);
        }

        @Override // androidx.appcompat.widget.AppCompatTextView, android.view.View
        public void onAttachedToWindow() {
            AppMethodBeat.i(139298);
            super.onAttachedToWindow();
            refreshIcon();
            if (PunctuationTypeface.getInstance().getTypeface() != this.typeface) {
                refreshStyle();
            }
            AppMethodBeat.o(139298);
        }

        @Override // android.widget.TextView, android.view.View
        public void onDetachedFromWindow() {
            AppMethodBeat.i(139302);
            super.onDetachedFromWindow();
            AppMethodBeat.o(139302);
        }

        @Override // android.widget.TextView, android.view.View
        public void onDraw(Canvas canvas) {
            AppMethodBeat.i(139303);
            if (this.isTwoByTwo) {
                if (this.iconBitmap != null) {
                    int width = getWidth() - getPaddingLeft() - getPaddingRight();
                    int height = getHeight() - getPaddingTop() - getPaddingBottom();
                    float centerX = getPaddingLeft() + width / 2.0f;
                    float centerY = getPaddingTop() + height / 2.0f;
                    int width2 = this.iconBitmap.getWidth();
                    int height2 = this.iconBitmap.getHeight();
                    Rect rect = this.iconBounds;
                    rect.left = (int) (centerX - (width2 >> 1));
                    rect.top = (int) (centerY - (height2 >> 1));
                    rect.right = rect.left + width2;
                    rect.bottom = rect.top + height2;
                    canvas.drawBitmap(this.iconBitmap, null, rect, null);
                }
            } else if (this.item.getSource().isAddEntry) {
                Drawable drawable = this.lottieDrawable;
                if (drawable != null) {
                    Rect bounds = drawable.getBounds();
                    // If the animation has grown wider than one column, its scale is multiplied
                    // down so it fits one column again.
                    float maxWidth = (float) DimenUtils.getPanelWidth() / CellRow.cellCountOf(CellRow.this);
                    if (bounds.width() > maxWidth) {
                        float scale = maxWidth / bounds.width();
                        LottieDrawable animDrawable = this.lottieDrawable;
                        animDrawable.setScale(scale * animDrawable.getScale());
                    }
                    // Both subtractions happen before the shift, so the offset is half the free
                    // space: a 300 wide view and a 200 wide drawable give 50.
                    int width3 = getWidth() - bounds.width() >> 1;
                    int height3 = getHeight() - bounds.height() >> 1;
                    canvas.save();
                    canvas.translate(width3, height3);
                    this.lottieDrawable.draw(canvas);
                    canvas.restore();
                } else {
                    super.onDraw(canvas);
                }
            } else {
                super.onDraw(canvas);
            }
            AppMethodBeat.o(139303);
        }

        /**
         * Reads the shared typeface each time and stores it so onAttachedToWindow can detect when
         * the shared one changes.
         */
        public void refreshStyle() {
            AppMethodBeat.i(139299);
            this.typeface = PunctuationTypeface.getInstance().getTypeface();
            setTypeface(this.typeface, this.typefaceStyle);
            AppMethodBeat.o(139299);
        }

        /**
         * The animation plays once; when it ends the host is marked selectable, which stops
         * updateIcon from replaying it on later attaches. The composition loads asynchronously,
         * and only then is the drawable installed; a failed load clears it.
         */
        public final void loadAddIcon() {
            AppMethodBeat.i(139308);
            final LottieDrawable animDrawable = new LottieDrawable();
            animDrawable.setRepeatCount(0);
            animDrawable.addAnimatorListener((Animator.AnimatorListener) new AnimatorListenerAdapter() {
                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    AppMethodBeat.i(136579);
                    EmoticonTextView.listenerOf(EmoticonTextView.this).setSelectable(true);
                    AppMethodBeat.o(136579);
                }
            });
            LottieTask<LottieComposition> task = LottieCompositionFactory.fromAsset(getContext(), "lottie/emoticon_collection_add_icon.json");
            task.addListener((LottieListener<LottieComposition>) composition -> {
                AppMethodBeat.i(139311);
                animDrawable.setComposition(composition);
                setLottieDrawable(animDrawable);
                AppMethodBeat.o(139311);
            });
            task.addFailureListener((LottieListener<Throwable>) throwable -> {
                AppMethodBeat.i(139309);
                setLottieDrawable((LottieDrawable) null);
                AppMethodBeat.o(139309);
            });
            AppMethodBeat.o(139308);
        }

        /**
         * Clears the previous bitmap and animation first so a reused cell never draws the old
         * item's icon while new ones load.
         */
        public void bindItem(ARCellItem aRCellItem, int i, int i2) {
            AppMethodBeat.i(139297);
            this.item = aRCellItem;
            this.iconBitmap = null;
            this.lottieDrawable = null;
            if (aRCellItem.getCellType() == CellType.TwoXTwo) {
                this.isTwoByTwo = true;
                setText("");
            } else {
                this.isTwoByTwo = false;
                setText(aRCellItem.getText());
            }
            if (this.item.getSource().isAddEntry) {
                // The add entry autosizes its text in a larger range than other items, both in
                // steps of one.
                androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 6, 18, 1, 2);
            } else {
                androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 5, 14, 1, 2);
            }
            if (this.isTwoByTwo) {
                // The icon is requested at the content size, the cell size minus padding, and the
                // callback stores it and redraws.
                int paddingLeft = i - (getPaddingLeft() + getPaddingRight());
                int paddingTop = i2 - (getPaddingTop() + getPaddingBottom());
                CellIconLoader.load(this.item, this.textColor, paddingLeft, paddingTop, bitmap -> {
                    AppMethodBeat.i(139314);
                    this.iconBitmap = bitmap;
                    invalidate();
                    AppMethodBeat.o(139314);
                });
            }
            if (this.item.getSource().isAddEntry) {
                loadAddIcon();
            }
            AppMethodBeat.o(139297);
        }

        /**
         * While the host is not selectable the add animation is played each time; otherwise, or
         * with no animation, the view is redrawn only when z is set.
         */
        public final void updateIcon(boolean z) {
            AppMethodBeat.i(139301);
            if (this.cellListener.isSelectable()) {
                if (z) {
                    invalidate();
                }
            } else {
                LottieDrawable animDrawable = this.lottieDrawable;
                if (animDrawable != null) {
                    animDrawable.playAnimation();
                } else if (z) {
                    invalidate();
                }
            }
            AppMethodBeat.o(139301);
        }

        public void applyTextColor(int i) {
            AppMethodBeat.i(139304);
            this.textColor = i;
            setTextColor(i);
            AppMethodBeat.o(139304);
        }

        /**
         * Always returns true so the long press is consumed and no click follows; only an item
         * with non-empty text is deselected and logged with its text as parameter.
         */
        public final boolean onLongPress(ARCellItem aRCellItem, View view) {
            AppMethodBeat.i(139306);
            if (aRCellItem != null && !TextUtils.isEmpty(aRCellItem.getText())) {
                this.cellListener.deselect(aRCellItem);
                HashMap hashMap = new HashMap();
                hashMap.put("BISParamViewLocationValue", aRCellItem.getText());
                ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageEmoticons", "BISEventLongPress", "BIEElementEmotionEmoticonItem", hashMap);
                AppMethodBeat.o(139306);
                return true;
            }
            AppMethodBeat.o(139306);
            return true;
        }

        /**
         * Scales the drawable by column width over its current width, for example 250 / 500 gives
         * 0.5, multiplied into the existing scale; the callback and update listener redraw the
         * view on each frame, and if already attached the animation starts at once.
         */
        public final void setLottieDrawable(LottieDrawable animDrawable) {
            AppMethodBeat.i(139307);
            if (animDrawable != null) {
                this.lottieDrawable = animDrawable;
                // Scale the icon so that it fits the width of one cell
                float scale = (float) DimenUtils.getPanelWidth() / CellRow.cellCountOf(CellRow.this) / this.lottieDrawable.getBounds().width();
                LottieDrawable drawable = this.lottieDrawable;
                drawable.setScale(scale * drawable.getScale());
                this.lottieDrawable.setCallback(this);
                this.lottieDrawable.addAnimatorUpdateListener(animator -> {
                    AppMethodBeat.i(139312);
                    invalidate();
                    AppMethodBeat.o(139312);
                });
                if (ViewUtils3.isAttachedToWindow(this)) {
                    updateIcon(true);
                }
            } else {
                this.lottieDrawable = null;
            }
            AppMethodBeat.o(139307);
        }
    }
}
