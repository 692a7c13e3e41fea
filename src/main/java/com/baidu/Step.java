/*
 * Defines twelve fixed steps with indices 0 to 11, where odd indices carry odd = true, and moves
 * between them. next moves an even step to the odd one after it, previous moves an odd step back
 * to the even one before it, and isBefore compares two steps.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class Step {
  public static final Step STEP_0;
  public static final Step STEP_1;
  public static final Step STEP_2;
  public static final Step STEP_3;
  public static final Step STEP_4;
  public static final Step STEP_5;
  public static final Step STEP_6;
  public static final Step STEP_7;
  public static final Step STEP_8;
  public static final Step STEP_9;
  public static final Step STEP_10;
  public static final Step STEP_11;
  /**
   * STEPS[k] holds the step whose index is k, which next and previous rely on for lookups.
   */
  public static final Step[] STEPS;
  public final int index;
  public final boolean odd;

  static {
    AppMethodBeat.i(77027);
    STEP_0 = new Step(0, false);
    STEP_1 = new Step(1, true);
    STEP_2 = new Step(2, false);
    STEP_3 = new Step(3, true);
    STEP_4 = new Step(4, false);
    STEP_5 = new Step(5, true);
    STEP_6 = new Step(6, false);
    STEP_7 = new Step(7, true);
    STEP_8 = new Step(8, false);
    STEP_9 = new Step(9, true);
    STEP_10 = new Step(10, false);
    STEP_11 = new Step(11, true);
    Step[] steps = new Step[12];
    steps[0] = STEP_0;
    steps[1] = STEP_1;
    steps[2] = STEP_2;
    steps[3] = STEP_3;
    steps[4] = STEP_4;
    steps[5] = STEP_5;
    steps[6] = STEP_6;
    steps[7] = STEP_7;
    steps[8] = STEP_8;
    steps[9] = STEP_9;
    steps[10] = STEP_10;
    steps[11] = STEP_11;
    STEPS = steps;
    AppMethodBeat.o(77027);
  }

  public Step(int index, boolean odd) {
    this.index = index;
    this.odd = odd;
  }

  public Step next() {
    // An odd step stays put and an even one moves up. Example: STEP_10.next() is STEP_11, and
    // since STEP_11 is odd the lookup never reaches index 12.
    if (!this.odd) return STEPS[(this.index + 1)];
    return this;
  }

  public Step previous() {
    if (!this.odd) return this;
    Step step = STEPS[(this.index - 1)];
    if (!step.odd) return step;
    return STEP_0;
  }

  public boolean isBefore(Step other) {
    // Equal indices count as before only for even steps and STEP_9. STEP_4.isBefore(STEP_4) and
    // STEP_9.isBefore(STEP_9) are true, but STEP_5.isBefore(STEP_5) is false.
    if (this.index < other.index) return true;
    if ((this.odd) && (STEP_9 != this)) return false;
    if (this.index == other.index) return true;
    return false;
  }
}
