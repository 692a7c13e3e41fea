/*
 * Rebuilds android.view.animation objects from a view-animation XML file on disk, read with a
 * plain XmlPullParser instead of the resource system. inflate opens the file and passes the parser
 * to parseAnimationXml, which walks the start tags and sends each one to a per-tag parser for set,
 * alpha, rotate, scale or translate. Each per-tag parser reads its own attributes, builds the
 * animation, then calls initAnimation for the shared timing attributes, while the parser still
 * sits on the same start tag. A set recurses so that its children are added to it. Description
 * turns position strings into an Animation type and value pair.
 */
package com.baidu.simeji.theme.drawable;

import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.baidu.simeji.common.util.TypeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

// Inflates view animations from an XML file on disk
public class AnimationFileUtils {

    /**
     * Resolves the path against sourceResDir and returns null if it is not an existing regular
     * file or if reading or parsing fails; those exceptions are printed, but the RuntimeException
     * for an unknown tag propagates.
     */
    public static Animation inflate(String sourceResDir, String xmlRelativePath) {
        File xmlFile = new File(sourceResDir, xmlRelativePath);
        if (xmlFile.exists() && xmlFile.isFile()) {
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(xmlFile);
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser xmlPullParser = factory.newPullParser();
                xmlPullParser.setInput(inputStream, "UTF-8");
                // A null parent marks the top level, where the root element's animation is
                // returned.
                return parseAnimationXml(xmlPullParser, null);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Names are compared with their "android:" prefix because a parser from a default
     * XmlPullParserFactory is not namespace-aware, so getAttributeName returns the qualified name.
     * Absent or unlisted attributes leave the Animation's own defaults.
     */
    public static void initAnimation(Animation animation, XmlPullParser pullParser) {
        int attrCount = pullParser.getAttributeCount();
        for (int index = 0; index < attrCount; index++) {
            switch (pullParser.getAttributeName(index)) {
                case "android:duration":
                    // 0 is passed to convertStringToInt as the fallback value.
                    animation.setDuration(TypeUtils.convertStringToInt(pullParser.getAttributeValue(index), 0));
                    break;
                case "android:startOffset":
                    animation.setStartOffset(TypeUtils.convertStringToInt(pullParser.getAttributeValue(index), 0));
                    break;
                case "android:fillEnabled":
                    animation.setFillEnabled(TypeUtils.formatBoolean(pullParser.getAttributeValue(index), false));
                    break;
                case "android:fillBefore":
                    animation.setFillBefore(TypeUtils.formatBoolean(pullParser.getAttributeValue(index), false));
                    break;
                case "android:fillAfter":
                    animation.setFillAfter(TypeUtils.formatBoolean(pullParser.getAttributeValue(index), false));
                    break;
                case "android:repeatCount":
                    // The keyword "infinite" maps to Animation.INFINITE; other text is read as a
                    // number with 0 as fallback, so "3" asks for three repeats.
                    animation.setRepeatCount("infinite".equals(pullParser.getAttributeValue(index)) ? Animation.INFINITE : TypeUtils.convertStringToInt(pullParser.getAttributeValue(index), 0));
                    break;
                case "android:repeatMode":
                    // Only "reverse" is recognized as a keyword; any other text, including
                    // "restart", goes to convertStringToInt with RESTART as the fallback.
                    animation.setRepeatMode("reverse".equals(pullParser.getAttributeValue(index)) ? Animation.REVERSE : TypeUtils.convertStringToInt(pullParser.getAttributeValue(index), Animation.RESTART));
                    break;
                case "android:zAdjustment":
                    // "top" and "bottom" map to the z-order constants; other text is read as a
                    // number with 0 as fallback.
                    animation.setZAdjustment("top".equals(pullParser.getAttributeValue(index)) ? Animation.ZORDER_TOP : "bottom".equals(pullParser.getAttributeValue(index)) ? Animation.ZORDER_BOTTOM : TypeUtils.convertStringToInt(pullParser.getAttributeValue(index), 0));
                    break;
            }
        }
    }

    /**
     * Missing alpha attributes default to 1, so a tag with neither stays fully opaque for its
     * whole duration.
     */
    public static AlphaAnimation parseAlphaAnimation(XmlPullParser pullParser) {
        float fromAlpha = 1, toAlpha = 1;
        int attrCount = pullParser.getAttributeCount();
        for (int index = 0; index < attrCount; index++) {
            switch (pullParser.getAttributeName(index)) {
                case "android:fromAlpha":
                    fromAlpha = TypeUtils.formatFloat(pullParser.getAttributeValue(index), fromAlpha);
                    break;
                case "android:toAlpha":
                    toAlpha = TypeUtils.formatFloat(pullParser.getAttributeValue(index), toAlpha);
                    break;
            }
        }
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        // initAnimation runs after construction because the timing attributes apply to the built
        // object; the parser has not moved, so the same attributes are still readable.
        initAnimation(animation, pullParser);
        return animation;
    }

    /**
     * Only shareInterpolator is read here, with true as the default; the set's children are parsed
     * afterwards by parseAnimationXml.
     */
    public static AnimationSet parseAnimationSet(XmlPullParser pullParser) {
        boolean shareInterpolator = true;
        int attrCount = pullParser.getAttributeCount();
        for (int index = 0; index < attrCount; index++) {
            switch (pullParser.getAttributeName(index)) {
                case "android:shareInterpolator":
                    boolean tmp = TypeUtils.formatBoolean(pullParser.getAttributeValue(index), shareInterpolator);
                    shareInterpolator = tmp;
                    break;
            }
        }
        AnimationSet animationSet = new AnimationSet(shareInterpolator);
        initAnimation(animationSet, pullParser);
        return animationSet;
    }

    /**
     * Angles default to 0 and pivots to absolute 0, so an unset pivot rotates about the view's
     * top-left corner.
     */
    public static RotateAnimation parseRotateAnimation(XmlPullParser pullParser) {
        float fromDegrees = 0, toDegrees = 0;
        Description pivotX = new Description(), pivotY = new Description();
        int attrCount = pullParser.getAttributeCount();
        for (int index = 0; index < attrCount; index++) {
            switch (pullParser.getAttributeName(index)) {
                case "android:fromDegrees":
                    fromDegrees = TypeUtils.formatFloat(pullParser.getAttributeValue(index), fromDegrees);
                    break;
                case "android:toDegrees":
                    toDegrees = TypeUtils.formatFloat(pullParser.getAttributeValue(index), toDegrees);
                    break;
                case "android:pivotX":
                    pivotX = Description.parseValue(pullParser.getAttributeValue(index));
                    break;
                case "android:pivotY":
                    pivotY = Description.parseValue(pullParser.getAttributeValue(index));
                    break;
            }
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX.type, pivotX.value, pivotY.type, pivotY.value);
        initAnimation(animation, pullParser);
        return animation;
    }

    /**
     * Scales default to 1, meaning no change, and pivots default to absolute 0, as in
     * parseRotateAnimation.
     */
    public static ScaleAnimation parseScaleAnimation(XmlPullParser pullParser) {
        float fromX = 1, toX = 1, fromY = 1, toY = 1;
        Description pivotX = new Description(), pivotY = new Description();
        int attrCount = pullParser.getAttributeCount();
        for (int index = 0; index < attrCount; index++) {
            switch (pullParser.getAttributeName(index)) {
                case "android:fromXScale":
                    fromX = TypeUtils.formatFloat(pullParser.getAttributeValue(index), fromX);
                    break;
                case "android:toXScale":
                    toX = TypeUtils.formatFloat(pullParser.getAttributeValue(index), toX);
                    break;
                case "android:fromYScale":
                    fromY = TypeUtils.formatFloat(pullParser.getAttributeValue(index), fromY);
                    break;
                case "android:toYScale":
                    toY = TypeUtils.formatFloat(pullParser.getAttributeValue(index), toY);
                    break;
                case "android:pivotX":
                    pivotX = Description.parseValue(pullParser.getAttributeValue(index));
                    break;
                case "android:pivotY":
                    pivotY = Description.parseValue(pullParser.getAttributeValue(index));
                    break;
            }
        }
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotX.type, pivotX.value, pivotY.type, pivotY.value);
        initAnimation(animation, pullParser);
        return animation;
    }

    /**
     * Each delta is a Description, so "50%" is read relative to the view, "50%p" relative to its
     * parent, and a plain number as absolute; missing deltas are absolute 0.
     */
    public static TranslateAnimation parseTranslateAnimation(XmlPullParser pullParser) {
        Description fromX = new Description(), toX = new Description(), fromY = new Description(), toY = new Description();
        int attrCount = pullParser.getAttributeCount();
        for (int index = 0; index < attrCount; index++) {
            switch (pullParser.getAttributeName(index)) {
                case "android:fromXDelta":
                    fromX = Description.parseValue(pullParser.getAttributeValue(index));
                    break;
                case "android:toXDelta":
                    toX = Description.parseValue(pullParser.getAttributeValue(index));
                    break;
                case "android:fromYDelta":
                    fromY = Description.parseValue(pullParser.getAttributeValue(index));
                    break;
                case "android:toYDelta":
                    toY = Description.parseValue(pullParser.getAttributeValue(index));
                    break;
            }
        }
        TranslateAnimation animation = new TranslateAnimation(fromX.type, fromX.value, toX.type, toX.value, fromY.type, fromY.value, toY.type, toY.value);
        initAnimation(animation, pullParser);
        return animation;
    }

    /**
     * Consumes tags until the end tag that closes the element the parser was on at entry, or until
     * the end of the document. Example: entered on <set> at depth 1, the loop parses the children
     * at depth 2, adds them to the set, and stops at </set>, whose depth is 1 again.
     */
    public static Animation parseAnimationXml(XmlPullParser pullParser, AnimationSet parent) throws IOException, XmlPullParserException {
        Animation animation = null;
        int orignDepth = pullParser.getDepth();
        int type;
        while ((type = pullParser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || pullParser.getDepth() > orignDepth)) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String name = pullParser.getName();
            switch (name) {
                case "set":
                    animation = parseAnimationSet(pullParser);
                    // The recursive call's return value is not used; it only adds every child to
                    // this set and leaves the parser on the set's end tag.
                    parseAnimationXml(pullParser, (AnimationSet) animation);
                    break;
                case "alpha":
                    animation = parseAlphaAnimation(pullParser);
                    break;
                case "rotate":
                    animation = parseRotateAnimation(pullParser);
                    break;
                case "scale":
                    animation = parseScaleAnimation(pullParser);
                    break;
                case "translate":
                    animation = parseTranslateAnimation(pullParser);
                    break;
                // Any other element name aborts with an unchecked exception that inflate does not
                // catch.
                default:
                    throw new RuntimeException("Unknown animation name: " + pullParser.getName());
            }

            // Inside a set, each parsed child is added in document order.
            if (parent != null) {
                parent.addAnimation(animation);
            }
        }
        // At the top level this is the root element's animation; inside a set it is the last
        // child, which the caller ignores.
        return animation;
    }

