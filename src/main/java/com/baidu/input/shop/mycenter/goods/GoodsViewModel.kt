/*
 * Loads the user's purchased goods into purchaseState and deletes purchase records, fetching the
 * list again after each delete. fetchPurchase first sets DefaultProvider.INSTANCE, then sets a
 * WrapperValue with the model, or an ExceptionWrapper if the request throws. Each delete method
 * runs inside dataFetcher, which catches any failure, publishes it as an ExceptionWrapper and
 * clears loading. The loading, purchaseDone and deleteDone flags are exposed read-only; in this
 * class purchaseDone and deleteDone are only ever set to true.
 */
package com.baidu.input.shop.mycenter.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.baidu.DefaultProvider
import com.baidu.ExceptionWrapper
import com.baidu.Marker8
import com.baidu.MutableLiveValue
import com.baidu.WrapperValue
import com.baidu.input.shop.mycenter.goods.model.DeleteGoodsItem
import com.baidu.input.shop.mycenter.goods.model.DeleteGoodsRequest
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel
import com.baidu.input.shop.mycenter.goods.model.PurchaseRequest
import com.baidu.input.shop.mycenter.goods.repository.PurchaseGoodsRepository
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.font.FontShopRepository
import com.baidu.input.shopbase.ui.base.StateViewModel
import kotlinx.coroutines.launch

class GoodsViewModel : StateViewModel() {
    private val repo: PurchaseGoodsRepository by lazy {
        PurchaseGoodsRepository(ServiceWrapper.getService())
    }

    private val fontRepo: FontShopRepository by lazy { FontShopRepository() }

    val purchaseState = MutableLiveValue<Marker8>()

    private val _loading = MutableLiveValue(false)
    val loading: LiveData<Boolean> = _loading

    private val _purchaseDone = MutableLiveValue(false)
    val purchaseDone: LiveData<Boolean> = _purchaseDone

    private val _deleteDone = MutableLiveValue(false)
    val deleteDone: LiveData<Boolean> = _deleteDone

    fun fetchPurchase() {
        // Observers see this value from the moment the call starts until the coroutine replaces it
        // with a result or an error.
        purchaseState.set(DefaultProvider.INSTANCE)
        viewModelScope.launch {
            try {
                val model: PurchaseGoodsModel = repo.getPurchaseGoods(PurchaseRequest())
                purchaseState.set(WrapperValue(model))
            } catch (e: Exception) {
                // Unlike dataFetcher, this path does not pass the caught exception into
                // ExceptionWrapper.
                purchaseState.set(ExceptionWrapper())
            }
        }
    }

    fun markPurchaseDone() {
        _purchaseDone.set(true)
    }

    fun markDeleteDone() {
        _deleteDone.set(true)
    }

    fun hideLoading() {
        _loading.set(false)
    }

    fun toggleLoading() {
        // The !! holds because _loading starts as false and only true or false are ever set.
        _loading.set(!_loading.get()!!)
    }

    fun deleteSkinsOrFont(skinList: DeleteGoodsRequest) {
        viewModelScope.launch {
            dataFetcher {
                val result = repo.deleteGoods(skinList)
                // The list is fetched again only after deleteGoods returns, so purchaseState shows
                // the remaining goods. If either call throws, dataFetcher sets the error state
                // instead.
                purchaseState.set(WrapperValue(repo.getPurchaseGoods(PurchaseRequest())))
                if (_loading.get() == true) {
                    _loading.set(false)
                }
                result
            }
        }
    }

    fun deleteFontRecordAndRes(vararg fontTokens: String) {
        viewModelScope.launch {
            dataFetcher {
                // All tokens go into one DeleteGoodsItem whose first value is 0. For example,
                // tokens "a" and "b" give a request with one item listing both.
                val item = DeleteGoodsItem(0, fontTokens.toList())
                val list = mutableListOf<DeleteGoodsItem>()
                list.add(item)
                val request = DeleteGoodsRequest(list)
                val result = repo.deleteGoods(request)
                // 如果删除的记录中包含当前正在使用的字体，则调用恢复系统字体记录
                if (fontTokens.any { fontToken -> fontToken == fontRepo.getFontState().currentFontToken }) {
                    // This runs only after the server delete succeeds, because a throw from
                    // deleteGoods skips the rest of the block. The restore also happens before
                    // deleteFonts removes the font files.
                    fontRepo.restoreSystemFont()
                }
                fontRepo.deleteFonts(*fontTokens)
                purchaseState.set(WrapperValue(repo.getPurchaseGoods(PurchaseRequest())))
                if (_loading.get() == true) {
                    _loading.set(false)
                }
                result
            }
        }
    }

    fun deleteAiAvatarRecordAndRes(vararg aiavatarTokens: String) {
        viewModelScope.launch {
            dataFetcher {
                // This follows the same steps as the font delete, but the item's first value is 12
                // and no font state is touched.
                val item = DeleteGoodsItem(12, aiavatarTokens.toList())
                val list = mutableListOf<DeleteGoodsItem>()
                list.add(item)
                val request = DeleteGoodsRequest(list)
                val result = repo.deleteGoods(request)
                purchaseState.set(WrapperValue(repo.getPurchaseGoods(PurchaseRequest())))
                if (_loading.get() == true) {
                    _loading.set(false)
                }
                result
            }
        }
    }

    /** Runs a change of the purchases; a failure shows as the page's error and ends edit mode. */
    private suspend fun <T> dataFetcher(block: suspend () -> T): T? =
        try {
            block()
        } catch (e: Exception) {
            // The cause is kept here, and the block returns null. None of the callers in this
            // class use the returned value.
            purchaseState.set(ExceptionWrapper(cause = e))
            _loading.set(false)
            null
        }

    companion object
}
