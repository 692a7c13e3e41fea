/*
 * Supplies a RecyclerView list of simulated mechanical keyboard skins and passes taps to a
 * SkinHost. The adapter's init builds one ThemeInfo per entry of MechanicalKbUtils.names(). Each
 * entry gets a display name from a string array at the same index. VH sizes each thumbnail, marks
 * the row whose skin name equals the shared selectedSkin, and loads the thumbnail. setSelectedSkin
 * changes that name and rebinds the rows. A tap is ignored while the host's view is showing.
 * Otherwise an unselected skin goes to host.select, and tapping the selected skin hides the host's
 * view.
 */
package com.baidu.input.simulation

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.baidu.AppConfig3
import com.baidu.DensityUtil
import com.baidu.FilePathProvider
import com.baidu.ImageLoader
import com.baidu.DisplayOptions
import com.baidu.SkinHost
import com.baidu.SkinManager
import com.baidu.SkinPathConsts
import com.baidu.SkinStrings
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.layout.widget.RoundImageView
import com.baidu.input.theme.ThemeInfo
import com.baidu.input_vivo.R

/**
 * @Description: 模拟键盘皮肤选择
 */
class VivoMechanicalKbSkinAdapter constructor(
    private val host: SkinHost?
) :
    RecyclerView.Adapter<VivoMechanicalKbSkinAdapter.VH>() {
    val skins: MutableList<ThemeInfo> = ArrayList()
    val cornerRadius: Int = DensityUtil.dpToPx(12f)
    /**
     * An empty string marks no row, since bind compares it with each skinName through
     * TextUtils.equals.
     */
    private var selectedSkin: String = ""
    /**
     * Lazy, so the array is first read inside the init loop.
     */
    private val simulationKbName: Array<String> by lazy {
        AppConfig3.getAppContext().resources
            .getStringArray(R.array.ml_kb_logitech_token_name)
    }

    init {
        // Each method body is bracketed by AppMethodBeat.i and AppMethodBeat.o with the same
        // number, and the o call has to run on every exit path.
        AppMethodBeat.i(92672)
        // Index i addresses both names() and simulationKbName, so the string array needs at least
        // as many entries as names(), or the assignment of displayName throws.
        for (i in 0 until MechanicalKbUtils.names().size) {
            val themeInfo = ThemeInfo(4.toByte()).also {
                // The path is the resolved skins directory plus the name plus the second
                // configured suffix, and the thumb URL, theme id and type are all parsed from it.
                val path = FilePathProvider.getInstance().resolve("skins/") +
                        MechanicalKbUtils.names()[i] + SkinPathConsts.fileSuffixes[1]
                it.path = path
                it.skinName = MechanicalKbUtils.names()[i]
                it.thumbUrl = ThemeInfo.parseThumbUrl(it.path)
                it.themeId = ThemeInfo.parseThemeId(it.path)
                it.type = ThemeInfo.parseType(it.path)
                // For type 4 the bdsPath comes from SkinManager's ThemeInfo for the name plus
                // ".bds", and it stays null when SkinManager returns none.
                if (4 == it.type.toInt()) {
                    it.bdsPath = SkinManager.getInstance().getThemeInfo(it.skinName + ".bds")
                        ?.bdsPath
                }
            }
            themeInfo.displayName = simulationKbName[i]
            val type =  themeInfo.type.toInt()
            // Types 1 and 2 instead get a bdsPath built from a fixed prefix and the name.
            if (type == 2 || type == 1) {
                themeInfo.bdsPath = SkinStrings.prefixes[4] + MechanicalKbUtils.names()[i]
            }
            skins.add(themeInfo)
        }
        AppMethodBeat.o(92672)
    }

    fun getSimulationKbNames(): Array<String> {
        AppMethodBeat.i(92679)
        val result = simulationKbName
        AppMethodBeat.o(92679)
        return result
    }

    override fun getItemCount(): Int {
        AppMethodBeat.i(92684)
        val result = skins.size
        AppMethodBeat.o(92684)
        return result
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        AppMethodBeat.i(92690)
        bindItem(holder, position)
        AppMethodBeat.o(92690)
    }

    fun bindItem(holder: VH, position: Int) {
        AppMethodBeat.i(92686)
        holder.bind(skins[position])
        AppMethodBeat.o(92686)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        AppMethodBeat.i(92682)
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.simulation_keyboard_exterior_item, parent, false)
        val result = VH(v)
        AppMethodBeat.o(92682)
        return result
    }

    fun setSelectedSkin(skinName: String?) {
        AppMethodBeat.i(92687)
        selectedSkin = skinName ?: ""
        // Rebinds every row, because the row that held the previous selection is not tracked.
        notifyDataSetChanged()
        AppMethodBeat.o(92687)
    }

    inner class VH constructor(v: View) : RecyclerView.ViewHolder(v) {
        // 皮肤缩略图
        private val skinThumbIv: RoundImageView by lazy {
            itemView.findViewById(R.id.iv_keyboard_exterior_thumb)
        }

        // 皮肤选中角标
        private val skinSelectIv: ImageView by lazy {
            itemView.findViewById(R.id.iv_mechanical_kb_skin)
        }

        // 皮肤名称
        private val skinNameTv: TextView by lazy {
            itemView.findViewById(R.id.tv_keyboard_exterior_skin_name)
        }
        /**
         * Set by bind and read by onItemClick to choose between selecting and hiding.
         */
        var selected = false

        init {
            AppMethodBeat.i(102436)
            // Two and a bit items fit across the screen. For example, a 1080px screen where 52dp
            // is 156px gives 924 / 2.3 ≈ 401.7, so the width is 401px and the height is 401.7 /
            // 1.3 ≈ 309px.
            val width = (AppConfig3.screenWidth - DensityUtil.dpToPx(52f)) / 2.3f
            val height = width / 1.3
            val lp = skinThumbIv.layoutParams as ConstraintLayout.LayoutParams
            lp.width = width.toInt()
            lp.height = height.toInt()
            skinThumbIv.layoutParams = lp
            skinThumbIv.setRoundCorner(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            AppMethodBeat.o(102436)
        }

        fun getNameView(): TextView{
            AppMethodBeat.i(102439)
            val result = skinNameTv
            AppMethodBeat.o(102439)
            return result
        }

        fun getSelectView(): ImageView{
            AppMethodBeat.i(102438)
            val result = skinSelectIv
            AppMethodBeat.o(102438)
            return result
        }

        fun getThumbView(): RoundImageView {
            AppMethodBeat.i(102437)
            val result = skinThumbIv
            AppMethodBeat.o(102437)
            return result
        }

        fun bind(skin: ThemeInfo?) {
            AppMethodBeat.i(102440)
            skin?.apply {
                // The type is re-parsed from the path on every bind, which overwrites whatever the
                // click handler relies on later.
                type = ThemeInfo.parseType(path)
                selected = TextUtils.equals(selectedSkin, skinName)
                if (selected) {
                    skinSelectIv.visibility = View.VISIBLE
                    skinNameTv.isSelected = true
                } else {
                    skinSelectIv.visibility = View.GONE
                    skinNameTv.isSelected = false
                }
                val builder = DisplayOptions.Builder()
                builder.placeholder(R.drawable.loading_bg_big)
                builder.error(R.drawable.loading_bg_big)
                builder.scaleType(ImageView.ScaleType.FIT_XY)
                val options = builder.build()
                val loader = ImageLoader.with(itemView.context)
                loader.load(thumbUrl)
                loader.options(options)
                loader.into(skinThumbIv)
                skinNameTv.text = displayName
                // The listener is replaced on each bind, so it captures the skin currently shown
                // in this recycled row.
                itemView.setOnClickListener { v: View ->
                    onItemClick(this@VivoMechanicalKbSkinAdapter, this@VH, this, v)
                }
            }
            AppMethodBeat.o(102440)
        }


        private fun onItemClick(
            adapter: VivoMechanicalKbSkinAdapter,
            vh: VivoMechanicalKbSkinAdapter.VH,
            info: ThemeInfo,
            v: View
        ) {
            AppMethodBeat.i(102441)
            val panel = adapter.host?.view
            // While the host's view is showing, the tap does nothing. The tracing o call runs
            // before the early return so that it stays paired with i.
            if (panel != null && panel.isShowing()) {
                AppMethodBeat.o(102441)
                return
            }
            if (!vh.selected) {
                // Only type 2 refreshes its bdsPath here, while init also covers type 1.
                if (info.type.toInt() == 2) {
                    info.bdsPath = SkinStrings.prefixes[4] + info.skinName
                }
                adapter.host?.select(info)
            } else {
                // Tapping the already selected skin hides the host's view instead of selecting it
                // again.
                adapter.host?.view?.hide()
            }
            AppMethodBeat.o(102441)
        }

    }
}
