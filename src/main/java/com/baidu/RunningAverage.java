/*
 * Keeps a synchronized running mean of int samples without storing the samples themselves.
 */
package com.baidu;

public class RunningAverage {
    public float average;
    public long sampleCount;

    public synchronized void addSample(int i) {
        if (this.sampleCount > 0) {
            // The new mean is old × n/(n+1) + sample/(n+1); with an average of 4 after 2 samples,
            // adding 10 gives 4 × 2/3 + 10/3 = 6.
            this.average = (this.average * (((float) this.sampleCount) / ((float) (this.sampleCount + 1)))) + (((float) i) / ((float) (this.sampleCount + 1)));
        } else {
            this.average = (float) i;
        }
        this.sampleCount++;
    }

    public synchronized float getAverage() {
        return this.average;
    }
}
