/*
 * Accepts LogoMenuData whose active window contains the current time, comparing whole seconds
 * against its activeAt and expireAt values.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TimeWindowFilter extends AbstractFilter {
  @Override
  public boolean accept(Object o) {
    AppMethodBeat.i(139424);
    // Any other object type makes this cast throw ClassCastException.
    boolean result = isWithinTimeWindow((LogoMenuData) o);
    AppMethodBeat.o(139424);
    return result;
  }

  public boolean isWithinTimeWindow(final LogoMenuData data) {
    AppMethodBeat.i(139423);
    Preconditions4.checkNotNull(data, "data");

    // timestamps are compared in seconds; a non-positive expiry means no expiry
    final long current = System.currentTimeMillis() / 1000;
    final boolean isAfterActiveAt = current >= data.getActiveAt();
    final boolean isBeforeExpireAt =
        data.getExpireAt() <= 0 || current <= data.getExpireAt();
    // Both ends are inclusive. With activeAt 100 and expireAt 200, seconds 100 and 200 pass and
    // 201 does not.
    final boolean result = isAfterActiveAt && isBeforeExpireAt;
    AppMethodBeat.o(139423);
    return result;
  }
}
