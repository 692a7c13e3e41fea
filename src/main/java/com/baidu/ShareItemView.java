/*
 * Declares the getters a share item view exposes. A nested holder class supplies static fallback
 * bodies for a few of them, which return null or do nothing.
 */
package com.baidu;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.jvm.internal.Intrinsics;

/**
 * The nested helpers are not Java default methods, so an implementing class still declares every
 * member. For the header, icon, container, toggle, indicator, footer and setSelected members it
 * may delegate to the matching helper, passing itself.
 */
public interface ShareItemView extends BaseItemView {
    /** Makes the setting view in the given (themed) context for the parent that holds it. */
    View createView(android.content.Context context, android.view.ViewGroup parent);

    public View getIndicatorView();

    public ImageView getIconView();

    public TextView getTitleText();

    public ImageView getArrowIcon();

    public ImageView getCloseIcon();

    public TextView getSubtitleText();

    public TextView getConfirmText();

    public TextView getCancelText();

    public View getHeaderView();

    public TextView getMessageText();

    public View getContainerView();

    public View getFooterView();

    public VoiceProcessor getContentHolder();

    public TextView getCounterText();

    public View getDivider();

    public View getShadowView();

    public TextView getHintText();

    public CheckableItem getBottomBar();

    public void setSelected(boolean isSelected);

    public View getRootView();

    public CompoundButton getToggle();


    /**
     * Default implementations: views are absent and selection is ignored.
     */
    public final class ShareItemViewDefaults {
        /**
         * Each helper takes the implementing view as its first argument and fails fast through
         * Intrinsics.checkNotNullParameter when that argument is null. Otherwise it returns null,
         * so callers of a delegating getter must handle a null view.
         */
        public static View getHeaderView(ShareItemView shareItemViewInstance) {
            AppMethodBeat.i(62867);
            Intrinsics.checkNotNullParameter(shareItemViewInstance, "this");
            AppMethodBeat.o(62867);
            return null;
        }

        public static ImageView getIconView(ShareItemView shareItemViewInstance) {
            AppMethodBeat.i(62857);
            Intrinsics.checkNotNullParameter(shareItemViewInstance, "this");
            AppMethodBeat.o(62857);
            return null;
        }

        public static View getContainerView(ShareItemView shareItemViewInstance) {
            AppMethodBeat.i(62878);
            Intrinsics.checkNotNullParameter(shareItemViewInstance, "this");
            AppMethodBeat.o(62878);
            return null;
        }

        public static CompoundButton getToggle(ShareItemView shareItemViewInstance) {
            AppMethodBeat.i(62884);
            Intrinsics.checkNotNullParameter(shareItemViewInstance, "this");
            AppMethodBeat.o(62884);
            return null;
        }

        public static View getIndicatorView(ShareItemView shareItemViewInstance) {
            Intrinsics.checkNotNullParameter(shareItemViewInstance, "this");
            return null;
        }

        public static View getFooterView(ShareItemView shareItemViewInstance) {
            AppMethodBeat.i(62913);
            Intrinsics.checkNotNullParameter(shareItemViewInstance, "this");
            AppMethodBeat.o(62913);
            return null;
        }

        /**
         * Only the null check runs, so delegating setSelected here changes no state on the view.
         */
        public static void setSelected(ShareItemView shareItemViewInstance, boolean isSelected) {
            AppMethodBeat.i(62920);
            Intrinsics.checkNotNullParameter(shareItemViewInstance, "this");
            AppMethodBeat.o(62920);
        }
    }
}
