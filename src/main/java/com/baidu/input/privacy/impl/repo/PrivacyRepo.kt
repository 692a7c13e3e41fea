package com.baidu.input.privacy.impl.repo

import com.baidu.ApiRequests
import com.baidu.PrivacyAccountInfoModel
import com.baidu.input.privacy.api.data.PrivacyRecord
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The records of personal data that was used, newest last, for the privacy pages. */
object PrivacyRepo {
    private val records = mutableListOf<PrivacyRecord>()

    @Synchronized
    fun addRecord(record: PrivacyRecord) {
        records.add(record)
    }

    @Synchronized
    fun getRecords(): List<PrivacyRecord> = records.toList()

    /** The signed-in account's personal information, from the account server. */
    suspend fun getPrivacyAccountInfo(): PrivacyAccountInfoModel = withContext(Dispatchers.IO) {
        val response = ApiRequests.getApiService().getPrivacyAccountInfo().blockingFirst()
        val data = response.data
        if (response.error != 0 || data == null) {
            throw IOException("privacy account info: error ${response.error} ${response.msg}")
        }
        data
    }
}
