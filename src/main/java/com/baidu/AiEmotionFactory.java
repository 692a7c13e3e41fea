package com.baidu;

/**
 * The emotion tabs and views of the AI style ({@code IEmotion.Style.AI}). The code gives no tab,
 * view or layout of its own for that style (the app configures the custom style), so it keeps
 * those of the custom style ({@link EmotionFactory}).
 */
public class AiEmotionFactory extends EmotionFactory {
}
