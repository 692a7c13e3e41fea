/*
 * Implements the plugin-facing UI contract by forwarding each call to the input method's shared
 * state in ImeGlobal, AppConfig3 and the managers they expose. The constructor builds one instance
 * of each nested controller, and the getters hand back those same objects for the life of this
 * object. Several methods dereference ImeGlobal.imeService directly (isActive, refreshLayout,
 * setVisible), so the service must be set before a plugin calls them. getType and the keymap
 * lookup check for null and fall back instead. Some contract methods do nothing or return fixed
 * values, such as getRenderer returning null and handleKey returning false.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.search.CSrc;
import com.baidu.input.simulation.MechanicalKbUtils;

public class ImeApiImpl extends AppStateHolder implements PluginUiContract {
    /**
     * Each controller field is final and assigned once in the constructor. The getters below
     * return these same instances.
     */
    public final PluginUiContract.StateFlags settings;
    public final PluginUiContract.TouchController touchController;
    public final PluginUiContract.Callback2 callback;
    public final PluginUiContract.ResultSource resultSource;
    public final PluginUiContract.InputConnectionHelper inputConnectionHelper;
    public final PluginUiContract.WindowController windowController;
    public final PluginUiContract.ViewController viewController;
    public final PluginUiContract.CandidateController candidateController;
    public final PluginUiContract.LayoutMetrics layoutMetrics;
    public final PluginUiContract.ModeFlags modeFlags;
    public final PluginUiContract.PaintConfig paintConfig;

    /**
     * Every controller is created eagerly here, so none of the controller getters returns null.
     */
    public ImeApiImpl() {
        AppMethodBeat.i(129299);
        callback = new Callback2Impl();
        windowController = new WindowControllerImpl();
        resultSource = new ResultSourceImpl();
        inputConnectionHelper = new InputConnectionHelperImpl();
        viewController = new ViewControllerImpl();
        candidateController = new CandidateControllerImpl();
        touchController = new TouchControllerImpl();
        settings = new StateFlagsImpl();
        layoutMetrics = new LayoutMetricsImpl();
        modeFlags = new ModeFlagsImpl();
        paintConfig = new PaintConfigImpl();
        AppMethodBeat.o(129299);
    }

    @Override
    public boolean isRunning() {
        AppMethodBeat.i(129313);
        // Running means the float view manager is currently showing its content.
        boolean ret = FloatViewManager.getInstance().isContentShowing();
        AppMethodBeat.o(129313);
        return ret;
    }

    @Override
    public void setTitle(String s) {
        // Do nothing
    }

    @Override
    public void setChars(char[] cs) {
        AppMethodBeat.i(129304);
        // The characters go to the EasterEggData singleton, the same instance whose egg map
        // EasterEggUtils replaces after each update.
        EasterEggData.getInstance().update(cs);
        AppMethodBeat.o(129304);
    }

    @Override
    public void sendMessage(int type, String msg, String search) {
        AppMethodBeat.i(129309);
        // Starts empty, so a null or empty search still replaces any "**" placeholder instead of
        // leaving it in the query.
        String searchText = "";
        if (!TextUtils.isEmpty(search)) {
            searchText = AppConfig3.urlEncode(search);
        }
        // Every "**" in msg becomes the URL-encoded search text. msg must not be null, or indexOf
        // throws NullPointerException.
        if (msg.indexOf("**") > -1) {
            msg = msg.replace("**", searchText);
        }
        CSrc.SubdivisionSource subdivisionSource = null;
        // Type 3 maps to the voice search panel source and type 1 to the voice search bar. Any
        // other type leaves the source null, and that null is passed into CSrc.
        if (type == 3) {
            subdivisionSource = CSrc.SubdivisionSource.VOICE_SEARCH_PANEL;
        } else if (type == 1) {
            subdivisionSource = CSrc.SubdivisionSource.VOICE_SEARCH_BAR;
        }
        String finalKey = QueryEncoder.build(msg, new CSrc(subdivisionSource, CSrc.InputType.AUTO));

        UrlOpener.openPackageUrl(finalKey, AppConfig3.getPackageName2());
        AppMethodBeat.o(129309);
    }

    @Override
    public void setStatus(short value) {
        AppMethodBeat.i(129314);
        // The value reaches incrementBufferValue only when the A/B test config exists; otherwise
        // the call has no effect.
        ImeConfig sp = ImeGlobal.abTestConfig;
        if (sp != null) {
            sp.incrementBufferValue(value);
        }
        AppMethodBeat.o(129314);
    }

    @Override
    public void openDialog(Context context, byte name, String label) {
        AppMethodBeat.i(129317);
        ActivityRouter2.navigate(context, name, label);
        AppMethodBeat.o(129317);
    }

    @Override
    public void openPage(Context context, String page, final ImeUserExperienceActivity.ExperienceCallback listener) {
        AppMethodBeat.i(129318);
        // Navigates from the application context with route byte 37. The callback is then stored
        // in the static ImeUserExperienceActivity.callback, so a later openPage replaces the
        // listener installed by an earlier one.
        ActivityRouter2.navigate(AppConfig3.getApplication(), (byte) 37, page);
        // The wrapper forwards confirm and cancel to listener, and drops both when listener is
        // null.
        ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
            @Override
            public void onConfirm(byte b) {
                AppMethodBeat.i(136850);
                if (listener != null) {
                    listener.onConfirm(b);
                }
                AppMethodBeat.o(136850);
            }

            @Override
            public void onCancel(byte b) {
                AppMethodBeat.i(136849);
                if (listener != null) {
                    listener.onCancel(b);
                }
                AppMethodBeat.o(136849);
            }
        };
        AppMethodBeat.o(129318);
    }

    @Override
    public void openBrowser(BrowseParam param) {
        AppMethodBeat.i(129320);
        // The service held in ImeGlobal is the context the browser is opened from.
        ActivityRouter2.openBrowse(ImeGlobal.imeService, param);
        AppMethodBeat.o(129320);
    }

    @Override
    public BackgroundPainter getRenderer() {
        return null;
    }

    @Override
    public boolean handleKey(byte key) {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        // Do nothing
    }

    @Override
    public void applyConfig(KeyStyle3 config) {
        // Do nothing
    }

    @Override
    public boolean isReady() {
        AppMethodBeat.i(129364);
        // Readiness is the result of SystemModeUtil.checkAndRequestPrivacy on the application
        // context, and that check runs again on each call.
        boolean isReady = SystemModeUtil.checkAndRequestPrivacy(AppConfig3.getApplication(), null);
        AppMethodBeat.o(129364);
        return isReady;
    }

    @Override
    public boolean isActive() {
        AppMethodBeat.i(129366);
        // Active only while the service's current state equals its game float candidate state
        // under ==.
        boolean isActive = ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState();
        AppMethodBeat.o(129366);
        return isActive;
    }

    @Override
    public boolean isVisible() {
        // AppConfig3.prefixByte is read on each call, and the result is true only when it equals
        // 5.
        return AppConfig3.prefixByte == 5;
    }

    @Override
    public byte getType() {
        AppMethodBeat.i(129352);
        // When the service or its input mode controller is missing, the result is 0, which callers
        // cannot tell apart from an effective type of 0.
        ImeService service = ImeGlobal.imeService;
        if (service != null) {
            InputModeController typeState = service.inputModeController;
            if (typeState != null) {
                byte mode = typeState.getEffectiveType();
                AppMethodBeat.o(129352);
                return mode;
            }
        }
        AppMethodBeat.o(129352);
        return 0;
    }

    @Override
    public int getState() {
        AppMethodBeat.i(129374);
        // getState returns candidate height B and getMode returns height A, both read from
        // ImeGlobal on each call.
        int state = ImeGlobal.getCandidateHeightB();
        AppMethodBeat.o(129374);
        return state;
    }

    @Override
    public int getMode() {
        AppMethodBeat.i(129375);
        int state = ImeGlobal.getCandidateHeightA();
        AppMethodBeat.o(129375);
        return state;
    }

    @Override
    public void refreshLayout() {
        AppMethodBeat.i(129323);
        // The smart predictor is dismissed only while its candidate popup is showing.
        if (ImeGlobal.imeService.getSmartPredictor().isCandidatePopupShowing()) {
            ImeGlobal.imeService.getSmartPredictor().dismiss();
        }
        AppMethodBeat.o(129323);
    }

    @Override
    public void setVisible(boolean state) {
        AppMethodBeat.i(129321);
        // Calls clickTinyVoice(true) on the service for either value of state.
        ImeGlobal.imeService.clickTinyVoice(true);
        AppMethodBeat.o(129321);
    }

    @Override
    public void setMode(int mode) {
        AppMethodBeat.i(129322);
        TouchEffect touchEffect = SoundManager.getTouchEffect();
        // Mode 0 sets sound effect 1 and prepares the touch effect with the application context.
        // Modes 1 and 6 switch the sound manager off, but only when the mechanical keyboard is
        // enabled. Every other mode does nothing.
        if (mode == 0) {
            SoundManager.getTouchEffect().setSoundEffect(1);
            touchEffect.prepare(AppConfig3.getApplication(), true);
        } else if (mode == 1 || mode == 6) {
            if (MechanicalKbUtils.isEnabled()) {
                SoundManager.getInstance().setActive(false);
            }
        }
        AppMethodBeat.o(129322);
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(129360);
        // Enabled only while the floating window holder exists and reports isShowingType16.
        Announcement fw = ImeGlobal.floatingWindowHolder;
        if (fw != null) {
            boolean r = fw.isShowingType16();
            AppMethodBeat.o(129360);
            return r;
        }
        AppMethodBeat.o(129360);
        return false;
    }

    @Override
    public StateFlags getSettings() {
        return settings;
    }

    @Override
    public WindowController getWindowController() {
        return windowController;
    }

    @Override
    public String getOaid() {
        AppMethodBeat.i(129381);

        // Returns the first value from SdkIdProvider when it is available, and the empty string
        // otherwise.
        if (SdkIdProvider.isAvailable()) {
            String result = SdkIdProvider.firstValue();
            AppMethodBeat.o(129381);
            return result;
        }

        AppMethodBeat.o(129381);
        return "";
    }

    @Override
    public Callback2 getCallback() {
        return callback;
    }

    @Override
    public InputMethodService getInputService() {
        return ImeGlobal.imeService;
    }

    @Override
    public PluginUiContract.ResultSource getResultSource() {
        return resultSource;
    }

    @Override
    public PluginUiContract.InputConnectionHelper getInputConnectionHelper() {
        return inputConnectionHelper;
    }

    @Override
    public PluginUiContract.ViewController getViewController() {
        return viewController;
    }

    @Override
    public PluginUiContract.LayoutMetrics getLayoutMetrics() {
        return layoutMetrics;
    }

    @Override
    public PluginUiContract.ModeFlags getModeFlags() {
        return modeFlags;
    }

    @Override
    public PluginUiContract.TouchController getTouchController() {
        return touchController;
    }

    @Override
    public PluginUiContract.CandidateController getPaintConfig() {
        return candidateController;
    }

    @Override
    public PluginUiContract.PaintConfig getPaintConfigHolder() {
        return paintConfig;
    }

    /**
     * The keymaps (levels) of the keyboard: the one in use, one by its id, and the values of its
     * keys. The plugins reach it through {@link #getPaintConfig()}.
     */
    public static class CandidateControllerImpl implements PluginUiContract.CandidateController {
        /**
         * Level id used by getCurrentLevel when no keymap panel is active. It stays 0 until
         * setType is called.
         */
        private byte type;

        /**
         * Walks from the service through the keymap view manager and view to currentKeymap. It
         * returns null when the service or the view is missing, so callers can fall back.
         */
        private static KeyboardPanel panel() {
            if (ImeGlobal.imeService == null) {
                return null;
            }
            SoftKeyboardView view = ImeGlobal.imeService.getKeymapViewManager().getKeymapView();
            return view == null ? null : view.currentKeymap;
        }

        /** The code of the key at this index of the keymap in use, or the fallback. */
        @Override
        public int getValue(byte index, int fallback) {
            KeyboardPanel panel = panel();
            KeyMapParams params = panel == null ? null : panel.getCurrentPanel();
            // Bounds check: with 30 keys, index 29 returns keys[29].code, while index 30, a
            // negative index or a missing panel returns fallback. The key entry itself must not be
            // null.
            if (params == null || params.keys == null || index < 0 || index >= params.keys.length) {
                return fallback;
            }
            return params.keys[index].code;
        }

        @Override
        public DeviceLevel getCurrentLevel() {
            KeyboardPanel panel = panel();
            // The panel's current keymap is used only when both the panel and its current panel
            // exist. Otherwise the stored type is looked up through getLevel.
            return panel == null || panel.getCurrentPanel() == null ? getLevel(type) : panel.getCurrentKeymap();
        }

        @Override
        public DeviceLevel getLevel(int id) {
            // The lookup is delegated entirely to ScaleConfigProvider.getLayoutAt.
            return ScaleConfigProvider.getLayoutAt(id);
        }

        @Override
        public void setType(byte type) {
            this.type = type;
        }
    }
}
