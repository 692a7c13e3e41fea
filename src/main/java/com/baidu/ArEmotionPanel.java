/*
 * Builds the panel's view tree by inflating a container and wiring two lists to adapters that
 * share one presenter: a single horizontal row of face materials and a four-column vertical grid
 * of emotion materials, whose height is set from the screen size.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ArEmotionPanel extends MaterialPanelView {
    public ArEmotionPanel(Context context) {
        super(context);
    }

    @Override
    public void inflateViews() {
        AppMethodBeat.i(119619);
        // Because attachToRoot is false, the current container only supplies layout params, and
        // the inflated tree then replaces the field.
        container = (RelativeLayout) LayoutInflater.from(context).inflate(LayoutIds5.aremotion_full_material_livephoto_container, container, false);
        faceRecycler = container.findViewById(ViewIds6.rv_face_material);
        // Raises the face row above its siblings in the container's drawing order.
        faceRecycler.bringToFront();
        faceRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        faceAdapter = new ArMaterialAdapter(faceRecycler, presenter, 3);
        faceRecycler.setAdapter(faceAdapter);

        emotionRecycler = container.findViewById(ViewIds6.rv_emotion_material);
        emotionRecycler.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL,false));
        emotionAdapter = new ArMaterialAdapter(emotionRecycler, presenter, 2);
        emotionRecycler.setAdapter(emotionAdapter);
        // Leftover height below a width-by-4/3 area: for a 2340-pixel screen and 1080 width,
        // 1080*4/3 = 1440, leaving 900.
        int verticalHeight = ScreenHeightUtil.getScreenHeight() - AppConfig3.displayWidth * 4 / 3;
        emotionRecycler.getLayoutParams().height = verticalHeight;

        AppMethodBeat.o(119619);
    }
}
