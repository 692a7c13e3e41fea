package com.baidu.input.privacy.impl.repo

import com.baidu.input.privacy.api.data.PrivacyRecord

/** The records of personal data that was used, newest last, for the privacy pages. */
object PrivacyRepo {
    private val records = mutableListOf<PrivacyRecord>()

    @Synchronized
    fun addRecord(record: PrivacyRecord) {
        records.add(record)
    }

    @Synchronized
    fun getRecords(): List<PrivacyRecord> = records.toList()
}
