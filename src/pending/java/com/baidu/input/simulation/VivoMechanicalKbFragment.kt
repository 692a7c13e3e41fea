/*
 * A settings screen for a simulated mechanical keyboard: a switch turns simulation on or off, two
 * horizontal lists pick a skin exterior and an axis type, and two seek bars set key-sound volume
 * and vibration level. onViewCreated attaches and starts a presenter, which then drives the screen
 * through the MechanicalKbView callbacks (skin info, skin updates, loading dialog, download rate).
 * User changes are written to MechanicalKbUtils, AppSettings and SimulationKbSettings and then
 * announced with notifySettingsChanged. The presenter and the Rx subscription are created in
 * onViewCreated and released in onDestroyView, so view work belongs between those two calls.
 */
package com.baidu.input.simulation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.BbkMoveBoolButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.AppConfig
import com.baidu.AppContext
import com.baidu.AppSettings
import com.baidu.AxisTypeListener
import com.baidu.DensityUtil
import com.baidu.DisposableBag
import com.baidu.KeySoundFactory
import com.baidu.KeySoundPlayer
import com.baidu.MainSchedulers
import com.baidu.MechanicalKbPresenter
import com.baidu.MechanicalKbView
import com.baidu.SimulationKbSettings
import com.baidu.SkinManager
import com.baidu.SwitchButtonHelper
import com.baidu.ToastUtil
import com.baidu.ToolManager
import com.baidu.ToolbarFragment
import com.baidu.VibrationConfig
import com.baidu.input.ImeUserExperienceActivity
import com.baidu.input.vivo.widget.VivoImeLoadingDialog
import com.baidu.input_vivo.R
import com.baidu.util.VivoRxSubject
import com.baidu.vibrateOnce
import java.util.Locale
import kotlin.math.abs

/**
 * Plays three roles: the presenter's view, the listener for both seek bars, and the
 * AxisTypeListener that the type adapter reports choices to.
 */
class VivoMechanicalKbFragment : ToolbarFragment(), MechanicalKbView, SeekBar.OnSeekBarChangeListener, AxisTypeListener {

    /**
     * Each view is looked up on every access; view!! throws if one is touched before
     * onCreateView has returned.
     */
    val simulationEt get() = run {
        view!!.findViewById<EditText>(R.id.et_simulation_kb)
    }
    val simulationKbSwitch get() = run {
        view!!.findViewById<BbkMoveBoolButton>(R.id.switch_simulation_kb)
    }
    val keyboardExteriorRv get() = run {
        view!!.findViewById<RecyclerView>(R.id.rv_keyboard_exterior)
    }
    val keyboardTypeRv get() = run {
        view!!.findViewById<RecyclerView>(R.id.rv_kb_type)
    }
    val axisTv get() = run {
        view!!.findViewById<TextView>(R.id.tv_axis)
    }
    val simulationKbTitleTv get() = run {
        view!!.findViewById<TextView>(R.id.tv_simulation_kb_title)
    }
    val volumeTv get() = run {
        view!!.findViewById<TextView>(R.id.tv_volume)
    }
    val volumeLl get() = run {
        view!!.findViewById<LinearLayout>(R.id.ll_volume)
    }
    val volumeSb get() = run {
        view!!.findViewById<SeekBar>(R.id.sb_volume)
    }
    val vibrationTv get() = run {
        view!!.findViewById<TextView>(R.id.tv_vibrate)
    }
    val vibrationLl get() = run {
        view!!.findViewById<LinearLayout>(R.id.ll_vibration)
    }
    val vibrationSb get() = run {
        view!!.findViewById<SeekBar>(R.id.sb_vibration)
    }
    val mechanicalFab get() = run {
        view!!.findViewById<ImageView>(R.id.fab_mechanical)
    }
    val keyboardDiagram get() = run {
        view!!.findViewById<ImageView>(R.id.iv_keyboard_diagram)
    }
    /**
     * The lazy block reads presenter on first access, so the adapter holds whichever presenter was
     * attached at that moment.
     */
    val exteriorAdapter by lazy {
        VivoMechanicalKbSkinAdapter(presenter)
    }
    val typeAdapter by lazy {
        KeyBoardTypeAdapter(this)
    }
    private var loadingDialog: VivoImeLoadingDialog? = null
    private var disposables: DisposableBag? = null
    private var presenter: MechanicalKbPresenter? = null
    /**
     * These four fields keep the last applied settings; applySkinBean and user input overwrite
     * them. Volume is on a 0–10 scale, turned into 0.0–1.0 by multiplying by 0.1.
     */
    var keyboardType: Int = 5
    var axisType: Int = 3
    var volume: Int = 5
    var vibration: Int = 5

    override fun getAdapter(): VivoMechanicalKbSkinAdapter {
        return exteriorAdapter
    }