    /**
     * A position or pivot held as an Animation dimension type and a value; a new instance means
     * absolute 0.
     */
    public static class Description {
        public int type = Animation.ABSOLUTE;
        public float value;

        /**
         * Picks the type from the text's form: "50%p" gives RELATIVE_TO_PARENT, "50%" gives
         * RELATIVE_TO_SELF, "12.5" and "12" give ABSOLUTE, and null or empty gives absolute 0.
         */
        public static Description parseValue(String value) {
            Description d = new Description();
            if (TextUtils.isEmpty(value)) {
                d.type = Animation.ABSOLUTE;
                d.value = 0;
            } else {
                if (value.contains("%")) {
                    d.type = value.endsWith("p") ? Animation.RELATIVE_TO_PARENT : Animation.RELATIVE_TO_SELF;
                    d.value = TypeUtils.complexToFloat(value);
                } else {
                    // Decimal text is parsed as a float with 1.0f as fallback; whole numbers are
                    // parsed as an int with 0 as fallback.
                    if (value.contains(".")) {
                        d.type = Animation.ABSOLUTE;
                        d.value = TypeUtils.formatFloat(value, 1.0f);
                    } else {
                        d.type = Animation.ABSOLUTE;
                        d.value = TypeUtils.convertStringToInt(value, 0);
                    }
                }
            }
            return d;
        }
    }


}
