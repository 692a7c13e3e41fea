package com.baidu;

/**
 * One item that a plugin's {@code PluginUiContract.ResultSource} returns for a query string.
 * Callers only pass lists of them along and read no member of one, so none is declared.
 */
public class ResultItem {
}
