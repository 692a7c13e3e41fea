/*
 * Recognizes email addresses with the shared EMAIL pattern at level 1 and leaves all matching to
 * the base class.
 */
package com.baidu.input.ime.front.recognition;

import android.content.Context;

import com.baidu.PatternRecognition;
import com.baidu.RecognitionPatterns;

/**
 * 邮箱识别
 */
public class EmailRecognition extends PatternRecognition {

    public EmailRecognition(Context context) {
        super(RecognitionPatterns.EMAIL, SymbolData.SymbolType.EMAIL, 1, context);
    }
}
