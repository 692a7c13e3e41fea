package com.baidu;

import android.app.Dialog;
import android.content.Context;

/**
 * The keyboard's global state as the settings rows, the editor's dialogs and the voice buttons
 * reach it. Most of it lives elsewhere and is read from there: the application and the editor in
 * use ({@link AppConfig3}), the dialog shown over the keyboard ({@code AppConfig3.currentDialog}),
 * the service, its float popup and its option and statistics store ({@code ImeGlobal.imeService},
 * {@code ImeGlobal.floatingWindowHolder}, {@code ImeGlobal.abTestConfig}), the agreement the user
 * gave ({@link CtaAgreementChecker}).
 */
public final class AppContextHolder {

    /** The dialog a settings row shows (backup, restore, clear, word lists); one at a time. */
    public static Dialog dialog;

    private AppContextHolder() {
    }

    /** The application. */
    public static Context getAppContext() {
        return AppConfig3.getAppContext();
    }

    /** The application; the same as {@link #getAppContext()}. */
    public static Context getContext() {
        return AppConfig3.getContext();
    }

    /** Package name of the editor being typed into. */
    public static String getCurrentPackage() {
        return AppConfig3.getEditorPackage();
    }

    /** Whether the user has not answered the agreement yet, so it must be asked before going on. */
    public static boolean needsUserAgreement() {
        return CtaAgreementChecker.isPending();
    }

    /** Whether the user agreed in full. */
    public static boolean isUserAgreed() {
        return CtaAgreementChecker.isAgreed();
    }
}
