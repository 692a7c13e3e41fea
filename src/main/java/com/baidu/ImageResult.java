package com.baidu;

/**
 * The answer of the server to an uploaded set of frames: where the generated image is, and how
 * many of the points it found and still has to process.
 */
public class ImageResult {
    public String path;
    public int pointCount;
    public int pendingCount;

    public String getPath() {
        return path;
    }
}
