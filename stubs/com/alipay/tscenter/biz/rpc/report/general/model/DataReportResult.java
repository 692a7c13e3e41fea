/*
 * Stand-in for the result model of Alipay's security-center data report (the Alipay SDK's
 * com.alipay.tscenter, not served): what a DataReporter's report answers. Nothing reads its fields
 * here.
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
}
