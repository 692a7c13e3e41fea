/*
 * Builds and shows two popups anchored to a view: a single-text tip window and a drop-down list
 * whose item clicks go to the caller's listener before the list closes itself. Both are set up to
 * sit alongside the input method window rather than take focus from it. The list popup also gets a
 * night-mode shadow colour and per-row background colouring that is reapplied on each layout.
 */
package com.baidu;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.widget.PopupWindowCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.popup.VListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PopupHelper {
    /**
     * Passes str and i straight to the tip window and hands i2 and i3 to showAt together with the
     * anchor view.
     */
    public static void showTipPopup(View view, String str, int i, int i2, int i3) {
        AppMethodBeat.i(146083);
        SafePopupWindow safePopupWindow = new SafePopupWindow(view.getContext());
        // In skin mode the window type is set to 1002, which WindowManager.LayoutParams defines as
        // TYPE_APPLICATION_SUB_PANEL; this has to happen before showAt.
        if (ImeGlobal.isInSkinMode()) {
            PopupWindowCompat.setWindowLayoutType(safePopupWindow, 1002);
        }
        safePopupWindow.setText(str);
        safePopupWindow.setStyle(i);
        safePopupWindow.setFocusable(false);
        // Mode 1 is INPUT_METHOD_NEEDED and soft input mode 16 is SOFT_INPUT_ADJUST_RESIZE, so the
        // tip is laid out to work with a visible soft keyboard.
        safePopupWindow.setInputMethodMode(1);
        safePopupWindow.setSoftInputMode(16);
        safePopupWindow.showAt(view, i2, i3);
        AppMethodBeat.o(146083);
    }

    /**
     * Returns the shown popup, or null if any Exception is thrown while building or showing it;
     * that error text is logged under the tag bdimelog.
     */
    public static VListPopupWindow showListPopup(View view, String[] strArr, AdapterView.OnItemClickListener onItemClickListener) {
        AppMethodBeat.i(146084);
        try {
            VListPopupWindow vListPopupWindow = new VListPopupWindow(view.getContext());
            vListPopupWindow.setDividerShown(false);
            List<DropDownListItem> arrayList = new ArrayList<>();
            // Each entry of strArr becomes one DropDownListItem, in the same order.
            for (int i = 0; i < CollectionUtils.sizeOfArray(strArr); i++) {
                String arrayAt = CollectionUtils.getArrayAt(strArr, i);
                arrayList.add(new DropDownListItem(arrayAt));
            }
            vListPopupWindow.setItems(arrayList);
            vListPopupWindow.setMaxVisibleItems(3);
            // dismiss runs only after the caller's listener returns, so if the listener throws,
            // the popup stays open.
            vListPopupWindow.setOnItemClickListener((adapterView, view2, i2, j) -> {
                AppMethodBeat.i(146086);
                onItemClickListener.onItemClick(adapterView, view2, i2, j);
                vListPopupWindow.dismiss();
                AppMethodBeat.o(146086);
            });
            // These settings are applied again each time the popup shows: non-modal, with the same
            // input method modes as the tip.
            vListPopupWindow.setOnShowListener(new VListPopupWindow.OnShowListener() {
                @Override
                public void onShow(VListPopupWindow window) {
                    AppMethodBeat.i(77773);
                    vListPopupWindow.setModal(false);
                    vListPopupWindow.setInputMethodMode(1);
                    vListPopupWindow.setSoftInputMode(16);
                    AppMethodBeat.o(77773);
                }
            });
            vListPopupWindow.setAnchorView(view);
            vListPopupWindow.show();
            // setOutlineSpotShadowColor exists only from API 28 (P), which is why the version
            // check guards the black shadow.
            View view2 = (View) vListPopupWindow.getListView().getParent();
            if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                view2.setOutlineSpotShadowColor(Color.parseColor("#000000"));
            }
            // Runs on every layout of the list, so rows created later also get setSystemColorRom14
            // with false; rows whose background is null are skipped.
            vListPopupWindow.getListView().addOnLayoutChangeListener((layoutView, i, i2, i3, i4, i5, i6, i7, i8) -> {
                AppMethodBeat.i(146085);
                for (int i9 = 0; i9 < ((ListView) layoutView).getChildCount(); i9++) {
                    ClickFeedbackDrawable clickFeedbackDrawable = (ClickFeedbackDrawable) ((ListView) layoutView).getChildAt(i9).getBackground();
                    if (clickFeedbackDrawable != null) {
                        clickFeedbackDrawable.setSystemColorRom14(view.getContext(), false);
                    }
                }
                AppMethodBeat.o(146085);
            });
            AppMethodBeat.o(146084);
            return vListPopupWindow;
        } catch (Exception e) {
            Logger5.error("bdimelog", e.toString());
            AppMethodBeat.o(146084);
            return null;
        }
    }
}
