/*
 * Turns a numeric class number into a new instance made with a no-argument constructor, and logs
 * and returns null for any number it does not map. Only 65 to 70, 131, 133, 136, 137 and 142
 * produce an object, and every call creates a fresh instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import jp.telvifen.model.ModelImpl;
import jp.telvifen.model.PartsData;
import jp.telvifen.param.ParamDefFloat;
import jp.telvifen.param.ParamDefSet;

public class Live2DFactory {
    public static Object createClassInstance(int i) {
        AppMethodBeat.i(102006);
        // The three comparisons together reject every number below 60; for example, 45 logs and
        // returns null, while 65 falls through to the switch.
        if (i < 40 || i < 50 || i < 60) {
            logNotImplemented(i);
            AppMethodBeat.o(102006);
            return null;
        } else if (i < 100) {
            switch (i) {
                case 65:
                    jp.telvifen.base.c baseInstance = new jp.telvifen.base.c();
                    AppMethodBeat.o(102006);
                    return baseInstance;
                case 66:
                    jp.telvifen.param.b paramInstance = new jp.telvifen.param.b();
                    AppMethodBeat.o(102006);
                    return paramInstance;
                case 67:
                    jp.telvifen.param.a_2 paramInstance2 = new jp.telvifen.param.a_2();
                    AppMethodBeat.o(102006);
                    return paramInstance2;
                case 68:
                    jp.telvifen.base.b baseInstance2 = new jp.telvifen.base.b();
                    AppMethodBeat.o(102006);
                    return baseInstance2;
                case 69:
                    jp.telvifen.base.a_2 baseInstance3 = new jp.telvifen.base.a_2();
                    AppMethodBeat.o(102006);
                    return baseInstance3;
                case 70:
                    jp.telvifen.draw.a_2 drawInstance = new jp.telvifen.draw.a_2();
                    AppMethodBeat.o(102006);
                    return drawInstance;
                default:
                    logNotImplemented(i);
                    AppMethodBeat.o(102006);
                    return null;
            }
        } else if (i < 150) {
            if (i == 131) {
                ParamDefFloat paramDefFloat = new ParamDefFloat();
                AppMethodBeat.o(102006);
                return paramDefFloat;
            } else if (i == 133) {
                PartsData partsData = new PartsData();
                AppMethodBeat.o(102006);
                return partsData;
            } else if (i == 142) {
                jp.telvifen.a.a_2 live2dInstance = new jp.telvifen.a.a_2();
                AppMethodBeat.o(102006);
                return live2dInstance;
            } else if (i == 136) {
                ModelImpl modelImpl = new ModelImpl();
                AppMethodBeat.o(102006);
                return modelImpl;
            } else if (i == 137) {
                ParamDefSet paramDefSet = new ParamDefSet();
                AppMethodBeat.o(102006);
                return paramDefSet;
            } else {
                logNotImplemented(i);
                AppMethodBeat.o(102006);
                return null;
            }
        } else {
            logNotImplemented(i);
            AppMethodBeat.o(102006);
            return null;
        }
    }

    public static void logNotImplemented(int i) {
        AppMethodBeat.i(101992);
        // Writes to standard output rather than a logger, formatting the number with %d.
        System.out.printf("FileFormat1 :: not implemented classNo : %d\n", new Object[]{Integer.valueOf(i)});
        AppMethodBeat.o(101992);
    }
}
