/*
 * Wraps an emotion management view as a page navigator whose page number is the edit mode: 1 for
 * normal, 2 for editing, and any other value finishing the activity. setVisible, release and the
 * view's own edit-mode callback report mode changes through notifyPageChange, and setCurrentPage
 * applies a mode to the view.
 */
package com.baidu;

import android.app.Activity;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;

public class ModePanel extends PageNavigator implements EmotionManageView.EditModeListener {
    public final EmotionManageView editView;
    public int mode = 1;

    public ModePanel(Activity activity) {
        super(activity);
        AppMethodBeat.i(149780);
        editView = new EmotionManageView(activity, IEmotion.Style.CUSTOM);
        editView.setOnEditModeChangeListener(this);
        AppMethodBeat.o(149780);
    }

    @Override
    public View getView2() {
        return editView;
    }

    @Override
    public int getPageCount() {
        return mode;
    }

    @Override
    public void setCurrentPage(int pageIdx) {
        AppMethodBeat.i(149781);
        mode = pageIdx;
        switch (mode) {
            case 1:
                editView.setEditMode(false);
                break;
            case 2:
                editView.setEditMode(true);
                break;
            default:
                getActivity().finish();
        }
        AppMethodBeat.o(149781);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setVisible(boolean visible) {
        AppMethodBeat.i(149782);
        // From mode 1, visible asks for 2 and hidden asks for 0, which would finish the activity;
        // from any other mode it asks for 1.
        int newMode = mode == 1 ? visible ? 2 : 0 : 1;
        notifyPageChange(newMode);
        AppMethodBeat.o(149782);
    }

    @Override
    public void release() {
        AppMethodBeat.i(149783);
        // Reports the current mode, as getPageCount returns it.
        notifyPageChange(getPageCount());
        AppMethodBeat.o(149783);
    }

    @Override
    public void onEditModeChanged(boolean isEdit) {
        AppMethodBeat.i(149784);
        int newMode = isEdit ? 2 : 1;
        // Only a change from the stored mode is reported.
        if (mode != newMode) {
            notifyPageChange(newMode);
        }
        AppMethodBeat.o(149784);
    }
}
