package com.baidu;

import java.util.Map;

/**
 * Events of the account pages: each event, with its parameters as content, goes to the
 * statistics reporter.
 */
public final class StatisticsUtil {

    private StatisticsUtil() {
    }

    public static void onEvent(String action, Map<String, String> params) {
        StatisticsEvent event = new StatisticsEvent(action);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                event.putContent(entry.getKey(), entry.getValue());
            }
        }
        StatisticsReporter.report(event);
    }
}
