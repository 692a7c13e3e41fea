package com.baidu.input.shop.ui.skin.diy

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.baidu.DefaultProvider
import com.baidu.DiyAnimationConfigInfo
import com.baidu.DiyBackgroundConfig
import com.baidu.DiyEffectConfigInfo
import com.baidu.DiyKeyConfigInfo
import com.baidu.DiyStyleConfigInfo
import com.baidu.ErrorState
import com.baidu.ExceptionWrapper
import com.baidu.FontOperationFailure
import com.baidu.IntHolder
import com.baidu.Marker8
import com.baidu.ProgressOptionState
import com.baidu.SkinDiyConfig
import com.baidu.SkinDiyOptionItem
import com.baidu.SkinService
import com.baidu.TypedResult
import com.baidu.WrapperValue
import com.baidu.input.cocomodule.skin.diy.SkinDiyCommonDefaultResParamsModel
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo
import com.baidu.input.shop.Injection
import com.baidu.input.shop.repository.skin.SkinDiyLocalSource
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionModel
import com.baidu.input.shopbase.repository.ad.model.VideoAdFuncConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.graphics.Color
import com.baidu.KeyboardSkinInfo
import com.baidu.SkinDiyPreviewModule
import com.baidu.UserConfig
import com.google.gson.Gson
import java.io.File
import java.net.URL

/**
 * 皮肤DIY: the options of each page, what is chosen on them (the config that the preview shows),
 * the download of an option's resource and the making of the skin from the config.
 */
class SkinDiyViewModel(application: Application) : AndroidViewModel(application) {

    private val localSource = SkinDiyLocalSource(application)
    private var options: Map<SkinDiyOptionCategory, Map<String, List<SkinDiyOptionModel>>> = emptyMap()

    private val _optionsState = MutableLiveData<Marker8>()
    val optionsState: LiveData<Marker8> = _optionsState
    private val _selectedCategory = MutableLiveData<SkinDiyOptionCategory>()
    val selectedCategory: LiveData<SkinDiyOptionCategory> = _selectedCategory
    private val _diyEvent = MutableLiveData<Any>()
    val diyEvent: LiveData<Any> = _diyEvent

    private val config = MutableLiveData<SkinDiyConfig>()
    private val optionState = MutableLiveData<SkinDiyOptionItem>()
    private val sliderVisible = MutableLiveData<Boolean>()
    private val ambiguity = MutableLiveData<Int>()

    private var processing = false

    /** The reward video before the skin is made: on when the server's ad config asks for it. */
    var isRewardVideoEnabled = false
        private set
    var videoAdConfig: VideoAdFuncConfig? = null
        private set

    fun configLiveData(): LiveData<SkinDiyConfig> = config

    fun optionLiveData(): LiveData<SkinDiyOptionItem> = optionState

    fun visibleChanges(): LiveData<Boolean> = sliderVisible

    fun progressChanges(): LiveData<Int> = ambiguity

    fun getOptionMap(category: SkinDiyOptionCategory): Map<String, List<SkinDiyOptionModel>>? = options[category]

    fun selectedBackground(): DiyBackgroundConfig? = config.value?.background

    fun isProcessing(): Boolean = processing

