/*
 * Maps a resource id to another resource that is found by name, and caches both hits and misses. A
 * subclass supplies the target entry name. getMapId then looks that name up in the same type and
 * package as the original. It returns the original id when mapping is off, when the id is invalid,
 * or when no such resource exists.
 */
package com.torviria.resmap.map;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.baidu.TorviRiaLog;
import com.torviria.resmap.attr.ParserUtil;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseResMapHelper implements MapInterface{
    public static final String TAG = "BaseResMap";
    /**
     * Maps an original id to its found target id. A stored 0 reads as a miss, which matches
     * getIdentifier returning 0 for an unknown name.
     */
    public final SparseIntArray targetResMap = new SparseIntArray();
    /**
     * Ids already known to have no target, so later calls skip the name lookup entirely.
     */
    public final Set<Integer> noTargetResMap = new HashSet<>();

    public boolean enableMap(){
        return true;
    }

    public abstract String getTargetResName(String originResName);

    @Override
    public final int getMapId(Resources res, int resId) {
        if(!enableMap()){
            return resId;
        }
        if(!ParserUtil.isValidResId(resId)){
            return resId;
        }
        if(noTargetResMap.contains(resId)){
            return resId;
        }
        int targetResId = targetResMap.get(resId);
        if(targetResId != 0){
            return targetResId;
        }
        String originResName = res.getResourceEntryName(resId);
        String targetResName = getTargetResName(originResName);
        if(TextUtils.isEmpty(targetResName)){
            noTargetResMap.add(resId);
            return resId;
        }
        targetResId = res.getIdentifier(targetResName, res.getResourceTypeName(resId), res.getResourcePackageName(resId));
        if(targetResId != 0){
            targetResMap.put(resId, targetResId);
        } else {
            targetResId = resId;
            noTargetResMap.add(resId);
        }
        if (TorviRiaLog.debugEnabled){
            TorviRiaLog.logDebug(TAG, "getMapId(), resName:" + originResName + ", target:" + targetResName
                    + ",  find?:" + (targetResId != resId));
        }
        return targetResId;
    }
}
