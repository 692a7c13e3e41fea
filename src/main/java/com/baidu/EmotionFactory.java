/*
 * Supplies the parts of the emotion panel: seven providers chosen by position, a custom emotion
 * config, and a selection manager chosen by whether the candidate bar is shown. reset registers
 * the two custom emotion views under their route paths, and release destroys the same two paths.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;

public class EmotionFactory implements DataSource2 {

    @Override
    public CandStatus getItemAt(int pos) {
        // Each call builds a new object. Positions 0 to 6 are valid, and any other, such as 7,
        // throws IllegalArgumentException with the position appended to the message.
        AppMethodBeat.i(131835);
        CandStatus item;
        switch (pos) {
            case 0:
                item = new EmotionType0Provider();
                break;
            case 1:
                item = new SymRecommendProvider();
                break;
            case 2:
                item = new TietuRecommendModule();
                break;
            case 3:
                item = new LastDoutuSubtypeStore();
                break;
            case 4:
                item = new ArModuleFactory();
                break;
            case 5:
                item = new EmotionTabState();
                break;
            case 6:
                item = new EmotionType6Provider();
                break;
            default:
                IllegalArgumentException e = new IllegalArgumentException("Wrong emotion type" + pos);
                AppMethodBeat.o(131835);
                throw e;
        }
        AppMethodBeat.o(131835);
        return item;
    }

    @Override
    public void reset() {
        AppMethodBeat.i(131837);
        // These paths must match the ones destroyed in release, or a view stays registered.
        ViewRouter.registerView("cand/emotion/custom", CustomEmotionCandContentView.class);
        ViewRouter.registerView("soft/emotion/custom", CustomEmotionSoftView.class);
        AppMethodBeat.o(131837);
    }

    @Override
    public void release() {
        AppMethodBeat.i(131838);
        ViewRouter.destroyView("cand/emotion/custom");
        ViewRouter.destroyView("soft/emotion/custom");
        AppMethodBeat.o(131838);
    }

    @Override
    public EmotionViewConfig getSource() {
        AppMethodBeat.i(131840);
        CustomEmotionConfig source = new CustomEmotionConfig();
        AppMethodBeat.o(131840);
        return source;
    }

    @Override
    public EmojiSelectionManager getState() {
        AppMethodBeat.i(131839);
        // Checked on every call, so the result follows the candidate bar's state at that moment:
        // the candidate variant while it is shown, the default otherwise.
        if (ModuleManager2.get(ImeHost.class).isCandidateShown()) {
            CandidateEmojiSelectionManager manager = new CandidateEmojiSelectionManager();
            AppMethodBeat.o(131839);
            return manager;
        }
        DefaultEmojiSelectionManager manager = new DefaultEmojiSelectionManager();
        AppMethodBeat.o(131839);
        return manager;
    }
}
