/*
 * Contract for an emoticon data source where each operation returns void and reports its outcome
 * through a ResponseCallback2. It covers listing all packs, loading one pack's detail or paged
 * items, deleting packs, recording the last used pack and saving pack order.
 */
package com.baidu;

import java.util.List;

/**
 * @description:表情数据源，用于获取表情包and表情数据
 */
public interface EmotionDataSource2 {

    void loadAllPacks(ResponseCallback2<List<EmoticonPack2<?>>> listResponseCallback2);

    void loadPackDetail(String id, boolean async, ResponseCallback2<EmoticonPack> stringResponseCallback2);

    /**
     * Items are looked up by pack name, not id, and arrive as a PageInfo.
     */
    void loadPackItems(String name, boolean async, ResponseCallback2<PageInfo> responseCallback);

    /**
     *  删除表情包
     */
    void deletePacks(List<PluginInfo2> pluginInfo2s, ResponseCallback2<Boolean> listResponseCallback2);

    /**
     * 记录最后使用的表情包
     */
    void saveLastUsed(EmoticonPack2<?> emoticonPack2, ResponseCallback2<Long> responseCallback2);

    /**
     * 保存排序
     */
    void savePackOrder(List<? extends PluginInfo2> pluginInfo2s, ResponseCallback2<Boolean> responseCallback2);
}
