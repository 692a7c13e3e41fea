/*
 * Class whose constructor takes a RoomDatabase and creates a set keyed by object identity, backed
 * by an IdentityHashMap.
 */
package com.baidu;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.IdentityHashMap;

public class IdentitySetHolder {
    public IdentitySetHolder(RoomDatabase roomDatabase) {
        Collections.newSetFromMap(new IdentityHashMap<>());
    }
}
