package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.theme.ThemeInfo;

/**
 * Supplies the IME host's providers and view geometry. Most getters return fixed instances created
 * in the constructor.
 */
public class ImeViewDelegate extends ObserverPresenter implements ImeHost {

    public LayoutFlags keyboardHolder;
    public Active candidateProvider;
    public ModeController stateProvider;
    public InputTypeSource themeProvider;
    public CandidateSource layoutProvider;
    public Measurer viewProvider;
    public Toggleable cursorProvider;
    public NavigationHistory serviceHolder;
    public Resettable viewHolder;
    public LayoutSettings panelConfig;

    public ImeViewDelegate() {
        AppMethodBeat.i(149428);
        keyboardHolder = new DefaultLayoutFlags();
        candidateProvider = new DefaultActiveChecker();
        stateProvider = new ImeSettingsAdapter();
        themeProvider = new InputTypeProvider();
        layoutProvider = new DefaultCandidateSource();
        new DefaultLayoutFlags();
        cursorProvider = new ModeTwoChecker();
        serviceHolder = new NavigationHistory();
        // One ViewMeasurer serves both as the Measurer from getMeasurer and as the Resettable
        // handed to every SkinStateController.
        ViewMeasurer measurer = new ViewMeasurer();
        viewProvider = measurer;
        viewHolder = measurer;
        AppMethodBeat.o(149428);
    }

    @Override
    public LayoutFlags getLayoutFlags() {
        return keyboardHolder;
    }

    @Override
    public Measurer getMeasurer() {
        return viewProvider;
    }

    /**
     * Observers built here are SkinStateController instances. isComposing and postTask cast
     * requireObserver() to that type.
     */
    @Override
    public ImeServiceBase buildObserver(ObservableImeService service) {
        AppMethodBeat.i(149448);
        SkinStateController panel = newPanel(service);
        AppMethodBeat.o(149448);
        return panel;
    }

    @Override
    public void onLayoutChanged() {
        AppMethodBeat.i(149434);
        // Any layout change hides the soft keyboard.
        ImeGlobal.imeService.hideSoft(true);
        AppMethodBeat.o(149434);
    }

    @Override
    public boolean isCandidateShown() {
        AppMethodBeat.i(149446);
        // Returns the night-mode state from VIVOUtils.
        boolean shown = VIVOUtils.isNightMode();
        AppMethodBeat.o(149446);
        return shown;
    }

    @Override
    public boolean isComposing() {
        AppMethodBeat.i(149432);
        // Returns whether the skin has finished loading.
        boolean finished = ((SkinStateController)requireObserver()).isSkinLoadFinished();
        AppMethodBeat.o(149432);
        return finished;
    }

    @Override
    public Active getEnabledChecker() {
        return candidateProvider;
    }

    @Override
    public LayoutSettings getLayoutSettings() {
        // This is null until layoutKeys has run.
        return panelConfig;
    }

