/*
 * Shows the supported keyboard types as a grid of selectable thumbnails, with at most one item
 * checked at a time. updateTypes rebuilds the item list from MechanicalKbUtils and resolves each
 * name to a code through typeCodeMap. Each VH then draws one KbTypeBean. A click on an unchecked
 * item tells the KbTypeSelectListener and moves the check mark to that item. A click on the
 * checked item calls the reselect callback instead. Each AppMethodBeat.i call is paired with an
 * AppMethodBeat.o call using the same number on every exit path.
 */
package com.baidu.input.simulation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.baidu.AppConfig3
import com.baidu.DensityUtil
import com.baidu.KbTypeReselectCallback
import com.baidu.KbTypeSelectListener
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input_vivo.R

class KeyBoardTypeAdapter(
    private val panelCallback: KbTypeReselectCallback?
) : RecyclerView.Adapter<KeyBoardTypeAdapter.VH>() {
    /**
     * Elements may be null, so bind and the click loop both handle null entries.
     */
    private val items = mutableListOf<KbTypeBean>()

    // Maps each keyboard type name to its keyboard code
    private val typeCodeMap: Map<String, Int>

    init {
        AppMethodBeat.i(104988)
        val firstGroup = MechanicalKbUtils.getKbTypeNames(MechanicalKbUtils.getKbTypeGroups()[0])
        val secondGroup = MechanicalKbUtils.getKbTypeNames(MechanicalKbUtils.getKbTypeGroups()[1])
        val thirdGroup = MechanicalKbUtils.getKbTypeNames(MechanicalKbUtils.getKbTypeGroups()[2])
        val fourthGroup = MechanicalKbUtils.getKbTypeNames(MechanicalKbUtils.getKbTypeGroups()[3])
        // A missing group or name becomes the key "" through orEmpty, and when keys collide mapOf
        // keeps the later entry. The codes are not unique: group 0 index 0 and group 2 index 2
        // both map to 7.
        typeCodeMap = mapOf(
            firstGroup?.get(0)
                .orEmpty() to 7,
            firstGroup?.get(1)
                .orEmpty() to 8,
            firstGroup?.get(2)
                .orEmpty() to 9,
            secondGroup?.get(0).orEmpty() to 2,
            secondGroup?.get(1).orEmpty() to 3,
            secondGroup?.get(2).orEmpty() to 1,
            thirdGroup?.get(0).orEmpty() to 5,
            thirdGroup?.get(1).orEmpty() to 6,
            thirdGroup?.get(2).orEmpty() to 7,
            fourthGroup?.get(0)
                .orEmpty() to 4
        )
        AppMethodBeat.o(104988)
    }

    /**
     * The listener can be replaced or cleared at any time, and it is only read when an event
     * fires.
     */
    private var listener: KbTypeSelectListener? = null

    fun setListener(listener: KbTypeSelectListener?) {
        this.listener = listener
    }

    fun getListener(): KbTypeSelectListener? {
        return listener
    }

    override fun getItemCount(): Int {
        AppMethodBeat.i(104990)
        val size = items.size
        AppMethodBeat.o(104990)
        return size
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {

        private val thumbViewLazy = lazy { itemView.findViewById<ImageView>(R.id.iv_keyboard_type_thumb) }
        private val selectViewLazy = lazy { itemView.findViewById<ImageView>(R.id.iv_mechanical_kb_type) }

        private val nameViewLazy = lazy { itemView.findViewById<TextView>(R.id.tv_keyboard_type_name) }

        init {
            AppMethodBeat.i(42940)
            // With a 1080 px screen, where dp2px(72f) returns 216, each thumbnail is (1080 - 216)
            // / 3 = 288 px wide and equally tall.
            val w = (AppConfig3.screenWidth - DensityUtil.dp2px(72f)) / 3f
            getThumbView().layoutParams = (getThumbView().layoutParams as ConstraintLayout.LayoutParams).apply {
                width = w.toInt()
                height = width
            }
            AppMethodBeat.o(42940)
        }

        fun bind(bean: KbTypeBean?) {
            AppMethodBeat.i(42985)
            // The o call is needed before this early return to keep the trace pair balanced. The
            // views keep whatever the recycled holder showed before.
            if (bean == null) {
                AppMethodBeat.o(42985)
                return
            }

            getThumbView().setImageResource(bean.getImg())
            getNameView().text = bean.getTypeName()
            if (bean.getCheckStatus()) {
                getSelectView().visibility = View.VISIBLE
                getNameView().isSelected = true
            } else {
                getSelectView().visibility = View.GONE
                getNameView().isSelected = false
            }

            // The handler captures this bean, so rebinding replaces it with one for the holder's
            // current item.
            itemView.setOnClickListener { v: View ->
                AppMethodBeat.i(43000)
                // A tap on the already checked item calls only the panel callback and changes no
                // state.
                if (bean.getCheckStatus()) {
                    panelCallback?.onReselect()
                } else {
                    // The listener hears about the new type before the check flags change and
                    // before the list is redrawn.
                    listener?.onTypeSelected(bean.getType())
                    bean.setCheckStatus(!bean.getCheckStatus())
                    // Clears every other item, so the tapped one is the only checked item.
                    // Comparison uses equals, so an item equal to bean also stays checked.
                    items.forEach {
                        if (it != bean) {
                            it?.setCheckStatus(false)
                        }
                    }
                    // A full refresh is needed because the previously checked row, which may be
                    // anywhere, must also be redrawn.
                    notifyDataSetChanged()
                }
                AppMethodBeat.o(43000)
            }
        }

        fun getThumbView(): ImageView {
            AppMethodBeat.i(42951)
            // The lookup by id runs on the first access, and later calls reuse the cached view.
            val thumbView = thumbViewLazy.value
            AppMethodBeat.o(42951)
            return thumbView
        }


        fun getSelectView(): ImageView {
            AppMethodBeat.i(42954)
            val selectView = selectViewLazy.value
            AppMethodBeat.o(42954)
            return selectView
        }

        fun getNameView(): TextView {
            AppMethodBeat.i(42960)
            val nameView = nameViewLazy.value
            AppMethodBeat.o(42960)
            return nameView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        AppMethodBeat.i(104989)
        val holder = VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.simulation_keyboard_type_item, parent, false)
        )
        AppMethodBeat.o(104989)
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        AppMethodBeat.i(104994)
        bindItem(holder, position)
        AppMethodBeat.o(104994)

    }


    fun bindItem(holder: VH, position: Int) {
        AppMethodBeat.i(104991)
        holder.bind(items[position])

        AppMethodBeat.o(104991)
    }

    fun updateTypes(data: String?, type: Int) {
        AppMethodBeat.i(104992)
        // When data is null, the list and the selection stay unchanged and no listener call is
        // made. Otherwise only its nullness is used.
        data?.let {
            items.clear()
            MechanicalKbUtils.getSupportedTypeNames()?.forEach {
                // A name absent from typeCodeMap gets code -1, which is still passed to
                // getTypeThumbRes.
                val keyboardCode = typeCodeMap.get(it) ?: -1
                val img = MechanicalKbUtils.getTypeThumbRes(keyboardCode)
                // For example, when type is 2, only the name mapped to 2 starts checked. If no
                // name maps to type, nothing is checked.
                items.add(KbTypeBean(keyboardCode, img, it, keyboardCode == type))
            }
            // Reports type to the listener even when no item matched it.
            getListener()?.onTypeSelected(type)
            notifyDataSetChanged()
        }
        AppMethodBeat.o(104992)
    }
}
