package com.baidu.input.emotion.type.ar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.ArBaseBean;

/**
 * The send button of the AR emoticon page: it holds the emoticon that is selected (and the bean of
 * the page that shows it); a touch hands that emoticon to its listener while the progress view
 * shows.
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

    @Override
    public void onClick(View view) {
        if (bean == null || listener == null) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        listener.onEmoticonClick(bean, this);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
