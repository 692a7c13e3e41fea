/*
 * Backs the screen of installed fonts: it loads them with the current font, tracks a normal or
 * selection mode, and keeps the fonts picked for deletion. The UI observes separate live values
 * for mode, full list and selection. Deleting fonts and switching to the default font run in
 * viewModelScope and post a success or failure to stateLiveData, tagged with an operation code.
 * The selection helpers read the loaded list, so loadInstalledFonts must publish it before
 * select-all has any fonts to choose.
 */
package com.baidu.input.shop.font.ui.mine

import android.util.Log
import com.baidu.FontOperationFailure
import com.baidu.TypedResult
import com.baidu.MutableLiveValue
import com.baidu.ShopFontChecks
import com.baidu.input.shop.ui.skin.mine.ShowMode
import androidx.lifecycle.viewModelScope
import com.baidu.input.api.font.model.ShopFontLocalInfo
import com.baidu.input.shopbase.repository.font.FontShopRepository
import com.baidu.input.shopbase.ui.base.StateViewModel
import kotlinx.coroutines.launch

class FontMineViewModel : StateViewModel() {
    val repo: FontShopRepository by lazy { FontShopRepository() }
    private var mode = ShowMode.Normal
    var currentFont: ShopFontLocalInfo? = null

    val modeLiveData = MutableLiveValue<ShowMode>()
    val fontListLiveData = MutableLiveValue<List<ShopFontLocalInfo>>()
    val selectedLiveData = MutableLiveValue<List<ShopFontLocalInfo>>()

    fun loadInstalledFonts() {
        viewModelScope.launch {
            // currentFont is set before the list is published, so observers of fontListLiveData
            // already see it.
            currentFont = repo.getFontManager().getCurrentFont()

            val fonts = repo.getInstalledFonts()
            fontListLiveData.value = fonts
        }
    }

    fun setMode(mode: ShowMode) {
        // A repeated call with the same mode returns here, so it neither re-posts the mode nor
        // clears the selection.
        if (this.mode == mode) {
            return
        }
        modeLiveData.value = mode
        this.mode = mode
        if (mode == ShowMode.Normal) {
            // Only a return to Normal empties the selection; entering another mode keeps what was
            // picked.
            selectedLiveData.value = emptyList()
        }
    }

    fun updateSelection(selected: Boolean, font: ShopFontLocalInfo) {
        val currentList = selectedLiveData.value ?: emptyList()
        // A copy is edited and posted, so the previously published list is not changed in place.
        val newList = currentList.toMutableList()
        if (selected) {
            // A font already present is not added twice; removing an absent font changes nothing.
            if (!newList.contains(font)) {
                newList.add(font)
            }
        } else {
            if (newList.contains(font)) {
                newList.remove(font)
            }
        }
        selectedLiveData.value = newList
    }

    fun getDeletableFonts(): List<ShopFontLocalInfo> {
        return (fontListLiveData.value ?: emptyList()).filter { font ->
            val isDeletable = ShopFontChecks.isDeletableFont(font)
            isDeletable
        }
    }

    fun isAllSelected(): Boolean {
        val selected = selectedLiveData.value ?: emptyList()
        // Only sizes are compared; the non-empty check stops the case of 0 deletable fonts and 0
        // selected from counting as all selected.
        return selected.size == getDeletableFonts().size && selected.isNotEmpty()
    }

    fun selectAll(selectAll: Boolean) {
        val newList = mutableListOf<ShopFontLocalInfo>()
        if (selectAll) {
            newList.addAll(getDeletableFonts())
        }
        selectedLiveData.value = newList
    }

    fun deleteFonts() {
        viewModelScope.launch {
            try {
                // Fonts with a null token are skipped, so 3 selected fonts with one null token
                // pass 2 tokens.
                val allTokens = with(selectedLiveData.value ?: emptyList()) {
                    mutableListOf<String>().apply {
                        this@with.forEach { font ->
                            this.add(font.token ?: return@forEach)
                        }
                    }.toTypedArray()
                }
                repo.deleteFonts(*allTokens)

                stateLiveData.value = TypedResult(MINE_DELETE_FONT)
            } catch (e: Exception) {
                Log.e("FontMineViewModel", "deleteFont Exception: $e")
                e.printStackTrace()
                stateLiveData.value = FontOperationFailure(MINE_DELETE_FONT, e.message, e)
            } finally {
                // Runs after success or failure alike, leaving selection mode and, through
                // setMode, clearing the selection.
                setMode(ShowMode.Normal)
            }
        }
    }

    /**
     * 使用默认字体
     */
    fun useDefaultFont() {
        viewModelScope.launch {
            try {
                repo.useDefaultFont()
                stateLiveData.value = TypedResult(MINE_USE_DEFAULT)
            } catch (e: Exception) {
                Log.e("FontMineViewModel", "useDefaultFont Exception: $e")
                e.printStackTrace()
                stateLiveData.value = FontOperationFailure(MINE_USE_DEFAULT, e.message, e)
            }
        }
    }

    fun setPosition(position: Int) {

    }

    companion object {
        // Operation codes carried by the success/failure events
        private const val MINE_DELETE_FONT = 0
        private const val MINE_USE_DEFAULT = 1
    }
}
