/*
 * Shows a floating voice-input popup over the keyboard, lets the user drag it, and can close it
 * after an on-screen countdown. Construction builds the hint view with its drag handler, wraps it
 * in a PopupWindow and preloads a hint sound. showWhenReady then places the popup at the position
 * saved for the current orientation, or at a default above the keyboard. startCountdown runs a
 * Timer whose ticks are posted to the main thread to update the hint text. When the count passes
 * zero, dismissWindow plays the sound, dismisses the popup, releases the sound pool a second later
 * and sends a reflective input message.
 */
package com.baidu.input.globalvoice

import android.content.Context
import android.media.SoundPool
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import com.baidu.AppContext
import com.baidu.DimenUtils
import com.baidu.DrawableLoader
import com.baidu.ExecutorPool
import com.baidu.GlobalVoiceController
import com.baidu.GlobalVoiceState
import com.baidu.HintPopupView
import com.baidu.HintWindow
import com.baidu.ImeSettings
import org.aspectj.lang.JoinPoint
import com.baidu.JoinPointFactory
import com.baidu.Lazies
import com.baidu.Logger2
import com.baidu.Logger3
import com.baidu.MathUtils
import com.baidu.MethodCallRecorder
import com.baidu.PreferenceProvider
import com.baidu.PreferenceStore
import com.baidu.PrefsHolder
import com.baidu.R
import com.baidu.ReflectUtils
import com.baidu.StatisticsManager
import com.baidu.VoiceEventListener
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal
import java.util.Timer
import java.util.TimerTask

class GlobalVoicePresenter(context: Context) : GlobalVoiceController {
    /**
     * Timer ticks run on the Timer's own thread, and this handler moves each tick's UI work onto
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var countdownTimer: Timer? = null
    private var soundPool: SoundPool? = null
    /**
     * Stays -1 until loadSound stores the id returned by SoundPool.load.
     */
    private var soundId = -1
    /**
     * Set by the load-complete listener; until then, playHintSound starts a load that plays when
     * it completes.
     */
    private var soundLoaded = false
    private var popupWindow: PopupWindow? = null
    /**
     * True from startCountdown until the count drops below zero; it blocks a second timer and
     * tells dismiss whether to play the hint sound.
     */
    private var countdownRunning = false
    private var viewAttached = false
    private var hintView: HintPopupView? = null
    /**
     * Resolved on first access; if the log_preferences store can't be obtained, the exception
     * message is logged and PrefsHolder.fallback is used, so position reads and writes still have
     * a target.
     */
    private val preference = Lazies.create {
        var x: PreferenceStore
        try {
            x = PreferenceProvider.getStore("log_preferences")
        } catch (e: Exception) {
            Logger2.warn(e.message)
            x = PrefsHolder.fallback
        }
        x
    }

    companion object {
        @JvmStatic
        private lateinit var joinPoint: JoinPoint.StaticPart

        /**
         * Runs once when the class loads, so the static join point exists before any showWindow
         * call records it.
         */
        init {
            AppMethodBeat.i(105401)
            initJoinPoints()
            AppMethodBeat.o(105401)
        }

        @JvmStatic
        private fun initJoinPoints() {
            AppMethodBeat.i(105409)
            val factory = JoinPointFactory("GlobalVoicePresenter.kt", GlobalVoicePresenter::class.java)
            // Describes the PopupWindow.showAtLocation(View, int, int, int) call that showWindow
            // reports to MethodCallRecorder.
            joinPoint = factory.makeSignature("method-call",
				factory.makeMethodSignature("1","showAtLocation","android.widget.PopupWindow","android.view.View:int:int:int","parent:gravity:x:y","","void"),150)
            AppMethodBeat.o(105409)
        }
    }

    /**
     * Order matters: createPopup wraps hintView, so initHintView must run first, and the sound
     * pool needs getStreamType, which reads the keyboard.
     */
    init {
        AppMethodBeat.i(105157)
        initHintView(context)
        createPopup()
        createSoundPool()
        AppMethodBeat.o(105157)
    }

    override fun dismiss() {
        AppMethodBeat.i(105201)
        // Passing the running flag means a dismiss during a countdown plays the hint sound, while
        // an idle dismiss is silent.
        dismissWindow(countingDown = countdownRunning)
        AppMethodBeat.o(105201)
    }

