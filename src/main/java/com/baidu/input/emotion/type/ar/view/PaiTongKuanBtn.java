package com.baidu.input.emotion.type.ar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "make the same" (拍同款) button of an AR emoticon: it carries the ids of the AR materials
 * the emoticon was made with, which the click handlers count and open.
 */
public class PaiTongKuanBtn extends AppCompatTextView {
    public final List<Integer> materialIds = new ArrayList<>();
    public int materialType;

    public PaiTongKuanBtn(Context context) {
        super(context);
    }

    public PaiTongKuanBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaterialIds(List<Integer> ids) {
        materialIds.clear();
        if (ids != null) {
            materialIds.addAll(ids);
        }
    }

    public List<Integer> getMaterialIds() {
        return materialIds;
    }

    /** Sets the material ids and their kind (the emoticon page's selected emoticon). */
    public void setMaterialId(List<Integer> ids, int type) {
        setMaterialIds(ids);
        materialType = type;
    }

    /** Told when the button is touched (the view is this button). */
    public interface Listener {
        void onSendClick(View view);
    }
}
