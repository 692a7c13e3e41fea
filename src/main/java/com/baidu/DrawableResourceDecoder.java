/*
 * Decodes a drawable by passing it to DrawableResourceFactory.create, ignoring size and options,
 * and reports that it can handle every source.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import android.graphics.drawable.Drawable;

public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {
	 public SizedResource<Drawable> decode(Drawable source, int width, int height,
			Options options) {
		 return DrawableResourceFactory.create(source);
	    }

	    public boolean handles(Drawable source, Options options) {
	        return true;
	    }
}