    override fun isShowing(): Boolean {
        AppMethodBeat.i(105225)
        // Reports false when no popup has been created.
        val window = popupWindow
        var z = false
        if (window != null) {
            z = window.isShowing
        }
        AppMethodBeat.o(105225)
        return z
    }

    /**
     * 关闭浮窗成功后延迟一秒释放SoundPool
     */
    fun scheduleRelease() {
        AppMethodBeat.i(105177)
        // dismissWindow starts the hint sound just before calling this, and the release follows
        // 1000 ms later on the shared executor handler.
        ExecutorPool.getHandler().postDelayed({ soundPool?.release() }, 1000)
        AppMethodBeat.o(105177)
    }

    /**
     * 通过反射调用 InputMethodManagerEx.sendChangeInputMsg(19)
     */
    fun sendChangeInputMessage() {
        AppMethodBeat.i(105220)
        // The class and method are found by reflection; any failure, such as the class not
        // existing on the device, is logged under GlobalVoice and swallowed.
        try {
            val declaredMethod =
                ReflectUtils.forName("com.hihonor.android.view.inputmethod.InputMethodManagerEx")
                    .getDeclaredMethod("sendChangeInputMsg", Integer.TYPE)
            declaredMethod.isAccessible = true
            declaredMethod.invoke(null, 19)
        } catch (e: Exception) {
            Logger2.error("GlobalVoice", e)
        }
        AppMethodBeat.o(105220)
    }

    /**
     * 需要等待时，收到事件43后再显示浮窗
     */
    fun showWhenReady() {
        AppMethodBeat.i(105186)
        // When the IME state says to wait, the popup is shown only when the keyboard reports event
        // byte 43; other values and onSecondEvent are ignored.
        if (VoiceGlobal.getImeState().shouldWaitForInputView()) {
            VoiceGlobal.getKeyboard().addEventListener(
                VoiceGlobal.getImeService(),
                VoiceGlobal.getInputManager().getCurrentInfo().getType(),
                object : VoiceEventListener {
                    override fun onEvent(b: Byte) {
                        AppMethodBeat.i(75892)
                        if (b.toInt() == 43) {
                            showWindow()
                        }
                        AppMethodBeat.o(75892)
                    }

                    override fun onSecondEvent(b: Byte) {}
                })
        } else {
            showWindow()
        }
        AppMethodBeat.o(105186)
    }

    /**
     * Uses the saved or default coordinates; gravity 0 (no gravity) makes x and y offsets from the
     * top-left of the container's window. Statistic 1112 is recorded only when tracing is on, and
     * nothing is shown if popupWindow is null.
     */
    private fun showWindow() {
        AppMethodBeat.i(105198)
        val e = getSavedX()
        val g = getSavedY()
        if(VoiceGlobal.getAppInfo().isDebug){
            Log.i("GlobalVoice", "show window at $e $g")
        }
        if (VoiceGlobal.getTraceConfig().isTraceEnabled()) {
            StatisticsManager.getInstance().record(1112)
        }
        val popupWindow = this.popupWindow
        if (popupWindow != null) {
			val view = VoiceGlobal.getKeyboard().getPanel().getContainerView()
			// Builds a record of this showAtLocation call, with the same view, gravity and
			// coordinates, and hands it to MethodCallRecorder before the real call.
			val m9b1 = JoinPointFactory.makeCall(joinPoint,this,popupWindow,arrayOf<Any>(view,0,e,g))
			MethodCallRecorder.recorder.record(m9b1)
			popupWindow.showAtLocation(view, 0, e, g)
        }
        AppMethodBeat.o(105198)
    }

    /**
     * 获取容器View在屏幕上与在窗口内的Y轴坐标的差值。也就是说，容器的View在窗口内的坐标=容器View在屏幕的Y坐标-computeAnchorOffsetY()
     */
    fun computeAnchorOffsetY(): Int {
        // Example: a container at screen Y 1200 and window Y 1100 gives 100.
        AppMethodBeat.i(105307)
        val windowOffsetArray = IntArray(2)
        VoiceGlobal.getKeyboard().getPanel().getContainerView().getLocationInWindow(windowOffsetArray)
        val screenOffsetArray = IntArray(2)
        VoiceGlobal.getKeyboard().getPanel().getContainerView().getLocationOnScreen(screenOffsetArray)
        val computeAnchorOffsetY = screenOffsetArray[1] - windowOffsetArray[1]
        AppMethodBeat.o(105307)
        return computeAnchorOffsetY
    }

