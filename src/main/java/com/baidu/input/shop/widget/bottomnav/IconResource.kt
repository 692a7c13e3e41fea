package com.baidu.input.shop.widget.bottomnav

import android.content.res.ColorStateList
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView

/**
 * The icon of a bottom navigation tab, shown in a [LottieAnimationView]: either a Lottie
 * animation or a plain drawable. [resource] is the resource id that the icon shows.
 */
sealed class IconResource<T>(val resource: T) {

    /** Shows this icon in view. */
    abstract fun applyTo(view: LottieAnimationView)

    /**
     * A Lottie animation from a raw resource; its images, if any, are read from the asset folder
     * [imageAssetsFolder].
     */
    class LottieIcon(@RawRes animationRes: Int, val imageAssetsFolder: String?) :
        IconResource<Int>(animationRes) {
        override fun applyTo(view: LottieAnimationView) {
            view.imageAssetsFolder = imageAssetsFolder
            view.setAnimation(resource)
        }
    }

    /** A still drawable, tinted with [tint] when one is given. */
    class DrawableIcon(@DrawableRes drawableRes: Int, val tint: ColorStateList? = null) :
        IconResource<Int>(drawableRes) {
        override fun applyTo(view: LottieAnimationView) {
            view.setImageResource(resource)
            view.imageTintList = tint
        }
    }
}
