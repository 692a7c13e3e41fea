package com.baidu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.baidu.input_vivo.R

/**
 * Makes the splash ad's views from layout_splash_adx for the container it is given; the made view
 * is what [getSplashContainer] gives, for the container to hold.
 */
class SplashViewHolderImpl : SplashViewHolder {
    private var root: ViewGroup? = null

    override fun updateSplashContainer(container: ViewGroup) {
        root = LayoutInflater.from(container.context)
            .inflate(LayoutIds9.layout_splash_adx, container, false) as ViewGroup
    }

    override fun getSplashContainer(): ViewGroup? = root

    override fun getImageView(): ImageView? = root?.findViewById(R.id.splash_adx_image)

    override fun getPlaceholderView(): View? = root?.findViewById(R.id.splash_adx_placeholder)

    override fun getCountDownView(): TextView? = root?.findViewById(R.id.splash_adx_count_down)

    override fun getButtonView(): ImageView? = root?.findViewById(R.id.splash_adx_button)

    override fun getTipView(): TextView? = root?.findViewById(R.id.splash_adx_tip)

    override fun getLottieView(): LottieAnimationView? = root?.findViewById(R.id.splash_adx_lottie)

    override fun getBackgroundView(): View? = root?.findViewById(R.id.splash_adx_lottie_bg)
}
