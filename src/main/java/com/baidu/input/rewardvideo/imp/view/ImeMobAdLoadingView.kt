/*
 * A FrameLayout that inflates a loading layout holding a Lottie animation and a text label, and
 * sets the label from an optional loadingText XML attribute while it is being built. Callers then
 * show and start the animation with playAnimation, hide it with hideAnimView, cancel it with
 * stopAnimation, or replace the label with setText.
 */
package com.baidu.input.rewardvideo.imp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.baidu.IdResources2
import com.baidu.LayoutIds9
import com.baidu.StyleableIds
import com.baidu.input.acgfont.ImeTextView

class ImeMobAdLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defAttrs: Int = 0) : FrameLayout(context, attrs, defAttrs) {

    /**
     * Both views are looked up lazily by id, so the first access must come after the inflate in
     * init; requireViewById throws if the inflated layout lacks the id.
     */
    private val anim by lazy { requireViewById<LottieAnimationView>(IdResources2.view_anim) }
    private val tvRemind by lazy { requireViewById<ImeTextView>(IdResources2.tv_remind) }

    private val animView
        get() = anim
    private val tvRemindView
        get() = tvRemind
    private var loadingText: String? = null

    init {
        LayoutInflater.from(context).inflate(LayoutIds9.mobads_loading_layout, this)

        // Only the loadingText attribute is read, and the typed array is recycled straight after.
        val typeArr = context.obtainStyledAttributes(attrs, StyleableIds.MobAdsLoadingView)
        loadingText = typeArr.getString(StyleableIds.MobAdsLoadingView_loadingText)
        typeArr.recycle()

        // With no attribute set, the label keeps the text the layout gives it.
        loadingText?.let {
            setText(it)
        }
    }

    fun hideAnimView() {
        animView.visibility = View.GONE
    }

    fun playAnimation() {
        animView.visibility = View.VISIBLE
        animView.playAnimation()
    }

    fun setText(text: String) {
        tvRemindView.text = text
    }

    fun stopAnimation() {
        animView.cancelAnimation()
    }
}
