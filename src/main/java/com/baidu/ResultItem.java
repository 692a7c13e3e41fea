package com.baidu;

/**
 * One item that a plugin's {@code PluginUiContract.ResultSource} returns for a query string. The
 * first commit's callers only pass lists of them along and read no member of one, so none is
 * declared yet.
 */
public class ResultItem {
}
