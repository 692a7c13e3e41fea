/*
 * Supplies a TextClassifier for one TextView. An instance given through setTextClassifier is used
 * first; otherwise the view context's TextClassificationManager provides one, and
 * TextClassifier.NO_OP is returned when that service is absent.
 */
package com.baidu;

import androidx.core.util.Preconditions;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

/**
 * 操作系统 API 文本分类管理器 封装文本智能分析功能
 */
public final class TextClassifierHelper {
    public TextClassifier classifier;
    public TextView textView;

    /**
     * 构造函数
     */
    public TextClassifierHelper(TextView textView) {
        // A null view throws here, so textView is never null later.
        Preconditions.checkNotNull(textView);
        this.textView = textView;
    }

    // 允许手动设置 TextClassifier 实现
    public void setTextClassifier(TextClassifier textClassifier) {
        classifier = textClassifier;
    }

    /**
     * 获取 传入TextView 的智能文本分类实例
     * */
    public TextClassifier getTextClassifier() {
        TextClassifier textClassifier = classifier;
        if (textClassifier == null) {
            // The looked-up classifier is not stored, so each call queries the service again.
            TextClassificationManager tcm =
                    textView.getContext().getSystemService(TextClassificationManager.class);
            if (tcm != null) {
                textClassifier = tcm.getTextClassifier();
            } else {
                textClassifier = TextClassifier.NO_OP;
            }
        }
        return textClassifier;
    }
}