    /**
     * Called from onViewCreated after the presenter is attached; each call creates a new
     * DisposableBag.
     */
    fun bindListeners() {
        SwitchButtonHelper.bind(panelView, simulationKbSwitch)
        // checkUserExperience returns true when use is restricted; the toggle is then flipped back
        // and nothing is saved.
        simulationKbSwitch.setOnBBKCheckedChangeListener { _, isChecked ->
            if (checkUserExperience(false)) {
                simulationKbSwitch.setChecked(!isChecked)
                return@setOnBBKCheckedChangeListener
            }
            hideSoftInput()
            MechanicalKbUtils.setSimulationEnabled(isChecked)
            presenter?.setSimulationEnabled(isChecked)
        }
        mechanicalFab.setOnClickListener {
            showSoftInput()
        }
        volumeSb.setOnSeekBarChangeListener(this)
        vibrationSb.setOnSeekBarChangeListener(this)
        disposables = DisposableBag()
        // Progress pushed from elsewhere: first == 1 marks a keyboard change, second.first picks volume (1) or vibration (2)
        val subscription = VivoRxSubject.getInstance().progressChangeSubject
                .observeOn(MainSchedulers.mainThread())
                .subscribe({ intIntIntPair ->
                    if (intIntIntPair.first == 1) {
                        // Example: a pair (1, (2, 7)) sets the vibration bar to 7. A programmatic
                        // setProgress reaches onProgressChanged with fromUser false, so only the
                        // volume branch's system write runs.
                        when (intIntIntPair.second.first) {
                            1 -> volumeSb.progress = intIntIntPair.second.second
                            2 -> vibrationSb.progress = intIntIntPair.second.second
                        }
                    }
                }) { }
        // Kept so releaseResources can dispose the subscription.
        disposables!!.add(subscription)
    }

    fun hideSoftInput() {
        // Returns quietly when no IME service is running.
        val ime = AppContext.imeService ?: return
        if (ime.isInputViewShown) {
            ime.hideSoft(true)
        }
    }

