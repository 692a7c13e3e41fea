/*
 * Loads the account's privacy record and turns it into display rows for a privacy list screen.
 * load resolves two routed services, selects Last7Days and starts fetchData. fetchData posts a
 * loading marker, fetches from PrivacyRepo in viewModelScope, then maps each privacy type to a row
 * through collectPrivacyItems and buildShowData. Observers get the outcome through mutableState as
 * a failure, the loading marker or a ValueHolder3 of rows. The selected range is exposed
 * separately as read-only LiveData.
 */
package com.baidu.input.privacy.impl.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.baidu.AccountApi
import com.baidu.DefaultInstanceProvider3
import com.baidu.DynamicTemplateProvider
import com.baidu.FailureResult
import com.baidu.Logger
import com.baidu.ModuleManager2
import com.baidu.MutableLiveValue
import com.baidu.NetworkUtil
import com.baidu.PrivacyAccountInfoModel
import com.baidu.PrivacyDataForShow
import com.baidu.PrivacyTypeSource
import com.baidu.ResultViewModel
import com.baidu.ValueHolder3
import com.baidu.input.privacy.impl.PrivacyType
import com.baidu.input_vivo.R
import com.baidu.input.privacy.impl.repo.PrivacyRepo
import com.baidu.input.privacy.impl.widget.DateRange
import java.net.UnknownHostException
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch

class PrivacyAccountInfoViewModel : ResultViewModel() {
    /**
     * Set only by initServices and null before it runs or if routing yields nothing; row actions
     * call it with ?., so a null service makes the action do nothing.
     */
    var realNameService: DynamicTemplateProvider? = null
        private set
    var phoneService: DynamicTemplateProvider? = null
        private set
    /**
     * Kept private so that only load and updateDateRange change it; getDateRange hands out the
     * read-only view.
     */
    private val dateRange =
        MutableLiveValue<DateRange>()

    fun load(context: Context) {
        // Services are resolved before the fetch so that the row actions built from the fetched
        // data can reach them.
        initServices()
        // postValue is asynchronous, so observers see Last7Days only after the main thread handles
        // it.
        dateRange.postValue(DateRange.Last7Days)
        fetchData(context)
    }

    fun getDateRange(): LiveData<DateRange> {
        return dateRange
    }

    fun initServices() {
        // The navigation result is cast with as?-free nullable cast: null stays null, but an
        // object of another type would throw ClassCastException.
        realNameService =
            ARouter.getInstance()
                .build("/pass/realname")
                .navigation() as DynamicTemplateProvider?
        phoneService =
            ARouter.getInstance()
                .build("/pass/phone")
                .navigation() as DynamicTemplateProvider?
    }

    @SuppressLint("CheckResult")
    fun fetchData(context: Context) {
        // Offline calls post a failure wrapping UnknownHostException and return early, so no
        // loading marker is shown and the repo is not called.
        if (!NetworkUtil.isNetworkConnected(context)) {
            mutableState.postValue(
                FailureResult<Any?>(error = UnknownHostException())
            )
            return
        }
        // The loading marker is posted before the coroutine starts, so it precedes the success or
        // failure result.
        mutableState.postValue(DefaultInstanceProvider3.INSTANCE)
        // Each call launches its own request in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            try {
                val data = PrivacyRepo.getPrivacyAccountInfo()
                val items = collectPrivacyItems(context, data)
                mutableState.postValue(ValueHolder3(items))
            } catch (e: Exception) {
                Logger.error("PrivacyAccountInfoViewModel", "getPrivacyAccountInfo failed: $e")
                mutableState.postValue(FailureResult<Any?>(error = e))
            }
        }
    }

    fun updateDateRange(context: Context, dateRange: DateRange) {
        this.dateRange.postValue(dateRange)
        fetchData(context)
    }

    fun collectPrivacyItems(
        context: Context,
        data: PrivacyAccountInfoModel
    ): List<PrivacyDataForShow> {
        // One row per type, in the order PrivacyTypeSource returns them.
        return PrivacyTypeSource.privacyTypes().map { type -> 
            buildShowData(context, type, data)
        }.toList()
    }

    fun buildShowData(
        context: Context,
        privacyType: PrivacyType,
        data: PrivacyAccountInfoModel
    ): PrivacyDataForShow {
        // Every listed type sets both item and an action; only the else branch leaves viewDetail
        // null.
        val item: PrivacyAccountInfoModel.Data?
        var viewDetail: (() -> Unit)? = null
        when (privacyType) {
            PrivacyType.NickName -> {
                item = data.nickName
                // Profile fields such as NickName log the user out when logged in; only Name and
                // Phone open a routed service instead.
                viewDetail = {
                    if (ModuleManager2.get(AccountApi::class.java).isLogin()) {
                        ModuleManager2.get(AccountApi::class.java).logout()
                    }
                }
            }
            PrivacyType.Name -> {
                item = data.realName
                viewDetail = {
                    realNameService?.open()
                }
            }
            PrivacyType.Phone -> {
                item = data.phone
                viewDetail = {
                    phoneService?.open()
                }
            }
            PrivacyType.Avatar -> {
                item = data.avatar
                viewDetail = {
                    if (ModuleManager2.get(AccountApi::class.java).isLogin()) {
                        ModuleManager2.get(AccountApi::class.java).logout()
                    }
                }
            }
            PrivacyType.Gender -> {
                item = data.gender
                viewDetail = {
                    if (ModuleManager2.get(AccountApi::class.java).isLogin()) {
                        ModuleManager2.get(AccountApi::class.java).logout()
                    }
                }
            }
            PrivacyType.Birthday -> {
                item = data.birth
                viewDetail = {
                    if (ModuleManager2.get(AccountApi::class.java).isLogin()) {
                        ModuleManager2.get(AccountApi::class.java).logout()
                    }
                }
            }
            PrivacyType.Constellation -> {
                item = data.constellation
                viewDetail = {
                    if (ModuleManager2.get(AccountApi::class.java).isLogin()) {
                        ModuleManager2.get(AccountApi::class.java).logout()
                    }
                }
            }
            PrivacyType.BdAccount -> {
                item = data.userName
                viewDetail = {
                    if (ModuleManager2.get(AccountApi::class.java).isLogin()) {
                        ModuleManager2.get(AccountApi::class.java).logout()
                    }
                }
            }
            PrivacyType.City -> {
                item = data.city
                viewDetail = {
                    if (ModuleManager2.get(AccountApi::class.java).isLogin()) {
                        ModuleManager2.get(AccountApi::class.java).logout()
                    }
                }
            }
            else -> item = null
        }
        // Types with no matching field, or a null field, yield an empty PrivacyDataForShow.
        return if (item == null) {
            PrivacyDataForShow()
        } else {
            // The details text decides whether the row gets a view-detail label and action.
            val details = item.details.text()
            PrivacyDataForShow(
                item.name.text(),
                item.purpose.text(),
                item.scene.text(),
                item.amount.text(),
                // Blank details: show them as they are, with no detail action
                if (details.isBlank()) {
                    // Arguments are evaluated left to right, so clearing viewDetail here takes
                    // effect before it is passed as the last argument: blank details give label ""
                    // and a null action, while details "x" give the view-detail string and keep
                    // the action.
                    viewDetail = null
                    details
                } else {
                    context.getString(
                        R.string.privacy_list_view_detail
                    )
                },
                viewDetail
            )
        }
    }
}