    @Override
    public Toggleable getToggle() {
        return cursorProvider;
    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public int[] getCoordinates() {
        AppMethodBeat.i(149435);
        int curViewY = getWindowY(ImeGlobal.isInSkinMode() ?
                ImeGlobal.imeService.skinRootView :
                ImeGlobal.imeService.getKeymapViewManager().getCurrentView());
        int candViewY;
        int curViewX;
        // In skin mode the point moves down by the candidate-to-current offset and up by the saved
        // float height. For example, a root at 1200 with getKeyCount 100 and saved height 300
        // gives 1200 + 100 - 300 = 1000. Outside skin mode, x is 0.
        if (ImeGlobal.isInSkinMode()) {
            curViewX = ScreenCapability.getStartPosition() + ScreenCapability.getBackgroundPadding().left;
            int candHeight = -ScreenCapability.getSavedHeight();
            candViewY = getKeyCount();
            candViewY = candHeight + candViewY;
            curViewY += candViewY;
        }
        else {
            curViewX = 0;
        }
        int[] coordinates = {curViewX, curViewY};
        AppMethodBeat.o(149435);
        return coordinates;
    }

    @Override
    public void release() {
    }

    /**
     * Returns "default" for the default skin, otherwise the current theme id, or null when no
     * theme is set.
     */
    @Override
    public String getInputText() {
        AppMethodBeat.i(149442);
        if (SettingsManager2.getInstance().isDefaultSkin()) {
            AppMethodBeat.o(149442);
            return "default";
        }
        ThemeInfo theme = InputContext.getInstance().getCurrentTheme();
        String themeId = theme != null ? theme.id : null;
        AppMethodBeat.o(149442);
        return themeId;
    }

    @Override
    public NavigationHistory getImeConfig() {
        return serviceHolder;
    }

    @Override
    public void postTask(Runnable task) {
        AppMethodBeat.i(149430);
        ((SkinStateController)requireObserver()).loadSkinResAsync(task);
        AppMethodBeat.o(149430);
    }

    /**
     * Gives the y in the containing window's coordinates, not the screen's.
     */
    public final int getWindowY(View view) {
        AppMethodBeat.i(149436);
        int[] article = new int[2];
        view.getLocationInWindow(article);
        int y = article[1];
        AppMethodBeat.o(149436);
        return y;
    }

    @Override
    public void onViewClick(View v, int[] pos, PlaceholderMarker marker) {

    }

    @Override
    public int getKeyCount() {
        AppMethodBeat.i(149437);
        int candViewY = getWindowY(ImeGlobal.imeService.getKeymapViewManager().getCandWindow());
        int curViewY = getWindowY(ImeGlobal.imeService.getKeymapViewManager().getCurrentView());
        // This is the distance from the candidate window's top to the current view's top. It is
        // positive when the current view sits lower.
        int keyCount = curViewY - candViewY;
        AppMethodBeat.o(149437);
        return keyCount;
    }

    @Override
    public View getRootView() {
        AppMethodBeat.i(149438);
        if (ImeGlobal.isInSkinMode()) {
            View skinView = ImeGlobal.imeService.skinRootView;
            AppMethodBeat.o(149438);
            return skinView;
        }
        View softWindow = ImeGlobal.imeService.getKeymapViewManager().getSoftWindow();
        AppMethodBeat.o(149438);
        return softWindow;
    }

    @Override
    public ModeController getModeController() {
        return stateProvider;
    }

    @Override
    public CandidateSource getCandidateSource() {
        return layoutProvider;
    }

    @Override
    public InputTypeSource getInputTypeSource() {
        return themeProvider;
    }

    public SkinStateController newPanel(ObservableImeService service) {
        AppMethodBeat.i(149429);
        SkinStateController panel = new SkinStateController(service, viewHolder);
        AppMethodBeat.o(149429);
        return panel;
    }

    @Override
    public void layoutKeys(PointValue keymapItem, PointValue symKeymapItem, SizeValue windowVisibilityHandler, SizeValue handler, Context context) {
        AppMethodBeat.i(149433);
        panelConfig = new LayoutSettings(keymapItem, symKeymapItem, windowVisibilityHandler, handler, context);
        AppMethodBeat.o(149433);
    }

    /**
     * Shows txt as a toast; hide is not read.
     */
    @Override
    public void commitText(String txt, boolean hide) {
        AppMethodBeat.i(149440);
        ToastUtil.show(context, txt);
        AppMethodBeat.o(149440);
    }

    /**
     * A visible value of true maps to night mode 1, false to 0.
     */
    @Override
    public void setViewVisible(View view, boolean visible) {
        AppMethodBeat.i(149443);
        if (visible) {
            VivoNightModeHelper.setViewNightMode(view, 1);
        }
        else {
            VivoNightModeHelper.setViewNightMode(view, 0);
        }
        AppMethodBeat.o(149443);
    }

    @Override
    public void drawOverlay(Canvas canvas, boolean isOn) {
        AppMethodBeat.i(149444);
        if (isOn) {
            VivoNightModeHelper.enableCanvasNightMode(ImeGlobal.imeService, canvas);
        }
        else {
            VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);
        }
        AppMethodBeat.o(149444);
    }

    @Override
    public float scale(float size) {
        AppMethodBeat.i(149447);
        // For example, 14 with a text size factor of 1.5 gives 21.
        float scaled = size * AppConfig3.getTextSize();
        AppMethodBeat.o(149447);
        return scaled;
    }
}