    fun getDefaultX(): Int {
        AppMethodBeat.i(105295)
        // Reserves 350dp on the right: with a 1080px screen at density 2, 1080 - 700 = 380. The
        // drag handler also uses this as the largest allowed x.
        val screenWidth = AppContext.getScreenW().toInt() - DimenUtils.dp(350f)
        AppMethodBeat.o(105295)
        return screenWidth
    }

    fun getDefaultY(): Int {
        AppMethodBeat.i(105277)
        // Places the popup 143dp above the keyboard's soft offset in the window; the drag handler
        // also uses this as the largest allowed y.
        val dp = VoiceGlobal.getKeyboard().getSoftOffsetYInWindow() - DimenUtils.dp(143f)
        AppMethodBeat.o(105277)
        return dp
    }

    fun getSavedX(): Int {
        AppMethodBeat.i(105291)
        val defaultX = getDefaultX()
        // The key depends on orientation, so portrait and landscape keep separate positions;
        // without a saved value, the default is returned.
        val savedX = getPreferences().getInt(getLocationXKey(), defaultX)
        Logger3.log(
            "GlobalVoice",
            "getLocationX"
                    + " defaultX=" + defaultX
                    + " Global.screenW=" + (AppContext.getScreenW().toInt())
                    + " global voice width=" + DimenUtils.dp(350f)
                    + " result=" + savedX
        )
        AppMethodBeat.o(105291)
        return savedX
    }

    fun getLocationXKey(): String {
        return if (AppContext.isPortrait()) "global_voice_location_x_port" else "global_voice_location_x_land"
    }

    fun getSavedY(): Int {
        AppMethodBeat.i(105272)
        val defaultY = getDefaultY()
        // Same lookup as getSavedX, with the orientation-specific Y key and getDefaultY as the
        // fallback.
        val savedY = getPreferences().getInt(getLocationYKey(), defaultY)
        Logger3.log(
            "GlobalVoice",
            "getLocationY"
                    + " defaultY=" + defaultY
                    + " Global.getSoftOffsetYInWindow()=" + VoiceGlobal.getKeyboard().getSoftOffsetYInWindow()
                    + " global voice height=" + DimenUtils.dp(143f)
                    + " result=" + savedY
        )
        AppMethodBeat.o(105272)
        return savedY
    }

    fun getLocationYKey(): String {
        return if (AppContext.isPortrait()) "global_voice_location_y_port" else "global_voice_location_y_land"
    }

    fun getPreferences(): PreferenceStore {
        AppMethodBeat.i(105163)
        // Both branches of the lazy initializer yield a PreferenceStore, which this cast relies
        // on.
        val value = preference.value as PreferenceStore
        AppMethodBeat.o(105163)
        return value
    }

    fun getStreamType(): Int {
        AppMethodBeat.i(105173)
        // 3 and 2 are the platform's AudioManager.STREAM_MUSIC and STREAM_RING. The choice follows
        // the keyboard's music-stream setting and is read only when the sound pool is built.
        val i = if (VoiceGlobal.getKeyboard().useMusicStream()) 3 else 2
        AppMethodBeat.o(105173)
        return i
    }

    fun createPopup() {
        AppMethodBeat.i(105324)
        // -2 is WRAP_CONTENT for both sizes, so the popup takes the hint view's measured size.
        popupWindow = HintWindow(hintView, -2, -2)
        popupWindow?.isTouchable = true
        // With clipping off, positions such as the negative y the drag handler allows are not
        // pulled back inside the screen.
        popupWindow?.isClippingEnabled = false
        popupWindow?.animationStyle = R.style.global_voice_pop_animation
        popupWindow?.isOutsideTouchable = false
        // setAttachedInDecor is available from API 22.
        if (Build.VERSION.SDK_INT >= 22) {
            popupWindow?.setAttachedInDecor(false)
        }
        // Runs on every dismissal, whatever its cause. It detaches attachListener from the
        // container view and, only while global voice is marked active, notifies the IME manager,
        // clears the flag and resets the voice controller.
        popupWindow?.setOnDismissListener {
            AppMethodBeat.i(105354)
            VoiceGlobal.getKeyboard().getPanel().getContainerView().removeOnAttachStateChangeListener(attachListener)
            if (GlobalVoiceState.isActive) {
                VoiceGlobal.getImeManager().onGlobalVoiceClosed()
                GlobalVoiceState.isActive = false
                VoiceGlobal.getVoiceController().reset()
            }
            AppMethodBeat.o(105354)
        }
        AppMethodBeat.o(105324)
    }

