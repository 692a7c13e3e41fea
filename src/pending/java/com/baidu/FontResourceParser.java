/*
 * Parses a font-family XML resource into either a downloadable-font request or a list of bundled
 * font files. parseFontFamily advances to the first start tag and passes it to readFontFamily,
 * which checks the tag and calls readFontFamilyBody. That body reads the provider attributes. When
 * authority, package and query are all set it builds a ProviderFontFamily with certificates from
 * loadCertificates; otherwise it reads each font child through readFontFile into FontFamilyFonts.
 * skipElement steps over an element and all its children and is shared by the readers.
 */
package com.baidu;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontResourceParser {
    public static FontFamilyEntry parseFontFamily(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        int next;
        do {
            next = xmlPullParser.next();
            // In XmlPullParser, event 2 is START_TAG and 1 is END_DOCUMENT; text and other events
            // before the root element are passed over.
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next == 2) {
            return readFontFamily(xmlPullParser, resources);
        }
        // Reached only when the document holds no element at all.
        throw new XmlPullParserException("No start tag found");
    }

    public static FontFamilyEntry readFontFamily(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        // require throws unless the parser sits on a font-family start tag.
        xmlPullParser.require(2, null, "font-family");
        if (xmlPullParser.getName().equals("font-family")) {
            return readFontFamilyBody(xmlPullParser, resources);
        }
        skipElement(xmlPullParser);
        return null;
    }

    public static FontFamilyEntry readFontFamilyBody(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), FontStyleable.FontFamily);
        String string = obtainAttributes.getString(FontStyleable.FontFamily_fontProviderAuthority);
        String string2 = obtainAttributes.getString(FontStyleable.FontFamily_fontProviderPackage);
        String string3 = obtainAttributes.getString(FontStyleable.FontFamily_fontProviderQuery);
        int resourceId = obtainAttributes.getResourceId(FontStyleable.FontFamily_fontProviderCerts, 0);
        // When absent, fetch strategy falls back to 1 and the timeout to 500. The certificates
        // attribute falls back to resource 0, which loadCertificates turns into an empty list.
        int integer = obtainAttributes.getInteger(FontStyleable.FontFamily_fontProviderFetchStrategy, 1);
        int integer2 = obtainAttributes.getInteger(FontStyleable.FontFamily_fontProviderFetchTimeout, 500);
        String string4 = obtainAttributes.getString(FontStyleable.FontFamily_fontProviderSystemFontFamily);
        // Every value is copied out before recycle, because a TypedArray must not be read after it
        // is recycled.
        obtainAttributes.recycle();
        // The provider form needs all three of authority, package and query; if any is missing,
        // the children are read as bundled fonts instead.
        if (string != null && string2 != null && string3 != null) {
            // The children of a provider family are skipped up to the family's end tag (event 3).
            while (xmlPullParser.next() != 3) {
                skipElement(xmlPullParser);
            }
            return new ProviderFontFamily(new FontProviderRequest(string, string2, string3, loadCertificates(resources, resourceId)), integer, integer2, string4);
        }
        ArrayList arrayList = new ArrayList();
        // Only start tags are acted on; a non-font element is stepped over whole, so its children
        // never reach this loop.
        while (xmlPullParser.next() != 3) {
            if (xmlPullParser.getEventType() == 2) {
                if (xmlPullParser.getName().equals("font")) {
                    arrayList.add(readFontFile(xmlPullParser, resources));
                } else {
                    skipElement(xmlPullParser);
                }
            }
        }
        // A family with no font children gives null rather than an empty entry.
        if (arrayList.isEmpty()) {
            return null;
        }
        return new FontFamilyFonts((FontFile[]) arrayList.toArray(new FontFile[arrayList.size()]));
    }

    public static FontFile readFontFile(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), FontStyleable.FontFamilyFont);
        // Each attribute comes from the app namespace when set and from the android namespace
        // otherwise. Weight falls back to 400, and italic holds only when the style value is 1.
        int weight = obtainAttributes.getInt(obtainAttributes.hasValue(FontStyleable.FontFamilyFont_fontWeight) ? FontStyleable.FontFamilyFont_fontWeight : FontStyleable.FontFamilyFont_android_fontWeight, 400);
        boolean italic = 1 == obtainAttributes.getInt(obtainAttributes.hasValue(FontStyleable.FontFamilyFont_fontStyle) ? FontStyleable.FontFamilyFont_fontStyle : FontStyleable.FontFamilyFont_android_fontStyle, 0);
        int ttcIndexAttr = obtainAttributes.hasValue(FontStyleable.FontFamilyFont_ttcIndex) ? FontStyleable.FontFamilyFont_ttcIndex : FontStyleable.FontFamilyFont_android_ttcIndex;
        String string = obtainAttributes.getString(obtainAttributes.hasValue(FontStyleable.FontFamilyFont_fontVariationSettings) ? FontStyleable.FontFamilyFont_fontVariationSettings : FontStyleable.FontFamilyFont_android_fontVariationSettings);
        int i2 = obtainAttributes.getInt(ttcIndexAttr, 0);
        // The same chosen index supplies both the font's resource id and its path string.
        int i3 = obtainAttributes.hasValue(FontStyleable.FontFamilyFont_font) ? FontStyleable.FontFamilyFont_font : FontStyleable.FontFamilyFont_android_font;
        int resourceId = obtainAttributes.getResourceId(i3, 0);
        String string2 = obtainAttributes.getString(i3);
        obtainAttributes.recycle();
        while (xmlPullParser.next() != 3) {
            skipElement(xmlPullParser);
        }
        return new FontFile(string2, weight, italic, string, i2, resourceId);
    }

    public static int getAttrType(TypedArray typedArray, int i) {
        int type;
        // TypedArray.getType exists from API 21; older versions read the type through a
        // TypedValue.
        if (Build.VERSION.SDK_INT >= 21) {
            return typedArray.getType(i);
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(i, typedValue);
        type = typedValue.type;
        return type;
    }

    public static List<List<byte[]>> loadCertificates(Resources resources, int i) {
        // Resource id 0 means no certificates were given.
        if (i == 0) {
            return Collections.emptyList();
        }
        TypedArray obtainTypedArray = resources.obtainTypedArray(i);
        // The finally block recycles the array on every exit, including the early empty return.
        try {
            ArrayList arrayList = new ArrayList();
            if (obtainTypedArray.length() == 0) {
                return Collections.emptyList();
            }
            // Type 1 is a reference: the array lists further string arrays.
            if (getAttrType(obtainTypedArray, 0) == 1) {
                for (int i2 = 0; i2 < obtainTypedArray.length(); i2++) {
                    int resourceId = obtainTypedArray.getResourceId(i2, 0);
                    // Zero ids in the outer array are skipped, so the result can hold fewer lists
                    // than the array has entries.
                    if (resourceId != 0) {
                        arrayList.add(decodeCertificates(resources.getStringArray(resourceId)));
                    }
                }
            } else {
                // Otherwise the resource is itself one string array, which gives a single list.
                arrayList.add(decodeCertificates(resources.getStringArray(i)));
            }
            return arrayList;
        } finally {
            obtainTypedArray.recycle();
        }
    }

    public static List<byte[]> decodeCertificates(String[] strArr) {
        ArrayList arrayList = new ArrayList();
        for (String str : strArr) {
            // Each string is Base64-decoded with default flags into one certificate's bytes; a
            // malformed string makes decode throw IllegalArgumentException.
            arrayList.add(Base64.decode(str, 0));
        }
        return arrayList;
    }

    public static void skipElement(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        int next;
        // Called on a start tag, depth starts at 1, each nested start tag adds one and each end
        // tag takes one away. Example: for <a><b/></a> the events give depths 2, 1, 0, and the
        // loop stops on </a>.
        int i = 1;
        while (i > 0) {
            next = xmlPullParser.next();
            if (next != 2) {
                if (next == 3) {
                    i--;
                }
            } else {
                i++;
            }
        }
    }

    /**
     * Download request plus fetch strategy, timeout and optional system font family name, all read
     * from the family's attributes.
     */
    public static final class ProviderFontFamily implements FontFamilyEntry {
        public final int fetchStrategy;
        public final FontProviderRequest request;
        public final String systemFontFamily;
        public final int timeout;

        public ProviderFontFamily(FontProviderRequest request, int i, int i2, String str) {
            this.request = request;
            this.fetchStrategy = i;
            this.timeout = i2;
            this.systemFontFamily = str;
        }

        public int getFetchStrategy() {
            return this.fetchStrategy;
        }

        public FontProviderRequest getRequest() {
            return this.request;
        }

        public String getSystemFontFamily() {
            return this.systemFontFamily;
        }

        public int getTimeout() {
            return this.timeout;
        }
    }

    public static final class FontFamilyFonts implements FontFamilyEntry {
        public final FontFile[] fonts;

        public FontFamilyFonts(FontFile[] fontFileArr) {
            this.fonts = fontFileArr;
        }

        public FontFile[] getFonts() {
            return this.fonts;
        }
    }

    /**
     * One font child: path string, weight, italic flag, variation settings, collection index and
     * resource id; of these, only path is final.
     */
    public static final class FontFile {
        public boolean italic;
        public final String path;
        public int resourceId;
        public int ttcIndex;
        public String variationSettings;
        public int weight;

        public FontFile(String str, int i, boolean z, String str2, int i2, int i3) {
            this.path = str;
            this.weight = i;
            this.italic = z;
            this.variationSettings = str2;
            this.ttcIndex = i2;
            this.resourceId = i3;
        }

        public String getPath() {
            return this.path;
        }

        public int getResourceId() {
            return this.resourceId;
        }

        public int getTtcIndex() {
            return this.ttcIndex;
        }

        public String getVariationSettings() {
            return this.variationSettings;
        }

        public int getWeight() {
            return this.weight;
        }

        public boolean isItalic() {
            return this.italic;
        }
    }

    /**
     * Marker type shared by the provider and bundled-font results, so the parser can return either
     * form as one type.
     */
    public interface FontFamilyEntry {
    }
}
