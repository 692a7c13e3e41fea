/*
 * Immutable record tying a skin DIY option to its category and a Marker25 state, exposed only
 * through getters.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory;
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionModel;

public final class SkinDiyOptionItem {
    public final SkinDiyOptionCategory category;
    public final SkinDiyOptionModel option;
    public final Marker25 state;

    public SkinDiyOptionItem(SkinDiyOptionCategory skinDiyOptionCategory, SkinDiyOptionModel skinDiyOptionModel, Marker25 marker25) {
        // All three arguments go through Preconditions4.checkNotNullParameter before tracing
        // starts and before any field is set. The strings passed are the parameter labels for
        // those checks.
        Preconditions4.checkNotNullParameter(skinDiyOptionCategory, "category");
        Preconditions4.checkNotNullParameter(skinDiyOptionModel, "option");
        Preconditions4.checkNotNullParameter(marker25, "state");
        AppMethodBeat.i(70372);
        this.category = skinDiyOptionCategory;
        this.option = skinDiyOptionModel;
        this.state = marker25;
        AppMethodBeat.o(70372);
    }

    public final SkinDiyOptionCategory getCategory() {
        return this.category;
    }

    public final SkinDiyOptionModel getOption() {
        return this.option;
    }

    public final Marker25 getState() {
        return this.state;
    }
}
