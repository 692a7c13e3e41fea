/*
 * Produces random identifier strings from a shared SecureRandom, always in non-positive form.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.SecureRandom;
import java.util.Random;

public class RandomIdGenerator {
    public static Random random;

    static {
        AppMethodBeat.i(23476);
        random = new SecureRandom();
        AppMethodBeat.o(23476);
    }

    public RandomIdGenerator() {
        super();
    }

    public static String generateId() {
        AppMethodBeat.i(23471);
        String id;
        try {
            int value = RandomIdGenerator.random.nextInt();
            // Positive values get a minus sign prepended, so 42 becomes "-42", while -7 stays "-7"
            // and zero gives "0". If drawing the number throws, "-1" is returned.
            if (value <= 0) {
                id = String.valueOf(value);
            } else {
                id = "-" + value;
            }
        }
        catch (Throwable e) {
            int defaultValue = ExceptionUtils.DEFAULT_VALUE;
            AppMethodBeat.o(23471);
            return "-1";
        }

        AppMethodBeat.o(23471);
        return id;
    }
}
