/*
 * Collects keyframes, each an integer time with a value, a pivot and a hint, then sorts them by
 * time, drops repeated times and passes the result to Interpolator2.create as the curve. waveValue
 * maps a phase to a periodic shape picked by waveType, which addPoint raises to the largest curve
 * code it has seen. setupCurve must run after the points are added, because curve stays null until
 * then.
 */
package com.baidu;

import java.text.DecimalFormat;

public abstract class KeyframeWave {
    public int waveType = 0;
    public long timeOffset;
    public int pointCount;
    /**
     * These parallel arrays hold at most ten points; an eleventh addPoint indexes past their end.
     */
    public int[] keyTimes = new int[10];
    /**
     * Each row is value, pivot, waveTypeHint; sorting moves whole rows, so each row stays with its
     * time.
     */
    public float[/*count*/][/*3*/] keyValues = new float[10][3];
    public float[] tempValues = new float[3];
    public Interpolator2 curve;
    public boolean cacheValid = false;
    public float lastValue = Float.NaN;
    public String name;

    public KeyframeWave() {
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Shows the name followed by each time and value, with the value at most two decimals, e.g.
     * [50 , 1.5].
     */
    @Override
    public String toString() {
        String result = name;
        DecimalFormat format = new DecimalFormat("##.##");

        for (int i = 0; i < pointCount; i++) {
            result += "[" + keyTimes[i] + " , " + format.format(keyValues[i][0]) + "] ";
        }
        return result;
    }

    public static float TWO_PI = (float) (Math.PI * 2);

    /**
     * t is measured in cycles. At t = 0 and t = 0.25: case 2 gives 0 and 1, case 3 gives 0 and
     * 0.5, case 4 gives 0 and -0.5, case 5 gives 1 and about 0, case 6 gives 0 and 1, and the
     * default sine gives 0 and 1. Case 1 returns only the sign of t.
     */
    public float waveValue(float t) {
        float v = 0;
        switch (waveType) {
            case 1:
                return Math.signum(TWO_PI * t);
            case 2:
                v = Math.abs((t * 4 + 1) % 4 - 2);
                return 1 - v;
            case 3:
                return (2 * t + 1) % 2 - 1;
            case 4:
                v = (2 * t + 1) % 2;
                return 1 - v;
            case 5:
                return (float) Math.cos(TWO_PI * t);
            case 6:
                v = 1 - Math.abs((4 * t) % 4 - 2);
                v = v * v;
                return 1 - v;
            default:
                return (float) Math.sin(TWO_PI * t);
        }
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    /**
     * Add a keyframe tuple
     *
     * @param curve the wave type; the largest one added is used
     */
    public void addPoint(int timeOffset, float value, float pivot, int curve, float waveTypeHint) {
        // waveType only grows: adding curve 2 and then curve 1 leaves it at 2.
        keyTimes[pointCount] = timeOffset;
        keyValues[pointCount][0] = value;
        keyValues[pointCount][1] = pivot;
        keyValues[pointCount][2] = waveTypeHint;
        waveType = Math.max(waveType, curve);
        pointCount++;
    }

    /**
     * Setup the class for calculating values
     * This will setup the internal curve object that is the heart of this class.
     *
     * @param curveType the type of curve used for interpolation
     */
    public void setupCurve(int curveType) {
        // With no points, the method returns early and curve keeps its previous value.
        if (pointCount == 0) {
            System.err.println("Error no points added to " + name);
            return;
        }
        KeySorter.sort(keyTimes, keyValues, 0, pointCount - 1);
        // After sorting, equal times sit side by side, so counting changes between neighbours
        // gives the distinct count: times 0, 50, 50, 100 give 3.
        int distinct = 1;

        for (int i = 1; i < pointCount; i++) {
            if (keyTimes[i] != keyTimes[i - 1]) {
                distinct++;
            }
        }
        if (distinct == 0) {
            distinct = 1;
        }
        double[] time = new double[distinct];
        double[][] values = new double[distinct][3];
        int distinctElementCount = 0; // separate from i as we only add a value if it isn't duplicate
        // Only the first entry of each run of equal times is kept, and times are scaled by 0.01,
        // so 50 becomes 0.5.
        for (int i = 0; i < pointCount; i++) {
            if (i > 0 && keyTimes[i] == keyTimes[i - 1]) {

            } else {
                time[distinctElementCount] = (keyTimes[i] * 0.01);
                values[distinctElementCount][0] = keyValues[i][0];
                values[distinctElementCount][1] = keyValues[i][1];
                values[distinctElementCount][2] = keyValues[i][2];
                distinctElementCount++;
            }
        }
        curve = Interpolator2.create(curveType, time, values);
    }

    /**
     * Sort a parallel arrays by time
     */
    public static class KeySorter {
        /**
         * Partitions around the last time in the range and returns the pivot's final index, with
         * smaller or equal times placed before it.
         */
        public static int partition(int[] array, float[][] data, int begin, int end) {
            int pivot = array[end];
            int i = begin; // i is the count of the number of values not above the pivot as well as current position
            for (int j = begin; j < end; j++) {
                if (array[j] <= pivot) {
                    swap(array, data, i, j);
                    i++;
                }
            }
            swap(array, data, i, end);
            return i;
        }

        public static void swap(int[] array, float[][] data, int i, int j) {
            int temp = array[i];
            array[i] = array[j];
            array[j] = temp;
            float[] temp1 = data[i];
            data[i] = data[j];
            data[j] = temp1;
        }

        /**
         * Iterative quicksort over the inclusive range begin..end. Each range is pushed as end
         * then begin so begin pops first; ranges with begin not below end are popped and dropped.
         */
        public static void sort(int[] array, float[][] data, int begin, int end) {
            int arrayLength = array.length + 10;// fudged size
            int[] stack = new int[arrayLength];
            int count = 0;
            stack[count++] = end;
            stack[count++] = begin;

            while (count > 0) {
                begin = stack[--count];
                end = stack[--count];

                if (begin < end) {
                    int p = partition(array, data, begin, end);
                    stack[count++] = p - 1;
                    stack[count++] = begin;
                    stack[count++] = end;
                    stack[count++] = p + 1;
                }
            }
        }
    }
}