    /**
     * Reads the options; the chosen ones start as [background] (a picture the user brought) or as
     * [defaultResParams] (a skin's own parts), else as the first option of each page.
     */
    fun loadOptions(background: DiyBackgroundConfig? = null, defaultResParams: SkinDiyCommonDefaultResParamsModel? = null) {
        _optionsState.value = DefaultProvider.INSTANCE
        viewModelScope.launch {
            try {
                options = localSource.getDiyOptions()
                val key = first(SkinDiyOptionCategory.KEY, defaultResParams?.buttonId)
                val font = first(SkinDiyOptionCategory.FONT, defaultResParams?.fontId)
                val animation = first(SkinDiyOptionCategory.ANIMATION, defaultResParams?.animationId)
                val sound = first(SkinDiyOptionCategory.SOUND, defaultResParams?.soundId)
                setConfig(SkinDiyConfig(
                    background ?: first(SkinDiyOptionCategory.BACKGROUND, defaultResParams?.backgroundId).let {
                        DiyBackgroundConfig(it?.id ?: "", defaultResParams?.backgroundGroupId ?: groupOf(SkinDiyOptionCategory.BACKGROUND, it), pathOf(it))
                    },
                    DiyKeyConfigInfo(key?.id ?: "", defaultResParams?.buttonGroupId ?: groupOf(SkinDiyOptionCategory.KEY, key), pathOf(key)),
                    DiyStyleConfigInfo(font?.id ?: "", defaultResParams?.fontGroupId ?: groupOf(SkinDiyOptionCategory.FONT, font), pathOf(font)),
                    DiyAnimationConfigInfo(animation?.id ?: "", defaultResParams?.animationGroupId ?: groupOf(SkinDiyOptionCategory.ANIMATION, animation), pathOf(animation)),
                    DiyEffectConfigInfo(sound?.id ?: "", defaultResParams?.soundGroupId ?: groupOf(SkinDiyOptionCategory.SOUND, sound), pathOf(sound))
                ))
                sliderVisible.value = background != null
                _optionsState.value = WrapperValue(options)
            } catch (e: Exception) {
                _optionsState.value = ExceptionWrapper(e.message, e)
            }
        }
    }

    /** The config changes: the pages and the preview follow it. */
    private fun setConfig(value: SkinDiyConfig) {
        config.value = value
        Injection.getSkinDiyModule().layout(toUserConfig(value), null)
    }

    /** The option of the page with the given id, else the page's first option. */
    private fun first(category: SkinDiyOptionCategory, id: String?): SkinDiyOptionModel? {
        val all = options[category]?.values?.flatten() ?: return null
        return all.firstOrNull { it.id == id } ?: all.firstOrNull()
    }

    /** Where an option's resource lies on the phone; empty while it is not here. */
    private suspend fun pathOf(option: SkinDiyOptionModel?): String =
        option?.let { localSource.getResourceLocalFile(it.resource) }?.takeIf { it.exists() }?.absolutePath ?: ""

    private fun groupOf(category: SkinDiyOptionCategory, option: SkinDiyOptionModel?): String =
        options[category]?.entries?.firstOrNull { it.value.contains(option) }?.key ?: ""

    /** Chooses [option] on its page: its resource is fetched first when it is not here yet. */
    fun selectOption(category: SkinDiyOptionCategory, option: SkinDiyOptionModel) {
        _selectedCategory.value = category
        viewModelScope.launch {
            val file = localSource.getResourceLocalFile(option.resource) ?: download(category, option) ?: return@launch
            val current = config.value ?: return@launch
            val group = groupOf(category, option)
            val path = file.absolutePath
            setConfig(when (category) {
                SkinDiyOptionCategory.BACKGROUND -> current.copy(background = DiyBackgroundConfig(option.id, group, path))
                SkinDiyOptionCategory.KEY -> current.copy(keyStyle = DiyKeyConfigInfo(option.id, group, path, current.keyStyle.opacity))
                SkinDiyOptionCategory.FONT -> current.copy(font = current.font.copy(id = option.id, groupId = group, zipPath = path))
                SkinDiyOptionCategory.ANIMATION -> current.copy(animation = DiyAnimationConfigInfo(option.id, group, path))
                SkinDiyOptionCategory.SOUND -> current.copy(sound = current.sound.copy(id = option.id, groupId = group, zipPath = path))
            })
            if (category == SkinDiyOptionCategory.BACKGROUND) {
                sliderVisible.value = false
            }
        }
    }

