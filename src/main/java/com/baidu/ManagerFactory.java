/*
 * Returns a new ExpressionParser, typed as ItemQuery, on each call; nothing is cached.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ManagerFactory {
    public static ItemQuery create() {
        AppMethodBeat.i(101152);
        ExpressionParser expressionParser = new ExpressionParser();
        AppMethodBeat.o(101152);
        return expressionParser;
    }
}
