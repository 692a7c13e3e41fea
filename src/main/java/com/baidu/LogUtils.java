/*
 * Wraps android.util.Log and builds readable strings for debug output: source locations taken from
 * the current stack, and resource entry names for views and layouts. The stack helpers create a
 * Throwable whose element 0 is the helper itself, so element 1 is its caller. The resource helpers
 * return placeholder text such as UNKNOWN or UNDEFINED when there is no name to show.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import java.nio.CharBuffer;

/**
 * Utility functions for logging
 */
@SuppressLint("LogConditional")
public class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }


    public static void logStack(String tag,String msg, int stackDepth) {
        StackTraceElement[] elements = new Throwable().getStackTrace();
        // Frame 0 is logStack itself, so frames 1 to count are logged, capped at stackDepth. For
        // example, depth 3 logs three frames, each indented one space wider than the last; zero or
        // negative depth logs nothing.
        int count =  Math.min( elements.length-1, stackDepth);
        String part1 = " ";
        for (int i=1;i<=count;i++) {
            part1+=" ";
            String position =
                ".(" + elements[i].getFileName() + ":" + elements[i].getLineNumber()
                    + ") " + elements[i].getMethodName();
            Log.v(tag,msg + part1 + position +part1 );

        }

    }

    public static String getCallerLocation() {
        StackTraceElement[] elements = new Throwable().getStackTrace();

        // Element 1 is the method that called getCallerLocation.
        String position =
                ".(" + elements[1].getFileName() + ":" + elements[1].getLineNumber() + ")";
        return position;
    }

    public static String getViewName(View view) {
        try {
            Resources res = view.getContext().getResources();
            return res.getResourceEntryName(view.getId());
        } catch (Exception e) {
            // view has no id or no resource entry
            return "UNKNOWN";
        }
    }

    public static String getResourceName(Context context, int res) {
        try {
            // -1 counts as no resource and gives UNKNOWN; an id with no entry throws and gives ?
            // followed by the number, e.g. ?42.
            if (res != -1) {
                return context.getResources().getResourceEntryName(res);
            } else {
                return "UNKNOWN";
            }
        } catch (Exception e) {
            return "?" + res;
        }
    }

    public static String getLayoutName(View motionLayout, int layoutId) {
        return getLayoutName(motionLayout, layoutId, -1);
    }

    /** Takes any view of the layout (MotionLayout in the library this comes from); only its context is read. */
    public static String getLayoutName(View motionLayout, int layoutId, int maxLength) {
        if (layoutId == ConstraintSet.UNSET) {
            return "UNDEFINED";
        } else {
            String fullString = motionLayout.getContext().getResources().getResourceEntryName(layoutId);
            if(maxLength != -1){
                // The first shortening drops each run of vowels that follows a character other
                // than an underscore, e.g. keyboard_main becomes kybrd_mn; a vowel at the start or
                // right after an underscore is kept.
                if(fullString.length() > maxLength) {
                    fullString = fullString.replaceAll("([^_])[aeiou]+","$1");
                }
                if(fullString.length() > maxLength) {
                    String underscoreless = fullString.replaceAll("[^_]","");
                    int underscores = underscoreless.length();
                    if(underscores>0) {
                        // The second shortening computes the excess per underscore: e.g. 12
                        // characters over with 3 underscores gives 4. A pattern of that many dots
                        // plus an underscore then removes the 4 characters before each underscore.
                        // With 0 the pattern is a bare underscore and nothing changes, and the
                        // result can still exceed maxLength.
                        int splitSize = ((fullString.length() - maxLength) / underscores);
                        String reg = CharBuffer.allocate(splitSize).toString().replace('\0', '.') + "_";
                        fullString = fullString.replaceAll(reg,"_");

                    }
                }
            }
            return fullString;
        }
    }

    /**
     * Reads the same stack element as getCallerLocation and also appends the caller's method name
     * followed by ().
     */
    public static String getCurrentLocation() {
        StackTraceElement[] elements = new Throwable().getStackTrace();
        return ".(" + elements[1].getFileName() + ":" + elements[1].getLineNumber() + ") " + elements[1].getMethodName() + "()";
    }
}
