package com.baidu;

import com.baidu.input.ad.pangolin.imp.PangolinExpressFeedLoader;
import com.baidu.input.mobsdk.ad.MobExpressFeedLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed ad loaders that the feed ad service asks first: a new list on every call.
 */
public class FeedLoaderProvider implements Supplier3 {
    @Override
    public Object get() {
        List<FeedAdLoader> loaders = new ArrayList<>();
        loaders.add(new PangolinExpressFeedLoader());
        loaders.add(new MobExpressFeedLoader());
        return loaders;
    }
}
