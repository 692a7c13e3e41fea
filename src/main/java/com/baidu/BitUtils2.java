package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BitUtils2 {
  // Returns the smallest power of two that is not less than the given value.
  // Pre-condition: value > 0
  
  public static int nextPowerOfTwo(int val) {
    AppMethodBeat.i(93731);
    // E.g. 5: 4 has 29 leading zeros, so 1 << 3 gives 8. An input of 1 gives 1.
    final int nextPowerOfTwo = 1 << (32 - Integer.numberOfLeadingZeros(val - 1));
    AppMethodBeat.o(93731);
    return nextPowerOfTwo;
  }
  
}
