/*
 * A view binding for a splash-ad layout, holding its root and seven required child views. inflate
 * inflates the layout into parent and binds from parent. bind looks up each child by ID in a fixed
 * order and builds the binding only if all seven are found. Otherwise it throws
 * NullPointerException naming the resource of the first missing ID.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {
    /** The outermost view of the layout. */
    private final View rootView;
    public final ImageView adImage;

    public final ImeTextView adLogo;

    public final LinearLayout adSplash;

    public final ImageView adClickIcon;

    public final LinearLayout mobSdkSplashAd;

    public final RelativeLayout splashLayout;

    public final ImeTextView skipText;


    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Stores the views as given, without checks. bind only calls this once all seven lookups are
     * non-null.
     */
    public SplashBinding(View rootView, ImageView adImg,
            ImeTextView adLogo, LinearLayout adSplash,
            ImageView adClickIcon, LinearLayout mobSdkSplashAd,
            RelativeLayout splashLayout, ImeTextView skipText) {
        this.rootView = rootView;
        this.adImage = adImg;
        this.adLogo = adLogo;
        this.adSplash = adSplash;
        this.adClickIcon = adClickIcon;
        this.mobSdkSplashAd = mobSdkSplashAd;
        this.splashLayout = splashLayout;
        this.skipText = skipText;
    }

    /**
     * parent is required because the layout is inflated and attached into it. The binding's root
     * is parent itself, so the children are looked up under parent.
     */
    public static SplashBinding inflate (LayoutInflater inflater,
            ViewGroup parent) {
        AppMethodBeat.i(74965);
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            AppMethodBeat.o(74965);
            throw nullPointerException;
        }
        inflater.inflate(LayoutIds.widget_splash, parent);
        final SplashBinding splashBinding = bind(parent);
        AppMethodBeat.o(74965);
        return splashBinding;
    }

    public static SplashBinding bind(View rootView) {
        AppMethodBeat.i(74989);
        // i always holds the ID being looked up. When a lookup returns null, the nesting exits
        // with i still set to that ID. For example, if ad_image and ad_logo are found but
        // ad_splash is not, the error names ad_splash.
        int i = ViewIds.ad_image;
        ImageView adImg = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (adImg != null) {
            i = ViewIds.ad_logo;
            ImeTextView adLogo = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
            if (adLogo != null) {
                i = ViewIds.ad_splash;
                LinearLayout adSplash = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (adSplash != null) {
                    i = ViewIds.iv_ad_click;
                    ImageView adClickIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (adClickIcon != null) {
                        i = ViewIds.mob_sdk_splash_ad;
                        LinearLayout mobSdkSplashAd = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                        if (mobSdkSplashAd != null) {
                            i = ViewIds.splash;
                            RelativeLayout splashLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                            if (splashLayout != null) {
                                i = ViewIds.tv_view_splash_ad_jump;
                                ImeTextView skipText = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                                if (skipText != null) {
                                    final SplashBinding splashBinding = new SplashBinding(rootView,
                                            adImg, adLogo, adSplash, adClickIcon, mobSdkSplashAd,
                                            splashLayout, skipText);
                                    AppMethodBeat.o(74989);
                                    return splashBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the ID has no resource name.
        String missingId = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(74989);
        throw nullPointerException;
    }
}
