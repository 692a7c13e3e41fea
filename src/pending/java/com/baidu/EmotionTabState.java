package com.baidu;

/**
 * The candidate-bar state of the emotion tab (status 5): while it is current, the candidate bar
 * shows the emotion panel's content.
 */
public class EmotionTabState extends CandStatus {
}
