/*
 * Inflates a toolbar with back and camera icons and three text tabs, and turns clicks into integer
 * action codes for a single listener. A tab click first updates the selected states so that tab
 * alone is selected, then reports its code, while a click on the tab already selected is
 * swallowed. selectTab applies the same selection state from outside without notifying the
 * listener. The listener is optional: with none set, tab clicks still change the selection.
 */
package com.baidu;

import com.baidu.ViewIds6;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ArHomeActionBar extends FrameLayout implements View.OnClickListener {
    public ImageView iv_ar_toolbar_back;
    public ImageView iv_ar_toolbar_camera;
    public TextView tv_ar_toolbar_collection, tv_ar_toolbar_emoticon, tv_ar_toolbar_square;

    /**
     * Receives the action codes; it may stay null, in which case clicks still change the selection
     * but nothing is reported.
     */
    public ToolbarActionListener toolbarActionListener;

    public interface ToolbarActionListener {
        void onItemClick(int id);
    }

    public ArHomeActionBar(Context context) {
        super(context);
        AppMethodBeat.i(131113);
        // The layout must contain all five ids looked up below; a missing one makes findViewById
        // return null and the following setOnClickListener throw.
        inflate(getContext(), LayoutIds5.ar_home_actionbar_layout, this);
        iv_ar_toolbar_back = (ImageView) findViewById(ViewIds6.ar_toolbar_back);
        iv_ar_toolbar_back.setOnClickListener(this);

        iv_ar_toolbar_camera = (ImageView) findViewById(ViewIds6.ar_toolbar_camera_icon);
        iv_ar_toolbar_camera.setOnClickListener(this);

        tv_ar_toolbar_collection = (TextView) findViewById(ViewIds6.ar_toolbar_collection);
        tv_ar_toolbar_collection.setOnClickListener(this);

        tv_ar_toolbar_emoticon = (TextView) findViewById(ViewIds6.ar_toolbar_emoticon);
        tv_ar_toolbar_emoticon.setOnClickListener(this);

        tv_ar_toolbar_square = (TextView) findViewById(ViewIds6.ar_toolbar_square);
        tv_ar_toolbar_square.setOnClickListener(this);
        AppMethodBeat.o(131113);
    }

    // Action codes: 272 square, 273 emoticon, 274 collection, 276 camera, 277 back.
    public void selectTab(int toolbarActionId) {
        // Sets the selection to match an action code without calling the listener; 276, 277 or any
        // unknown code clears all three tabs, so selectTab(276) leaves none selected.
        AppMethodBeat.i(131117);
        if (toolbarActionId == 273) {
            tv_ar_toolbar_collection.setSelected(false);
            tv_ar_toolbar_square.setSelected(false);
            tv_ar_toolbar_emoticon.setSelected(true);
        } else if (toolbarActionId == 272) {
            tv_ar_toolbar_collection.setSelected(false);
            tv_ar_toolbar_emoticon.setSelected(false);
            tv_ar_toolbar_square.setSelected(true);
        } else if (toolbarActionId == 274) {
            tv_ar_toolbar_emoticon.setSelected(false);
            tv_ar_toolbar_square.setSelected(false);
            tv_ar_toolbar_collection.setSelected(true);
        } else {
            tv_ar_toolbar_emoticon.setSelected(false);
            tv_ar_toolbar_square.setSelected(false);
            tv_ar_toolbar_collection.setSelected(false);
        }
        AppMethodBeat.o(131117);
    }

    /**
     * Back and camera only report their codes, 277 and 276, and never touch the selection; each
     * tab click selects that tab alone before reporting.
     */
    @Override
    public void onClick(View v) {
        AppMethodBeat.i(131116);
        int viewId = v.getId();
        if (viewId == ViewIds6.ar_toolbar_back) {
            if (toolbarActionListener != null) {
                toolbarActionListener.onItemClick(277);
            }

        } else if (viewId == ViewIds6.ar_toolbar_camera_icon) {
            if (toolbarActionListener != null) {
                toolbarActionListener.onItemClick(276);
            }

        } else if (viewId == ViewIds6.ar_toolbar_emoticon) {
            // Clicking the tab that is already selected returns early, closing the trace pair
            // first, so the listener is not told twice about the same tab.
            if (tv_ar_toolbar_emoticon.isSelected()) {
                AppMethodBeat.o(131116);
                return;
            }
            tv_ar_toolbar_collection.setSelected(false);
            tv_ar_toolbar_square.setSelected(false);
            tv_ar_toolbar_emoticon.setSelected(true);
            if (toolbarActionListener != null) {
                toolbarActionListener.onItemClick(273);
            }

        } else if (viewId == ViewIds6.ar_toolbar_collection) {
            if (tv_ar_toolbar_collection.isSelected()) {
                AppMethodBeat.o(131116);
                return;
            }
            // Selecting before clearing the others does no harm here, because all three setters
            // finish before the listener is called.
            tv_ar_toolbar_collection.setSelected(true);
            tv_ar_toolbar_emoticon.setSelected(false);
            tv_ar_toolbar_square.setSelected(false);
            if (toolbarActionListener != null) {
                toolbarActionListener.onItemClick(274);
            }

        } else if (viewId == ViewIds6.ar_toolbar_square) {
            if (tv_ar_toolbar_square.isSelected()) {
                AppMethodBeat.o(131116);
                return;
            }
            tv_ar_toolbar_collection.setSelected(false);
            tv_ar_toolbar_emoticon.setSelected(false);
            tv_ar_toolbar_square.setSelected(true);
            if (toolbarActionListener != null) {
                toolbarActionListener.onItemClick(272);
            }
        }
        AppMethodBeat.o(131116);
    }

    /**
     * Replaces any previous listener; passing null stops reporting.
     */
    public void setToolbarAction(ToolbarActionListener toolbarActionListener) {
        this.toolbarActionListener = toolbarActionListener;
    }
}
