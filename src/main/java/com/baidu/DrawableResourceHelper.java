/*
 * Reads GIF-related XML attributes for an ImageView and loads drawable resources or content URIs
 * as pl.droidsonroids GifDrawable instances. parseAttributes builds a ResourceAttributes. Its
 * constructor first reads freezesAnimation and loopCount through GifAttributes, then tries to load
 * android:src and android:background as GIFs via loadResource. Any non-negative loop count is then
 * applied to the drawable and background the view holds at that point. The shared
 * allowedResourceTypes list limits which resource type names are attempted. getDensityScale is a
 * separate helper giving the ratio of display density to a resource's declared density.
 */
package com.baidu;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import pl.droidsonroids.gif.GifDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * {@link DrawableResourceHelper} is a helper class that handles most of the complexity of
 * decoding View resources.
 */
public final class DrawableResourceHelper {
    /**
     * Resource type names that may be decoded as GIFs. Arrays.asList gives a fixed-size list, and
     * contains scans its three entries in order.
     */
    public static final List<String> allowedResourceTypes;

    static {
        AppMethodBeat.i(74022);
        allowedResourceTypes = Arrays.asList(new String[]{"raw", "drawable", "mipmap"});
        AppMethodBeat.o(74022);
    }

    /**
     * With no AttributeSet or in edit mode, returns empty attributes (loop count -1, both ids 0),
     * so layout previews never attempt GIF decoding.
     */
    public static ResourceAttributes parseAttributes(ImageView view, AttributeSet attrs, int defStyle, int defRes) {
        AppMethodBeat.i(73994);
        if (attrs == null || view.isInEditMode()) {
            ResourceAttributes resourceAttributes = new ResourceAttributes();
            AppMethodBeat.o(73994);
            return resourceAttributes;
        }

        final ResourceAttributes resourceAttributes = new ResourceAttributes(view, attrs, defStyle, defRes);
        int loopCount = resourceAttributes.loopCount;
        // A loop count of -1 means the attribute was absent. Applying it after the constructor
        // configures the drawables that constructor may just have set. Example: loopCount 0
        // reaches both calls, while -1 skips them.
        if (loopCount >= 0) {
            applyLoopCount(loopCount, view.getDrawable());
            applyLoopCount(loopCount, view.getBackground());
        }

        AppMethodBeat.o(73994);
        return resourceAttributes;
    }

