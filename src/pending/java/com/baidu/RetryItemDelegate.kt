/*
 * Renders a retry row in a search module list. createViewHolder inflates ItemRetryBinding into a
 * RetryViewHolder, and bindViewHolder shows either view c or view b depending on data.isActive. In
 * the inactive state, a click checks the network and shows a toast when offline. Otherwise the
 * click calls onModuleSelected with the module type and switches the row to the active look.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.widget.ImeShopToast

class RetryItemDelegate : ViewHolderFactory() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        AppMethodBeat.i(122021)
        val binding = ItemRetryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val result = RetryViewHolder(binding)
        AppMethodBeat.o(122021)
        return result
    }

    private fun showActive(binding: ItemRetryBinding) {
        AppMethodBeat.i(122033)
        binding.c.visibility = View.VISIBLE
        binding.b.visibility = View.GONE
        AppMethodBeat.o(122033)
    }

    private fun showInactive(binding: ItemRetryBinding) {
        AppMethodBeat.i(122037)
        binding.c.visibility = View.GONE
        binding.b.visibility = View.VISIBLE
        AppMethodBeat.o(122037)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        data: ItemData,
        listener: SearchModuleListener?
    ) {
        AppMethodBeat.i(122030)
        val binding = (holder as RetryViewHolder).binding
        // The cast throws if isActive is null or not a Boolean. Clearing the listener keeps a
        // recycled holder from reacting to an old click handler.
        if (data.isActive as Boolean) {
            showActive(binding)
            holder.itemView.setOnClickListener(null)
        } else {
            showInactive(binding)
            // Without a listener, the row shows the inactive state but no click handler is set
            // here.
            listener?.let {
                holder.itemView.setOnClickListener { view ->
                    AppMethodBeat.i(122048)
                    if (!FileCleaner.isNetworkConnected(AppConfig3.getImeApp())) {
                        ImeShopToast.show(
                            AppConfig3.getImeApp(),
                            AppConfig3.getImeApp().getString(R.string.network_not_available_try_again)
                        )
                        AppMethodBeat.o(122048)
                        return@setOnClickListener
                    }
                    it.onModuleSelected(data.moduleType)
                    // This changes only the views, not data.isActive, so rebinding the same data
                    // shows the inactive state again.
                    showActive(binding)
                    AppMethodBeat.o(122048)
                }
            }
        }
        AppMethodBeat.o(122030)
    }
}
