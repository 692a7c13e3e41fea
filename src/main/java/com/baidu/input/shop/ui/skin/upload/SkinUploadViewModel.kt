/*
 * ViewModel for the DIY skin upload screen: it fetches an ad slot and uploads the skin named by
 * the token given at construction, posting outcomes through the inherited stateLiveData. Ad
 * results go to adItems and upload progress goes to uploading. Failures are posted as
 * FontOperationFailure with code 1 for the ad fetch and 0 for the upload. Agreement is tracked
 * both in memory through isAgreed, which is sent with the upload, and in preferences.
 */
package com.baidu.input.shop.ui.skin.upload

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.baidu.Logger5
import com.baidu.FontOperationFailure
import com.baidu.AppPrefs
import com.baidu.MutableLiveValue
import com.baidu.TypedResult
import com.baidu.DynamicDataItem

import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo
import com.baidu.input.shop.Injection
import com.baidu.input.shop.repository.ad.AdRepository
import com.baidu.input.shop.repository.skin.SkinShopRepository
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.ui.base.StateViewModel
import kotlinx.coroutines.launch

class SkinUploadViewModel(private val skinToken: String) : StateViewModel() {
    private val repo: SkinShopRepository by lazy { Injection.provideSkinShopRepository() }
    private val adRepo: AdRepository by lazy { Injection.provideAdRepository() }
    /**
     * Defaults to true; the upload sends it as 1 when true and 0 otherwise.
     */
    var isAgreed: Boolean = true
    private val adItems = MutableLiveValue<DynamicDataItem>()
    private val uploading = MutableLiveValue<Boolean>()

    fun getAdItems(): LiveData<DynamicDataItem> {
        return adItems
    }

    fun getUploading(): LiveData<Boolean> {
        return uploading
    }

    fun fetchAd() {
        viewModelScope.launch {
            try {
                val ads = adRepo.fetchAd("diy_skin_publish")
                // Each ad item becomes a type 0 child of a type 1 container; if the response or
                // its items are null, the result is an empty container rather than an error.
                val resource = DynamicItemModel(
                    type = 1,
                    subItems = (ads?.items ?: emptyList()).map { DynamicItemModel(rData = it, type = 0) }).parseResource()
                adItems.value = resource
                Log.d("SkinUploadViewModel", "fetchAd: $resource")
            } catch (e: Exception) {
                stateLiveData.value = FontOperationFailure(1, cause = e)
                Logger5.log("SkinUploadViewModel", "fetchAd failed: $e")
            }
        }
    }

    fun uploadDiySkin(skinName: String) {
        viewModelScope.launch {
            // Set before the request so observers can show progress; the finally block resets it
            // after both success and failure.
            uploading.value = true
            try {
                val info: SkinDiyConfigResultInfo = repo.uploadSkin(skinToken, skinName, if (isAgreed) 1 else 0)
                // Success is posted as TypedResult with code 0, carrying the config info the
                // repository returned.
                stateLiveData.value = TypedResult(0, info)
            } catch (e: Exception) {
                stateLiveData.value = FontOperationFailure(0, cause = e)
                Log.e("SkinUploadViewModel", "uploadDiySkin failed. $e")
                e.printStackTrace()
            } finally {
                uploading.value = false
            }
        }
    }

    /**
     * Read from preferences on every access; it stays false until acceptAgreement has run.
     */
    val isAgreementAccepted: Boolean
        get() = AppPrefs.defaultLog.getBoolean("ime_shop_skin_upload_agreement_accepted", false)

    fun acceptAgreement() {
        // commit writes synchronously, so a later read of isAgreementAccepted sees true.
        AppPrefs.defaultLog.putBoolean("ime_shop_skin_upload_agreement_accepted", true).commit()
    }

    companion object
}
