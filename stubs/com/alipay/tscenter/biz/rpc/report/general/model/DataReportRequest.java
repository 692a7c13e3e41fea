/*
 * Stand-in for the request model of Alipay's security-center data report (the Alipay SDK's
 * com.alipay.tscenter, not served): what a DataReporter sends. Nothing reads its fields here.
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
