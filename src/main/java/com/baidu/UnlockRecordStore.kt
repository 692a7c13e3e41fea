package com.baidu

import com.baidu.input.shop.api.ResourceType
import com.baidu.input.shopbase.unlock.db.UnlockDB

/**
 * The unlock records of one database: the active record of a user's resource, and new records.
 */
class UnlockRecordStore(db: UnlockDB) {
    private val dao = db.getUnlockRecordDao()

    fun getRecord(userId: Long, type: ResourceType, token: String): UnlockRecord? =
        dao.queryActiveRecords(userId, type.value, token).firstOrNull()

    fun insert(record: UnlockRecord): Long = dao.insert(record)
}
