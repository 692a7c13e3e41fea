package com.android.inputmethod.latin;

import java.util.Arrays;

/**
 * The points of a gesture (batch) input: coordinates, pointer ids and times, in the order they
 * came.
 */
public final class InputPointers {
    private int size;
    private int[] xCoordinates;
    private int[] yCoordinates;
    private int[] pointerIds;
    private int[] times;

    public InputPointers(int defaultCapacity) {
        int capacity = Math.max(1, defaultCapacity);
        xCoordinates = new int[capacity];
        yCoordinates = new int[capacity];
        pointerIds = new int[capacity];
        times = new int[capacity];
    }

    public void addPointer(int x, int y, int pointerId, int time) {
        if (size == xCoordinates.length) {
            int capacity = size * 2;
            xCoordinates = Arrays.copyOf(xCoordinates, capacity);
            yCoordinates = Arrays.copyOf(yCoordinates, capacity);
            pointerIds = Arrays.copyOf(pointerIds, capacity);
            times = Arrays.copyOf(times, capacity);
        }
        xCoordinates[size] = x;
        yCoordinates[size] = y;
        pointerIds[size] = pointerId;
        times[size] = time;
        size++;
    }

    public void reset() {
        size = 0;
    }

    public int getPointerSize() {
        return size;
    }

    public int[] getXCoordinates() {
        return xCoordinates;
    }

    public int[] getYCoordinates() {
        return yCoordinates;
    }

    public int[] getPointerIds() {
        return pointerIds;
    }

    public int[] getTimes() {
        return times;
    }
}
