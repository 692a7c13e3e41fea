/*
 * Builds a particle animation from a JSON config file. load reads the file at getConfigPath.
 * parseConfig fills particleConfig with drawables, emitter area, rates, speeds, scales and
 * optional timed point lines. start hands particleConfig to the controller and starts it, and
 * release stops it. load should succeed before start, since start pushes whatever particleConfig
 * holds.
 */
package com.baidu;

import com.baidu.SkinResourcePaths;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParticleConfigLoader extends BaseConfigLoader {

    /**
     * Created once per loader; start and release both drive this same controller.
     */
    public DrawableAnimController particleSystem;
    public AnimParams particleConfig;

    public ParticleConfigLoader() {
        AppMethodBeat.i(148198);
        particleSystem = new DrawableAnimController();
        particleConfig = new AnimParams();
        AppMethodBeat.o(148198);
    }

    @Override
    public boolean load() {
        AppMethodBeat.i(148200);
        File configFile = new File(getConfigPath());
        BufferedReader reader = null;

        String configString;
        StringBuilder sb = new StringBuilder();

        boolean loadSuccess = false;
        try {
            reader = new BufferedReader(new FileReader(configFile));
            // Lines are joined without separators, which works for JSON as long as no string value
            // spans a line break.
            while ((configString = reader.readLine()) != null) {
                sb.append(configString);
            }

            boolean success = parseConfig(sb.toString());
            loadSuccess = success;
        } catch (IOException e) {
            // An unreadable or missing file reports failure; the finally block still closes the
            // reader.
            return false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // closing failures are ignored
                }
            }
            AppMethodBeat.o(148200);
        }
        return loadSuccess;
    }

    public boolean parseConfig(String jsonContent) {
        AppMethodBeat.i(148202);
        try {
            JSONObject jsonObject = new JSONObject(jsonContent);
            // A missing "content" array leaves picArray null, so the length call throws and the
            // catch turns that into false.
            JSONArray picArray = jsonObject.optJSONArray("content");

            // Drawables are rebuilt on each parse. Entries that fail to load are skipped, and if
            // none load, the config is rejected.
            particleConfig.drawables = new ArrayList<>();
            for (int index = 0; index < picArray.length(); index++) {
                Drawable drawable;
                drawable = loadDrawable(picArray.optString(index));
                if (drawable != null) {
                    particleConfig.drawables.add(drawable);
                }
            }

            if (particleConfig.drawables.size() == 0) {
                AppMethodBeat.o(148202);
                return false;
            }

            // The value is scaled by 1000, so "particleLife": "2" gives 2000; a missing key gives
            // 0.
            particleConfig.startTime = parseLongOrDefault(jsonObject.optString("particleLife"), 0) * 1000;
            int templateWidth;
            int templateHeight;

            int[] logicScreenSize = new int[2];
            // The logic screen size, read as width then height, is used only for the bounds of
            // each hotspot line below.
            ScreenSizeUtils.getLogicScreenSize(logicScreenSize);
            templateWidth = logicScreenSize[0];
            templateHeight = logicScreenSize[1];

            float startPivotPercentX = parseFloatOrDefault(jsonObject.optString("emitXMin"), 0);
            float endPivotPercentX = parseFloatOrDefault(jsonObject.optString("emitXMax"), 0);
            float startPivotPercentY = parseFloatOrDefault(jsonObject.optString("emitYMin"), 0);
            float endPivotPercentY = parseFloatOrDefault(jsonObject.optString("emitYMax"), 0);

            // UvRegion takes x min, y min, x max, y max, so the arguments are reordered from the
            // order they were read.
            particleConfig.bounds = new AnimParams.UvRegion(startPivotPercentX, startPivotPercentY, endPivotPercentX, endPivotPercentY);

            particleConfig.height = parseIntOrDefault(jsonObject.optString("totalNumber"), 0);
            particleConfig.currentFrame = parseIntOrDefault(jsonObject.optString("birthRate"), 0);
            // Velocities are divided by 1000; for example, "velocityMin": "500" gives 0.5.
            particleConfig.pivotX = parseFloatOrDefault(jsonObject.optString("velocityMin"), 0) / 1000.0f;
            particleConfig.pivotY = parseFloatOrDefault(jsonObject.optString("velocityMax"), 0) / 1000.0f;
            particleConfig.offsetX = parseFloatOrDefault(jsonObject.optString("emissionDirectionMin"), 0);
            particleConfig.offsetY = parseFloatOrDefault(jsonObject.optString("emissionDirectionMax"), 0);
            // Acceleration is divided by 1,000,000 and used for both translateX and translateY;
            // "3000000" gives 3.0 on each.
            particleConfig.translateX = particleConfig.translateY = parseFloatOrDefault(jsonObject.optString("acceleration"), 0) / 1000000.0f;
            particleConfig.rotation = particleConfig.skewX = parseFloatOrDefault(jsonObject.optString("accelerationDirection"), 0);
            // Scale defaults to 1.0 when absent, unlike most keys here, which default to 0.
            particleConfig.scaleX = parseFloatOrDefault(jsonObject.optString("scaleMin"), 1.0f);
            particleConfig.scaleY = parseFloatOrDefault(jsonObject.optString("scaleMax"), 1.0f);
            particleConfig.alpha = particleConfig.alphaOffset = parseFloatOrDefault(jsonObject.optString("scaleSpeed"), 0);
            particleConfig.translateZ = parseFloatOrDefault(jsonObject.optString("spinMin"), 0);
            particleConfig.elevation = parseFloatOrDefault(jsonObject.optString("spinMax"), 0);

            JSONArray lineList = jsonObject.optJSONArray("lineList");
            particleConfig.hotspots = new ArrayList<>();
            // lineList is optional; when it is absent, hotspots stays an empty list.
            for (int lineIndex = 0; lineList != null && lineIndex < lineList.length(); lineIndex++) {
                String lineBounds = lineList.optString(lineIndex);
                // Each entry is comma-separated: a time, then x,y pairs. With 9 fields, e.g.
                // "100,0,0,1,0,1,1,0,1", time is 100 and (9-1)/2 = 4 points are read. Eight or
                // fewer fields leave points null, and an unpaired trailing value is ignored.
                String[] boundsArray = lineBounds.split(",");
                HotspotHost.LineSpec line360MaskLine = new HotspotHost.LineSpec();
                line360MaskLine.time = parseLongOrDefault(boundsArray[0], 0);
                if (boundsArray.length > 8) {
                    PointF[] verList = new PointF[(boundsArray.length - 1) / 2];
                    for (int ver = 0; ver < verList.length; ver++) {
                        verList[ver] = new PointF(parseFloatOrDefault(boundsArray[ver * 2 + 1], 0), parseFloatOrDefault(boundsArray[ver * 2 + 2], 0));
                    }
                    line360MaskLine.points = verList;
                } else {
                    line360MaskLine.points = null;
                }
                line360MaskLine.bounds = new Rect(0, 0, templateWidth, templateHeight);
                particleConfig.hotspots.add(line360MaskLine);
            }

            // "location" defaults to 1, and name is inherited from the base loader.
            particleConfig.frameCount = parseIntOrDefault(jsonObject.optString("location"), 1);
            particleConfig.animName = name;
            AppMethodBeat.o(148202);
            return true;
        } catch (Exception e) {
            // malformed config counts as a failed load
        }
        AppMethodBeat.o(148202);
        return false;
    }

    public long parseLongOrDefault(String value, long defaultValue) {
        AppMethodBeat.i(148206);
        // TextUtils.isEmpty treats null and "" alike, and optString returns "" for missing keys,
        // so an absent key takes the default. Non-numeric text throws NumberFormatException, which
        // fails the whole parse.
        if (TextUtils.isEmpty(value)) {
            AppMethodBeat.o(148206);
            return defaultValue;
        }

        // Decimal text such as "1.5" also throws here, since only whole numbers parse as long.
        long result = Long.parseLong(value);
        AppMethodBeat.o(148206);
        return result;
    }

    public int parseIntOrDefault(String value, int defaultValue) {
        AppMethodBeat.i(148204);
        if (TextUtils.isEmpty(value)) {
            AppMethodBeat.o(148204);
            return defaultValue;
        }

        int result = Integer.parseInt(value);
        AppMethodBeat.o(148204);
        return result;
    }

    public float parseFloatOrDefault(String value, float defaultValue) {
        AppMethodBeat.i(148205);
        if (TextUtils.isEmpty(value)) {
            AppMethodBeat.o(148205);
            return defaultValue;
        }

        float result = Float.parseFloat(value);
        AppMethodBeat.o(148205);
        return result;
    }

    public Drawable loadDrawable(String drawableName) {
        AppMethodBeat.i(148203);
        String path = resolvePath(drawableName);
        // The path's suffix picks the loader. A path ending with the entry at extensions[4]
        // decodes to a BitmapDrawable, one ending with the entry at extensions[22] builds a
        // ResourceGifDrawable, and anything else yields null.
        if (path.endsWith(SkinResourcePaths.extensions[4])) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                Drawable bitmapDrawable = new BitmapDrawable(AppConfig3.getApplication().getResources(), bitmap);
                AppMethodBeat.o(148203);
                return bitmapDrawable;
            } else {
                AppMethodBeat.o(148203);
                return null;
            }
        } else if (path.endsWith(SkinResourcePaths.extensions[22])) {
            try {
                Drawable gifDrawable = new ResourceGifDrawable(path);
                AppMethodBeat.o(148203);
                return gifDrawable;
            } catch (IOException e) {
                // A ResourceGifDrawable that fails with IOException yields null, so the caller
                // skips it like a failed bitmap.
                AppMethodBeat.o(148203);
                return null;
            }

        }
        AppMethodBeat.o(148203);
        return null;
    }

    @Override
    public void start() {
        AppMethodBeat.i(148199);
        // Params are pushed on every start, so a reload done before start takes effect.
        particleSystem.setParams(particleConfig);
        particleSystem.start();
        AppMethodBeat.o(148199);
    }


    @Override
    public void release() {
        AppMethodBeat.i(148201);
        // This only stops the controller; particleConfig and its drawables stay set for a later
        // start.
        particleSystem.stop();
        AppMethodBeat.o(148201);
    }
}
