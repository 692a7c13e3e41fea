/*
 * A checkbox placed in a VToolbar whose check frame color comes either from a custom color or from
 * the shared static defaultCheckColor, which resolveDefaultColor fills from the toolbar's menu
 * icon color and theme. The constructor stores the toolbar, clears padding, centers content,
 * applies the default frame color and registers the checkbox as its own status listener, so
 * onCheckedChanged forwards status changes to the optional CheckTypeChangedListener. setSelectType
 * changes the status only when it differs and installs the listener before doing so. requestLayout
 * is overridden to do nothing, and superRequestLayout is the way to request a layout.
 */
package com.baidu;

import android.content.Context;
import android.view.Gravity;
import android.widget.CompoundButton;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.selection.VCheckBox;
import com.torviria.widget.toolbar.VToolbar;

public class VToolbarCheckBox extends VCheckBox implements CheckStatusNotifier.OnStatusChangeListener {
    public VToolbar toolbar;
    public int customFrameColor;
    public int customBackgroundColor;
    public VToolbarCheckBox.CheckTypeChangedListener checkTypeListener;

    /**
     * Static and shared by all instances, so the latest resolveDefaultColor call sets the default
     * for every checkbox; init and getCurrentCheckFrameColor both read it.
     */
    public static int defaultCheckColor;

    public VToolbarCheckBox(Context context, VToolbar vToolbar) {
        super(context);
        AppMethodBeat.i(40278);
        // 0 marks "no custom color"; getCurrentCheckFrameColor falls back to the default while
        // customFrameColor is 0.
        customFrameColor = 0;
        customBackgroundColor = 0;
        init(context, vToolbar);
        // Font limit is 3 on overseas builds and 4 otherwise.
        setFontLimit(VRomVersion.isOverseas() ? 3 : 4);
        AppMethodBeat.o(40278);
    }

    public void init(Context context, VToolbar vToolbar) {
        AppMethodBeat.i(40293);
        toolbar = vToolbar;
        this.setPadding(0, 0, 0, 0);
        this.setGravity(Gravity.CENTER);
        this.setCheckFrameColor(ResourceUtils.getColor(this.getContext(), defaultCheckColor));
        // Registering itself routes status changes to this class's onCheckedChanged, which relays
        // them to checkTypeListener.
        setCheckMultiStatusChangeListener(this);
        ViewUtils.enableTouchFeedback(this);
        ViewUtils.setFocusable(this, false);
        ViewUtils.setImportantForAccessibility((Object) this, 2);
        AppMethodBeat.o(40293);
    }

    @Override
    public int getCurrentCheckFrameColor(int multiCheckStatus) {
        AppMethodBeat.i(40304);
        // The status argument does not affect the result; a non-zero custom frame color wins,
        // otherwise the default resource is looked up again on every call.
        if (customFrameColor != 0 ) {
            AppMethodBeat.o(40304);
            return this.customFrameColor;
        } else {
            int color = ResourceUtils.getColor(this.getContext(), defaultCheckColor);
            AppMethodBeat.o(40304);
            return color;
        }
    }

    public int getVCheckBoxSelectType() {
        AppMethodBeat.i(40328);
        // The select type is simply the current multi-check status.
        int currentCheckMultiStatus = getCurrentCheckMultiStatus();
        AppMethodBeat.o(40328);
        return currentCheckMultiStatus;
    }

    public VToolbar getVToolbar() {
        return this.toolbar;
    }

    @Override
    public void requestLayout() {
    }

    public void superRequestLayout() {
        AppMethodBeat.i(40339);
        super.requestLayout();
        AppMethodBeat.o(40339);
    }

    public void setCheckTypeChangedListener(VToolbarCheckBox.CheckTypeChangedListener checkTypeChangedListener) {
        this.checkTypeListener = checkTypeChangedListener;
    }

    public void setCustomCheckBackgroundColor(int color) {
        AppMethodBeat.i(40314);
        // Stops following the system color first, then stores and applies the custom color at
        // once.
        this.setFollowSystemColor(false);
        this.customBackgroundColor = color;
        this.setCheckBackgroundColor(this.customBackgroundColor);
        AppMethodBeat.o(40314);
    }

    public void setCustomCheckFrameColor(int color) {
        AppMethodBeat.i(40308);
        this.setFollowSystemColor(false);
        this.customFrameColor = color;
        this.setCheckFrameColor(this.customFrameColor);
        AppMethodBeat.o(40308);
    }



    /**
     * Should run before instances are created, because init applies defaultCheckColor when each
     * checkbox is built.
     */
    public static void resolveDefaultColor(VToolbar toolbar) {
        AppMethodBeat.i(40297);
        defaultCheckColor = ToolbarResourceHelper.getMenuIconColor(toolbar, ToolbarColorRes.torviria_vtoolbar_menu_icon_color_rom13_5);
        // The second call takes the menu icon color from the first step as input, along with
        // whether the toolbar applies the global theme.
        defaultCheckColor = ColorResolver2.resolveThemeColor(toolbar.getContext(), defaultCheckColor, toolbar.isApplyGlobalTheme(), "window_Title_Color_light", "color", "vivo");
        AppMethodBeat.o(40297);
    }

    public void setSelectType(int selectType, VToolbarCheckBox.CheckTypeChangedListener checkTypeChangedListener) {
        AppMethodBeat.i(40324);
        // When the status is already the requested one, it returns early without replacing the
        // listener.
        if (selectType == this.getCurrentCheckMultiStatus()) {
            AppMethodBeat.o(40324);
        } else {
            // The listener is installed before the status changes, so it is in place for the
            // change this call makes.
            this.setCheckTypeChangedListener(checkTypeChangedListener);
            if (TorviRiaLog.debugEnabled) {
                // The message is built only when debug logging is on.
                StringBuilder message = new StringBuilder();
                TorviRiaLog.logDebug("VToolbarCheckBox", message.append("setVCheckBoxSelectType: selectType: ").append(selectType).toString());
            }

            this.setCheckMultiStatus(selectType);
            AppMethodBeat.o(40324);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, int status) {
        AppMethodBeat.i(40336);
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("VToolbarCheckBox", "onStatusChanged: status: " + status);
        }

        // The listener is optional; with none set, a status change is only logged.
        if (this.checkTypeListener != null) {
            this.checkTypeListener.onStatusChanged(button, status);
        }

        AppMethodBeat.o(40336);
    }


    public interface CheckTypeChangedListener {
        default void onStatusChanged(CompoundButton button, int status) {
        }
    }
}
