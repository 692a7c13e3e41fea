/*
 * Wires a hard-keyboard module into an observer lifecycle. Its context, presenter, dependency and
 * model live in static fields, so every instance and the static getters share them. attach stores
 * the application context and creates the two delegates, and setDependency and setPresenter fill
 * the fields whose getters throw NullPointerException while unset. The model is created lazily.
 * Show, hide and destroy callbacks forward to the HardKeyEventHandler that buildObserver creates,
 * and the size queries read ScreenDimens.
 */
package com.baidu;

import android.app.Application;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

public class KeyboardContext extends ObserverPresenter implements ConfigService {
    /**
     * Written only by attach, so it stays null until the first module instance is attached.
     */
    public static Context appContext;
    public static PopupController3 presenter;
    public static ImeHostBridge dependency;
    public static KeyboardStateHolder keyboardModel;

    public IconProvider primaryDelegate;
    public TextEditController secondaryDelegate;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Throws rather than returning null, so a missing setDependency call surfaces at the first
     * use.
     */
    public static ImeHostBridge getDependency() {
        AppMethodBeat.i(73526);
        if (dependency == null) {
            // The exception is built, the trace exit is recorded, and only then is it thrown,
            // which keeps each AppMethodBeat.i paired with an o on every exit path.
            NullPointerException nullPointerException = new NullPointerException("HardKeyboard Module must init with dependency");
            AppMethodBeat.o(73526);
            throw nullPointerException;
        }
        AppMethodBeat.o(73526);
        return dependency;
    }

    public static KeyboardStateHolder getModel() {
        return keyboardModel;
    }

    public static PopupController3 getCurrentPresenter() {
        AppMethodBeat.i(73533);
        if (presenter == null) {
            NullPointerException nullPointerException = new NullPointerException("HardKeyboard Module must init with presenter");
            AppMethodBeat.o(73533);
            throw nullPointerException;
        }
        PopupController3 keyboardPresenter = presenter;
        AppMethodBeat.o(73533);
        return keyboardPresenter;
    }

    /**
     * Returns null when the registered ConfigService is not an ObserverPresenter or when fetching
     * its observer's service throws, so callers must handle null.
     */
    public static ObservableImeService getImeService() {
        AppMethodBeat.i(73539);
        ConfigService service = ModuleManager2.get(ConfigService.class);
        if (!(service instanceof ObserverPresenter)) {
            Logger5.log("hardKeyboard", "Maybe you hasn't register ImeService lifecycle.");
            AppMethodBeat.o(73539);
            return null;
        }
        try {
            ObservableImeService imeService = ((ObserverPresenter) service).requireObserver().getService();
            AppMethodBeat.o(73539);
            return imeService;
        } catch (Exception e) {
            AppMethodBeat.o(73539);
            return null;
        }
    }

    @Override
    public boolean initFromBytes(byte[] bytes) {
        AppMethodBeat.i(73496);
        // PathResolver receives the application context, which stays null until attach has run.
        PathResolver.setContext(getAppContext());
        EntryParser parser = new EntryParser();
        parser.parse(bytes, true);
        // The result only reports whether parsing produced entries. The parser is reset before
        // returning, so none of its data outlives the call.
        boolean result = parser.hasEntries();
        parser.reset();
        AppMethodBeat.o(73496);
        return result;
    }

    @Override
    public void attach(Application app) {
        AppMethodBeat.i(73460);
        super.attach(app);
        appContext = app;
        // The delegates exist only after attach, so getSettings and getDataProvider return null
        // before it.
        primaryDelegate = new InputTypeIconProvider();
        secondaryDelegate = new ModuleServiceBridge();
        AppMethodBeat.o(73460);
    }

    @Override
    public IconProvider getSettings() {
        return primaryDelegate;
    }

    /**
     * Each lifecycle callback casts the observer to HardKeyEventHandler, matching what
     * buildObserver creates.
     */
    @Override
    public void onShow() {
        AppMethodBeat.i(73477);
        ((HardKeyEventHandler) requireObserver()).onPredictionRequested();
        AppMethodBeat.o(73477);
    }

