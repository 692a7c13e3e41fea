/*
 * Builds, caches and scales the keyboard layouts (DeviceLevel objects) and keeps the shared
 * display options in step with the current screen, theme and panel mode. Layouts live in the
 * primary render engine's candidate-callback array, with the key mode as the slot index; slot 0 is
 * the main layout. ensureLayout runs loadSettings2 for key mode 0, which sets the float mode,
 * width percent and panel edges; applyLayout then creates a layout or rebuilds it through
 * switchLayout, rebuildLayout or applyLayoutData, each ending in createOrUpdateLayout.
 * loadSettings reads the panel edges that loadSettings2 left in ImeGlobal, so loadSettings2 must
 * run first for those edges to be current. computeLayoutScale fills a LayoutInfo with key, height
 * and candidate scales and a panel height; in docked mode it captures or clears the static
 * scaleConfig. applyScaleToRow and its helpers then use scaleConfig to scale key rectangles and
 * shift them sideways.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.skinrender.SkinType;

import java.io.File;

/**
 * Every member is static, so all the state below is process-wide and shared by every caller.
 */
public class ScaleConfigProvider {

    /** 是否启用该异形 **/
    public static boolean active;

    public static String cssName;

    /** 复位 **/
    public static void resetCandState() {
        // ImeGlobal.imeService is dereferenced here without a check, so callers must make sure it
        // is set. Each object below is reset only if its owner returns a non-null value.
        AppMethodBeat.i(69652);
        if (ImeGlobal.imeService.getCandViewWrapper() != null) {
            ImeGlobal.imeService.getCandViewWrapper().getCandView().reset();
        }
        // The cached drawer and the pending page callback are dropped here, so code that needs
        // them later has to build them again.
        CandidateDrawer.cachedInstance = null;

        PageCallback.pendingCallback = null;

        SoftKeyboardView softKeyboardView = ImeGlobal.imeService.keyboardView;
        if (softKeyboardView != null && softKeyboardView.getCandidateHost() != null) {
            softKeyboardView.getCandidateHost().reset();
        }

        DeviceLevel.releaseCandidates();
        AppMethodBeat.o(69652);
    }

    /** 用于重置候选面板高度 **/
    public static void resetCandidateLayout() {
        // The trace exit below runs on all three paths: the early return, normal completion and a
        // caught exception.
        AppMethodBeat.i(70307);
        try {
            if (ImeGlobal.imeService == null) {
                AppMethodBeat.o(70307);
                return;
            }
            // The key maps, render engines, slide controller and system state are reset before
            // syncLayoutState, so the scale is worked out from the keymap view's layout as it
            // stands after these resets.
            ImeGlobal.imeService.cleanKeyMaps(false);
            RenderEngineManager.releaseEngines();
            if (ImeGlobal.imeService.candManager.slideController != null) {
                ImeGlobal.imeService.candManager.slideController.reset();
            }
            ImeGlobal.imeService.resetSysState();
            syncLayoutState();
        } catch (Exception e) {
            // Any exception from the reset chain is reported and swallowed, so a failure part-way
            // through leaves the later steps undone and gives the caller no error.
            Logger5.report(e);
        }
        AppMethodBeat.o(70307);
    }

    public static boolean isCompactMode() {
        boolean isCompactLayout;
        AppMethodBeat.i(70162);
        // Delegates to isCompactLayout, so both methods always agree.
        isCompactLayout = isCompactLayout();
        AppMethodBeat.o(70162);
        return isCompactLayout;
    }

    public static boolean isCompactLayout() {
        AppMethodBeat.i(70167);
        // All four conditions must hold. A candidate mode of 1 or more, a customized skin, or the
        // setting being off each gives false on its own.
        boolean compact = ImeSettings2.specialShapeEnabled && AppConfig.getSkinState().isSpecialShape()
                && AppConfig.getDisplayOptions().getCandMode() < 1 && !AppConfig.getSkinState().isCustomized();
        AppMethodBeat.o(70167);
        return compact;
    }

    public static boolean hasDefaultCss() {
        AppMethodBeat.i(70179);
        // Only checks that the path exists. The file's contents and whether it can be read are not
        // checked.
        boolean bExist = new File(FilePathManager.get().resolvePath("both_hand/port/res/default.css")).exists();
        AppMethodBeat.o(70179);
        return bExist;
    }

    public static boolean hasSplitDir() {
        AppMethodBeat.i(70181);
        // File.exists is true for a file or a directory, so a plain file at this path also counts.
        boolean bExist = new File(FilePathManager.get().resolvePath("both_hand/port/split/")).exists();
        AppMethodBeat.o(70181);
        return bExist;
    }

    public static void clearScaleConfig() {
        // A null scaleConfig turns off scaleRectBounds, applyLeftOffset, applyRightOffset,
        // getCandidateCenter and applyScaleToRow, because each of them tests it for null.
        scaleConfig = null;
    }

    public static void captureScaleConfig() {
        AppMethodBeat.i(70076);
        // Each call replaces the object, so anything holding the old reference keeps the old
        // values. enabled is always true on a fresh capture.
        scaleConfig = new ScaleConfig();
        ScaleConfig config = scaleConfig;
        config.enabled = true;
        // The offset methods only test leftOffset against zero. applyLeftOffset adds rightOffset,
        // and applyRightOffset adds lineGap.
        config.leftOffset = ServiceLocator.getService().getLeftOffset();
        int rightOffset = ServiceLocator.getService().getRightOffset();
        scaleConfig.rightOffset = rightOffset;
        int lineGap = ServiceLocator.getService().getLineGap();
        scaleConfig.lineGap = lineGap;
        // The service reports the scale as a percent, so 85 is stored as 0.85.
        scaleConfig.scale = ServiceLocator.getService().getScale() / 100.0f;
        AppMethodBeat.o(70076);
    }

    public static void syncLayoutState() {
        AppMethodBeat.i(70298);
        // Takes the layout of the current keymap view and assumes each link in the chain is
        // non-null. restoreScaleIfPcMode checks that chain before calling this method.
        DeviceLevel layout = ImeGlobal.imeService.getKeymapViewManager().getKeymapView().getLayout();
        applyScaleToLayout(layout);
        // The font scale is read only after applyScaleToLayout has set the layout's scale. The
        // same value is then copied to the skin state and the style loader so that both match.
        AppConfig.getSkinState().setFontScale(layout.getFontScale());
        AppConfig.getStyleLoader().setScale(layout.getFontScale());
        AppMethodBeat.o(70298);
    }

    /**
     * 创建css
     *
     * @param index 用于指定layoutList的索引位置
     * @param cssFileIndex 资源文件的file名称
     * @param obj 样式解析器
     */
    public static final void createOrUpdateLayout(byte index, byte servicePathIndex, byte layoutPathIndex,
            String cssFileIndex, BaseStyleLoader obj, boolean needChangeService) {
        AppMethodBeat.i(69761);
        // Slot 0 is created first, so other key modes always have a main layout to refer to.
        if (AppConfig.getMainLayout() == null) {
            applyLayout((byte) 0);
        }
        DeviceLevel layout = getLayoutAt(index);
        // servicePathIndex and layoutPathIndex both go into the constructor of a new layout. An
        // existing layout only gets servicePathIndex, through setType.
        if (layout == null) { // 不存在则新建
            layout = new DeviceLevel(servicePathIndex, layoutPathIndex);
            applyLayoutMode(layout, index);
            setLayoutAt(index, layout);
        } else {
            // When shouldApplyLayout returns false, the cached layout is kept as it is and
            // loadMapForPanel is skipped.
            if (!shouldApplyLayout(layout, cssFileIndex)) {
                AppMethodBeat.o(69761);
                return;
            }
            // The old keys are released before the preferred size and type are set again and the
            // map is reloaded.
            layout.releaseKeys();
            applyLayoutMode(layout, index);
            layout.setType(servicePathIndex);
        }

        // Runs for both new and updated layouts, passing on the key mode, the CSS path, the style
        // loader and the service flag.
        layout.loadMapForPanel(index, cssFileIndex, obj, needChangeService);
        AppMethodBeat.o(69761);
    }

