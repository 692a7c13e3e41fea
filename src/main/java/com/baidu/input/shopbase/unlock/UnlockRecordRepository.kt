/*
 * Checks whether a resource is unlocked for a user and records new unlocks, running each store
 * call on the IO dispatcher. A null userId becomes 0 in every method, so calls without a user all
 * read and write under the key 0. The store wraps the shared UnlockDB instance.
 */
package com.baidu.input.shopbase.unlock

import com.baidu.AppConfig3
import com.baidu.UnlockRecord
import com.baidu.UnlockRecordStore
import com.baidu.input.shop.api.ResourceType
import com.baidu.input.shop.api.UnlockMode
import com.baidu.input.shopbase.unlock.db.UnlockDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 解锁记录仓库
 */
class UnlockRecordRepository {
    private val store: UnlockRecordStore =
        UnlockRecordStore(UnlockDB.getDatabase(AppConfig3.getApplication()))

    suspend fun isUnlockedPayFont(userId: Long?, type: ResourceType, token: String) =
        withContext(Dispatchers.IO) {
            // A missing record gives false; a present one counts only when its unlockMode equals
            // the PAY value.
            store.getRecord(userId ?: 0, type, token)
                ?.let { it.unlockMode == UnlockMode.PAY.value } ?: false
        }

    suspend fun isUnlocked(userId: Long?, type: ResourceType, token: String) =
        withContext(Dispatchers.IO) {
            store.getRecord(userId ?: 0, type, token)?.run {
                // True only when a record exists and is not marked deleted.
                !isDeleted
            } ?: false
        }

    suspend fun unlock(
        userId: Long? = null,
        type: ResourceType,
        token: String,
        mode: UnlockMode
    ) = withContext(Dispatchers.IO) {
        // Returns whatever the store's insert returns; timeCreated is the wall-clock millis at the
        // time of the call.
        return@withContext store.insert(
            UnlockRecord(
                userId = userId ?: 0,
                resType = type.value,
                resIdentifier = token,
                unlockMode = mode.value,
                timeCreated = System.currentTimeMillis()
            )
        )
    }
}
