/*
 * Forwards keyboard and suggestion-bar calls to other components. Number-row changes and the gif
 * entry go to the CoreKeyboard router, the suggestion helper comes from its own singleton, and
 * both suggestion views come from the manager that PermissionRequest returns. It keeps no state
 * beyond the shared instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;
import com.baidu.simeji.inputview.suggestions.MainSuggestionScrollView;
import com.baidu.simeji.inputview.suggestions.MainSuggestionView;

public class KeyboardController {
    /**
     * Created once in the static initializer, so getInstance returns null only if this public
     * field is reassigned. The implicit public constructor still lets other instances be created.
     */
    public static KeyboardController sInstance;

    static {
        AppMethodBeat.i(25890);
        sInstance = new KeyboardController();
        AppMethodBeat.o(25890);
    }

    public static void setGifEntry2(int i) {
        AppMethodBeat.i(25863);
        CoreKeyboard.instance().getRouter().setGifEntry(i);
        AppMethodBeat.o(25863);
    }

    public static KeyboardController getInstance() {
        return sInstance;
    }

    public SuggestionHelper getSuggestionHelper() {
        AppMethodBeat.i(25876);
        SuggestionHelper suggestionHelper = SuggestionHelper.getInstance();
        AppMethodBeat.o(25876);
        return suggestionHelper;
    }

    public MainSuggestionScrollView getSuggestionScrollView() {
        AppMethodBeat.i(25867);
        MainSuggestionScrollView scrollView = PermissionRequest.getSuggestionManager().getScrollView();
        AppMethodBeat.o(25867);
        return scrollView;
    }

    public MainSuggestionView getSuggestionView() {
        AppMethodBeat.i(25872);
        MainSuggestionView suggestionView = PermissionRequest.getSuggestionManager().getSuggestionView();
        AppMethodBeat.o(25872);
        return suggestionView;
    }

    public void removeNumberRow2() {
        AppMethodBeat.i(25888);
        CoreKeyboard.instance().getRouter().removeNumberRow();
        AppMethodBeat.o(25888);
    }

    public void addNumberRow2() {
        AppMethodBeat.i(25881);
        CoreKeyboard.instance().getRouter().addNumberRow();
        AppMethodBeat.o(25881);
    }
}
