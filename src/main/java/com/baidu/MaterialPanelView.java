/*
 * A panel holding two horizontal lists of AR materials: type 2 goes to the face list and type 3 to
 * the emotion list, and every update method dispatches on that type and ignores any other value.
 * initialize must run before any update method, since the recyclers and adapters are only created
 * in inflateViews. The constructor's RelativeLayout is only the parent used for inflating; it is
 * replaced by the inflated layout, so getView returns the placeholder before initialize and the
 * real panel after it. Several view-contract callbacks are left empty.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emojis.material.ARMaterial;

import java.util.List;

public class MaterialPanelView extends BaseArPanel<ArMaterialContract> implements DestroyableListener {
    public Context context;
    public RelativeLayout container;
    public RecyclerView emotionRecycler;
    public ArMaterialAdapter emotionAdapter;
    public ArMaterialAdapter faceAdapter;
    public RecyclerView faceRecycler;

    public MaterialPanelView(Context context) {
        super(context);
        AppMethodBeat.i(119908);
        this.context = context;
        this.container = new RelativeLayout(context);
        AppMethodBeat.o(119908);
    }

    public void initialize(Bundle bundle) {
        AppMethodBeat.i(119916);
        initializeViews();
        AppMethodBeat.o(119916);
    }

    public final void initializeViews() {
        AppMethodBeat.i(119921);
        inflateViews();
        AppMethodBeat.o(119921);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public View getView() {
        return this.container;
    }

    @Override
    public void showAddPhotoWindow(PlaceholderMarker placeholderMarker) {
    }

    @Override
    public void enterlivePhotoWithoutApplying() {
    }

    @Override
    public void notifyMaterialItem(int type, ARMaterial material) {
        AppMethodBeat.i(119958);
        if (type != 2) {
            if (type != 3) {
                AppMethodBeat.o(119958);
                return;
            }
            // A single item is refreshed when the list is idle (scroll state 0) or not in a layout
            // pass, so it is skipped only while scrolling and computing layout at the same time.
            if (this.emotionRecycler.getScrollState() == 0 || !this.emotionRecycler.isComputingLayout()) {
                this.emotionAdapter.notifyItem(material);
            }
        } else if (this.faceRecycler.getScrollState() == 0 || !this.faceRecycler.isComputingLayout()) {
            this.faceAdapter.notifyItem(material);
        }
        AppMethodBeat.o(119958);
    }

    /**
     * Redraws the whole list for the type without changing its data.
     */
    @Override
    public void refreshView(int type) {
        AppMethodBeat.i(119939);
        if (type != 2) {
            if (type != 3) {
                AppMethodBeat.o(119939);
                return;
            }
            this.emotionAdapter.notifyDataSetChanged();
        } else {
            this.faceAdapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(119939);
    }

    @Override
    public void setCurItem(int type, ARMaterial material) {
        AppMethodBeat.i(119953);
        if (type == 2) {
            this.faceAdapter.setCurrentItem(material);
        } else if (type == 3) {
            this.emotionAdapter.setCurrentItem(material);
        }
        AppMethodBeat.o(119953);
    }

    public void inflateViews() {
        AppMethodBeat.i(119932);
        // attachToRoot is false, so the placeholder container only supplies layout parameters and
        // the field is then replaced by the inflated view.
        this.container =
                (RelativeLayout) LayoutInflater.from(this.context).inflate(LayoutIds5.aremotion_material_livephoto_container, this.container, false);
        this.faceRecycler = (RecyclerView) this.container.findViewById(ViewIds6.rv_face_material);
        // Raises the face list above its siblings in the container's drawing order.
        this.faceRecycler.bringToFront();
        // Orientation 0 is horizontal, not reversed.
        this.faceRecycler.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        // Each adapter gets the presenter and the same type number that the dispatch methods use,
        // so 2 always pairs with the face list.
        this.faceAdapter = new ArMaterialAdapter(this.faceRecycler, this.presenter, 2);
        this.faceRecycler.setAdapter(this.faceAdapter);
        this.emotionRecycler = (RecyclerView) this.container.findViewById(ViewIds6.rv_emotion_material);
        this.emotionRecycler.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        this.emotionAdapter = new ArMaterialAdapter(this.emotionRecycler, this.presenter, 3);
        this.emotionRecycler.setAdapter(this.emotionAdapter);
        AppMethodBeat.o(119932);
    }

    /**
     * Replaces the list's data, then redraws it in full.
     */
    @Override
    public void refreshView(int type, List<?> list) {
        AppMethodBeat.i(119944);
        if (type != 2) {
            if (type != 3) {
                AppMethodBeat.o(119944);
                return;
            }
            this.emotionAdapter.setData(list);
            this.emotionAdapter.notifyDataSetChanged();
        } else {
            this.faceAdapter.setData(list);
            this.faceAdapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(119944);
    }

    @Override
    public void showMaterialNonExistenceReason(String reason) {
    }

    /**
     * Hands a single material to the matching adapter to update in place.
     */
    @Override
    public void refreshView(int type, ARMaterial material) {
        AppMethodBeat.i(119949);
        if (type != 2) {
            if (type == 3) {
                this.emotionAdapter.updateMaterial(material);
            }
        } else {
            this.faceAdapter.updateMaterial(material);
        }
        AppMethodBeat.o(119949);
    }
}
