/*
 * Provides a popup that confirms or cancels a local suggestion switch. The layout is inflated
 * through a wrapped context, and applyTheme then styles it for night or day mode, tightens spacing
 * when the IME is ready or the screen is short, and attaches click handlers. Cancel and confirm
 * both call cancelListener. Confirm also passes the switch state to saveSwitchState, which stores
 * it, mirrors it into ImeSettingsLoader.sugLocalSwitch and refreshes the suggestion controller. An
 * empty click listener on the root consumes taps inside the popup.
 */
package com.baidu.input.ime.cloudinput.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.baidu.AppPrefs
import com.baidu.DensityUtils2
import com.baidu.ImeGlobal
import com.baidu.ImeSettingsLoader
import com.baidu.ImeUtils
import com.baidu.PreferenceStore
import com.baidu.SugStatsReporter
import com.baidu.ToastUtil
import com.baidu.VivoNightModeHelper
import com.baidu.input.pub.PreferenceKeys
import com.baidu.input_vivo.R

/**
 * 输入联想弹窗
 */
public class SugNewSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    //取消回调
    public var cancelListener: (() -> Unit)? = null
    //标题
    private val tvTitle = lazy { findViewById<TextView>(R.id.tv_title) }
    //内容
    private val tvMsg = lazy { findViewById<TextView>(R.id.tv_msg) }
    //提示
    private val tvHint = lazy { findViewById<TextView>(R.id.tv_hint) }
    //开关
    private val tvSwitch = lazy { findViewById<CompoundButton>(R.id.tv_switch) }
    //取消
    private val tvCancel = lazy { findViewById<TextView>(R.id.tv_cancel) }
    //确认
    private val tvConfirm = lazy { findViewById<TextView>(R.id.tv_confirm) }
    //偏好
    private val preferences = lazy { AppPrefs.legacyLog }

    /**
     * The layout is attached to this view (attachToRoot true) before applyTheme runs, because
     * applyTheme reads the child views through the lazy lookups.
     */
    init {
        id = ConstraintLayout.generateViewId()
        val localContext = ImeGlobal.wrapContext(context)
        LayoutInflater.from(localContext).inflate(R.layout.sug_setting_popup, this, true)
      applyTheme()
    }

    /**
     * 获取偏好设置
     */
    private val preferencesStore: PreferenceStore
        get() = preferences.value

    /**
     * Each accessor reads a lazy findViewById result that is cached on first use, so the first
     * read must come after the inflate in init.
     */
    private val tvCancelView: TextView
        get() = tvCancel.value

    private val tvConfirmView: TextView
        get() = tvConfirm.value

    private val tvHintView: TextView
        get() = tvHint.value

    private val tvMsgView: TextView
        get() = tvMsg.value

    private val tvSwitchView: CompoundButton
        get() = tvSwitch.value


    private val tvTitleView: TextView
        get() = tvTitle.value

    /**
     * 应用主题
     */
    public fun applyTheme() {
        //设置间距
        val marginH = DensityUtils2.toPx(20f)
        // These are the default paddings, 20dp horizontal and 22dp vertical. The compact branch
        // further down replaces them.
        val marginV = DensityUtils2.toPx(22f)
        setPadding(marginH, marginV, marginH, marginV)
        //设置Switch状态
        tvSwitchView.isChecked = ImeSettingsLoader.sugLocalSwitch
      // On API 25 and lower, the switch is cast to Switch to clear its on/off text and set custom
      // thumb and track drawables. Any exception is swallowed, and the default look remains.
      if (Build.VERSION.SDK_INT <= 25){
            try {
                //文字
                (tvSwitchView as Switch).textOn = ""
                (tvSwitchView as Switch).textOff = ""
                (tvSwitchView as Switch).showText = false
                //滑块
                (tvSwitchView as Switch).setThumbResource(R.drawable.selector_switch_thumb_follow_system)
              //背景
              (tvSwitchView as Switch).setTrackResource(R.drawable.selector_switch_track_follow_system)
            } catch (e: Exception) {
            }
        }
        //安卓的颜色 主题变量
      val nightModeOpened =  VivoNightModeHelper.isNightModeEnabled(context)
      // Night mode uses light text on a 0xff2c2d2e card. -0x1 is 0xFFFFFFFF, which is opaque
      // white.
      if (nightModeOpened) {
            //标题
            tvTitleView.setTextColor(0xffdedfe0.toInt())
            //内容
            tvMsgView.setTextColor(-0x1)
            //提示
            tvHintView.setTextColor(0xff959696.toInt())
            //取消
            tvCancelView.setTextColor(-0x1)

            // Each button background pairs a normal and a pressed rounded rectangle with a 22dp
            // radius, passed to createPressedStateDrawable in that order. The pressed fill keeps
            // the RGB but drops the alpha to 0x4c, about 30%.
            val cancleNormalState = GradientDrawable()
            cancleNormalState.shape = GradientDrawable.RECTANGLE //矩形
            cancleNormalState.cornerRadius = DensityUtils2.toPx(22f).toFloat() //弧度
            cancleNormalState.setColor(0xff555555.toInt()) //填充色
            val cancleClickState = GradientDrawable()
            cancleClickState.shape = GradientDrawable.RECTANGLE
            cancleClickState.cornerRadius = DensityUtils2.toPx(22f).toFloat()
            cancleClickState.setColor(0x4c555555)
          tvCancelView.background = ImeUtils.createPressedStateDrawable(cancleNormalState, cancleClickState)
          //确认
          tvConfirmView.setTextColor(-0x1)
          val normalState = GradientDrawable()
          normalState.shape = GradientDrawable.RECTANGLE
          normalState.cornerRadius = DensityUtils2.toPx(22f).toFloat()
          // Setting two colours makes a gradient, top to bottom by GradientDrawable's default
          // orientation. The confirm gradient is the same in night and day mode.
          normalState.colors = intArrayOf(0xff4c79ff.toInt(), 0xff66b2ff.toInt())
          val clickState = GradientDrawable()
          clickState.shape = GradientDrawable.RECTANGLE
          clickState.cornerRadius = DensityUtils2.toPx(22f).toFloat()
          clickState.colors = intArrayOf(0x4c4c79ff, 0x4c66b2ff)
          tvConfirmView.background = ImeUtils.createPressedStateDrawable(normalState, clickState)
          //背景
          val root = GradientDrawable()
          root.shape = GradientDrawable.RECTANGLE
          root.cornerRadius = DensityUtils2.toPx(16f).toFloat() //16
          root.setColor(0xff2c2d2e.toInt())
          background = root
        } else {
            //标题
            tvTitleView.setTextColor(0xff2d2e30.toInt())
            //内容
            tvMsgView.setTextColor(0xff1a1a1a.toInt())
            //提示
            tvHintView.setTextColor(0xff999999.toInt())
            //取消
            tvCancelView.setTextColor(0xff323232.toInt())
          // The day branch repeats the night steps with light fills: 0xfff5f5f5 for cancel and a
          // white card.
          val cancleNormalState = GradientDrawable()
          cancleNormalState.shape = GradientDrawable.RECTANGLE //矩形
          cancleNormalState.cornerRadius = DensityUtils2.toPx(22f).toFloat() //弧度
          cancleNormalState.setColor(0xfff5f5f5.toInt()) //填充色
          val cancleClickState = GradientDrawable()
          cancleClickState.shape = GradientDrawable.RECTANGLE
          cancleClickState.cornerRadius = DensityUtils2.toPx(22f).toFloat()
          cancleClickState.setColor(0x4cf5f5f5)
          tvCancelView.background = ImeUtils.createPressedStateDrawable(cancleNormalState, cancleClickState)
          //确认
          tvConfirmView.setTextColor(-0x1)
          val normalState = GradientDrawable()
          normalState.shape = GradientDrawable.RECTANGLE
          normalState.cornerRadius = DensityUtils2.toPx(22f).toFloat() //弧度
          normalState.colors = intArrayOf(0xff4c79ff.toInt(), 0xff66b2ff.toInt())
          val clickState = GradientDrawable()
          clickState.shape = GradientDrawable.RECTANGLE
          clickState.cornerRadius = DensityUtils2.toPx(22f).toFloat()
          clickState.colors = intArrayOf(0x4c4c79ff, 0x4c66b2ff)
          tvConfirmView.background = ImeUtils.createPressedStateDrawable(normalState, clickState)
          //背景
          val root = GradientDrawable()
          root.shape = GradientDrawable.RECTANGLE
          root.cornerRadius = DensityUtils2.toPx(16f).toFloat() //16
          root.setColor(-0x1)
          background = root
        }
        //空间不足时压缩间距

      if (ImeUtils.isImeReady() || ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight < DensityUtils2.toPx(200f)) {
            val confirmParam = tvConfirmView.layoutParams
            if (confirmParam is MarginLayoutParams) {
                confirmParam.topMargin = 0
            }
            val cancelParam = tvCancelView.layoutParams
            if (cancelParam is MarginLayoutParams) {
                cancelParam.topMargin = 0
            }

            //获取中心位置的view
            val midView = findViewById<View>(R.id.rv_middle)
            midView.setPadding(0, DensityUtils2.toPx(5f), 0, DensityUtils2.toPx(5f))

            val midParam = midView.layoutParams
            if (midParam is MarginLayoutParams) {
                midParam.topMargin = DensityUtils2.toPx(2f)
            }
            // The compact padding is 24dp horizontal and 10dp vertical. Under the 120dp threshold,
            // both the popup's vertical padding and the middle view's padding shrink to 1dp.
            var marginV = DensityUtils2.toPx(10f)
            val marginH = DensityUtils2.toPx(24f)
            if (ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight < DensityUtils2.toPx(120f)) {
                marginV = DensityUtils2.toPx(1f)
                midView.setPadding(0, DensityUtils2.toPx(1f), 0, DensityUtils2.toPx(1f))
            }
            setPadding(marginH, marginV, marginH, marginV)
        }

        // Cancel runs the listener only if one is set, then always reports the cancel.
        tvCancelView.setOnClickListener { view ->
          (cancelListener?.invoke())
          //上报
            SugStatsReporter.reportPopupCancel()
        }
        //确认监听
        tvConfirmView.setOnClickListener { view ->
          //取消
          (cancelListener?.invoke())
          //保存switch状态
            saveSwitchState(tvSwitchView.isChecked)
            // On confirm, the order is: listener, then save, then report. Toggling the switch
            // alone only reports; nothing is stored until confirm.
            SugStatsReporter.reportPopupConfirm()
        }
        //点击监听,消费点击事件
        setOnClickListener { view ->
        }
        //开关
        tvSwitchView.setOnClickListener { view ->
            SugStatsReporter.reportPopupSwitch()
        }
    }

    /**
     * 保存开关
     * @param bool
     */
    public fun saveSwitchState(bool: Boolean) {
        // The state is written under PreferenceKeys key 228 and applied. The same value is then
        // copied to ImeSettingsLoader.sugLocalSwitch, which is what applyTheme reads to set the
        // switch next time.
        if (preferencesStore != null) {
            preferencesStore.putBoolean(
                PreferenceKeys.getInstance().getKey(228), bool
            )
            preferencesStore.apply()

            ImeSettingsLoader.sugLocalSwitch = bool
            ImeGlobal.inputService.sugController.refresh()
        }
        // Switching off hides the suggestion view and shows a long toast, whether or not the store
        // step ran.
        if (!bool) {
            ImeGlobal.inputService.sugView.dismiss()
            ToastUtil.showTextRes(ImeGlobal.inputService, R.string.suggestion_close_tip, Toast.LENGTH_LONG)
        }
    }

    /**
     * 设置标题
     * @param title
     */
    public fun setTitle(title: String?) {
        // A null or empty title keeps whatever text the layout already shows.
        if (!title.isNullOrEmpty()) {
            tvTitleView.setText(title)
        }
    }
}
