/*
 * Stores two int values in forward and backward slots and reads them back as a first/second pair
 * that takes the reversed flag into account. setValues records the raw input and writes it into
 * the slots already swapped for the current direction. setReversed rebuilds the slots from that
 * record, or from the defaults if nothing was set.
 */
package com.baidu;

/**
 * Holds a pair of values that swap places when the direction is reversed.
 */
public class DirectionalRange {
    public int backwardValue = 0;
    public int defaultFirst = 0;
    public int defaultSecond = 0;
    public int forwardValue = 0;
    public boolean hasInput = false;
    /**
     * Integer.MIN_VALUE here means no value was given, so that number can never be stored as a
     * real input.
     */
    public int inputFirst = Integer.MIN_VALUE;
    public int inputSecond = Integer.MIN_VALUE;
    public boolean reversed = false;

    public DirectionalRange() {
    }

    public int getFirst() {
        return this.reversed ? this.backwardValue : this.forwardValue;
    }

    public int getSecond() {
        return this.reversed ? this.forwardValue : this.backwardValue;
    }

    /**
     * When reversed, input goes into the opposite slots, so getFirst still returns it:
     * setValues(3, 7) while reversed sets forward to 7 and backward to 3, and getFirst() reads
     * backward, giving 3.
     */
    public void setValues(int first, int second) {
        this.inputFirst = first;
        this.inputSecond = second;
        this.hasInput = true;
        if (this.reversed) {
            if (second != Integer.MIN_VALUE) {
                this.forwardValue = second;
            }
            if (first != Integer.MIN_VALUE) {
                this.backwardValue = first;
                return;
            }
            return;
        }
        if (first != Integer.MIN_VALUE) {
            this.forwardValue = first;
        }
        if (second != Integer.MIN_VALUE) {
            this.backwardValue = second;
        }
    }

    public void setReversed(boolean reversed) {
        if (reversed != this.reversed) {
            this.reversed = reversed;
            if (this.hasInput) {
                // Integer.MIN_VALUE marks an unset input; fall back to the defaults then.
                if (reversed) {
                    this.forwardValue = this.inputSecond == Integer.MIN_VALUE ? this.defaultFirst : this.inputSecond;
                    this.backwardValue = this.inputFirst == Integer.MIN_VALUE ? this.defaultSecond : this.inputFirst;
                    return;
                }
                this.forwardValue = this.inputFirst == Integer.MIN_VALUE ? this.defaultFirst : this.inputFirst;
                this.backwardValue = this.inputSecond == Integer.MIN_VALUE ? this.defaultSecond : this.inputSecond;
                return;
            }
            // Without input the defaults land in the same slots in both directions, so while
            // reversed getFirst returns defaultSecond.
            this.forwardValue = this.defaultFirst;
            this.backwardValue = this.defaultSecond;
        }
    }
}