    fun showSoftInput() {
        val ctx = context ?: return
        val inputManager = ctx.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus goes to the edit text first so the forced show targets it.
        simulationEt.requestFocus()
        inputManager.showSoftInput(simulationEt, InputMethodManager.SHOW_FORCED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true installs the callback that closes this screen if the user leaves the
        // experience prompt.
        if (MechanicalKbUtils.needsExperienceCheck()) {
            checkUserExperience(true)
        }
    }

    override fun updateLoadingType(loadingType: Int) {
        loadingDialog?.changeLoadingType(loadingType)
    }

    /**
     * The dialog is only dismissed, not cleared, so showLoading can reuse it.
     */
    override fun dismissLoading() {
        val dialog = loadingDialog
        if (dialog?.isShowing == true) {
            dialog.dismiss()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.simulation_fragment_keyboard, container, false).apply {
            // A large change of the bottom edge means the soft keyboard was shown or hidden
            addOnLayoutChangeListener { _, _, _, _, newBottom, _, _, _, oldBottom ->
                if (abs(newBottom - oldBottom) > AppConfig.appHeight / 4) {
                    if (newBottom - oldBottom < 0) {
                        mechanicalFab.visibility = View.GONE
                    } else {
                        mechanicalFab.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The presenter is created and started before the listeners are bound.
        attachPresenter(VivoMechanicalKbSkinPresenter(this))
        bindListeners()
    }

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun toggleSoftInput() {
        val ctx = context ?: return
        val inputManager = ctx.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggles whatever the current keyboard state is.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun checkUserExperience(isEntrance: Boolean): Boolean {
        // Returns false, letting the caller go on, when there is no context or no restriction.
        if (context == null || !AppContext.isExperienceRestricted()) {
            return false
        }
        hideSoftInput()
        ToolManager.launch(context, 37, "100")
        if (isEntrance) {
            // The callback is static, so it is cleared on either outcome and again in
            // releaseResources so it does not keep this fragment.
            ImeUserExperienceActivity.experienceCallback = object : ImeUserExperienceActivity.ExperienceCallback {
                override fun onLeave(position: Byte) {
                    ImeUserExperienceActivity.experienceCallback = null
                    activity?.onBackPressed()
                }

                override fun onStay(position: Byte) {
                    ImeUserExperienceActivity.experienceCallback = null
                }
            }
        }
        return true
    }

    /**
     * Sets up the toolbar, both lists, the switch and control visibility, then applies the bean's
     * values.
     */
    override fun onSkinInfoUpdated(simulationSkinBean: SimulationSkinBean?, isSkinEnable: Boolean) {
        toolbar.run {
            setTitle(R.string.menu_icon_simulation_keyboard)
            setTitleTextAppearance(context, R.style.VivoToolbar_TitleText)
            // In right-to-left locales the back icon bitmap is rotated 180 degrees so it points
            // the other way.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                    View.LAYOUT_DIRECTION_RTL) {
                var drawable = BitmapFactory.decodeResource(context.resources,
                        R.drawable.vigour_btn_title_back_center_multimedia_normal_light)
                val matrix = Matrix()
                matrix.postRotate(180F)
                drawable = Bitmap.createBitmap(
                        drawable, 0, 0, drawable.width, drawable.height, matrix, false)
                setNavigationIcon(BitmapDrawable(context.resources, drawable))
            } else {
                setNavigationIcon(R.drawable.vigour_btn_title_back_center_multimedia_normal_light)
            }
            // -1 is the ARGB value 0xFFFFFFFF, opaque white.
            setBackgroundColor(-1)
            contentInsetStartWithNavigation = 0
            val activity = activity
            if (activity is AppCompatActivity) {
                activity.setSupportActionBar(toolbar)
                val actionBar = activity.supportActionBar
                if (actionBar != null) {
                    actionBar.d(true)
                }
            }
            // The navigation icon acts like the system back button.
            setNavigationOnClickListener {
                this@VivoMechanicalKbFragment.activity?.onBackPressed()
            }
        }

        keyboardExteriorRv?.run {
            addItemDecoration(SkinItemDecoration())
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = exteriorAdapter
        }
        keyboardTypeRv?.run {
            addItemDecoration(KbTypeItemDecoration())
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The type adapter reports axis choices back through onAxisTypeChanged.
            typeAdapter.setListener(this@VivoMechanicalKbFragment)
            adapter = typeAdapter
        }
        val currHeight = volumeSb.minimumHeight
        mechanicalFab.visibility = if (isSkinEnable) View.VISIBLE else View.GONE
        simulationKbSwitch.isChecked = isSkinEnable
        updateViewsVisibility(isSkinEnable)

        // Marks the currently active skin in the exterior list.
        exteriorAdapter.setSelectedSkin(SkinManager.currentSkinId())
        applySkinBean(simulationSkinBean)
    }

    /**
     * A null bean hides the controls; otherwise axis, volume and vibration are copied into the
     * fields, the seek bars and AppSettings. The keyboard type comes from SimulationKbSettings,
     * not from the bean.
     */
    fun applySkinBean(simulationSkinBean: SimulationSkinBean?) {
        simulationSkinBean?.let {
            keyboardType = SimulationKbSettings.getKeyboardType()
            axisType = it.axisType
            MechanicalKbUtils.saveAxisType(it.axisType)
            typeAdapter.updateTypes(SkinManager.currentSkinId(), it.axisType)
            // Max is set before progress because a SeekBar clamps progress to the current max.
            volumeSb.max = 10
            volume = it.volume
            volumeSb.progress = it.volume
            AppSettings.keySoundVolume = it.volume.toByte()
            vibrationSb.max = VibrationConfig.maxLevel()
            vibration = it.vibrate
            vibrationSb.progress = it.vibrate
            AppSettings.vibrationLevel = it.vibrate.toByte()
        } ?: run {
            updateViewsVisibility(false)
        }
    }

    /**
     * With a null bean the type list ends up updated with axis type -1.
     */
    override fun updateSkin(skinCode: String?, simulationSkinBean: SimulationSkinBean?, isEnable: Boolean) {
        updateViewsVisibility(isEnable)
        exteriorAdapter.setSelectedSkin(skinCode)
        applySkinBean(simulationSkinBean)
        typeAdapter.updateTypes(skinCode, simulationSkinBean?.axisType ?: -1)
    }

    override fun updateViewsVisibility(isEnable: Boolean) {
        val visibility: Int
        // The diagram shows only while the controls are hidden; INVISIBLE keeps its space in the
        // layout.
        if (isEnable) {
            visibility = View.VISIBLE
            keyboardDiagram.visibility = View.INVISIBLE
        } else {
            visibility = View.GONE
            keyboardDiagram.visibility = View.VISIBLE
        }
        axisTv.visibility = visibility
        keyboardTypeRv.visibility = visibility
        simulationKbTitleTv.visibility = visibility
        keyboardExteriorRv.visibility = visibility
        volumeTv.visibility = visibility
        volumeLl.visibility = visibility
        vibrationTv.visibility = visibility
        vibrationLl.visibility = visibility
        mechanicalFab.visibility = visibility
    }

    /**
     * The first call creates the dialog with the given type; later calls change the type and
     * dismiss it before it is shown again.
     */
    override fun showLoading(loadingType: Int) {
        hideSoftInput()
        if (loadingDialog == null) {
            loadingDialog = VivoImeLoadingDialog(context!!, loadingType).apply {
                setCanceledOnTouchOutside(false)
                setLoadingTxt(resources.getString(R.string.user_mode_guide_change_skin))
            }
        } else {
            updateLoadingType(loadingType)
            dismissLoading()
        }
        // Only type 1 gets a cancel listener, which asks the presenter to cancel the download.
        if (loadingType == 1) {
            loadingDialog!!.setCancelListener {
                presenter?.cancelDownload()
            }
        }
        loadingDialog!!.show()
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the presenter and subscription are released and before
        // the view goes away.
        dismissLoading()
        releaseResources()
        super.onDestroyView()
    }

    override fun updateDownRate(rate: Int) {
        loadingDialog?.updateDownRate(rate)
    }

    override fun showToast(msgId: Int) {
        ToastUtil.show(context, getString(msgId), Toast.LENGTH_SHORT)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar?.run {
            // The sound player is chosen by the current axis type, so each axis has its own volume
            // setting.
            val operator: KeySoundPlayer = KeySoundFactory.forAxisType(axisType)
            when (id) {
                R.id.sb_volume -> {
                    if (progress >= 0 && fromUser) {
                        try {
                            volume = progress
                            // Example: progress 7 gives 0.7; progress 0 skips setVolume but still
                            // saves 0 and plays the key sound.
                            val volumeValue = volume * 0.1F
                            if (volumeValue > 0F) {
                                operator.setVolume(context, volumeValue)
                            }
                            MechanicalKbUtils.saveVolume(volume)
                            AppSettings.keySoundVolume = volume.toByte()
                            MechanicalKbUtils.notifySettingsChanged()
                            operator.play(context, false)
                        } catch (e: Exception) {
                        }
                    }
                    // Runs for every volume change, including programmatic ones from applySkinBean
                    // or the Rx subject.
                    SimulationKbSettings.putSystemInt(progress, "bbk_input_method_sound")
                }
                R.id.sb_vibration -> {
                    // Saves the level, has the presenter store the axis settings, then vibrates
                    // with the pattern for that level and plays the key sound as a preview.
                    if (progress >= 0 && fromUser) {
                        vibration = progress
                        MechanicalKbUtils.saveVibration(vibration)
                        AppSettings.vibrationLevel = vibration.toByte()
                        presenter?.saveAxisSettings(axisType)
                        MechanicalKbUtils.notifySettingsChanged()
                        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        vibrator.vibrateOnce(MechanicalKbUtils.vibrationPattern(vibration))
                        operator.play(context, false)
                    }
                }
            }
        }
    }

    /**
     * Both tracking callbacks are part of the listener interface; all work happens in
     * onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * The presenter is destroyed and dropped, the static callback cleared and the subscription
     * disposed.
     */
    fun releaseResources() {
        presenter?.destroy()
        ImeUserExperienceActivity.experienceCallback = null
        presenter = null
        disposables?.dispose()
    }

    /**
     * Stores and saves the axis type and returns the keyboard type MechanicalKbUtils derives from
     * it.
     */
    fun applyAxisType(axisType: Int): Int {
        this.axisType = axisType
        MechanicalKbUtils.saveAxisType(axisType)
        return MechanicalKbUtils.keyboardTypeOf(axisType)
    }

    override fun onAxisTypeChanged(axisType: Int) {
        // The keyboard type derived from the axis is saved both to AppSettings and to
        // SimulationKbSettings.
        keyboardType = applyAxisType(axisType)
        presenter?.saveAxisSettings(this.axisType)
        AppSettings.keyboardType = keyboardType
        SimulationKbSettings.setKeyboardType(AppSettings.keyboardType)
        MechanicalKbUtils.updateAxisType(this.axisType)
        // The stored volume is reapplied to the new axis's player; a volume of 0 leaves that
        // player's volume unchanged.
        volume = AppSettings.keySoundVolume.toInt()
        val operator = KeySoundFactory.forAxisType(axisType)
        val volumeValue = volume * 0.1F
        if (volumeValue > 0) {
            operator.setVolume(context, volumeValue)
        }
    }

    /**
     * start is called right away, so the presenter may call back into this view during attachment.
     */
    fun attachPresenter(presenter: MechanicalKbPresenter?) {
        this.presenter = presenter
        presenter?.start()
    }

    override fun setPresenter(presenter: Any?) {
        // The cast lets null through but throws ClassCastException for any other type.
        presenter as MechanicalKbPresenter?
        attachPresenter(presenter)
    }

    /**
     * Gives the first item a 20 dp left inset and every item a 16 dp right gap.
     */
    class SkinItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = DensityUtil.dp2px(20.0F)
            }
            outRect.right = DensityUtil.dp2px(16.0F)
        }
    }

    /**
     * Uses the same spacing rule as SkinItemDecoration: 20 dp before the first item, 16 dp after
     * each.
     */
    class KbTypeItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = DensityUtil.dp2px(20.0F)
            }
            outRect.right = DensityUtil.dp2px(16.0F)
        }
    }

    companion object
}
