/*
 * Callback that receives a selected EmotionBean together with an extra int.
 */
package com.baidu;

import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;

/**
 * 表情选中回调
 */
public interface EmotionSelectListener {

    void onEmotionSelected(EmotionBean bean, int extra);
}
