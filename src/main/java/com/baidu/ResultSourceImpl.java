package com.baidu;

import java.util.ArrayList;
import java.util.List;

/** The keyboard holds no results of its own for a plugin's query: the list comes back empty. */
public class ResultSourceImpl implements PluginUiContract.ResultSource {
    @Override
    public List<ResultItem> query(String str) {
        return new ArrayList<>();
    }
}
