/*
 * Floating popup that shows the logo menu as a grid in a RecyclerView over the candidate area.
 * initPaints assigns the shared CandIconManager renderer that the constructor, applyTheme and
 * updateLayout all use. updateLayout sizes candRect, builds the page model, picks the column count
 * and shows a DataSliceNotifier. bind filters a page of icons and hands them to populate, which
 * builds the view tree. isSupported hides the pager and resets candidate state, while release
 * frees bitmaps, loaders and paints and stops the self-reposting run loop.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.LogoSecondPageTitleView;
import com.baidu.input.ime.editor.popupdelegate.logomenu.manager.LogoMenuActivitiesDataManager;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;
import com.vivo.springkit.nestedScroll.NestedScrollLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class LogoMenuPopupView extends FloatPopupBase implements Runnable, MenuLifecycle, FlagProvider {
    public Bitmap backgroundBitmap;
    public SkinImageLoader backgroundTask;
    public List<LogoMenuItem2> bitmapItems;
    public Bitmap cachedBitmap;
    /**
     * Grid columns set by updateLayout, 4, 6 or 8; the value also divides the item width and is
     * passed to the adapter.
     */
    public int columnCount;
    public ColorFilter iconColorFilter;
    public LinearLayout layout;
    public NinePatch mButtonPatch;
    public LogoMenuAdapter2 mMenuAdapter;
    /**
     * Created in updateLayout as a LogoMenuModel; bind and populate cast it back, so they need
     * updateLayout to have run first.
     */
    public LogoPageModel mPageLayout;
    public VisibilityToggle mViewPager;
    public Paint paint;
    public ColorFilter pressedColorFilter;
    public RecyclerView recyclerView;
    public CandIconManager renderer;
    public ColorFilter normalColorFilter;
    /**
     * Static, so every instance shares it, and a release from any instance clears and nulls it.
     */
    public static SkinImageLoader sPendingTask;
    public TypefacePaint textPaint;

    /**
     * The body dereferences renderer, so it must already be assigned when super returns; in this
     * code only initPaints assigns it.
     */
    public LogoMenuPopupView(Announcement panelPopupView) {
        super(panelPopupView);
        AppMethodBeat.i(145187);
        this.paint = new TypefacePaint();
        this.textPaint = new TypefacePaint();
        this.renderer.setCurrentPaint(this.paint);
        this.renderer.applyPaint(this.textPaint);
        this.renderer.setPaint(this.bgPaint);
        StatisticsManager.getInstance().addCount(50841, "");
        AppMethodBeat.o(145187);
    }

    /**
     * Static accessor that the anonymous NestedScrollLayout in populate uses to compare a newly
     * added child with this popup's RecyclerView.
     */
    public static RecyclerView getRecyclerView(LogoMenuPopupView logoMenuPopupView) {
        return logoMenuPopupView.recyclerView;
    }

    @Override
    public void initViews() {
        AppMethodBeat.i(145191);
        // Pixel text size is twelve times the configured size, and opaque mode raises it to at
        // least 9 dp; a size of 1.5 gives 18 px, which becomes 27 px at a density where 9 dp is
        // 27.
        this.gap = (int) (AppConfig3.getTextSize() * 12.0f);
        if (SettingsManager2.getInstance().isOpaqueMode()) {
            this.gap = Math.max(AppInitializer.dpToPx(AppConfig3.getApplication(), 9.0f), this.gap);
        }
        this.arrowStartY = (int) (FloatPopupBase.unitSize * 15.0f);
        // The horizontal extent is inset by bgLeft and bgRight here; updateLayout later recomputes
        // left and right without those insets.
        this.candRect.left = ImeGlobal.candidateWidthLandscape + bgLeft;
        this.candRect.right = ImeGlobal.keyboardPaddingBottom - bgRight;
        this.textPaint.setTextSize(this.gap);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.paint.setTextAlign(Paint.Align.CENTER);
        // A LightingColorFilter with multiply 0 discards the source RGB and adds the given colour,
        // so every drawn pixel takes that colour while keeping its alpha.
        this.normalColorFilter = new LightingColorFilter(0, FloatPopupBase.textColor);
        this.pressedColorFilter = new LightingColorFilter(0, FloatPopupBase.selectedTextColor);
        // When candidateEnabled is set, the icon colour passes through changeToNightMode before it
        // becomes the filter colour.
        this.iconColorFilter = new LightingColorFilter(0, ImeSettingsLoader.candidateEnabled ? GraphicsLibrary.changeToNightMode(ImeGlobal.getColorRes(R.color.logo_icon_color)) : ImeGlobal.getColorRes(R.color.logo_icon_color));
        // Writes permission_menu_logo_shown as true on API 23 and up whenever ToolbarLogo reports
        // that logo as not yet shown.
        if (DeviceRomInfo.isAtLeastApi23() && !ToolbarLogo.getInstance().isPermissionLogoShown()) {
            AppPrefs.defaultLog.putBoolean("permission_menu_logo_shown", true).apply();
        }
        LogoMenuActivitiesDataManager.INSTANCE.refreshActivities();
        AppMethodBeat.o(145191);
    }

    @Override
    public boolean isSupported() {
        AppMethodBeat.i(145197);
        // Does its work only after updateLayout has created the pager, and returns true either
        // way.
        if (this.mViewPager != null) {
            if (!ImeGlobal.isSimejiFontEnabled() && !SettingsManager2.getInstance().isOpaqueMode()) {
                ToolbarIndexManager.getInstance().saveAll();
            }
            DefLogoIconSource.getInstance().recycleUnused();
            this.mViewPager.hide();
            this.contentView.setPopupHandler((byte) -1);
            CandIconManager.ignoreByte((byte) 0);
            // The candidate view that the bar's wrapper shows now, or null.
            KeyboardViewApi candWrapper = ImeGlobal.imeService.getCandViewWrapper();
            CandidateView5 currentCandView = candWrapper == null ? null : candWrapper.getCurrentView();
            if (currentCandView != null && currentCandView.isPressed()) {
                ImeGlobal.imeService.commandDispatcher.sendKey(61442);
            }
            if (ImeGlobal.miniMapMode > 0 && ImeGlobal.screenWidthBase > 0 && currentCandView != null) {
                currentCandView.resetSelection();
            }
        }
        AppMethodBeat.o(145197);
        return true;
    }

    @Override
    public boolean isShowing2() {
        return true;
    }

    @Override
    public boolean dispatchHover(View view, AccessibilityHelper accessibilityHelper, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void release() {
        AppMethodBeat.i(145190);
        // Each loader is cleared and then nulled, so a second release skips it.
        SkinImageLoader skinImageLoader = sPendingTask;
        if (skinImageLoader != null) {
            skinImageLoader.clearTiles();
            sPendingTask = null;
        }
        SkinImageLoader skinImageLoader2 = this.backgroundTask;
        if (skinImageLoader2 != null) {
            skinImageLoader2.clearTiles();
            this.backgroundTask = null;
        }
        this.renderer.recycleBackground();
        recycleBitmaps(this.bitmapItems);
        this.bitmapItems = null;
        // Paints are nulled here, so applyTheme and initViews must not run on this instance after
        // release.
        this.paint = null;
        this.textPaint = null;
        Bitmap bitmap = this.cachedBitmap;
        // A bitmap already recycled elsewhere is not recycled again, and in that case the field
        // keeps its reference.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.cachedBitmap.recycle();
            this.cachedBitmap = null;
        }
        Bitmap bitmap2 = this.backgroundBitmap;
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
        }
        this.normalColorFilter = null;
        this.pressedColorFilter = null;
        this.iconColorFilter = null;
        // Drops any pending post of run, which would otherwise keep rescheduling itself every 200
        // ms.
        this.contentView.removeCallbacks(this);
        AppMethodBeat.o(145190);
    }

    @Override
    public boolean shouldIntercept() {
        return false;
    }

    /**
     * Reads gap and the colour filters that initViews sets, and candRect, which updateLayout sets
     * just before calling this.
     */
    public final void applyTheme() {
        AppMethodBeat.i(145195);
        this.paint.setColor(FloatPopupBase.textColor);
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.textPaint.setTextSize(this.gap);
        this.textPaint.setColor(FloatPopupBase.textColor);
        this.renderer.setAlpha(FloatPopupBase.bgColor);
        if (SettingsManager2.getInstance().isOpaqueMode()) {
            // ORing in 0xFF000000 forces full alpha and keeps the RGB of bgColor, so 0x80FFFFFF
            // becomes 0xFFFFFFFF.
            this.renderer.getPaintHelper().onColorChanged((-16777216) | (FloatPopupBase.bgColor & 16777215));
        } else if (SettingsManager2.getInstance().isLightTheme()) {
            this.renderer.getPaintHelper().onColorChanged(ImeSettingsLoader.candidateEnabled ? GraphicsLibrary.changeToNightMode(16382970) : 16382970);
        } else {
            this.renderer.getPaintHelper().onColorChanged(FloatPopupBase.bgColor);
        }
        this.renderer.setNormalColor(FloatPopupBase.textColor);
        this.renderer.setHighlightColor(FloatPopupBase.selectedTextColor);
        this.renderer.setWidth(this.candRect.width());
        this.paint.setColorFilter(this.normalColorFilter);
        this.renderer.setColorFilter(this.pressedColorFilter);
        this.renderer.setNormalColorFilter(this.normalColorFilter);
        this.renderer.setToolColorFilter(this.iconColorFilter);
        this.paint.setAlpha(Color.alpha(FloatPopupBase.textColor));
        CandIconManager candIconManager = this.renderer;
        Rect rect = this.candRect;
        int i = rect.left;
        int i2 = rect.top;
        int i3 = ImeGlobal.miniMapTop;
        // The renderer's rect is stretched upward by miniMapTop: with top 100 and miniMapTop 20 it
        // starts at 80 and is 20 pixels taller.
        candIconManager.setCandRect(i, i2 - i3, rect.width(), this.candRect.height() + i3);
        // The pressed-button nine-patch is decoded from resources again on every applyTheme call.
        this.mButtonPatch = NinePatchUtils.buildNinePatchFromChunk(BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(), R.drawable.btn_pressed), true);
        this.renderer.applyNinePatch(pressedButton);
        this.renderer.setNinePatch(this.mButtonPatch);
        this.renderer.updateBackground();
        AppMethodBeat.o(145195);
    }

    public void refreshAdapter() {
        AppMethodBeat.i(145198);
        LogoMenuAdapter2 logoMenuAdapter2 = this.mMenuAdapter;
        if (logoMenuAdapter2 != null) {
            logoMenuAdapter2.refresh();
        }
        AppMethodBeat.o(145198);
    }

    @Override
    public void onUp(int i, int i2) {
        AppMethodBeat.i(145194);
        // Only a release outside candRect dismisses the floating window; releases inside it are
        // left to the views.
        if (!this.candRect.contains(i, i2)) {
            ImeGlobal.floatingWindowHolder.dismiss();
        }
        AppMethodBeat.o(145194);
    }

    @Override
    public final void onMove(int i, int i2) {
    }

    @Override
    public final int getContentHeight(int i) {
        return 0;
    }

    @Override
    public void updateLayout() {
        AppMethodBeat.i(145192);
        ImeGlobal.imeService.initVirtualHeight();
        Rect rect = this.candRect;
        rect.left = ImeGlobal.candidateWidthLandscape;
        rect.top = this.renderer.getFreeSpace();
        Rect rect2 = this.candRect;
        // Because left was just set to candidateWidthLandscape, right works out to
        // keyboardPaddingBottom, for example 40 + 1080 - 40 = 1080.
        rect2.right = (rect2.left + ImeGlobal.keyboardPaddingBottom) - ImeGlobal.candidateWidthLandscape;
        // The bottom keeps the fallback bar height only in mini-map mode and is 0 otherwise.
        this.candRect.bottom = this.renderer.getFallbackBarHeight();
        if (!ImeGlobal.isMiniMapMode()) {
            this.candRect.bottom = 0;
        }
        // A fresh model is built on every layout pass, so earlier data and item width are
        // discarded.
        this.mPageLayout = new LogoMenuModel();
        // The model's entries are the renderer's logo menu icons.
        this.mPageLayout.setData(this.renderer.getMenuItems());
        // Column count depends on device type, skin mode, orientation and split screen
        if (DeviceRomInfo.isTablet() && !ImeGlobal.isInSkinMode() && !PcModeManager.Companion.isInPcMode()) {
            // On a tablet outside skin and PC mode, only landscape without split screen gets 8
            // columns; portrait or split screen gets 6.
            if (!AppConfig3.isPortrait && !SettingsManager.getInstance().isSplitScreenMode()) {
                this.columnCount = 8;
            } else {
                this.columnCount = 6;
            }
        } else if (ImeGlobal.isInSkinMode()) {
            this.columnCount = 4;
        } else if (!VIVOUtils.isFoldable() && AppConfig3.isPortrait || SettingsManager.getInstance().isSplitScreenMode()) {
            this.columnCount = 4;
        } else {
            this.columnCount = 6;
        }
        Pair<Integer, Integer> paddingOffsets = PaddingHelper.getPaddingOffsets();
        ((LogoMenuModel) this.mPageLayout).setItemWidth(((this.candRect.width() - paddingOffsets.getFirst().intValue()) - paddingOffsets.getSecond().intValue()) / this.columnCount);
        // applyTheme runs between creating the notifier and show, so the renderer is configured
        // before the pager appears.
        this.mViewPager = new DataSliceNotifier(this, this.mPageLayout);
        applyTheme();
        this.mViewPager.show();
        AppMethodBeat.o(145192);
    }

    @Override
    public final void initPaints() {
        AppMethodBeat.i(145188);
        // Icon loading runs on the thread pool, so loadAll may still be running when this method
        // returns.
        ThreadPool2.getExecutor().execute(() -> {
            AppMethodBeat.i(145200);
            DefLogoIconSource.getInstance().loadAll();
            AppMethodBeat.o(145200);
        });
        this.arrowOffsetY = 4;
        // The renderer is the CandIconManager singleton, so the paints and colours set on it are
        // shared with any other user of that instance.
        this.renderer = CandIconManager.getInstance();
        this.renderer.init();
        AppMethodBeat.o(145188);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(145196);
        if (this.candidateView == null) {
            AppMethodBeat.o(145196);
        } else {
            this.contentView.postDelayed(this, 200L);
            AppMethodBeat.o(145196);
        }
    }

    /**
     * A null list is ignored; entries with no bitmap or an already recycled one are skipped, and
     * the list itself is not changed.
     */
    public final void recycleBitmaps(List<LogoMenuItem2> list) {
        AppMethodBeat.i(145189);
        if (list != null) {
            int i = 0;
            while (i < list.size()) {
                if (list.get(i).getBitmap2() != null && !list.get(i).getBitmap2().isRecycled()) {
                    list.get(i).getBitmap2().recycle();
                }
                i++;
            }
        }
        AppMethodBeat.o(145189);
    }

    /**
     * Shows one page of the menu: the page's entries that are menu items, at most limit of them,
     * with the model's colours and sizes.
     */
    @Override
    public void bind(List<CandidateIcon> icons, int offset, int limit) {
        List<LogoMenuItem2> items = new ArrayList<>();
        if (icons != null) {
            for (CandidateIcon icon : icons) {
                // The size check runs before adding, so at most limit items are kept; non-menu
                // icons do not count, and a limit of 0 or less keeps none.
                if (items.size() >= limit) {
                    break;
                }
                if (icon instanceof LogoMenuItem2) {
                    items.add((LogoMenuItem2) icon);
                }
            }
        }
        // The cast requires mPageLayout to be the LogoMenuModel created by updateLayout.
        LogoMenuModel model = (LogoMenuModel) this.mPageLayout;
        populate(items, model.getColorStyle(), model.getLayoutStyle());
    }

    @Override
    public void populate(List<LogoMenuItem2> list, LogoMenuModel.ColorStyle2 colorStyle2, LogoMenuModel.LayoutStyle layoutStyle) {
        AppMethodBeat.i(145193);
        // Every call creates a new RecyclerView and adapter and replaces the fields, so
        // refreshAdapter reaches only the latest adapter.
        this.recyclerView = new RecyclerView(AppConfig3.getApplication());
        // One span with vertical orientation stacks rows top to bottom; columnCount is passed to
        // the adapter instead of the layout manager.
        this.recyclerView.setLayoutManager(new GridLayoutManager(AppConfig3.getApplication(), 1, 1, false));
        // Layer type 2 is View.LAYER_TYPE_HARDWARE, applied only when the content view is not
        // already hardware accelerated.
        if (DeviceRomInfo.isAtLeastApi11() && !this.contentView.isHardwareAccelerated()) {
            this.contentView.setLayerType(2, null);
        }
        this.contentView.getParentPopupWindow().setOutsideTouchable(false);
        Pair<Integer, Integer> paddingOffsets = PaddingHelper.getPaddingOffsets();
        // Same padded width as the item-width calculation in updateLayout, here handed to the
        // adapter.
        int width = (this.candRect.width() - paddingOffsets.getFirst().intValue()) - paddingOffsets.getSecond().intValue();
        int itemMargin = ((LogoMenuModel) this.mPageLayout).getItemMargin(layoutStyle);
        this.mMenuAdapter = new LogoMenuAdapter2(list, layoutStyle, colorStyle2, this.columnCount, itemMargin, width);
        this.recyclerView.setAdapter(this.mMenuAdapter);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getPopupWidth(), -1);
        layoutParams.leftMargin = getLeftMargin();
        layoutParams.rightMargin = getRightMargin();
        // The popup's top sits at displayHeight - minWidth less the status bar, for example 2400 -
        // 1080 - 80 = 1240 px.
        layoutParams.topMargin = AppConfig3.displayHeight - AppConfig3.minWidth;
        layoutParams.topMargin -= ImeGlobal.statusBarHeight;
        // Same rule as candRect.bottom: the fallback bar height applies only in mini-map mode.
        layoutParams.bottomMargin = this.renderer.getFallbackBarHeight();
        if (!ImeGlobal.isMiniMapMode()) {
            layoutParams.bottomMargin = 0;
        }
        this.layout = new LinearLayout(AppConfig3.getApplication());
        this.layout.setPadding(getLeftInset(), 0, getRightInset(), 0);
        this.layout.setOrientation(1);
        // Full-size params for the scroll container; they are created here but used only when that
        // container is added at the end.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -1);
        this.contentView.addView(this.layout, layoutParams);
        this.layout.setBackgroundColor(colorStyle2.backgroundColor);
        // The title row is exactly as tall as the status bar.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, ImeGlobal.statusBarHeight);
        LogoSecondPageTitleView logoSecondPageTitleView = new LogoSecondPageTitleView(this.layout.getContext(), LogoSecondPageTitleView.PAGETYPE.LOGOMENU);
        VIVOUtils.applyStyle(logoSecondPageTitleView);
        // Back in the title dismisses the whole floating window, as a release outside the popup
        // does in onUp.
        logoSecondPageTitleView.setOnBackClickListener(() -> {
            AppMethodBeat.i(145199);
            ImeGlobal.floatingWindowHolder.dismiss();
            AppMethodBeat.o(145199);
        });
        this.layout.addView(logoSecondPageTitleView, layoutParams3);
        // Calls its own onFinishInflate when the RecyclerView is added, because a layout built in
        // code never goes through inflation.
        LinearLayout linearLayout = new NestedScrollLayout(this.contentView.getContext(), null) {
            @Override
            public void onViewAdded(View view) {
                AppMethodBeat.i(150947);
                super.onViewAdded(view);
                if (view == LogoMenuPopupView.getRecyclerView(LogoMenuPopupView.this)) {
                    onFinishInflate();
                }
                AppMethodBeat.o(150947);
            }
        };
        // Overscroll mode 2 is OVER_SCROLL_NEVER, which turns off the RecyclerView's own edge
        // effect.
        this.recyclerView.setOverScrollMode(2);
        linearLayout.setOrientation(1);
        // Adding the RecyclerView here triggers the onViewAdded override above, which runs
        // onFinishInflate.
        linearLayout.addView(this.recyclerView, -1, -1);
        PaddingHelper.addHorizontalPadding(linearLayout);
        this.layout.addView(linearLayout, layoutParams2);
        // Transparent mode overrides the colour style's background that was set earlier.
        if (ImeGlobal.isTransparentMode()) {
            this.layout.setBackgroundColor(0);
        }
        AppMethodBeat.o(145193);
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public boolean isAnimating() {
        return true;
    }

    @Override
    public void onPointerDown(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerUp(MotionEvent motionEvent) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent motionEvent) {
    }

    @Override
    public final void onDown(int i, int i2) {
    }
}
