package com.baidu.input.emotion.type.ar.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.ActionCodes;
import com.baidu.MaterialConfig;
import com.baidu.ServiceLocator2;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The "make the same" (拍同款) button of an AR emoticon: it carries the ids of the AR materials
 * the emoticon was made with, which the click handlers count and open.
 */
public class PaiTongKuanBtn extends AppCompatTextView implements View.OnClickListener {
    public final List<Integer> materialIds = new ArrayList<>();
    public int materialType;

    public Listener listener;

    public PaiTongKuanBtn(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public PaiTongKuanBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Opens the AR maker (the AR tab's page 4) with the button's materials chosen (type 2 the live
     * photo's, else face-driven) and tells the listener.
     */
    @Override
    public void onClick(View view) {
        if (materialIds.isEmpty()) {
            return;
        }
        if (listener != null) {
            listener.onSendClick(this);
        }
        MaterialConfig config = new MaterialConfig();
        config.items = new ArrayList<>();
        for (Integer id : materialIds) {
            MaterialConfig.MaterialSelectItem item = new MaterialConfig.MaterialSelectItem();
            item.type = materialType == 2 ? 2 : 1;
            item.materialId = id;
            config.items.add(item);
        }
        config.combined = config.items.size() > 1;
        Bundle args = new Bundle();
        args.putString("material_config", new Gson().toJson(config));
        ServiceLocator2.get(IEmotion.class).getEmotionManager().switchEmotionFull(4, ActionCodes.of(3), false, args);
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
