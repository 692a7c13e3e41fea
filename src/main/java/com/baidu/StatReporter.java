package com.baidu;

/**
 * Sends download and install reports to the statistics.
 */
public final class StatReporter {
    private StatReporter() {
    }

    /** Begins the reporting session at app start. */
    public static void init() {
        // init begins the StatisticsReporter session the reports are counted in.
        StatisticsReporter.start();
    }

    /** Records the report; a null report is ignored. */
    public static void report(ResourceStageReport report) {
        if (report != null) {
            StatisticsReporter.report(report.toEvent());
        }
    }
}
