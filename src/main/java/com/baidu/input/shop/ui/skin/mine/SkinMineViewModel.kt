/*
 * Backs a screen of installed skins with two tabs (regular and DIY), a multi-select edit mode,
 * deletion of the selected skins and sharing of a DIY skin. The load methods run in coroutines and
 * fill the live lists and selectedSkin. getVisibleSkins combines tabIndex, the current tab's list
 * and selectedSkin, and the selection methods and isAllSelected measure against it. Delete results
 * go to stateLiveData with code 0 and share results with code 1. Returning to normal mode clears
 * the selection, and deleteSkins returns to it whether it succeeds or fails.
 */
package com.baidu.input.shop.ui.skin.mine

import android.content.Context
import android.util.Log
import com.baidu.Logger5
import com.baidu.NetworkUtil
import com.baidu.FontOperationFailure
import com.baidu.IntHolder2
import com.baidu.MutableLiveValue
import com.baidu.R
import com.baidu.TypedResult
import com.baidu.input.shop.Injection
import com.baidu.input.shop.domain.SkinShareUseCase
import com.baidu.input.shop.repository.skin.SkinShopRepository
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo
import com.baidu.input.shopbase.ui.base.StateViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SkinMineViewModel : StateViewModel() {

    /**
     * 当前显示的皮肤tab
     * 0 已安装皮肤tab
     * 1 DIY皮肤tab
     */
    var tabIndex = 0

    private val repo: SkinShopRepository by lazy { Injection.provideSkinShopRepository() }

    private val shareUseCase: SkinShareUseCase by lazy {
        Injection.provideSkinShareUseCase()
    }

    /**
     * 显示模式，切回正常模式时清空已选中的皮肤
     */
    var showMode = ShowMode.Normal
        set(mode) {
            // Setting the same mode again does nothing, so the selection is not re-posted or
            // cleared a second time.
            if (field == mode) {
                return
            }
            showModeLiveData.set(mode)
            field = mode
            if (mode == ShowMode.Normal) {
                selectedSkinsLiveData.set(emptyList())
            }
        }
    val showModeLiveData = MutableLiveValue<ShowMode>()


    /**
     * 已安装皮肤（不含DIY皮肤）和已安装的DIY皮肤
     */
    val installedSkinsLiveData = MutableLiveValue<List<SkinLocalInfo>>()
    val installedDiySkinsLiveData = MutableLiveValue<List<SkinLocalInfo>>()

    /**
     * 选中的皮肤
     */
    val selectedSkinsLiveData = MutableLiveValue<List<SkinLocalInfo>>()

    var keyword = ""
        set(value) {
            field = value
        }

    /**
     * Set by both load methods from the repository's current skin, and getVisibleSkins leaves this
     * skin out of what can be selected.
     */
    var selectedSkin: SkinLocalInfo? = null
    var lastResult: Boolean? = null


    /**
     * 加载当前皮肤和已安装的DIY皮肤列表
     */
    fun getInstalledDiySkinList() {
        viewModelScope.launch {
            selectedSkin = repo.currentSkin()
            // The list is posted as the repository returns it, without the isDiy filter that
            // getInstalledSkinList applies.
            installedDiySkinsLiveData.set(repo.loadInstalledSkins())
        }
    }

    /**
     * 加载当前皮肤和已安装皮肤列表（过滤掉DIY皮肤）
     */
    fun getInstalledSkinList() {
        viewModelScope.launch {
            selectedSkin = repo.currentSkin()

            // A null cache is treated as an empty list, so the tab shows no skins instead of
            // failing.
            val allSkins = repo.loadCachedInstalledSkins() ?: emptyList()

            installedSkinsLiveData.set(allSkins.filter {
                !it.isDiy
            })

        }
    }

    /**
     * 获取当前展示列表中可选择的皮肤bean
     *
     * 以下情况 不需要返回的皮肤bean
     *
     * 1.去掉当前皮肤tab下的：当前正在显示的皮肤
     * 2.去掉当前皮肤tab下的：下载中皮肤（当前正在下载的皮肤）
     *
     */
    fun getVisibleSkins(): List<SkinLocalInfo> {
        // Any tabIndex other than 0 or 1 gives an empty list, so nothing can be selected and
        // isAllSelected is false.
        val allSkins = when (tabIndex) {
            0 -> (installedSkinsLiveData.get() ?: emptyList())
            1 -> (installedDiySkinsLiveData.get() ?: emptyList())
            else -> emptyList()
        }
        val unselectableSkins = arrayListOf<SkinLocalInfo>()

        // Example: five skins, one of them the current skin and one downloading, leaves three. The
        // current skin is matched with SkinLocalInfo equality.
        for (bean in allSkins) {

            // 不选择的类型 包括：当前正在显示的皮肤、正在下载的皮肤
            val notInclude = bean == selectedSkin || bean.isDownloading

            if (!notInclude) {
                unselectableSkins.add(bean)
            }
        }

        return unselectableSkins
    }


    /**
     * 判断是否选中全部皮肤
     * @see updateSelection
     * @see selectAll
     */
    fun isAllSelected(): Boolean {
        val selectedSkins = selectedSkinsLiveData.get() ?: emptyList()
        // Only the counts are compared. With 3 visible skins and 3 selected the result is true.
        // With none visible and none selected, isNotEmpty makes it false.
        return selectedSkins.size == getVisibleSkins().size && selectedSkins.isNotEmpty()
    }

    /**
     * 全选的时候更新选择皮肤的list
     */
    fun selectAll(isChecked: Boolean) {
        val selectedSkins = arrayListOf<SkinLocalInfo>()
        if (isChecked) {
            selectedSkins.addAll(getVisibleSkins())
        }
        // The selection is replaced rather than merged, so unchecking posts an empty list.
        selectedSkinsLiveData.set(selectedSkins)
    }

    /**
     * 单选的时候更新选中皮肤的list
     */
    fun updateSelection(isChecked: Boolean, skinLocalInfo: SkinLocalInfo) {
        // The posted list is copied before it is changed, so the new value is a separate list
        // instance.
        val selectedSkins =
            selectedSkinsLiveData.get()?.toMutableList() ?: arrayListOf()

        if (isChecked) {
            // The contains checks keep duplicates out, so the selection's size can be compared
            // with getVisibleSkins in isAllSelected.
            if (!selectedSkins.contains(skinLocalInfo)) {
                selectedSkins.add(skinLocalInfo)
            }
        } else {
            if (selectedSkins.contains(skinLocalInfo)) {
                selectedSkins.remove(skinLocalInfo)
            }
        }
        selectedSkinsLiveData.set(selectedSkins)
    }


    /**
     * 删除选中的皮肤，结束后回到正常模式
     */
    fun deleteSkins() {
        viewModelScope.launch {
            // The selection is read once when the coroutine starts, and this snapshot is what gets
            // deleted.
            val selectedSkins = selectedSkinsLiveData.get() ?: emptyList()
            try {
                for (skinBean in selectedSkins) {
                    // Each skin is marked deleted by its token in order. An exception stops the
                    // loop, leaves the earlier skins marked and posts a code-0 failure.
                    repo.updateSkinStatus(skinBean.token, SKIN_STATUS_DELETED)
                }
                stateLiveData.set(TypedResult(0))
            } catch (e: Exception) {
                Log.e(TAG, "deleteSkin Exception: $e")
                e.printStackTrace()
                val msg = e.message
                stateLiveData.set(FontOperationFailure(0, msg, e))
            } finally {
                // This runs after both success and failure, and going back to normal mode also
                // clears the selection.
                showMode = ShowMode.Normal
            }
        }
    }


    /**
     * Posts IntHolder2(1) as an in-progress state, then either TypedResult(1) or a code-1
     * FontOperationFailure. Null skin info fails at once, before the in-progress state is posted.
     */
    fun shareDiySkin(context: Context, shareType: Int, skinLocalInfo: SkinLocalInfo?) {
        viewModelScope.launch {
            if (skinLocalInfo == null) {
                stateLiveData.set(FontOperationFailure(1, "无皮肤信息"))
                return@launch
            }

            stateLiveData.set(IntHolder2(1))
            try {
                // Connectivity is checked before shareUseCase is called, so no share is attempted
                // while offline.
                if (!NetworkUtil.isNetworkConnected(context)) {
                    stateLiveData.set(
                        FontOperationFailure(
                            1,
                            context.getString(R.string.network_not_available),
                            null
                        )
                    )
                    return@launch
                }

                val createWidget =
                    shareUseCase.create(context, shareType, skinLocalInfo)
                // 0 分享成功，2 未安装对应应用
                if (createWidget == 0) {
                    stateLiveData.set(TypedResult(1))
                } else {
                    // A result of 2 gives the app-not-installed message, and any other non-zero
                    // result, such as 1, gives the generic failure.
                    val message = if (createWidget == 2) {
                        context.getString(R.string.share_failed_app_not_installed)
                    } else {
                        context.getString(R.string.share_failed)
                    }
                    stateLiveData.set(FontOperationFailure(1, message, null))
                }

            } catch (e: Exception) {
                // Any exception from the share becomes a generic share failure that carries the
                // exception.
                Logger5.log(TAG, "onShare Exception: $e")
                e.printStackTrace()
                stateLiveData.set(
                    FontOperationFailure(
                        1,
                        context.getString(R.string.share_failed), e
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Used as the log tag for both delete and share failures.
         */
        private const val TAG = "SkinMineViewModel"

        /**
         * The skin state that marks a skin deleted (SkinApi.changeStateByOriginalToken).
         */
        private const val SKIN_STATUS_DELETED = -1
    }
}
