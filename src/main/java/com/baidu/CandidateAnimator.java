package com.baidu;

/**
 * Animates the candidate strip for the text drawer.
 */
public class CandidateAnimator {
}
