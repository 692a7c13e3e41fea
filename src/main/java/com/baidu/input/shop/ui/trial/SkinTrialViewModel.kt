package com.baidu.input.shop.ui.trial

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.FontOperationFailure
import com.baidu.FontOperationResult
import com.baidu.IntHolder2
import com.baidu.Logger5
import com.baidu.MutableLiveValue
import com.baidu.R
import com.baidu.TypedResult
import com.baidu.input.shop.Injection
import com.baidu.input.shop.domain.SkinShareUseCase
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo
import kotlinx.coroutines.launch

/**
 * The skin trial page's share: the tried skin goes to the chosen platform through the skin share
 * use case, and [trialState] tells the page loading (0), done, or the failure's message.
 */
class SkinTrialViewModel : ViewModel() {

    private val shareUseCase: SkinShareUseCase by lazy { Injection.provideSkinShareUseCase() }

    val trialState = MutableLiveValue<FontOperationResult>()

    fun shareSkin(context: Context, platform: Int, skinInfo: SkinLocalInfo?) {
        viewModelScope.launch {
            if (skinInfo == null) {
                trialState.set(FontOperationFailure(0, context.getString(R.string.share_failed)))
                return@launch
            }
            trialState.set(IntHolder2(0))
            try {
                val result = shareUseCase.create(context, platform, skinInfo)
                if (result == SkinShareUseCase.RESULT_SHARED) {
                    trialState.set(TypedResult(0))
                } else {
                    val message = if (result == SkinShareUseCase.RESULT_APP_NOT_INSTALLED) {
                        context.getString(R.string.share_failed_app_not_installed)
                    } else {
                        context.getString(R.string.share_failed)
                    }
                    trialState.set(FontOperationFailure(0, message))
                }
            } catch (e: Exception) {
                Logger5.log(TAG, "shareSkin: $e")
                trialState.set(FontOperationFailure(0, context.getString(R.string.share_failed), e))
            }
        }
    }

    private companion object {
        const val TAG = "SkinTrialViewModel"
    }
}
