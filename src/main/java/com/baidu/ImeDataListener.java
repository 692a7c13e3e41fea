package com.baidu;

/**
 * The result that a keyboard data source (ImeDataSource2.setListener) is handed to show:
 * the choice dialog passes the one it receives on to its list model. Nothing is called on it
 * beyond that hand-over.
 */
public interface ImeDataListener {
}
