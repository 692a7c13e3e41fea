/*
 * Shows a dimmed rounded-corner overlay with a loading layout centred inside it, using a dark tint
 * and white reminder text when the login state check passes. Corner rounding is decided again on
 * every size change from the host layout flags. The corner fields are set before the superclass
 * handles the new size.
 */
package com.baidu.input.ime.cloudinput.manage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.baidu.DensityUtils2
import com.baidu.ImeGlobal
import com.baidu.ImeHost
import com.baidu.ModuleManager2
import com.baidu.input.layout.widget.smoothround.SmoothRoundCornerFrameLayout
import com.baidu.input_vivo.R

/**
 * 类描述: 输入联想加载视图
 */
public class WmSugLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SmoothRoundCornerFrameLayout(context, attrs, defStyleAttr) {
  private val loadingView: View

  init {
    //半透明黑色
    setBackgroundColor(0x42000000)
    //添加加载视图
    loadingView = LayoutInflater.from(context).inflate(R.layout.wm_sug_loading, this, false)
    // -2 is WRAP_CONTENT for both sides. The gravity is then set on the params the view holds once
    // added, changing them in place.
    addView(loadingView, -2, -2)
    (loadingView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
    // Only the login state picks the dark styling: a 0xFF464647 background tint and white reminder
    // text. Otherwise the inflated colours stay.
    if (ImeGlobal.isLoginState()) {
      val color = 0xFF464647.toInt()
      val colorStateList = android.content.res.ColorStateList.valueOf(color)
      loadingView.backgroundTintList = colorStateList
      val tvRemind = loadingView.findViewById<TextView>(R.id.tv_remind)
      tvRemind.setTextColor(Color.WHITE)
    }
  }

  /**
   * 修改大小
   * @param w
   * @param h
   * @param oldw
   * @param oldh
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // 图圆角
    if (ModuleManager2.get(ImeHost::class.java).getLayoutFlags().isRoundCornerEnabled()) {
      smoothCornerEnable = true
      // The 10dp radius is converted to pixels on each size change, so it follows the current
      // density.
      radius = DensityUtils2.toPx(10f)
    } else {
      // Turning rounding off leaves the radius as it was. Only the enable flag changes.
      smoothCornerEnable = false
    }
    super.onSizeChanged(w, h, oldw, oldh)
  }
}
