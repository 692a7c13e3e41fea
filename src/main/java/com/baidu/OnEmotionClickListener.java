/*
 * Callback taking the clicked EmotionBean and an int argument.
 */
package com.baidu;

import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;

public interface OnEmotionClickListener {
    void onEmotionClick(EmotionBean emotionBean, int i);
}
