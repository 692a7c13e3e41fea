/*
 * Text direction heuristics built on Java's per-character Unicode directionality. A Classifier
 * scans a text range and returns 0 for right-to-left, 1 for left-to-right or 2 for undecided.
 * BaseHeuristic checks the arguments, runs the classifier if there is one, and falls back to its
 * own default when the classifier is missing or returns 2. ConstantHeuristic gives a fixed
 * default, and LocaleHeuristic takes the default from the current locale.
 */
package com.baidu;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextUtilsCompat;

import java.nio.CharBuffer;
import java.util.Locale;

public final class TextDirectionHeuristics2 {
    /**
     * No classifier, so these always answer the fixed value without reading the text.
     */
    public static final TextDirectionHeuristicCompat LTR = new ConstantHeuristic(null, false);
    public static final TextDirectionHeuristicCompat RTL = new ConstantHeuristic(null, true);
    /**
     * The first strong character decides, and text with no strong character falls back to the
     * given default.
     */
    public static final TextDirectionHeuristicCompat FIRSTSTRONG_LTR = new ConstantHeuristic(FirstStrongHeuristic.INSTANCE, false);
    public static final TextDirectionHeuristicCompat FIRSTSTRONG_RTL = new ConstantHeuristic(FirstStrongHeuristic.INSTANCE, true);

    static {
        // built but not kept; only loads the heuristic classes
        new ConstantHeuristic(AnyStrongHeuristic.rtlInstance, false);
        LocaleHeuristic locale = LocaleHeuristic.instance;
    }

    public interface Classifier {
        int classify(CharSequence charSequence, int i, int i2);
    }

    /**
     * Maps Character directionality: LEFT_TO_RIGHT (0) gives 1, RIGHT_TO_LEFT (1) and
     * RIGHT_TO_LEFT_ARABIC (2) give 0, and anything else gives 2.
     */
    public static int toHeuristicResult(int dir) {
        if (dir == 0) {
            return 1;
        }
        if (dir == 1 || dir == 2) {
            return 0;
        }
        return 2;
    }

    /**
     * Like toHeuristicResult, but also counts the explicit LRE and LRO codes (14, 15) as
     * left-to-right and RLE and RLO (16, 17) as right-to-left. Code 16 or 17 breaks out of the
     * switch into the shared return of 0.
     */
    public static int toStrongHeuristicResult(int dir) {
        if (dir != 0) {
            if (dir != 1 && dir != 2) {
                switch (dir) {
                    case 14:
                    case 15:
                        return 1;
                    case 16:
                    case 17:
                        break;
                    default:
                        return 2;
                }
            }
            return 0;
        }
        return 1;
    }

    public static class FirstStrongHeuristic implements Classifier {
        public static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

        @Override // com.baidu.TextDirectionHeuristics2.Classifier
        public int classify(CharSequence text, int start, int count) {
            // Starts undecided, and the loop stops at the first character giving 0 or 1. A count
            // of 0 returns 2, so the caller's default applies.
            int result = 2;
            int cp = start + count;
            int i = start;
            while (i < cp && result == 2) {
                result = TextDirectionHeuristics2.toStrongHeuristicResult(Character.getDirectionality(text.charAt(i)));
                i++;
            }
            return result;
        }
    }

    public static class AnyStrongHeuristic implements Classifier {
        public static final AnyStrongHeuristic rtlInstance = new AnyStrongHeuristic(true);
        public final boolean rtl;

        public AnyStrongHeuristic(boolean rtl) {
            this.rtl = rtl;
        }

        @Override // com.baidu.TextDirectionHeuristics2.Classifier
        public int classify(CharSequence text, int start, int count) {
            boolean foundStrong = false;
            int cp = start + count;
            for (int i = start; i < cp; i++) {
                int result = TextDirectionHeuristics2.toHeuristicResult(Character.getDirectionality(text.charAt(i)));
                if (result == 0) {
                    if (this.rtl) {
                        return 0;
                    }
                    foundStrong = true;
                } else if (result == 1) {
                    if (!this.rtl) {
                        return 1;
                    }
                    foundStrong = true;
                }
            }
            if (!foundStrong) {
                return 2;
            }
            return this.rtl ? 1 : 0;
        }
    }

    public static abstract class BaseHeuristic implements TextDirectionHeuristicCompat {
        public final Classifier algorithm;

        public abstract boolean defaultIsRtl();

        public BaseHeuristic(Classifier algorithm) {
            this.algorithm = algorithm;
        }

        @Override // androidx.core.text.TextDirectionHeuristicCompat
        public boolean isRtl(CharSequence cs, int start, int count) {
            // Requires start + count to stay within the text, checked as length - count < start so
            // the sum cannot overflow. For example, length 5, start 3 and count 3 gives 2 < 3 and
            // throws.
            if (cs == null || start < 0 || count < 0 || cs.length() - count < start) {
                throw new IllegalArgumentException();
            }
            Classifier classifier = this.algorithm;
            // A null classifier means the heuristic answers from its default alone.
            if (classifier == null) {
                return defaultIsRtl();
            }
            return runAlgorithm(cs, start, count);
        }

        @Override // androidx.core.text.TextDirectionHeuristicCompat
        public boolean isRtl(char[] array, int start, int count) {
            // CharBuffer.wrap views the array as a CharSequence so both overloads share the same
            // checks.
            return isRtl(CharBuffer.wrap(array), start, count);
        }

        /**
         * Turns the classifier code into a boolean, and any code other than 0 or 1 uses the
         * default.
         */
        public final boolean runAlgorithm(CharSequence cs, int start, int count) {
            int result = this.algorithm.classify(cs, start, count);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                return defaultIsRtl();
            }
            return false;
        }
    }

    public static class ConstantHeuristic extends BaseHeuristic {
        public final boolean result;

        public ConstantHeuristic(Classifier algorithm, boolean result) {
            super(algorithm);
            this.result = result;
        }

        @Override // com.baidu.TextDirectionHeuristics2.BaseHeuristic
        public boolean defaultIsRtl() {
            return this.result;
        }
    }

    public static class LocaleHeuristic extends BaseHeuristic {
        public static final LocaleHeuristic instance = new LocaleHeuristic();

        public LocaleHeuristic() {
            super(null);
        }

        @Override // com.baidu.TextDirectionHeuristics2.BaseHeuristic
        public boolean defaultIsRtl() {
            // Reads the default locale on each call, so a locale change takes effect on the next
            // check. A value of 1 is the right-to-left layout direction.
            return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }
}
