package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The user centre's entries (skins, emotions, fonts, words, AI avatars): the enabled ones in a
 * grid, each an icon over its title; a click runs the entry's action. With [fiveColumns] the
 * cells are narrower.
 */
class MyCenterTabAdapter(private val fiveColumns: Boolean) : RecyclerView.Adapter<MyCenterTabAdapter.ViewHolder>() {
    private val items = mutableListOf<MyCenterTabMenuItem>()

    /** Shows the enabled entries of [list]; [notify] redraws the grid at once. */
    fun refreshList(list: List<MyCenterTabMenuItem>, notify: Boolean) {
        items.clear()
        items.addAll(list.filter { it.enable })
        if (notify) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.my_center_tab_item, parent, false)
        if (fiveColumns) {
            view.findViewById<ImageView>(R.id.icon)!!.layoutParams.apply {
                width = width * 4 / 5
                height = height * 4 / 5
            }
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.icon)
        holder.title.setText(item.title)
        holder.itemView.setOnClickListener(item.clickListener)
    }

    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)!!
        val title: TextView = view.findViewById(R.id.title)!!
    }
}
