package com.baidu;

/**
 * One hump of a scan light's wave, normalised to the effect size: centre x and height y, and its
 * spread sigma (a Gaussian width, relative to the effect width). Filled in by the effect on
 * request.
 */
public class WaveHumpInfo {
    public float x;
    public float y;
    public float sigma;
}
