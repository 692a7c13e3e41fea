package com.baidu;

/**
 * Sends download and install reports to the statistics.
 */
public final class StatReporter {
    private StatReporter() {
    }

    /** Records the report; a null report is ignored. */
    public static void report(ConfigHolder4 report) {
        if (report != null) {
            StatisticsReporter.report(report.toEvent());
        }
    }
}
