/*
 * Tracks where the input method window sits when the focused app runs in split-screen,
 * multi-window or freeform mode, and derives the widths, offsets and scale the keyboard layout
 * needs there. updateLayout drives it: it reads the focused task from platform services by
 * reflection, falls back to system settings and editor extras, and stores side, divider thickness,
 * docked width and divider position in the singleton's fields, which the getters then read. Those
 * fields only hold meaningful values after updateLayout has run with split layout active, and
 * their computation order matters because later steps read earlier results. The lower part keeps
 * plain volatile flags for game keyboard, float candidates, picture-in-picture and other UI state,
 * one of which is persisted to a preference store.
 */
package com.baidu;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Singleton reached through getInstance; apart from the instance and the volatile flags at the
 * end, the layout fields are plain fields written by updateLayout and its helpers and read by the
 * getters.
 */
public class SettingsManager {
    /**
     * Created lazily by getInstance; volatile so the double-checked lock publishes a fully built
     * object to other threads.
     */
    public static volatile SettingsManager instance;
    /**
     * True after updateLayout has reinitialized the interface for split layout; cleared, with
     * another reinitialization, when split layout ends, so each transition seen by updateLayout
     * triggers one onInitializeInterface call.
     */
    public boolean initialized = false;
    /**
     * Result of shouldLayoutIme at the last updateLayout; gates isSplitScreenMode,
     * isMultiWindowShown and isLayoutActive.
     */
    public boolean multiWindowActive;
    /**
     * Result of shouldDockIme at the last updateLayout; only isLayoutActive reads it.
     */
    public boolean dockedActive;
    /**
     * Set by isNavBarOnSide; makes getAvailableWidth subtract the navigation bar height unless the
     * docked stack is minimized.
     */
    public boolean navBarOnSide;
    /**
     * Set by isSplitOnSide; takes priority over the other two width deductions in
     * getAvailableWidth.
     */
    public boolean splitLayoutActive;
    /**
     * Set by isSplitAllowed; makes getAvailableWidth subtract the notch height below API 33, and
     * only when neither flag above applied.
     */
    public boolean secondarySplit = false;

    /**
     * Side code of the focused window: 2 or 3 in portrait or on maker devices, 0 or 1 in
     * landscape, -1 when unknown. From bounds, 2 means the window's horizontal centre lies left of
     * the screen middle and 3 otherwise.
     */
    public int stackPosition;
    /**
     * Width of the focused window in pixels, written only by computeWidthFromSettings or
     * computeWidthFromRect; on API 28+ the rect path includes the divider thickness.
     */
    public int dockedWidth;
    /**
     * Left edge of the focused window on the bounds path, or the middle-position setting on the
     * settings path, in pixels.
     */
    public int dividerPosition;
    /**
     * Divider thickness from getDividerGap; updateLayout sets it before the docked width so
     * computeWidthFromRect adds the current value.
     */
    public int dividerThickness;

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from
     * building two objects.
     */
    public static SettingsManager getInstance() {
        // AppMethodBeat.i and .o bracket each instrumented method with the same id, and each
        // return path calls .o before returning, so a new early return needs its own .o call.
        AppMethodBeat.i(142359);
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        SettingsManager settingsManager = instance;
        AppMethodBeat.o(142359);
        return settingsManager;
    }

    /**
     * Left edge in pixels where the keyboard starts. Side 3 reads the candidate view's current
     * left edge live, falling back to dividerPosition when the service, its manager or the view is
     * missing; side 2 starts at 0 on API 28+ and after the divider thickness before that; any
     * other side, including -1, returns dividerPosition.
     */
    public int getLeftOffset() {
        AppMethodBeat.i(142360);
        if (getStackPosition() == 3) {
            ImeService service = ImeGlobal.imeService;
            if (service != null && service.getKeymapViewManager() != null && ImeGlobal.imeService.getKeymapViewManager().getCandidateView() != null) {
                int left = ImeGlobal.imeService.getKeymapViewManager().getCandidateView().getLeft();
                AppMethodBeat.o(142360);
                return left;
            }
            int i = this.dividerPosition;
            AppMethodBeat.o(142360);
            return i;
        } else if (getStackPosition() == 2) {
            if (isSdkAtLeast28()) {
                AppMethodBeat.o(142360);
                return 0;
            }
            int cachedDividerThickness = getCachedDividerThickness();
            AppMethodBeat.o(142360);
            return cachedDividerThickness;
        } else {
            int i2 = this.dividerPosition;
            AppMethodBeat.o(142360);
            return i2;
        }
    }

