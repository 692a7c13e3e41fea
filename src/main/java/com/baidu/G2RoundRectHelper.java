/*
 * Builds and applies rounded-rectangle shapes in three styles: a G2 corner (cubic curves blended
 * into a short circular arc), a plain circular-arc corner, and a superellipse corner traced point
 * by point. The outline and drawing entry points look up hidden G2 methods on Outline or Canvas by
 * reflection and cache them in static fields. They call those methods only when isG2Supported
 * accepts the size and radius, and otherwise fall back to the standard round-rect calls. Built
 * paths pass through applyPathG2Style, which acts only when the system property flag read at class
 * load equals 1.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.lang.reflect.Method;

/**
 * G2圆角渲染辅助工具类
 */
public class G2RoundRectHelper {

    // 25度（弧度）
    public static final double COS_ANGLE = Math.cos(0.4363323129985824);
    /**
     * Together with COS_ANGLE this fixes where each G2 corner's cubic meets its arc. For radius r
     * the point lies r - r·cos and r - r·sin from the two edges, about 0.94 and 5.77 when r is 10.
     */
    public static final double SIN_ANGLE = Math.sin(0.4363323129985824);
    /**
     * Read once at class initialization; any value other than 1 (0 is the default passed in) turns
     * applyPathG2Style into a no-op.
     */
    public static final boolean G2_STYLE_ENABLED = SystemPropertiesHelper.getInt("com.torviria.debug.g2path.style", 0) == 1;
    /**
     * Corner length, in radii, used by createG2CornerPath when the shorter side is at most 2.6
     * radii; larger boxes use 1.3 instead.
     */
    private static final float CORNER_SIZE_SCALE = 1.1F;
    /**
     * Lazily found reflective handles shared by all callers. Each stays null until a lookup
     * succeeds; while null, the lookup is retried on later calls that pass the OS check. Once
     * found, a handle is reused for every later call, and the OS check then only decides whether a
     * lookup is attempted.
     */
    public static Method outlineSetRoundRectMethod = null;
    public static Method canvasDrawG2RoundRectMethod = null;
    public static Method canvasDrawG2RoundRectRadiiMethod = null;
    /**
     * Multiplies the requested radius in createSmoothCornerPath before it is compared with half
     * the shorter side.
     */
    public static float cornerRadiusScale = 1.4F;
    /**
     * Base superellipse exponent for createSmoothCornerPath; computeSmoothness replaces it when
     * the scaled radius has to be clamped.
     */
    public static float superEllipseExponent = 3.0F;

    /**
     * Rounds all four corners and passes zero sizes, so the outline follows the view's current
     * width and height each time it is queried.
     */
    public static boolean applyG2Outline(View view, float cornerRadius) {
        return applyG2OutlineProvider(view, 0, 0, cornerRadius, true, true, true, true);
    }

    /**
     * Installs an outline provider and turns clipping on only for a positive radius; it returns
     * false just for a null view. Each getOutline call resolves the sizes again, where 0 or less
     * means the view's current size, so the outline tracks later layout changes.
     */
    public static boolean applyG2OutlineProvider(View view, final float viewWidth, final float viewHeight, final float radius, final boolean topLeft, final boolean topRight, final boolean bottomRight, final boolean bottomLeft) {
        if (view == null) {
            return false;
        } else {
            view.setOutlineProvider(new ViewOutlineProvider() {
                // One cache per installed provider; it is asked for the corner path on every
                // getOutline call from API 33 on.
                public PathCache path = new PathCache();

                @Override
                public void getOutline(View view, Outline outline) {
                    float w = (viewWidth <= 0) ? (float) view.getWidth() : viewWidth;
                    float h = (viewHeight <= 0) ? (float) view.getHeight() : viewHeight;
                    // Below API 33 only a plain round rect is set. From API 33 the corner path is
                    // used, with the plain round rect again as the fallback when the path comes
                    // back empty.
                    if ((Build.VERSION.SDK_INT) < Build.VERSION_CODES.TIRAMISU) {
                        outline.setRoundRect(0, 0, (int) w, (int) h, radius);
                    } else {
                        Path p1 = path.getPath(radius, 0, 0, w, h, topLeft, topRight, bottomRight, bottomLeft);
                        if (p1.isEmpty()) {
                            outline.setRoundRect(0, 0, (int) w, (int) h, radius);
                        } else {
                            outline.setPath(p1);
                        }
                    }
                    outline.setAlpha(0.99F);
                    ViewTraceUtil.updateBadge(view, radius > 0, "G2");
                }
            });
            // Clipping is tied to the radius, so a zero radius keeps the provider installed but
            // does not clip the view.
            view.setClipToOutline(radius > 0);
            return true;
        }
    }

