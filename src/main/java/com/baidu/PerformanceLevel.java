package com.baidu;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * How much the device can afford, on a scale of 1 (low) to 3 (high): the primary level from its
 * processor cores, the secondary from its memory. The settings choose the heavier effects by them.
 */
public final class PerformanceLevel {
    private static int sPrimary;
    private static int sSecondary;

    private PerformanceLevel() {
    }

    /** 3 with eight cores or more, 2 with four or more, else 1. */
    public static int getPrimary() {
        if (sPrimary == 0) {
            int cores = Runtime.getRuntime().availableProcessors();
            sPrimary = cores >= 8 ? 3 : cores >= 4 ? 2 : 1;
        }
        return sPrimary;
    }

    /** 3 with 6 GB of memory or more, 2 with 3 GB or more, else 1 (also when it cannot be read). */
    public static int getSecondary() {
        if (sSecondary == 0) {
            long totalKb = readTotalMemoryKb();
            long gb = 1024L * 1024L;
            sSecondary = totalKb >= 6 * gb - gb / 2 ? 3 : totalKb >= 3 * gb - gb / 2 ? 2 : 1;
        }
        return sSecondary;
    }

    /** MemTotal from /proc/meminfo in kB, or 0. */
    static long readTotalMemoryKb() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    String digits = line.replaceAll("[^0-9]", "");
                    return digits.isEmpty() ? 0 : Long.parseLong(digits);
                }
            }
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
        return 0;
    }
}
