package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.validation.js.BaseInterpreter;
import com.baidu.validation.utils.ValidationLog;

/**
 * Creates validation interpreters by name.
 */
public class InterpreterFactory {

    /** key chars used to split words. */
    private static final String UNDERSCORE = "_";
    /** first chars index. */
    private static final int FIRST = 0;

    /**
     * private construct method
     */
    private InterpreterFactory() {
    }


    /**
     * to singleTon.
     *
     * @return the shared InterpreterFactory
     */
    public static InterpreterFactory getInstance() {
        AppMethodBeat.i(84045);
        InterpreterFactory interpreterFactory = InstanceHolder.getInstance();
        AppMethodBeat.o(84045);
        return interpreterFactory;
    }

    /**
     * Maps an underscore-separated name to the interpreter's class name,
     * capitalizing the first letter of each part.
     *
     * @param origin origin name
     *
     * @return interpreter's class name
     */
    public static String toInterpreterClassName(String origin) {
        AppMethodBeat.i(84067);
        final String base = "com.baidu.validation.js.interpreter.";
        StringBuilder sb = new StringBuilder(base);
        String[] split = origin.split(UNDERSCORE);
        for (String item : split) {
            // An empty part, from a leading or doubled underscore, makes chars[FIRST] throw.
            // Trailing empty parts are dropped by split.
            char[] chars = item.toCharArray();
            // Only an ASCII lowercase first letter changes; subtracting 32 maps 'a'..'z' to
            // 'A'..'Z'. For example, "ocr_check" becomes
            // "com.baidu.validation.js.interpreter.OcrCheck".
            if (chars[FIRST] >= 'a' && chars[FIRST] <= 'z') {
                chars[FIRST] -= (byte) 32;
            }
            sb.append(new String(chars));
        }

        String clazzName = sb.toString();
        AppMethodBeat.o(84067);
        return clazzName;
    }

    /**
     * createInterpreter
     *
     * @param interpreterName interpreterName
     *
     * @return a interpreter
     */
    public BaseInterpreter createInterpreter(String interpreterName) {
        AppMethodBeat.i(84075);
        BaseInterpreter interpreter = loadInterpreter(interpreterName);
        AppMethodBeat.o(84075);
        return interpreter;
    }

    public final BaseInterpreter loadInterpreter(String interpreterName) {
        AppMethodBeat.i(84050);
        // A null or empty name returns null before any reflection.
        if (TextUtils.isEmpty(interpreterName)) {
            AppMethodBeat.o(84050);
            return null;
        }
        BaseInterpreter interpreter;
        try {
            Class clazz = Class.forName(toInterpreterClassName(
                    interpreterName));
            // The class needs a public no-arg constructor and must extend BaseInterpreter. Any
            // failure, including a cast failure, is logged and yields null.
            interpreter = (BaseInterpreter) clazz.newInstance();
            // The interpreter keeps the name as given, not the derived class name.
            interpreter.setName(interpreterName);
        } catch (Exception e) {
            ValidationLog.e(e);
            AppMethodBeat.o(84050);
            return null;
        }
        AppMethodBeat.o(84050);
        return interpreter;
    }

    /**
     * Lazily holds the singleton instance.
     */
    public static class InstanceHolder {
        /**
         * A real InterpreterFactory
         */
        public static final InterpreterFactory INSTANCE;

        static {
            AppMethodBeat.i(83198);
            // The JVM runs this once, when InstanceHolder is first used.
            INSTANCE = new InterpreterFactory();
            AppMethodBeat.o(83198);
        }

        /**
         * getInstance
         *
         * @return the held InterpreterFactory
         */
        public static InterpreterFactory getInstance() {
            return INSTANCE;
        }
    }
}
