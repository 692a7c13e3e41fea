/*
 * Turns a JSONObject into an ImageBean through the Transformer2 interface; transform casts its
 * argument and delegates to parseImageBean.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.bean.ImageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageBeanParser implements Transformer2 {
    @Override
    public Object transform(Object obj) {
        AppMethodBeat.i(65351);
        // An argument that is not a JSONObject throws ClassCastException.
        ImageBean parseImageBean = parseImageBean((JSONObject) obj);
        AppMethodBeat.o(65351);
        return parseImageBean;
    }

    public ImageBean parseImageBean(JSONObject json) {
        AppMethodBeat.i(65347);
        try {
            // width, height, pic and original_pic are required, and a missing or mistyped one
            // makes the method return null; share_pic is optional and optString gives an empty
            // string when it is absent.
            ImageBean imageBean = new ImageBean(json.getInt("width"), json.getInt("height"), json.getString("pic"), json.optString("share_pic"), json.getString("original_pic"));
            AppMethodBeat.o(65347);
            return imageBean;
        } catch (JSONException e) {
            AppMethodBeat.o(65347);
            return null;
        }
    }
}
