package com.baidu;

import android.graphics.drawable.Drawable;

/**
 * Accepts every drawable and ignores size and options; decoding only wraps the source.
 */
public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {
	 public Resource2<Drawable> decode(Drawable source, int width, int height,
			DecodeOptions options) {
		 return DrawableResourceFactory.create(source);
	    }

	    public boolean canDecode(Drawable source, DecodeOptions options) {
	        return true;
	    }
}
