package com.baidu;

import java.util.List;

/**
 * Access to the unlock records: adds one and finds the records of a resource that are not deleted.
 */
public interface UnlockRecordDao {
    long insert(UnlockRecord record);

    List<UnlockRecord> queryActiveRecords(long userId, String resourceType, String resourceIdentifier);
}
