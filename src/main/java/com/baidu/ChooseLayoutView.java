/*
 * Shows a popup grid of input layouts, four per row, followed by optional number-key and
 * more-layouts entries and an optional bottom bar, and switches layout when an entry is tapped.
 * updateLayout computes the popup rectangles from screen and keyboard metrics and then calls
 * layoutItems, which builds a LayoutItem for each sorted provider entry, measures it and places it
 * in a grid cell. initViews must run before updateLayout and drawing, because they use its decoded
 * bitmaps and nine-patch; initPaints must run before drawing, because LayoutItem draws with the
 * outer paints and color filters. A touch goes through onDown, which hit-tests and records
 * selectedIndex, and then onUp, which hit-tests again and acts only when both land on the same
 * entry. Accessibility hover reuses the same hit test and the pressedIndex2 state.
 */
package com.baidu;

import com.torviria.widget.dialog.VDialogBuilder;
import io.reactivex.functions.Function;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.TraceStats;
import com.torviria.widget.dialog.VDialog;

import java.util.List;

public class ChooseLayoutView extends FloatPopupBase {

    /**
     * Current item scale; layoutItems sets it before measuring, and LayoutItem.measure and
     * layoutItem read it to size icons and the label band.
     */
    public float scale = 1.0F;
    /**
     * Maps an input type to its display name; apply is the untyped entry point that getItemLabel
     * calls, and it casts before delegating to extract.
     */
    public final Function<InputType, String> nameExtractor = new Function() {

        public String extract(InputType keyMapping) {
            AppMethodBeat.i(141818);
            String name = keyMapping.getName();
            AppMethodBeat.o(141818);
            return name;
        }

        @Override
        public Object apply(Object obj) throws Exception {
            AppMethodBeat.i(141819);
            String name = extract((InputType) obj);
            AppMethodBeat.o(141819);
            return name;
        }
    };
    public final Function<LayoutItem2, String> labelExtractor = new Function() {

        public String extract(LayoutItem2 cate) {
            AppMethodBeat.i(148516);
            // For the two type codes that getItemIcon also maps to the handwriting icon, only the
            // parent name is shown; every other entry joins the parent name and its own name with
            // no separator.
            if (cate.getType() == 33751296 || cate.getType() == 33751552) {
                String name = cate.getParent().getName();
                AppMethodBeat.o(148516);
                return name;
            }
            String name = cate.getParent().getName() + cate.getName();
            AppMethodBeat.o(148516);
            return name;
        }

        @Override
        public Object apply(Object obj) throws Exception {
            AppMethodBeat.i(148517);
            String name = extract((LayoutItem2) obj);
            AppMethodBeat.o(148517);
            return name;
        }
    };
    /**
     * Source of the sorted entries, the highlight target and the selection call; it is built from
     * the language switcher for the current orientation.
     */
    public final SortedItemProvider layoutProvider;
    /**
     * Tints built in initPaints; LayoutItem.draw, the title icon and the bottom-bar icon use them.
     */
    public ColorFilter normalFilter;
    public ColorFilter selectedFilter;
    public NinePatch pressedPatch;
    /**
     * Grid entries in display order; the number-key and more-layouts slots sit at the end and may
     * stay null.
     */
    public LayoutItem[] items;
    public Bitmap backIcon;
    public Bitmap chooseLayoutIcon;

    public Rect logoRect;
    public Rect chooseLayoutRect;
    public Rect contentRect3 = new Rect();
    public Rect bottomRect = new Rect();
    /**
     * Decides whether the content area gives up a bottom band, whether bottomRect is hit-tested in
     * onUp and whether drawBottomBar runs.
     */
    public boolean bottomBarVisible;
    public Paint fillPaint;
    public Paint textPaint;
    public Paint drawPaint;
    /**
     * Index from the last hit test, or -1 on a miss; the low eight bits hold the grid index, and
     * bit 0x100 routes a tap to the keymap menu.
     */
    public int pressedIndex2 = -1;
    /**
     * Index announced on the last hover move, or null when no hover is tracked, so repeated moves
     * over the same entry are not announced again.
     */
    public Integer lastHoverIndex = null;
    /**
     * Labels longer than this many characters are shortened when drawn outside landscape.
     */
    public int textLengthLimit = 12;
    /**
     * Index recorded on touch down; handleTapAction acts only if the up position hits this same
     * index.
     */
    public int selectedIndex = 0;

