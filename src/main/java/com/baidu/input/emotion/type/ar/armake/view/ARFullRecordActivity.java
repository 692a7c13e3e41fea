package com.baidu.input.emotion.type.ar.armake.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.AREmotionPanelContainer;
import com.baidu.ARMakeView;
import com.baidu.ComponentCache;
import com.baidu.ImeArMakeView;

/**
 * The AR maker on a screen of its own: the camera with its record buttons over the material
 * panel, opened from the keyboard's maker (its jump button) on the category and material chosen
 * there ({@code ar_full_init_cate}, {@code ar_full_init_material}). It shows the AR panel's own
 * maker ({@link AREmotionPanelContainer}'s {@link ImeArMakeView}, whose material panel the maker's
 * views reach through the container), set up again from the intent's extras with a camera view of
 * its own.
 */
public class ARFullRecordActivity extends AppCompatActivity {
    public ImeArMakeView maker;
    public ARMakeView makeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maker = ComponentCache.getInstance().get(AREmotionPanelContainer.class).childController;
        // The keyboard's camera view, which the jump left behind, is released for this screen's own.
        if (maker.getMakeView() != null) {
            maker.removeMakeView();
        }
        maker.setupViews(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        View view = maker.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        setContentView(view);
        makeView = maker.getMakeView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (makeView != null) {
            makeView.prePause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (maker != null) {
            maker.onDestroy();
        }
    }
}
