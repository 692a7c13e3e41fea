/*
 * Holds optional generate and replace text-effect helpers for one TextView and draws whichever are
 * set onto a canvas. On cancel, it drops any helper that is still loading.
 */
package com.baidu;

import android.graphics.Canvas;
import android.widget.TextView;

import com.torviria.widget.motiontext.callback.LoadingInterceptor;
import com.torviria.widget.motiontext.callback.ReplacingTextStateCallback;
import com.torviria.widget.motiontext.helper.GenerateTextEffectHelper;
import com.torviria.widget.motiontext.helper.ReplaceTextEffectHelper;

public class TextEffectController {

    public TextView textView;
    public GenerateTextEffectHelper generateHelper;
    public ReplaceTextEffectHelper replaceHelper;
    public LoadingInterceptor loadingInterceptor;

    public TextEffectController(TextView textView) {
        this.textView = textView;
    }

    public void setValidStart(int start){
        if (generateHelper != null) {
            generateHelper.setPerTextEffectValidStart(start);
        }
    }

    public void draw(Canvas canvas) {
        // The generate effect is drawn first, so the replace effect paints over it.
        if (generateHelper != null) {
            generateHelper.onDraw(canvas);
        }
        if (replaceHelper != null) {
            replaceHelper.onDraw(canvas);
        }
    }

    public void cancelLoading(){
        // Only a replace helper that is still loading is dropped. The interceptor gets the current
        // text and an empty callback, and is then cleared so it is called at most once.
        if (replaceHelper != null && replaceHelper.isLoading()) {
            if (loadingInterceptor != null) {
                loadingInterceptor.interceptLoading(textView.getText(), new ReplacingTextStateCallback() {});
                loadingInterceptor = null;
            }
            replaceHelper = null;
        }

        if (generateHelper != null && generateHelper.isLoading()) {
            generateHelper.interruptCurrentTask(null, true);
            generateHelper = null;
        }
    }
}
