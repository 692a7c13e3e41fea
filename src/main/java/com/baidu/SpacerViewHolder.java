/*
 * Supplies a plain view colored with the skin's divider color, and onPrepare sets its height to
 * the divider height.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SpacerViewHolder extends BottomDividerView {

    public final View view;

    public SpacerViewHolder(Context context) {
        AppMethodBeat.i(135445);
        view = new View(context);
        view.setBackgroundColor(SkinColors.getDividerColor());
        AppMethodBeat.o(135445);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(135446);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view's layout params stay null until it is added to a parent, so no height is set
        // before then.
        if (params != null) {
            params.height = DimenUtils.getDividerHeight();
        }
        AppMethodBeat.o(135446);
    }
}