    /**
     * Same as createG2CornerPath with all four corners rounded and a fresh Path.
     */
    public static Path createG2RoundRectPath(float left, float top, float right, float bottom, float radius) {
        return createG2CornerPath((Path) null, left, top, right, bottom, radius, true, true, true, true);
    }

    public static Path createG2RoundRectPathWithFlags(float left, float top, float right, float bottom, float radius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        return createG2CornerPath((Path) null, left, top, right, bottom, radius, topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * Traces the box clockwise from the left edge. Each rounded corner is a cubic into a 40-degree
     * arc of the radius circle, centred on the corner's 45-degree point, then a second cubic out
     * to cornerLength from the corner. An unrounded corner becomes two straight lines through the
     * square corner. A passed path is reset and reused.
     */
    public static Path createG2CornerPath(Path path, float left, float top, float right, float bottom, float radius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        Path path1;
        if (path == null) {
            path1 = new Path();
        } else {
            path.reset();
            path1 = path;
        }
        float width = right - left;
        float height = bottom - top;
        if (!(width < 0) && !(height < 0)) {
            // For radius 10, sides of at least 22 keep the G2 shape, while a 20-high box (22 > 20)
            // drops to createNormalCornerPath, which clamps the radius there.
            if (!(radius * 2.2F > width) && !(radius * 2.2F > height)) {
                float cosOffset = (float) (radius - radius * COS_ANGLE);
                float sinOffset = (float) (radius - radius * SIN_ANGLE);
                float controlShift = -0.008F * radius;
                float handleLength = 0.4F * radius;
                float cornerLength = radius * CORNER_SIZE_SCALE;
                // Boxes whose shorter side exceeds 2.6 radii get longer handles. For radius 10 on
                // a 100-by-100 box this gives handleLength 6.1, cornerLength 13 and controlShift
                // -0.13, instead of 4, 11 and -0.08.
                if (Math.min(width, height) > 2.6F * radius) {
                    controlShift = -0.013F * radius;
                    handleLength = radius * 0.61F;
                    cornerLength = radius * 1.3F;
                }

                // Starts on the left edge below the top-left corner, so each corner block begins
                // and ends cornerLength away from its corner and the straight edges join them.
                path1.moveTo(left, top + cornerLength);
                // 左上角
                if (topLeft) {
                    // Ends exactly at the arc's start point (left + cosOffset, top + sinOffset),
                    // so the following arcTo adds no visible connecting line.
                    path1.cubicTo(left, top + cornerLength - handleLength, left + cosOffset - controlShift, top + sinOffset, left + cosOffset, top + sinOffset);
                    // Sweeps from 205 to 245 degrees, leaving 25 degrees at each end of the
                    // quadrant for the cubics. The other corners use the same window in their own
                    // quadrants: 295, 25 and 115.
                    path1.arcTo(new RectF(left, top, left + radius * 2.0F, top + radius * 2.0F), 205.0F, 40.0F);
                    path1.cubicTo(left + sinOffset, top + cosOffset - controlShift, left + cornerLength - handleLength, top, left + cornerLength, top);
                } else {
                    // 左上角直角
                    path1.lineTo(left, top);
                    // A square corner still ends cornerLength along the next edge, so the
                    // following lineTo continues from the same place as in the rounded case.
                    path1.lineTo(left + cornerLength, top);
                }

                path1.lineTo(right - cornerLength, top);
                // 右上角
                if (topRight) {
                    path1.cubicTo(right - cornerLength + handleLength, top, right - sinOffset, top + cosOffset - controlShift, right - sinOffset, top + cosOffset);
                    path1.arcTo(new RectF(right - radius * 2.0F, top, right, top + radius * 2.0F), 295.0F, 40.0F);
                    path1.cubicTo(right - cosOffset + controlShift, top + sinOffset, right, top + cornerLength - handleLength, right, top + cornerLength);
                } else {
                    // 右上角直角
                    path1.lineTo(right, top);
                    path1.lineTo(right, top + cornerLength);
                }
                // 右下角
                path1.lineTo(right, bottom - cornerLength);
                if (bottomRight) {
                    path1.cubicTo(right, bottom - cornerLength + handleLength, right - cosOffset + controlShift, bottom - sinOffset, right - cosOffset, bottom - sinOffset);
                    path1.arcTo(new RectF(right - radius * 2.0F, bottom - radius * 2.0F, right, bottom), 25.0F, 40.0F);
                    path1.cubicTo(right - sinOffset, bottom - cosOffset + controlShift, right - cornerLength + handleLength, bottom, right - cornerLength, bottom);
                } else {
                    // 右下角直角
                    path1.lineTo(right, bottom);
                    path1.lineTo(right - cornerLength, bottom);
                }
                // 左下角
                path1.lineTo(left + cornerLength, bottom);
                if (bottomLeft) {
                    path1.cubicTo(left + cornerLength - handleLength, bottom, left + sinOffset, bottom - cosOffset + controlShift, left + sinOffset, bottom - cosOffset);
                    path1.arcTo(new RectF(left, bottom - radius * 2.0F, left + radius * 2.0F, bottom), 115.0F, 40.0F);
                    path1.cubicTo(left + cosOffset - controlShift, bottom - sinOffset, left, bottom - cornerLength + handleLength, left, bottom - cornerLength);
                } else {
                    path1.lineTo(left, bottom);
                    path1.lineTo(left, bottom - cornerLength);
                }

                path1.lineTo(left, top + cornerLength);
                path1.close();
                // Style is requested on every finished G2 path; it only takes effect when
                // G2_STYLE_ENABLED is true.
                applyPathG2Style(path1, true);
                return path1;
            } else {
                if (TorviRiaLog.debugEnabled) {
                    TorviRiaLog.logInfoWithCaller("Return to normal rounded corners, g2 corner path radius max is " + radius);
                }
                return createNormalCornerPath(path1, left, top, right, bottom, radius, topLeft, topRight, bottomRight, bottomLeft);
            }
        } else {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logInfoWithCaller("getG2RoundConerPath is  null");
            }
            // Negative width or height returns an empty path (new or reset) rather than null, so
            // callers can test isEmpty.
            return path1;
        }
    }

    /**
     * Lowers the exponent in proportion to how far scaledRadius overshoots maxRadius, by 0.025 per
     * percent, with a floor of 2.1. Example: scaledRadius 22 and maxRadius 20 give ratio 0.1, so 3
     * - 0.25 = 2.75; scaledRadius 30 gives ratio 0.5 and 1.75, which is raised to 2.1.
     */
    public static float computeSmoothness(float scaledRadius, float maxRadius) {
        float exponent = superEllipseExponent;
        if (scaledRadius > maxRadius) {
            // The overshoot ratio is rounded to two decimals before use.
            float ratio = Math.round((scaledRadius - maxRadius) / maxRadius * 100.0F) / 100.0F;
            exponent = superEllipseExponent;
            float adjusted = (float) (exponent - ratio * 100.0F * 0.025);
            if (!(adjusted > exponent)) {
                if (adjusted < 2.1F) {
                    exponent = 2.1F;
                } else {
                    exponent = adjusted;
                }
            }
        }
        return exponent;
    }

    /**
     * Draws a superellipse-cornered box with the same corner radius on all four corners. The
     * radius is the requested one times cornerRadiusScale, capped at half the shorter side.
     * Example: a 100-by-60 box with radius 10 gets corner radius 14 and exponent 3.
     */
    public static Path createSmoothCornerPath(float left, float top, float right,float bottom, float radius) {
        Path path = new Path();
        float cornerRadius = Math.min(right - left, bottom - top) / 2.0F;
        float scaledRadius = radius * cornerRadiusScale;
        float exponent = superEllipseExponent;
        // When the scaled radius would pass half the shorter side, the radius stays at that half
        // and the shape is softened by a lower exponent instead. Example: on an 80-by-40 box with
        // radius 20, the scaled 28 exceeds 20, the ratio is 0.4, and 3 - 1.0 = 2.0 is raised to
        // 2.1.
        if (scaledRadius > cornerRadius) {
            exponent = computeSmoothness(scaledRadius, cornerRadius);
        } else {
            cornerRadius = scaledRadius;
        }
        float leftInnerX = left + cornerRadius;
        float topInnerY = top + cornerRadius;
        path.moveTo(left, topInnerY);
        // Corners alternate forward and backward so each quadrant is traced in the path's
        // clockwise direction, from one edge's tangent point to the next.
        addSquircleArc(path, leftInnerX, topInnerY, -1, -1, cornerRadius, exponent, true);
        float rightInnerX = right - cornerRadius;
        path.lineTo(rightInnerX, top);
        addSquircleArc(path, rightInnerX, topInnerY, 1, -1, cornerRadius, exponent, false);
        float bottomInnerY = bottom - cornerRadius;
        path.lineTo(right, bottomInnerY);
        addSquircleArc(path, rightInnerX, bottomInnerY, 1, 1, cornerRadius, exponent, true);
        path.lineTo(leftInnerX, bottom);
        addSquircleArc(path, leftInnerX, bottomInnerY, -1, 1, cornerRadius, exponent, false);
        path.lineTo(left, topInnerY);
        path.close();
        return path;
    }

    /**
     * Plain circular corners made of 90-degree arcs, with the radius clamped to half the shorter
     * side. It returns null when width or height is negative. The sizes are truncated to int for
     * these checks, so a width of 99.9 counts as 99.
     */
    public static Path createNormalCornerPath(Path path, float left, float top, float right, float bottom, float radius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }
        int dis_x = (int) (right - left);
        int dis_y = (int) (bottom - top);
        if (dis_x >= 0 && dis_y >= 0) {
            // Example: radius 30 on a 100-by-40 box becomes 20.
            if (radius * 2.0F > dis_x || radius * 2.0F > dis_y) {
                radius = Math.min(dis_x, dis_y) / 2.0F;
                if (TorviRiaLog.debugEnabled) {
                    TorviRiaLog.logInfoWithCaller("normal corner path radius max is " + radius);
                }
            }
            float topInnerY = top + radius;
            path.moveTo(left, topInnerY);
            if (topLeft) {
                path.arcTo(new RectF(left, top, left + radius * 2.0F, top + radius * 2.0F), 180.0F, 90.0F);
            } else {
                path.lineTo(left, top);
                path.lineTo(left + radius, top);
            }

            float rightInnerX = right - radius;
            path.lineTo(rightInnerX, top);
            if (topRight) {
                path.arcTo(new RectF(right - radius * 2.0F, top, right, top + radius * 2.0F), 270.0F, 90.0F);
            } else {
                path.lineTo(right, top);
                path.lineTo(right, topInnerY);
            }

            float bottomInnerY = bottom - radius;
            path.lineTo(right, bottomInnerY);
            if (bottomRight) {
                path.arcTo(new RectF(right - radius * 2.0F, bottom - radius * 2.0F, right, bottom), 0.0F, 90.0F);
            } else {
                path.lineTo(right, bottom);
                path.lineTo(rightInnerX, bottom);
            }

            path.lineTo(left + radius, bottom);
            if (bottomLeft) {
                path.arcTo(new RectF(left, bottom - radius * 2.0F, left + radius * 2.0F, bottom), 90.0F, 90.0F);
            } else {
                path.lineTo(left, bottom);
                path.lineTo(left, bottomInnerY);
            }

            path.lineTo(left, topInnerY);
            path.close();
            applyPathG2Style(path, true);
            return path;
        } else {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logInfoWithCaller("getNormalCornerPath is  null");
            }
            return null;
        }
    }

    /**
     * Appends 91 lineTo points along one superellipse quadrant. Step i from 0 to 90 is an angle of
     * i degrees, mapped to radius·cos^(2/exponent) and radius·sin^(2/exponent), signed by xSign
     * and ySign around the centre. Forward runs from (centerX + xSign·radius, centerY) to
     * (centerX, centerY + ySign·radius); backward runs the reverse way. Exponent 2 gives a
     * circular arc, and larger values give squarer corners.
     */
    public static void addSquircleArc(Path path, float centerX, float centerY, int xSign, int ySign, float radius, float exponent, boolean forward) {
        if (forward) {
            for (int i = 0; i <= 90; ++i) {
                double theta = (double)i * 1.5707963267948966 / (double)90;
                double dx = Math.cos(theta);
                double dy = Math.sin(theta);
                float currentX = centerX + (float)((double)(xSign * radius) * (Math.signum(dx) * Math.pow(Math.abs(dx), (double)(2.0F / exponent))));
                float currentY = centerY + (float)((double)(ySign * radius) * (Math.signum(dy) * Math.pow(Math.abs(dy), (double)(2.0F / exponent))));
                path.lineTo(currentX, currentY);
            }
        } else {
            for (int i = 90; i >= 0; --i) {
                double theta = (double)i * 1.5707963267948966 / (double)90;
                double dx = Math.cos(theta);
                double dy = Math.sin(theta);
                float currentX = centerX + (float)((double)(xSign * radius) * (Math.signum(dx) * Math.pow(Math.abs(dx), (double)(2.0F / exponent))));
                float currentY = centerY + (float)((double)(ySign * radius) * (Math.signum(dy) * Math.pow(Math.abs(dy), (double)(2.0F / exponent))));
                path.lineTo(currentX, currentY);
            }

        }
    }

    /**
     * Calls setG2Style on the path by reflection through VersionUtil and returns true after the
     * attempt. It returns false for a null path or when the system flag is off.
     */
    public static boolean applyPathG2Style(Path path, boolean g2Style) {
        if (path == null || !G2_STYLE_ENABLED) {
            return false;
        }
        VersionUtil.invokeMethod(
                path,
                "setG2Style",
                new Class[]{boolean.class},
                new Object[]{g2Style}
        );
        return true;
    }

    public static boolean isG2Supported(int width, int height, float radius) {
        // The OS condition is a non-overseas ROM at version 16 or above, or the ROM whose name is
        // checked here at a version above 6.
        boolean isGreaterThanOs = (!VersionUtil.isOverSeas() && DeviceInfo2.getRomVersion() >= 16.0F) || ("vos".equalsIgnoreCase(DeviceInfo2.getRomName()) && DeviceInfo2.getRomVersion() > 6.0F);
        float min = Math.min(width, height);
        // G2 is accepted either on that OS from SDK 36, or whenever the shorter side exceeds 2.8
        // radii. Example: a 100-by-100 box passes with radius 30 (84 < 100) but needs the OS path
        // with radius 40 (112).
        boolean isG2Support = (isGreaterThanOs && Build.VERSION.SDK_INT >= 36) || min > radius * 2.0F * 1.4F;
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("isAlgorithmG2Support", "width=" + width + " height=" + height + " radius=" + radius + " isGreaterThanOs6_0=" + isGreaterThanOs + " isG2Support：" + isG2Support);
        }
        return isG2Support;
    }

    public static boolean drawG2RoundRect(Canvas canvas, float left, float top, float right, float bottom, float radiusX, float radiusY, Paint paint) {
        return drawG2RoundRectWithContext(null, canvas, left, top, right, bottom, radiusX, radiusY, paint);
    }

    /**
     * Draws with the hidden Canvas.drawG2RoundRect when it exists and the size check passes, and
     * otherwise with the standard drawRoundRect. A null context skips the OS check, so the lookup
     * is always attempted. It returns false only for a null canvas or an exception.
     */
    public static boolean drawG2RoundRectWithContext(Context context, Canvas canvas, float left, float top, float right, float bottom, float radiusX, float radiusY, Paint paint) {
        if (canvas == null) {
            return false;
        }
        boolean supportG2 = true;
        if (context != null) {
            supportG2 = isG2SupportedOs(context);
        }
        if (canvasDrawG2RoundRectMethod == null && supportG2) {
            canvasDrawG2RoundRectMethod = ReflectUtils2.findMethod(canvas, "drawG2RoundRect", new Class[]{float.class, float.class, float.class, float.class, float.class, float.class, Paint.class});
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebugWithCaller("canvasDrawG2RoundRect canvas:" + canvas + ",sMethodCanvasDrawG2RoundRect:" + canvasDrawG2RoundRectMethod);
            }
        }
        try {
            // Radii are cast toward zero and the larger one is used for the size check and the
            // debug overlay; for example, 12.7 and 8.2 give 12.
            float outRadius = Math.max(truncateToInt(radiusX, 1.0F), truncateToInt(radiusY, 1.0F));
            if (canvasDrawG2RoundRectMethod != null && isG2Supported((int) (right - left), (int) (bottom - top), outRadius)) {
                canvasDrawG2RoundRectMethod.invoke(canvas, left, top, right, bottom, radiusX, radiusY, paint);
                ViewTraceUtil.drawDebugRect(canvas, left, top, right, bottom, outRadius, "G2");
                return true;
            } else {
                // The fallback also uses the truncated radii, so fractional radii drawn here
                // differ from those in the G2 call.
                canvas.drawRoundRect(left, top, right, bottom, (float) truncateToInt(radiusX, 1.0F), (float) truncateToInt(radiusY, 1.0F), paint);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean drawG2RoundRectRadii(Canvas canvas, float left, float top, float right, float bottom, float[] radii, Paint paint) {
        return drawG2RoundRectRadiiWithContext(null, canvas, left, top, right, bottom, radii, paint);
    }

    public static boolean drawG2RoundRectRadiiWithFlag(Canvas canvas, float left, float top, float right, float bottom, float[] radii, Paint paint, boolean flag) {
        return drawG2RoundRectRadiiWithContextFlag(null, canvas, left, top, right, bottom, radii, paint, flag);
    }

    public static boolean drawG2RoundRectRadiiWithContext(Context context, Canvas canvas, float left, float top, float right, float bottom, float[] radii, Paint paint) {
        return drawG2RoundRectRadiiWithContextFlag(context, canvas, left, top, right, bottom, radii, paint, true);
    }

    /**
     * Per-corner version of drawG2RoundRectWithContext. It uses the eight-value radii layout, and
     * a path built by Path.addRoundRect as the fallback.
     */
    public static boolean drawG2RoundRectRadiiWithContextFlag(Context context, Canvas canvas, float left, float top, float right, float bottom, float[] radii, Paint paint, boolean flag) {
        if (canvas == null) {
            return false;
        }
        boolean supportG2 = true;
        if (context != null) {
            supportG2 = isG2SupportedOs(context);
        }
        if (canvasDrawG2RoundRectRadiiMethod == null && supportG2) {
            canvasDrawG2RoundRectRadiiMethod = ReflectUtils2.findMethod(canvas, "drawG2RoundRect", new Class[]{float.class, float.class, float.class, float.class, (new float[0]).getClass(), Paint.class});
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebugWithCaller("canvasDrawG2RoundRectRadii canvas:" + canvas + ",sMethodCanvasDrawG2RoundRectRadii:" + canvasDrawG2RoundRectRadiiMethod);
            }
        }
        try {
            // Even indexes hold each corner's x radius in the order top-left, top-right,
            // bottom-right, bottom-left. A shorter array throws here, inside the try, so the
            // method returns false.
            float outRadius = Math.max(radii[0], Math.max(radii[2], Math.max(radii[4], radii[6])));
            int width = (int) (right - left);
            int height = (int) (bottom - top);
            // With flag false the size check is skipped and the G2 method is used whenever it was
            // found; the size check itself uses clampRadii rather than outRadius.
            if (canvasDrawG2RoundRectRadiiMethod != null && (!flag || isG2Supported((int) (right - left), (int) (bottom - top), clampRadii(width, height, radii)))) {
                canvasDrawG2RoundRectRadiiMethod.invoke(canvas, left, top, right, bottom, radii, paint);
                ViewTraceUtil.drawDebugRect(canvas, left, top, right, bottom, outRadius, "G2");
                return true;
            } else {
                Path path = new Path();
                path.addRoundRect(left, top, right, bottom, radii, Path.Direction.CW);
                canvas.drawPath(path, paint);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the largest x radius, halved when some corner is nearly square (below 1) and that
     * largest radius exceeds half a side. Example: x radii 0, 60, 60, 0 on a 100-by-100 box give
     * 30, and otherwise 60.
     */
    public static float clampRadii(int width, int height, float[] radii) {
        float f0 = radii[0];
        float f1 = radii[2];
        float f2 = radii[4];
        float f3 = radii[6];
        float outRadiusMax = Math.max(f0, Math.max(f1, Math.max(f2, f3)));
        if (Math.min(f0, Math.min(f1, Math.min(f2, f3))) < 1.0F && (outRadiusMax > width / 2.0F || outRadiusMax > height / 2.0F)) {
            return outRadiusMax / 2.0F;
        }
        return outRadiusMax;
    }

    /**
     * Casts toward zero, so 12.9 gives 12 and -0.5 gives 0.
     */
    public static int truncateToInt(float value, float factor) {
        return (int) value;
    }

    /**
     * Builds the eight-value layout used by Path.addRoundRect: x and y radius per corner,
     * clockwise from top-left. An unflagged corner gets 0 for both.
     */
    public static float[] buildRadii(float radius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        float topLeftRadius;
        if (topLeft) {
            topLeftRadius = radius;
        } else {
            topLeftRadius = 0.0F;
        }
        float topRightRadius;
        if (topRight) {
            topRightRadius = radius;
        } else {
            topRightRadius = 0.0F;
        }
        float bottomRightRadius;
        if (bottomRight) {
            bottomRightRadius = radius;
        } else {
            bottomRightRadius = 0.0F;
        }
        float bottomLeftRadius;
        if (bottomLeft) {
            bottomLeftRadius = radius;
        } else {
            bottomLeftRadius = 0.0F;
        }
        return new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
    }

    /**
     * Uses the hidden six-argument Outline.setRoundRect, with true as its last argument, when it
     * exists and the size check passes. Otherwise it uses the standard call with the radius
     * truncated to int. The view, which may be null, supplies the context for the OS check and
     * receives the debug badge.
     */
    public static boolean setOutlineG2RoundRect(Outline outline, int left, int top, int right, int bottom, float radius, View view) {
        if (outline == null) {
            return false;
        }
        boolean supportG2 = true;
        if (view != null) {
            supportG2 = isG2SupportedOs(view.getContext());
        }
        if (outlineSetRoundRectMethod == null && supportG2) {
            outlineSetRoundRectMethod = ReflectUtils2.findMethod(outline, "setRoundRect", new Class[]{int.class, int.class, int.class, int.class, float.class, boolean.class});
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebugWithCaller("setOutLineG2RoundRect outline:" + outline + ",sMethodOutlineSetRoundRect:" + outlineSetRoundRectMethod);
            }
        }
        try {
            if (outlineSetRoundRectMethod != null && isG2Supported(right - left, bottom - top, radius)) {
                outlineSetRoundRectMethod.invoke(outline, left, top, right, bottom, radius, true);
                ViewTraceUtil.updateBadge(view, true, "G2");
                return true;
            } else {
                outline.setRoundRect(left, top, right, bottom, truncateToInt(radius, 1.0F));
                ViewTraceUtil.updateBadge(view, false, "G2");
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Both thresholds are strict: the merged ROM version must be above 14 for non-overseas builds
     * and above 6 for overseas ones.
     */
    public static boolean isG2SupportedOs(Context context) {
        boolean supportOs = false;
        if ((!VersionUtil.isOverSeas() && DeviceInfo2.getMergedRomVersion(context) > 14.0F) || (VersionUtil.isOverSeas() && DeviceInfo2.getMergedRomVersion(context) > 6.0F)) {
            supportOs = true;
        }
        return supportOs;
    }
}
