/*
 * Receives init, start, stop and destroy callbacks for a TraceSession, and reported IssueRecords.
 */
package com.baidu;

public interface TraceLifecycleListener {

    void onDestroy(TraceSession session);

    void onInit(TraceSession session);

    void onReportIssue(IssueRecord issueRecord);

    void onStart(TraceSession session);

    void onStop(TraceSession session);
}
