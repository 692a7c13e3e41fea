/*
 * Interface with two operations: report turns a DataReportRequest into a DataReportResult, and
 * logCollect takes a string and returns a boolean.
 */
package com.baidu;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReporter {
    DataReportResult report(DataReportRequest dataReportRequest) throws InterruptedException;

    boolean logCollect(String str) throws JSONException;
}
