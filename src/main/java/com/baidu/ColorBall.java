/*
 * Models one animated ball whose color and position are precomputed once and then read by elapsed
 * time. Construction builds the color map and generates a deterministic walk of stable and
 * transition states over six raw color indices. It stretches that walk to exactly 50000 ms,
 * samples it every 500 ms into sampledColors and drops the states. It also samples a 40000 ms
 * curve into curvePoints. The update methods wrap a time in ms by those periods and write
 * colorValue, pointX/pointY and currentSize. They either interpolate the stored samples or,
 * without smoothing, query the states and the curve directly. All randomness comes from hashRandom
 * over the index and the time, so equal index, mode and ColorBallConfig values give equal
 * sequences.
 */
package com.baidu;

import android.annotation.SuppressLint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ColorBall {
    /**
     * getPointAt takes a progress in [0,1) and is read as x at element 0 and y at element 1. One
     * pass along the curve spans 40000 ms.
     */
    public final RoundedRectPath curve;
    /**
     * Pulse phase offset in ms (index × 1000). Balls with different indices therefore peak at
     * different moments of the 5000 ms pulse.
     */
    public final int cycleLength;
    public final boolean alternate;
    public float baseSize;
    /**
     * Replaced by initColorMap in the constructor. It maps a raw index to the logical color that
     * nextDirection, segmentDuration and pickTransitionDuration switch on.
     */
    public int[] colorMap = new int[6];
    public String[] colorNames = new String[6];
    /**
     * Current color as a float raw index. It is fractional while a transition is under way, e.g.
     * 2.25 a quarter of the way from 2 to 3.
     */
    public float colorValue;
    /**
     * Interleaved x,y pairs, so point k sits at 2k and 2k+1.
     */
    public float[] curvePoints;
    public int curvePointCount;
    public float currentSize;
    /**
     * Span of the state timeline in ms. During generateStates it is the raw generated span, and
     * after scaleStates it is 50000. The update methods take time modulo it, so it must not be 0.
     */
    public long duration = 50000;
    public final int index;
    public int sampleCount;
    public float[] sampledColors;
    public float pointX;
    public float pointY;
    /**
     * Sorted and back to back once scaled. generateStates fills it and precomputeColors clears it.
     */
    public ColorState[] states;

    public ColorBall(float initialSize, int colorIndex, RoundedRectPath curve2, boolean alternate2) {
        AppMethodBeat.i(55149);
        this.baseSize = initialSize;
        this.index = colorIndex;
        this.cycleLength = colorIndex * 1000;
        this.curve = curve2;
        this.colorValue = (float) colorIndex;
        this.currentSize = initialSize;
        this.alternate = alternate2;
        // initColorMap must run first because state generation reads colorMap through
        // mapColorIndex. precomputeColors then consumes the states that generation produces.
        initColorMap();
        precomputeColors();
        precomputeCurve();
        AppMethodBeat.o(55149);
    }

    /**
     * Rescales the states in place so they cover exactly 0..totalTime. The current duration is
     * used as the raw span, so callers set it to the raw end first. A running double total is
     * rounded at each end rather than at each length, so rounding errors do not pile up. Each
     * state keeps at least 1 ms. Example: raw 60000 to 50000 gives ratio 0.8333, so states 0–600
     * and 600–1700 become 0–500 and 500–1417 (round(500 + 916.67)).
     */
    public final void scaleStates(List<ColorState> states2, long totalTime) {
        AppMethodBeat.i(55237);
        // An empty list only sets duration.
        if (states2.isEmpty()) {
            this.duration = totalTime;
            AppMethodBeat.o(55237);
            return;
        }
        long realDuration = this.duration;
        double ratio = ((double) totalTime) / ((double) realDuration);
        if (ColorBallConfig.debugEnabled) {
            Logger13.info("BaseColorBall", "ColorBall[" + this.index + "] set time: real duration = " + realDuration + ", total duration = " + totalTime + ", ratio=" + ratio);
        }
        double cumulative = 0.0d;
        long prevEnd = 0;
        for (int i = 0; i < states2.size(); i++) {
            ColorState colorState = states2.get(i);
            // Each state starts where the previous one ended, so the timeline has no gaps.
            long newStart = i == 0 ? 0 : prevEnd;
            double cumulative2 = cumulative + ((double) (colorState.endTime - colorState.startTime)) * ratio;
            long scaledDuration = Math.round(cumulative2) - prevEnd;
            if (scaledDuration < 1) {
                scaledDuration = 1;
            }
            long newEnd = newStart + scaledDuration;
            prevEnd = newEnd;
            states2.set(i, new ColorState(newStart, newEnd, colorState.startColor, colorState.endColor, colorState.transition));
            cumulative = cumulative2;
        }
        if (!states2.isEmpty()) {
            ColorState lastState = states2.get(states2.size() - 1);
            // Rounding and the 1 ms minimum can leave the last end off totalTime. Forcing it to
            // match lets findStateAt and the sampling cover the full span.
            if (lastState.endTime != totalTime) {
                states2.set(states2.size() - 1, new ColorState(lastState.startTime, totalTime, lastState.startColor, lastState.endColor, lastState.transition));
            }
        }
        this.duration = totalTime;
        if (ColorBallConfig.debugEnabled) {
            Logger13.info("BaseColorBall", "ColorBall[" + this.index + "] set time: final duration = " + this.duration);
        }
        AppMethodBeat.o(55237);
    }

    /**
     * Walks the raw indices from index as a chain of stable and transition states. It stops once
     * it is back on a slot with the start color after at least minTime, or once it passes maxTime.
     * With the defaults these are 45000 and 60000 ms (0.9 and 1.2 of 50000), and scaleStates then
     * fits the walk to 50000 ms. Ending on the start color lets the looped timeline restart
     * without a color jump.
     */
    public final void generateStates() {
        AppMethodBeat.i(55221);
        long maxTime = (long) (ColorBallConfig.maxFraction * 50000.0f);
        long minTime = (long) (ColorBallConfig.minFraction * 50000.0f);
        this.duration = maxTime;
        List<ColorState> tempStates = new ArrayList<>();
        int currentIndex = this.index;
        int direction = 0;
        // preferred direction of movement, updated by nextDirection at the ends of the color map
        int[] turnDirection = new int[1];
        // Balls starting at index 3 or above first lean toward lower indices, and the others
        // toward higher ones.
        turnDirection[0] = currentIndex >= 3 ? -1 : 1;
        long next = segmentDuration(currentIndex) + 0L;
        long currentTime = next;
        long duration2;
        // The timeline always opens with a stable state on the start index.
        tempStates.add(new ColorState(0, next, currentIndex, currentIndex, false));
        while (currentTime <= maxTime) {
            int direction2 = nextDirection(currentIndex, currentTime, direction, turnDirection);
            // Adding 6 keeps the sum non-negative before % 6. So a step of -1 from 0 gives 5, and
            // +1 from 5 gives 0.
            int nextIndex = (currentIndex + direction2 + 6) % 6;
            if (direction2 == 0) {
                long next2 = segmentDuration(currentIndex) + currentTime;
                duration2 = next2;
                tempStates.add(new ColorState(currentTime, next2, currentIndex, currentIndex, false));
            } else {
                long next3 = pickTransitionDuration(currentIndex, nextIndex, currentTime) + currentTime;
                duration2 = next3;
                tempStates.add(new ColorState(currentTime, next3, currentIndex, nextIndex, true));
            }
            // The walk continues while the new state ends before minTime or lands on a different
            // logical color. The test compares mapped colors, so in alternate mode arriving at raw
            // 4 counts as a return to a start of 0.
            if (duration2 < minTime || mapColorIndex(nextIndex) != mapColorIndex(this.index)) {
                currentTime = duration2;
                direction = direction2;
                currentIndex = nextIndex;
            } else {
                this.duration = duration2;
                scaleStates(tempStates, 50000);
                this.states = tempStates.toArray(new ColorState[0]);
                if (ColorBallConfig.debugEnabled) {
                    Logger13.info("BaseColorBall", "ColorBall[" + this.index + "] gen color array: " + tempStates.size() + "states; duration: " + this.duration);
                    logStates();
                }
                AppMethodBeat.o(55221);
                return;
            }
        }
        // Reached only when the walk passes maxTime without returning to the start color. The
        // timeline then ends on whatever color it reached.
        this.duration = currentTime;
        scaleStates(tempStates, 50000);
        this.states = tempStates.toArray(new ColorState[0]);
        if (ColorBallConfig.debugEnabled) {
            Logger13.info("BaseColorBall", "ColorBall[" + this.index + "] gen color array: " + tempStates.size() + "states; duration: " + this.duration);
            logStates();
        }
        AppMethodBeat.o(55221);
    }

    /**
     * Turns the state timeline into one color value every 500 ms. With the 50000 ms duration that
     * makes 101 samples at 0, 500, …, 50000, and the last one is read at 49999 so it falls inside
     * the final state. Transitions are linear in the raw index, so a 2→3 state sampled a quarter
     * of the way through gives 2.25.
     */
    public final void precomputeColors() {
        float currentColor;
        AppMethodBeat.i(55182);
        generateStates();
        this.sampleCount = ((int) (this.duration / 500)) + 1;
        this.sampledColors = new float[this.sampleCount];
        for (int i = 0; i < this.sampleCount; i++) {
            long samplePosition = ((long) i) * 500;
            long normalizedPosition = samplePosition;
            if (samplePosition >= this.duration) {
                normalizedPosition = this.duration - 1;
            }
            ColorState state = findStateAt(normalizedPosition);
            if (state == null) {
                currentColor = (float) this.index;
            } else {
                if (!state.transition) {
                    currentColor = (float) state.startColor;
                } else {
                    long segmentLength = state.endTime - state.startTime;
                    if (segmentLength > 0) {
                        float progress = Math.max(0.0f, Math.min(1.0f, ((float) (normalizedPosition - state.startTime)) / ((float) segmentLength)));
                        currentColor = ((float) (state.endColor - state.startColor)) * progress + ((float) state.startColor);
                    } else {
                        currentColor = (float) state.endColor;
                    }
                }
            }
            this.sampledColors[i] = currentColor;
        }
        // After this only sampledColors holds the color timeline. findStateAt returns null until
        // getStates rebuilds the states.
        this.states = null;
        AppMethodBeat.o(55182);
    }

    /**
     * Produces 81 points (162 floats) along a 40000 ms pass.
     */
    public final void precomputeCurve() {
        AppMethodBeat.i(55193);
        // one sample every 500ms over the 40000ms path
        int curveSampleCount = 80;
        this.curvePointCount = (curveSampleCount + 1) * 2;
        this.curvePoints = new float[this.curvePointCount];
        for (int i = 0; i <= curveSampleCount; i++) {
            long position = ((long) i) * 500;
            // The sample at 40000 ms is read at 39999 ms, so the progress passed to getPointAt
            // stays below 1.
            float progress = ((float) (position >= 40000 ? 39999 : position)) / 40000.0f;
            float[] point = this.curve.getPointAt(progress);
            this.curvePoints[i * 2] = point[0];
            this.curvePoints[(i * 2) + 1] = point[1];
        }
        AppMethodBeat.o(55193);
    }

    /**
     * Runs only with debugEnabled and needs states to be set, since it reads states.length. Null
     * entries print as abnormal. The closing line compares the raw first start color with the raw
     * last end color.
     */
    @SuppressLint({"DefaultLocale"})
    public final void logStates() {
        AppMethodBeat.i(55481);
        if (!ColorBallConfig.debugEnabled) {
            AppMethodBeat.o(55481);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ColorBall[").append(this.index).append("]:\n");
        for (int i = 0; i < this.states.length; i++) {
            ColorState state = this.states[i];
            if (state != null) {
                sb.append(String.format("  State%d: %dms-%dms, %s->%s, %s\n", Integer.valueOf(i), Long.valueOf(state.startTime), Long.valueOf(state.endTime), colorName(state.startColor), colorName(state.endColor), state.transition ? "transition" : "stable"));
            } else {
                sb.append(String.format("  State%d: %dms-%dms, %s->%s, %s\n", Integer.valueOf(i), -1, -1, -1, -1, "abnormal"));
            }
        }
        if (this.states.length > 0) {
            ColorState first = this.states[0];
            ColorState last = this.states[this.states.length - 1];
            if (first == null || last == null) {
                Logger13.info("BaseColorBall", sb.toString());
                AppMethodBeat.o(55481);
                return;
            }
            sb.append(String.format("HeadAndTailContinuityCheck: startColor=%s, endColor=%s, %s\n", colorName(first.startColor), colorName(last.endColor), first.startColor == last.endColor ? "continuous\u2713" : "discontinuous\u2717"));
        }
        Logger13.info("BaseColorBall", sb.toString());
        AppMethodBeat.o(55481);
    }

    public final void initColorMap() {
        // In alternate mode six raw indices share four logical colors. Raw 0 and 4 both map to 0,
        // and raw 3 maps to the right end 5, so mapColorIndex(4) is 0.
        if (this.alternate) {
            this.colorMap = new int[]{0, 2, 3, 5, 0, 2};
        } else {
            this.colorMap = new int[]{0, 1, 2, 3, 4, 5};
        }
    }

    /**
     * Names go by logical color, so raw indices with the same mapping share a name.
     */
    public final String colorName(int index2) {
        AppMethodBeat.i(55324);
        String colorName = this.colorNames[mapColorIndex(index2)];
        AppMethodBeat.o(55324);
        return colorName;
    }

    /**
     * Returns the state whose [startTime, endTime) holds time. Times below 0 give the first state,
     * and times at or past duration give the last. The binary search relies on the states being
     * sorted and back to back, as scaleStates leaves them. If it misses, a linear scan runs, and
     * if that also misses, the last state is returned. The result is null only when states is null
     * or empty.
     */
    public final ColorState findStateAt(long time) {
        AppMethodBeat.i(55263);
        if (this.states == null || this.states.length == 0) {
            AppMethodBeat.o(55263);
            return null;
        } else if (time < 0) {
            ColorState colorState = this.states[0];
            AppMethodBeat.o(55263);
            return colorState;
        } else if (time >= this.duration) {
            ColorState colorState2 = this.states[this.states.length - 1];
            AppMethodBeat.o(55263);
            return colorState2;
        } else {
            int i = this.states.length - 1;
            int i2 = 0;
            while (i2 <= i) {
                int mid = ((i - i2) / 2) + i2;
                ColorState currentState = this.states[mid];
                if (time >= currentState.startTime && time < currentState.endTime) {
                    AppMethodBeat.o(55263);
                    return currentState;
                } else if (time < currentState.startTime) {
                    i = mid - 1;
                } else {
                    i2 = mid + 1;
                }
            }
            if (ColorBallConfig.debugEnabled) {
                Logger13.error("BaseColorBall", "Binary search fails and falls back to linear search, duration: " + time);
            }
            for (ColorState state : this.states) {
                if (time >= state.startTime && time < state.endTime) {
                    AppMethodBeat.o(55263);
                    return state;
                }
            }
            ColorState colorState3 = this.states[this.states.length - 1];
            AppMethodBeat.o(55263);
            return colorState3;
        }
    }

    /**
     * Without smoothing, the color comes from the state at time modulo duration, with linear
     * interpolation inside transitions. With smoothing, it blends the two 500 ms samples around
     * the wrapped time. For example, time 51250 wraps to 1250, which gives base sample 2 and
     * remainder 250, so colorValue lands halfway between sampledColors[2] and [3].
     */
    public void updateColorValue(long time, boolean enableColorChangeSmoothingEffect) {
        float adjacentSampleColor;
        AppMethodBeat.i(55306);
        if (!enableColorChangeSmoothingEffect) {
            ColorState state = findStateAt(time % this.duration);
            if (state == null) {
                this.colorValue = (float) this.index;
            } else if (!state.transition) {
                this.colorValue = (float) state.startColor;
            } else {
                long stateTime = time % this.duration;
                long segmentLength = state.endTime - state.startTime;
                // A zero-length transition jumps straight to its end color.
                if (segmentLength <= 0) {
                    this.colorValue = (float) state.endColor;
                } else {
                    this.colorValue = ((float) state.startColor) + (Math.max(0.0f, Math.min(1.0f, ((float) (stateTime - state.startTime)) / ((float) segmentLength))) * ((float) (state.endColor - state.startColor)));
                }
            }
            AppMethodBeat.o(55306);
            return;
        }
        long localTime = time % this.duration;
        // A negative time keeps its sign through %, so the index goes negative and falls to the
        // first sample.
        long baseIndex = localTime / 500;
        long remainder = localTime % 500;
        int intBaseIndex = (int) baseIndex;
        int nextIndex = intBaseIndex + 1;
        // With duration 50000 the wrapped time stays below 50000, so the highest base is 99 and
        // sample 100 is only reached by interpolation.
        if (intBaseIndex >= this.sampleCount - 1) {
            this.colorValue = this.sampledColors[this.sampleCount - 1];
        } else if (intBaseIndex < 0) {
            this.colorValue = this.sampledColors[0];
        } else if (remainder == 0) {
            this.colorValue = this.sampledColors[intBaseIndex];
        } else {
            adjacentSampleColor = this.sampledColors[intBaseIndex];
            this.colorValue = adjacentSampleColor + (((float) remainder) / 500.0f) * (this.sampledColors[nextIndex] - adjacentSampleColor);
        }
        AppMethodBeat.o(55306);
    }

    /**
     * Inputs outside 0..5 pass through unchanged.
     */
    public final int mapColorIndex(int rawIndex) {
        return (rawIndex < 0 || rawIndex >= this.colorMap.length) ? rawIndex : this.colorMap[rawIndex];
    }

    /**
     * Picks the next step (-1, 0 or +1) from the logical color, the previous step and a value
     * hashed from time. The same time always gives the same choice.
     */
    public final int nextDirection(int colorIndex, long time, int direction, int[] turnDirection) {
        AppMethodBeat.i(55348);
        double rand = hashRandom((int) time);
        switch (mapColorIndex(colorIndex)) {
            // At either end, a ball that was dwelling leaves inward. A ball that just arrived
            // bounces straight back only when rand is below the boundary value, and otherwise
            // dwells. Because the boundaries default to 0 and rand is never negative, arrival then
            // always forces a dwell. turnDirection is reset to point inward.
            case 0:
                if (direction == 0) {
                    direction = 1;
                } else if (rand < ColorBallConfig.leftBoundary) {
                    direction = 1;
                } else {
                    direction = 0;
                }
                turnDirection[0] = 1;
                break;
            case 5:
                if (direction == 0) {
                    direction = -1;
                } else if (rand < ColorBallConfig.rightBoundary) {
                    direction = -1;
                } else {
                    direction = 0;
                }
                turnDirection[0] = -1;
                break;
            default:
                // A moving ball, with the defaults, keeps its step for rand below 0.6, stops from
                // 0.6 to 0.9, and reverses above that. A dwelling ball leaves along turnDirection
                // for rand below 0.7 and leaves the other way from there up to dwellStart +
                // dwellRange. Any rand at or past that sum steps down.
                if (direction != 0) {
                    if (rand < ColorBallConfig.switchStart) {
                        break;
                    } else if (rand < ColorBallConfig.switchStart + ColorBallConfig.switchRange) {
                        direction = 0;
                        break;
                    } else {
                        direction = -direction;
                        break;
                    }
                } else if (rand < ColorBallConfig.dwellStart) {
                    direction = turnDirection[0];
                    break;
                } else if (rand >= ColorBallConfig.dwellStart + ColorBallConfig.dwellRange) {
                    direction = -1;
                    break;
                } else {
                    direction = -turnDirection[0];
                    break;
                }
        }
        AppMethodBeat.o(55348);
        return direction;
    }

    /**
     * Dwell length in ms by logical color. With the defaults it is 300 for 2 and 3, and 600 for
     * every other color.
     */
    public final int segmentDuration(int colorIndex) {
        AppMethodBeat.i(55353);
        switch (mapColorIndex(colorIndex)) {
            case 2:
            case 3:
                int i = ColorBallConfig.shortSegment;
                AppMethodBeat.o(55353);
                return i;
            case 4:
            case 5:
                int i2 = ColorBallConfig.longSegment;
                AppMethodBeat.o(55353);
                return i2;
            default:
                int i3 = ColorBallConfig.defaultSegment;
                AppMethodBeat.o(55353);
                return i3;
        }
    }

    /**
     * Scales size by a sine with a 5000 ms period, shifted by cycleLength, between minScale and
     * maxScale of baseSize. Example: index 0 at time 1250 gives sin(π/2) = 1 and scale 1.1, while
     * at 3750 it gives −1 and scale 0.9.
     */
    public void updatePulse(long time) {
        AppMethodBeat.i(55390);
        long angleTime = (time + ((long) this.cycleLength)) % 5000;
        float factor = ((float) (Math.sin((float) ((((double) angleTime) * 6.283185307179586d) / 5000.0d)) + 1.0d)) / 2.0f;
        float scale = ColorBallConfig.minScale + (factor * (ColorBallConfig.maxScale - ColorBallConfig.minScale));
        this.currentSize = this.baseSize * scale;
        // The clamp keeps float rounding of the sine from stepping outside the scale range.
        this.currentSize = Math.max(ColorBallConfig.minScale * this.baseSize, Math.min(ColorBallConfig.maxScale * this.baseSize, this.currentSize));
        AppMethodBeat.o(55390);
    }

    /**
     * Transition length in ms is a base plus a hashed share of range + 1. In alternate mode the
     * lower logical color of the pair picks the band, which under the defaults is 800+0..400 for
     * 0–1, 600+0..300 for 2–3, and 1000+0..500 otherwise. Without alternate mode, every transition
     * uses the 1000+0..500 band.
     */
    public final int pickTransitionDuration(int currentIndex, int nextIndex, long time) {
        AppMethodBeat.i(55376);
        int seed = 10000 * this.index;
        // The seed mixes the ball index, both raw indices and the seconds digit of time. Index 1
        // moving 1→2 at 3500 ms gives 10000 + 100 + 20 + 3 = 10123.
        int seed2 = seed + (currentIndex * 100) + (nextIndex * 10) + ((int) ((time / 1000) % 10));
        int pair = Math.min(mapColorIndex(currentIndex), mapColorIndex(nextIndex));
        int base = 0;
        int range = 0;
        if (this.alternate) {
            switch (pair) {
                case 0:
                case 1:
                    base = ColorBallConfig.stableBase;
                    range = ColorBallConfig.stableRange;
                    break;
                case 2:
                case 3:
                    base = ColorBallConfig.mediumBase;
                    range = ColorBallConfig.mediumRange;
                    break;
                default:
                    base = ColorBallConfig.longBase;
                    range = ColorBallConfig.longRange;
                    break;
            }
        } else {
            base = ColorBallConfig.longBase;
            range = ColorBallConfig.longRange;
        }
        // hashRandom can return exactly 1.0, and only then does the extra amount reach range + 1.
        int duration2 = base + ((int) (hashRandom(seed2) * ((double) (range + 1))));
        AppMethodBeat.o(55376);
        return duration2;
    }

    /**
     * Follows the curve with a 40000 ms period. Without smoothing it asks the curve directly. With
     * smoothing it blends the two stored points around the wrapped time: 41250 wraps to 1250,
     * giving base sample 2 and fraction 0.5, so the point lies halfway between curvePoints[4..5]
     * and [6..7].
     */
    public void updatePosition(long time, boolean enableColorChangeSmoothingEffect) {
        AppMethodBeat.i(55424);
        if (!enableColorChangeSmoothingEffect) {
            float[] point = this.curve.getPointAt(((float) (time % 40000)) / 40000.0f);
            this.pointX = point[0];
            this.pointY = point[1];
            AppMethodBeat.o(55424);
            return;
        }
        long localTime = time % 40000;
        long baseIndex = localTime / 500;
        long remainder = localTime % 500;
        int intBaseIndex = (int) baseIndex;
        int nextIndex = intBaseIndex + 1;
        int baseX = intBaseIndex * 2;
        int nextX = nextIndex * 2;
        int baseY = baseX + 1;
        int nextY = nextX + 1;
        // Guards both ends of the table. A negative time wraps to a negative index and falls to
        // the first point, and the highest base reached for non-negative time is 79, which still
        // interpolates toward point 80.
        if (baseX >= this.curvePointCount - 2) {
            this.pointX = this.curvePoints[this.curvePointCount - 2];
            this.pointY = this.curvePoints[this.curvePointCount - 1];
        } else if (baseX < 0) {
            this.pointX = this.curvePoints[0];
            this.pointY = this.curvePoints[1];
        } else if (remainder == 0) {
            this.pointX = this.curvePoints[baseX];
            this.pointY = this.curvePoints[baseY];
        } else {
            float fraction = ((float) remainder) / 500.0f;
            this.pointX = this.curvePoints[baseX] + (fraction * (this.curvePoints[nextX] - this.curvePoints[baseX]));
            this.pointY = this.curvePoints[baseY] + (fraction * (this.curvePoints[nextY] - this.curvePoints[baseY]));
        }
        AppMethodBeat.o(55424);
    }

    /**
     * Regenerates the states that precomputeColors cleared, and through scaleStates resets
     * duration to 50000. Because every choice comes from hashRandom, unchanged ColorBallConfig
     * values give the same states as at construction.
     */
    public ColorState[] getStates() {
        AppMethodBeat.i(55540);
        generateStates();
        ColorState[] colorStateArr = this.states;
        AppMethodBeat.o(55540);
        return colorStateArr;
    }

    /**
     * Stateless bit mixer. It xor-shifts and multiplies with int wraparound, clears the sign bit
     * and divides by Integer.MAX_VALUE. The result runs from 0 to 1 inclusive and depends only on
     * input.
     */
    public final double hashRandom(int input) {
        int h = input;
        int h2 = (h ^ (h >>> 16)) * -2048144789;
        int h3 = (h2 ^ (h2 >>> 13)) * -1028477387;
        return ((double) ((h3 ^ (h3 >>> 16)) & Integer.MAX_VALUE)) / 2.147483647E9d;
    }

    /**
     * A span [startTime, endTime) in ms. Stable states hold startColor, with generated ones having
     * equal start and end colors, while transitions move linearly from startColor to endColor.
     */
    public static class ColorState {
        public long endTime;
        public int startColor;
        public int endColor;
        public long startTime;
        public boolean transition;

        public ColorState(long startTime2, long endTime2, int startColor2, int endColor2, boolean transition2) {
            this.startTime = startTime2;
            this.endTime = endTime2;
            this.startColor = startColor2;
            this.endColor = endColor2;
            this.transition = transition2;
        }
    }

    /**
     * Static tunables shared by every ColorBall. A change takes effect in whatever generation or
     * update runs next. leftBoundary and rightBoundary start at 0.
     */
    public static class ColorBallConfig {
        public static float switchStart = 0.6f;
        public static float switchRange = 0.3f;
        public static float dwellStart = 0.7f;
        public static float dwellRange = 0.3f;
        public static int shortSegment = 300;
        public static int longSegment = 600;
        public static int defaultSegment = 600;
        public static int stableBase = 800;
        public static int stableRange = 400;
        public static int mediumBase = 600;
        public static int mediumRange = 300;
        public static int longBase = 1000;
        public static int longRange = 500;
        public static float leftBoundary;
        public static float rightBoundary;
        public static float minScale = 0.9f;
        public static float maxScale = 1.1f;
        public static float baseWidth = 600.0f;
        public static float baseHeight = 750.0f;
        public static float minFraction = 0.9f;
        public static float maxFraction = 1.2f;
        public static boolean debugEnabled = false;
    }
}
