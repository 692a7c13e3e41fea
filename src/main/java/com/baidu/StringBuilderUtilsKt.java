/*
 * Two helpers that change the given StringBuilder in place and return it for chaining: one empties
 * it, the other appends the system line separator.
 */
package com.baidu;

public class StringBuilderUtilsKt extends ScreenSizeView {
    public static final StringBuilder clearContent(StringBuilder $this$clear) {
        Preconditions.checkNotNullParameter($this$clear, "<this>");
        // setLength(0) empties the builder while keeping its allocated capacity.
        $this$clear.setLength(0);
        return $this$clear;
    }

    public static final StringBuilder appendLineSeparator(StringBuilder $this$appendLine) {
        Preconditions.checkNotNullParameter($this$appendLine, "<this>");
        $this$appendLine.append(SystemLineSeparator.VALUE);
        Preconditions.checkNotNullExpressionValue($this$appendLine, "append(SystemProperties.LINE_SEPARATOR)");
        return $this$appendLine;
    }
}