    /** Fetches an option's resource into the cache, posting its progress; null when it fails. */
    private suspend fun download(category: SkinDiyOptionCategory, option: SkinDiyOptionModel): File? {
        optionState.value = SkinDiyOptionItem(category, option, ProgressOptionState(0))
        val done = withContext(Dispatchers.IO) {
            val editor = localSource.getResourceEditor(option.resource) ?: return@withContext false
            try {
                val connection = URL(option.resource).openConnection()
                val length = connection.contentLength
                connection.getInputStream().use { input ->
                    editor.getFile(0).outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            if (length > 0) {
                                val progress = (read * 100 / length).toInt()
                                optionState.postValue(SkinDiyOptionItem(category, option, ProgressOptionState(progress)))
                            }
                        }
                    }
                }
                editor.commit()
                true
            } catch (e: Exception) {
                editor.abortUnlessCommitted()
                false
            }
        }
        val file = if (done) localSource.getResourceLocalFile(option.resource) else null
        optionState.value = SkinDiyOptionItem(category, option,
            if (file != null) com.baidu.DefaultInstance2.INSTANCE else ErrorState(option.resource))
        return file
    }

    /** A picture that the user brought becomes the background; its blur can then be set. */
    fun addBackground(background: DiyBackgroundConfig) {
        val current = config.value ?: return
        setConfig(current.copy(background = background))
        ambiguity.value = background.ambiguityValue
        sliderVisible.value = true
    }

    fun updateAmbiguity(value: Int) {
        val current = config.value ?: return
        setConfig(current.copy(background = current.background.copy(ambiguityValue = value)))
    }

    fun onKeySizeChanged(progress: Int) {
        val current = config.value ?: return
        setConfig(current.copy(keyStyle = current.keyStyle.copy(opacity = progress)))
    }

    fun onColorChanged(hue: Float, saturation: Float, brightness: Float) {
        val current = config.value ?: return
        setConfig(current.copy(font = current.font.copy(hue = hue, saturation = saturation, brightness = brightness)))
    }

    fun onVolumeChanged(progress: Int) {
        val current = config.value ?: return
        setConfig(current.copy(sound = current.sound.copy(volume = progress)))
    }

    /** Makes the skin from the config (after the reward video, when there is one). */
    fun completeDiy(context: Context) {
        generateSkin()
    }

    /** Hands the config to the keyboard's skin module, which makes and installs the skin. */
    fun generateSkin() {
        val current = config.value ?: return
        processing = true
        _diyEvent.value = IntHolder(1)
        Injection.skinService().applyDiyConfig(current.background.id, Gson().toJson(toUserConfig(current)), 0,
            object : SkinService.SkinCallback<SkinDiyConfigResultInfo> {
                override fun onSuccess(result: SkinDiyConfigResultInfo) {
                    processing = false
                    _diyEvent.postValue(TypedResult(1, result))
                }

                override fun onError(code: Byte, message: String) {
                    processing = false
                    _diyEvent.postValue(FontOperationFailure(1, message))
                }
            })
    }

    /** The config in the skin module's form: a part per page, with the blur, opacity, colour and volume. */
    private fun toUserConfig(config: SkinDiyConfig): UserConfig {
        val background = config.background
        return UserConfig().apply {
            configList = listOf(
                KeyboardSkinInfo(SkinDiyPreviewModule.TYPE_BACKGROUND, background.clipPath, background.maskPath, background.keyboardColor, background.groupId).also {
                    it.iconPath = background.iconPath
                    it.isGif = background.isGif
                    it.isLocal = background.isLocal
                },
                KeyboardSkinInfo(SkinDiyPreviewModule.TYPE_KEY, config.keyStyle.zipPath, "", 0, config.keyStyle.groupId),
                KeyboardSkinInfo(SkinDiyPreviewModule.TYPE_FONT, config.font.zipPath, "", 0, config.font.groupId),
                KeyboardSkinInfo(SkinDiyPreviewModule.TYPE_ANIMATION, config.animation.zipPath, "", 0, config.animation.groupId),
                KeyboardSkinInfo(SkinDiyPreviewModule.TYPE_SOUND, config.sound.zipPath, "", 0, config.sound.groupId)
            )
            userBlur = UserConfig.BlurInfo(background.ambiguityValue, false)
            userKeyAlpha = UserConfig.AlphaInfo(config.keyStyle.opacity)
            userVolume = UserConfig.VolumeInfo(config.sound.volume)
            if (config.font.hue >= 0) {
                val color = Color.HSVToColor(floatArrayOf(config.font.hue, config.font.saturation, config.font.brightness))
                userFontColor = UserConfig.FontColorInfo(intArrayOf(color), color.toLong(), 0.0)
            }
        }
    }
}