    fun createSoundPool() {
        AppMethodBeat.i(105168)
        // Allows at most two simultaneous streams with quality 0; the initial load does not play.
        soundPool = SoundPool(2, getStreamType(), 0)
        loadSound(play = false)
        AppMethodBeat.o(105168)
    }

    fun playHintSound() {
        AppMethodBeat.i(105331)
        // If loading hasn't finished, a new load is started that plays once complete.
        if (soundLoaded) {
            soundPool?.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f)
        } else {
            loadSound(play = true)
        }
        AppMethodBeat.o(105331)
    }

    fun setHintText(text: String, count: Int) {
        AppMethodBeat.i(105251)
        // Example: text "abc" and count 5 give "abc (5)", and the color and bold (StyleSpan 1)
        // spans cover the last three characters, "(5)". Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
        val sp = SpannableString("$text ($count)")
        val colorSpan = ForegroundColorSpan(
            DrawableLoader.getColor(
                AppContext.getContext(),
                R.color.current_light_normal_color
            )
        )
        val styleSpan = StyleSpan(1)
        sp.setSpan(colorSpan, sp.length - 3, sp.length, 18)
        sp.setSpan(styleSpan, sp.length - 3, sp.length, 18)
        hintView?.setVoiceHintText(sp)
        AppMethodBeat.o(105251)
    }

    fun dismissWindow(countingDown: Boolean) {
        AppMethodBeat.i(105209)
        // Nothing happens unless the popup is showing, so a second call does nothing.
        if (isShowing()) {
            if (countingDown) {
                playHintSound()
            }
            // Dismissing fires the listener set in createPopup before the view is reset and the
            // sound pool release is scheduled.
            popupWindow?.dismiss()
            hintView?.reset()
            scheduleRelease()
            sendChangeInputMessage()
        }
        AppMethodBeat.o(105209)
    }

    override fun startCountdown(text: String, seconds: Int) {
        AppMethodBeat.i(105237)
        // A countdown can only start while the popup is showing.
        if (!isShowing()) {
            AppMethodBeat.o(105237)
            return
        }
        // A call while a countdown runs is ignored, so the text and seconds of the first call stay
        // in effect.
        if (countdownTimer == null || !countdownRunning) {
            // Every tick shares count, shows it and then decrements it. Example: seconds = 3 shows
            // (3), (2), (1), (0) at 0, 1, 2 and 3 s, and the tick at 4 s sees -1 and dismisses.
            var count = seconds
            countdownTimer = Timer()
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    AppMethodBeat.i(104253)
                    val handler = mainHandler
                    val runnable = object : Runnable {
                        override fun run() {
                            AppMethodBeat.i(104264)
                            if (count < 0) {
                                countdownTimer?.cancel()
                                // countingDown = true makes the hint sound play; countdownRunning
                                // is cleared only after the dismissal.
                                dismissWindow(countingDown = true)
                                countdownRunning = false
                                AppMethodBeat.o(104264)
                                return
                            }
                            setHintText(text, count)
                            count -= 1
                            AppMethodBeat.o(104264)
                        }
                    }
                    // The Timer thread only posts, so count, the hint text and the dismissal are
                    // all handled on the main thread.
                    handler.post(runnable)
                    AppMethodBeat.o(104253)
                }
            }
            // The first tick fires immediately, then one every 1000 ms.
            countdownTimer?.schedule(task, 0L, 1000L)
            countdownRunning = true
        }
        AppMethodBeat.o(105237)
    }

    override fun isCountingDown(): Boolean {
        return countdownRunning
    }

    fun initHintView(context: Context) {
        AppMethodBeat.i(105263)
        // The view receives this presenter and starts with the listening text in the current input
        // language.
        hintView = HintPopupView(context, this)
        val fullName = ImeSettings.getInstance().currentFullName
        hintView?.setLanguage(fullName)
        hintView?.setVoiceHintText(context.getString(R.string.listening))
        hintView?.setOnTouchListener(object : View.OnTouchListener {
            // Computed once when the listener is created; later changes to the container's offset
            // are not picked up.
            var anchorOffsetY = computeAnchorOffsetY()
            var touchStartX = 0f
            var touchStartY = 0f
            var windowX = 0f
            var windowY = 0f

            override fun onTouch(view: View, event:MotionEvent?): Boolean {
                AppMethodBeat.i(106579)
                val integer: Int? = event?.action
                // Action 2 (MOVE) repositions the popup, 1 (UP) repositions and saves, and other
                // actions are ignored; returning true consumes every event.
                if (integer == null || integer != 0) {
                    if (integer == null || integer != 2) {
                        if (integer != null && integer == 1) {
                            updatePopupPosition(event!!)
                            // Sizes of -1 keep the current width and height, and force = true
                            // applies the position even if it seems unchanged.
                            popupWindow?.update(windowX.toInt(), windowY.toInt(), -1, -1, true)
                            savePosition()
                        }
                    } else {
                        updatePopupPosition(event!!)
                        popupWindow?.update(windowX.toInt(), windowY.toInt(), -1, -1, true)
                    }
                } else {
                    //0->ACTION_DOWN
                    touchStartX = event!!.x
                    // With x above, this is the finger's offset inside the view; it is subtracted
                    // later so the grabbed point stays under the finger.
                    touchStartY = event.y
                }
                AppMethodBeat.o(106579)
                return true
            }

            private fun updatePopupPosition(event: MotionEvent) {
                AppMethodBeat.i(106594)
                // Example: rawX 500 with the finger 100px into the view gives 400, which is
                // clamped to [0, getDefaultX()]; with defaultX 380, the result is 380.
                windowX = event.rawX - touchStartX
                if (windowX < 0.0f) {
                    windowX = 0.0f
                }
                val defaultX = getDefaultX()
                if (windowX > defaultX) {
                    windowX = defaultX.toFloat()
                }
                // rawY is a screen coordinate, and subtracting anchorOffsetY turns it into a
                // window one. y is clamped to [-anchorOffsetY, getDefaultY()], and the lower bound
                // is the screen top in window coordinates.
                windowY = event.rawY - anchorOffsetY - touchStartY
                if (windowY < -anchorOffsetY) {
                    windowY = -anchorOffsetY.toFloat()
                }
                val defaultY = getDefaultY()
                if (windowY > defaultY) {
                    windowY = defaultY.toFloat()
                }
                AppMethodBeat.o(106594)
            }

            fun savePosition() {
                AppMethodBeat.i(106602)
                // Negative values are stored as 0, so a popup dragged above the window's top
                // reopens at y 0; both keys are written, then committed with apply().
                getPreferences().putInt(getLocationXKey(), MathUtils.max(windowX.toInt(), 0))
                getPreferences().putInt(getLocationYKey(), MathUtils.max(windowY.toInt(), 0))
                getPreferences().apply()
                AppMethodBeat.o(106602)
            }
        })
        AppMethodBeat.o(105263)
    }

    fun loadSound(play: Boolean) {
        AppMethodBeat.i(105336)
        // The listener is set before load, so this load's completion is not missed. soundLoaded
        // becomes true whatever the load status, and the sound plays only when play was requested.
        soundPool?.setOnLoadCompleteListener { pool, _, _ ->
            AppMethodBeat.i(105359)
            if (play && pool != null) {
                pool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f)
            }
            soundLoaded = true
            AppMethodBeat.o(105359)
        }
        val soundPool = this.soundPool
        val context = AppContext.getContext()
        // Throws if soundPool is null; createSoundPool assigns it before its own first call.
        soundId = soundPool!!.load(context, R.raw.global_voice_hint, 0)
        AppMethodBeat.o(105336)
    }

    /**
     * When the container view is attached and viewAttached is set, the popup is shown again
     * through showWhenReady and the flag is cleared, so this reacts only once; createPopup's
     * dismiss listener removes it.
     */
    val attachListener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            AppMethodBeat.i(104418)
            if (viewAttached) {
                showWhenReady()
                viewAttached = false
            }
            AppMethodBeat.o(104418)
        }

        override fun onViewDetachedFromWindow(v: View) {}
    }
}
