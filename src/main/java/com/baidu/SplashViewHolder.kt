package com.baidu

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

/**
 * The views of the app's own splash ad: its picture, the bar under it, the skip countdown, the
 * action button with its tip, and the gesture animation with its backdrop. They exist once a
 * container is given ([updateSplashContainer]).
 */
interface SplashViewHolder {
    fun updateSplashContainer(container: ViewGroup)

    fun getSplashContainer(): ViewGroup?

    fun getImageView(): ImageView?

    fun getPlaceholderView(): View?

    fun getCountDownView(): TextView?

    fun getButtonView(): ImageView?

    fun getTipView(): TextView?

    fun getLottieView(): LottieAnimationView?

    fun getBackgroundView(): View?
}