    @Override
    public void onHide() {
        AppMethodBeat.i(73482);
        ((HardKeyEventHandler) requireObserver()).resetCompositionState();
        AppMethodBeat.o(73482);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(73474);
        ((HardKeyEventHandler) requireObserver()).clearComposing();
        AppMethodBeat.o(73474);
    }

    @Override
    public KeyboardSettings getKeyboardModel() {
        AppMethodBeat.i(73485);
        // Created on first call, so the static getModel returns null until this method has run.
        if (keyboardModel == null) {
            keyboardModel = new KeyboardStateHolder();
        }
        KeyboardStateHolder keyboardStateHolder = keyboardModel;
        AppMethodBeat.o(73485);
        return keyboardStateHolder;
    }

    @Override
    public PopupController3 getPresenter() {
        AppMethodBeat.i(73531);
        // Same check as getCurrentPresenter, so setPresenter must run before either getter.
        if (presenter == null) {
            NullPointerException nullPointerException = new NullPointerException("HardKeyboard Module must init with presenter");
            AppMethodBeat.o(73531);
            throw nullPointerException;
        }
        PopupController3 keyboardPresenter = presenter;
        AppMethodBeat.o(73531);
        return keyboardPresenter;
    }

    @Override
    public TextEditController getDataProvider() {
        return secondaryDelegate;
    }

    @Override
    public ImeServiceBase buildObserver(ObservableImeService service) {
        AppMethodBeat.i(73542);
        // Builds a new HardKeyEventHandler on each call; the local name shadows the static
        // presenter field.
        HardKeyEventHandler presenter = createPresenterFor(service);
        AppMethodBeat.o(73542);
        return presenter;
    }

    public HardKeyEventHandler createPresenterFor(ObservableImeService service) {
        AppMethodBeat.i(73464);
        HardKeyEventHandler presenter = new HardKeyEventHandler(service);
        AppMethodBeat.o(73464);
        return presenter;
    }

    @Override
    public void setDependency(ImeHostBridge dependency) {
        // Assigns a static field, so it replaces the dependency seen by every instance.
        KeyboardContext.dependency = dependency;
    }

    @Override
    public void setPresenter(PopupController3 presenter) {
        KeyboardContext.presenter = presenter;
    }

    public boolean isLargeScreen() {
        return AppConfig3.isTablet;
    }

    @Override
    public int getKeyboardWidth() {
        AppMethodBeat.i(73516);
        int keyboardWidthAlt = ScreenDimens.getKeyboardWidthAlt();
        AppMethodBeat.o(73516);
        return keyboardWidthAlt;
    }

    @Override
    public int getKeyboardHeight() {
        AppMethodBeat.i(73513);
        int keyboardWidth = ScreenDimens.getKeyboardWidth();
        AppMethodBeat.o(73513);
        return keyboardWidth;
    }

    @Override
    public float getScale() {
        AppMethodBeat.i(73521);
        float scaleFactor = ScreenDimens.getScaleFactor();
        AppMethodBeat.o(73521);
        return scaleFactor;
    }

    @Override
    public PopupController3 createKeyboardPresenter() {
        AppMethodBeat.i(73489);
        // The tablet flag picks the pad manager. Both managers receive getImeService(), which may
        // return null.
        if (isLargeScreen()) {
            PadHardKeyboardManager padManager = new PadHardKeyboardManager(getImeService());
            AppMethodBeat.o(73489);
            return padManager;
        }
        PhoneHardKeyboardManager phoneManager = new PhoneHardKeyboardManager(getImeService());
        AppMethodBeat.o(73489);
        return phoneManager;
    }

    @Override
    public int getKeyboardMode() {
        AppMethodBeat.i(73502);
        int screenWidth = DeviceUtils.getScreenWidth(AppConfig3.getApplication());
        AppMethodBeat.o(73502);
        return screenWidth;
    }
}