    public static void applyLayoutMode(DeviceLevel layout, byte keyMode) {
        AppMethodBeat.i(69770);
        // The size is changed only while the accessibility helper is on; otherwise the layout
        // keeps whatever size it already had.
        if (AccessibilityHelper3.isEnabled()) {
            // Key mode 87 takes the float window size only while the float state is active. With
            // the float state inactive, mode 87 leaves the size as it was.
            if (keyMode == 87 && ConfigManager.getConfigService().getFloatState().isActive()) {
                layout.setPreferredSize(ConfigManager.getConfigService().getFloatSize().getWidth(), ConfigManager.getConfigService().getFloatSize().getHeight());
            } else if (keyMode != 87) {
                // Every other mode takes the full screen width and the configured keyboard height.
                layout.setPreferredSize(AppConfig3.screenWidth, ConfigManager.getConfigService().getKeyboardHeight());
            }
        }
        AppMethodBeat.o(69770);
    }

    public static void clearLayout(byte keyMode) {
        AppMethodBeat.i(69727);
        // For key mode 0, clearLayoutAt also clears the DeviceLevel current instance.
        clearLayoutAt(getLayoutList(), keyMode);
        AppMethodBeat.o(69727);
    }

    public static void restoreScaleIfPcMode() {
        boolean pc_mode;
        AppMethodBeat.i(69742);
        // Does nothing outside PC mode.
        pc_mode = PcModeManager.Companion.isInPcMode();
        if (!pc_mode) {
            AppMethodBeat.o(69742);
            return;
        }

        // Checks every link that syncLayoutState dereferences, so the call below cannot fail on a
        // missing view or layout.
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.keyboardView == null
                || ImeGlobal.imeService.getKeymapViewManager().getKeymapView() == null
                || ImeGlobal.imeService.getKeymapViewManager().getKeymapView().getLayout() == null) {
            AppMethodBeat.o(69742);
            return;
        }

