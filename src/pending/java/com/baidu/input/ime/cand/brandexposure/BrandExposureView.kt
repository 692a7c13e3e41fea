/*
 * Builds a horizontally scrolling strip of brand cards with a back button above it, sized to fit a
 * container whose height and width are given at construction. Layout numbers are scaled by the
 * panel scale, or by plain density conversion when running landscape on a phone. Colors come from
 * one of three skin modes. The caller hands over the items and a back action through setData. The
 * adapter's holders style and bind each card, launch a search and log stats on tap, and route
 * sharing through loadImage, which resolves a local image path before the share runs on the UI
 * thread.
 */
package com.baidu.input.ime.cand.brandexposure

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.BrandExposureInfo
import com.baidu.CandInfoClickStatsHelper
import com.baidu.DensityUtils
import com.baidu.AppConfig3
import com.baidu.FilePathManager
import com.baidu.IPanel
import com.baidu.ImeGlobal
import com.baidu.ImeSettingsLoader
import com.baidu.ModuleManager
import com.baidu.OemConfig
import com.baidu.SearchLauncher
import com.baidu.ServiceLocator
import com.baidu.SkinColorUtils
import com.baidu.SkinService
import com.baidu.input.common.share.ShareParam
import com.baidu.input.search.api.SearchSource
import com.baidu.input_vivo.R
import com.baidu.nu9
import com.baidu.ra
import com.baidu.stats.impl.StreamStats
import com.baidu.v8
import com.baidu.zk
import com.baidu.zt9
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.rint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The coroutine scope cs is used only to write the bundled map image to disk. containerHeight and
 * containerWidth bound every card size computed below.
 */
