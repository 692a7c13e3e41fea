/*
 * Looks up AccountApi from ModuleManager once, on first use, and routes the user id, login state
 * and login prompt through that one instance.
 */
package com.baidu.input.shopbase.utils

import android.content.Context
import com.baidu.AccountApi
import com.baidu.ModuleManager

/**
 * 工具类
 */
class AccountUtils {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the module lookup runs at most once.
         */
        private val iAccount = lazy {
            ModuleManager.get(AccountApi::class.java)
        }

        fun getIAccountLazy(): Lazy<AccountApi> = iAccount

        fun getIAccount(): AccountApi = getIAccountLazy().value

        fun getAccount(): AccountApi = getIAccount()

        fun getUid(): String {
            return getIAccount().userId
        }

        fun isLoggedIn(): Boolean {
            return getIAccount().isLogin()
        }

        /**
         * The callback only ever receives true, and only when already logged in; otherwise login
         * starts and the callback is not called here.
         */
        fun checkLogin(context: Context, callback: (Boolean) -> Unit) {
            if (getIAccount().isLogin()) {
                callback(true)
            } else {
                //未登录，去登录
                 getIAccount().loginWith(context,null,null)
            }
        }
    }
}