    public ChooseLayoutView(Announcement popup) {
        super(popup);
        AppMethodBeat.i(143579);
        showShadow = false;
        // Current type 53 (tiny voice) is left (function key 4) before the popup builds its state.
        if (imeService.inputModeController.currentType == 53) {
            imeService.inputController.handleKeyPress2(4);
            KeymapSwitcher.handleKey(imeService.inputModeController.currentType);
        }

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // Any Throwable from the reflective setVibrancyEffect call is swallowed, so the popup is
        // still drawn without the effect.
        if (ImeGlobal.isVibrancyMode()) {
            VIVOUtils.applyVibrancy(contentView);
            try {
                ReflectUtils2.invokeMethodAuto(drawPaint, "setVibrancyEffect", Boolean.valueOf(true));
            } catch (Throwable ignore) {
            }
        }
        layoutProvider = new SortedItemProvider(LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait));
        // The bottom bar needs traditional-layout support, a non-lite build, and either a normal
        // screen or the new style; the next two steps also require the stored preference flag and
        // a layout id other than 36.
        bottomBarVisible = SettingsManager2.getInstance().supportsTraditionalLayout() && !ImeGlobal.isLiteVersion()
                && (!AppConfig3.isLargeScreen || VIVOUtils.isNewStyle());
        bottomBarVisible = bottomBarVisible && AppPrefs.prefs.getBoolean("from_os_2_old_user", false);
        if (ImeGlobal.imeService.keyboardState.layoutId == 36) {
            bottomBarVisible = false;
        }
        AppMethodBeat.o(143579);
    }

    @Override
    public void initPaints() {
        AppMethodBeat.i(143580);
        // With a custom background, the theme highlight color replaces the selected text color
        // before the filters below are built from it.
        if (ThemeHolder.hasCustomBackground()) {
            selectedTextColor = ThemeHolder.getTheme().highlightColor;
        }

        // LightingColorFilter(0, color) multiplies each channel by 0 and adds color, so every
        // pixel's RGB becomes that color while its alpha is kept; on the alpha-only icons from
        // getItemIcon this gives a flat tint.
        normalFilter = new LightingColorFilter(0, textColor);
        selectedFilter = new LightingColorFilter(0, selectedTextColor);

        ImeGlobal.abTestConfig.setFlag(2756, true);
        ImeGlobal.abTestConfig.logEvent((short) 114);
        AppMethodBeat.o(143580);
    }

    @Override
    public boolean isOverlay() {
        return true;
    }

    /** Not a resident popup: the host keeps it while it shows. */
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    /** Called when the theme changes: starts the paints afresh and redraws the keyboard. */
    public boolean onThemeChanged() {
        AppMethodBeat.i(143587);
        VIVOUtils.clearVibrancy(fillPaint);
        VIVOUtils.clearVibrancy(textPaint);
        VIVOUtils.clearVibrancy(drawPaint);
        refreshKeyboard();
        AppMethodBeat.o(143587);
        return true;
    }

    @Override
    public void release() {
        // Clears the global flag that marks the layout popup as showing.
        CandidateFlags.layoutPopupShowing = false;
    }

    /**
     * Acts on the entry found by the last hit test. A miss dismisses the popup; otherwise
     * selectedIndex from onDown must equal pressedIndex2, so dragging from one entry to another
     * selects nothing.
     */
    public final void handleTapAction() {
        AppMethodBeat.i(143598);
        if (pressedIndex2 == -1) {
            contentView.dismiss();
            AppMethodBeat.o(143598);
            return;
        }

        // The low byte is the grid index; for example 0x103 gives index 3 with the menu bit set.
        int index = (pressedIndex2 & 0xff);
        if ((pressedIndex2 & 0x100) == 0x100) {
            showKeymapMenu();
        } else if (selectedIndex == pressedIndex2 && index >= 0 && index < items.length) {
            // The last slot is the more-layouts entry and opens the layout dialog; when the number
            // key exists, the slot before it closes the candidate panel instead of selecting a
            // layout.
            if (index == items.length - 1) {
                showLayoutDialog();
            } else if (index == items.length - 2 && hasNumberKey()) {
                closeCandidatePanel();
            } else {
                // Entries without a Selectable, and empty slots, only dismiss the popup.
                if (items[index] == null || items[index].getSelectable() == null) {
                    contentView.dismiss();
                    AppMethodBeat.o(143598);
                    return;
                }
                contentView.dismiss();
                // For this type code while the voice module is missing, the experience activity
                // opens and onItemClick is deferred to the confirm callback, with index and entry
                // captured; cancel leaves the layout unchanged.
                if (ImeGlobal.isVoiceModuleMissing() && items[index].getSelectable().getType() == 33947648) {
                    ActivityRouter2.navigate(imeService, (byte) 37, "1");
                    ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                        @Override
                        public void onConfirm(byte from) {
                            AppMethodBeat.i(153423);
                            onItemClick(index, items[index]);
                            AppMethodBeat.o(153423);
                        }

                        @Override
                        public void onCancel(byte from) {
                        }
                    };
                } else {
                    onItemClick(index, items[index]);
                }
            }
        }
        AppMethodBeat.o(143598);
    }

    public final void layoutItems() {// builds the items and lays them out in a four-column grid
        AppMethodBeat.i(143583);
        // init item width, specify by scale
        if (SettingsManager.getInstance().isFloatMode()) {
            scale = Math.max(AppConfig3.defaultScale * SettingsManager.getInstance().getScaleFactor(),
                    AppConfig3.defaultScale * 0.7f);
        } else {
            scale = Math.max(AppConfig3.getScale(), AppConfig3.defaultScale * 0.7f);
        }

        List<Selectable> list = layoutProvider.collectSortedItems();

        // 总的Item数目
        int itemSize = list.size() + 1;
        if (hasNumberKey()) {
            itemSize++;
        }
        items = new LayoutItem[itemSize];
        for (int i = 0; i < list.size(); i++) {
            LayoutItem item = new LayoutItem(list.get(i), getItemIcon(list.get(i)), getItemLabel(list.get(i)));
            // The provider's target entry is highlighted, except on the handwriting keyboard (type
            // 27), where the number key below is highlighted instead.
            if (!isHandwriting2()) {
                item.setHighlighted(layoutProvider.isTargetItem(list.get(i)));
            } else {
                item.setHighlighted(false);
            }
            item.measure();
            items[i] = item;
        }

        if (hasNumberKey()) {
            LayoutItem item = new LayoutItem(null, BitmapFactory
                                                     .decodeResource(imeService.getResources(),
                                                                     R.drawable.guide_input_number_def),
                                             imeService.getResources()
                                                     .getString(R.string.layout_number));
            item.measure();
            if (isHandwriting2()) {
                item.setHighlighted(true);
            } else {
                item.setHighlighted(false);
            }
            // The number key takes the second-to-last slot, and handleTapAction relies on that
            // position.
            items[itemSize - 2] = item;
        }

        // In simple mode the last slot stays null; drawItems and hitTestItem skip null slots.
        if (!SettingsManager2.getInstance().isSimpleMode()) {
            Bitmap inputChange = BitmapFactory
                    .decodeResource(imeService.getResources(), R.drawable.intl_keymap_select_icon_earth_def)
                    .extractAlpha();
            String title = imeService.getResources().getString(R.string.inputselect_delegate_earth);
            LayoutItem item = new LayoutItem(null, inputChange, title);
            item.measure();
            items[itemSize - 1] = item;
        }

        // Calculate the width and height of items.
        float itemWidth = contentRect3.width() / 4.0f;
        float firstItemWidth = items[0].getWidth();
        float itemHeight = items[1].getHeight();
        // Ceiling division; 11 slots give 2 + 1 = 3 rows.
        int rowCount = (itemSize / 4) + (itemSize % 4 == 0 ? 0 : 1);
        float ifSpaceEnough = contentRect3.height();
        float heightOfItems = rowCount * itemHeight;
        int spaceBetweenHeight;
        // If the rows fit, the leftover height is split into rows + 1 equal gaps; for example,
        // height 600, row height 120 and 3 rows give (600 - 360) / 4 = 60. Otherwise the rows are
        // squeezed to height / rows with no gap.
        if (ifSpaceEnough >= heightOfItems) {// 空间足够
            spaceBetweenHeight = (int) ((contentRect3.height() - heightOfItems) / (rowCount + 1));
        } else {
            itemHeight = contentRect3.height() / rowCount;
            spaceBetweenHeight = 0;
        }

        int itemHPadding;
        if (contentRect3.width() >= 4.0f * firstItemWidth) {
            // The cast binds before the shift, so a quarter of each cell's spare width becomes
            // padding on each side; for example, width 1000 and a first item 150 wide give (250 -
            // 150) >> 2 = 25.
            itemHPadding = (int) (contentRect3.width() / 4 - firstItemWidth) >> 2;
        } else {
            itemHPadding = 0;
        }

        // Half a gap becomes the top and bottom padding, so each cell grows by one full gap and
        // vertically adjacent cells meet. With gap 60 and row height 120, padding is 30: row 0
        // starts at 30 and ends at 210, and row 1 starts at 210.
        int itemPaddingTop = spaceBetweenHeight >> 1;
        for (int i = 0; i < itemSize; i++) {
            // The column comes from i % 4 and is rounded to the nearest pixel.
            int left = (int) (i % 4 * itemWidth + 0.5f) + contentRect3.left;
            int row = i / 4;
            int top = (int) ((row + 1) * spaceBetweenHeight + row * itemHeight) + contentRect3.top
                    - itemPaddingTop;

            LayoutItem item = items[i];
            if (item != null) {
                item.setItemPadding(itemHPadding, itemPaddingTop, itemHPadding, itemPaddingTop);
                item.layoutItem(left, top, (int) (left + itemWidth), (int) (top + itemHeight + itemPaddingTop * 2));
            }
        }
        refreshKeyboard();
        AppMethodBeat.o(143583);
    }

    @Override
    public void updateLayout() {
        AppMethodBeat.i(143582);
        // In portrait float outside vibrancy mode, the popup spans from the float left offset to
        // the screen width and takes the float height; otherwise its top is the screen height
        // minus the keyboard and status-bar heights. In both cases the bottom stops above any
        // navigation bar.
        boolean portraitFloat = isPortraitFloat();
        if (portraitFloat && !ImeGlobal.isVibrancyMode()) {
            int right = AppConfig3.screenWidth;
            int left = 0;
            if (SettingsManager.getInstance().isFloatMode()) {
                // Stack position 3 keeps the left edge at 0; any other position uses the stored
                // left offset.
                if (SettingsManager.getInstance().getStackPosition() != 3)
                    left = SettingsManager.getInstance().getLeftOffset();
            }
            candRect.left = left;
            candRect.right = right;
            candRect.top = AppConfig3.screenHeight - getFloatHeight() -
                    ImeGlobal.statusBarHeight;
            candRect.bottom = AppConfig3.screenHeight
                    - (ImeGlobal.hasNavigationBar() ? ImeGlobal.getNavigationBarHeight() : 0);
        } else {
            candRect.left = ImeGlobal.candidateWidthLandscape;
            candRect.right = ImeGlobal.keyboardPaddingBottom;
            candRect.top = AppConfig3.screenHeight - ImeGlobal.keyboardHeight - ImeGlobal.statusBarHeight;
            candRect.bottom = AppConfig3.screenHeight
                    - (ImeGlobal.hasNavigationBar() ? ImeGlobal.getNavigationBarHeight() : 0);
        }

        // Seven scale units are trimmed from each side of the grid area.
        int gridGap = (int) (AppConfig3.getScale() * 7.0f);
        contentRect3.set(candRect);
        // The top band, as tall as the status bar, is kept for the title row that drawTitle
        // paints.
        contentRect3.top += ImeGlobal.statusBarHeight;
        contentRect3.bottom = candRect.bottom;

        // When the bar shows, a band of the same height at the bottom goes to bottomRect, which
        // starts where the content ends.
        if (bottomBarVisible) {
            contentRect3.bottom -= ImeGlobal.statusBarHeight;
        }

        contentRect3.left += gridGap;
        contentRect3.right -= gridGap;

        if (bottomBarVisible) {
            bottomRect.set(candRect);
            bottomRect.top = contentRect3.bottom;
        }

        // layoutItems reads contentRect3, so the rectangles must be set first; pressedPatch must
        // already exist from initViews.
        layoutItems();
        pressedPatch.setPaint(buttonPaint);

        DensityUtils.dp2px(4.0f);
        // These rectangles are recreated here and filled while drawing, so drawTitle and
        // drawBottomBar need updateLayout to have run first.
        logoRect = new Rect();
        chooseLayoutRect = new Rect();
        AppMethodBeat.o(143582);
    }

    @Override
    public void initViews() {
        AppMethodBeat.i(143581);
        pressedPatch = NinePatchUtils.buildNinePatchFromChunk(
                BitmapFactory.decodeResource(imeService.getResources(), R.drawable.btn_pressed),
                true);
        backIcon = BitmapFactory.decodeResource(imeService.getResources(), R.drawable.ic_back_second_page);
        chooseLayoutIcon = BitmapFactory.decodeResource(imeService.getResources(), R.drawable.ic_choose_layout);
        AppMethodBeat.o(143581);
    }

    /**
     * Chooses the extractor from the runtime type of the entry's data; a null entry, an unknown
     * data type or any exception from an extractor gives an empty label.
     */
    public final String getItemLabel(Selectable result) {
        AppMethodBeat.i(143584);
        if (result == null) {
            AppMethodBeat.o(143584);
            return "";
        }
        try {
            if (result.getData() instanceof InputType) {
                String name = nameExtractor.apply((InputType) result.getData());
                AppMethodBeat.o(143584);
                return name;
            }
            if (result.getData() instanceof LayoutItem2) {
                String name = labelExtractor.apply((LayoutItem2) result.getData());
                AppMethodBeat.o(143584);
                return name;
            }
            AppMethodBeat.o(143584);
            return "";
        } catch (Exception e) {
            AppMethodBeat.o(143584);
            return "";
        }
    }

    @Override
    public final void onUp(int x, int y) {
        AppMethodBeat.i(143595);
        // A release inside the bottom bar opens the chooser dialog and skips the grid entirely.
        if (bottomBarVisible && bottomRect.contains(x, y)) {
            new VivoLayoutChooserDialog(contentView.getContext(), false).showDialog();
            AppMethodBeat.o(143595);
            return;
        }

        // The hit test refreshes pressedIndex2 before handleTapAction reads it; afterwards
        // notifyLayoutChanged resets the keyboard's touch state.
        hitTestItem(x, y);
        handleTapAction();

        if (pressedIndex2 != -1) {
            ImeGlobal.abTestConfig.setFlag(2483, true);
        }
        notifyLayoutChanged();
        AppMethodBeat.o(143595);
    }

    @Override
    public void drawContent(Canvas canvas) {
        AppMethodBeat.i(143588);
        // Vibrancy mode paints no background; arrowUp, set in getContentHeight, selects the flat
        // panel fill. Items, title and bar then draw in that order on top.
        if (!ImeGlobal.isVibrancyMode()) {
            if (!arrowUp) {
                drawBackground(canvas);
            } else {
                drawFlatPopup(canvas, ColorResolver2.getPanelColor());
            }
        }

        drawItems(canvas);
        drawTitle(canvas);
        if (bottomBarVisible) {
            drawBottomBar(canvas);
        }
        AppMethodBeat.o(143588);
    }


    public final void drawBottomBar(Canvas canvas) {
        AppMethodBeat.i(143591);
        // reset drops the filter, typeface and size left by earlier drawing, so antialiasing has
        // to be set again.
        drawPaint.reset();
        drawPaint.setAntiAlias(true);
        // The default theme picks a light or night color; any other theme uses its text color.
        if (InputStatusChecker.isDefaultTheme()) {
            if (!ImeSettings2.nightMode) {
                drawPaint.setColor(ImeGlobal.getColor(R.color.choose_layout_bottom_line_light));
            } else {
                drawPaint.setColor(ImeGlobal.getColor(R.color.choose_layout_bottom_line_night));
            }
        } else {
            drawPaint.setColor(ColorResolver2.getTextColor());
        }
        canvas.drawLine(bottomRect.left, bottomRect.top, bottomRect.right, bottomRect.top, drawPaint);
        float paddingRight = DensityUtils.dp2px(24.0F);
        // The icon is right-aligned 24dp inside the bar and 5dp below the separator; its rectangle
        // is stored in chooseLayoutRect.
        int chooseLayoutIconLeft = (int) (bottomRect.right - paddingRight - chooseLayoutIcon.getWidth());
        int chooseLayoutIconTop = (bottomRect.top + DensityUtils.dp2px(5.0F));
        chooseLayoutRect.set(chooseLayoutIconLeft, chooseLayoutIconTop, chooseLayoutIconLeft + chooseLayoutIcon.getWidth(),
                             chooseLayoutIconTop + chooseLayoutIcon.getHeight());
        drawPaint.setColorFilter(normalFilter);
        canvas.drawBitmap(chooseLayoutIcon, null, chooseLayoutRect, drawPaint);
        // The filter is cleared so the text below is not tinted.
        drawPaint.setColorFilter(null);
        //text
        if (InputStatusChecker.isDefaultTheme()) {
            if (!ImeSettings2.nightMode) {
                drawPaint.setColor(ImeGlobal.getColor(R.color.choose_layout_bottom_text_color_light));
            } else {
                drawPaint.setColor(ImeGlobal.getColor(R.color.choose_layout_bottom_text_color_night));
            }
        } else {
            drawPaint.setColor(ColorResolver2.getTextColor());
        }
        float textSize = DensityUtils.dp2px(12.0F);
        drawPaint.setTextSize(textSize);
        String custom;
        drawPaint.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        Paint.FontMetricsInt fm = drawPaint.getFontMetricsInt();
        // The baseline centers the text box on the icon. With icon height 48, fm.top -40 and
        // fm.bottom 10, the box is 50 tall, (48 - 50) / 2 = -1, and the baseline lands at top - 1
        // + 40 = top + 39.
        int baseline = chooseLayoutIconTop + (chooseLayoutIcon.getHeight() - fm.bottom + fm.top) / 2 - fm.top;
        custom = contentView.getContext().getString(R.string.keyboard_layout);
        float pinleft = bottomRect.left + DensityUtils.dp2px(24.0F);
        canvas.drawText(custom, pinleft, baseline, drawPaint);
        custom = contentView.getContext().getString(R.string.custom_layout);
        // The preference decides which label appears on the right: traditional or custom.
        if (AppPrefs.prefs.getBoolean("choose_layout_tradition", false)) {
            custom = contentView.getContext().getString(R.string.tradition_layout);
        }
        // The right label starts 92dp left of the bar's right edge; the left label starts 24dp in.
        canvas.drawText(custom, bottomRect.right - DensityUtils.dp2px(92.0F), baseline, drawPaint);
        AppMethodBeat.o(143591);
    }

    public final void drawItems(Canvas canvas) {
        AppMethodBeat.i(143589);
        if (items != null) {
            for (LayoutItem item : items) {
                if (item != null) {
                    item.draw(canvas);
                }
            }
        }
        AppMethodBeat.o(143589);
    }

    public final void drawTitle(Canvas canvas) {
        AppMethodBeat.i(143590);
        // A font scale below 0.95 shrinks the back icon proportionally, and the compound
        // assignment truncates; for example, 0.9 turns 48 into 43.
        float textSize = VIVOUtils.getFontScale();
        int backIconWidth = backIcon.getWidth();
        int backIconHeight = backIcon.getHeight();

        float letterSize = VIVOUtils.getTitleTextSize();
        if (textSize < 0.95f) {
            backIconWidth *= textSize;
            backIconHeight *= textSize;
        }

        int logoLeft = candRect.left;
        // When the popup starts at x = 0 and a landscape candidate width is set, that width is
        // used as the left edge.
        if (logoLeft == 0 && ImeGlobal.candidateWidthLandscape > 0) {
            logoLeft = ImeGlobal.candidateWidthLandscape;
        }

        logoLeft = (logoLeft + DensityUtils.dp2px(14.0F));
        // The icon is vertically centered in the status-bar-high title band, and max keeps it from
        // starting above candRect.top.
        int logoTop = candRect.top + Math.max(0, (ImeGlobal.statusBarHeight - backIconHeight) / 2);
        // On a foldable that is not in float mode, the title is indented a little more: 7.39dp in
        // portrait and 17.13dp in landscape.
        if (VIVOUtils.isFoldable() && !SettingsManager.getInstance().isFloatMode() && !ImeGlobal.isFloatKeyboard()) {
            logoLeft += AppConfig3.isPortrait ? DensityUtils.dp2px(7.39f) : DensityUtils.dp2px(17.13f);
        }

        logoRect.set(logoLeft, logoTop, logoLeft + backIconWidth, logoTop + backIconHeight);
        if (InputStatusChecker.isDefaultTheme()) {
            if (!ImeSettings2.nightMode) {
                drawPaint.setColor(ImeGlobal.getColor(R.color.logo_second_page_title_color_light));
            } else {
                drawPaint.setColor(ColorResolver2.getTitleColor());
            }
        } else {
            drawPaint.setColor(ColorResolver2.getTextColor());
        }
        // In vibrancy mode, two 1dp strokes run from the icon center up-right and down-right, each
        // a quarter of the icon width, instead of the bitmap; style and stroke width are restored
        // afterwards so the title text is filled.
        if (ImeGlobal.isVibrancyMode()) {
            Paint.Style oldStyle = drawPaint.getStyle();
            float oldStrokeWidth = drawPaint.getStrokeWidth();

            drawPaint.setStyle(Paint.Style.STROKE);
            drawPaint.setStrokeWidth(DensityUtils.dp2px(1.0f));
            drawPaint.setAntiAlias(true);

            float centerX = logoRect.centerX();
            float centerY = logoRect.centerY();
            float res = (logoRect.right - logoRect.left) * 0.25f;
            canvas.drawLine(centerX, centerY, centerX + res, centerY - res, drawPaint);
            canvas.drawLine(centerX, centerY, centerX + res, centerY + res, drawPaint);

            drawPaint.setStyle(oldStyle);
            drawPaint.setStrokeWidth(oldStrokeWidth);
        } else {
            drawPaint.setColorFilter(normalFilter);
            canvas.drawBitmap(backIcon, null, logoRect, drawPaint);
        }

        drawPaint.setTextAlign(Paint.Align.LEFT);
        drawPaint.setTextSize(letterSize);
        drawPaint.setColorFilter(null); // clear previous color filter

        drawPaint.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        Paint.FontMetricsInt fm = drawPaint.getFontMetricsInt();
        // Same centering formula as in drawBottomBar, applied to the back icon's height.
        int baseline = logoTop + (backIconHeight - fm.bottom + fm.top) / 2 - fm.top;
        // The title text starts 6.12dp past the icon's right edge.
        int pinleft = logoLeft + DensityUtils.dp2px(6.12f);

        canvas.drawText(contentView.getContext().getString(R.string.menu_icon_name_inputmanager), pinleft + backIconWidth, baseline, drawPaint);
        AppMethodBeat.o(143590);
    }

    /**
     * Maps an entry's type code to its drawable, and extractAlpha turns it into an alpha-only mask
     * that the color filters can tint. Two codes share the handwriting drawable and two share the
     * same wb9 drawable; a null entry or an unlisted code gives null, which measure and draw treat
     * as no icon.
     */
    public final Bitmap getItemIcon(Selectable candidate) {
        AppMethodBeat.i(143586);
        if (candidate == null) {
            AppMethodBeat.o(143586);
            return null;
        }

        Resources res = imeService.getResources();
        switch (candidate.getType()) {
            case 33620224:
                 Bitmap decodeResource = BitmapFactory.decodeResource(res, R.drawable.guide_input_py9_def);
                Bitmap extractAlpha = decodeResource.extractAlpha();
                AppMethodBeat.o(143586);
                return extractAlpha;
            case 33620480:
                 Bitmap decodeResource2 = BitmapFactory.decodeResource(res, R.drawable.guide_input_py26_def);
                 Bitmap extractAlpha2 = decodeResource2.extractAlpha();
                AppMethodBeat.o(143586);
                return extractAlpha2;
            case 33685760:
                 Bitmap decodeResource3 = BitmapFactory.decodeResource(res, R.drawable.guide_input_en9_def);
                 Bitmap extractAlpha3 = decodeResource3.extractAlpha();
                AppMethodBeat.o(143586);
                return extractAlpha3;
            case 33686016:
                 Bitmap decodeResource4 = BitmapFactory.decodeResource(res, R.drawable.guide_input_en26_def);
                 Bitmap extractAlpha4 = decodeResource4.extractAlpha();
                AppMethodBeat.o(143586);
                return extractAlpha4;
            case 33751296:
            case 33751552:
                 Bitmap decodeResource5 = BitmapFactory.decodeResource(res, R.drawable.guide_input_hw_def);
                 Bitmap extractAlpha5 = decodeResource5.extractAlpha();
                AppMethodBeat.o(143586);
                return extractAlpha5;
            case 33816832:
                 Bitmap decodeResource6 = BitmapFactory.decodeResource(res, R.drawable.guide_input_wb9_def);
                 Bitmap extractAlpha6 = decodeResource6.extractAlpha();
                AppMethodBeat.o(143586);
                return extractAlpha6;
            case 33817088:
                 Bitmap decodeResource7 = BitmapFactory.decodeResource(res, R.drawable.guide_input_wb9_def);
                 Bitmap extractAlpha7 = decodeResource7.extractAlpha();
                AppMethodBeat.o(143586);
                return extractAlpha7;
            case 33882112:
                 Bitmap decodeResource8 = BitmapFactory.decodeResource(res, R.drawable.guide_input_bh_def);
                 Bitmap extractAlpha8 = decodeResource8.extractAlpha();
                AppMethodBeat.o(143586);
                return extractAlpha8;
            case 33947648:
                 Bitmap decodeResource9 = BitmapFactory.decodeResource(res, R.drawable.guide_input_voice_def);
                 Bitmap extractAlpha9 = decodeResource9.extractAlpha();
                AppMethodBeat.o(143586);
                return extractAlpha9;
            case 34013184:
                 Bitmap decodeResource10 = BitmapFactory.decodeResource(res, R.drawable.guide_input_zy_def);
                 Bitmap extractAlpha10 = decodeResource10.extractAlpha();
                AppMethodBeat.o(143586);
                return extractAlpha10;
            case 34078720:
                 Bitmap decodeResource11 = BitmapFactory.decodeResource(res, R.drawable.guide_input_cj_def);
                 Bitmap extractAlpha11 = decodeResource11.extractAlpha();
                AppMethodBeat.o(143586);
                return extractAlpha11;
        }

        AppMethodBeat.o(143586);
        return null;
    }

    @Override
    public int getScreenHeight() {
        AppMethodBeat.i(143608);
        // The base height changes only for a portrait float keyboard outside vibrancy mode whose
        // float height is below the maximum; for example, base 2000, float 700 and keyboard 800
        // give 1900.
        if (!isPortraitFloat() || !ImeGlobal.isFloatKeyboard() || ImeGlobal.isVibrancyMode()
                || getFloatHeight() >= ScreenCapability.getMaxHeight()) {
            int m = super.getScreenHeight();
            AppMethodBeat.o(143608);
            return m;
        }
        int m2 = super.getScreenHeight() + getFloatHeight() - ImeGlobal.keyboardHeight;
        AppMethodBeat.o(143608);
        return m2;
    }

    @Override
    public final void onDown(int x, int y) {
        AppMethodBeat.i(143592);
        // A miss (-1) leaves the earlier selectedIndex unchanged; a hit records it for the
        // matching check in handleTapAction.
        hitTestItem(x, y);

        if (pressedIndex2 <= items.length && pressedIndex2 >= 0) {
            selectedIndex = pressedIndex2;
        }

        resetItemStates();
        contentView.invalidate();
        AppMethodBeat.o(143592);
    }

    /**
     * Linear scan that takes the first non-null, enabled entry whose bounds contain the point;
     * after layoutItems the bounds cover the whole grid cell, padding included.
     */
    public final void hitTestItem(int x, int y) {// 找到对应的功能键
        AppMethodBeat.i(143597);
        pressedIndex2 = -1;
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    if (items[i].enabled && items[i].contains(x, y)) {
                        pressedIndex2 = (i | 0);// 当前选中的索引
                        break;
                    }
                }
            }
        }
        AppMethodBeat.o(143597);
    }

    public final void resetItemStates() {
        // Nothing is reset after a miss or when the menu bit is set.
        if (pressedIndex2 == -1 || (pressedIndex2 & 0x100) != 0) {
            return;
        }

        for (int i = 0; i < items.length; i++) {
            LayoutItem item = items[i];
        }
    }

    /**
     * Clears the highlight on every non-null entry, and sets it on pressedItem whenever an entry
     * has the same label.
     */
    public final void updateChecked(LayoutItem pressedItem) {// highlights the item with the same label
        AppMethodBeat.i(143593);
        for (int i = 0; i < items.length; i++) {
            LayoutItem item = items[i];

            if (item == null) continue;
            item.setHighlighted(false);
            if (pressedItem.getLabel().equals(item.getLabel())) {
                pressedItem.setHighlighted(true);
            }
        }

        contentView.invalidate();
        AppMethodBeat.o(143593);
    }

    public final void refreshKeyboard() {// 重绘键盘
        AppMethodBeat.i(143607);
        // The host view is refreshed only when both heights are positive and the view exists.
        if (AppConfig3.minHeight > 0 && ImeGlobal.keyboardHeight > 0) {
            HostView lKeyboard = ImeGlobal.imeService.hostView;
            if (lKeyboard != null)
                lKeyboard.refresh();
        }
        AppMethodBeat.o(143607);
    }

    /**
     * Both layoutItems and handleTapAction read this flag, so the slot positions assume it has the
     * same value in both.
     */
    public final boolean hasNumberKey() {
        return ImeGlobal.featureFlags[83];
    }

    @Override
    public int getContentHeight(int coordinate) {
        // Setting arrowUp makes drawContent use the flat panel fill; the arrow is hidden and the
        // extra content height is 0.
        arrowUp = true;
        arrowVisible = false;
        return 0;
    }

    public final void clearItemForIndex(LayoutItem item, int lastIndex) {

        AppMethodBeat.i(143594);
        // Only slots 2, 9, 10 and the last slot lose their highlight when hover leaves them.
        if (lastIndex == 2 || lastIndex == 9
                || lastIndex == 10 || lastIndex == items.length - 1) {
            item.setHighlighted(false);
        }

        contentView.invalidate();
        AppMethodBeat.o(143594);
    }

    public final void onItemClick(int index, LayoutItem item) {// 功能键的点击事件
        AppMethodBeat.i(143601);
        reportItemStat(item);

        // The index is sent 1-based and cast to byte, so index 127 would wrap to -128.
        ServiceLocator5.get(TraceStats.class).sendByte((byte) 20, (byte) 1, (byte) (index + 1));

        Selectable candidate = item.getSelectable();
        // With KeymapSwitcher enabled, handwriting items only log stats and never switch layout.
        if (!isHandwriting(candidate) || !KeymapSwitcher.isEnabled()) {
            ImeGlobal.abTestConfig.logEvent((short) 118);
            ImeGlobal.abTestConfig.logCount(2456);
            if (candidate.getType() == 33947648) {
                VoiceStateHelper.setSource(5);
            }
            if (imeService.isGameFloatCand()) {
                imeService.getGameFloatCandState().getCandidatesView().invalidate();
            }
            layoutProvider.selectItem(candidate);
        }
        AppMethodBeat.o(143601);
    }

    public final boolean isHandwriting(Selectable candidate) {
        AppMethodBeat.i(143603);
        // The same two type codes that labelExtractor and getItemIcon treat as handwriting.
        boolean z = candidate.getType() == 33751552 || candidate.getType() == 33751296;
        AppMethodBeat.o(143603);
        return z;
    }

    public final boolean isHandwriting2() {
        // Walks the chain null-safely and returns true only when the current keymap's keyboardType
        // is 27.
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.keyboardView == null ||
                ImeGlobal.imeService.keyboardView.currentKeymap == null
                || ImeGlobal.imeService.keyboardView.currentKeymap.keyboardType != 27) {
            return false;
        }
        return true;
    }

    public final void reportItemStat(LayoutItem item) {
        AppMethodBeat.i(143602);
        // The label literal is checked first; otherwise the two type codes map to their own
        // counters.
        if (item.getLabel().equals("五笔")) {
            BehaviorLogger.getInstance().addCount(50838, "");
        } else if (item.getSelectable().getType() == 33685760) {
            StatisticsManager.getInstance().addCount(902);
        } else if (item.getSelectable().getType() == 33686016) {
            StatisticsManager.getInstance().addCount(899);
        }
        AppMethodBeat.o(143602);
    }

    public final void showLayoutDialog() {
        AppMethodBeat.i(143600);
        HostView imeView = ImeGlobal.imeService.hostView;
        // Gives up with a toast while the AR emotion view shows or the feature policy forbids it;
        // any floating window is dismissed before the policy check.
        if (imeView != null && imeView.isArEmotionShowing()) {
            ToastUtil.showMessage(R.string.aremotion_others_function_disable, false);
            AppMethodBeat.o(143600);
            return;
        }
        if (ImeGlobal.floatingWindowHolder.isShowing()) {
            ImeGlobal.floatingWindowHolder.dismiss();
        }
        if (!FeaturePolicy.getInstance().isAllowed(ImeGlobal.imeService)) {
            ToastUtil.showMessage(R.string.this_feature_is_disabled, false);
            AppMethodBeat.o(143600);
            return;
        }
        // One dialog at a time is tracked in AppConfig3.currentDialog, so an earlier one is
        // dismissed first.
        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
        }

        // A new Announcement with popup handler 47 becomes the dialog's custom view.
        Announcement content = new Announcement(ImeGlobal.imeService);
        content.setPopupHandler((byte) 47);
        VDialogBuilder builder = new VDialogBuilder(ImeGlobal.imeService);
        builder.setCustomView(content);
        builder.setTitleRes(R.string.input_type_select_title);

        Dialog dialog = builder.create();
        ImeGlobal.attachDialog(dialog);
        if (dialog instanceof VDialog) {
            VDialog vDialog = (VDialog) dialog;
            // The dialog's top scroll view is kept from scrolling when it exists.
            if (vDialog.getTopScrollView() != null) vDialog.getTopScrollView().setSupportScrollable(false);
        }
        AppConfig3.currentDialog = dialog;
        dialog.setOnDismissListener((DialogInterface.OnDismissListener) dialog1 -> {
            // The registry is cleared only if it still holds this dialog, so a newer dialog
            // registered later is kept.
            if (AppConfig3.currentDialog == dialog1) {
                AppConfig3.currentDialog = null;
            }
        });
        BehaviorLogger.getInstance().addCount(50144, "cn_more");
        AppMethodBeat.o(143600);
    }

    @Override
    public boolean dispatchHover(View v, AccessibilityHelper annoHelper, MotionEvent event) {
        AppMethodBeat.i(143605);
        // Without a helper, nothing is announced and the event is not consumed.
        if (annoHelper == null) {
            AppMethodBeat.o(143605);
            return false;
        }

        boolean consumed = false;
        int hoveringX = (int) event.getX();
        int hoveringY = (int) event.getY();
        hitTestItem(hoveringX, hoveringY);

        String text = null;
        // A miss gives -1 & 0xFF = 255, which fails the bound check unless there are more than 255
        // entries, so the event falls through to super.
        int pressedIndex = (pressedIndex2 & 0xFF);
        if (pressedIndex >= 0 && pressedIndex < items.length) {
            text = items[pressedIndex].getLabel();

            // Slots 2, 9 and 10, and entries whose label matches one of four resource strings, get
            // the forbidden suffix and are consumed instead of forwarded.
            if (pressedIndex == 2 || pressedIndex == 9
                    || pressedIndex == 10 || matchesResource(R.string.input_type_hw, text)
                    || matchesResource(R.string.input_type_voice, text)
                    || matchesResource(R.string.input_type_cj, text)
                    || matchesResource(R.string.input_type_zy, text)) {
                consumed = true;
                text += imeService.getString(R.string.func_for_acc_forbidden);
            }
            int action = event.getAction();

            // A helper that already is an announcer is used directly; otherwise a new announcer is
            // built.
            AccessibilityAnnouncer2 announcer2 = new AccessibilityAnnouncer2(ImeGlobal.imeService, ImeGlobal.accessibilityTipManager);
            if (annoHelper instanceof AccessibilityAnnouncer2) {
                announcer2 = (AccessibilityAnnouncer2) annoHelper;
            }
            switch (action) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    announcer2.announce(contentView, text, action);
                    break;
                case MotionEvent.ACTION_HOVER_MOVE:
                    // A move is announced only when the index changes; only allowed entries are
                    // highlighted and remembered, so each move over a forbidden entry is announced
                    // again.
                    if (lastHoverIndex == null || !lastHoverIndex.equals(pressedIndex2)) {
                        if (!consumed) {
                            updateChecked(items[pressedIndex]);
                            lastHoverIndex = pressedIndex2;
                        }
                        announcer2.announce(contentView, text, action);
                    }
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    announcer2.announce(contentView, text, action);
                    // On exit the entry is announced, unhighlighted where clearItemForIndex allows
                    // it, and the hover is forgotten.
                    clearItemForIndex(items[pressedIndex], pressedIndex);
                    lastHoverIndex = null;
                    break;
                default:
            }
        }

        if (consumed) {
            AppMethodBeat.o(143605);
            return true;
        }

        boolean a2 = super.dispatchHover(v, annoHelper, event);
        AppMethodBeat.o(143605);
        return a2;
    }

    public final boolean matchesResource(int resId, String text) {
        AppMethodBeat.i(143606);
        InputMethodService service = ImeGlobal.imeService;
        // Returns false when there is no service to resolve the string.
        if (service == null) {
            AppMethodBeat.o(143606);
            return false;
        }
        boolean equals = service.getString(resId).equals(text);
        AppMethodBeat.o(143606);
        return equals;
    }

    public final void showKeymapMenu() {
        AppMethodBeat.i(143604);

        // With a hardware keyboard the floating window is shown again with handler 27 and the
        // keymap view; under touch exploration the feature is spoken as forbidden and nothing
        // opens; otherwise the key-write view launches.
        if (ImeGlobal.hasHardKeyboard()) {
            ImeGlobal.floatingWindowHolder.dismiss();
            ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 27);
            ImeGlobal.floatingWindowHolder.show(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
            StatisticsManager.getInstance().recordAction(406);
        } else {
            if (ImeGlobal.accessibilityTipManager != null && ImeGlobal.accessibilityTipManager.isTouchExploration()) {
                String status = ImeGlobal.imeService.getString(R.string.menu_icon_name_keywrite) + ImeGlobal.imeService
                        .getString(R.string.func_for_acc_forbidden);
                ImeGlobal.accessibilityTipManager.speak(status);
                AppMethodBeat.o(143604);
                return;
            }
            KeyWriteLauncher.show(AppConfig3.getAppContext(), ImeGlobal.imeService.hostView);
        }

        AppMethodBeat.o(143604);
    }

    public final void closeCandidatePanel() {
        AppMethodBeat.i(143599);
        // The floating window closes before the key code is sent, and the manager flags are set
        // before refreshCandidates, so the refresh sees them.
        if (ImeGlobal.floatingWindowHolder.isShowing()) {
            ImeGlobal.floatingWindowHolder.dismiss();
        }
        imeService.inputController.handleKeyPress2(61471);

        CandidateManager manager = imeService.candidateManager;
        if (manager != null) {
            manager.needsReset = true;
            manager.fromLayoutSwitch = true;
            imeService.inputController.refreshCandidates();
        }
        AppMethodBeat.o(143599);
    }

    public void notifyLayoutChanged() {
        AppMethodBeat.i(143596);
        // The keyboard view drops the touch state that the old layout's keys left behind.
        SoftKeyboardView touch = ImeGlobal.imeService.keyboardView;
        if (touch != null) {
            touch.onReset();
        }
        AppMethodBeat.o(143596);
    }

    /**
     * One grid entry. measure gives its natural size from the icon and label, layoutItem moves it
     * into its grid cell and fits the icon and text, and draw paints it with the outer paints.
     * bounds holds the natural size after measure and the cell after layoutItem.
     */
    public class LayoutItem {
        // baseline of the label text
        public int textY;
        public float textSize;
        /**
         * When true, draw uses alpha 79 for both icon and label.
         */
        public boolean dimmed;
        public boolean highlighted;
        public int paddingTop;
        public int paddingRight;
        public int paddingLeft;
        public int paddingBottom;
        public Rect bounds;
        public Rect iconRect;
        /**
         * Disabled entries are skipped by hitTestItem.
         */
        public boolean enabled;
        public Selectable selectable;
        public Bitmap icon;
        public String label;

        public LayoutItem(Selectable selectable, Bitmap icon, String label) {
            AppMethodBeat.i(146856);
            bounds = new Rect();
            iconRect = new Rect();
            enabled = true;
            this.selectable = selectable;
            this.icon = icon;
            this.label = label;
            AppMethodBeat.o(146856);
        }

        public Selectable getSelectable() {
            return selectable;
        }

        public String getLabel() {
            return label;
        }

        public int getWidth() {
            AppMethodBeat.i(146862);
            int width = bounds.width();
            AppMethodBeat.o(146862);
            return width;
        }

        public void measure() {
            AppMethodBeat.i(146858);
            // The icon is scaled by scale / defaultScale; for example, a 60x40 icon with scale 3
            // and default 2 becomes 90x60, the label band is 36, and bounds are 96 tall and as
            // wide as the larger of the text and the icon.
            int iconWidth = icon == null ? 0 : icon.getWidth();
            int iconHeight = icon == null ? 0 : icon.getHeight();
            if (scale != AppConfig3.defaultScale) {
                iconWidth = (int) (iconWidth * scale / AppConfig3.defaultScale);
                iconHeight = (int) (iconHeight * scale / AppConfig3.defaultScale);
            }
            int labelHeight = (int) (scale * 12.0F);
            // Float mode uses the user factor as the text scale; large-text mode uses a bigger dp
            // size, and simple mode multiplies the size by 1.33.
            float textScale = AppConfig3.getScale() / AppConfig3.defaultScale;
            if (SettingsManager.getInstance().isFloatMode()) {
                textScale = SettingsManager.getInstance().getScaleFactor();
            }
            if (!ImeGlobal.largeTextMode) {
                textSize = (int) (textScale * DensityUtils.dp2px(9.0F));
            } else {
                textSize = (int) (textScale * DensityUtils.dp2px(VIVOUtils.isNewStyle() ? 9.73F : 12.0F));
            }
            if (SettingsManager2.getInstance().isSimpleMode()) {
                textSize *= 1.33F;
            }
            // textPaint is shared across entries, so its size must be set before measuring this
            // label.
            textPaint.setTextSize(textSize);
            int width = Math.max(!TextUtils.isEmpty(label) ? (int) textPaint.measureText(label) : 0, iconWidth);
            bounds.set(0, 0, width, labelHeight + iconHeight);
            int centerX = width >> 1;
            int halfIconWidth = iconWidth >> 1;
            // The icon is centered horizontally within the measured width.
            iconRect.set(centerX - halfIconWidth, 0, centerX + halfIconWidth, iconHeight);
            AppMethodBeat.o(146858);
        }

        public void layoutItem(int left, int top, int right, int bottom) {
            AppMethodBeat.i(146859);
            // 38% of the padded cell height is the text area, and the text size is capped at 90%
            // of it; for example, a 180 cell with 30 + 30 padding gives 45, capped at 40.5.
            int textArea = (int) ((bottom - top - paddingTop - paddingBottom) * 0.38F);
            textSize = Math.min(textSize, textArea * 0.9F);
            // The icon area is the padded cell minus a label band of scale * 12 at the bottom.
            iconRect.set(paddingLeft + left, paddingTop + top, right - paddingRight,
                    bottom - (int) (scale * 12.0F) - paddingBottom);
            int iconWidth = icon == null ? 0 : icon.getWidth();
            int iconHeight = icon == null ? 0 : icon.getHeight();
            if (scale != AppConfig3.defaultScale) {
                iconWidth = (int) (iconWidth * scale / AppConfig3.defaultScale);
                iconHeight = (int) (iconHeight * scale / AppConfig3.defaultScale);
            }
            // shrink the icon to fit into the icon area, keeping its aspect ratio
            if (iconHeight > iconRect.height() && iconWidth > iconRect.width()) {
                int min = Math.min(iconRect.height(), iconRect.width() * iconHeight / iconWidth);
                iconWidth = iconWidth * min / iconHeight;
                iconHeight = min;
            } else if (iconHeight <= iconRect.height()) {
                if (iconWidth > iconRect.width()) {
                    int width = iconRect.width();
                    iconHeight = iconHeight * width / iconWidth;
                    iconWidth = width;
                }
            } else {
                int min = iconRect.height();
                iconWidth = iconWidth * min / iconHeight;
                iconHeight = min;
            }
            int halfWidth = iconWidth / 2;
            int halfHeight = iconHeight / 2;
            // The icon is recentered in the area; the halves truncate, so an odd size loses one
            // pixel.
            iconRect.set(iconRect.centerX() - halfWidth, iconRect.centerY() - halfHeight,
                    iconRect.centerX() + halfWidth, iconRect.centerY() + halfHeight);
            // Baseline: half the text area above the bottom padding, lowered by a third of the
            // text size plus four scale units.
            textY = (int) (bottom - paddingBottom - (textArea >> 1) + textSize / 3.0F + AppConfig3.getScale() * 4.0F);
            // bounds become the whole cell, so contains reports a hit anywhere in it.
            bounds.set(left, top, right, bottom);
            AppMethodBeat.o(146859);
        }

        public void setItemPadding(int left, int top, int right, int bottom) {
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
        }

        public void draw(Canvas canvas) {
            AppMethodBeat.i(146860);
            boolean vibrancyMode = ImeGlobal.isVibrancyMode();
            Boolean vibrancy = true;
            // In vibrancy mode, a highlighted entry gets the selected filter and an unhighlighted
            // one gets no filter plus the vibrancy effect; otherwise the filter follows the
            // highlight and alpha comes from the matching text color, or 79 when dimmed.
            if (vibrancyMode) {
                fillPaint.setFilterBitmap(highlighted);
                fillPaint.setColorFilter(highlighted ? selectedFilter : null);
                if (!highlighted) {
                    try {
                        ReflectUtils2.invokeMethodAuto(fillPaint, "setVibrancyEffect", vibrancy);
                    } catch (Throwable ignore) {
                    }
                }
            } else {
                fillPaint.setFilterBitmap(true);
                fillPaint.setColorFilter(highlighted ? selectedFilter : normalFilter);
                fillPaint.setAlpha(dimmed ? 79 : Color.alpha(highlighted ? selectedTextColor : textColor));
            }
            if (icon != null && !icon.isRecycled()) {
                canvas.drawBitmap(icon, null, iconRect, fillPaint);
            }
            // The vibrancy is cleared so the next entry starts from a plain fill paint.
            VIVOUtils.clearVibrancy(fillPaint);
            if (this.label != null) {
                textPaint.setTextSize(textSize);
                if (highlighted) {
                    textPaint.setColor(selectedTextColor);
                } else {
                    textPaint.setColor(textColor);
                }
                if (dimmed) {
                    textPaint.setAlpha(79);
                } else {
                    textPaint.setAlpha(255);
                }
                textPaint.setTextAlign(Paint.Align.CENTER);
                int orientation = AppConfig3.getAppContext().getResources().getConfiguration().orientation;
                String text = this.label;
                // shorten long labels outside landscape
                if (orientation != 2 && text.length() > 0 && this.label.length() > textLengthLimit) {
                    int breakText = textPaint.breakText(this.label, 0, this.label.length(), true,
                            AppConfig3.screenWidth / 4 - AppConfig3.density * 4.0F, null);
                    if (breakText != 0) {
                        breakText -= 5;
                        text = this.label.substring(0, breakText) + "...";
                    }
                }
                // The effect is turned on only for unhighlighted text and turned off after
                // drawing, so the shared paint does not carry it to the next entry.
                if (ImeGlobal.isVibrancyMode() && !highlighted) {
                    try {
                        ReflectUtils2.invokeMethodAuto(textPaint, "setVibrancyEffect", vibrancy);
                    } catch (Throwable ignore) {
                    }
                }
                canvas.drawText(text, bounds.centerX(), textY, textPaint);
                if (ImeGlobal.isVibrancyMode()) {
                    try {
                        ReflectUtils2.invokeMethodAuto(textPaint, "setVibrancyEffect", Boolean.valueOf(false));
                    } catch (Throwable ignore) {
                    }
                }
            }
            AppMethodBeat.o(146860);
        }

        public boolean contains(int x, int y) {
            AppMethodBeat.i(146861);
            boolean contains = bounds.contains(x, y);
            AppMethodBeat.o(146861);
            return contains;
        }

        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }

        public int getHeight() {
            AppMethodBeat.i(146863);
            int height = bounds.height();
            AppMethodBeat.o(146863);
            return height;
        }
    }

}
