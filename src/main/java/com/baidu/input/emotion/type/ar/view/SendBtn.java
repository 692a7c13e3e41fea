package com.baidu.input.emotion.type.ar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.ArBaseBean;
import com.baidu.ImageItem;
import com.baidu.StickerSendTask;

/**
 * The send button of the AR emoticon page: it holds the emoticon that is selected (and the bean of
 * the page that shows it); a touch sends that emoticon into the editor while the progress view
 * shows, and tells its listener.
 */
public class SendBtn extends AppCompatTextView implements View.OnClickListener {
    /** Told when the selected emoticon is sent. */
    public interface Listener {
        void onEmoticonClick(ArBaseBean bean, View view);
    }

    public Listener listener;
    public View progressBar;
    public ArBaseBean hostBean;
    public ArBaseBean bean;
    public final StickerSendTask sendTask = new StickerSendTask();

    public SendBtn(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public SendBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void attachProgressBar(View progressBar) {
        this.progressBar = progressBar;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setBaseBean(ArBaseBean hostBean, ArBaseBean bean) {
        this.hostBean = hostBean;
        this.bean = bean;
        setEnabled(bean != null && bean.isValid());
    }

    public ArBaseBean getBaseBean() {
        return bean;
    }

    /**
     * Sends the selected emoticon's picture into the editor (as the sticker panel sends a sticker);
     * the progress view shows until it is sent, and the listener hears of a sent one.
     */
    @Override
    public void onClick(View view) {
        if (bean == null || !bean.isValid()) {
            return;
        }
        final ArBaseBean sent = bean;
        ImageItem image = new ImageItem();
        image.setOriginUrl(sent.getImageUrl());
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        sendTask.send(image, 0, result -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (result == 1 && listener != null) {
                listener.onEmoticonClick(sent, this);
            }
        });
    }
}
