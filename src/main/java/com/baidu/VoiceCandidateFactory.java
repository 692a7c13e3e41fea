/*
 * Builds an EmotionAssociationCard for voice recognition results of domain 1 that are CardConfig
 * instances. canHandle rejects input mode 7 and requires the card feature and the association
 * setting; create repeats that check, then needs a container and an available card state,
 * returning null when any check fails.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class VoiceCandidateFactory extends CardHost.Factory<CardConfig> {
    public boolean canHandle(NluResultElement result) {
        AppMethodBeat.i(9433);
        if (VoiceStateHelper.getInputMode() == 7) {
            AppMethodBeat.o(9433);
            return false;
        }
        // Only CardConfig results qualify, since the card is built from the cast result.
        boolean b = result != null && 1 == result.getDomain()
            && castToResult(result) != null
            && CardHost.Factory.isFeatureEnabled()
            && VoiceGlobal.getSettings().isAssociationEnabled();
        AppMethodBeat.o(9433);
        return b;
    }

    public CardConfig castToResult(NluResultElement result) {
        if (result instanceof CardConfig) {
            return (CardConfig) result;
        }
        return null;
    }

    @Override
    public CardHost create(CardHost.Factory.CreateParams params) {
        AppMethodBeat.i(9441);
        if (!canHandle(params.item)) {
            AppMethodBeat.o(9441);
            return null;
        }

        if (params.container == null) {
            AppMethodBeat.o(9441);
            return null;
        }

        if (!VoiceGlobal.getVoiceState().isCardAvailable()) {
            AppMethodBeat.o(9441);
            return null;
        }

        EmotionAssociationCard card = new EmotionAssociationCard(params.anchorRect, params.container, params.listener,
            castToResult(params.item));
        AppMethodBeat.o(9441);
        return card;
    }
}
