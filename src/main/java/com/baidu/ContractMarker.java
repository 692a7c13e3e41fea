package com.baidu;

/**
 * Empty marker interface; implementing it requires no methods.
 */
public interface ContractMarker {
}
