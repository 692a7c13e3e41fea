/*
 * Turns src and background attribute values that are relative paths into file URLs under a base
 * path.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.dom.Attribute;

import java.io.File;

public class AttributeUrlHelper {
    public static String resolveAttributeValue(Attribute attribute, String str) {
        AppMethodBeat.i(93206);
        String name = attribute.getName();
        String value = attribute.getValue();
        // A url(...) wrapper is cut to the text between "url(" and the last ")", so url(img/a.png)
        // becomes img/a.png; with no ")" the substring call throws.
        if ((name.equals("background-image") || name.equals("background")) && value.startsWith("url(")) {
            value = value.substring(4, value.lastIndexOf(")"));
        }
        if ((name.equals("src") || name.equals("background") || name.equals("background-image")) && !value.startsWith("http") && !value.startsWith("assets") && !value.startsWith("file") && !value.startsWith("{{")) {
            value = toFileUrl(joinPath(str, value));
        }
        AppMethodBeat.o(93206);
        return value;
    }

    public static String toFileUrl(String url) {
        AppMethodBeat.i(93207);
        String str = "file://" + url;
        AppMethodBeat.o(93207);
        return str;
    }

    /**
     * Removes one leading separator and concatenates without adding one, so baseUrl must end in a
     * separator.
     */
    public static String joinPath(String baseUrl, String relativeUrl) {
        AppMethodBeat.i(93209);
        String relativeUrl2;
        if (relativeUrl.startsWith(File.separator)) {
            relativeUrl2 = relativeUrl.substring(1);
        } else {
            relativeUrl2 = relativeUrl;
        }
        String str = baseUrl + relativeUrl2;
        AppMethodBeat.o(93209);
        return str;
    }
}
