/*
 * Computes a horizontal indent for one view and applies it equally to both sides, as padding or as
 * margins. The indent depends on the responsive state, split-screen flags, card style, display
 * cutout insets and ROM version checks. initView reads XML attributes and registers an attach
 * listener. That listener snapshots the view's original padding and margins, then attaches this
 * delegate to a ResponsiveManager. onBindResponsive and onResponsiveLayout store the incoming
 * state and call refreshIndent. refreshIndent either applies getGridIndent's result through
 * refreshViewIndent(View) or restores the saved values through resetIndent. An insets listener
 * records cutout and navigation-bar insets, which buildGridRule uses to widen grid-rule break
 * points; static fields cache the system-property and manifest lookups for every instance.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import java.lang.reflect.Method;

public class VGridDelegate implements ResponsiveListener, IndentController {
    private static final String TAG = "responsive_6.0.2.4_VGridDelegate";
    /**
     * -1 until isManifestUseIndentDefault finishes a lookup that finds no usable meta-data value;
     * it is then set to 1 and the cached flag is returned from then on.
     */
    public static int manifestIndentCheckState = -1;
    /**
     * Reflective handle to SystemProperties.get(String, String), resolved lazily on the first
     * property read and shared by all instances.
     */
    public static Method systemPropertyGetMethod;

    /**
     * Null until the first property read; once set to "unknown" or a parsed value it is not read
     * again in this process.
     */
    public static String indentVersion;
    public static boolean manifestUseIndentDefault;
    public static Class<?> systemPropertiesClass;
    public View.OnAttachStateChangeListener attachStateListener;
    public boolean cardStyle;
    public Context context;
    /**
     * Pixel indent returned by computeDefaultIndent when system indent is unsupported or no grid
     * system is available.
     */
    public int customDefaultIndent;
    /**
     * When non-null, replaces every state delivered to onBindResponsive and onResponsiveLayout.
     */
    public ResponsiveState customResponsiveState;
    /**
     * The four default* fields are captured by saveDefaultPadding and restored by resetIndent;
     * they stay 0 until the view is first attached.
     */
    public int defaultLeftMargin;
    public int defaultLeftPadding;
    public int defaultRightMargin;
    public int defaultRightPadding;
    /**
     * Set to this in initView; bindGridRule attaches it to the manager from a posted runnable.
     */
    public ResponsiveListener delegate;
    /**
     * Read from XML; a value of 0 selects the smaller margin in computeIndentByStyle on ROMs below
     * 16.
     */
    public int foldPageMargin;
    /**
     * Consulted by refreshIndent, which stops without touching the view when it returns false.
     */
    public ValueCheckCallback gridIndentListener;
    public boolean gridIndent;
    public GridRuleController gridHelper;
    /**
     * 0 applies the indent as left/right padding and 1 as left/right margins; any other value
     * leaves the view untouched.
     */
    public int indentType;
    public boolean isFolded;
    /**
     * Support result from the previous refresh, so refreshIndent can react when support flips even
     * while gridIndent is false.
     */
    public boolean lastSystemIndentSupport;
    /**
     * 8dp in pixels, used in place of the computed indent whenever isFullColumnActive is true.
     */
    public int minIndent;
    /**
     * Subtracted from every computed indent; see computeOffsetIndent and computeDefaultIndent for
     * the clamping rules.
     */
    public int offset;
    public ResponsiveState responsiveState;
    public ResponsiveManager baseStateManager;
    public boolean splitScreen;
    public boolean useFullColumn;
    public boolean useViewIntent;
    public View view;
    /**
     * Width supplied through setUseViewIntent; it drives the column choice in computeSplitIndent
     * when useViewIntent is set.
     */
    public int windowWidth;
    /**
     * 0 derives the indent from margin plus column width; other values fall back to a plain margin
     * or card indent.
     */
    public int intentStyle;
    public boolean leftSplitScreen;
    public boolean formattingEnabled;
    public boolean useDisplayCutout;
    /**
     * -1 until setSplitScreen changes the flag; while it is -1, onResponsiveLayout recomputes
     * splitScreen from LayoutGridUtils on every layout.
     */
    public long splitScreenTag;
    public GridRule defaultGridRule;
    /**
     * hasDisplayCutout, windowInsetRight, cutoutLeft and cutoutRight are written only by the
     * insets listener via the static setters below.
     */
    public boolean hasDisplayCutout;
    public int windowInsetRight;
    public int cutoutLeft;
    public int cutoutRight;

    /**
     * Builds from the view's own context with no attributes. gridIndent is forced to false before
     * initView, so readAttributes keeps false as its default.
     */
    public VGridDelegate(View view) {
        this.baseStateManager = new ResponsiveManager();
        this.gridIndent = DeviceUtils.isTablet() ? false : true;
        this.splitScreenTag = -1L;
        this.indentType = 0;
        this.intentStyle = 0;
        this.useDisplayCutout = true;
        this.formattingEnabled = true;
        this.gridIndent = false;
        initView(view, view.getContext(), null, 0, 0);
    }

    /**
     * Leaves gridIndent true on non-tablets, and readAttributes uses that as the XML default.
     */
    public VGridDelegate(View view, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.baseStateManager = new ResponsiveManager();
        this.gridIndent = DeviceUtils.isTablet() ? false : true;
        this.splitScreenTag = -1L;
        this.indentType = 0;
        this.intentStyle = 0;
        this.useDisplayCutout = true;
        this.formattingEnabled = true;
        initView(view, context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The four static setters store one field on the given delegate and return the value; the
     * anonymous insets listener uses them.
     */
    public static boolean setHasDisplayCutout(VGridDelegate delegte, boolean hasDisplayCutout) {
        delegte.hasDisplayCutout = hasDisplayCutout;
        return hasDisplayCutout;
    }

    public static int setWindowInsetRight(VGridDelegate delegte, int windowInsetRight) {
        delegte.windowInsetRight = windowInsetRight;
        return windowInsetRight;
    }

    public static int setCutoutLeft(VGridDelegate delegte, int cutoutLeft) {
        delegte.cutoutLeft = cutoutLeft;
        return cutoutLeft;
    }

    public static int setCutoutRight(VGridDelegate delegte, int cutoutRight) {
        delegte.cutoutRight = cutoutRight;
        return cutoutRight;
    }

    @Override
    public void bindGridRule(GridRule gridRule) {
        // Kept so buildGridRule and the insets listener can rebuild from the unmodified rule after
        // cutout changes.
        this.defaultGridRule = gridRule;
        // With a cutout, buildGridRule returns a widened copy; otherwise it returns
        // defaultGridRule itself.
        this.gridHelper.bindGridRule(buildGridRule());
        // Attaching is posted to the view's message queue, so it runs on the UI thread after the
        // rule is bound rather than inside this call.
        this.view.post(new Runnable() {
            @Override
            public void run() {
                VGridDelegate.this.baseStateManager.attach(VGridDelegate.this.delegate);
            }
        });
    }

    @Override
    public boolean filterBreakPoint(int _indent, Configuration config, ResponsiveState screenConfig, Object event) {
        // Pure pass-through to the GridRuleController created in initView.
        return this.gridHelper.filterBreakPoint(_indent, config, screenConfig, event);
    }

    @Override
    public ResponsiveManager getBaseStateManager() {
        return this.baseStateManager;
    }

    @Override
    public int getCustomDefaultIndent() {
        return this.customDefaultIndent;
    }

    @Override
    public int getFoldPageMargin() {
        return this.foldPageMargin;
    }

    @Override
    public int getGridIndent() {
        // Falls back to computeDefaultIndent when indent is unsupported or there is no grid
        // system; other paths pass through computeOffsetIndent instead. Example: device 1, window
        // bits (window & 240) clear, full column inactive. The result is effectiveMargins in dp
        // converted to pixels, minus offset.
        if (!isSystemIndentSupport()) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, "return default indent ,system don't support indent");
            }
            return computeDefaultIndent();
        } else if (this.responsiveState != null && this.responsiveState.getGridSystem() != null) {
            GridLayoutParams gridLayout = this.responsiveState.getGridSystem();
            // Card style is pushed into the shared grid parameters before any compute method reads
            // them.
            gridLayout.setCard(this.cardStyle);
            int _indent = 0;
            // Device value 8 uses the grid computation; values 1 and 4 pick by window bits and
            // full-column state; every other value uses the split-screen computation.
            switch (this.responsiveState.device) {
                case 8:
                    _indent = computeGridIndent(gridLayout);
                    break;
                default:
                    if (this.responsiveState.device == 1 || this.responsiveState.device == 4) {
                        // Any of bits 16, 32, 64 or 128 set routes to computeIndentForType, which
                        // handles display cutouts.
                        if ((this.responsiveState.window & 240) != 0) {
                            _indent = computeIndentForType(gridLayout);
                            break;
                        } else if (!isFullColumnActive()) {
                            _indent = AppConfig3.dpToPx(gridLayout.getEffectiveMargins());
                            break;
                        } else {
                            _indent = this.minIndent;
                            break;
                        }
                    } else {
                        _indent = computeSplitIndent(gridLayout);
                        break;
                    }
            }
            // Every branch result goes through the offset subtraction, which clamps at 0.
            return computeOffsetIndent(_indent);
        } else {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, "return default indent ,responsiveState error");
            }
            return computeDefaultIndent();
        }
    }

    public int computeWindowIndent() {
        int statusBarHeight = com.vivo.ic.webview.util.AppUtils.getStatusBarHeight(this.view.getContext());
        int defultDp = 10;
        if (VersionUtil.isOverSeas()) {
            defultDp = 11;
        }
        // Takes the larger of the navigation-bar right inset and status-bar height plus 10dp (11dp
        // overseas). Example at density 3: status bar 80px plus 30px gives 110px; with a 0 inset
        // the result is 110.
        return Math.max(this.windowInsetRight, statusBarHeight + AppConfig3.dpToPx(defultDp));
    }

    /**
     * Subtracts offset but never goes negative. Example: indent 72 with offset 16 gives 56, while
     * indent 10 with offset 16 gives 0.
     */
    public final int computeOffsetIndent(int _indent) {
        if (_indent >= getOffset()) {
            TorviRiaLog.logDebug(TAG, "gridIndent=" + _indent + ",set customOffset=" + getOffset());
            return _indent - getOffset();
        }
        return 0;
    }

    public final int computeDefaultIndent() {
        int indent = getCustomDefaultIndent();
        // Unlike computeOffsetIndent, a custom indent smaller than offset is returned unchanged.
        // Example: 10 with offset 16 stays 10.
        if (indent >= getOffset()) {
            indent -= getOffset();
        }
        return indent;
    }

    public final int computeSplitIndent(GridLayoutParams gridLayout) {
        // The left pane of a split gets the minimum or a card/normal indent (20/24dp) and ignores
        // the column grid.
        if (isLeftSplitScreen()) {
            if (isFullColumnActive()) {
                return this.minIndent;
            }
            return AppConfig3.dpToPx(this.cardStyle ? 20.0f : 24.0f);
        } else if (!isSplitScreen() || VRomVersion.isAboveVersion16(this.context)) {
            int defaultMargin = 30;
            if (VRomVersion.isAboveVersion16(this.view.getContext()) && this.cardStyle) {
                defaultMargin = 24;
            }
            // setMargins is given dp here, and dpToPx below converts the same value for the
            // returned indent.
            gridLayout.setMargins(defaultMargin);
            if (this.intentStyle == 0) {
                int margin = AppConfig3.dpToPx(defaultMargin);
                // Local windowWidth shadows the field. It starts as calculateResponsiveWidth of
                // the grid's own window width and is replaced below when useViewIntent is set.
                int windowWidth = gridLayout.calculateResponsiveWidth(gridLayout.getWindowWidth());
                int space = AppConfig3.dpToPx(gridLayout.getSpace());
                if (this.useViewIntent) {
                    // Column layout chosen from the width handed in by the view
                    if (this.windowWidth <= AppConfig3.dpToPx(200.0f)) {
                        gridLayout.setLayout(1);
                        gridLayout.setSum(2);
                    } else if (this.windowWidth <= AppConfig3.dpToPx(480.0f)) {
                        gridLayout.setLayout(2);
                        gridLayout.setSum(4);
                    } else if (this.windowWidth <= AppConfig3.dpToPx(920.0f)) {
                        gridLayout.setLayout(4);
                        gridLayout.setSum(8);
                    } else {
                        gridLayout.setLayout(8);
                        gridLayout.setSum(12);
                    }
                    // Turning formatting off makes refreshIndent return immediately until
                    // setUseViewIntent receives a different width and turns it back on.
                    this.formattingEnabled = false;
                    windowWidth = gridLayout.calculateResponsiveWidth(this.windowWidth);
                }
                // Sum 4 indents by margin plus one responsive width and one gap; sum 8 uses two of
                // each. Example at density 3 with a 150px width: 90 + 150 + 24 = 264px for sum 4.
                if (gridLayout.getSum() == 4) {
                    return margin + windowWidth + space;
                }
                if (gridLayout.getSum() == 8) {
                    return margin + (windowWidth * 2) + (space * 2);
                }
                // Other sums, such as 2 or 12, ignore the columns and use the card/normal indent.
                return AppConfig3.dpToPx(this.cardStyle ? 20.0f : 24.0f);
            } else if (isFullColumnActive()) {
                return this.minIndent;
            } else {
                return AppConfig3.dpToPx(defaultMargin);
            }
        } else {
            return AppConfig3.dpToPx(this.cardStyle ? 20.0f : 30.0f);
        }
    }

    public final int computeGridIndent(GridLayoutParams gridLayout) {
        int gridIndentSpec;
        // Split, left split, or window value exactly 256 skip the column grid.
        if (isSplitScreen() || isLeftSplitScreen() || this.responsiveState.window == 256) {
            gridIndentSpec = isFullColumnActive() ? this.minIndent : computeCardIndent();
        } else if (gridLayout.getSum() == 4 || !hasCustomMargin()) {
            gridLayout.setLayout(4);
            gridLayout.setSpace(8);
            gridLayout.setSum(8);
            gridLayout.setWidth(920);
            // computeIndentByStyle returns dp, so the same number is passed to setMargins and then
            // converted with dpToPx.
            int defaultMargin = computeIndentByStyle();
            gridLayout.setMargins(defaultMargin);
            if (this.intentStyle == 0) {
                int margin = AppConfig3.dpToPx(defaultMargin);
                int windowWidth = gridLayout.calculateResponsiveWidth(gridLayout.getWindowWidth());
                int space = AppConfig3.dpToPx(gridLayout.getSpace());
                // ROM 16 and above add one gap to the margin. Example at density 3 with margin
                // 24dp (72px) and width 200px: 272 below ROM 16, 296 from ROM 16.
                if (VRomVersion.isAboveVersion16(this.view.getContext())) {
                    margin += space;
                }
                return margin + windowWidth;
            }
            return AppConfig3.dpToPx(defaultMargin);
        } else {
            return isFullColumnActive() ? this.minIndent : computeCardIndent();
        }
        // Only the first branch reaches this return; the others return directly.
        return gridIndentSpec;
    }

    public final int computeCardIndent() {
        // Overseas builds use 22/26dp, others 20/24dp; the smaller value is for card style.
        return VersionUtil.isOverSeas() ? AppConfig3.dpToPx(isCardStyle() ? 22.0f : 26.0f) : AppConfig3.dpToPx(isCardStyle() ? 20.0f : 24.0f);
    }

    public final int computeIndentForType(GridLayoutParams gridLayout) {
        // On ROM 16 and above the spec-based path is used even with a cutout, and the cutout-safe
        // indent applies only below 16.
        if (this.hasDisplayCutout && this.useDisplayCutout) {
            int safeIndent = computeWindowIndent();
            if (VRomVersion.isAboveVersion16(this.context)) {
                return computeIndentBySpec(gridLayout);
            }
            return safeIndent;
        } else if (!VRomVersion.isAboveVersion16(this.context)) {
            return computeCardIndent();
        } else {
            return computeIndentBySpec(gridLayout);
        }
    }

    public final int computeIndentByStyle() {
        // Returns dp, not pixels. Below ROM 16, a zero foldPageMargin picks the smaller value.
        // From ROM 16, card style picks it instead. Example: domestic, ROM below 16,
        // foldPageMargin 0 gives 20; a non-zero value gives 24.
        int defaultMargin;
        if (VersionUtil.isOverSeas()) {
            defaultMargin = 26;
            if (VRomVersion.isAboveVersion16(this.view.getContext())) {
                if (this.cardStyle) {
                    defaultMargin = 22;
                }
            } else if (this.foldPageMargin == 0) {
                defaultMargin = 22;
            }
        } else {
            defaultMargin = 24;
            if (VRomVersion.isAboveVersion16(this.view.getContext())) {
                if (this.cardStyle) {
                    defaultMargin = 20;
                }
            } else if (this.foldPageMargin == 0) {
                defaultMargin = 20;
            }
        }
        return defaultMargin;
    }

    public final int computeIndentBySpec(GridLayoutParams gridLayout) {
        // Window value 16 or sum 4 indent by one column; other cases use the minimum or card
        // indent.
        if (this.responsiveState.window == 16 || gridLayout.getSum() == 4) {
            // Style 1 skips the column and uses the cutout-safe indent when a cutout is honoured,
            // else the card indent.
            if (this.intentStyle == 1) {
                if (this.hasDisplayCutout && this.useDisplayCutout) {
                    return computeWindowIndent();
                }
                return computeCardIndent();
            }
            // The card indent is converted back to dp because setMargins takes dp, keeping the
            // grid's margin in step with the returned pixel value.
            gridLayout.setMargins(DensityUtils3.pxToDp(computeCardIndent()));
            int margin = computeCardIndent();
            return margin + gridLayout.calculateResponsiveWidth(gridLayout.getWindowWidth()) + AppConfig3.dpToPx(gridLayout.getSpace());
        }
        return isFullColumnActive() ? this.minIndent : computeCardIndent();
    }

    @Override
    public int getIndentType() {
        return this.indentType;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    public GridRule getGridRule() {
        // Returns the rule currently bound to the controller, which may be the cutout-widened copy
        // rather than defaultGridRule.
        return this.gridHelper.getGridRule();
    }

    public boolean applyGridRule(int _indent, Configuration config, ResponsiveState screenConfig, Object event, boolean check) {
        // Unlike filterBreakPoint, this forwards the caller's check flag to computeBreakPoint.
        return this.gridHelper.computeBreakPoint(_indent, config, screenConfig, event, check);
    }

    @Override
    public Context getResponsiveContext() {
        return this.view.getContext();
    }

    @Override
    public ResponsiveState getResponsiveState() {
        return this.responsiveState;
    }

    @Override
    public Activity getResponsiveSubject() {
        // Resolves the activity from the view's context, not from the context passed at
        // construction.
        return ViewUtils.getActivity(this.view.getContext());
    }

    @Override
    public boolean isCardStyle() {
        return this.cardStyle;
    }

    @Override
    public boolean isFormattingEnabled() {
        return this.formattingEnabled;
    }

    @Override
    public boolean isGridIndent() {
        return this.gridIndent;
    }

    @Override
    public boolean isLeftSplitScreen() {
        return this.leftSplitScreen;
    }

    @Override
    public boolean isSplitScreen() {
        return this.splitScreen;
    }

    @Override
    public boolean isSystemIndentSupport() {
        // Overseas builds depend only on the merged ROM version being above 6.0.
        if (VersionUtil.isOverSeas()) {
            if (VRomVersion.getMergedRomVersion(this.context) > 6.0f) {
                return true;
            }
            return false;
        }
        // Newer ROMs, tablets and phones are always supported; only other devices with no state or
        // device value 8 reach the property check.
        if (VRomVersion.getRomVersion() > 15.1d || DeviceUtils.isTablet() || DeviceUtils.isPhone()) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, "isSystemIndentSupport is over os6.0=true");
            }
            return true;
        } else if (this.responsiveState == null || this.responsiveState.device == 8) {
            // The property is read at most once per process, because a failed reflection still
            // leaves "unknown" behind. Later calls then parse nothing and keep the 1.0 default,
            // which returns false.
            if (indentVersion == null) {
                indentVersion = "unknown";
                try {
                    // Indent version read from the system property via reflection
                    if (systemPropertyGetMethod == null) {
                        // SystemProperties is not public API, so the class and its get method are
                        // looked up by reflection.
                        systemPropertiesClass = Class.forName("android.os.SystemProperties");
                        systemPropertyGetMethod = systemPropertiesClass.getDeclaredMethod("get", String.class, String.class);
                    }
                    // get is static, so the receiver passed to invoke is ignored; "unknown" is the
                    // fallback when the property is absent.
                    indentVersion = (String) systemPropertyGetMethod.invoke(systemPropertiesClass, "ro.vivo.os.indent_version", "unknown");
                } catch (Exception e) {
                    TorviRiaLog.logDebug(TAG, "get(<String>), e = " + e);
                    return false;
                }
                if (TorviRiaLog.debugEnabled) {
                    TorviRiaLog.logDebug(TAG, "sIsSupportIndent init=" + indentVersion);
                }
            }
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, "isSystemIndentSupport sIsSupportIndent=" + indentVersion);
            }
            // An unset or unparsable version stays 1.0, below 5.1, so support is reported false.
            Float sindent = Float.valueOf(1.0f);
            if (!TextUtils.equals(indentVersion, "unknown")) {
                try {
                    sindent = Float.valueOf(indentVersion);
                } catch (NumberFormatException e2) {
                }
            }
            // Both conditions must hold for support. Example: ROM 15.0 with version "5.0" returns
            // false, and "5.1" returns true.
            if (VRomVersion.getRomVersion() < 15.0f || sindent.floatValue() < 5.1f) {
                return false;
            }
            return true;
        } else {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, "isSystemIndentSupport is not FOLDABLE_UNFOLD=true");
            }
            return true;
        }
    }

    @Override
    public void onBindResponsive(ResponsiveState state) {
        // A custom state set earlier overrides what the manager delivers.
        if (this.customResponsiveState != null) {
            this.responsiveState = this.customResponsiveState;
        } else {
            this.responsiveState = state;
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, this.view + " onBindResponsive " + this.responsiveState + ",mCusResponsiveState=" + this.customResponsiveState + ",mDefaultGridRule=" + this.defaultGridRule);
        }
        refreshIndent();
        // -1 when there is no default rule; a "component" reference maps to -2.
        int _indent = this.defaultGridRule == null ? -1 : resolveComponentType(this.defaultGridRule.getReference());
        filterBreakPoint(_indent, this.context.getResources().getConfiguration(), this.responsiveState, null);
        if (getGridRule() != null && this.view != null) {
            // Posted so the insets listener runs again after this layout pass and can react to any
            // new cutout state.
            this.view.post(new Runnable() {
                @Override
                public void run() {
                    VGridDelegate.this.view.requestApplyInsets();
                }
            });
        }
    }

    @Override
    public void onResponsiveLayout(Configuration config, ResponsiveState state, boolean foldScreen) {
        if (this.customResponsiveState != null) {
            this.responsiveState = this.customResponsiveState;
        } else {
            this.responsiveState = state;
        }
        // Split state follows the system layout until setSplitScreen sets splitScreenTag away from
        // -1.
        if (this.splitScreenTag == -1) {
            this.splitScreen = LayoutGridUtils.isSplitLayout(this.view.getContext());
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, this.view + " onResponsiveLayout " + this.responsiveState + ",mCusResponsiveState=" + this.customResponsiveState);
        }
        // Updated before refreshIndent because isFullColumnActive, used by several compute paths,
        // reads it.
        this.isFolded = isFoldedState();
        refreshIndent();
        int _indent = this.defaultGridRule == null ? -1 : resolveComponentType(this.defaultGridRule.getReference());
        filterBreakPoint(_indent, config, this.responsiveState, null);
        if (getGridRule() != null && this.view != null) {
            this.view.post(new Runnable() {
                @Override
                public void run() {
                    VGridDelegate.this.view.requestApplyInsets();
                }
            });
        }
    }

    @Override
    public void refreshViewIndent(View v) {
        // Layout grid off means the view keeps whatever padding or margins it already has.
        if (!LayoutGridUtils.isEnabled()) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, "getLayoutGridDelegate is false");
                return;
            }
            return;
        }
        int indent = getGridIndent();
        if (TorviRiaLog.debugEnabled && this.responsiveState != null && this.responsiveState.getGridSystem() != null) {
            TorviRiaLog.logDebug(TAG, v + " refreshIndent gridLayout=" + this.responsiveState.getGridSystem() + ",windowWidth=" + this.responsiveState.getGridSystem().getWindowWidth() + ",isDisplayCutout=" + this.hasDisplayCutout + ",isSplitScreen=" + isSplitScreen() + ",isLeftSplitScreen=" + isLeftSplitScreen() + ",density=" + Resources.getSystem().getDisplayMetrics().density + ",mIsCardStyle=" + this.cardStyle + ",getIndentType=" + getIndentType() + ",mFoldPageMargin=" + this.foldPageMargin + ",mUseFullColumn=" + this.useFullColumn + "," + this.isFolded);
        }
        if (getIndentType() == 0) {
            // Same value on both sides; vertical padding is preserved.
            v.setPadding(indent, v.getPaddingTop(), indent, v.getPaddingBottom());
        } else if (getIndentType() == 1) {
            // The cast throws when the view's layout params are not margin params, and null params
            // throw too; both are caught and logged so the view is left unchanged.
            try {
                ViewGroup.MarginLayoutParams originLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                originLayoutParams.rightMargin = indent;
                originLayoutParams.leftMargin = indent;
                v.setLayoutParams(originLayoutParams);
            } catch (Exception e) {
                TorviRiaLog.logDebugWithException(TAG, "refreshViewIndent error: ", e);
            }
        }
    }

    @Override
    public void refreshViewIndent() {
        if (!LayoutGridUtils.isEnabled()) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, "getLayoutGridDelegate is false");
            }
            return;
        }
        // Unlike the View overload, this only re-attaches to the manager and computes nothing
        // here.
        this.baseStateManager.attach(this);
    }

    @Override
    public void resetIndent() {
        // Restores the values saved on attach; before the first attach they are 0, which clears
        // the indent.
        if (getIndentType() == 0) {
            this.view.setPadding(this.defaultLeftPadding, this.view.getPaddingTop(), this.defaultRightPadding, this.view.getPaddingBottom());
        } else if (getIndentType() == 1) {
            try {
                ViewGroup.MarginLayoutParams originLayoutParams = (ViewGroup.MarginLayoutParams) this.view.getLayoutParams();
                originLayoutParams.leftMargin = this.defaultLeftMargin;
                originLayoutParams.rightMargin = this.defaultRightMargin;
                this.view.setLayoutParams(originLayoutParams);
            } catch (Exception e) {
                TorviRiaLog.logDebugWithException(TAG, "resetIndent margin error:", e);
            }
        }
    }

    @Override
    public void setCardStyle(boolean cardStyle) {
        // Most setters refresh only when the value actually changes, so repeating the same value
        // costs nothing.
        if (this.cardStyle != cardStyle) {
            this.cardStyle = cardStyle;
            refreshIndent();
        }
    }

    @Override
    public void setCustomDefaultIndent(int indent) {
        if (this.customDefaultIndent != indent) {
            this.customDefaultIndent = indent;
            refreshIndent();
        }
    }

    @Override
    public void setCustomResponsiveState(ResponsiveState state) {
        this.customResponsiveState = state;
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, this.view + " setCustomResponsiveState " + this.customResponsiveState);
        }
    }

    @Override
    public void setFoldPageMargin(int foldPageMargin) {
        this.foldPageMargin = foldPageMargin;
    }

    @Override
    public void setFullColumn(boolean useFullColumn) {
        // Ignored below ROM 16. On 16 and above it refreshes even when the value is unchanged.
        if (VRomVersion.isAboveVersion16(this.view.getContext())) {
            this.useFullColumn = useFullColumn;
            refreshIndent();
        }
    }

    @Override
    public void setGridIndent(boolean gridIndent) {
        if (this.gridIndent != gridIndent) {
            this.gridIndent = gridIndent;
            refreshIndent();
        }
    }

    @Override
    public void setGridIndentListener(ValueCheckCallback listener) {
        this.gridIndentListener = listener;
        // Always refreshes, so a newly set listener is asked about the current indent straight
        // away.
        refreshIndent();
    }

    @Override
    public void setIndentType(int type) {
        if (this.indentType != type) {
            // Reset runs with the old type still set, so the old padding or margins are cleared
            // before the new type applies the indent.
            resetIndent();
            this.indentType = type;
            refreshIndent();
        }
    }

    @Override
    public void setLeftSplitScreen(boolean leftSplitScreen) {
        if (this.leftSplitScreen != leftSplitScreen) {
            this.leftSplitScreen = leftSplitScreen;
            // Left split implies split, and clearing it also clears split.
            this.splitScreen = leftSplitScreen;
            refreshIndent();
        }
    }

    @Override
    public void setOffset(int offset) {
        if (this.offset != offset) {
            this.offset = offset;
            refreshIndent();
        }
    }

    @Override
    public void setSplitScreen(boolean splitScreen) {
        if (this.splitScreen != splitScreen) {
            this.splitScreen = splitScreen;
            // Moves the tag off -1 so onResponsiveLayout stops overriding this explicit value.
            // With View.NO_ID (-1) the tag becomes 1.
            this.splitScreenTag = this.view.getId() + 2;
            refreshIndent();
        }
        // Clearing split always clears left split too, even when split was already false.
        if (!splitScreen) {
            this.leftSplitScreen = splitScreen;
        }
    }

    @Override
    public void setUseViewIntent(boolean useViewIntent, int windowWidth) {
        // Only a change of width takes effect; flipping useViewIntent alone with the same width is
        // ignored.
        if (this.windowWidth != windowWidth) {
            this.useViewIntent = useViewIntent;
            // Re-enables formatting that computeSplitIndent may have switched off, so the refresh
            // below is not skipped.
            this.formattingEnabled = true;
            this.windowWidth = windowWidth;
            refreshIndent();
        }
    }

    public final void saveDefaultPadding() {
        this.defaultLeftPadding = this.view.getPaddingLeft();
        this.defaultRightPadding = this.view.getPaddingRight();
        // Margins are captured only when the layout params are margin params; otherwise the
        // default margins stay 0.
        if (this.view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.view.getLayoutParams();
            this.defaultLeftMargin = marginLayoutParams.leftMargin;
            this.defaultRightMargin = marginLayoutParams.rightMargin;
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, this.view + " mDefaultLeftPadding=" + this.defaultLeftPadding + ",mDefaultLeftMargin=" + this.defaultLeftMargin);
        }
        // Attaching here, after the defaults are saved, means later resets restore the view's real
        // original values.
        this.baseStateManager.attach(this);
    }

    public boolean isFoldedState() {
        return LayoutGridUtils.isFoldedState(this.context);
    }

    @Override
    public void applyIndent(int style) {
        // Same ordering as setIndentType: reset with the old style, then switch and refresh.
        if (this.intentStyle != style) {
            resetIndent();
            this.intentStyle = style;
            refreshIndent();
        }
    }

    // True when the window flags carry a custom margin bit other than the plain 16 value
    public final boolean hasCustomMargin() {
        // Example: window 32 gives true; 16, 0 and 256 (256 & 240 is 0) give false.
        return ((this.responsiveState.window & 240) == 0 || this.responsiveState.window == 16) ? false : true;
    }

    public final void initView(View view, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // These fields are set whether or not layout grid is enabled, so getters and bindGridRule
        // keep working when it is off.
        this.delegate = this;
        this.gridHelper = new GridRuleController(view, context, attrs, defStyleAttr, defStyleRes);
        this.view = view;
        this.context = context;
        if (LayoutGridUtils.isEnabled()) {
            // Computed before readAttributes, while responsiveState is still null, so
            // isSystemIndentSupport may take the property-read path.
            this.lastSystemIndentSupport = isSystemIndentSupport();
            this.minIndent = AppConfig3.dpToPx(8.0f);
            this.isFolded = isFoldedState();
            readAttributes(context, attrs, defStyleAttr, defStyleRes);
            // Snapshots defaults on attach; the listener removes itself on detach, so a later
            // re-attach does not save again.
            this.attachStateListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    VGridDelegate.this.saveDefaultPadding();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    VGridDelegate.this.view.removeOnAttachStateChangeListener(VGridDelegate.this.attachStateListener);
                }
            };
            view.addOnAttachStateChangeListener(this.attachStateListener);
            ResponsiveState config = ResponsiveCalculator.getDeviceByActivity(ViewUtils.getActivity(view.getContext()));
            // Inset tracking is installed only on phones or when the activity's device value is 4;
            // onConfigurationChanged may add or remove it later.
            if (DeviceUtils.isPhone() || (config != null && config.device == 4)) {
                setInsetsListener(view);
            }
        }
        TorviRiaDebug.updateBadge(view, true, "GridView");
    }

    public final boolean isFullColumnActive() {
        // Both the folded state and the full-column option must be on.
        return this.isFolded && this.useFullColumn;
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, GridLayoutStyleable.GridLayout, defStyleAttr, defStyleRes);
        // Uses the current gridIndent as the default, which each constructor sets differently.
        this.gridIndent = typedArray.getBoolean(GridLayoutStyleable.GridLayout_vIsGridIndent, isGridIndent());
        this.cardStyle = typedArray.getBoolean(GridLayoutStyleable.GridLayout_vIsCardStyle, false);
        // Must follow the cardStyle read, because the 20/24dp choice depends on it. The
        // vCustomDefaultIndent attribute below can still override this value.
        if (isManifestUseIndentDefault(this.context) && VRomVersion.getMergedRomVersion(context) >= 15.0f && !isSystemIndentSupport()) {
            this.customDefaultIndent = AppConfig3.dpToPx(this.cardStyle ? 20.0f : 24.0f);
        }
        this.customDefaultIndent = typedArray.getDimensionPixelSize(GridLayoutStyleable.GridLayout_vCustomDefaultIndent, this.customDefaultIndent);
        this.indentType = typedArray.getInt(GridLayoutStyleable.GridLayout_vIndentType, 0);
        this.intentStyle = typedArray.getInt(GridLayoutStyleable.GridLayout_vIntentStyle, 0);
        this.splitScreen = typedArray.getBoolean(GridLayoutStyleable.GridLayout_vIsSplitScreen, LayoutGridUtils.isSplitLayout(context));
        this.offset = typedArray.getDimensionPixelSize(GridLayoutStyleable.GridLayout_vGridIndentOffset, 0);
        this.leftSplitScreen = typedArray.getBoolean(GridLayoutStyleable.GridLayout_vIsLeftSplitScreen, false);
        this.foldPageMargin = typedArray.getInt(GridLayoutStyleable.GridLayout_vFoldPageMargin, 0);
        this.useFullColumn = typedArray.getBoolean(GridLayoutStyleable.GridLayout_vUseFullColumn, false);
        this.useDisplayCutout = typedArray.getBoolean(GridLayoutStyleable.GridLayout_vUseDisplayCutout, true);
        this.formattingEnabled = typedArray.getBoolean(GridLayoutStyleable.GridLayout_vIsFormattingEnabled, true);
        // Left split set in XML implies split even when the split attribute is false.
        if (!this.splitScreen) {
            this.splitScreen = this.leftSplitScreen;
        }
        typedArray.recycle();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (!LayoutGridUtils.isEnabled()) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, "getLayoutGridDelegate is false");
                return;
            }
            return;
        }
        // The manager is updated first, then the insets listener is installed for device value 4
        // or removed for 8.
        this.baseStateManager.onConfigurationChanged(newConfig);
        ResponsiveState config = ResponsiveCalculator.getDeviceByActivity(ViewUtils.getActivity(this.view.getContext()));
        if (config != null) {
            if (config.device == 4) {
                setInsetsListener(this.view);
            } else if (config.device == 8) {
                this.view.setOnApplyWindowInsetsListener(null);
            }
        }
    }

    public final boolean isManifestUseIndentDefault(Context context) {
        if (manifestIndentCheckState != -1) {
            return manifestUseIndentDefault;
        }
        try {
            // 128 is PackageManager.GET_META_DATA, needed for metaData to be filled in.
            ApplicationInfo acInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            Bundle data = acInfo.metaData;
            if (data != null) {
                Object valueImpl = data.get("torviria.gridIndent.useGridIndentDefault");
                if (valueImpl != null) {
                    // toString lets both boolean and string meta-data values parse; any text other
                    // than "true" (ignoring case) yields false.
                    String v = valueImpl.toString();
                    if (!TextUtils.isEmpty(v)) {
                        manifestUseIndentDefault = Boolean.parseBoolean(v);
                        return manifestUseIndentDefault;
                    }
                }
            }
            manifestIndentCheckState = 1;
        } catch (Exception ex) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebugWithException(TAG, "getIsManifestUseIndentDefault error = ", ex);
            }
        }
        return manifestUseIndentDefault;
    }

    public GridRule buildGridRule() {
        // Only with a honoured cutout is a new rule built; otherwise the stored default rule, or
        // null, is returned.
        if (this.hasDisplayCutout && this.useDisplayCutout) {
            GridRule gridRule = getGridRule();
            GridRule rule = new GridRule();
            // With no rule bound yet, the new rule is returned empty.
            if (gridRule != null) {
                // Copy each grid op with margins widened to the cutout-safe indent
                for (int i = 0; i < CollectionUtils.sizeOf(gridRule.getGridOps()); i++) {
                    GridOp gridOp = CollectionUtils.getAt(gridRule.getGridOps(), i);
                    if (gridOp != null) {
                        // The break point is copied, so setMargin and setColumnValue below act on
                        // the copy, while layout, pair and setting objects are shared with the
                        // source op.
                        GridOp grid = new GridOp(gridOp.getBreakPoint().copy(), gridOp.getGridLayout(), gridOp.getGridPair(), gridOp.getGridSetting());
                        BreakPoint breakPoint = grid.getBreakPoint();
                        // Margin and column value both become the cutout-safe indent in dp.
                        breakPoint.setMargin(DensityUtils3.pxToDp(computeWindowIndent()));
                        breakPoint.setColumnValue(DensityUtils3.pxToDp(computeWindowIndent()));
                        grid.setBreakPoint(breakPoint);
                        rule.getGridOps().add(grid);
                    }
                }
                // Listeners, adapter, reference and row count are carried over so the copy behaves
                // like the source rule apart from its margins.
                rule.setBreakPointListeners(gridRule.getBreakPointListeners());
                rule.setAdapter(gridRule.getAdapter());
                rule.setReference(gridRule.getReference());
                rule.setRowCount(gridRule.getRowCount());
            }
            return rule;
        } else if (this.defaultGridRule != null) {
            return this.defaultGridRule;
        } else {
            return null;
        }
    }

    public final void refreshIndent() {
        // Checked first; computeSplitIndent turns it off when it sizes columns from a
        // view-supplied width.
        if (!this.formattingEnabled) {
            return;
        }
        if (!LayoutGridUtils.isEnabled()) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, "getLayoutGridDelegate is false");
            }
            return;
        } else if (this.gridIndentListener != null) {
            // The listener receives the would-be indent and the gridIndent flag; false cancels
            // this refresh entirely.
            boolean result = this.gridIndentListener.onResult(getGridIndent(), isGridIndent());
            if (!result) {
                if (TorviRiaLog.debugEnabled) {
                    TorviRiaLog.logDebug(TAG, this.view + " onGridChanged return false");
                    return;
                }
                return;
            }
        }
        if (!VRomVersion.isAboveVersion15(this.view.getContext())) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, this.view + " is not Over OS5.0, don't response refresh");
            }
        } else if (isManifestUseIndentDefault(this.context) && isGridIndent() && !isSystemIndentSupport()) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, this.view + " isGridIndent: " + isGridIndent() + ",isSystemIndentSupport:" + isSystemIndentSupport() + " don't respone refresh");
            }
            refreshViewIndent(this.view);
        } else if ((isGridIndent() && isSystemIndentSupport()) || this.lastSystemIndentSupport != isSystemIndentSupport()) {
            this.lastSystemIndentSupport = isSystemIndentSupport();
            // On vendor ROMs with grid indent off, the view goes back to its saved defaults.
            if (DeviceUtils.isVendorRom() && !isGridIndent()) {
                if (TorviRiaLog.debugEnabled) {
                    TorviRiaLog.logDebug(TAG, this.view + " close gridIndent, isSupport=" + isSystemIndentSupport());
                }
                resetIndent();
            } else if (!isSystemIndentSupport()) {
                if (TorviRiaLog.debugEnabled) {
                    TorviRiaLog.logDebug(TAG, this.view + " isSystemIndentSupport change reset");
                }
                resetIndent();
            } else {
                refreshViewIndent(this.view);
            }
        }
    }

    // Maps a grid rule reference to its break point index: -2 for "component", else -1
    public final int resolveComponentType(String str) {
        // The hash switch narrows the match and equals confirms it, so a colliding string still
        // returns -1.
        switch (str.hashCode()) {
            case -1399907075:
                if (str.equals("component")) {
                    return -2;
                }
                break;
        }
        return -1;
    }

    public final void setInsetsListener(View view) {
        // One listener object per install; its three rects are reused on every insets dispatch.
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            public Rect cutoutInsetRect = new Rect();
            public Rect statusBarInsetRect = new Rect();
            public Rect navigationBarInsetRect = new Rect();

            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // getInsets(Type) needs API 30 (R), so older releases get the insets back
                // untouched and the cutout fields keep their values.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    return insets;
                }
                StringBuffer sb = new StringBuffer().append("view = " + StringUtils8.getSimpleClassName(v) + "-" + ViewIdUtil.getViewResourceName(v) + "@" + v.hashCode() + ";");
                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout == null) {
                    this.cutoutInsetRect.setEmpty();
                } else {
                    this.cutoutInsetRect.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
                }
                StringBuffer append = sb.append("cutoutInsetRect  = " + this.cutoutInsetRect + ";");
                Insets insetss = insets.getInsets(WindowInsets.Type.statusBars());
                this.statusBarInsetRect.set(insetss.left, insetss.top, insetss.right, insetss.bottom);
                StringBuffer append2 = append.append("statusBarInsetRect  = " + this.statusBarInsetRect + ";");
                Insets insetsN = insets.getInsets(WindowInsets.Type.navigationBars());
                this.navigationBarInsetRect.set(insetsN.left, insetsN.top, insetsN.right, insetsN.bottom);
                StringBuffer append3 = append2.append("navigationBarInsetRect  = " + this.navigationBarInsetRect + ";");
                // Only left/right cutout edges count; a top-only cutout is treated as no cutout.
                // The navigation-bar right inset is recorded only when a cutout exists.
                if (this.cutoutInsetRect.left == 0 && this.cutoutInsetRect.right == 0) {
                    VGridDelegate.setHasDisplayCutout(VGridDelegate.this, false);
                } else {
                    VGridDelegate.setHasDisplayCutout(VGridDelegate.this, true);
                    VGridDelegate.setWindowInsetRight(VGridDelegate.this, this.navigationBarInsetRect.right);
                }
                // Refreshes while a cutout exists, or when either edge differs from the last
                // dispatch. Example: edges 0/0 after 0/0 skip; 100/0 refreshes; a return to 0/0
                // after 100 refreshes again.
                if (this.cutoutInsetRect.left != 0 || this.cutoutInsetRect.right != 0 || VGridDelegate.this.cutoutLeft != this.cutoutInsetRect.left || VGridDelegate.this.cutoutRight != this.cutoutInsetRect.right) {
                    VGridDelegate.this.refreshIndent();
                    // Once the cutout is gone, the default rule is rebound, which now binds it
                    // unwidened. Break point -2 is then applied with checking on.
                    if (VGridDelegate.this.defaultGridRule != null && !VGridDelegate.this.hasDisplayCutout) {
                        VGridDelegate.this.bindGridRule(VGridDelegate.this.defaultGridRule);
                        VGridDelegate.this.applyGridRule(-2, VGridDelegate.this.context.getResources().getConfiguration(), VGridDelegate.this.responsiveState, null, true);
                    }
                }
                // Stored after the comparison above, so the next dispatch compares against these
                // edges.
                VGridDelegate.setCutoutLeft(VGridDelegate.this, this.cutoutInsetRect.left);
                VGridDelegate.setCutoutRight(VGridDelegate.this, this.cutoutInsetRect.right);
                TorviRiaLog.logDebug(VGridDelegate.TAG, " onApplyWindowInsets: sb = " + append3);
                // Hands the insets to the view's default handling so normal inset processing still
                // happens.
                return v.onApplyWindowInsets(insets);
            }
        });
    }
}