    /**
     * Non-GIF drawables are ignored, and so is null, because instanceof is false for null.
     */
    public static void applyLoopCount(int loopCount, Drawable drawable) {
        AppMethodBeat.i(73997);
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).setLoopCount(loopCount);
        }
        AppMethodBeat.o(73997);
    }

    /**
     * Returns true only when the type is allowed and a GifDrawable was built and set. A null
     * Resources, an unknown id or a decode failure all return false and leave the view unchanged.
     */
    public static boolean loadResource(ImageView view, boolean isSrcResource, int resId) {
        AppMethodBeat.i(74002);
        Resources resources = view.getResources();
        if (resources == null) {
            AppMethodBeat.o(74002);
            return false;
        }

        try {
            String type = resources.getResourceTypeName(resId);
            if (!allowedResourceTypes.contains(type)) {
                AppMethodBeat.o(74002);
                return false;
            }

            // Building the drawable decodes the resource and throws IOException if it cannot be
            // read as a GIF. That jumps to the false branch before the view is touched.
            GifDrawable drawable = new GifDrawable(resources, resId);
            if (isSrcResource) {
                view.setImageDrawable(drawable);
            } else {
                view.setBackground(drawable);
            }
        } catch (IOException | Resources.NotFoundException e) {
            AppMethodBeat.o(74002);
            return false;
        }

        AppMethodBeat.o(74002);
        return true;
    }

    /**
     * Only ever sets the image drawable, never the background. A null uri returns false without
     * touching the view.
     */
    public static boolean loadUri(ImageView view, Uri uri) {
        AppMethodBeat.i(74008);
        if (uri == null) {
            AppMethodBeat.o(74008);
            return false;
        }

        try {
            // Opens the uri through the view's ContentResolver. Only IOException is caught, so any
            // other exception from opening the uri propagates to the caller.
            view.setImageDrawable(new GifDrawable(view.getContext().getContentResolver(), uri));
        } catch (IOException e) {
            AppMethodBeat.o(74008);
            return false;
        }
        AppMethodBeat.o(74008);
        return true;
    }

    /**
     * Returns the factor by which a resource authored at its declared density must be scaled for
     * the current display, or 1 when either density is unknown.
     */
    public static float getDensityScale(Resources resources, int id) {
        AppMethodBeat.i(74017);
        TypedValue value = new TypedValue();
        resources.getValue(id, value, true);

        // DENSITY_DEFAULT counts as medium density (160 dpi), and DENSITY_NONE as 0, which forces
        // the fallback of 1. Example: a resource from an hdpi folder (240) on a 480 dpi screen
        // gives 480 / 240 = 2.0.
        int rawDensity = value.density == TypedValue.DENSITY_DEFAULT ? DisplayMetrics.DENSITY_MEDIUM :
                (value.density == TypedValue.DENSITY_NONE ? 0 : value.density);
        int targetDensity = resources.getDisplayMetrics().densityDpi;
        if (rawDensity > 0 && targetDensity > 0) {
            AppMethodBeat.o(74017);
            return (float) targetDensity / (float) rawDensity;
        }
        AppMethodBeat.o(74017);
        return 1;
    }

    /**
     * Adds the ids of src and background resources that were set in XML but could not be loaded as
     * GIFs. A caller can load those ids another way; 0 means there is nothing to load.
     */
    public static class ResourceAttributes extends GifAttributes {
        public final int srcResId;

        public final int backgroundResId;

        public ResourceAttributes(ImageView view, AttributeSet attrs, int defStyle, int defRes) {
            super(view, attrs, defStyle, defRes);
            AppMethodBeat.i(73607);
            // Reading src and then background calls loadResource for each as a side effect. By the
            // time the constructor returns, the view may already show GIF drawables.
            srcResId = readResourceId(view, attrs, true);
            backgroundResId = readResourceId(view, attrs, false);
            AppMethodBeat.o(73607);
        }

        /**
         * Used for edit mode or missing attributes. The implicit GifAttributes no-arg constructor
         * leaves loopCount at -1.
         */
        public ResourceAttributes() {
            srcResId = 0;
            backgroundResId = 0;
        }

        // Returns the resource id only when it could not be loaded as a GIF drawable.
        public static int readResourceId(ImageView view, AttributeSet attrs, boolean isSrcResource) {
            AppMethodBeat.i(73612);
            // Reads the raw attribute in the android namespace, without resolving styles or
            // themes. It falls back to 0 when the attribute is absent.
            int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                    isSrcResource ? "src" : "background", 0);
            if (resId <= 0) {
                AppMethodBeat.o(73612);
                return 0;
            }

            // A type outside allowedResourceTypes also gives 0, the same as a successful load.
            String type = view.getResources().getResourceTypeName(resId);
            if (!allowedResourceTypes.contains(type)) {
                AppMethodBeat.o(73612);
                return 0;
            }

            // loadResource repeats the type check and then decodes. A failed load returns the id,
            // so it ends up in srcResId or backgroundResId.
            if (!loadResource(view, isSrcResource, resId)) {
                AppMethodBeat.o(73612);
                return resId;
            } else {
                AppMethodBeat.o(73612);
                return 0;
            }
        }
    }

    /**
     * Holds the two GifView styleable values. Both constructors leave loopCount at -1 when it is
     * not set.
     */
    public static class GifAttributes {
        public boolean freezesAnimation = false;

        public final int loopCount;

        public GifAttributes(View view, AttributeSet attrs, int defStyle, int defRes) {
            AppMethodBeat.i(73399);
            // Resolves attrs against the library's GifView styleable using the given default style
            // attribute and resource, so values from the theme and style also apply.
            TypedArray styledAttributes = view.getContext().obtainStyledAttributes(attrs, pl.droidsonroids.gif.R.styleable.GifView, defStyle, defRes);
            freezesAnimation = styledAttributes.getBoolean(pl.droidsonroids.gif.R.styleable.GifView_freezesAnimation, false);
            loopCount = styledAttributes.getInt(pl.droidsonroids.gif.R.styleable.GifView_loopCount, -1);
            // Recycled once both values have been copied into fields, as a TypedArray must be
            // returned after use.
            styledAttributes.recycle();
            AppMethodBeat.o(73399);
        }

        public GifAttributes() {
            loopCount = -1;
        }
    }
}
