/*
 * Marker interface that ties the generic ContextAction contract to clipboard Record items.
 */
package com.baidu;

import com.baidu.input.ime.front.clipboard.Record;

public interface ClipboardRecordRepository extends ContextAction<Record> {
}
