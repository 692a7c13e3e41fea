package com.baidu.input.emotion.type.ar.armake;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.AREmotionPanelContainer;
import com.baidu.ArPreviewSwitchBean;
import com.baidu.ComponentCache;
import com.baidu.input_vivo.R;
import com.bumptech.glide.Glide;

/**
 * What the AR maker recorded, shown in the panel in place of the camera: the picture, the
 * animated picture, or the video's animated preview, and a button back to the camera.
 */
public class ImeARPreviewView extends FrameLayout {
    public static final int TYPE_GIF = CountDownView.MODE_GIF;
    public static final int TYPE_PNG = CountDownView.MODE_PNG;
    public static final int TYPE_VIDEO = CountDownView.MODE_VIDEO;

    public final ArPreviewSwitchBean result;
    public final ImageView imageView;
    public final TextView backButton;

    public ImeARPreviewView(Context context, ArPreviewSwitchBean result) {
        super(context);
        this.result = result;
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new TextView(context);
        backButton.setText(R.string.ar_preview_back);
        backButton.setTextColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        backButton.setPadding(pad, pad, pad, pad);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        backButton.setOnClickListener(v -> backToCamera());
        String path = getPicturePath();
        if (!TextUtils.isEmpty(path)) {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

    /** The file that shows the result: the picture, or the animated picture of a recording. */
    public String getPicturePath() {
        if (result == null) {
            return null;
        }
        return result.getRecordType() == TYPE_PNG ? result.getPngPath() : result.getGifPath();
    }

    /** Drops the preview and shows the camera again. */
    public void backToCamera() {
        AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        if (container != null) {
            container.setContainerState((byte) 1);
            container.showPanel(getContext(), null);
            container.updateLayoutHeight(true);
        }
    }
}
