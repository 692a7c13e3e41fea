/*
 * Builds and animates the colour data for a set of eight moving colour balls. Palettes are seven
 * packed ARGB ints per palette id. initColorPlate turns them into six normalized RGB rows plus a
 * separate last colour, and colorPlates caches the result per id. createBalls lays out ball sets
 * from a size and the current ballStyle; they are cached either per style and HDR flag for the
 * screen size, or in a single slot keyed by width, HDR flag and style. Each frame, updateBalls
 * advances each non-null ball, samples the palette at its fractional colour value and can blend
 * toward that target from a previous state, while getColorFilter looks up a brightness and
 * saturation pair per scene, palette id and HDR flag.
 */
package com.vivo.systemlighteffect.basecolorplate;

import android.graphics.Color;

import com.baidu.ColorBall;
import com.baidu.ColorPlate;
import com.baidu.Logger17;
import com.baidu.RoundedRectPath;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class BallColorShaderManager {

    // 按请求场景、色板 ID 和 HDR 开关查找亮度与饱和度
    public static final Map<ColorFilterKey, ColorFilter2> colorFilters = new HashMap<ColorFilterKey, ColorFilter2>() {
        {
            put(new ColorFilterKey(1000, 205, false), new ColorFilter2(1.8f, 1.66f));
            put(new ColorFilterKey(1000, 106, false), new ColorFilter2(0.92f, 1.08f));
            put(new ColorFilterKey(3000, 205, false), new ColorFilter2(1.24f, 1.6f));
            put(new ColorFilterKey(3000, 101, false), new ColorFilter2(1.36f, 1.9f));
            put(new ColorFilterKey(3000, 107, false), new ColorFilter2(1.25f, 1.82f));
            put(new ColorFilterKey(3000, 101, true), new ColorFilter2(1.2f, 0.8f));
            put(new ColorFilterKey(3000, 107, true), new ColorFilter2(1.2f, 0.75f));

            put(new ColorFilterKey(2000, 303, true), new ColorFilter2(0.48f, 2f));
            put(new ColorFilterKey(2000, 304, true), new ColorFilter2(1.9f, 2f));
            put(new ColorFilterKey(2000, 303, false), new ColorFilter2(0.48f, 2f));
            put(new ColorFilterKey(2000, 304, false), new ColorFilter2(1.9f, 2f));

            put(new ColorFilterKey(4000, 108, false), new ColorFilter2(0.9f, 1.1f));

            put(new ColorFilterKey(0, 301, true), new ColorFilter2(1.2f, 1.2f));
            put(new ColorFilterKey(0, 303, true), new ColorFilter2(0.48f, 2f));
            put(new ColorFilterKey(0, 304, true), new ColorFilter2(1.9f, 2f));
            put(new ColorFilterKey(0, 303, false), new ColorFilter2(0.48f, 2f));
            put(new ColorFilterKey(0, 304, false), new ColorFilter2(1.9f, 2f));

            put(new ColorFilterKey(1002, 208, false), new ColorFilter2(0.3f, 0.7f));
            put(new ColorFilterKey(0, 201, false), new ColorFilter2(1.44f, 1.64f));
        }
    };

    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully constructed
     * object.
     */
    public static volatile BallColorShaderManager instance;
    /**
     * Holds one SDR ball set per ballStyle, filled lazily by getCachedBalls. The array length of
     * six means ballStyle must be 0 to 5 on that path.
     */
    public final ColorBall[][] sdrBallCache = new ColorBall[6][];
    /**
     * The HDR counterpart of sdrBallCache, indexed the same way.
     */
    public final ColorBall[][] hdrBallCache = new ColorBall[6][];
    /**
     * Screen size is read only by createBallsForScreen, so it affects getCachedBalls but not
     * getBallsForWidth.
     */
    public int screenWidth = 1080;
    public int screenHeight = 2400;
    public int ballStyle = 0;
    /**
     * Single-slot cache for getBallsForWidth; the three fields below record the width, HDR flag
     * and style it was built with.
     */
    public ColorBall[] cachedBalls = null;
    public int cachedBallsWidth = 0;
    public boolean cachedBallsHdr = false;
    public int cachedBallsStyle = 0;
    /**
     * Palettes converted by initColorPlate, keyed by id and kept for the life of the singleton.
     */
    public final HashMap<Integer, ColorPlate> colorPlates = new HashMap<>();

    public BallColorShaderManager() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static BallColorShaderManager getInstance() {
        if (instance == null) {
            synchronized (BallColorShaderManager.class) {
                if (instance == null) {
                    instance = new BallColorShaderManager();
                }
            }
        }
        return instance;
    }

    // 获取色标的亮度和饱和度，找不到时退回 requestScene 为 0 的配置
    public ColorFilter2 getColorFilter(ColorFilterKey colorFilterKey) {
        // Starts from the neutral 1/1 pair, so a key with no entry in either lookup still gets a
        // result.
        ColorFilter2 result = getDefaultColorFilter();
        ColorFilter2 colorFilters2 = colorFilters.get(colorFilterKey);
        if (colorFilters2 == null) {
            // The fallback rewrites requestScene on the caller's key itself, so afterwards that
            // key, and the log line, show scene 0. Example: (1000, 101, false) has no entry and
            // becomes (0, 101, false), which has none either, so the default is returned.
            colorFilterKey.requestScene = 0;
            colorFilters2 = colorFilters.get(colorFilterKey);
        }
        if (colorFilters2 != null) {
            result = colorFilters2;
        }
        Logger17.info("BallColorShaderManager",
                "getPlateColorFilter: " + colorFilterKey + " / " + result);
        return result;
    }

    // 用当前时间对 count 取模得到索引
    public int randomIndex(int count) {
        // Not random: calls within the same millisecond give the same index. count must be
        // positive; for a clock value of 1003 and count 6 the result is 1003 % 6 = 1.
        return (int) (System.currentTimeMillis() % count);
    }

    public ColorPlate getColorPlate(int colorPlateId) {
        // Any id, including one getPlateColors does not list, is converted once and then served
        // from colorPlates.
        if (colorPlates.containsKey(colorPlateId)) {
            return colorPlates.get(colorPlateId);
        }
        ColorPlate colorPlate = initColorPlate(colorPlateId);
        colorPlates.put(colorPlateId, colorPlate);
        return colorPlate;
    }

    public int[] getPlateColors(int colorPlateId) {
        // Every branch yields exactly seven colours, which initColorPlate relies on. Ids not
        // listed keep this default array of seven unset entries.
        int[] colors = new int[7];
        int lastColor = 0xFF7979D9;
        switch (colorPlateId) {
            case 101:
            case 107: {
                // Ids 101 and 107 share one palette but still get separate cache entries and
                // separate filter keys.
                colors = new int[]{0xFF20A7E5, 0xFF3F92FF, 0xFF7C76F5, 0xFFE07E9F, 0xFFF1716C, 0xFFF09D29,
                                lastColor
                };
                break;
            }
            case 102: {
                colors = new int[]{0xFF2B72FF, 0xFF2B72FF, 0xFF5533FF, 0xFF2B72FF, 0xFF16A0DB, 0xFF16A0DB,
                                0xFF2389FF
                };
                break;
            }
            case 103: {
                colors = new int[]{0xFF2389FF, 0xFF23CEFF, 0xFF2389FF, 0xFFA679FF, 0xFFFC6A84, 0xFFA679FF,
                                0xFFB866FF
                };
                break;
            }
            case 104: {
                // Expands two colours into six evenly spaced steps; the first step equals the
                // first input and the last equals the second.
                int[] gradient = interpolateColors(new int[]{0xFFF1716C, 0xFFF09D29}, 6);
                colors = new int[]{gradient[0], gradient[1], gradient[2], gradient[3], gradient[4], gradient[5], lastColor};
                break;
            }
            case 105: {
                colors = new int[]{0xFF20A7E5, 0xFF3F92FF, 0xFF767EF5, 0xFF9B80E5, 0xFFF1716C, 0xFFF09D29,
                                lastColor
                };
                break;
            }
            case 106: {
                colors = new int[]{0xFF20A7E5, 0xFF336FFA, 0xFF725CF0, 0xFFEE6392, 0xFFEA6863, 0xFFFF844A,
                                lastColor
                };
                break;
            }
            case 108: {
                colors = new int[]{0xFF21ADED, 0xFF3F92FF, 0xFF8183FA, 0xFFE075A2, 0xFFF1716C, 0xFFF09D29,
                                lastColor
                };
                break;
            }
            case 201: {
                colors = new int[]{0xFF52BEE8, 0xFF4F9BF1, 0xFFD1A3FF, 0xFFFF7A92, 0xFFFF8E6B, 0xFFFEC670,
                                0xFFC1A2FF
                };
                break;
            }
            case 202:
            case 206: {
                colors = new int[]{0xFF10314A, 0xFF0F213D, 0xFF3A224D, 0xFF47141D, 0xFF4C261A, 0xFF4D3614,
                                0xFF32244C
                };
                break;
            }
            case 203: {
                // Uses the same two-to-six expansion as palette 104, with its own seventh colour.
                int[] gradient = interpolateColors(new int[]{0xFFB27F7D, 0xFFAE9573}, 6);
                colors = new int[]{gradient[0], gradient[1], gradient[2], gradient[3], gradient[4], gradient[5], 0xFF8282A9};
                break;
            }
            case 204: {
                int[] gradient = interpolateColors(new int[]{0xFF4C261A, 0xFF4D3614}, 6);
                colors = new int[]{gradient[0], gradient[1], gradient[2], gradient[3], gradient[4], gradient[5], 0xFF32244C};
                break;
            }
            case 205: {
                colors = new int[]{0xFF5F95AE, 0xFF6B8CB8, 0xFF8381B4, 0xFFAC8492, 0xFFB27F7D, 0xFFAE9573,
                                0xFF8282A9
                };
                break;
            }
            case 207: {
                colors = new int[]{0xFFCEECFB, 0xFFCAE0F9, 0xFFDDE3FF, 0xFFE2E1F7, 0xFFFBDBDA, 0xFFFFEBD0,
                                0xFFDDE3FF
                };
                break;
            }
            case 208: {
                colors = new int[]{0xFF344D59, 0xFF32405E, 0xFF413D61, 0xFF413D61, 0xFF533434, 0xFF4F4334,
                                0xFF413D61
                };
                break;
            }
            case 301:
            case 303: {
                colors = new int[]{0xFFC7E9F8, 0xFFDEDCFC, 0xFFFBDBDA, 0xFFF8E9D4, 0xFFC7E9F8, 0xFFDEDCFC,
                                0xFFE5F6FF
                };
                break;
            }
            case 302:
            case 304: {
                colors = new int[]{0xFF344D59, 0xFF413D61, 0xFF5E3F3B, 0xFF59472D, 0xFF5E3F3B, 0xFF413D61,
                                0xFF413D61
                };
                break;
            }
        }
        return colors;
    }

    // 转换颜色板：前 6 个颜色转成 float[6][3]，最后一个颜色单独存放
    public final ColorPlate initColorPlate(int colorPlateId) {
        Logger17.info("BallColorShaderManager", "[initColorPlate] colorPlateId=" + colorPlateId);
        int[] colors = getPlateColors(colorPlateId);

        // Six ball colours: each seven-entry palette splits into its first six rows, with
        // colors[6] kept as the last colour.
        int sixBall = colors.length - 1;
        int[] ballColors = new int[sixBall];
        System.arraycopy(colors, 0, ballColors, 0, sixBall);

        return new ColorPlate(colorPlateId, toNormalizedColors(ballColors),
                toRgbFloats(colors[6]));
    }

    /**
     * Only ball sets built later by createBallsForScreen see the new size.
     */
    public void setScreenHeight(int h) {
        this.screenHeight = h;
    }

    public void setScreenWidth(int w) {
        this.screenWidth = w;
    }

    /**
     * Returns a new pair on each call, so callers may change it without touching shared table
     * entries.
     */
    public final ColorFilter2 getDefaultColorFilter() {
        return new ColorFilter2(1f, 1f);
    }

    /**
     * 将颜色逐个转换为 RGB 浮点值，放入 float[6][3]
     */
    public float[][] toNormalizedColors(int[] inputColors) {
        // Always allocates six rows; if fewer colours are passed, the remaining rows keep Java's
        // default 0f values.
        float[][] normalizedColors = new float[6][3];
        for (int i = 0; i < inputColors.length; i++) {
            normalizedColors[i] = toRgbFloats(inputColors[i]);
        }
        return normalizedColors;
    }

    /**
     * 将 inputColors 颜色板 均匀插值放入 outColors
     */
    public final int[] interpolateColors(int[] inputColors, int outLength) {
        if (inputColors == null || inputColors.length < 1) {
            Logger17.error("BallColorShaderManager", "inputColors should not be null or empty");
            return new int[0];
        }

        int n = inputColors.length;
        // A single input colour is simply repeated outLength times.
        if (n == 1) {
            int[] solid = new int[outLength];
            Arrays.fill(solid, inputColors[0]);
            return solid;
        }

        if (outLength < 1) {
            Logger17.error("BallColorShaderManager", "outColors length should be at least 1");
            // A length below 1 returns the input array itself rather than a new one.
            return inputColors;
        }

        if (outLength == 1) {
            // A single output slot gets the channel-wise average of all inputs.
            return new int[]{averageColor(inputColors)};
        }

        int[] outColors = new int[outLength];
        // ratio is output steps per input step, so x = i / ratio maps output index i back to a
        // fractional input position. Two inputs to six outputs give ratio 5 and x = 0, 0.2, 0.4,
        // 0.6, 0.8, 1.0, so a channel going from 0 to 100 yields 0, 20, 40, 60, 80, 100.
        float ratio = (float) (outLength - 1) / (n - 1);
        for (int i = 0; i < outLength; i++) {
            float x = i / ratio;
            int left = (int) x;

            // At or past the last input there is no right neighbour, so the last colour is copied.
            // This also covers float rounding at i = outLength - 1.
            if (left >= n - 1) {
                outColors[i] = inputColors[n - 1];
            } else {
                float frac = x - left;
                int color0 = inputColors[left];
                int color1 = inputColors[left + 1];
                // Shifting and then masking with 0xFF keeps the sign bit of a high alpha from
                // leaking into the channel values.
                int a0 = (color0 >> 24) & 0xFF;
                int r0 = (color0 >> 16) & 0xFF;
                int g0 = (color0 >> 8) & 0xFF;
                int b0 = color0 & 0xFF;
                int a1 = (color1 >> 24) & 0xFF;
                int r1 = (color1 >> 16) & 0xFF;
                int g1 = (color1 >> 8) & 0xFF;
                int b1 = color1 & 0xFF;

                // 线性插值
                int a = Math.round(a0 + (a1 - a0) * frac);
                int r = Math.round(r0 + (r1 - r0) * frac);
                int g = Math.round(g0 + (g1 - g0) * frac);
                int b = Math.round(b0 + (b1 - b0) * frac);

                // 边界保护
                a = Math.max(0, Math.min(255, a));
                r = Math.max(0, Math.min(255, r));
                g = Math.max(0, Math.min(255, g));
                b = Math.max(0, Math.min(255, b));

                outColors[i] = (a << 24) | (r << 16) | (g << 8) | b;
            }
        }
        return outColors;
    }

    public float[] toRgbFloats(int rgbInt) {
        // Alpha is dropped and each channel maps 0–255 to 0–1; for example, 51 becomes 0.2.
        return new float[]{Color.red(rgbInt) / 255f, Color.green(rgbInt) / 255f, Color.blue(rgbInt) / 255f};
    }

    public ColorBall[] getCachedBalls(boolean isHdr) {
        if (isHdr) {
            // Each slot is built at most once per style and HDR flag, using the screen size at
            // that moment. Later setScreenWidth or setScreenHeight calls do not rebuild a filled
            // slot.
            if (hdrBallCache[ballStyle] == null) {
                hdrBallCache[ballStyle] = createBallsForScreen(true);
            }
            return hdrBallCache[ballStyle];
        }

        if (sdrBallCache[ballStyle] == null) {
            sdrBallCache[ballStyle] = createBallsForScreen(false);
        }
        return sdrBallCache[ballStyle];
    }

    public final int averageColor(int[] colors) {
        if (colors == null || colors.length == 0) {
            return 0;
        }

        // Sums in long and divides with truncation; for example, red values 10 and 15 average to
        // 12.
        long a = 0;
        long r = 0;
        long g = 0;
        long b = 0;
        for (int color : colors) {
            a += (color >> 24) & 0xFF;
            r += (color >> 16) & 0xFF;
            g += (color >> 8) & 0xFF;
            b += color & 0xFF;
        }
        int avgA = (int) (a / colors.length);
        int avgR = (int) (r / colors.length);
        int avgG = (int) (g / colors.length);
        int avgB = (int) (b / colors.length);

        return (avgA << 24) | (avgR << 16) | (avgG << 8) | avgB;
    }

    public float[] lerpRgb(float[] c1, float[] c2, float t) {
        float[] result = new float[3];
        for (int i = 0; i < result.length; i++) {
            // t = 0 gives c1 and t = 1 gives c2; only the first three channels are read.
            result[i] = c1[i] * (1f - t) + c2[i] * t;
        }
        return result;
    }

    public ColorBall[] getBallsForWidth(boolean isHdr, int width) {
        // The balls are rebuilt when the width, isHdr or ball style differs from the last build.
        if (cachedBalls == null || cachedBallsWidth != width || cachedBallsHdr != isHdr
                || cachedBallsStyle != ballStyle) {
            // Height is about 20/9 of the width; a width of 1080 gives 2400.
            int height = (int) (width * 2.2222223f);
            cachedBalls = createBalls(isHdr, width, height);
            cachedBallsWidth = width;
            cachedBallsHdr = isHdr;
            cachedBallsStyle = ballStyle;
        }
        return cachedBalls;
    }

    public ColorBall[] createSdrBalls(int width, int height) {
        // Builds a fresh SDR set on each call, bypassing both caches.
        return createBalls(false, width, height);
    }

    public final ColorBall[] createBallsForScreen(boolean isHdr) {
        return createBalls(isHdr, this.screenWidth, this.screenHeight);
    }

    public final ColorBall[] createBalls(boolean isHdr, int width, int height) {
        ColorBall[] colorBalls = new ColorBall[8];

        float radius = 0;
        float ballWidth = 0;
        int w = width;
        int h = height;
        int maxSide = Math.max(width, height);
        int minSide = Math.min(width, height);

        // 样式 3、4、5 按短边计算轨道半径和小球尺寸
        if (this.ballStyle == 3
            || this.ballStyle == 4
            || this.ballStyle == 5) {
            // Example: 1080x2400 has a ratio of 0.45, giving radius 496.8 and ballWidth 594.
            // 1080x1920 has a ratio of 0.5625, so the smaller pair applies: radius 432 and
            // ballWidth about 522.7.
            radius = minSide * 0.46f;
            ballWidth = minSide * 0.55f;
            // 短边与长边之比在 0.52~0.6 之间时使用更小的值
            float ratio = (float) minSide / maxSide;
            if (ratio >= 0.52f && ratio <= 0.6f) {
                radius = minSide * 0.4f;
                ballWidth = minSide * 0.484f;
            }
        } else {
            // Other styles scale the radius by the width rather than the shorter side and take the
            // ball size from the ColorBall config, with styles 1 and 2 using baseHeight instead of
            // baseWidth.
            radius = w * 0.46f;
            ballWidth = ColorBall.ColorBallConfig.baseWidth;
            if (this.ballStyle == 2
                || this.ballStyle == 1) {
                ballWidth = ColorBall.ColorBallConfig.baseHeight;
            }
        }

        float outerRadius = radius;
        float innerRadius = radius * 0.3f;

        float outerX = w * 0.5f;
        float outerY = h * 0.5f;
        float innerX = outerX;
        float innerY = outerY;

        // 外圈六个小球
        double angle1 = -Math.PI / 8;
        // The six outer balls share radius and bounds but differ in centre offset, angle and phase
        // (0, 0.2, 0.4, 0.6, 0.8, 0.98).
        float phase1 = 0f;
        RoundedRectPath path1 = new RoundedRectPath(outerX, outerY, outerRadius, w, h, angle1, phase1, 1f);
        colorBalls[0] = new ColorBall(ballWidth, 4, path1, isHdr);

        double angle2 = -Math.PI / 9;
        float phase2 = 0.2f;
        RoundedRectPath path2 = new RoundedRectPath(outerX, outerY, outerRadius, w, h, angle2, phase2, 1f);
        colorBalls[1] = new ColorBall(ballWidth, 1, path2, isHdr);

        double angle3 = -Math.PI / 8;
        float phase3 = 0.4f;
        RoundedRectPath path3 = new RoundedRectPath(w * 0.55f, outerY, outerRadius, w, h, angle3, phase3, 1f);
        colorBalls[2] = new ColorBall(ballWidth, 3, path3, isHdr);

        double angle4 = -Math.PI / 10;
        float phase4 = 0.6f;
        RoundedRectPath path4 = new RoundedRectPath(innerX, h * 0.56f, outerRadius, w, h, angle4, phase4, 1f);
        colorBalls[3] = new ColorBall(ballWidth, 2, path4, isHdr);

        double angle5 = -Math.PI / 9;
        float phase5 = 0.8f;
        RoundedRectPath path5 = new RoundedRectPath(w * 0.46f, h * 0.46f, outerRadius, w, h, angle5, phase5, 1f);
        colorBalls[4] = new ColorBall(ballWidth, 0, path5, isHdr);

        double angle6 = Math.PI / 10;
        float phase6 = 0.98f;
        RoundedRectPath path6 = new RoundedRectPath(w * 0.46f, h * 0.42f, outerRadius, w, h, angle6, phase6, 1f);
        colorBalls[5] = new ColorBall(ballWidth, 5, path6, isHdr);

        // 内圈小球：轨道与尺寸按 0.3 缩小，小球按 0.75 缩小
        double angle7 = 0.0;
        float phase7 = 0.3f;
        RoundedRectPath path7 = new RoundedRectPath(innerX, innerY, innerRadius, w * 0.3f, h * 0.3f, angle7, phase7, 1f);
        colorBalls[6] = new ColorBall(ballWidth * 0.75f, 0, path7, isHdr);

        double angle8 = 0.0;
        float phase8 = 0.6f;
        RoundedRectPath path8 = new RoundedRectPath(innerX, innerY, innerRadius, w * 0.3f, h * 0.3f, angle8, phase8, 1f);
        colorBalls[7] = new ColorBall(ballWidth * 0.75f, 5, path8, isHdr);

        // Array order fixes each ball's index, which updateBalls uses to pair it with rows of
        // fromColors, fromPositions and the output arrays.
        return colorBalls;
    }

    public void updateBalls(ColorBall[] balls, ColorPlate colorPlate, long deltaTimeMillis,
                                    float[][] fromColors, float[][] fromPositions, float fadeInAlpha,
                                    float[][] outColors, float[][] outPositions, boolean isHdr) {
        // 有过渡起点且 fadeInAlpha 不为负时做渐变
        boolean isFadeIn = fromColors != null && fromPositions != null && fadeInAlpha >= 0f;
        // Only indices present in balls and in both output arrays are processed; any extra entries
        // are left untouched.
        int ballCount = Math.min(balls.length, Math.min(outColors.length, outPositions.length));
        for (int i = 0; i < ballCount; i++) {
            ColorBall b = balls[i];
            // Null slots are skipped, so outColors[i] and outPositions[i] keep whatever they held.
            if (b == null) {
                continue;
            }

            // The three updates run before sampling, so colour value, size and position all
            // reflect this frame's deltaTimeMillis.
            b.updateColorValue(deltaTimeMillis, isHdr);
            b.updatePulse(deltaTimeMillis);
            b.updatePosition(deltaTimeMillis, isHdr);

            // 计算颜色板颜色
            float[] toColor = sampleColor(colorPlate, b.colorValue);

            // 位置与大小
            float[] toPosition = {b.pointX, b.pointY, b.currentSize};

            // fromColors and fromPositions need at least ballCount rows here. alpha 0 keeps the
            // start state and 1 reaches the target; for example, x going from 100 to 200 at alpha
            // 0.25 gives 125.
            if (isFadeIn) {
                float alpha = fadeInAlpha;
                // lerpRgb gives outColors[i] a fresh array here, while the other branch stores the
                // sampled array itself, which can be the plate's own row. outPositions[i] is
                // always written in place and must already hold three floats.
                outColors[i] = lerpRgb(fromColors[i], toColor, alpha);
                // 位置渐变
                outPositions[i][0] = fromPositions[i][0] * (1 - alpha) + toPosition[0] * alpha;
                outPositions[i][1] = fromPositions[i][1] * (1 - alpha) + toPosition[1] * alpha;
                outPositions[i][2] = fromPositions[i][2] * (1 - alpha) + toPosition[2] * alpha;

                b.pointX = outPositions[i][0];
                b.pointY = outPositions[i][1];
                b.currentSize = outPositions[i][2];
            } else {
                // 计算颜色、大小
                outColors[i] = toColor;
                // 计算位置
                System.arraycopy(toPosition, 0, outPositions[i], 0, 3);
            }
        }
    }

    public final float[] sampleColor(ColorPlate colorPlate, float colorValue) {
        // colors.length is the row count, which is six for plates built by initColorPlate.
        int colorPanelValues = colorPlate.colors.length;

        // 按小数位置取相邻两个颜色插值，结尾衔接开头
        if (Math.abs(colorValue - Math.round(colorValue)) < 1e-3f) {
            // A value within 0.001 of an integer returns that row directly, not a copy, so callers
            // must not write into the result. With six rows, 6.0004 maps to row 0.
            int n = Math.round(colorValue) % colorPanelValues;
            if (n < 0) {
                n += colorPanelValues;
            }
            return colorPlate.colors[n];
        }

        // Java's % keeps the sign, so a negative result is shifted back into range. For example,
        // -0.25 gives floor -1, c1 5, c2 0 and tt 0.75.
        int c1 = (int) Math.floor(colorValue) % colorPanelValues;
        if (c1 < 0) {
            c1 += colorPanelValues;
        }
        // With six rows, 5.5 blends rows 5 and 0 half and half.
        int c2 = (c1 + 1) % colorPanelValues;
        float tt = colorValue - (float) Math.floor(colorValue);
        return lerpRgb(colorPlate.colors[c1], colorPlate.colors[c2], tt);
    }

    public void setBallStyle(int ballStyle) {
        // getCachedBalls uses this value as an index into six-slot arrays, so it must be 0 to 5
        // there. A change also makes the next getBallsForWidth call rebuild its slot.
        this.ballStyle = ballStyle;
    }

    /**
     * getColorFilter returns the table's own instances, so writing these public fields changes the
     * result of every later lookup.
     */
    public static class ColorFilter2 {
        public float brightness;
        public float saturation;

        public ColorFilter2(float brightness, float saturation) {
            this.brightness = brightness;
            this.saturation = saturation;
        }

        @Override
        public String toString() {
            return "ColorFilter{" + "brightness=" + brightness + ", saturation=" + saturation + '}';
        }
    }

    public static class ColorFilterKey {
        /**
         * Not final because getColorFilter rewrites it for the fallback lookup. A key must not be
         * changed while stored in a hash map, since its hash would no longer match.
         */
        public int requestScene;
        public final boolean enableHdr;
        public final int colorMode;

        public ColorFilterKey(int requestScene, int colorMode, boolean enableHdr) {
            this.requestScene = requestScene;
            this.enableHdr = enableHdr;
            this.colorMode = colorMode;
        }

        @Override
        public boolean equals(Object o) {
            // 字段值全部相同的 ColorFilterKey 视为相等
            if (this == o)
                return true;
            // The exact class check means a subclass instance never equals a ColorFilterKey.
            if (o == null || ColorFilterKey.class != o.getClass())
                return false;
            ColorFilterKey that = (ColorFilterKey) o;
            return requestScene == that.requestScene && enableHdr == that.enableHdr
                    && colorMode == that.colorMode;
        }

        @Override
        public int hashCode() {
            // 基于所有字段生成哈希码
            return Objects.hash(requestScene, enableHdr, colorMode);
        }

        @Override
        public String toString() {
            return "ColorFilterKey{" + "requestScene=" + requestScene + ", enableHdr=" + enableHdr + ", colorMode=" + colorMode + '}';
        }
    }
}
