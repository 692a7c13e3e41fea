/*
 * Wraps the hardware keyboard's voice input panel. It inflates the layout, adjusts it through the
 * override provider and night mode, and on the first global layout creates a VoiceRecognitionPanel
 * from the measured regions of the voice area and control button. Touches on the control button
 * are moved into this view's coordinates and forwarded to that panel, which also draws on this
 * view's canvas. A click on the language chooser puts a language list into the root container; a
 * LanguageChangedEvent removes it, refreshes the label and notifies the listener. onFinish stops
 * recognition and unsubscribes.
 */
package com.baidu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.baidu.input.eventbus.ThreadMode
import com.baidu.input.ime.hardkeyboard.view.voice.HardVoiceLanguageView
import com.baidu.input.ime.voicerecognize.base.External4Voice
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal

/**
 *   全局语音输入View，用于包裹语音输入面板
 */
class GlobalVoiceView(context: Context) : FrameLayout(context), BasePopup, VoiceViewCallback, EventCallback2 {
    private lateinit var languageHintText: TextView
    private lateinit var languageChooserLayout: LinearLayout
    private lateinit var voiceAreaPlaceHolder: View
    private lateinit var voiceControlButton: FrameLayout
    private lateinit var voiceControlButtonIcon: ImageView
    private lateinit var voiceControlButtonText: TextView
    private lateinit var voiceChooseLanguageImage: ImageView
    private var rootContainer: RelativeLayout? = null
    private var languageSelectView: FrameLayout? = null
    private var voicePresenter: VoiceRecognitionPanel? = null
    private lateinit var voicePanel: View
    private var languageSelectListener: DismissShowListener? = null
    private var drawn = false