class BrandExposureView(
  val cs: CoroutineScope,
  val containerHeight: Int,
  val containerWidth: Int,
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  /**
   * A single shared cache file for the map share image, so it only has to be written once.
   */
  private val mapLocalCachePath =
    FilePathManager.getInstance().getInternalCachePath("map_trigger.png")

  /**
   * The OEM value is added to both horizontal paddings. It is also subtracted twice from the
   * container width when card widths are computed.
   */
  private val sidePadding = OemConfig.getVersion()

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so sidePadding must be
   * declared above this block.
   */
  init {
    setPadding(paddingLeft + sidePadding, paddingTop, paddingRight + sidePadding, paddingBottom)
    orientation = VERTICAL
  }

  private val cardRecycler: RecyclerView
  private val backButton: View
  /**
   * Running total of the vertical space taken by the back button and its top margin. The card
   * height and inset math subtract it, and it must start at zero before the second init block adds
   * to it.
   */
  private var usedHeight = 0

  private val edgeMargin = 16.toDimenPx

  /**
   * Creates the back button first and the card list second, because LinearLayout stacks its
   * children vertically in the order they are added.
   */
  init {
    backButton = AppCompatImageView(context).also { ivBack ->
      val size = (if (isLightSkin) 44 else 24).toPx
      usedHeight += size

      ivBack.layoutParams = MarginLayoutParams(size, size).also { layoutParams ->
        layoutParams.leftMargin = if (isLightSkin) edgeMargin - 10.toDimenPx else edgeMargin
        layoutParams.topMargin = if (isInImeMode13) {
          if (isLightSkin) 0 else 6.toDimenPx
        } else {
          if (isLightSkin) edgeMargin - 10.toDimenPx else edgeMargin
        }
        usedHeight += layoutParams.topMargin
      }
      addView(ivBack)
      setWhiteCanvas(ivBack)
    }

    // Matching the horizontal padding to edgeMargin and turning off clipping lets the first and
    // last cards scroll flush with the padding while staying fully drawn.
    cardRecycler = RecyclerView(context).also { recyclerView ->
      recyclerView.setPadding(this.edgeMargin, 0, edgeMargin, 0)
      recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      recyclerView.clipToPadding = false
      recyclerView.clipChildren = false
      addView(recyclerView, MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    // The helper is attached only in portrait on a phone, which is also the case where
    // needFixedSize is false.
    if (AppConfig3.isPortrait && !AppConfig3.isTablet) {
      zk().attachToRecyclerView(cardRecycler)
    }
  }

  private val panelAPI: IPanel
    get() = ModuleManager.findModule(IPanel::class.java)

  private val needFixedSize: Boolean
    get() = !AppConfig3.isTablet && !AppConfig3.isPortrait

  /**
   * In landscape on a phone, plain dp conversion is used. Otherwise the panel scale is applied,
   * rounded to the nearest integer, and clamped to at least 1. So 0.toDimenPx yields 1 pixel, not
   * 0, when not in fixed size.
   */
  val Number.toDimenPx: Int
    get() {
      return if (needFixedSize) {
        DensityUtils.dp2px(this.toFloat())
      } else {
        max(rint(panelAPI.scale(this.toFloat())).toInt(), 1)
      }
    }

  private val Number.toPx: Int
    get() {
      return DensityUtils.dp2px(toFloat())
    }

  /**
   * Requires candidateEnabled, while isLightSkin requires it to be off. With the same skin checker
   * enabled, the two flags can never both be true.
   */
  val isMapFixedMode: Boolean
    get() = ImeSettingsLoader.candidateEnabled && ModuleManager.findModule(SkinService::class.java).checker.isEnabled()

  val isDarkSkinEnabled: Boolean
    get() = ModuleManager.findModule(SkinService::class.java).checker.isEnabled()


  /**
   * Always false in portrait. In landscape it is also false when any link of the service, keyboard
   * view or keymap chain is null.
   */
  private val isInImeMode13: Boolean
    get() = if (AppConfig3.isPortrait) {
      false
    } else {
      ImeGlobal.imeService?.keyboardView?.currentKeymap?.keyboardType == 13
    }

  val isLightSkin: Boolean
    get() {
      val isMapMode = ImeSettingsLoader.candidateEnabled
      return !isMapMode && ModuleManager.findModule(SkinService::class.java).checker.isEnabled()
    }

  private val isPanelShown: Boolean
    get() = ModuleManager.findModule(IPanel::class.java).layoutFlags.isShow

  /**
   * Styles the back button and also sets this container's background. The light skin is checked
   * first, then map fixed mode, then the skin-derived colors.
   */
  private fun setWhiteCanvas(view: AppCompatImageView) {
    if (isLightSkin) {
      view.setBackgroundResource(R.drawable.bg_branc_exposure_back_light_t)
      view.setImageResource(R.drawable.ic_branc_exposure_back_light_t)
      setBackgroundColor(0xffe3e4e8.toInt())
    } else if (isMapFixedMode) {
      val circleDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        setColor(0xff464646.toInt())
      }
      view.background = circleDrawable
      view.setImageResource(R.drawable.ic_branc_exposure_card_back_t)
      setBackgroundColor(0xff2c2d2e.toInt())
    } else {
      val circleDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        setColor(SkinColorUtils.withAlpha(SkinColorUtils.candidateBackColor(), 25))
      }
      view.background = circleDrawable
      view.setImageResource(R.drawable.ic_branc_exposure_card_back_t)
      view.setColorFilter(SkinColorUtils.candidateBackColor())
      setBackgroundColor(SkinColorUtils.computeFloatColor())
    }
  }

  /**
   * Despite the name, in non-fixed size this returns the card height from a 0.557 ratio, or 0 when
   * it does not fit below usedHeight. Example: containerWidth 400, sidePadding 0, edgeMargin 16
   * and 341.toDimenPx equal to 341 give min(368, 341) = 341 and a height of 189. With
   * containerHeight 300 and usedHeight 40, 260 >= 189, so it returns 189. Fixed size always yields
   * 110 scaled units.
   */
  private val cardWidth: Int
    get() {
      return if (!needFixedSize) {
        val width = min((containerWidth - (sidePadding + edgeMargin) * 2), 341.toDimenPx)
        //使用固定高宽比
        val height = (width * 0.557).toInt()
        if (containerHeight - usedHeight >= height) height else 0
      } else if (isInImeMode13) {
        110.toDimenPx
      } else {
        110.toDimenPx
      }
    }

  /**
   * Top margin for each card. When the panel is shown and the card fits, the card is centered in
   * the leftover height. Non-light skins then get a floor of 16 scaled units, and the light skin
   * may get 0.
   */
  private val cardInset: Int
    get() {
      return if (isPanelShown) {
        return if (containerHeight > 0) {
          val cardWidth = cardWidth
          if (cardWidth > 0) {
            // Example: containerHeight 300, cardWidth 189 and usedHeight 40 give (300 - 189) / 2 -
            // 40 = 15. Outside the light skin, 15 < 16 raises it to 16.
            val divideSize = max((containerHeight - cardWidth) / 2 - usedHeight, 0)
            if (divideSize > 0) {
              if (!isLightSkin && divideSize < 16.toDimenPx) {
                16.toDimenPx
              } else {
                divideSize
              }
            } else {
              if (!isLightSkin) 16.toDimenPx else 0
            }
          } else {
            if (!isLightSkin) 16.toDimenPx else 0
          }
        } else {
          if (!isLightSkin) 16.toDimenPx else 0
        }
      } else {
        if (!isInImeMode13) {
          if (isLightSkin) 4.toDimenPx else 16.toDimenPx
        } else {
          if (!isLightSkin) 16.toDimenPx else 0
        }
      }
    }

  /**
   * Each call builds a fresh adapter. This drops the previous cards and replaces the back click
   * action.
   */
  fun setData(items: List<BrandExposureInfo>, onBackClick: () -> Unit) {
    backButton.setOnClickListener {
      onBackClick.invoke()
    }

    val adapter = BrandCardAdapter()
    adapter.setItems(items)
    cardRecycler.adapter = adapter
  }

  /**
   * Items with an empty share URL are ignored. The share step is posted to the view's thread
   * because loadImage may call back from a Glide or IO thread.
   */
  fun onShareClick(brandExposureInfo: BrandExposureInfo) {
    if (brandExposureInfo.shareUrl.isEmpty()) return
    loadImage(brandExposureInfo) { localPath ->
      post {
        shareBrandInfo(brandExposureInfo, localPath)
      }
    }
  }

  /**
   * ShareParam is filled from the item's fields, and the share is handed off together with the
   * item's type and id.
   */
  private fun BrandExposureView.shareBrandInfo(info: BrandExposureInfo, localPath: String) {
    val shareParam = ShareParam().apply {
      setTitle(info.title)
      setImagePath(localPath)
      setDescription(info.description)
      setUrl(info.shareUrl)
      setShareType(4)
    }
    BrandWordShareUtil.share(this, info.type, info.id, shareParam)
  }

  /**
   * Calls back with a local file path. Map items reuse or create the cached PNG. Other items
   * download their icon URL through Glide as a file, and the result reaches the callback through
   * MapImageListener.
   */
  @SuppressLint("CheckResult")
  fun loadImage(
    brandExposureInfo: BrandExposureInfo,
    callback: (String) -> Unit
  ) {
    if (brandExposureInfo.type == TriggerWordType.MAP) {
      if (File(mapLocalCachePath).exists()) {
        callback.invoke(mapLocalCachePath)
      } else {
        // The PNG is written on the dispatcher of cs. The callback then runs on the IO dispatcher,
        // and onShareClick's post moves it back to the UI thread.
        cs.launch {
          saveBitmapToFile(R.drawable.icon_baidu_map_share_t, mapLocalCachePath)
          withContext(Dispatchers.IO) {
            callback.invoke(mapLocalCachePath)
          }
        }
      }
    } else {
      // The application context keeps the download from being tied to this view's lifecycle.
      // submit() starts the request without a target, so the listener is the only consumer of the
      // result.
      Glide.with(AppConfig3.getApplication()).asFile().load(brandExposureInfo.iconUrl)
        .listener(MapImageListener(callback))
        .submit()
    }
  }

  /**
   * Decodes the drawable resource and stores it as a full-quality PNG at pathName, overwriting any
   * existing file.
   */
  private fun saveBitmapToFile(resourceId: Int, pathName: String) {
    val file = File(pathName)
    val bitmap = BitmapFactory.decodeResource(ImeGlobal.imeService.resources, resourceId)

    // Write errors are logged and the incomplete file is removed. The caller goes on to use pathName either way.
    try {
      val written = FileOutputStream(file).use { out ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
      }
      // compress returns false when encoding fails. The partial file is removed so that the
      // existence check in loadImage does not accept it later.
      if (!written) file.delete()
    } catch (e: IOException) {
      e.printStackTrace()
      file.delete()
    }
  }

  /**
   * Inner class, so it reads the outer view's sizing state, such as cardInset, usedHeight and
   * toDimenPx, each time a holder is created.
   */
  private inner class BrandCardAdapter : RecyclerView.Adapter<BrandCardHolder>() {
    private val items = mutableListOf<BrandExposureInfo>()
    override fun onBindViewHolder(viewHolder: BrandCardHolder, position: Int) {
      val params = viewHolder.itemView.layoutParams as MarginLayoutParams
      // With three items, position 0 gets margins 0/4, position 1 gets 4/4, and position 2 gets
      // 4/8. A single item keeps the zero side margins set in onCreateViewHolder. Because
      // 0.toDimenPx is clamped to at least 1 outside fixed size, the first card's left margin is
      // really 1 pixel there.
      if (itemCount > 1) {
        if (position == 0) {
          params.leftMargin = 0.toDimenPx
          params.rightMargin = 4.toDimenPx
        } else if (position == itemCount - 1) {
          params.leftMargin = 4.toDimenPx
          params.rightMargin = 8.toDimenPx
        } else {
          params.leftMargin = 4.toDimenPx
          params.rightMargin = 4.toDimenPx
        }
      }
      // The params are reassigned so that the margin changes take effect on recycled views.
      viewHolder.itemView.layoutParams = params

      viewHolder.bindInfo(items[position])
    }

    override fun getItemCount(): Int {
      return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BrandCardHolder {
      val layoutId = if (needFixedSize) {
        R.layout.item_brand_exposure_card_land
      } else {
        R.layout.item_brand_exposure_card
      }
      val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
      // Read once here, because the getter recomputes from panel state each time it is called.
      val cardInset = cardInset
      val cardBottomInset = 6.toDimenPx
      if (!needFixedSize) {
        val cardWidth = min((containerWidth - (sidePadding + this@BrandExposureView.edgeMargin) * 2), 341.toDimenPx)
        val height = (cardWidth * 0.557).toInt()
        val layoutParams: MarginLayoutParams
        // When the ratio height plus inset and bottom margin overflows the room below the back
        // button, the card falls back to height -1, which is MATCH_PARENT. Example: 300 - 40 - 16
        // - 6 = 238 >= 189, so the fixed 189 height is used.
        if (containerHeight - usedHeight - cardInset - cardBottomInset < height) {
          layoutParams = MarginLayoutParams(cardWidth, -1)
        } else {
          layoutParams = MarginLayoutParams(cardWidth, height)
        }
        layoutParams.topMargin = cardInset
        layoutParams.bottomMargin = cardBottomInset
        view.layoutParams = layoutParams
      } else {
        // In landscape on a phone the card has a fixed 236 by 131.5 size. The float 131.5 is
        // converted by dp2px.
        val cardWidth = 236.toDimenPx
        val height = 131.5f.toDimenPx

        // In this keymap mode, the inset is capped at 8 scaled units in the light skin and fixed
        // at 6 otherwise. The same MATCH_PARENT fallback applies. The light skin still gets a top
        // margin of 0.
        if (isInImeMode13) {
          val minInset = if (isLightSkin) {
            min(cardInset, 8.toDimenPx)
          } else {
            6.toDimenPx
          }
          val layoutParams: MarginLayoutParams
          if (containerHeight - usedHeight - minInset - cardBottomInset < height) {
            layoutParams = MarginLayoutParams(cardWidth, -1)
          } else {
            layoutParams = MarginLayoutParams(cardWidth, height)
          }
          layoutParams.topMargin = if (isLightSkin) 0 else minInset
          layoutParams.bottomMargin = cardBottomInset
          view.layoutParams = layoutParams
        } else {
          val layoutParams = MarginLayoutParams(cardWidth, height)
          layoutParams.topMargin = if (isLightSkin) 0 else 24.toDimenPx
          layoutParams.bottomMargin = cardBottomInset
          view.layoutParams = layoutParams
        }
      }
      return BrandCardHolder(view)
    }

    fun setItems(items: List<BrandExposureInfo>) {
      this.items.clear()
      this.items.addAll(items)
    }
  }

  /**
   * The lookups assume every card layout defines all of these ids. Skin styling and size overrides
   * are applied once here in init. bindInfo handles only per-item content.
   */
  private inner class BrandCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val brandViewLayout: ConstraintLayout = itemView.findViewById(R.id.brand_view_layout)
    private val titleView: TextView = itemView.findViewById(R.id.brand_title_view)
    private val descView: TextView = itemView.findViewById(R.id.brand_desc_view)
    private val iconView: RoundCornerImageView = itemView.findViewById(R.id.brand_icon_view)
    private val jumpIcon: ImageView = itemView.findViewById(R.id.jump_icon)
    private val jumpText: TextView = itemView.findViewById(R.id.jump_text)
    private val shareIcon: ImageView = itemView.findViewById(R.id.share_icon)
    private val shareText: TextView = itemView.findViewById(R.id.share_text)
    private val bottomLine: View = itemView.findViewById(R.id.bottom_line_view)
    private val bottomVerticalLine: View = itemView.findViewById(R.id.bottom_vertical_line_view)
    private val jumpClickView: LinearLayout = itemView.findViewById(R.id.jump_click_view)
    private val shareClickView: LinearLayout = itemView.findViewById(R.id.share_click_view)

    init {
      // Picks colors in the same precedence as setWhiteCanvas, so each card matches the container
      // background.
      if (isLightSkin) {
        itemView.background = GradientDrawable().apply {
          setColor(Color.WHITE)
          cornerRadius = 18.toDimenPx.toFloat()
          setStroke(0.5.toDimenPx, 0x26000000)
        }
        titleView.setTextColor(0xff101214.toInt())
        descView.setTextColor(0x99101214.toInt())
        jumpText.setTextColor(0xff101214.toInt())
        jumpIcon.setColorFilter(0xff101214.toInt())
        shareIcon.setColorFilter(0xff4469fc.toInt())
        shareText.setTextColor(0xff4469fc.toInt())
        bottomLine.setBackgroundColor(0x19000000)
        bottomVerticalLine.setBackgroundColor(0x19000000)
      } else if (isMapFixedMode) {
        itemView.background = GradientDrawable().apply {
          setColor(0xff464646.toInt())
          cornerRadius = 18.toDimenPx.toFloat()
        }
        titleView.setTextColor(0xffffffff.toInt())
        descView.setTextColor(0xffbebebe.toInt())
        jumpText.setTextColor(0xffbebebe.toInt())
        jumpIcon.setColorFilter(0xffbebebe.toInt())
        shareIcon.setColorFilter(0xffffffff.toInt())
        shareText.setTextColor(0xffffffff.toInt())
        bottomLine.setBackgroundColor(0x19bebebe)
        bottomVerticalLine.setBackgroundColor(0x19bebebe)
      } else {
        itemView.background = GradientDrawable().also { nameBg ->
          nameBg.setColor(ra.c(SkinColorUtils.candidateBackColor(), 26))
          nameBg.cornerRadius = 18.toDimenPx.toFloat()
          nameBg.setStroke(0.5.toDimenPx, ra.c(SkinColorUtils.keyColor(), 15))
        }
        SkinColorUtils.keyColor()
        titleView.setTextColor(SkinColorUtils.keyColor())
        descView.setTextColor(SkinColorUtils.keyColor())
        descView.alpha = 0.7f

        jumpText.setTextColor(SkinColorUtils.keyColor())
        jumpText.alpha = 0.7f
        jumpIcon.setColorFilter(SkinColorUtils.keyColor())
        jumpIcon.alpha = 0.7f

        shareText.setTextColor(SkinColorUtils.keyColor())
        // The share icon is tinted with the share text's resolved default color, which was just
        // set to the key color.
        shareIcon.setColorFilter(shareText.textColors.defaultColor)
        bottomLine.setBackgroundColor(SkinColorUtils.keyColor())
        bottomLine.alpha = 0.1f
        bottomVerticalLine.setBackgroundColor(SkinColorUtils.keyColor())
        bottomVerticalLine.alpha = 0.1f
      }

      // Only the portrait card layout is re-dimensioned with panel-scaled values here. The
      // landscape layout keeps its inflated sizes.
      if (!needFixedSize) {
        val brandTitleTopMargin = 24.7f.toDimenPx
        val brandTitleViewWidth = 176.toDimenPx
        val brandTitleViewHeight = 176.toDimenPx
        val brandIconSize = 30.toDimenPx
        val brandIconViewStart = 74.toDimenPx
        val brandDescViewTopMargin = 6.toDimenPx
        val jumpIconSize = 17.toDimenPx
        val shareIconSize = 17.toDimenPx
        val iconBottomMargin = 6.toDimenPx
        val jumpClickViewHeight = 6.toDimenPx
        val bottomLineHeight = 54.toDimenPx
        val titleTextSize = 18.toDimenPx
        val declTextSize = 12.toDimenPx
        val jumpTextSize = 16.toDimenPx
        val shareTextSize = 16.toDimenPx

        v8().apply {
          c(brandViewLayout)
          c(R.id.brand_title_view, brandTitleViewWidth)
          d(R.id.brand_title_view, brandTitleViewHeight)
          a(R.id.brand_icon_view, 1, brandIconSize)
          e(R.id.brand_icon_view, brandIconViewStart)
          b(R.id.brand_icon_view, brandIconViewStart)
          c(R.id.brand_desc_view, brandTitleViewWidth)
          d(R.id.brand_desc_view, brandTitleViewHeight)
          a(R.id.brand_desc_view, 3, brandDescViewTopMargin)
          b(brandViewLayout)
        }

        // The root of the inflated card layout is cast directly. That cast requires the layout's
        // root to be a ConstraintLayout.
        val itemLayout = itemView as ConstraintLayout
        v8().also {
          it.c(itemLayout)
          it.a(R.id.brand_view_layout, 3, brandTitleTopMargin)
          it.a(R.id.bottom_line_view, 4, bottomLineHeight)
          it.a(R.id.jump_icon, 2, iconBottomMargin)
          it.e(R.id.jump_icon, jumpIconSize)
          it.b(R.id.jump_icon, jumpIconSize)
          it.a(R.id.share_icon, 2, jumpClickViewHeight)
          it.e(R.id.share_icon, shareIconSize)
          it.b(R.id.share_icon, shareIconSize)
          it.b(itemLayout)
        }

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, declTextSize.toFloat())
        jumpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, jumpTextSize.toFloat())
        shareText.setTextSize(TypedValue.COMPLEX_UNIT_PX, shareTextSize.toFloat())
      }

      setPressAlphaEffect(jumpClickView)
      setPressAlphaEffect(shareClickView)

      // Drawing the title with fill plus a thin stroke thickens the glyphs beyond the regular
      // weight.
      titleView.paint.style = Paint.Style.FILL_AND_STROKE
      titleView.paint.strokeWidth = 0.7f

      //设置行间距为 1.0
      titleView.setLineSpacing(0f, 1f)
      descView.setLineSpacing(0f, 1f)
    }

    /**
     * Every branch resets visibility and the click-view params because holders are recycled. Any
     * branch that left them untouched would show state from the previously bound item.
     */
    fun bindInfo(brandExposureInfo: BrandExposureInfo) {
      titleView.text = brandExposureInfo.title
      descView.text = brandExposureInfo.description
      var jumpTextIsMatched = false
      var jumpIconIsMatched = false
      var hasJumpContent = false
      var hasShareAction = false

      // Map items always get both jump parts and the share action, with a local icon and a 12-unit
      // corner. Other items derive these from non-empty jump text, a jump icon URL and the
      // shareable flag.
      if (brandExposureInfo.type == TriggerWordType.MAP) {
        iconView.apply {
          setRoundCorner(12.toDimenPx.toFloat(), 12.toDimenPx.toFloat(), 12.toDimenPx.toFloat(), 12.toDimenPx.toFloat())
          setStroke(0.5.toDimenPx, if (isDarkSkinEnabled) Color.parseColor("#ECEEF2") else ra.c(SkinColorUtils.keyColor(), 15))
        }

        Glide.with(itemView.context)
          .load(context.resources.getDrawable(R.drawable.icon_baidu_map_t))
          .override(68.toDimenPx, 68.toDimenPx)
          .into(iconView)
        jumpTextIsMatched = true
        jumpIconIsMatched = true
        hasJumpContent = true
        hasShareAction = true
      } else {
        iconView.apply {
          setRoundCorner(10.toDimenPx.toFloat(), 10.toDimenPx.toFloat(), 10.toDimenPx.toFloat(), 10.toDimenPx.toFloat())
          setStroke(0.5.toDimenPx, if (isDarkSkinEnabled) Color.parseColor("#ECEEF2") else ra.c(SkinColorUtils.keyColor(), 15))
        }

        Glide.with(context)
          .load(brandExposureInfo.iconUrl)
          .override(68.toDimenPx, 68.toDimenPx)
          .transform(
            zt9(),
            nu9(DensityUtils.dp2px(10f))
          ).into(iconView)

        jumpTextIsMatched = brandExposureInfo.jumpText.isNotEmpty()
        jumpIconIsMatched = brandExposureInfo.jumpIconUrl.isNotEmpty()
        hasJumpContent = jumpTextIsMatched || jumpIconIsMatched
        hasShareAction = brandExposureInfo.shareable
      }

      // When both actions show, the vertical divider stays visible, and both click views'
      // constraint params are re-anchored to the divider's id. Each other branch hides the divider
      // and re-anchors the remaining view with -1 and 0 values.
      if (hasJumpContent && hasShareAction) {
        bottomVerticalLine.visibility = View.VISIBLE
        setActionVisibility(jumpTextIsMatched, jumpIconIsMatched)
        showShareView()
        val params = jumpClickView.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
          params.g = bottomVerticalLine.id
          params.h = -1
        }

        val params2 = shareClickView.layoutParams
        if (params2 is ConstraintLayout.LayoutParams) {
          params2.f = bottomVerticalLine.id
          params2.e = -1
        }
      } else if (hasJumpContent) {
        bottomVerticalLine.visibility = View.GONE
        setActionVisibility(jumpTextIsMatched, jumpIconIsMatched)

        hideShareView()
        val params = jumpClickView.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
          params.g = -1
          params.h = 0
        }
      } else if (hasShareAction) {
        bottomVerticalLine.visibility = View.GONE

        showShareView()
        hideJumpView()
        val params2 = shareClickView.layoutParams
        if (params2 is ConstraintLayout.LayoutParams) {
          params2.f = -1
          params2.e = 0
        }
      } else {
        bottomVerticalLine.visibility = View.GONE

        hideJumpView()
        hideShareView()
      }

      // Map items use fixed local jump content. Other items load only the parts they have, so a
      // part that is absent keeps stale content from an earlier item, hidden by
      // setActionVisibility.
      if (brandExposureInfo.type == TriggerWordType.MAP) {
        jumpIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_map_detail_t))
        jumpText.text = context.getText(R.string.map_trigger_word_go_to_detail)
      } else if (jumpTextIsMatched && jumpIconIsMatched) {
        jumpText.text = brandExposureInfo.jumpText
        Glide.with(context).load(brandExposureInfo.jumpIconUrl).into(jumpIcon)
      } else if (jumpTextIsMatched) {
        jumpText.text = brandExposureInfo.jumpText
      } else if (jumpIconIsMatched) {
        Glide.with(context).load(brandExposureInfo.jumpIconUrl).into(jumpIcon)
      }

      // A non-empty keyword starts a search first. A stats click is then logged for map and common
      // types only, and other types log nothing.
      val navigateAction = View.OnClickListener {
        if (brandExposureInfo.searchKeyword.isNotEmpty()) {
          ModuleManager.findModule(SearchLauncher::class.java).launchSearch(
            AppConfig3.getApplication(),
            SearchSource.TRIGGER_WORD,
            brandExposureInfo.searchKeyword
          )
        }
        when (brandExposureInfo.type) {
          TriggerWordType.MAP -> {
            // 点击跳转埋点
            ServiceLocator.getService(StreamStats::class.java)
              .logWithMap("BIEPageTriggerWords", "BISEventClick", "BICElementTriggerWordsCardViewBtn", null)
          }

          TriggerWordType.COMMON -> {
            val stats = ServiceLocator.getService(StreamStats::class.java)
            val clickParam = CandInfoClickStatsHelper.getClickParam()
            stats.logWithMap(
              "BIEPageTriggerWords", "BISEventClick", "BICElementTriggerWordsCommonCardViewBtn",
              BrandWordLxGlobal.buildClickParams(brandExposureInfo.id, clickParam.getTriggerType(), clickParam.getTriggerWord())
            )
          }

          else -> {
          }
        }
      }
      jumpClickView.setOnClickListener(navigateAction)
      // Tapping anywhere on the card behaves the same as tapping the jump area.
      itemView.setOnClickListener(navigateAction)

      // The share tap goes through the outer onShareClick, which is a no-op when the item has no
      // share URL.
      shareClickView.setOnClickListener {
        onShareClick(brandExposureInfo)
      }
    }

    private fun hideShareView() {
      shareClickView.visibility = View.GONE
    }

    private fun showShareView() {
      shareClickView.visibility = View.VISIBLE
    }

    /**
     * The jump click view stays visible whenever at least one of its two parts is present.
     */
    private fun setActionVisibility(jumpTextIsMatched: Boolean, jumpIconIsMatched: Boolean) {
      when {
        jumpTextIsMatched && jumpIconIsMatched -> {
          jumpText.visibility = View.VISIBLE
          jumpIcon.visibility = View.VISIBLE
          jumpClickView.visibility = View.VISIBLE
        }

        jumpTextIsMatched -> {
          jumpText.visibility = View.VISIBLE
          jumpIcon.visibility = View.GONE
          jumpClickView.visibility = View.VISIBLE
        }

        jumpIconIsMatched -> {
          jumpText.visibility = View.GONE
          jumpIcon.visibility = View.VISIBLE
          jumpClickView.visibility = View.VISIBLE
        }

        else -> {
          jumpText.visibility = View.GONE
          jumpIcon.visibility = View.GONE
          jumpClickView.visibility = View.GONE
        }
      }
    }

    private fun hideJumpView() {
      jumpClickView.visibility = View.GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setPressAlphaEffect(view: View) {
      // Returning false leaves the event unconsumed, so the click listeners still fire after the
      // press fade. Moves and other actions leave the alpha unchanged.
      view.setOnTouchListener { _, event ->
        when (event.action) {
          MotionEvent.ACTION_DOWN -> view.alpha = 0.7f
          MotionEvent.ACTION_UP -> view.alpha = 1.0f
          MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
        }
        false
      }
    }
  }

  /**
   * Turns a Glide file result into a path for the callback. A failure passes an empty string. Both
   * methods return false, so Glide's own target handling still runs.
   */
  private class MapImageListener(private val callback: (String) -> Unit) : RequestListener<File> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
      callback.invoke("")
      return false
    }

    override fun onResourceReady(resource: File, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
      callback.invoke(resource.absolutePath)
      return false
    }

  }
}
