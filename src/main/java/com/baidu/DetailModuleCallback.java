/*
 * Adds no members of its own; implementers take on exactly the ItemInfo contract.
 */
package com.baidu;

public interface DetailModuleCallback extends ItemInfo {
}
