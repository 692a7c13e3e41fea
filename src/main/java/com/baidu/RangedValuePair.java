/*
 * Keeps two ints whose roles can be swapped, with defaults and the last pending pair so setSwapped
 * can rebuild the current values. Integer.MIN_VALUE means a value was not given, and setDefaults
 * clears the pending state that setPending sets.
 */
package com.baidu;

public class RangedValuePair {
    private static final int MIN_VALUE = Integer.MIN_VALUE;
    public int firstValue = 0;
    public int secondValue = 0;
    public int pendingFirst = MIN_VALUE;
    public int pendingSecond = MIN_VALUE;
    public int defaultFirst = 0;
    public int defaultSecond = 0;

    public boolean swapped = false;
    public boolean pending = false;

    /**
     * Swapped makes firstValue primary; getAlternateValue returns the other.
     */
    public int getPrimaryValue() {
        return swapped ? firstValue : secondValue;
    }

    public int getFirstValue() {
        return firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public int getAlternateValue() {
        return swapped ? secondValue : firstValue;
    }

    public void setDefaults(int i, int j) {
        pending = false;
        // Each MIN_VALUE argument leaves its slot untouched.
        if (i != MIN_VALUE) {
            defaultFirst = i;
            firstValue = i;
        }
        if (j != MIN_VALUE) {
            defaultSecond = j;
            secondValue = j;
        }
    }

    /**
     * Pending values are stored as given but applied crosswise when swapped: setPending(5, 9) then
     * sets firstValue 9 and secondValue 5.
     */
    public void setPending(int i, int j) {
        pendingFirst = i;
        pendingSecond = j;
        pending = true;
        if (swapped) {
            if (j != MIN_VALUE) {
                firstValue = j;
            }
            if (i != MIN_VALUE) {
                secondValue = i;
            }
        } else {
            if (i != MIN_VALUE) {
                firstValue = i;
            }
            if (j != MIN_VALUE) {
                secondValue = j;
            }
        }
    }

    public void setSwapped(boolean swapped1) {
        // Nothing changes unless the flag flips; each empty pending slot falls back to its
        // default, e.g. pendingFirst MIN_VALUE with swapped true makes secondValue defaultSecond.
        if (swapped1 == swapped) {
            return;
        }
        swapped = swapped1;
        if (pending) {
            if (swapped1) {
                firstValue = pendingSecond == MIN_VALUE ? defaultFirst : pendingSecond;
                secondValue = pendingFirst == MIN_VALUE ? defaultSecond : pendingFirst;
            } else {
                firstValue = pendingFirst == MIN_VALUE ? defaultFirst : pendingFirst;
                secondValue = pendingSecond == MIN_VALUE ? defaultSecond : pendingSecond;
            }
        } else {
            firstValue = defaultFirst;
            secondValue = defaultSecond;
        }
    }
}