    /**
     * Width the keyboard gets in split mode. For side 3 on API 33+ or maker devices with a display
     * hole, portrait adds the notch height to the screen width (e.g. 1080 + 80 = 1160) while
     * landscape uses the screen width alone; otherwise side 3 spans the screen width, side 2 gets
     * getAvailableWidth and any other side 0.
     */
    public int getSplitWidth() {
        AppMethodBeat.i(142361);
        if (getStackPosition() == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || VIVOUtils.isVivoDevice()) {
                if (DebugMode.hasHole()) {
                    if (AppConfig3.isLandscape) {
                        int i = AppConfig3.screenWidth;
                        AppMethodBeat.o(142361);
                        return i;
                    }
                    int notchHeight = AppConfig3.screenWidth + DebugMode.getNotchHeight();
                    AppMethodBeat.o(142361);
                    return notchHeight;
                }
            }
            int i2 = AppConfig3.screenWidth;
            AppMethodBeat.o(142361);
            return i2;
        } else if (getStackPosition() == 2) {
            int availableWidth = getAvailableWidth();
            AppMethodBeat.o(142361);
            return availableWidth;
        } else {
            AppMethodBeat.o(142361);
            return 0;
        }
    }

    /**
     * True only when the editor is not laid out as a split now (shouldLayoutIme false), the
     * interface was initialized for split layout earlier, and the smart multi-window setting
     * reports a mode. The focused task is queried afresh on each call.
     */
    public boolean shouldHandleSplit(EditorInfo editorInfo, Context context) {
        AppMethodBeat.i(142362);
        if (shouldLayoutIme(editorInfo, context, FocusedTaskInfo.getCurrentFocusedTask())) {
            AppMethodBeat.o(142362);
            return false;
        } else if (this.initialized && isSmartMultiWindowMode(context)) {
            AppMethodBeat.o(142362);
            return true;
        } else {
            AppMethodBeat.o(142362);
            return false;
        }
    }

    /**
     * Recomputes all split state for the editor being started and returns true when the caller
     * must rebuild or refresh the keyboard. When split layout is off it only undoes an earlier
     * initialization; otherwise it recomputes side, flags, divider and widths, then chooses
     * between a first-time reinitialization, a resource refresh and nothing.
     */
    public boolean updateLayout(EditorInfo editorInfo, Context context) {
        AppMethodBeat.i(142363);
        FocusedTaskInfo focusedTask = FocusedTaskInfo.getCurrentFocusedTask();
        if (focusedTask != null) {
            // Windowing mode 4 is what getWindowingModeFromName returns for a freeform
            // configuration; with no readable task the handwriting flag keeps its previous value.
            ImeGlobal.imeService.isHandwritingOn = FocusedTaskInfo.getWindowingMode(focusedTask) == 4;
        }
        this.multiWindowActive = shouldLayoutIme(editorInfo, context, focusedTask);
        this.dockedActive = shouldDockIme(editorInfo, context, focusedTask);
        // Previous side, read before computeStackPosition overwrites it, so needsRelayout can
        // detect a side change.
        int stackPositionSync = getStackPosition();
        if (!this.multiWindowActive) {
            // Leaving split layout: reinitialize once at full size and switch the core's
            // multi-window mode off; a later call with the flag already cleared returns false.
            if (this.initialized) {
                ImeGlobal.imeService.onInitializeInterface();
                this.initialized = false;
                IptCoreManager.getCoreConfig().setBoolean(CoreConfigKeys.MULTI_WINDOW_MODE, false);
                AppMethodBeat.o(142363);
                return true;
            }
            AppMethodBeat.o(142363);
            return false;
        }
        // Order matters from here: the three side-dependent flags below read the stackPosition
        // this call writes.
        computeStackPosition(context, editorInfo, focusedTask);
        this.navBarOnSide = isNavBarOnSide();
        this.splitLayoutActive = isSplitOnSide();
        this.secondarySplit = isSplitAllowed();
        // Thickness has to be current before computeDockedWidth, which adds it to the width on API
        // 28+ and which getAvailableWidth later subtracts.
        this.dividerThickness = getDividerGap();
        // The return value is unused; what counts is the dockedWidth field the call writes.
        computeDockedWidth(context, editorInfo, focusedTask);
        this.dividerPosition = computeDockedPosition(context, editorInfo, focusedTask);
        // On maker devices the window's soft input is hidden on each split update.
        if (this.multiWindowActive && isVivoDevice()) {
            Util.hideSoftInput(ImeGlobal.imeService.getWindow().getWindow());
        }
        // First update in split layout: rebuild the interface at the split size and switch the
        // core's multi-window mode on.
        if (!this.initialized) {
            ImeGlobal.imeService.onInitializeInterface();
            this.initialized = true;
            IptCoreManager.getCoreConfig().setBoolean(CoreConfigKeys.MULTI_WINDOW_MODE, true);
            AppMethodBeat.o(142363);
            return true;
        } else if (needsRelayout(stackPositionSync)) {
            AppInitializer.applyResources(ImeGlobal.imeService.getResources());
            AppMethodBeat.o(142363);
            return true;
        } else {
            AppMethodBeat.o(142363);
            return false;
        }
    }

    /**
     * Decides whether an initialized split layout must refresh its resources. Any difference
     * between the width the IME was last built with (AppConfig3.imeWidth) and the newly computed
     * getAvailableWidth triggers it, e.g. 540 against 534.
     */
    public final boolean needsRelayout(int previousStackPosition) {
        AppMethodBeat.i(142364);
        if (AppConfig3.imeWidth != getAvailableWidth()) {
            AppMethodBeat.o(142364);
            return true;
        }
        int displayRotation = AppInitializer.getDisplayRotation(ImeGlobal.imeService);
        // Since && binds tighter than ||, this reads: (maker device moving from side 2 to 3, or
        // any device moving from 3 to 2) and rotation 3.
        if ((isVivoDevice() && previousStackPosition == 2 && this.stackPosition == 3 || previousStackPosition == 3 && this.stackPosition == 2) && displayRotation == 3) {
            AppMethodBeat.o(142364);
            return true;
        }
        // In portrait, any side change while the split keyboard is shown also forces a refresh.
        if (!AppConfig3.isLandscape && previousStackPosition != this.stackPosition && getInstance().isMultiWindowShown()) {
            AppMethodBeat.o(142364);
            return true;
        }
        AppMethodBeat.o(142364);
        return false;
    }

    /**
     * Horizontal inset of the keyboard: getLeftOffset while in split mode and either in portrait
     * or on a maker device, otherwise 0.
     */
    public int getDockedInset() {
        AppMethodBeat.i(142367);
        if (isSplitScreenMode() && (!AppConfig3.isLandscape || VIVOUtils.isVivoDevice())) {
            int leftOffset = getLeftOffset();
            AppMethodBeat.o(142367);
            return leftOffset;
        }
        AppMethodBeat.o(142367);
        return 0;
    }

    /**
     * True only when the in_multi_window system setting equals 1 and the smart multi-window
     * setting reports no mode. A null context or resolver, a missing setting (default 0) or any
     * read failure give false.
     */
    public final boolean isInMultiWindow(Context context) {
        AppMethodBeat.i(142378);
        if (context == null) {
            AppMethodBeat.o(142378);
            return false;
        }
        int i = 0;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver == null) {
                AppMethodBeat.o(142378);
                return false;
            }
            i = Settings.System.getInt(contentResolver, "in_multi_window", 0);
        } catch (Exception unused) {
        }
        if (i != 1 || isSmartMultiWindowMode(context)) {
            AppMethodBeat.o(142378);
            return false;
        }
        AppMethodBeat.o(142378);
        return true;
    }

    /**
     * Reads two system settings, both defaulting to -1; true when the drag-to-fullscreen value is
     * 0 or 1 or the current-app-mode value is 0. Example: (-1, 0) gives true, (-1, -1) gives
     * false, and a read failure leaves both at -1, so false.
     */
    public static boolean isSmartMultiWindowMode(Context context) {
        AppMethodBeat.i(142380);
        if (context == null) {
            AppMethodBeat.o(142380);
            return false;
        }
        int i = -1;
        int i2 = -1;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver == null) {
                AppMethodBeat.o(142380);
                return false;
            }
            i = Settings.System.getInt(contentResolver, "smartmultiwindow_drag_to_fullscreen", -1);
            i2 = Settings.System.getInt(contentResolver, "vivo_smartmulitwindow_current_app_mode", -1);
        } catch (Exception unused) {
        }
        if (i != 0 && i != 1 && i2 != 0) {
            AppMethodBeat.o(142380);
            return false;
        }
        AppMethodBeat.o(142380);
        return true;
    }

    /**
     * Display of the focused task, or -1 when no task can be read (always so below API 28) or the
     * task's displayId stayed at its default.
     */
    public int getFocusedDisplayId() {
        AppMethodBeat.i(142371);
        if (FocusedTaskInfo.getCurrentFocusedTask() == null) {
            AppMethodBeat.o(142371);
            return -1;
        }
        int displayId = FocusedTaskInfo.getDisplayId(FocusedTaskInfo.getCurrentFocusedTask());
        AppMethodBeat.o(142371);
        return displayId;
    }

    /**
     * True in split layout, or when docked in landscape as long as
     * ImeGlobal.isLandscapeCandidate() does not hold.
     */
    public boolean isLayoutActive() {
        AppMethodBeat.i(142369);
        boolean z = this.multiWindowActive || (this.dockedActive && !ImeGlobal.isLandscapeCandidate());
        AppMethodBeat.o(142369);
        return z;
    }

    /**
     * Split layout active and not in the landscape candidate state; needsRelayout and
     * isSplitOnApi33 use this as "split keyboard shown".
     */
    public boolean isMultiWindowShown() {
        AppMethodBeat.i(142368);
        boolean z = false;
        if (this.multiWindowActive && !ImeGlobal.isLandscapeCandidate()) {
            z = true;
        }
        AppMethodBeat.o(142368);
        return z;
    }

    /**
     * Split layout active with ScreenCapability off, no landscape candidate state and input not
     * disabled; scale, inset and the maker split checks are all gated on this.
     */
    public boolean isSplitScreenMode() {
        AppMethodBeat.i(142365);
        boolean z = this.multiWindowActive && !ScreenCapability.isEnabled() && !ImeGlobal.isLandscapeCandidate() && !ImeGlobal.isInputDisabled();
        AppMethodBeat.o(142365);
        return z;
    }

    /**
     * Split-screen mode with a side of 2 or 3, i.e. a side from the portrait or maker-device
     * rules.
     */
    public boolean isSplitAndSupported() {
        AppMethodBeat.i(142366);
        boolean z = isSplitScreenMode() && (getStackPosition() == 2 || getStackPosition() == 3) && !ImeGlobal.isLandscapeCandidate();
        AppMethodBeat.o(142366);
        return z;
    }

    /**
     * Split layout applies when the window is docked in a split, the screen is portrait (landscape
     * only on maker devices), input is not disabled and the editor's package is not the one
     * excluded package. editorInfo must be non-null whenever the earlier conditions hold, since
     * its packageName is then read.
     */
    public final boolean shouldLayoutIme(EditorInfo editorInfo, Context context, FocusedTaskInfo focusedTask) {
        AppMethodBeat.i(142374);
        boolean z = isSplitDocked(editorInfo, context, focusedTask) && (!AppConfig3.isLandscape || VIVOUtils.isVivoDevice()) && !ImeGlobal.isInputDisabled() && !"com.vivo.ai.copilot".equals(editorInfo.packageName);
        AppMethodBeat.o(142374);
        return z;
    }

    /**
     * Landscape counterpart: docked in a split, landscape, ScreenCapability off. On maker devices
     * in landscape this and shouldLayoutIme can both be true.
     */
    public final boolean shouldDockIme(EditorInfo editorInfo, Context context, FocusedTaskInfo focusedTask) {
        AppMethodBeat.i(142372);
        boolean z = isSplitDocked(editorInfo, context, focusedTask) && AppConfig3.isLandscape && !ScreenCapability.isEnabled();
        AppMethodBeat.o(142372);
        return z;
    }

    /**
     * Uses the window manager's docked stack side. On -2, which getDockedStackSide also returns
     * when reflection fails, a dock-size extra in the editor's bundle decides (present and not -1
     * means docked); -1 means no docked stack; any other side means docked.
     */
    public final boolean isDockSizeSet(EditorInfo editorInfo) {
        AppMethodBeat.i(142376);
        int dockedStackSide = getDockedStackSide();
        if (dockedStackSide == -2) {
            if (editorInfo == null || editorInfo.extras == null || editorInfo.extras.getInt("vivo_dock_size", -1) == -1) {
                AppMethodBeat.o(142376);
                return false;
            }
            AppMethodBeat.o(142376);
            return true;
        } else if (dockedStackSide == -1) {
            AppMethodBeat.o(142376);
            return false;
        } else {
            AppMethodBeat.o(142376);
            return true;
        }
    }

    /**
     * With a focused task, docked means windowing mode 2, 3 or 5, the split-screen-primary,
     * split-screen-secondary and multi-window names in getWindowingModeFromName. Without one it
     * falls back by platform: API 30+ reads the multi-window setting, then API 29+
     * (isFreeformSupported) the docked stack side, and anything older the float-mode setting.
     */
    public final boolean isSplitDocked(EditorInfo editorInfo, Context context, FocusedTaskInfo currentFocusedTask) {
        AppMethodBeat.i(142375);
        if (currentFocusedTask == null) {
            boolean isSplitAllowed = isSdkAtLeast30() ? isInMultiWindow(context) : isFreeformSupported() ? isDockSizeSet(editorInfo) : isFloatModeActive(context);
            AppMethodBeat.o(142375);
            return isSplitAllowed;
        }
        boolean z = FocusedTaskInfo.getWindowingMode(currentFocusedTask) == 2 || FocusedTaskInfo.getWindowingMode(currentFocusedTask) == 3 || FocusedTaskInfo.getWindowingMode(currentFocusedTask) == 5;
        AppMethodBeat.o(142375);
        return z;
    }

    /**
     * True only when the floatmode system setting equals 2 and the smart multi-window setting
     * reports no mode; a null context or resolver, a missing setting or a read failure give false.
     */
    public final boolean isFloatModeActive(Context context) {
        AppMethodBeat.i(142379);
        if (context == null) {
            AppMethodBeat.o(142379);
            return false;
        }
        int i = 0;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver == null) {
                AppMethodBeat.o(142379);
                return false;
            }
            i = Settings.System.getInt(contentResolver, "floatmode", 0);
        } catch (Exception unused) {
        }
        if (i != 2 || isSmartMultiWindowMode(context)) {
            AppMethodBeat.o(142379);
            return false;
        }
        AppMethodBeat.o(142379);
        return true;
    }

    /**
     * Picks the width source: window bounds when isFreeformSupported (API 29+ as DeviceRomInfo
     * reports), system settings otherwise. Both paths store the result in dockedWidth as well as
     * returning it.
     */
    public final int computeDockedWidth(Context context, EditorInfo editorInfo, FocusedTaskInfo focusedTask) {
        AppMethodBeat.i(142402);
        if (isFreeformSupported()) {
            int computeWidthFromRect = computeWidthFromRect(editorInfo, focusedTask);
            AppMethodBeat.o(142402);
            return computeWidthFromRect;
        }
        int computeWidthFromSettings = computeWidthFromSettings(context);
        AppMethodBeat.o(142402);
        return computeWidthFromSettings;
    }

    public int getStackPosition() {
        return this.stackPosition;
    }

    public int getCachedDividerThickness() {
        return this.dividerThickness;
    }

    public boolean isSdkAtLeast28() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * The navigation bar can only sit beside the keyboard on non-maker phones, not tablets, where
     * AppInitializer.isNetworkUnavailable returns true. A nav_bar_landscape_position of 0, which
     * getSecureInt also returns when the setting is absent, means side 3 at rotation 1 or side 2
     * at rotation 3; any other value means side 3 at any rotation.
     */
    public final boolean isNavBarOnSide() {
        AppMethodBeat.i(142399);
        if (!AppInitializer.isNetworkUnavailable(ImeGlobal.imeService) || VIVOUtils.isVivoDevice() || DeviceInfo.isTablet()) {
            AppMethodBeat.o(142399);
            return false;
        }
        int displayRotation = AppInitializer.getDisplayRotation(ImeGlobal.imeService);
        if (getSecureInt("nav_bar_landscape_position") == 0) {
            if (getStackPosition() == 3 && displayRotation == 1) {
                AppMethodBeat.o(142399);
                return true;
            } else if (getStackPosition() == 2 && displayRotation == 3) {
                AppMethodBeat.o(142399);
                return true;
            } else {
                AppMethodBeat.o(142399);
                return false;
            }
        } else if (getStackPosition() == 3) {
            AppMethodBeat.o(142399);
            return true;
        } else {
            AppMethodBeat.o(142399);
            return false;
        }
    }

    /**
     * Only where DebugMode.hasEar() holds: side 2 at rotation 1 or side 3 at rotation 3.
     */
    public final boolean isSplitOnSide() {
        AppMethodBeat.i(142398);
        if (!DebugMode.hasEar()) {
            AppMethodBeat.o(142398);
            return false;
        }
        int displayRotation = AppInitializer.getDisplayRotation(ImeGlobal.imeService);
        if (getStackPosition() == 2 && displayRotation == 1) {
            AppMethodBeat.o(142398);
            return true;
        } else if (getStackPosition() == 3 && displayRotation == 3) {
            AppMethodBeat.o(142398);
            return true;
        } else {
            AppMethodBeat.o(142398);
            return false;
        }
    }

    public boolean isVivoDevice() {
        AppMethodBeat.i(142389);
        boolean n = VIVOUtils.isVivoDevice();
        AppMethodBeat.o(142389);
        return n;
    }

    /** Whether the keyboard is in the split screen of the maker's own phones. */
    public boolean isVivoSplitActive() {
        return VIVOUtils.isVivoDevice() && isSplitScreenMode();
    }

    /**
     * True for a maker device in split-screen mode on side 3 at rotation 3.
     */
    public boolean isVivoSplitInReverseLandscape() {
        AppMethodBeat.i(142390);
        int displayRotation = AppInitializer.getDisplayRotation(ImeGlobal.imeService);
        if (VIVOUtils.isVivoDevice() && isSplitScreenMode() && getStackPosition() == 3 && displayRotation == 3) {
            AppMethodBeat.o(142390);
            return true;
        }
        AppMethodBeat.o(142390);
        return false;
    }

    /**
     * Same side and rotation pairs as isSplitOnSide (3 at rotation 3, 2 at rotation 1), but gated
     * on DebugMode.hasHole() and never true on maker devices.
     */
    public final boolean isSplitAllowed() {
        AppMethodBeat.i(142397);
        if (!DebugMode.hasHole()) {
            AppMethodBeat.o(142397);
            return false;
        }
        int displayRotation = AppInitializer.getDisplayRotation(ImeGlobal.imeService);
        if (getStackPosition() == 3 && displayRotation == 3) {
            if (isVivoDevice()) {
                AppMethodBeat.o(142397);
                return false;
            }
            AppMethodBeat.o(142397);
            return true;
        } else if (getStackPosition() == 2 && displayRotation == 1) {
            if (isVivoDevice()) {
                AppMethodBeat.o(142397);
                return false;
            }
            AppMethodBeat.o(142397);
            return true;
        } else {
            AppMethodBeat.o(142397);
            return false;
        }
    }

    /**
     * Writes stackPosition from window bounds when isFreeformSupported, else from the
     * stack_position setting; the return value repeats the field.
     */
    public final int computeStackPosition(Context context, EditorInfo editorInfo, FocusedTaskInfo focusedTask) {
        AppMethodBeat.i(142392);
        if (isFreeformSupported()) {
            int computeStackPositionFromBounds = computeStackPositionFromBounds(editorInfo, focusedTask);
            AppMethodBeat.o(142392);
            return computeStackPositionFromBounds;
        }
        int computeStackPositionFromSettings = computeStackPositionFromSettings(context);
        AppMethodBeat.o(142392);
        return computeStackPositionFromSettings;
    }

    /**
     * Bounds of the focused root task or stack, or null when neither path applies or its
     * reflection fails; callers then fall back to the editor's window-rect extra.
     */
    public Rect getFocusedBounds() {
        AppMethodBeat.i(142384);
        if (isSdkAtLeast28()) {
            Rect boundsViaTaskReflection = getBoundsViaTaskReflection();
            AppMethodBeat.o(142384);
            return boundsViaTaskReflection;
        } else if (isFreeformSupported()) {
            Rect stackBoundsLegacy = getStackBoundsLegacy();
            AppMethodBeat.o(142384);
            return stackBoundsLegacy;
        } else {
            AppMethodBeat.o(142384);
            return null;
        }
    }

    /**
     * Calls ActivityManager.getService() reflectively, then the focused root-task query on API 31+
     * or the focused stack query before that, and reads the public bounds field of the matching
     * info class. Any failure is printed and yields null; a null info object also ends there,
     * because reading an instance field from null throws.
     */
    public final Rect getBoundsViaTaskReflection() {
        AppMethodBeat.i(142386);
        Rect rect = null;
        try {
            Method declaredMethod = Class.forName("android.app.ActivityManager").getDeclaredMethod("getService");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            Object invoke2 = invoke.getClass().getDeclaredMethod(isSdkAtLeast31() ? "getFocusedRootTaskInfo" : "getFocusedStackInfo").invoke(invoke);
            rect = (Rect) Class.forName(isSdkAtLeast31() ? "android.app.ActivityTaskManager$RootTaskInfo" : "android.app.ActivityManager$StackInfo").getField("bounds").get(invoke2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(142386);
        return rect;
    }

    public final boolean isSdkAtLeast31() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Older path through ActivityManagerNative: read the focused stack id, fetch that stack's info
     * and take its bounds. Failures are swallowed; if one happens after the bounds were read,
     * those unadjusted bounds are still returned.
     */
    public final Rect getStackBoundsLegacy() {
        AppMethodBeat.i(142385);
        Rect rect = null;
        try {
            Class<?> cls = Class.forName("android.app.ActivityManagerNative");
            Object invoke = cls.getDeclaredMethod("getDefault").invoke(cls);
            int intValue = (Integer) invoke.getClass().getDeclaredMethod("getFocusedStackId").invoke(invoke);
            Method declaredMethod = invoke.getClass().getDeclaredMethod("getStackInfo", int.class);
            Object invoke2 = declaredMethod.invoke(invoke, intValue);
            Class<?> stackInfoClass = Class.forName("android.app.ActivityManager$StackInfo");
            rect = (Rect) stackInfoClass.getField("bounds").get(invoke2);
            int dockedStackId = getDockedStackId();
            // A fullscreen stack starting at x = 0 next to a docked stack begins after the divider
            if (intValue == getFullscreenStackId() && rect.left == 0 && dockedStackId > -1) {
                Object invoke3 = declaredMethod.invoke(invoke, dockedStackId);
                // Example: docked bounds ending at x = 540 with a gap of 6 move the left edge to
                // 546.
                rect.left = ((Rect) stackInfoClass.getField("bounds").get(invoke3)).right + getDividerGap();
            }
        } catch (Exception unused) {
        }
        AppMethodBeat.o(142385);
        return rect;
    }

    /**
     * Reads the legacy docked stack id constant reflectively; -1 when the class or field is
     * absent, which makes getStackBoundsLegacy skip its divider adjustment.
     */
    public final int getDockedStackId() {
        AppMethodBeat.i(142387);
        int i = -1;
        try {
            Class<?> cls = Class.forName("android.app.ActivityManager$StackId");
            i = (Integer) cls.getField("DOCKED_STACK_ID").get(cls);
        } catch (Exception unused) {
        }
        AppMethodBeat.o(142387);
        return i;
    }

    /**
     * Same for the fullscreen workspace stack id; -1 on failure, so with both lookups failing the
     * ids can match.
     */
    public final int getFullscreenStackId() {
        AppMethodBeat.i(142388);
        int i = -1;
        try {
            Class<?> cls = Class.forName("android.app.ActivityManager$StackId");
            i = (Integer) cls.getField("FULLSCREEN_WORKSPACE_STACK_ID").get(cls);
        } catch (Exception unused) {
        }
        AppMethodBeat.o(142388);
        return i;
    }

    /**
     * Keyboard width in pixels: docked width minus divider thickness, then at most one more
     * deduction in priority order: ear height (below API 33) when splitLayoutActive, nav bar
     * height when navBarOnSide and the docked stack is not minimized, notch height (below API 33)
     * when secondarySplit. A true splitLayoutActive blocks the later branches even on API 33+,
     * where it deducts nothing. Example: 546 - 6 = 540, and a 126-pixel nav bar leaves 414.
     */
    public int getAvailableWidth() {
        AppMethodBeat.i(142401);
        int availableWidth = this.dockedWidth - this.dividerThickness;
        if (this.splitLayoutActive) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                availableWidth -= DebugMode.getEarHeight();
            }
        } else if (this.navBarOnSide && !isDockedStackMinimized()) {
            availableWidth -= AppInitializer.getNavigationBarHeight(ImeGlobal.imeService);
        } else if (this.secondarySplit && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            availableWidth -= DebugMode.getNotchHeight();
        }
        AppMethodBeat.o(142401);
        return availableWidth;
    }

    /**
     * Scales keys by how much of the screen width the split leaves: above 70% gives 1.0, above 50%
     * 0.9, above 40% 0.8, else 0.7; outside split mode or with ScreenCapability on it stays 1.0.
     * Integer division sets the limits: on a 1080 screen they are 756, 540 and 432, so an
     * available width of 600 gets 0.9.
     */
    public float getScaleFactor() {
        AppMethodBeat.i(142373);
        if (ScreenCapability.isEnabled() || !isSplitScreenMode()) {
            AppMethodBeat.o(142373);
            return 1.0f;
        }
        int availableWidth = getAvailableWidth();
        int i = AppConfig3.screenWidth;
        if (availableWidth > (i * 7) / 10) {
            AppMethodBeat.o(142373);
            return 1.0f;
        } else if (availableWidth > i / 2) {
            AppMethodBeat.o(142373);
            return 0.9f;
        } else if (availableWidth > (i * 2) / 5) {
            AppMethodBeat.o(142373);
            return 0.8f;
        } else {
            AppMethodBeat.o(142373);
            return 0.7f;
        }
    }

    public final int getScreenWidth() {
        return AppConfig3.screenWidth;
    }

    /**
     * Visible divider width: the internal docked divider thickness minus its inset on both sides,
     * e.g. 48 - 2 * 19 = 10. Below API 29 it is 6, and any exception while looking up either
     * dimension also yields 6.
     */
    public final int getDividerGap() {
        AppMethodBeat.i(142408);
        if (!DeviceRomInfo.isAtLeastApi29()) {
            AppMethodBeat.o(142408);
            return 6;
        }
        try {
            int dimensionPixelOffset = ImeGlobal.imeService.getResources().getDimensionPixelOffset(getResourceDimen("docked_stack_divider_thickness"));
            int dimensionPixelOffset2 = ImeGlobal.imeService.getResources().getDimensionPixelOffset(getResourceDimen("docked_stack_divider_insets"));
            AppMethodBeat.o(142408);
            return dimensionPixelOffset - (dimensionPixelOffset2 * 2);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(142408);
            return 6;
        }
    }

    /**
     * Serves as the switch between bounds-based and settings-based geometry in the compute
     * methods.
     */
    public final boolean isFreeformSupported() {
        AppMethodBeat.i(142407);
        boolean isAtLeastApi29 = DeviceRomInfo.isAtLeastApi29();
        AppMethodBeat.o(142407);
        return isAtLeastApi29;
    }

    public final int getHalfScreenWidth() {
        AppMethodBeat.i(142405);
        int screenWidth = getScreenWidth() / 2;
        AppMethodBeat.o(142405);
        return screenWidth;
    }

    /**
     * Settings path for the docked width. The divider position comes from the middle-position
     * setting (half the screen by default), and a value of 0 or less falls back to half the screen
     * when the width is known. Side 2 takes the divider position as its width and side 3 the rest,
     * e.g. a 1080 screen with the divider at 400 gives 400 or 680; any other side gives half the
     * screen, or the full width when half is 0.
     */
    public final int computeWidthFromSettings(Context context) {
        AppMethodBeat.i(142403);
        int computeDockedPositionFromSettings = computeDockedPositionFromSettings(context);
        if (computeDockedPositionFromSettings <= 0 && getScreenWidth() > 0) {
            computeDockedPositionFromSettings = getScreenWidth() / 2;
        }
        // computeStackPositionFromSettings rewrites stackPosition on each call, so each branch
        // test re-reads the setting and updates the field.
        if (computeStackPositionFromSettings(context) == 2) {
            this.dockedWidth = computeDockedPositionFromSettings;
        } else if (computeStackPositionFromSettings(context) == 3) {
            this.dockedWidth = getScreenWidth() - computeDockedPositionFromSettings;
        } else if (getHalfScreenWidth() > 0) {
            this.dockedWidth = getHalfScreenWidth();
        } else {
            this.dockedWidth = getScreenWidth();
        }
        int i = this.dockedWidth;
        AppMethodBeat.o(142403);
        return i;
    }

    /**
     * Bounds path for the docked width: the focused task's bounds, else getFocusedBounds, else the
     * editor's window-rect extra as [left, top, right, bottom]. Width is right minus left, or half
     * the screen when no rect is found; an extra with fewer than three entries throws. On API 28+
     * the cached divider thickness is added, e.g. 0..540 becomes 546 with a 6-pixel divider.
     */
    public final int computeWidthFromRect(EditorInfo editorInfo, FocusedTaskInfo focusedTask) {
        float[] fArr;
        AppMethodBeat.i(142404);
        Rect focusedBounds;
        if (focusedTask != null) {
            focusedBounds = FocusedTaskInfo.getBounds(focusedTask);
        } else {
            focusedBounds = getFocusedBounds();
        }
        if (focusedBounds != null) {
            float[] fArr3 = new float[4];
            fArr3[0] = focusedBounds.left;
            fArr3[1] = focusedBounds.top;
            fArr3[2] = focusedBounds.right;
            fArr3[3] = focusedBounds.bottom;
            fArr = fArr3;
        } else if (editorInfo == null || editorInfo.extras == null) {
            fArr = null;
        } else {
            fArr = editorInfo.extras.getFloatArray("vivo_window_rect");
        }
        if (fArr == null) {
            this.dockedWidth = getHalfScreenWidth();
        } else {
            this.dockedWidth = (int) (fArr[2] - fArr[0]);
        }
        if (isSdkAtLeast28()) {
            this.dockedWidth += getCachedDividerThickness();
        }
        int i = this.dockedWidth;
        AppMethodBeat.o(142404);
        return i;
    }

    /**
     * Maps the stack_position system setting by orientation: 0 gives 3 in portrait and 0 in
     * landscape, 1 gives 2 in portrait and 1 in landscape. Any other value, including the -1
     * default for a missing setting or a read failure, leaves stackPosition unchanged; a null
     * context or resolver sets it to -1.
     */
    public final int computeStackPositionFromSettings(Context context) {
        AppMethodBeat.i(142393);
        int i = -1;
        if (context == null) {
            this.stackPosition = -1;
            int stackPosition2 = getStackPosition();
            AppMethodBeat.o(142393);
            return stackPosition2;
        }
        try {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver == null) {
                this.stackPosition = -1;
                int stackPosition3 = getStackPosition();
                AppMethodBeat.o(142393);
                return stackPosition3;
            }
            i = Settings.System.getInt(contentResolver, "stack_position", -1);
        } catch (Exception unused) {
        }
        if (i == 0) {
            if (isPortraitMode()) {
                this.stackPosition = 3;
            } else {
                this.stackPosition = 0;
            }
        } else if (i == 1) {
            if (isPortraitMode()) {
                this.stackPosition = 2;
            } else {
                this.stackPosition = 1;
            }
        }
        int stackPosition4 = getStackPosition();
        AppMethodBeat.o(142393);
        return stackPosition4;
    }

    public final boolean isSdkAtLeast30() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Orientation here comes from AppConfig3.isLandscape, not from the display rotation.
     */
    public final boolean isPortraitMode() {
        return !AppConfig3.isLandscape;
    }

    /**
     * Calls WindowManagerGlobal.getWindowManagerService().getDockedStackSide() reflectively and
     * returns its value; -2 on any failure, which isDockSizeSet then settles from the editor
     * extras.
     */
    public final int getDockedStackSide() {
        AppMethodBeat.i(142377);
        try {
            Class<?> cls = Class.forName("android.view.WindowManagerGlobal");
            Object invoke = cls.getDeclaredMethod("getWindowManagerService").invoke(cls, new Object[0]);
            int intValue = ((Integer) invoke.getClass().getDeclaredMethod("getDockedStackSide").invoke(invoke, new Object[0])).intValue();
            AppMethodBeat.o(142377);
            return intValue;
        } catch (Exception unused) {
            AppMethodBeat.o(142377);
            return -2;
        }
    }

    /**
     * Divider position: the focused window's left edge when isFreeformSupported, else the
     * middle-position setting.
     */
    public final int computeDockedPosition(Context context, EditorInfo editorInfo, FocusedTaskInfo focusedTask) {
        AppMethodBeat.i(142381);
        if (isFreeformSupported()) {
            int computeDockedPositionFromBounds = computeDockedPositionFromBounds(editorInfo, focusedTask);
            AppMethodBeat.o(142381);
            return computeDockedPositionFromBounds;
        }
        int computeDockedPositionFromSettings = computeDockedPositionFromSettings(context);
        AppMethodBeat.o(142381);
        return computeDockedPositionFromSettings;
    }

    /**
     * Reads the middle-position float setting, truncated to int, with half the screen width as
     * default; a missing setting, a null context or resolver, or a read failure all give half the
     * screen, e.g. 540 on a 1080 screen.
     */
    public final int computeDockedPositionFromSettings(Context context) {
        AppMethodBeat.i(142382);
        int screenWidth = getScreenWidth() / 2;
        if (context == null) {
            AppMethodBeat.o(142382);
            return screenWidth;
        }
        try {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver == null) {
                AppMethodBeat.o(142382);
                return screenWidth;
            }
            screenWidth = (int) Settings.System.getFloat(contentResolver, "smartmultiwindow_middle_position", screenWidth);
        } catch (Exception unused) {
        }
        AppMethodBeat.o(142382);
        return screenWidth;
    }

    /**
     * Bounds path for the side. Returns -1 without touching the field when split layout is off;
     * otherwise resets the field to -1 and sets it below.
     */
    public final int computeStackPositionFromBounds(EditorInfo editorInfo, FocusedTaskInfo focusedTask) {
        AppMethodBeat.i(142395);
        if (!this.multiWindowActive) {
            AppMethodBeat.o(142395);
            return -1;
        }
        this.stackPosition = -1;
        if (isDockedStackMinimized()) {
            // With the docked stack minimized the bounds are skipped: side 2 only when the secure
            // nav-bar position setting is 0 (default 1 here) and rotation is 3, else side 3.
            if (Settings.Secure.getInt(AppConfig3.getAppContext().getContentResolver(), "nav_bar_landscape_position", 1) == 0
                    && AppInitializer.getDisplayRotation(ImeGlobal.imeService) == 3) {
                this.stackPosition = 2;
            } else {
                this.stackPosition = 3;
            }
            int stackPosition2 = getStackPosition();
            AppMethodBeat.o(142395);
            return stackPosition2;
        }
        // The zeros stay when neither bounds nor the extra can be read, so both sums below are
        // then 0.
        float[] fArr = {0.0f, 0.0f, 0.0f, 0.0f};
        Rect focusedBounds;
        if (focusedTask != null) {
            focusedBounds = FocusedTaskInfo.getBounds(focusedTask);
        } else {
            focusedBounds = getFocusedBounds();
        }
        if (focusedBounds != null) {
            float[] fArr2 = new float[4];
            fArr2[0] = focusedBounds.left;
            fArr2[1] = focusedBounds.top;
            fArr2[2] = focusedBounds.right;
            fArr2[3] = focusedBounds.bottom;
            System.arraycopy(fArr2, 0, fArr, 0, 4);
        } else {
            try {
                if (!(editorInfo == null || editorInfo.extras == null)) {
                    // A missing or short window-rect extra throws inside this try and leaves the
                    // zeros.
                    System.arraycopy(editorInfo.extras.getFloatArray("vivo_window_rect"), 0, fArr, 0, 4);
                }
            } catch (Exception unused) {
            }
        }
        try {
            // Settings.Global.getInt without a default throws SettingNotFoundException when the
            // dock side is absent, which routes to the bounds-only rule in the catch.
            int i = Settings.Global.getInt(AppConfig3.getAppContext().getContentResolver(), "multiwindow_dock_side");
            // Each sum is twice the window centre on its axis: left + right equals the window
            // width only when the centre sits on the vertical middle line, and top + bottom equals
            // the window height only when it sits on the horizontal one.
            float f = fArr[0] + fArr[2];
            float f2 = fArr[1] + fArr[3];
            // Dock side 2: a horizontally centred window takes 0 or 1 from its vertical centre
            // against the candidate height; any other window goes to the generic bounds rule.
            if (i == 2) {
                if (f == ((float) AppConfig3.getWindowWidth())) {
                    if (f2 < ((float) ImeGlobal.getCandidateHeightA())) {
                        this.stackPosition = 0;
                    } else {
                        this.stackPosition = 1;
                    }
                } else {
                    if (focusedTask != null) {
                        // The mismatch is logged with the task's configuration before the generic
                        // rule runs.
                        Logger5.log("bdimelog", Arrays.asList(new Comparable[]{"multiWindow bug", FocusedTaskInfo.getConfiguration(focusedTask)}).toString());
                    }
                    updateStackPositionFromBounds(fArr);
                }
            } else if (f2 == ((float) AppConfig3.getWindowHeight())) {
                if (f < ((float) AppConfig3.getWindowWidth())) {
                    this.stackPosition = 2;
                } else {
                    this.stackPosition = 3;
                }
            } else {
                if (focusedTask != null) {
                    Logger5.log("bdimelog", Arrays.asList(new Comparable[]{"multiWindow bug", FocusedTaskInfo.getConfiguration(focusedTask)}).toString());
                }
                updateStackPositionFromBounds(fArr);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            updateStackPositionFromBounds(fArr);
        }
        int stackPosition3 = getStackPosition();
        AppMethodBeat.o(142395);
        return stackPosition3;
    }

    /**
     * Left edge of the focused task's bounds, of getFocusedBounds, or of the window-rect extra,
     * truncated to int; 0 when none is found.
     */
    public final int computeDockedPositionFromBounds(EditorInfo editorInfo, FocusedTaskInfo focusedTask) {
        float[] fArr;
        AppMethodBeat.i(142383);
        Rect focusedBounds;
        if (focusedTask != null) {
            focusedBounds = FocusedTaskInfo.getBounds(focusedTask);
        } else {
            focusedBounds = getFocusedBounds();
        }
        int i = 0;
        if (focusedBounds != null) {
            float[] fArr2 = new float[4];
            fArr2[0] = focusedBounds.left;
            fArr2[1] = focusedBounds.top;
            fArr2[2] = focusedBounds.right;
            fArr2[3] = focusedBounds.bottom;
            fArr = fArr2;
        } else {
            fArr = (editorInfo == null || editorInfo.extras == null) ? null : editorInfo.extras.getFloatArray("vivo_window_rect");
        }
        if (fArr != null) {
            i = (int) fArr[0];
        }
        AppMethodBeat.o(142383);
        return i;
    }

    /**
     * Reads a secure setting without a default; an absent setting gives 0, so callers cannot tell
     * it apart from a stored 0.
     */
    public final int getSecureInt(String str) {
        AppMethodBeat.i(142400);
        try {
            int i = Settings.Secure.getInt(AppConfig3.getAppContext().getContentResolver(), str);
            AppMethodBeat.o(142400);
            return i;
        } catch (Settings.SettingNotFoundException unused) {
            AppMethodBeat.o(142400);
            return 0;
        }
    }

    /**
     * Asks ActivityTaskManager's service reflectively whether the docked stack is minimized; a
     * null service or result, or any exception such as the method not existing, gives false. The
     * answer is parsed from its string form, so only a value printing as true, in any case,
     * counts.
     */
    public boolean isDockedStackMinimized() {
        AppMethodBeat.i(142394);
        try {
            Object invoke = Class.forName("android.app.ActivityTaskManager").getMethod("getService", new Class[0]).invoke(null, new Object[0]);
            if (invoke == null) {
                AppMethodBeat.o(142394);
                return false;
            }
            Object invoke2 = invoke.getClass().getMethod("isInDockedStackMinimized", new Class[0]).invoke(invoke, new Object[0]);
            if (invoke2 == null) {
                AppMethodBeat.o(142394);
                return false;
            }
            boolean parseBoolean = Boolean.parseBoolean(invoke2.toString());
            AppMethodBeat.o(142394);
            return parseBoolean;
        } catch (Exception unused) {
            AppMethodBeat.o(142394);
            return false;
        }
    }

    /**
     * Generic side rule from a [left, top, right, bottom] array. In landscape on non-maker
     * devices, top + bottom below the candidate height gives 1, else 0; otherwise left + right
     * below the window width, i.e. a centre left of the middle, gives 2, else 3. Example: left 540
     * and right 1080 on a 1080 window sum to 1620, so 3.
     */
    public final void updateStackPositionFromBounds(float[] fArr) {
        AppMethodBeat.i(142396);
        if (!isPortraitMode() && !VIVOUtils.isVivoDevice()) {
            if (fArr[1] + fArr[3] < ((float) ImeGlobal.getCandidateHeightA())) {
                this.stackPosition = 1;
            } else {
                this.stackPosition = 0;
            }
        } else if (fArr[0] + fArr[2] < ((float) AppConfig3.getWindowWidth())) {
            this.stackPosition = 2;
        } else {
            this.stackPosition = 3;
        }
        AppMethodBeat.o(142396);
    }

    /**
     * Looks up a dimension id by field name in the platform's internal R.dimen class; 0 when it is
     * not found.
     */
    public final int getResourceDimen(String str) {
        AppMethodBeat.i(142409);
        int staticIntField = getStaticIntField("com.android.internal.R$dimen", str);
        AppMethodBeat.o(142409);
        return staticIntField;
    }

    /**
     * Reads a public int field reflectively after instantiating the class; any failure, including
     * a class without an accessible no-argument constructor, gives 0.
     */
    public final int getStaticIntField(String str, String str2) {
        AppMethodBeat.i(142410);
        try {
            Class<?> cls = Class.forName(str);
            int i = cls.getField(str2).getInt(cls.newInstance());
            AppMethodBeat.o(142410);
            return i;
        } catch (Exception unused) {
            AppMethodBeat.o(142410);
            return 0;
        }
    }

    /**
     * Snapshot of the focused root task or stack, filled from the platform's task info object by
     * reflection. Instances are only built when configuration and bounds are both non-null;
     * topActivity and displayId are copied in the same read.
     */
    public static class FocusedTaskInfo {
        /**
         * Service object and query method are cached in these statics after the first successful
         * lookup and reused by every later fetch, whatever class or method names that fetch
         * passes.
         */
        public static Object serviceInstance;
        public static Method focusedTaskMethod;
        public Rect bounds;
        public Configuration configuration;
        public ComponentName topActivity;
        /**
         * Stays -1 until fetchFocusedTask copies the task's display id.
         */
        public int displayId = -1;

        public FocusedTaskInfo(Configuration configuration2, Rect rect) {
            this.configuration = configuration2;
            this.bounds = rect;
        }

        public static int getWindowingMode(FocusedTaskInfo focusedTaskInfo) {
            AppMethodBeat.i(132607);
            int windowingModeFromName = focusedTaskInfo.getWindowingModeFromName();
            AppMethodBeat.o(132607);
            return windowingModeFromName;
        }

        public static int getDisplayId(FocusedTaskInfo focusedTaskInfo) {
            return focusedTaskInfo.displayId;
        }

        public static Rect getBounds(FocusedTaskInfo focusedTaskInfo) {
            return focusedTaskInfo.bounds;
        }

        public static Configuration getConfiguration(FocusedTaskInfo focusedTaskInfo) {
            return focusedTaskInfo.configuration;
        }

        /**
         * Picks the query by release: the split-aware root-task query on API 33+, the root-task
         * query on API 31+, the stack query on API 28+, and null below API 28. Each call makes a
         * fresh reflective query.
         */
        public static FocusedTaskInfo getCurrentFocusedTask() {
            AppMethodBeat.i(132603);
            FocusedTaskInfo fetchFocusedTask = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? fetchFocusedTask("android.app.ActivityTaskManager", "android.app.ActivityTaskManager$RootTaskInfo", "getFocusedRootTaskInfoForSplit") : Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? fetchFocusedTask("android.app.ActivityTaskManager", "android.app.ActivityTaskManager$RootTaskInfo", "getFocusedRootTaskInfo") : Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? fetchFocusedTask("android.app.ActivityTaskManager", "android.app.ActivityManager$StackInfo", "getFocusedStackInfo") : null;
            AppMethodBeat.o(132603);
            return fetchFocusedTask;
        }

        /**
         * Arguments are the service holder class, the info class whose public fields are read, and
         * the query method name. Returns null on any reflection failure or when configuration or
         * bounds is null; the debug logs run only for a built snapshot.
         */
        public static FocusedTaskInfo fetchFocusedTask(String str, String str2, String str3) {
            AppMethodBeat.i(132604);
            FocusedTaskInfo focusedTaskInfo = null;
            try {
                if (serviceInstance == null) {
                    Method declaredMethod = Class.forName(str).getDeclaredMethod("getService");
                    declaredMethod.setAccessible(true);
                    serviceInstance = declaredMethod.invoke(null);
                }
                if (focusedTaskMethod == null) {
                    focusedTaskMethod = serviceInstance.getClass().getDeclaredMethod(str3);
                }
                Object invoke = focusedTaskMethod.invoke(serviceInstance);
                Class<?> cls = Class.forName(str2);
                Configuration configuration = (Configuration) cls.getField("configuration").get(invoke);
                Rect rect = (Rect) cls.getField("bounds").get(invoke);
                ComponentName componentName = (ComponentName) cls.getField("topActivity").get(invoke);
                int intValue = ((Integer) cls.getField("displayId").get(invoke)).intValue();
                if (configuration != null && rect != null) {
                    focusedTaskInfo = new FocusedTaskInfo(configuration, rect);
                    focusedTaskInfo.topActivity = componentName;
                    focusedTaskInfo.displayId = intValue;
                }
                // Logged even when no snapshot is built because configuration or bounds was null.
                Logger5.log("bdimelog", "split bounds  " + rect);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (focusedTaskInfo != null) {
                if (focusedTaskInfo.topActivity != null) {
                    Logger12.logDebug("bdimelog", "getFocusedConfigurationS topActivity = " + focusedTaskInfo.topActivity);
                }
                if (focusedTaskInfo.bounds != null) {
                    Logger12.logDebug("bdimelog", "getFocusedConfigurationS bounds = " + focusedTaskInfo.bounds);
                }
                if (focusedTaskInfo.displayId != -1) {
                    Logger12.logDebug("bdimelog", "getFocusedConfigurationS displayId = " + focusedTaskInfo.displayId);
                }
            }
            AppMethodBeat.o(132604);
            return focusedTaskInfo;
        }

        // Derives the windowing mode from the name printed in the configuration string
        public final int getWindowingModeFromName() {
            AppMethodBeat.i(132605);
            // String.valueOf turns a null configuration into the text null, which matches no name
            // and gives 1.
            String valueOf = String.valueOf(this.configuration);
            // The checks run in this order and the first match wins, so a string naming both
            // split-screen-primary and multi-window gives 2.
            if (valueOf.contains("split-screen-primary")) {
                AppMethodBeat.o(132605);
                return 2;
            } else if (valueOf.contains("split-screen-secondary")) {
                AppMethodBeat.o(132605);
                return 3;
            } else if (valueOf.contains("multi-window")) {
                AppMethodBeat.o(132605);
                return 5;
            } else if (valueOf.contains("freeform")) {
                AppMethodBeat.o(132605);
                return 4;
            } else {
                AppMethodBeat.o(132605);
                return 1;
            }
        }
    }

    /**
     * True only on API 33+ while the split keyboard is shown on side 2 or 3 at rotation 1 or 3.
     */
    public boolean isSplitOnApi33() {
        AppMethodBeat.i(142391);
        int displayRotation = AppInitializer.getDisplayRotation(ImeGlobal.imeService);
        if (!getInstance().isMultiWindowShown() || ((getStackPosition() != 2 && getStackPosition() != 3) || ((displayRotation != 1 && displayRotation != 3) || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU))) {
            AppMethodBeat.o(142391);
            return false;
        }
        AppMethodBeat.o(142391);
        return true;
    }

    // ---- game keyboard, float candidate and picture-in-picture state (read by the logo menu,
    // the floating keyboard container and the soft keyboard) ----

    /** Whether the user turned the game keyboard on from the logo menu. */
    private volatile boolean gameKeyboardOn;
    /** Whether the game keyboard is on screen now. */
    private volatile boolean gameKeyboardVisible;
    /** Whether the game layout (the floating game panel) is shown. */
    private volatile boolean gameLayoutShown;
    /** Whether the harmony corpus is open. */
    private volatile boolean harmonyCorpusOpen;
    /** The float candidate mode; 0 means the candidates are not floating. */
    private volatile int floatCandMode;
    /** Whether the tiny voice view of the float candidate state is expanded. */
    private volatile boolean tinyVoiceExpanded;
    /** Game mode as last read by {@link #syncState()}. */
    private volatile boolean gameMode;
    /** Picture-in-picture as last read by {@link #syncState()}. */
    private volatile boolean pictureInPicture;

    /** Re-reads the system's game mode and the focused task's windowing state. */
    public void syncState() {
        gameMode = MultiWindowUtils.isGameModeOn();
        FocusedTaskInfo task = FocusedTaskInfo.getCurrentFocusedTask();
        Configuration configuration = task == null ? null : FocusedTaskInfo.getConfiguration(task);
        // Picture-in-picture is detected by the text pinned in the configuration string, and is
        // false when no task can be read, which is always the case below API 28.
        pictureInPicture = configuration != null && String.valueOf(configuration).contains("pinned");
    }

    /** Whether the system game mode was on at the last {@link #syncState()}. */
    public boolean isGameMode() {
        // Returns the cached value, which stays stale until syncState or isPictureInPicture runs.
        return gameMode;
    }

    /** Whether the system game mode is on now (read afresh). */
    public boolean isGameModeOn() {
        return MultiWindowUtils.isGameModeOn();
    }

    /** Whether the focused task is in picture-in-picture; reads the state afresh. */
    public boolean isPictureInPicture() {
        // Also refreshes the cached game mode, as syncState reads both.
        syncState();
        return pictureInPicture;
    }

    /** Same as {@link #isPictureInPicture()}. */
    public boolean isPipMode() {
        return isPictureInPicture();
    }

    /** The harmony corpus is offered while the system game mode or the game keyboard is on. */
    public boolean isHarmonyCorpusSupported() {
        // Reads the system game mode afresh rather than the cached value of isGameMode.
        return isGameModeOn() || gameKeyboardOn;
    }

    public void setHarmonyCorpusOpen(boolean open) {
        // Only records the state; nothing here checks isHarmonyCorpusSupported first.
        harmonyCorpusOpen = open;
    }

    public boolean isHarmonyCorpusOn() {
        return harmonyCorpusOpen;
    }

    public int getFloatCandMode() {
        return floatCandMode;
    }

    public void setFloatCandMode(int mode) {
        // Stored as given; any non-zero value makes isFloatMode true.
        floatCandMode = mode;
    }

    /** Whether the candidates float (a non-zero float candidate mode). */
    public boolean isFloatMode() {
        return floatCandMode != 0;
    }

    /** Whether the tiny voice view of the float candidate state is expanded. */
    public boolean isTinyVoiceExpanded() {
        return tinyVoiceExpanded;
    }

    public void setTinyVoiceExpanded(boolean expanded) {
        tinyVoiceExpanded = expanded;
    }

    public boolean isGameKeyboardOn() {
        return gameKeyboardOn;
    }

    public void setGameKeyboardOn(boolean on) {
        // A true value also makes isHarmonyCorpusSupported true, even with the system game mode
        // off.
        gameKeyboardOn = on;
    }

    public void setGameKeyboardVisible(boolean visible) {
        gameKeyboardVisible = visible;
    }

    public boolean isGameKeyboardVisible() {
        return gameKeyboardVisible;
    }

    public void setGameLayoutShown(boolean shown) {
        gameLayoutShown = shown;
    }

    public boolean isGameLayoutShown() {
        return gameLayoutShown;
    }
    // Flags that callers read on this object;
    // each is false until its setter is called.

    private volatile boolean finishActionEnabled;

    /** Whether the floating keyboard shows the finish action (hint text, edit-text sync, the tiny voice corpus layout). */
    public boolean isFinishActionEnabled() {
        return finishActionEnabled;
    }

    public void setFinishActionEnabled(boolean value) {
        finishActionEnabled = value;
    }

    private volatile boolean customMode;

    /** Whether the toolbar is in its custom mode (read by ToolbarIndexManager). */
    public boolean isCustomMode() {
        return customMode;
    }

    public void setCustomMode(boolean value) {
        customMode = value;
    }

    private volatile boolean sideBarEnabled;

    /** Whether the multi-window side bar is on (candidate popup offset, landscape keyboard base width). */
    public boolean isSideBarEnabled() {
        return sideBarEnabled;
    }

    public void setSideBarEnabled(boolean value) {
        sideBarEnabled = value;
    }

    private volatile boolean altLayoutEnabled;

    /** Whether the alternative layout is on (SkinLoadListener, key 29). */
    public boolean isAltLayoutEnabled() {
        return altLayoutEnabled;
    }

    public void setAltLayoutEnabled(boolean value) {
        altLayoutEnabled = value;
    }

    private volatile boolean fixedCandMode;

    /** Whether the candidate bar is in its fixed mode (CandidateSwitchHelper). */
    public boolean isFixedCandMode() {
        return fixedCandMode;
    }

    public void setFixedCandMode(boolean value) {
        fixedCandMode = value;
    }

    private volatile boolean toolbarCustomized;

    /** Whether the user customized the toolbar (CloudPanel). */
    public boolean isToolbarCustomized() {
        return toolbarCustomized;
    }

    public void setToolbarCustomized(boolean value) {
        toolbarCustomized = value;
    }

    private volatile boolean loginActive;

    /** Whether a sign-in is active (ImeHostImpl). */
    public boolean isLoginActive() {
        return loginActive;
    }

    public void setLoginActive(boolean value) {
        loginActive = value;
    }

    private volatile boolean keepState;

    /** Whether the skin state is kept (SkinStateController). */
    public boolean isKeepState() {
        return keepState;
    }

    public void setKeepState(boolean value) {
        keepState = value;
    }

    private volatile boolean loggedIn;

    /** The flag that SensitiveWordsDelegate flips on confirm. */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoginState(boolean value) {
        loggedIn = value;
    }

    /**
     * Store name of the flag of {@link #isLoggedIn()} in {@link AppPrefs#defaultLog}: a
     * placeholder, the code does not give it.
     */
    public static final String PREF_SENSITIVE_WORDS_FLAG = "pref_key_sensitive_words_flag";

    /** Writes the flag of {@link #isLoggedIn()} to the store, so that it outlives the process. */
    public void sync() {
        // No-op while AppPrefs.defaultLog is null, so a flag set before the store exists is only
        // saved by a later sync.
        if (AppPrefs.defaultLog != null) {
            AppPrefs.defaultLog.putBoolean(PREF_SENSITIVE_WORDS_FLAG, loggedIn);
            AppPrefs.defaultLog.apply();
        }
    }

    /** Reads the flag of {@link #isLoggedIn()} again from the store ({@link #sync()} wrote it). */
    public void refresh() {
        if (AppPrefs.defaultLog != null) {
            // The in-memory flag is the default, so an absent key keeps the current value instead
            // of resetting it to false.
            loggedIn = AppPrefs.defaultLog.getBoolean(PREF_SENSITIVE_WORDS_FLAG, loggedIn);
        }
    }

    private volatile boolean textCorrectionEnabled;

    /** Whether text correction is on in the game float mode (GameCorpusPresenter). */
    public boolean isTextCorrectionEnabled() {
        return textCorrectionEnabled;
    }

    public void setTextCorrectionEnabled(boolean value) {
        textCorrectionEnabled = value;
    }
}
