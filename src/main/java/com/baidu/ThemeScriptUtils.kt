/*
 * Produces JavaScript snippets that call a page's setThemeMode or overrideThemeMode with true or
 * false, each guarded by a window check so that pages lacking the function run nothing.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat

class ThemeScriptUtils {

    companion object ThemeScriptBuilder {
        @JvmStatic
        fun setThemeModeScript(enabled: Boolean): String {
            AppMethodBeat.i(150813);
            val result = "if(window.setThemeMode) setThemeMode($enabled);"
            AppMethodBeat.o(150813);
            return result
        }

        @JvmStatic
        fun overrideThemeScript(enabled: Boolean): String {
            AppMethodBeat.i(150814);
            val result = "if(window.overrideThemeMode) overrideThemeMode($enabled);"
            AppMethodBeat.o(150814);
            return result
        }
    }
}
