package com.baidu;

/**
 * One colour plate of the ball light effect: its id, the ball colours as normalized RGB rows
 * (each channel 0..1) and the plate's last colour, kept apart from the balls, as one RGB row.
 */
public class ColorPlate {
    public final int id;
    public final float[][] colors;
    public final float[] baseColor;

    public ColorPlate(int id, float[][] colors, float[] baseColor) {
        this.id = id;
        this.colors = colors;
        this.baseColor = baseColor;
    }
}