    init {
        initViews(context)
        // Global layout fires after every layout pass. The null check builds the panel only on the
        // first pass, once measured sizes exist; later passes do nothing because voicePresenter is
        // never reset to null.
        voiceAreaPlaceHolder.viewTreeObserver.addOnGlobalLayoutListener(OnGlobalLayoutListener {
            if (voicePresenter == null) {
                layoutVoiceRegions()
            }
        })
        // Events are delivered on the posting thread; the subscription lasts until onFinish, not
        // onDetach.
        EventBus3.getDefault().subscribe(this, LanguageChangedEvent::class.java, false, 0, ThreadMode.PostThread)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(context: Context) {
        View.inflate(context, R.layout.hard_keyboard_voice_panel_layout, this)
        // The !! turns an id missing from the layout into an immediate NullPointerException during
        // construction.
        voicePanel = findViewById<View>(R.id.voice_panel)!!
        languageChooserLayout = findViewById<LinearLayout>(R.id.language_chooser)!!
        voiceControlButton = findViewById<FrameLayout>(R.id.control_button)!!
        voiceControlButtonIcon = findViewById<ImageView>(R.id.control_button_icon)!!
        voiceControlButtonText = findViewById<TextView>(R.id.control_button_text)!!
        voiceChooseLanguageImage = findViewById<ImageView>(R.id.language_choose_iv)!!
        voiceControlButton.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Pressed state is set by hand because this listener returns true, so the button's
                // own onTouchEvent never runs.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    voiceControlButton.isPressed = true
                } else if (event.action == MotionEvent.ACTION_UP) {
                    voiceControlButton.isPressed = false
                }
                // event.x and event.y are relative to the button. Adding the button's x and y and
                // the panel's offset moves them into this view's coordinates, like the button rect.
                val x = (voiceControlButton.x + event.x).toInt() + voicePanel.left
                val y = (voiceControlButton.y + event.y).toInt() + voicePanel.top
                if (voicePresenter != null) {
                    voicePresenter!!.onTouchAction(event.action, x, y)
                }
                // Consuming every event means the button never gets click callbacks; only the
                // panel reacts, and only once it exists.
                return true
            }

        })
        // Size is in pixels, so a scale of 1.5 gives 45px text.
        voiceControlButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, External4Voice.getInstance().getScale() * 30f)
        languageHintText = findViewById<TextView>(R.id.language_choose_text)!!
        languageHintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, External4Voice.getInstance().getScale() * 30f)
        voiceAreaPlaceHolder = findViewById<View>(R.id.voice_area)!!

        val overrideProvider = VoiceGlobal.getInstance().getOverrideProvider()
        // The cast requires the chooser's parent to be a RelativeLayout; lp is reused below for
        // the voice area.
        var lp = languageChooserLayout.layoutParams as RelativeLayout.LayoutParams
        overrideProvider.adjustLayoutParams(lp)
        languageChooserLayout.layoutParams = lp
        // A positive iconHeight is used as a drawable resource id for the button icon.
        if (overrideProvider.iconHeight > 0) {
            voiceControlButtonIcon.setImageResource(overrideProvider.iconHeight)
        }
        // A positive iconPadding is used as a background drawable id for the chooser, together
        // with fixed dp padding and a color filter on its image.
        if (overrideProvider.iconPadding > 0) {
            languageChooserLayout.setPadding(DensityUtils.dp2px(5.6F),
                    DensityUtils.dp2px(3f), DensityUtils.dp2px(5.6f), DensityUtils.dp2px(3f))
            voiceChooseLanguageImage.setColorFilter(-13421773)
            languageChooserLayout.background = ResourcesCompat.getDrawable(resources, overrideProvider.iconPadding, null)
        }

        // 调整语音按钮背景色
        val btnBg: Drawable = voiceControlButton.background
        // tintDrawable returns the drawable that replaces the button background.
        voiceControlButton.background = overrideProvider.tintDrawable(btnBg)

        lp = voiceAreaPlaceHolder.layoutParams as RelativeLayout.LayoutParams
        overrideProvider.resetLayoutParams(lp)
        voiceAreaPlaceHolder.layoutParams = lp

        // The white background is the default, night mode swaps it, and a positive override
        // iconWidth replaces either one.
        var backgroundId = R.drawable.hard_voice_background_white_corner_6dp
        if (VoiceGlobal.getSkinConfig().isNightMode) {
            backgroundId = R.drawable.hard_voice_background_night_corner_6dp
            voiceChooseLanguageImage.setColorFilter(-4011824)
            languageHintText.setTextColor(-8750470)
        }
        if (VoiceGlobal.getInstance().getOverrideProvider().iconWidth > 0) {
            backgroundId = VoiceGlobal.getInstance().getOverrideProvider().iconWidth
        }
        background = ResourcesCompat.getDrawable(this.resources, backgroundId, null)
        // Removing the earlier list first keeps repeated clicks from stacking views; a provider
        // view is used when createView returns one, otherwise a HardVoiceLanguageView.
        languageChooserLayout.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                if (rootContainer != null) {
                    rootContainer!!.removeView(languageSelectView)
                }

                val languageViewProvider = VoiceGlobal.getInstance().getLanguageViewProvider()
                // A non-null view that is not a FrameLayout throws a ClassCastException here.
                languageSelectView = languageViewProvider.createView(context) as FrameLayout?
                if (languageSelectView != null) {
                    val languages = TranslateManager.getInstance().results
                    val currentLanguage = TranslateManager.getInstance().getCurrentFullName()
                    languageViewProvider.init(languages, currentLanguage,
                            TranslateManager.getInstance().mode,
                            VoiceGlobal.getSkinConfig().isNightMode)

                }
                if (languageSelectView == null) {
                    // The fallback view receives whatever listener is stored now;
                    // setLanguageSelectShowListener updates it later.
                    languageSelectView = HardVoiceLanguageView(getContext())
                    (languageSelectView as HardVoiceLanguageView).setLanguageSelectView(languageSelectListener)
                }
                if (rootContainer != null) {
                    // Both -1 values equal MATCH_PARENT, so the list fills the container. Without
                    // a root container nothing is shown, yet the presenter and listener are still
                    // notified.
                    rootContainer!!.addView(languageSelectView, -1, -1)
                }
                if (voicePresenter != null) {
                    voicePresenter!!.onLanguageChooserShown()
                }
                if (languageSelectListener != null) {
                    languageSelectListener!!.onShow()
                }
            }
        })
        // The button starts with the finished text rather than the icon.
        showFinishedText()
    }

    /**
     * Adding voicePanel's left and top moves child positions into this view's coordinates, the
     * space the touch handler uses. Example: area left 12 with panel left 8 gives a content rect
     * left of 20.
     */
    fun layoutVoiceRegions() {
        voicePresenter = VoiceRecognitionPanel(this)
        val layoutInfo = LayoutInfoHolder.LayoutInfo()
        val l = voiceAreaPlaceHolder.left + voicePanel.left
        val t = voiceAreaPlaceHolder.top + voicePanel.top
        layoutInfo.contentRect = Rect(l, t, l + voiceAreaPlaceHolder.measuredWidth,
                t + voiceAreaPlaceHolder.measuredHeight)
        val buttonRect = Rect()
        buttonRect.left = voiceControlButton.left + voicePanel.left
        buttonRect.top = voiceControlButton.top + voicePanel.top
        buttonRect.right = buttonRect.left + voiceControlButton.measuredWidth
        buttonRect.bottom = buttonRect.top + voiceControlButton.measuredHeight
        layoutInfo.marginRect = buttonRect
        // A copy, so later changes to paddingRect do not alter contentRect.
        layoutInfo.paddingRect = Rect(layoutInfo.contentRect)
        layoutInfo.flags = 0
        layoutInfo.width = Color.parseColor("#FF356AF8")
        layoutInfo.height = layoutInfo.width
        // voicePresenter was just assigned above, so this check always passes.
        if (voicePresenter != null) {
            voicePresenter!!.applyParams(layoutInfo)
        }
        val currentLanguage = TranslateManager.getInstance().getCurrentFullName()
        // The label starts with the current language before any LanguageChangedEvent arrives.
        setLanguage(currentLanguage)

        // 延迟约一帧后再通知语音面板
        ThreadPool2.getMainHandler().postDelayed(Runnable {
            // Both checks run when the runnable fires, after the delay; onLayoutReady is always
            // called before onPanelReady.
            if (voicePresenter != null) {
                voicePresenter!!.onLayoutReady()
            }
            if (voicePresenter != null) {
                voicePresenter!!.onPanelReady()
            }
        }, 17)
    }

    /**
     * Releases the panel but keeps the reference, so the layout listener will not build a new one;
     * translation cleanup runs only while translation is enabled.
     */
    fun stopListening() {
        if (voicePresenter != null) {
            voicePresenter!!.release(true)
        }
        if (TranslateManager.getInstance().isEnabled) {
            TranslateManager.getInstance().destroyWorker()
            TranslateManager.getInstance().clearComposingText()
        }
    }

    /**
     * Only one of icon and text is visible at a time; showFinishedText does the reverse.
     */
    override fun showIconButton() {
        voiceControlButtonText.visibility = View.GONE
        voiceControlButtonIcon.visibility = View.VISIBLE
    }

    override fun showFinishedText() {
        voiceControlButtonIcon.visibility = View.GONE
        voiceControlButtonText.visibility = View.VISIBLE
        voiceControlButtonText.text = AppConfig3.getApplication().resources.getString(R.string.hard_key_voice_finished)
    }

    /**
     * onDraw runs because a background is set, which clears a FrameLayout's will-not-draw flag;
     * the panel paints directly onto this view.
     */
    override fun onDraw(canvas: Canvas) {
        if (voicePresenter != null) {
            voicePresenter!!.drawContent(canvas)
        }
        if (!drawn) {
            drawn = true
        }
    }

    /**
     * Events of other types are ignored.
     */
    override fun onEvent(event: Event) {
        if (event is LanguageChangedEvent) {
            if (languageSelectView != null && rootContainer != null) {
                rootContainer!!.removeView(languageSelectView)
            }

            // The language was selected before the event was posted (the event carries no data),
            // so the label shows the updated language.
            val languageName = TranslateManager.getInstance().getCurrentFullName()
            setLanguage(languageName)
            if (languageSelectListener != null) {
                languageSelectListener!!.onDismiss()
            }
        }
    }

    /**
     * Stops recognition first, then unsubscribes, undoing the subscription made in init.
     */
    override fun onFinish() {
        stopListening()
        EventBus3.getDefault().unsubscribe(this, LanguageChangedEvent::class.java)
    }

    fun setLanguage(languageDescription: String) {
        languageHintText.text = languageDescription
    }

    /**
     * The listener is passed on to the fallback HardVoiceLanguageView when it exists, and is
     * kept for one created later.
     */
    fun setLanguageSelectShowListener(showListener: DismissShowListener) {
        languageSelectListener = showListener
        (languageSelectView as? HardVoiceLanguageView)?.setLanguageSelectView(languageSelectListener)
    }

    /**
     * Must be called before the language list can be shown; without it clicks and events skip
     * adding and removing the list.
     */
    override fun setRootContainer(rootContainer: RelativeLayout) {
        this.rootContainer = rootContainer
    }

    /**
     * Releases the panel but leaves the event subscription in place until onFinish.
     */
    override fun onDetach() {
        if (voicePresenter != null) {
            voicePresenter!!.release(true)
        }
    }

    /**
     * Both content and view are this wrapper itself.
     */
    override fun getContentView(): View = this

    override fun getView(): View = this
}
