/*
 * Parses a JSON animation config into the inherited particleConfig. It reads only the first entry
 * of the "elements" array and builds a two-keyframe animation from its interval and begin/end
 * values. It also builds a click listener that counts and reports the click, then opens the
 * configured URL in one of three ways. parseConfig returns whether parsing worked: malformed JSON
 * or unparsable numbers give false, possibly after some fields have already been written.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.InstantStats;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimationConfigParser extends ParticleConfigLoader {

    @Override
    public boolean parseConfig(String config) {
        AppMethodBeat.i(81009);
        JSONObject configJson = null;
        boolean resultOK = false;
        try {
            configJson = new JSONObject(config);
            JSONArray elements = configJson.getJSONArray("elements");
            configJson = elements.optJSONObject(0);

            particleConfig.height = 1;
            particleConfig.currentFrame = 1;
            // The interval is seconds written as text and is scaled to milliseconds, so "1.5"
            // becomes 1500. A missing key gives an empty string, which Float.parseFloat rejects
            // with NumberFormatException, and parsing then fails.
            particleConfig.startTime = (long) (1000f * Float.parseFloat(configJson.optString("interval")));
            particleConfig.positionTimes = new long[2];
            particleConfig.scaleTimes = new long[2];
            // Two keyframes, at 0 and at the interval, are shared by the position and scale
            // tracks; each chained assignment writes both arrays.
            particleConfig.positionTimes[0] = particleConfig.scaleTimes[0] = 0;
            particleConfig.positionTimes[1] = particleConfig.scaleTimes[1] = (long) (1000f * Float.parseFloat(configJson.optString("interval")));

            particleConfig.positionXs = new float[2];
            particleConfig.positionYs = new float[2];
            particleConfig.scaleXs = new float[2];
            particleConfig.scaleYs = new float[2];

            // Position X and Y both take the beginPositionX and endPositionX values, while scale X
            // and Y both take the beginPositionY and endPositionY values.
            particleConfig.positionXs[0] = particleConfig.positionYs[0] = Float.parseFloat(configJson.optString("beginPositionX"));
            particleConfig.positionXs[1] = particleConfig.positionYs[1] = Float.parseFloat(configJson.optString("endPositionX"));
            particleConfig.scaleXs[0] = particleConfig.scaleYs[0] = Float.parseFloat(configJson.optString("beginPositionY"));
            particleConfig.scaleXs[1] = particleConfig.scaleYs[1] = Float.parseFloat(configJson.optString("endPositionY"));

            particleConfig.drawables = new ArrayList<>();
            // A non-empty imageGif takes precedence; otherwise imagePng is loaded, even when it is
            // empty.
            if (!TextUtils.isEmpty(configJson.optString("imageGif"))) {
                particleConfig.drawables.add(loadDrawable(configJson.optString("imageGif")));
            } else {
                particleConfig.drawables.add(loadDrawable(configJson.optString("imagePng")));
            }
            int[] intArray = new int[2];
            AnimParams.UvRegion frames = new AnimParams.UvRegion(0, 0, 1, 1);
            EasterEggUtils.fillSize(intArray);
            particleConfig.bounds = frames;
            particleConfig.width = 1;
            // frameCount comes from "location", with 1 passed as the default.
            particleConfig.frameCount = parseIntOrDefault(configJson.optString("location"), 1);
            // An empty "click" URL makes createClickListener return null, so no listener is set.
            particleConfig.clickListener = createClickListener(animName, configJson.optString("click"),
                    configJson.optString("package"));
            particleConfig.visible = false;
            particleConfig.animName = animName;

            resultOK = true;
        } catch (JSONException | NumberFormatException e) {
            resultOK = false;
        }
        AppMethodBeat.o(81009);
        return resultOK;
    }

    public View.OnClickListener createClickListener(final String clickTag, final String url, final String packageName) {
        AppMethodBeat.i(81012);
        // Without a URL there is nothing to open, so no listener is created.
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(81012);
            return null;
        }

        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(125725);
                BehaviorLogger.getInstance().addCount(50079, clickTag);

                try {
                    // A failure while reporting, such as a missing item or a failed cast, is
                    // printed and does not stop the URL from opening.
                    ServiceRegistry.get(InstantStats.class).report(
                            ((EasterEggItem) EasterEggData.getInstance().getItems().get(configId)).id, 3, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Routing order: URLs the app handles itself open in-app. Otherwise, if a package
                // is named and getPackageInfo2 returns non-null, the URL opens with that package.
                // In all other cases ClickHandler handles it.
                if (UrlOpener.shouldHandleInApp(url)) {
                    UrlOpener.openDefaultUrl(url);
                } else if (!TextUtils.isEmpty(packageName) && AppConfig3.getPackageInfo2(packageName, 0) != null) {
                    UrlOpener.openPackageUrl(url, packageName);
                } else {
                    ClickHandler.handleUrl(url);
                }
                AppMethodBeat.o(125725);
            }
        };

        AppMethodBeat.o(81012);
        return clickListener;
    }
}
