package com.baidu.input.ime.params.patch;

/**
 * What a patch does to the list it applies to: insert an item, delete one, modify one, or replace
 * the data as a whole.
 */
public enum PatchModifyType {
    INSERT,
    DELETE,
    MODIFY,
    REPLACE
}
