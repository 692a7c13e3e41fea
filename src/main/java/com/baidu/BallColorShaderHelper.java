package com.baidu;

import android.content.Context;

import com.vivo.systemlighteffect.basecolorplate.BallColorShaderManager;

/**
 * Keeps the moving colour balls of the colour-plate light effect: the balls that
 * BallColorShaderManager builds for the view size, the colour plate of the current colour mode,
 * and the colour filter (brightness, saturation) for the scene. Each frame it moves the balls and
 * hands their positions, radii and colours out as flat arrays for the shader's uniforms.
 */
public class BallColorShaderHelper {
    private static final String TAG = "BallColorShaderHelper";

    public final Context context;
    public int colorMode;
    /** Scale of the balls' size against the view (the plate scale). */
    public float scale;
    public float ballRadius = 1f;
    public int width = 1080;
    public int height = 2400;
    public boolean isNightMode;
    public boolean enableHdr;
    public int requestScene;
    public boolean specialMode;
    public int specialBallIndex = -1;
    public ColorBall[] balls;
    public ColorPlate colorPlate;
    public float[][] ballColors;
    public float[][] ballPositions;
    /** Colours set by debugSetBallColor / debugSetBgColor, used instead of the plate's when set. */
    public float[][] debugBallColors;
    public float[] debugBgColor;

    public BallColorShaderHelper(Context context, int colorMode, float scale) {
        this.context = context;
        this.colorMode = colorMode;
        this.scale = scale;
        this.colorPlate = BallColorShaderManager.getInstance().getColorPlate(colorMode);
        rebuildBalls();
    }

    private void rebuildBalls() {
        balls = BallColorShaderManager.getInstance().createBalls(enableHdr, Math.max(1, width), Math.max(1, height));
        ballColors = new float[balls.length][3];
        ballPositions = new float[balls.length][3];
    }

    /** The view's size changed: the balls' paths are laid out again for it. */
    public void resize(int width, int height) {
        if (width <= 0 || height <= 0 || (width == this.width && height == this.height && balls != null)) {
            return;
        }
        this.width = width;
        this.height = height;
        rebuildBalls();
    }

    /** Moves every ball to the given time (ms) of its cycle and samples its colour. */
    public void updateFrame(long timeMillis) {
        BallColorShaderManager.getInstance().updateBalls(balls, colorPlate, timeMillis, null, null, -1f,
                ballColors, ballPositions, enableHdr);
    }

    /** x, y and radius of each ball, one after the other. */
    public float[] getBallPositions() {
        float[] out = new float[ballPositions.length * 3];
        for (int i = 0; i < ballPositions.length; i++) {
            out[i * 3] = ballPositions[i][0];
            out[i * 3 + 1] = ballPositions[i][1];
            out[i * 3 + 2] = ballPositions[i][2] * 0.5f * scale * ballRadius;
        }
        return out;
    }

    /** RGB of each ball, one after the other; a debug colour set for a ball wins. */
    public float[] getBallColors() {
        float[] out = new float[ballColors.length * 3];
        for (int i = 0; i < ballColors.length; i++) {
            float[] c = ballColors[i];
            if (debugBallColors != null && i < debugBallColors.length && debugBallColors[i] != null) {
                c = debugBallColors[i];
            } else if (specialMode && specialBallIndex >= 0 && colorPlate.colors.length > 0) {
                c = colorPlate.colors[specialBallIndex % colorPlate.colors.length];
            }
            if (c != null) {
                System.arraycopy(c, 0, out, i * 3, Math.min(3, c.length));
            }
        }
        return out;
    }

    /** RGB of the background behind the balls: the plate's base colour. */
    public float[] getBgColor() {
        if (!bgEnabled) {
            return new float[3];
        }
        if (debugBgColor != null) {
            return debugBgColor;
        }
        return colorPlate.baseColor != null ? colorPlate.baseColor : new float[3];
    }

    public int getBallCount() {
        return balls == null ? 0 : balls.length;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getBallRadius() {
        return ballRadius;
    }

    public void setBallRadius(float ballRadius) {
        this.ballRadius = ballRadius;
    }

    /** The brightness and saturation for the current colour mode, scene and HDR state. */
    public BallColorShaderManager.ColorFilter2 getShaderParams() {
        return BallColorShaderManager.getInstance().getColorFilter(
                new BallColorShaderManager.ColorFilterKey(requestScene, colorMode, enableHdr));
    }

    /**
     * Switches to another colour mode's plate. A change that starts (enabled) takes the new plate;
     * one that ends keeps it.
     */
    public void changeColorPlate(int colorMode, boolean enabled) {
        if (enabled || this.colorMode != colorMode) {
            this.colorMode = colorMode;
            this.colorPlate = BallColorShaderManager.getInstance().getColorPlate(colorMode);
        }
    }

    /** Night mode, HDR and the requesting scene, which pick the colour filter. */
    public void updateShader(boolean isNightMode, boolean enableHdr, int requestScene) {
        boolean hdrChanged = this.enableHdr != enableHdr;
        this.isNightMode = isNightMode;
        this.enableHdr = enableHdr;
        this.requestScene = requestScene;
        if (hdrChanged) {
            rebuildBalls();
        }
    }

    /** In special mode every ball takes the plate colour at the given index. */
    public void setSpecialMode(boolean enabled, int colorBallIndex) {
        this.specialMode = enabled;
        this.specialBallIndex = colorBallIndex;
    }

    /** Debug: values[0] is a ball index and values[1..3] its RGB (0..1). */
    public void debugSetBallColor(Object... values) {
        try {
            int index = ((Number) values[0]).intValue();
            if (debugBallColors == null) {
                debugBallColors = new float[getBallCount()][];
            }
            debugBallColors[index] = new float[]{((Number) values[1]).floatValue(),
                    ((Number) values[2]).floatValue(), ((Number) values[3]).floatValue()};
        } catch (Exception e) {
            Logger17.e(TAG, "debugSetBallColor: " + e);
        }
    }

    /** Debug: values[0..2] are the background RGB (0..1). */
    public void debugSetBgColor(Object... values) {
        try {
            debugBgColor = new float[]{((Number) values[0]).floatValue(),
                    ((Number) values[1]).floatValue(), ((Number) values[2]).floatValue()};
        } catch (Exception e) {
            Logger17.e(TAG, "debugSetBgColor: " + e);
        }
    }

    /** Debug: logs each ball's position, size and colour value. */
    public void debugGetBallConfigs(Object... values) {
        if (balls == null) {
            return;
        }
        for (int i = 0; i < balls.length; i++) {
            ColorBall b = balls[i];
            if (b != null) {
                Logger17.d(TAG, "ball " + i + ": x=" + b.pointX + " y=" + b.pointY + " size=" + b.currentSize
                        + " colorValue=" + b.colorValue);
            }
        }
    }

    /** Whether the plate's base colour fills the background behind the balls. */
    public boolean bgEnabled = true;

    public void setBgEnabled(boolean enabled) {
        bgEnabled = enabled;
    }
}