        try {
            Log.e("MoreCandFontShrink", "loadMoreMapByName: restore main panel scale to avoid font shrink in PC mode");

            ScaleConfigProvider.syncLayoutState();
        } catch (Throwable tr) {
            Log.e("MoreCandFontShrink", "restore main scale failed: " + tr);
        }
        AppMethodBeat.o(69742);
    }

    public static void reloadConfig() {
        AppMethodBeat.i(69826);
        // Always passes false.
        loadSettings(false);
        AppMethodBeat.o(69826);
    }

    public static void loadSettings(boolean color) {
        AppMethodBeat.i(69858);
        // The results of the CSS and split-folder checks are stored in ImeGlobal for other code to
        // read.
        ImeGlobal.defaultCssExists = hasDefaultCss(); // css可用性设置
        ImeGlobal.splitDirExists = hasSplitDir(); // split状态
        // The stored value counts as on only when it is exactly 1; a missing key reads as 0, which
        // means off.
        boolean equal = AppPrefs.legacyLog.getInt(223, 0) == 1;
        boolean name = ElderGuideDialog.isElderModeEnabled();
        String layoutNumStr = ScreenCapability.getQuickPhrase();
        String themeName = getThemeName();// 主题名
        byte pos = getCandMode();
        boolean blurValue = ImeGlobal.imeService.blurController.getState().isBlurred();
        boolean testMode = ImeGlobal.abTestConfig.getBoolOption(70);
        // Refreshes the cached active flag at the same moment the display options are rebuilt.
        active = isCompactMode();
        boolean c0 = ImeSettings2.specialShapeEnabled;

        // Because && binds tighter than ||, pos < 1 only qualifies the skin-special-shape check.
        // Accessibility or a couple skin forces false whatever the candidate mode. For example,
        // with a couple skin the value is false even when specialShapeEnabled is true.
        final boolean accessibilityMode = (AccessibilityHelper3.isEnabled()
                || CoupleSkinState.isUsingCoupleSkin()
                || AppConfig.getSkinState().isSpecialShape() && pos < 1) ? false : c0;
        DisplayOptions oa = AppConfig.getDisplayOptions();
        oa.setSpecialShape(accessibilityMode);
        oa.setPortrait(AppConfig3.portrait);
        oa.setDensity(AppConfig3.density);
        oa.setFontDensity(AppConfig3.getFontDensity());
        oa.setBrand("vivo");
        // These two ImeGlobal fields hold the left and right panel edges that loadSettings2 worked
        // out. Their values here come from the last loadSettings2 run.
        oa.setPanelLeft(ImeGlobal.candidateWidthLandscape);
        oa.setBrand("vivo");
        oa.setPanelRight(ImeGlobal.keyboardPaddingBottom);
        // The keymap draws and lays keys out within the panel edges it reads from the keymap settings
        // (its width is the span between them).
        AppConfig.getSettings().setPanelBounds(ImeGlobal.candidateWidthLandscape, ImeGlobal.keyboardPaddingBottom, ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape);
        oa.setDisplayWidth(AppConfig3.displayWidth);
        oa.setSplitEnabled(testMode);
        oa.setLandscape(ImeGlobal.isLandscape());
        oa.setFloatScale(ScreenCapability.getFloatScalePercent());
        oa.setMiniMode(ImeGlobal.isMiniMode());
        oa.setMiniScale(ScreenCapability.getMiniScalePercent());
        oa.setAccessibility(equal);
        oa.setElderMode(name);
        oa.setQuickPhrase(layoutNumStr);
        oa.setThemeName(themeName);
        oa.setCandMode(pos);
        oa.setBlurred(blurValue);
        // The type of the theme in use (as InputContext.getThemeType gives it for the theme's file
        // extension); 0 without a theme.
        ThemeInfo currentTheme = InputContext.getInstance().getCurrentTheme();
        oa.setThemeType(currentTheme == null ? 0 : currentTheme.type);

        // The provider is stored even when it is null. rebuildLayout later reads it back from the
        // display options.
        PrimaryConfig themePathObj = SettingsManager2.getInstance().getProvider();
        oa.setProvider(themePathObj);

        // The arrow is shown only when the ROM check fails. The fold layout is used only when the
        // ROM check passes and the fold is expanded.
        oa.setShowArrow(!VIVOUtils.isVivoRom());
        oa.setFoldLayout(VIVOUtils.isVivoRom() && VIVOUtils.isFoldExpanded());
        // 22 dp is converted to pixels at the current density before it is stored.
        oa.setIconSize(DensityUtils.dp2px(22.0F));
        oa.setRoundCorner(true);
        oa.setCandRows(2);
        oa.setGameMode(AccessibilityHelper3.isEnabled());

        // Records the provider's class name for logging. With no provider, the previous name
        // stays.
        if (themePathObj != null) {
            Logger.skinLoaderName = themePathObj.getClass().getSimpleName();
        }

        AppMethodBeat.o(69858);
    }

    public static boolean isSpecialMode() {
        AppMethodBeat.i(69808);
        // True if any of the three modes is on. applyScaleToLayout uses this with the large-screen
        // check to keep the device density.
        boolean isActive = InputStatusChecker.isSecondaryPanelEnabled() || ImeGlobal.isPadMode() || ImeGlobal.isFoldMode();
        AppMethodBeat.o(69808);
        return isActive;
    }

    public static String getThemeName() {
        String themeName;
        AppMethodBeat.i(69879);
        // Returns null when no theme is in use; loadSettings passes that null straight to the
        // display options.
        ThemeInfo theme = InputContext.getInstance().getCurrentTheme();
        if (theme != null) {
            themeName = theme.getName();
            AppMethodBeat.o(69879);
            return themeName;
        }
        themeName = null;
        AppMethodBeat.o(69879);
        return themeName;
    }

    public static boolean isActive() {
        return active;//是否启用异形按键
    }

    public static byte getCandMode() {
        AppMethodBeat.i(69884);
        // The raw option is range-checked below, so callers always get 0 to 3.
        byte candMode = ImeGlobal.abTestConfig.getByteOption(33);

        // Out-of-range values, elder mode and accessibility all collapse to 0. For example, an
        // option of 5 gives 0, and 2 gives 2 unless elder mode or accessibility is on.
        if (ElderGuideDialog.isElderModeEnabled() || candMode < 0 || candMode > 3 || AccessibilityHelper3.isEnabled()) {
            candMode = 0;
        }
        AppMethodBeat.o(69884);
        return candMode;
    }

    public static boolean isSkinAppearance() {
        AppMethodBeat.i(69872);
        boolean skin;
        // True only for SKIN_APPEARANCE; canApplyLayout applies its stricter key check only in
        // that case.
        skin = AppConfig.getSkinState().getSkinType() == SkinType.SKIN_APPEARANCE;
        AppMethodBeat.o(69872);
        return skin;
    }

    /** 根据候选宽度计算主面板的缩放比例 **/
    public static void applyScaleToLayout(DeviceLevel layout) {
        AppMethodBeat.i(69804);
        // When the nested layout or its rect is missing, the layout's scale is left untouched.
        if (layout.getLayout().getLayout() != null && layout.getLayout().getLayout().layoutRect != null) {
            int width = layout.getLayout().getLayout().layoutRect.width();
            float density;
            // On a large screen in a special mode the device density is used. Otherwise the
            // density is derived from the layout rect's width.
            if (VIVOUtils.isLargeScreen() && isSpecialMode()) {
                density = AppConfig3.density;
            } else {
                density = AppConfig3.densityForWidth(width, AppConfig3.portrait);
            }
            // A positive candidate width from the skin overrides both choices, measured as if in
            // portrait.
            int candWidth = AppConfig.getSkinState().getCandWidth();
            if (candWidth > 0) {
                density = AppConfig3.densityForWidth(candWidth, true);
            }
            float fontDensity = AppConfig3.getFontDensity();
            float scale = 1.0F;
            // When the chosen density equals the font density, scale stays at 1 and none of the
            // mode adjustments below run.
            if (density != fontDensity) {
                float fontScale = AppConfig3.getFontDensity() / density;
                if (ImeGlobal.floatMode > 0) {
                    float floatScale = AppConfig3.density * ScreenCapability.getFloatScalePercent() / 100.0F / density;
                    // A weighted mean with 2/5 on the larger value and 3/5 on the smaller, so the
                    // result leans towards the smaller. For example, 1.0 and 0.8 give (2.0 + 2.4)
                    // / 5 = 0.88.
                    fontScale = (Math.max(fontScale, floatScale) * 2.0F + Math.min(fontScale, floatScale) * 3.0F) / 5.0F;
                }
                if (ImeGlobal.isMiniMode()) {
                    float miniScale = ScreenCapability.getMiniFontSize() / density;
                    // Mini mode weights the larger value 4/5 instead. For example, 1.0 and 0.5
                    // give (4.0 + 0.5) / 5 = 0.9.
                    fontScale = (Math.max(fontScale, miniScale) * 4.0F + Math.min(fontScale, miniScale) * 1.0F) / 5.0F;
                    if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
                        // In the tiny voice state the blend is replaced with screen width over
                        // rect width.
                        fontScale = (float) AppConfig3.screenWidth / width;
                    } else if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState()) {
                        // In the game float state the blend is capped at 0.6 × screen width / rect
                        // width.
                        fontScale = clampFloatScale(width, fontScale);
                    }
                }
                // On fold devices fontScale is discarded. Expanded on a large screen, scale stays
                // 1. Expanded on a smaller screen, it is twice the half-screen width over the
                // screen width × 0.8, so 1000 on a 2000 screen gives 0.8. Folded, it is the device
                // density over the chosen density.
                if (VIVOUtils.isFoldDevice()) {
                    if (VIVOUtils.isFoldExpanded()) {
                        if (!VIVOUtils.isLargeScreen()) {
                            scale = SettingsManager.getInstance().getHalfScreenWidth() * 2.0F / AppConfig3.screenWidth * 0.8F;
                        }
                    } else {
                        scale = AppConfig3.density / density;
                    }
                } else {
                    scale = fontScale;
                }
            }
            // With accessibility on, the layout's default scale is used instead of anything
            // computed above.
            layout.setScale(AccessibilityHelper3.isEnabled() ? layout.getDefaultScale() : scale);
            AppMethodBeat.o(69804);
            return;
        }
        AppMethodBeat.o(69804);
    }

    public static void loadSettings2(boolean color) {
        AppMethodBeat.i(69943);
        // The font density is captured before applyWidthPercent, so the comparison at the end can
        // tell whether the steps in between changed it.
        float fontSize = AppConfig3.getFontDensity();
        // The float branch needs all of: screen mode not 2, option 70 on, portrait, feature flag
        // 76 off and color false.
        if (ImeGlobal.screenMode != 2 && ImeGlobal.abTestConfig.getBoolOption(70) && AppConfig3.portrait && !ImeGlobal.featureFlags[76] && !color) {
            byte type = CloudBarSettings.getLayoutMode();
            int minimumTouchTargetSize = ScreenCapability.getFloatLeft();
            int maxNinePalaceHalfWidthH = ScreenCapability.getFloatRight();
            // A stored layout mode of 0 is saved back as 2 and used as 2. A negative stored mode
            // leaves the float mode and percent as they were.
            if (type == 0) {
                CloudBarSettings.saveLayoutMode(2);
                type = 2;
            }
            if (type > 0) {
                ImeGlobal.setFloatMode(type);
                // The percent is the float span over the screen width, in integer maths. For
                // example, edges 100 and 980 on a 1080 screen give 880 × 100 / 1080 = 81.
                ImeGlobal.panelWidthPercent = (maxNinePalaceHalfWidthH - minimumTouchTargetSize) * 100 / AppConfig3.screenWidth;
            }
        } else {
            // Outside the float branch the panel is full width and docked. Float mode -1 is chosen
            // only when option 70 is on, the panel is full width and color is true.
            ImeGlobal.panelWidthPercent = 100;
            ImeGlobal.setFloatMode((byte) 0);
            if (ImeGlobal.abTestConfig.getBoolOption(70) && ImeGlobal.isFullWidth() && color) {
                ImeGlobal.setFloatMode((byte) -1);
            }
        }

        if (ImeGlobal.floatMode > 0 && !color) {
            // The padding is 4 dp in pixels, truncated; density 2.75 gives 11.
            ImeGlobal.floatPadding = (short) (int) (AppConfig3.density * 4.0F);
            CloudBarSettings.initDefaults();
            byte mode = ImeGlobal.floatMode;
            // Float modes 1 and 2 take the float edges. Any other positive mode spans 0 to the
            // display width.
            if (mode != 1 && mode != 2) {
                ImeGlobal.candidateWidthLandscape = 0;
                ImeGlobal.keyboardPaddingBottom = AppConfig3.displayWidth;
            } else {
                ImeGlobal.candidateWidthLandscape = (short) ScreenCapability.getFloatLeft();
                ImeGlobal.keyboardPaddingBottom = (short) ScreenCapability.getFloatRight();
            }
            boolean z = ImeGlobal.floatLocked;
        } else if (ImeGlobal.isMiniMode()) {
            // Elder mode raises a mini percent below 50 by 5/4 in integer maths. For example, 40
            // becomes 50 and 48 becomes 60.
            ImeGlobal.panelWidthPercent = ScreenCapability.getMiniWidthPercent();
            if (ElderGuideDialog.isElderModeEnabled()) {
                int percent = ImeGlobal.panelWidthPercent;
                if (percent < 50) {
                    ImeGlobal.panelWidthPercent = percent * 5 / 4;
                }
            }
            // At full width the left edge is 0 and the right edge comes from AppConfig3.minHeight.
            // Otherwise the edges are the panel's left position and the display width minus its
            // right margin.
            if (ImeGlobal.isFullWidth()) {
                ImeGlobal.candidateWidthLandscape = 0;
                ImeGlobal.keyboardPaddingBottom = AppConfig3.minHeight;
            } else {
                ImeGlobal.candidateWidthLandscape = ImeGlobal.getPanelLeft();
                ImeGlobal.keyboardPaddingBottom = (short) (AppConfig3.displayWidth - ImeGlobal.getPanelMarginRight());
            }
        } else {
            if (ImeGlobal.isFullWidth()) {
                ImeGlobal.candidateWidthLandscape = 0;
                ImeGlobal.keyboardPaddingBottom = AppConfig3.minHeight;
            } else {
                ImeGlobal.candidateWidthLandscape = ImeGlobal.getPanelLeft();
                ImeGlobal.keyboardPaddingBottom = (short) (AppConfig3.displayWidth - ImeGlobal.getPanelMarginRight());
            }
            if (VIVOUtils.isFoldDevice()) {
                // On fold devices the percent is recomputed from the edges and rounded up. For
                // example, a span of 1000 on a 1080 screen gives 92.59, which becomes 93.
                ImeGlobal.panelWidthPercent = (int) Math.ceil((ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape) * 100.0F / AppConfig3.screenWidth);
            }
        }

        DisplayOptions oa = AppConfig.getDisplayOptions();
        oa.setPanelLeft(ImeGlobal.candidateWidthLandscape);
        oa.setPanelRight(ImeGlobal.keyboardPaddingBottom);
        // The keymap draws and lays keys out within the panel edges it reads from the keymap settings
        // (its width is the span between them).
        AppConfig.getSettings().setPanelBounds(ImeGlobal.candidateWidthLandscape, ImeGlobal.keyboardPaddingBottom, ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape);
        // The landscape flag is passed only when color is false. The font density may change here,
        // which the check at the end picks up.
        AppConfig3.applyWidthPercent(ImeGlobal.panelWidthPercent, ImeGlobal.isLandscape() && !color);
        ImeGlobal.imeService.getCandViewWrapper().refresh();
        // The candidate bar follows the panel edges, except in thumb or wide mode, where it spans
        // the whole display.
        if (!ImeGlobal.isThumbMode() && !ImeGlobal.isWideMode()) {
            ImeGlobal.candLeft = ImeGlobal.candidateWidthLandscape;
            ImeGlobal.candRight = ImeGlobal.keyboardPaddingBottom;
        } else {
            ImeGlobal.candLeft = 0;
            ImeGlobal.candRight = AppConfig3.displayWidth;
        }
        ImeGlobal.candOffset = 0;
        // Truncates the font density × 2.5; 2.75 gives 6.875, which becomes 6.
        AppConfig3.textScaleLevel = (byte) (int) (AppConfig3.getFontDensity() * 2.5);

        // The rescaling below runs only when the font density differs from the value captured at
        // entry.
        if (fontSize != AppConfig3.getFontDensity()) {
            scaleCandidates(fontSize);
            // The reference density starts from the content width of a new CandLayout, taken as if
            // in the current orientation.
            float tmpFontSize = AppConfig3.densityForWidth(new CandLayout().contentRect.width(), AppConfig3.portrait);
            BaseStyleLoader loaderLayout = AppConfig.getStyleLoader();

            if (loaderLayout != null) {
                short candWidth = loaderLayout.candWidth;
                // A non-zero candidate width on the style loader replaces it, measured as if in
                // portrait.
                if (candWidth != 0) {
                    tmpFontSize = AppConfig3.densityForWidth(candWidth, true);
                }
            }

            if (VIVOUtils.isLargeScreen()) {
                tmpFontSize = AppConfig3.density;
            }

            float factorFont;
            if (tmpFontSize == AppConfig3.getFontDensity()) {
                factorFont = 1.0F;
            } else {
                factorFont = AppConfig3.getFontDensity() / tmpFontSize;
                // In float mode, if density × float percent / 100 is below the font density, that
                // product is divided by the reference instead. For example, density 3 at 80% gives
                // 2.4, which is below a font density of 2.75.
                if (ImeGlobal.floatMode > 0 && AppConfig3.density * ScreenCapability.getFloatScalePercent() / 100.0F < AppConfig3.getFontDensity()) {
                    factorFont = AppConfig3.density * ScreenCapability.getFloatScalePercent() / 100.0F / tmpFontSize;
                }
            }

            if (loaderLayout != null) {
                loaderLayout.setScale(factorFont);
            }
            AppConfig.getSkinState().setFontScale(factorFont);

            // Pushes the refreshed widths and scales into the display options through
            // loadSettings(false).
            reloadConfig();

        }

        AppMethodBeat.o(69943);
    }

    public static void scaleCandidates(float tmpFontSize) {
        AppMethodBeat.i(69952);
        // The caches are released on the calling thread. The reload runs later on a background
        // thread, so until it finishes the caches may be empty.
        CandIconManager.releaseAll();
        DeviceLevel.clearBitmapCache();
        // With an argument of 0 nothing is reloaded, and the caches stay empty.
        if (tmpFontSize != 0.0f) {
            ThreadPools.background().execute(() -> {
                AppMethodBeat.i(70324);
                CandIconManager.ensureLoaded();
                DeviceLevel.loadBitmapsOnce();
                AppMethodBeat.o(70324);
            });
        }
        AppMethodBeat.o(69952);
    }

    public static float clampFloatScale(int width, float scale) {
        // Returns the smaller of scale and 0.6 × screen width / width. For example, screen 1080
        // and width 900 give a limit of 0.72, so a scale of 0.9 becomes 0.72. A NaN scale is
        // returned unchanged, because the comparison is negated.
        float limit = AppConfig3.screenWidth * 0.6F / width;
        return !(scale < limit) ? scale : limit;
    }

    public static float getScaleFactor(boolean largeFont, float ratio, int skinType) {
        AppMethodBeat.i(70099);
        float fontSize = AppConfig3.density;
        float factor = 1.0f;
        // The ratio adjustment applies only to large-font mode at a density of 1.5 or more.
        // Otherwise factor stays 1 and only the level factor applies.
        if (largeFont && fontSize >= 1.5f) {
            float threshold;
            // The threshold depends on the density band (1.5 up to 2, or 2 and above) and on
            // compact display. The factor is ratio / threshold only when the ratio is above the
            // threshold, so it never drops below 1.
            if (fontSize < 2.0f) {
                if (AppConfig.getDisplayOptions().isCompact()) {
                    threshold = 1.2244898F;
                    if (1.2244898F < ratio) {
                        factor = ratio / threshold;
                    }
                } else {
                    threshold = 2.6578074F;
                    if (2.6578074F < ratio) {
                        factor = ratio / threshold;
                    }
                }
            } else if (AppConfig.getDisplayOptions().isCompact()) {
                threshold = 1.1940298F;
                if (1.1940298F < ratio) {
                    // For example, at density 2.75 with compact display, a ratio of 2.3880596 is
                    // twice the threshold, so the factor is 2.0.
                    factor = ratio / threshold;
                }
            } else {
                threshold = 2.1993127F;
                if (2.1993127F < ratio) {
                    factor = ratio / threshold;
                }
            }
        }
        float result = factor * getLevelFactor(skinType);
        AppMethodBeat.o(70099);
        return result;
    }

    public static float getLevelFactor(int level) {
        float value;
        float step;
        // Returns 1 + level × step. The step is 0.03 for negative levels, 0.05 in portrait and
        // 0.02 in landscape. For example, -2 gives 0.94, 5 gives 1.25 in portrait and 1.10 in
        // landscape, and 0 always gives 1.
        if (level < 0) {
            value = level;
            step = 0.03F;
        } else if (AppConfig3.portrait) {
            value = level;
            step = 0.05F;
        } else {
            value = level;
            step = 0.02F;
        }
        return value * step + 1.0F;
    }

    public static void applyLayoutData(byte keyMode, String filePath) {
        AppMethodBeat.i(69752);
        // Settings are refreshed first, so the display options are current before the map loads.
        reloadConfig();
        // Uses the default type for both path indexes and the shared style loader, with
        // needChangeService true.
        createOrUpdateLayout(keyMode, PathResolver.defaultType(), PathResolver.defaultType(), filePath, AppConfig.getStyleLoader(), true);
        AppMethodBeat.o(69752);
    }

    public static DeviceLevel newLayout(byte keyMode) {
        AppMethodBeat.i(69693);
        reloadConfig();
        // The layout is not stored here; the caller puts it in a slot, as applyLayout does.
        DeviceLevel layout = new DeviceLevel();
        applyLayoutMode(layout, keyMode);
        // A new layout loads its keymap before its keys take the mode (setKeyMode reads the keys
        // that the load makes; nothing else calls loadMap).
        layout.loadMap(keyMode);
        layout.setKeyMode(keyMode);
        AppMethodBeat.o(69693);
        return layout;
    }

    public static void ensureLayout(byte keyMode) {
        AppMethodBeat.i(69674);
        // Fast path: if slot 0 is already filled but not yet registered as the main layout, it is
        // promoted as is, without recomputing settings or reloading.
        if (keyMode == 0 && AppConfig.getMainLayout() == null && getLayoutAt(keyMode) != null) {
            DeviceLevel layout = getLayoutAt(keyMode);
            AppConfig.setMainLayout(layout);
            AppMethodBeat.o(69674);
            return;
        }
        if (keyMode == 0) {
            // Key mode 0 first recomputes the float mode, percent and panel edges.
            loadSettings2(false);
        }
        if (keyMode != 0 && AppConfig.getMainLayout() == null) {
            // Any other key mode makes sure the main layout exists before its own layout is built.
            applyLayout((byte) 0);
        }
        applyLayout(keyMode);
        AppMethodBeat.o(69674);
    }

    public static void tryRefreshLayout() {
        AppMethodBeat.i(69666);
        // On the main thread while the theme task is busy, the install lock is only tried. If
        // another holder has it, this refresh is skipped rather than waited for.
        if (Looper.myLooper() == Looper.getMainLooper() && !ThemeApplyTask.isIdle()) {
            if (ThemeApplyTask.getInstallLock().tryLock()) {
                ensureLayout((byte) 0);
                ThemeApplyTask.getInstallLock().unlock();
            }
        } else {
            // Off the main thread, or when the theme task is idle, the refresh runs without taking
            // the lock.
            ensureLayout((byte) 0);
        }
        AppMethodBeat.o(69666);
    }

    public static void applyLayout(byte index) {
        AppMethodBeat.i(69688);
        // Modes 19 and 20 are always rebuilt. color is true for 19, and for 20 only at density 3
        // or more; for example, mode 20 at density 2.75 passes false.
        if (index == 19 || index == 20) {
            loadSettings(index == 20 && isLargeScale(AppConfig3.density) || index == 19);
            switchLayout(index);
        } else if (getLayoutAt(index) == null) {
            DeviceLevel layout = newLayout(index);
            setLayoutAt(index, layout);
        }
        AppMethodBeat.o(69688);
    }

    public static boolean canApplyLayout(byte index) {
        AppMethodBeat.i(70191);
        // The keymap for the index must exist first.
        boolean canApply = DeviceLevel.existsKeymap(index);
        if (canApply && isSkinAppearance()) {
            // For skin-appearance skins, the layout in the slot for the current input type's
            // keymap must also pass checkKeyEvent. If that slot is empty, the existence check
            // alone decides.
            DeviceLevel mainLayout = getLayoutAt(SoftKeyboardView.toLayoutIndex(ImeGlobal.imeService.inputModeController.mapTypeToKeymapId(false)));
            if (mainLayout != null) {
                canApply = DeviceLevel.checkKeyEvent(mainLayout, index);
            }
        }
        AppMethodBeat.o(70191);
        return canApply;
    }

    public static void switchLayout(byte keyMode) {
        AppMethodBeat.i(69704);
        // Mode 20 is always rebuilt. Mode 19 loads its map file when that file exists under the
        // default type. Every other case is rebuilt.
        if (keyMode == 20) {
            rebuildLayout(keyMode);
        } else {
            String key = DeviceLevel.buildMapPath(keyMode);
            boolean layoutExists = DeviceLevel.checkMapFileExists(PathResolver.defaultType(), key);
            if (keyMode == 19 && layoutExists) {
                applyLayoutData(keyMode, key);
            } else {
                rebuildLayout(keyMode);
            }
        }
        AppMethodBeat.o(69704);
    }

    public static Bitmap loadLayoutBitmap(byte keyMode) {
        AppMethodBeat.i(70114);
        Bitmap bitmap = null;
        try {
            // The asset path is a density prefix, the key mode number and extension entry 4. Any
            // exception is swallowed, so a missing asset returns null.
            String path = ImageUtils.getPrefix(AppConfig3.density, false) + (int) keyMode + SkinResourcePaths.extensions[4];
            bitmap = FileUtils8.decodeAssetBitmap(AppConfig3.getContext(), path);
        } catch (Exception e) {
        }
        AppMethodBeat.o(70114);
        return bitmap;
    }

    public static Bitmap loadDensityBitmap(byte keyMode, float density) {
        AppMethodBeat.i(70124);
        Bitmap bitmap = null;
        try {
            // Same as loadLayoutBitmap, but with the caller's density and true as the second
            // prefix argument.
            String path = ImageUtils.getPrefix(density, true) + (int) keyMode + SkinResourcePaths.extensions[4];
            bitmap = FileUtils8.decodeAssetBitmap(AppConfig3.getContext(), path);
        } catch (Exception e) {
        }
        AppMethodBeat.o(70124);
        return bitmap;
    }

    public static void rebuildLayout(byte keyMode) {
        boolean extPadding;
        AppMethodBeat.i(69722);
        // Slot 0 is made sure of first; the code below dereferences getLayoutAt(0) without a
        // check.
        if (AppConfig.getMainLayout() == null) {
            ensureLayout((byte) 0);
        }
        float fontSize = AppConfig3.density;
        // If the main layout's rect width differs from the screen width, the density is derived
        // from that width. Otherwise the device density is used.
        if (getLayoutAt(0).getLayout().getLayout() != null) {
            int rectWidth = getLayoutAt(0).getLayout().getLayout().layoutRect.width();
            if (rectWidth != AppConfig3.screenWidth) {
                fontSize = AppConfig3.densityForWidth(rectWidth, AppConfig3.portrait);
            }
        }
        PrimaryConfig config = AppConfig.getDisplayOptions().getProvider();
        // A GameSkinPathResolver provider is reused. Anything else, null included, is replaced
        // with a SkinScene chosen for that density.
        if (!(config instanceof GameSkinPathResolver)) {
            config = new SkinScene(SkinSelector.select(fontSize), fontSize);
        }
        String themePath = config.getPath();//路径
        BaseStyleLoader styleLoader = new BaseStyleLoader((byte) 0, themePath, config.getBaseDir());
        // A fresh style loader is built and loaded for each rebuild. It is independent for every
        // mode except 19, and the layout below gets the same flag.
        styleLoader.setIndependent(keyMode != 19);
        styleLoader.load();
        String layoutPath = DeviceLevel.resolveCandidateName((byte) 0, config.getCssName(keyMode), keyMode);

        // Service path index 0 is passed. createOrUpdateLayout may still skip the reload if
        // shouldApplyLayout says so.
        createOrUpdateLayout(keyMode, (byte) 0, PathResolver.defaultType(), layoutPath, styleLoader, false);
        getLayoutAt(keyMode).setIndependent(keyMode != 19);
        // The new layout's key info is cleared when the main layout has none or the mode is 20.
        if (getLayoutAt(0).getLayout().getKeyInfo() != null && keyMode != 20) {
            extPadding = false;
        } else {
            extPadding = true;
        }
        if (extPadding) {
            getLayoutAt(keyMode).getLayout().setKeyInfo((CandidateRegion) null);
        }
        AppMethodBeat.o(69722);
    }

    public static void applyLayoutAndRestore(byte keyMode, String layoutResource) {
        AppMethodBeat.i(69732);
        // The resource is resolved under the root directory before loading.
        applyLayoutData(keyMode, SkinResourcePaths.appendRootDirectory(layoutResource, false));
        // Load state 2 is set only after the data is applied; getLayoutAt(keyMode) must be
        // non-null by then.
        getLayoutAt(keyMode).setLoadState((byte) 2);
        restoreScaleIfPcMode();
        AppMethodBeat.o(69732);
    }

    public static void applyLayoutFromString(byte keyMode, String layoutResource) {
        AppMethodBeat.i(69746);
        // Same as applyLayoutAndRestore, but without setting the load state or restoring the
        // PC-mode scale.
        applyLayoutData(keyMode, SkinResourcePaths.appendRootDirectory(layoutResource, false));
        AppMethodBeat.o(69746);
    }

    /** 判断每个状态下的css对象是否需要重头去计算高度等信息 **/
    public static boolean shouldApplyLayout(DeviceLevel layout, String cssFile) {
        // A null layout always needs applying.
        AppMethodBeat.i(69820);
        if (layout == null) {
            AppMethodBeat.o(69820);
            return true;
        }
        // Returns false only when float mode is 0 and needsReload is true, and the height check
        // below does not demand a reload. A needsReload of false, or any float mode other than 0,
        // gives true.
        boolean bRet = layout.needsReload(cssFile);
        if (ImeGlobal.floatMode == 0 && bRet) {
            if (AppConfig.getSkinState().isHeightLocked()) {
                InputModeController inputMode = ImeGlobal.imeService.inputModeController;
                byte keyMode = inputMode.currentType;
                byte keyStyle = inputMode.getKeyStyle();
                if (keyStyle == (byte) 1) {
                    // With the height locked and key style 1, mode 36 or a content height other
                    // than the candidate height plus the full-key height forces a reload. For
                    // example, 120 + 800 = 920 against a content height of 900 gives true. Style 2
                    // does the same with the nine-key height.
                    if (keyMode == 36 || layout.getLayout().getLayout().contentRect.height() != ImeGlobal.candHeight + ImeGlobal.fullKeyHeight) {
                        AppMethodBeat.o(69820);
                        return true;
                    }
                } else if (keyStyle == (byte) 2) {
                    if (keyMode == 36 || layout.getLayout().getLayout().contentRect.height() != ImeGlobal.candHeight + ImeGlobal.nineKeyHeight) {
                        AppMethodBeat.o(69820);
                        return true;
                    }
                }
            }
            AppMethodBeat.o(69820);
            return false;
        }
        AppMethodBeat.o(69820);
        return true;
    }

    /** 获取主面板css **/
    public static DeviceLevel getMainLayout() {
        AppMethodBeat.i(70312);
        // Only reads the stored main layout; it never builds one.
        DeviceLevel mainLayout = AppConfig.getMainLayout();
        AppMethodBeat.o(70312);
        return mainLayout;
    }

    public static DeviceLevel getCurrentLayout() {
        DeviceLevel layout;
        AppMethodBeat.i(70319);
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.keyboardView == null || ImeGlobal.imeService.getKeymapViewManager().getKeymapView() == null) {
            layout = null;
        } else {
            // Maps the keymap type to a slot through the primary engine. If the views are missing
            // or the slot is empty, this falls back to the main layout, which can itself be null.
            layout = getLayoutAt(RenderEngineManager.getPrimaryEngine().nextKeyboardIndex(ImeGlobal.imeService.getKeymapViewManager().getKeymapView().keymapType));
        }
        if (layout == null) {
            layout = getMainLayout();
        }
        AppMethodBeat.o(70319);
        return layout;
    }

    public static FixedSizeArray<DeviceLevel> getLayoutList() {
        AppMethodBeat.i(70126);
        // The layout slots are this engine array, indexed directly by key mode.
        FixedSizeArray<DeviceLevel> layoutList = RenderEngineManager.getPrimaryEngine().getCandidateCallbacks();
        AppMethodBeat.o(70126);
        return layoutList;
    }

    public static void setLayoutAt(int keyMode, DeviceLevel layout) {
        AppMethodBeat.i(70149);
        // No bounds check here; the index is the key mode as given.
        getLayoutList().set(keyMode, layout);
        AppMethodBeat.o(70149);
    }

    public static DeviceLevel getLayoutAt(int keyMode) {
        AppMethodBeat.i(70139);
        DeviceLevel l = getLayoutList().get(keyMode);
        AppMethodBeat.o(70139);
        return l;
    }

    public static void rebuildAllLayouts() {
        AppMethodBeat.i(70133);
        FixedSizeArray<DeviceLevel> layoutList = getLayoutList();
        // Starts at 1, so the main layout in slot 0 survives. This only clears slots; applyLayout
        // builds them again later because they are empty.
        for (int i = 1; i < layoutList.size(); i++) {
            clearLayoutAt(layoutList, i);
        }
        // Also clears the secondary engine's slot for key type 18.
        clearLayoutAt(RenderEngineManager.getSecondaryEngine().getCandidateCallbacks(),
                RenderEngineManager.getSecondaryEngine().nextKeyboardIndex((byte) 18));

        AppMethodBeat.o(70133);
    }

    public static void clearLayoutAt(FixedSizeArray<DeviceLevel> layoutList, int i) {
        AppMethodBeat.i(70157);
        // Slot 0 also clears the DeviceLevel current instance, even when the slot is already
        // empty.
        if (i == 0) {
            DeviceLevel.clearCurrentInstance();
        }
        if (layoutList.get(i) != null) {
            // Keys are released before the slot is nulled.
            layoutList.get(i).releaseKeys();
            layoutList.set(i, null);
        }
        AppMethodBeat.o(70157);
    }

    public static boolean isLargeScale(float skinHeight) {
        // Inclusive threshold: 3.0 counts as large.
        return skinHeight >= 3.0;
    }

    public static void clearCssCache() {
        AppMethodBeat.i(69660);
        // Logs a stack trace at info level, recording which caller triggered the cache clear.
        Log.i("bdimelog", Log.getStackTraceString(new Throwable("clean css")));
        CandIconManager.releaseAll();
        DeviceLevel.clearBitmapCache();
        AppConfig.getSkinState().setBackground((Bitmap) null);
        PageCallback.resetCache();
        BitmapHolder2.reset();
        // Only slot 0 is cleared here; other slots keep their layouts.
        clearLayout((byte) 0);
        DeviceLevel.releaseAll();
        TextDrawer.releaseBitmaps();
        CandIconManager.releaseBitmaps();
        if (CandidateSlideController.getInstance() != null) {
            CandidateSlideController.getInstance().reset();
        }
        AppMethodBeat.o(69660);
    }

    /**
     * Holds one snapshot from captureScaleConfig; the offset and row methods read its fields.
     */
    public static class ScaleConfig {
        public int leftOffset;
        public int rightOffset;
        public float scale;
        public int lineGap;
        public boolean enabled;
    }

    public static void computeLayoutScale(DeviceLevel layout, byte keyMode, int layoutHeight, BaseStyleLoader styleLoader, DeviceLevel.LayoutInfo result) {
        float baseFontSize;
        int actualHeight;
        AppMethodBeat.i(70055);
        // The candidate region may be null. The saved height and the actual-height total below
        // skip it when it is null.
        CandidateRegion candidateRegion = layout.getLayout().getKeyInfo();
        // The keymap's content rect is its panel's bounds (computeLayoutForSize measures the
        // same height from the panel); nothing in the program makes the keymap's CandLayout
        Rect contentRect = layout.getLayout().getPanel().bounds;
        SpecData transform = layout.getLayout().getSpec();

        int targetHeightPx;
        // Despite its name, targetHeightPx is a horizontal extent. It is either a percentage of
        // the screen width (float mode -1) or the panel's left-to-right span. For example, a
        // screen of 1080 at 80% gives 864, and a layoutHeight of 1080 then gives a keyScale of
        // 0.8.
        if (ImeGlobal.floatMode == (byte) -1) {
            targetHeightPx = AppConfig3.screenWidth * ImeGlobal.panelWidthPercent / 100;
        } else {
            targetHeightPx = ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape;
        }
        // Equal widths give exactly 1, which avoids float rounding. Otherwise the ratio is taken
        // in float.
        if (layoutHeight == targetHeightPx) {
            result.keyScale = 1.0f;
        } else {
            result.keyScale = (float) targetHeightPx / layoutHeight;
        }

        // heightScale starts as the font density over the density derived from layoutHeight. For
        // example, 2.75 over 2.5 gives 1.1.
        baseFontSize = AppConfig3.densityForWidth(layoutHeight, AppConfig3.portrait);
        if (baseFontSize == AppConfig3.getFontDensity()) {
            result.heightScale = 1.0f;
        } else {
            result.heightScale = AppConfig3.getFontDensity() / baseFontSize;
        }
        float ratioGap;
        // The saved height applies only to portrait key mode 0, not floating and without a fixed
        // candidate height. It uses heightScale × getLevelFactor(5), which is 1.25 in portrait.
        // For example, heightScale 1.1 gives 1.375; a content height of 600 becomes 825 and a
        // region of 120 becomes 165, so 990 px are stored.
        if (AppConfig3.portrait && keyMode == (byte) 0 && ImeGlobal.floatMode <= (byte) 0 && !ImeSettings2.fixedCandHeight) {
            ratioGap = result.heightScale * getLevelFactor(5);
            if (candidateRegion != null) {
                int totalHeight = Math.round(contentRect.height() * ratioGap)
                        + Math.round(candidateRegion.bounds.height() * ratioGap);
                // The same pixel sum is stored twice: once converted to dp in the preferences, and
                // once as pixels in option 2510.
                AppPrefs.legacyLog.putFloat(CloudBarSettings.getPrefKey((byte) 3), DensityUtils.px2dp(totalHeight)).apply();
                ImeGlobal.abTestConfig.setShortOption(2510, Math.round(contentRect.height() * ratioGap) + Math.round(candidateRegion.bounds.height() * ratioGap));
            }
        }
        // The float, mini and fold blocks each overwrite heightScale in turn, so when several apply,
        // the fold value wins. These overrides run after the height was saved above, so that saved
        // value never sees them.
        if (ImeGlobal.floatMode > (byte) 0) {
            if (baseFontSize == AppConfig3.getFontDensity()) {
                result.heightScale = 1.0f;
            } else {
                result.heightScale = AppConfig3.density * 71.0F / (baseFontSize * 100.0F);
            }
            // In float mode the base is then multiplied by float percent / 100 × 1.62 / 0.85.
            result.heightScale = (float) (result.heightScale * (ScreenCapability.getFloatScalePercent() / 100.0F * 1.62F / 0.85));
        }
        if (ImeGlobal.isMiniMode()) {
            if (baseFontSize == AppConfig3.getFontDensity()) {
                result.heightScale = 1.0f;
            } else {
                result.heightScale = AppConfig3.density * 71.0F / (baseFontSize * 100.0F);
            }
            // Mini mode uses the mini percent and the 1.62 factor, without the 0.85 divisor.
            result.heightScale *= ScreenCapability.getMiniScalePercent() / 100.0F * 1.62F;
        }
        if (VIVOUtils.isFoldDevice()) {
            if (baseFontSize == AppConfig3.getFontDensity()) {
                result.heightScale = 1.0f;
            } else {
                result.heightScale = AppConfig3.density / baseFontSize;
            }
        }

        // keyScaleOrigin keeps heightScale before the ratio and level factor below is applied. The
        // accessibility branch and the snap at the end compare against it.
        result.keyScaleOrigin = result.heightScale;
        // The actual height adds the region only when it is visible. For spec layout modes 2 and 3
        // it also adds itemSize[1], padding[1] and padding[3].
        actualHeight = contentRect.height();
        if (candidateRegion != null && !candidateRegion.isHidden()) {
            actualHeight += candidateRegion.bounds.height();
        }
        if (transform != null) {
            int mode = transform.layoutMode;
            if (mode == 2 || mode == 3) {
                actualHeight += transform.itemSize[1] + transform.padding[1] + transform.padding[3];
            }
        }
        float width = layoutHeight;
        // A width-to-height ratio; for example, 1080 over 900 gives 1.2.
        float ratio = width / actualHeight;

        if (ImeGlobal.floatMode <= (byte) 0 && !ImeGlobal.isMiniMode()) {
            // The ratio and level factor apply only when docked and not in mini mode.
            result.heightScale *= getScaleFactor(AccountManager2.getInstance().isLargeFontMode(), ratio, ImeSettings2.keyScaleLevel);
        }
        if (AccessibilityHelper3.isEnabled()) {
            int keyboardWidth = ConfigManager.getConfigService().getKeyboardWidth();
            // targetHeightPx is replaced here, so the float mode -1 branch below works out
            // keyScale from the accessibility width. For example, a keyboard width of 900 over a
            // layout of 1080 gives 0.833 for all four scales.
            targetHeightPx = AccessibilityHelper3.isFullScreen(keyMode) ? AppConfig3.screenWidth : keyboardWidth;
            float accessibilityScale = targetHeightPx * 1.0F / width;
            result.keyScale = accessibilityScale;
            result.heightScale = accessibilityScale;
            result.candScale = accessibilityScale;
            result.keyScaleOrigin = accessibilityScale;
        }

        // panelHeight uses heightScale, not candScale, and is fixed before candScale is computed.
        result.panelHeight = Math.round(contentRect.height() * result.heightScale);
        short candWidth = styleLoader.candWidth;
        // A non-zero candidate width changes baseFontSize only for candScale. heightScale and
        // panelHeight are already fixed.
        if (candWidth != 0) {
            baseFontSize = AppConfig3.densityForWidth(candWidth, true);
        }
        if (baseFontSize == AppConfig3.getFontDensity()) {
            // On fold devices candScale is always 0.6, whatever the densities.
            if (VIVOUtils.isFoldDevice()) {
                result.candScale = 0.6F;
            } else {
                result.candScale = 1.0f;
            }
        } else {
            if (VIVOUtils.isFoldDevice()) {
                result.candScale = 0.6F;
            } else {
                result.candScale = AppConfig3.getFontDensity() / baseFontSize;
            }
            if (ImeGlobal.floatMode > (byte) 0) {
                ratioGap = AppConfig3.density * ScreenCapability.getFloatScalePercent() / 100.0F / baseFontSize;
                // The same 2:3 blend as in applyScaleToLayout, leaning towards the smaller value.
                result.candScale = (Math.max(result.candScale, ratioGap) * 2.0F + Math.min(result.candScale, ratioGap) * 3.0F) / 5.0F;
            }
            if (ImeGlobal.isMiniMode()) {
                ratioGap = AppConfig3.density * ScreenCapability.getMiniScalePercent() / 100.0F / baseFontSize;
                // Mini mode here uses the same 2:3 weighting, with the mini percent.
                result.candScale = (Math.max(result.candScale, ratioGap) * 2.0F + Math.min(result.candScale, ratioGap) * 3.0F) / 5.0F;
                if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
                    // In the tiny voice state the skin font scale is set instead, and candScale
                    // keeps the blend.
                    AppConfig.getSkinState().setFontScale(AppConfig3.screenWidth / width);
                } else if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState()) {
                    result.candScale = clampFloatScale(layoutHeight, result.candScale);
                }
            }
        }
        byte floatMode = ImeGlobal.floatMode;
        // Float mode adds the cloud bar height. Mode -1 recomputes keyScale and adds the bottom
        // height. Every other mode publishes the layout environment, captures or clears
        // scaleConfig for this key mode, and adds the bottom height.
        if (floatMode > (byte) 0) {
            result.panelHeight += CloudBarSettings.getCloudBarHeight();
        } else if (floatMode == (byte) -1) {
            if (layoutHeight == targetHeightPx) {
                result.keyScale = 1.0f;
            } else {
                result.keyScale = targetHeightPx / width;
            }
            result.panelHeight += PanelHeight.getBottomHeight();
        } else {
            rebuildAllLayouts2();
            if (ImeGlobal.supportsScaleConfig(keyMode)) {
                captureScaleConfig();
            } else {
                clearScaleConfig();
            }
            result.panelHeight += PanelHeight.getBottomHeight();
        }
        // When the panel height lands within 3 px of the candidate bar height plus the scaled
        // keyboard height, it is snapped to exactly candBarHeight + keyboardHeight and heightScale is
        // stretched by the same ratio. For example, with a bar of 120, a keyboard of 800 and a
        // panelHeight of 918, heightScale is multiplied by 920/918 and panelHeight becomes 920.
        if (VIVOUtils.isVivoRom() && keyMode == (byte) 87 && Math.abs(result.panelHeight - (AppConfig3.statusBarHeight + ImeGlobal.keyboardHeight * result.heightScale / result.keyScaleOrigin)) <= 3.0F) {
            result.heightScale = result.heightScale * (AppConfig3.statusBarHeight + ImeGlobal.keyboardHeight) / result.panelHeight;
            result.panelHeight = AppConfig3.statusBarHeight + ImeGlobal.keyboardHeight;
        }
        AppMethodBeat.o(70055);
    }

    public static void scaleRectBounds(CandLayout candState, float scaleRatio) {
        AppMethodBeat.i(70294);
        // Nothing changes without an enabled config, with a null array or at a ratio of exactly 1.
        if (candState != null) {
            int[] rect = candState.getBounds();
            if (!(scaleConfig == null || !scaleConfig.enabled || rect == null || scaleRatio == 1.0f)) {
                // Entries 0, 1, 2 and 4 are scaled in place with +0.5 rounding, and entry 3 is
                // left as is. For example, 101 at 0.85 gives 85.85 + 0.5, which becomes 86.
                rect[0] = (int) ((((float) rect[0]) * scaleRatio) + 0.5f);
                rect[1] = (int) ((((float) rect[1]) * scaleRatio) + 0.5f);
                rect[2] = (int) ((((float) rect[2]) * scaleRatio) + 0.5f);
                rect[4] = (int) ((((float) rect[4]) * scaleRatio) + 0.5f);
            }
        }
        AppMethodBeat.o(70294);
    }

    /**
     * null means scaling is off. captureScaleConfig and clearScaleConfig set it, and
     * computeLayoutScale chooses between them in its docked branch.
     */
    public static ScaleConfig scaleConfig;

    public static int[] computeRectOffsets(KeyItem2 hKey, float scaleRatio) {
        AppMethodBeat.i(70257);
        int[] result = new int[2];
        Rect keyRc = new Rect();
        int offsetLeft;

        keyRc.set(hKey.bounds);
        // Returns how far each left edge moves leftwards when scaled. The visible bounds are
        // rounded and the touch bounds truncated. For example, a left of 200 at 0.85 gives 30, and
        // a touch left of 201 gives 201 - 170 = 31.
        offsetLeft = (int) ((((float) keyRc.left) * scaleRatio) + 0.5f);
        result[0] = keyRc.left - offsetLeft;
        keyRc.set(hKey.touchBounds);
        offsetLeft = (int) (((float) keyRc.left) * scaleRatio);
        result[1] = keyRc.left - offsetLeft;
        AppMethodBeat.o(70257);
        return result;
    }

    public static void applyLeftOffset(KeyItem2 currentKey, KeyItem2[] hKeys, int[] leftX, int keyCount, float scaleRatio) {
        AppMethodBeat.i(70247);
        // Skipped when the config is missing or disabled, leftOffset is 0, or the key's left
        // anchor is 0 or above keyCount. When skipped, leftX keeps its earlier contents.
        if (!(scaleConfig == null || hKeys == null || currentKey == null || !scaleConfig.enabled || currentKey.getLeftAnchor() == 0 || currentKey.getLeftAnchor() > keyCount || scaleConfig.leftOffset == 0)) {

            // Scales by scaleConfig.scale; the scaleRatio argument is not used here.
            int[] rect = computeRectOffsets(hKeys[currentKey.getLeftAnchor()], scaleConfig.scale);
            leftX[0] = rect[0] + scaleConfig.rightOffset;
            leftX[1] = rect[1] + scaleConfig.rightOffset;
        }
        AppMethodBeat.o(70247);
    }

    public static void applyRightOffset(KeyItem2 currentKey, KeyItem2[] hKeys, int[] rightX, int keyCount, float scaleRatio) {
        AppMethodBeat.i(70269);
        // Gated the same way as applyLeftOffset, including the leftOffset test, but uses the right
        // anchor and adds lineGap.
        if (!(scaleConfig == null || hKeys == null || currentKey == null || !scaleConfig.enabled || currentKey.getRightAnchor() == 0 || currentKey.getRightAnchor() > keyCount || scaleConfig.leftOffset == 0)) {

            int[] rect = computeRectOffsets(hKeys[currentKey.getRightAnchor()], scaleConfig.scale);
            rightX[0] = rect[0] + scaleConfig.lineGap;
            rightX[1] = rect[1] + scaleConfig.lineGap;
        }
        AppMethodBeat.o(70269);
    }

    public static int getCandidateCenter(CandLayout candState) {
        int[] rect;
        AppMethodBeat.i(70280);
        int rightX = -1;
        // Returns -1 when the layout, config or bounds are missing. This method does not check
        // enabled.
        if (!(candState == null || scaleConfig == null || (rect = candState.getBounds()) == null)) {
            // The center is entry 0 plus half of entry 1, scaled and rounded, then shifted by the
            // display X offset. For example, 100 + 150 = 250 at 0.85 gives 213 before the offset.
            rightX = (int) ((((float) (rect[0] + (rect[1] >> 1))) * scaleConfig.scale) + 0.5f);
            rightX += AppConfig.getDisplayOptions().getOffsetX();
        }
        AppMethodBeat.o(70280);
        return rightX;
    }

    public static void applyScaleToRow(KeyMapParams hRow, float scaleRatio) {
        AppMethodBeat.i(70232);
        int candRightX = -1;
        boolean isScreenplay = false;
        // isScreenplay comes from the row layout's isSymmetric. The layout bounds are scaled
        // before the center is read, and candRightX stays -1 when scaling is off.
        if (!(hRow.getLayout() == null || scaleConfig == null || !scaleConfig.enabled)) {
            isScreenplay = hRow.getLayout().isSymmetric();
            scaleRectBounds(hRow.getLayout(), scaleRatio);
            candRightX = getCandidateCenter(hRow.getLayout());
        }
        // Both arrays are shared across the loop. A key whose anchor check fails reuses the
        // offsets from an earlier key.
        int[] rightX = new int[2];
        int[] leftX = new int[2];
        if (hRow.getKeys() != null) {
            final int count = hRow.getKeys().length;
            int onRight = -1;
            // Starts at 1, so the key at index 0 is never scaled or shifted.
            for (int i = 1; i < count; i++) {
                if (hRow.getKeys()[i] != null) {
                    applyRightOffset(hRow.getKeys()[i], hRow.getKeys(), rightX, count, scaleRatio);
                    applyLeftOffset(hRow.getKeys()[i], hRow.getKeys(), leftX, count, scaleRatio);
                    if (!(scaleConfig == null || !scaleConfig.enabled || !hRow.getKeys()[i].isScalable())) {
                        hRow.getKeys()[i].scale(scaleConfig.scale, 1.0f, 1.0f);
                        if (candRightX != -1) {
                            // onRight is 0 when the key's right edge is left of the center, and 1
                            // otherwise. With no center it stays -1, and it also carries over from
                            // the previous key.
                            onRight = hRow.getKeys()[i].bounds.right < candRightX ? 0 : 1;
                        }
                        // Keys left of the center shift by rightX, from applyRightOffset. Keys
                        // right of it, or any key in a symmetric row, shift by leftX; a zero
                        // offset means no shift.
                        if (onRight == 0 && rightX[0] != 0) {
                            hRow.getKeys()[i].offsetRect(rightX[0], 0);
                            hRow.getKeys()[i].offsetTouchRect(rightX[1], 0);
                            hRow.getKeys()[i].offsetIcon(rightX[0], 0);
                        } else {

                            if (onRight == 1 || isScreenplay) {
                                if (leftX[0] != 0) {
                                    hRow.getKeys()[i].offsetRect(leftX[0], 0);
                                    hRow.getKeys()[i].offsetTouchRect(leftX[1], 0);
                                    hRow.getKeys()[i].offsetIcon(leftX[0], 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The key set uses the offsets left from the last loop iteration, chosen by which side of
        // the center its first offset lies on.
        if (!(hRow.getKeySet() == null || scaleConfig == null || !scaleConfig.enabled || candRightX == -1)) {
            if (hRow.getKeySet().offsets[0] < candRightX) {
                hRow.getKeySet().scaleLayout(scaleConfig.scale, 1.0f, rightX[0], 0);
            } else {

                hRow.getKeySet().scaleLayout(scaleConfig.scale, 1.0f, leftX[0], 0);
            }
        }
        AppMethodBeat.o(70232);
    }

    public static void rebuildAllLayouts2() {
        AppMethodBeat.i(70065);
        // Builds the layout environment from the current density, screen size, paddings and pad or
        // fold state. floating is always false, because only computeLayoutScale's docked branch
        // calls this.
        LayoutEnvironment.Builder builder = new LayoutEnvironment.Builder();
        builder.setDensity(AppConfig3.density);
        builder.setLargeScreen(VIVOUtils.isLargeScreen());
        builder.setFixedCandHeight(ImeSettings2.fixedCandHeight);
        builder.setScreenHeight(AppConfig3.screenHeight);
        builder.setTopPadding(PanelHeight.getTopPadding());
        builder.setBottomPadding(PanelHeight.getBottomHeight());
        builder.setFloating(false);
        builder.setPadMode(ImeGlobal.isPadMode() || ImeGlobal.isFoldMode());
        LayoutEnvironment config = builder.build();
        // Publishing makes this environment the one that later layout code reads.
        LayoutEnvironment.publish(config);
        AppMethodBeat.o(70065);
    }
}
