/*
 * Declares the queries an input-method customizer answers about skins, stores, layout and the
 * styling of views. Most members are abstract; the default methods forward to static helpers in
 * the nested ImeConfigDefaults class, which return fixed answers or, for getColorValue, one stored
 * integer preference. The no-argument store checks call a helper with mask 1, and the helper turns
 * that into a call to the implementer's boolean overload with true, so an implementation decides
 * each store flag once, in that overload. Every helper wraps its body in an AppMethodBeat.i/o pair
 * with the same id.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import kotlin.jvm.internal.Intrinsics;

public interface ImeCustomizer {
    boolean isRoundCorner();

    String getName();

    Configuration getConfigurationFor(String packageName);

    boolean isVipEnabled();

    /**
     * Despite its name this yields the integer stored under key_open_page_show_time, or 3000 when
     * nothing is stored, not a color.
     */
    default int getColorValue() {
        return ImeConfigDefaults.getOpenPageShowTime(this);
    }

    boolean isSelected();

    boolean isShowImeFontStore(boolean defaultValue);

    /**
     * Passing mask 1 makes the helper ignore its defaultValue argument and call
     * isShowImeFontStore(true), so this behaves as the overload with defaultValue true.
     */
    default boolean isShowImeFontStore() {
        return ImeConfigDefaults.isShowImeFontStore(this, true, 1, null);
    }

    String getTitle();

    int getPrimaryColor();

    void reset();

    boolean isShowImeEmotionStore(boolean defaultValue);

    /**
     * Same route as the font store: mask 1 turns into isShowImeEmotionStore(true) on this
     * customizer.
     */
    default boolean isShowImeEmotionStore() {
        return ImeConfigDefaults.isShowImeEmotionStore(this, true, 1, null);
    }

    boolean isRemovable();

    String getDescription();

    /**
     * Yields false for every non-null context; the context itself is never read.
     */
    default boolean isAvailableFor(Context context) {
        return ImeConfigDefaults.isAvailableFor(this, context);
    }

    boolean isExpanded();

    /**
     * Accepts every non-null token; a null token fails the helper's not-null check instead of
     * returning false.
     */
    default boolean isValidToken(String token) {
        return ImeConfigDefaults.isValidToken(this, token);
    }

    /**
     * Yields true unless overridden; the helper reads nothing but the not-null check on this.
     */
    default boolean isPinned() {
        return ImeConfigDefaults.isVisibleByDefault(this);
    }

    void applyViewStyle(View view);

    boolean isShowImeMyCenter(boolean defaultValue);

    boolean isLoaded();

    boolean applyStyleToView(View view, String propertyName, Integer value, boolean isResId);

    boolean isAdded();

    boolean isDefaultItem();

    boolean isFullScreen();

    int getLayoutMode(boolean isLandscape, boolean isImeShown);

    String getSkinName();

    boolean isShowImeSkinStore(boolean defaultValue);

    /**
     * The skin store follows the same mask-1 route into isShowImeSkinStore(true).
     */
    default boolean isShowImeSkinStore() {
        return ImeConfigDefaults.isShowImeSkinStore(this, true, 1, null);
    }

    /**
     * Whether the skin tab opens on the skin home page rather than on the skin shop; no customizer
     * of this app asks for it.
     */
    default boolean isSkinHomeEnabled() {
        return false;
    }

    boolean isCollapsed();

    /**
     * Yields true unless overridden.
     */
    default boolean isReady() {
        return ImeConfigDefaults.isEnabledByDefault(this);
    }

    /**
     * Yields false unless overridden.
     */
    default boolean isEditable() {
        return ImeConfigDefaults.isHiddenByDefault(this);
    }

    boolean applyTextStyle(View view, String propertyName, boolean isResId);

    boolean isDarkSkin();

    boolean isNightMode();

    boolean isEnabled();

    boolean isVisible();

    void refresh();

    /**
     * Whether the "my skins" trash icon follows what can be deleted: when every listed skin is the
     * one in use or a preset, it shows greyed out and does nothing instead of opening the select
     * mode.
     */
    default boolean isTrashEnabled() {
        return true;
    }

    /**
     * Static bodies for the interface defaults, taking the customizer as an explicit first
     * argument; the not-null check on that argument makes a direct call with null fail at once
     * rather than return a constant.
     */
    final class ImeConfigDefaults {
        public static boolean isAvailableFor(ImeCustomizer config, Context context) {
            AppMethodBeat.i(60674);
            Intrinsics.checkNotNullParameter(config, "this");
            AppMethodBeat.o(60674);
            return false;
        }

        public static boolean isEnabledByDefault(ImeCustomizer config) {
            AppMethodBeat.i(60705);
            Intrinsics.checkNotNullParameter(config, "this");
            AppMethodBeat.o(60705);
            return true;
        }

        public static boolean isHiddenByDefault(ImeCustomizer config) {
            AppMethodBeat.i(60708);
            Intrinsics.checkNotNullParameter(config, "this");
            AppMethodBeat.o(60708);
            return false;
        }

        public static boolean isShowImeEmotionStore(ImeCustomizer config, boolean defaultValue, int mask, Object handler) {
            AppMethodBeat.i(60614);
            // A non-null handler is rejected outright; every default method in this interface
            // passes null, so only a direct caller can reach the throw. The exit trace call runs
            // before the throw so the i/o pair stays balanced.
            if (handler != null) {
                UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isShowImeEmotionStore");
                AppMethodBeat.o(60614);
                throw exception;
            }

            // Bit 0 of mask picks the argument: mask 1 always passes true, mask 0 passes
            // defaultValue, e.g. mask 0 with defaultValue false passes false. The call dispatches
            // to the implementer's override, so the result is whatever it returns.
            boolean show = config.isShowImeEmotionStore((mask & 1) != 0 ? true : defaultValue);
            AppMethodBeat.o(60614);
            return show;
        }

        public static boolean isShowImeFontStore(ImeCustomizer config, boolean defaultValue, int mask, Object handler) {
            AppMethodBeat.i(60625);
            if (handler != null) {
                UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isShowImeFontStore");
                AppMethodBeat.o(60625);
                throw exception;
            }

            boolean show = config.isShowImeFontStore((mask & 1) != 0 ? true : defaultValue);
            AppMethodBeat.o(60625);
            return show;
        }

        public static boolean isShowImeMyCenter(ImeCustomizer config, boolean defaultValue, int mask, Object handler) {
            AppMethodBeat.i(60636);
            if (handler != null) {
                UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isShowImeMyCenter");
                AppMethodBeat.o(60636);
                throw exception;
            }

            boolean show = config.isShowImeMyCenter((mask & 1) != 0 ? true : defaultValue);
            AppMethodBeat.o(60636);
            return show;
        }

        public static boolean isShowImeSkinStore(ImeCustomizer config, boolean defaultValue, int mask, Object handler) {
            AppMethodBeat.i(60603);
            if (handler != null) {
                UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isShowImeSkinStore");
                AppMethodBeat.o(60603);
                throw exception;
            }

            boolean show = config.isShowImeSkinStore((mask & 1) != 0 ? true : defaultValue);
            AppMethodBeat.o(60603);
            return show;
        }

        public static boolean isValidToken(ImeCustomizer config, String token) {
            AppMethodBeat.i(60598);
            Intrinsics.checkNotNullParameter(config, "this");
            Intrinsics.checkNotNullParameter(token, "token");
            AppMethodBeat.o(60598);
            return true;
        }

        public static boolean isVisibleByDefault(ImeCustomizer config) {
            AppMethodBeat.i(60638);
            Intrinsics.checkNotNullParameter(config, "this");
            AppMethodBeat.o(60638);
            return true;
        }

        public static int getOpenPageShowTime(ImeCustomizer config) {
            AppMethodBeat.i(60678);
            Intrinsics.checkNotNullParameter(config, "this");

            // Falls back to 3000 when the key is absent; the customizer argument is only
            // null-checked and plays no part in the value.
            int value = AppPrefs.defaultLog
                    .getInt("key_open_page_show_time", 3000);
            AppMethodBeat.o(60678);
            return value;
        }
    }
}
