/*
 * Parses a Lottie gradient from a flat list of numbers into a GradientColor. parse reads every
 * number and turns the first a*4 into color stops. It then hands the remaining numbers to
 * a(GradientColor, List), which treats them as position/opacity pairs and rewrites each stop's
 * alpha through the interpolating a(double, double[], double[]). Field a is the number of color
 * stops. The value -1 means the count is inferred, and the inferred count is stored for later
 * parses.
 */
package com.baidu;

import android.graphics.Color;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class oy implements ValueParser2 {
    public int a;

    public oy(int a) {
        this.a = a;
    }

    @Override
    public GradientColor parse(JsonReader reader, float scale) throws IOException {
        boolean isArray;
        AppMethodBeat.i(49895);
        ArrayList values = new ArrayList();
        // A bare sequence of numbers without brackets is also accepted; it is read from the
        // current position until hasNext is false.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            isArray = true;
        } else {
            isArray = false;
        }
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            values.add(Float.valueOf((float) reader.nextDouble()));
        }
        if (isArray) {
            reader.endArray();
        }
        // For example, eight values with a = -1 give a = 2, and the count then stays at 2 for
        // later calls on this parser.
        if (this.a == -1) {
            this.a = values.size() / 4;
        }
        int count = this.a;
        float[] positions = new float[count];
        int[] colors = new int[count];
        int red = 0;
        int green = 0;
        // Each color stop is stored as four values: position, red, green, blue.
        for (int i = 0; i < this.a * 4; i++) {
            int colorIndex = i / 4;
            double value = (double) ((Float) values.get(i)).floatValue();
            int component = i % 4;
            if (component == 0) {
                positions[colorIndex] = (float) value;
            } else if (component == 1) {
                // Red and green are held across iterations and combined into a color when blue
                // arrives. Each component in the range 0..1 is scaled to 0..255 by truncation.
                red = (int) (255.0d * value);
            } else if (component == 2) {
                green = (int) (255.0d * value);
            } else if (component == 3) {
                colors[colorIndex] = Color.argb(255, red, green, (int) (value * 255.0d));
            }
        }
        GradientColor gradientColor = new GradientColor(positions, colors);
        a(gradientColor, values);
        AppMethodBeat.o(49895);
        return gradientColor;
    }

    public final void a(GradientColor gradientColor, List<Float> values) {
        AppMethodBeat.i(49920);
        int colorValueCount = this.a * 4;
        // When there are no trailing values, every color keeps alpha 255.
        if (values.size() <= colorValueCount) {
            AppMethodBeat.o(49920);
            return;
        }
        // Values after the color stops are pairs of position and opacity.
        int opacityCount = (values.size() - colorValueCount) / 2;
        double[] opacityPositions = new double[opacityCount];
        double[] opacities = new double[opacityCount];
        int opacityIndex = 0;
        for (int i = colorValueCount; i < values.size(); i++) {
            // Checking the parity of the absolute index works because a*4 is always even, so even
            // indexes hold positions and odd ones hold opacities.
            if (i % 2 == 0) {
                opacityPositions[opacityIndex] = (double) values.get(i).floatValue();
            } else {
                opacities[opacityIndex] = (double) values.get(i).floatValue();
                opacityIndex++;
            }
        }
        for (int i = 0; i < gradientColor.getSize(); i++) {
            int color = gradientColor.getColors()[i];
            gradientColor.getColors()[i] = Color.argb(a(gradientColor.getPositions()[i], opacityPositions, opacities), Color.red(color), Color.green(color), Color.blue(color));
        }
        AppMethodBeat.o(49920);
    }

    /**
     * Finds the first opacity stop at or past the position and interpolates linearly from the
     * previous stop, with the fraction clamped to 0..1. With ascending stops, a position before
     * the first stop takes the first opacity and one past the last takes the last opacity. For
     * example, stops (0, 1.0) and (1, 0.0) at position 0.25 give fraction 0.25, lerp 0.75, alpha
     * 191.
     */
    public final int a(double position, double[] opacityPositions, double[] opacities) {
        AppMethodBeat.i(49943);
        int i = 1;
        while (i < opacityPositions.length) {
            int previous = i - 1;
            double startPosition = opacityPositions[previous];
            double endPosition = opacityPositions[i];
            if (opacityPositions[i] < position) {
                i++;
            } else {
                double fraction = MiscUtils.clamp((position - startPosition) / (endPosition - startPosition), 0.0d, 1.0d);
                int alpha = (int) (MiscUtils.lerp(opacities[previous], opacities[i], fraction) * 255.0d);
                AppMethodBeat.o(49943);
                return alpha;
            }
        }
        int lastAlpha = (int) (opacities[opacities.length - 1] * 255.0d);
        AppMethodBeat.o(49943);
        return lastAlpha;
    }
}
