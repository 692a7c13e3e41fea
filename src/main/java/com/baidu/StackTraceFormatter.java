/*
 * Turns a throwable's stack trace into text, cut at the first repeated frame so a deep recursion
 * such as a stack overflow yields a short report instead of thousands of lines.
 */
package com.baidu;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class StackTraceFormatter {
   public static final StackTraceFormatter INSTANCE = new StackTraceFormatter();

   public final String formatStackOverflow(StackOverflowError stackOverflow) {
      Preconditions4.checkParameterNotNull(stackOverflow, "stackOverflow");
      StringBuilder sb = new StringBuilder();
      // The error's own toString line comes first, then the trimmed frames, each part ending in a
      // line break.
      sb.append(stackOverflow);
      Preconditions4.checkExpressionNotNull(sb, "append(value)");
      kotlin.text.StringsKt.appendln(sb);
      sb.append((CharSequence)this.formatStackTrace((Throwable)stackOverflow));
      Preconditions4.checkExpressionNotNull(sb, "append(value)");
      kotlin.text.StringsKt.appendln(sb);
      String result = sb.toString();
      Preconditions4.checkExpressionNotNull(result, "sb.appendln(stackOverflo\u2026tackOverflow)).toString()");
      return result;
   }

   /**
    * Lists the frames in reverse order and stops at the first repeated frame.
    */
   public final String formatStackTrace(Throwable tr) {
      StringBuilder sb = new StringBuilder();
      StackTraceElement[] stackTrace = tr.getStackTrace();
      Preconditions4.checkExpressionNotNull(stackTrace, "tr.stackTrace");
      List frames = ArraysKt.asList(stackTrace);
      LinkedHashSet seen = new LinkedHashSet();

      for (StackTraceElement element : (List<StackTraceElement>) frames) {
         String item = element.toString();
         Preconditions4.checkExpressionNotNull(item, "item.toString()");
         // Inserting at the front reverses the order: frames A, B, C, B give lines for B, C, B, A,
         // the repeated B kept once more before the loop stops. An empty trace gives an empty
         // string.
         sb.insert(0, "\tat " + item + "\n");
         if (seen.contains(item)) {
            break;
         }

         seen.add(item);
      }

      String result = sb.toString();
      Preconditions4.checkExpressionNotNull(result, "sb.toString()");
      return result;
   }
}
