package com.baidu;

/**
 * 加载更多底部部件拓展接口
 */
public interface LoadMoreFooter extends RefreshComponent {

    /**
     * 设置列表是否显示“没有更多了”
     *
     * @param noMoreData 是否显示“没有更多了”
     */
    boolean setNoMoreData(boolean noMoreData);

}
