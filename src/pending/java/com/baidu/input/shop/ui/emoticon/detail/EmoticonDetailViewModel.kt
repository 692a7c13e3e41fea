/*
 * Tracks whether one emoticon detail is collected and publishes that flag through a LiveData. init
 * stores the model and sets the flag from a repository call inside a coroutine. toggleCollectState
 * flips the flag, publishes it, then picks one of two repository calls by the new value, adding a
 * toast when it becomes true. Both methods write collected and detailModel from launched
 * coroutines.
 */
package com.baidu.input.shop.ui.emoticon.detail

import android.content.Context
import androidx.lifecycle.LiveData
import com.baidu.BaseViewModel
import com.baidu.ClipEntry
import com.baidu.MutableLiveValue
import com.baidu.R
import com.baidu.getViewModelScope
import com.baidu.input.shop.api.model.EmoticonDetailModel
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.emotion.EmotionShopRepository
import com.baidu.input.shopbase.widget.ImeShopToast
import kotlinx.coroutines.launch

class EmoticonDetailViewModel : BaseViewModel() {
    private val repo by lazy {
        EmotionShopRepository(
            ServiceWrapper.b.c()
        )
    }
    private val collectState = MutableLiveValue<Boolean>()
    private var detailModel: EmoticonDetailModel? = null
    private var collected = false

    fun observeCollectState(): LiveData<Boolean> = collectState

    fun toggleCollectState(context: Context) {
        getViewModelScope(this).launch {
            // The flip comes before publishing so observers get the new value, e.g. false becomes
            // true, true is emitted, then repo.a runs and the toast shows.
            collected = !collected
            collectState.b(collected)
            // detailModel stays null until init's coroutine assigns it, so an earlier toggle still
            // flips and publishes the flag but makes no repository call.
            detailModel?.let {
                if (!collected) {
                    repo.b(ClipEntry(it.b(), it.a()))
                } else {
                    repo.a(ClipEntry(it.b(), it.a()))
                    notifyCollectToast(context)
                }
            }
        }
    }

    private fun notifyCollectToast(context: Context) {
        val text = context.getString(R.string.toast_collect_sticker)
        ImeShopToast.a(context, text, gravity = 17)
    }

    fun init(detailModel: EmoticonDetailModel) {
        getViewModelScope(this).launch {
            this@EmoticonDetailViewModel.detailModel = detailModel
            // The !! cannot fail here because the line above has just assigned the non-null
            // parameter.
            this@EmoticonDetailViewModel.collected = repo.c(
                ClipEntry(this@EmoticonDetailViewModel.detailModel!!.b(),
                    this@EmoticonDetailViewModel.detailModel!!.a())
            )
            this@EmoticonDetailViewModel.collectState.b(collected)
        }
    }

    // Marks the state as uncollected first, so the toggle always ends collected
    fun onCollectClick(context: Context) {
        collected = false
        toggleCollectState(context)
    }
}
