/*
 * Holds a PointBuffer that preallocates 256 reusable Point2 objects at construction. Resetting
 * clears the counts and zeroes point coordinates in place rather than reallocating.
 * PointHolder.reset zeroes its own pointCount and then delegates to the buffer, while hasPoints
 * reports whether that count is nonzero. Point2 copies coordinates from another point and ignores
 * a null source.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PointHolder {
    public int pendingCount;
    public PointBuffer buffer;
    public int maxCount;
    public int pointCount;

    public static class Point2 {
        public float posY;
        public float posX;

        public void copyFrom(Point2 other) {
            if (other != null) {
                this.posX = other.posX;
                this.posY = other.posY;
            }
        }
    }

    public static class Listener {
        public void execute() {
            throw null;
        }
    }

    public static class PointBuffer {
        public Point2[] extraPoints;
        public float offsetY;
        public Listener listener;
        public Point2[] points;
        public int extraCount;
        public int pointCount;
        public float offsetX;
        public float offsetZ;

        public PointBuffer() {
            AppMethodBeat.i(110739);
            allocatePoints();
            AppMethodBeat.o(110739);
        }

        /**
         * Zeroes the coordinates of every non-null entry in place, skipping a null array and null
         * slots, so existing objects are reused.
         */
        public final void resetPoints(Point2[] array) {
            if (array != null) {
                for (int i = 0; i < array.length; i++) {
                    if (array[i] != null) {
                        array[i].posX = 0.0f;
                        array[i].posY = 0.0f;
                    }
                }
            }
        }

        public void reset() {
            AppMethodBeat.i(110753);
            // Offsets are zeroed before the listener check, so they are cleared even when the call
            // does not complete normally.
            this.offsetX = 0.0f;
            this.offsetY = 0.0f;
            this.offsetZ = 0.0f;
            Listener current = this.listener;
            if (current != null) {
                // Resetting while a listener is attached is unsupported.
                current.execute();
                throw null;
            }
            this.pointCount = 0;
            resetPoints(this.points);
            // extraPoints is never allocated in this class, so resetPoints may receive null, which
            // it ignores.
            this.extraCount = 0;
            resetPoints(this.extraPoints);
            AppMethodBeat.o(110753);
        }

        public final void allocatePoints() {
            AppMethodBeat.i(110758);
            // Fills all 256 slots with fresh points so that later resets can zero them in place
            // instead of reallocating.
            this.points = new Point2[256];
            int i = 0;
            while (true) {
                Point2[] array = this.points;
                if (i >= array.length) {
                    break;
                }
                array[i] = new Point2();
                i++;
            }
            AppMethodBeat.o(110758);
        }
    }

    public PointHolder() {
        AppMethodBeat.i(106564);
        this.buffer = new PointBuffer();
        AppMethodBeat.o(106564);
    }

    public boolean hasPoints() {
        return this.pointCount != 0;
    }

    public void reset() {
        AppMethodBeat.i(106568);
        this.pointCount = 0;
        this.buffer.reset();
        AppMethodBeat.o(106568);
    }
}
