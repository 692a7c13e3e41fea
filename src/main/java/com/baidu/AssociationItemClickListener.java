/*
 * Handles taps on the items an emotion association card shows. An item whose numeric type is an AR
 * material removes the card and then opens the AR material for the card's keyword. Any other item
 * can log a statistics string, marks the card as picked, and clears the composing text when the
 * card was set up with the "get" action.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.External4Voice;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import org.json.JSONObject;

/**
 * Hears clicks on the items of an emotion association card: an AR material opens the AR material,
 * any other item is committed.
 */
public class AssociationItemClickListener implements CandidateViewFactory.Panel2.PanelListener {
    
    /**
     * Card whose state (flags, keyword, commit flag) decides the click handling; the listener also
     * removes or marks it.
     */
    public final EmotionAssociationCard card;
    
    public AssociationItemClickListener(EmotionAssociationCard card) {
        this.card = card;
    }
    
    @Override
    public void onItemClick(int position, ApiResult card) {
        AppMethodBeat.i(39313);
        boolean emojiResult = false;
        if (card != null) {
            // The template id string is parsed first, so a missing or non-numeric id becomes -1
            // before the AR check.
            emojiResult = External4Voice.getInstance().isArMaterial(typeOf(card.getType()));
        }
        if (emojiResult) {
            StatisticsManager.getInstance().addCount(558);
            this.card.remove();
            // The AR material is opened in a task posted to the card's view, so it runs only after
            // the remove call has returned.
            this.card.post(() -> {
                AppMethodBeat.i(39320);
                EmotionAssociationCard ecs = this.card;
                External4Voice.getInstance().openArMaterial(EmotionAssociationCard.getKeyword(ecs), 3);
                AppMethodBeat.o(39320);
            });
        } else {
            if (VoiceGlobal.getVoiceConfig().isStatEnabled()) {
                if (card != null && (EmotionAssociationCard.hasEmoticonCommand(this.card)
                        || EmotionAssociationCard.isImageSearch(this.card))) {
                    JSONObject jsonData = card.getData();
                    if (jsonData != null) {
                        StringBuilder builder = new StringBuilder();
                        // Builds query_eventid_position_originalpic; for example query "cat",
                        // event_id "77", position 2 and original_pic "p.gif" give
                        // "cat_77_2_p.gif". Missing keys add empty text between the underscores.
                        builder.append(jsonData.optString("query")).append("_");
                        builder.append(jsonData.optString("event_id")).append("_");
                        builder.append(position).append("_");
                        builder.append(jsonData.optString("original_pic"));
                        if (!EmotionAssociationCard.isImageSearch(this.card)) {
                            BehaviorLogger.getInstance().addCount(50274,
                                    builder.toString());
                        } else {
                            BehaviorLogger.getInstance().addCount(50264,
                                    builder.toString());
                        }
                    }
                }
            }
            this.card.onItemPicked();
            // With the "get" action, the composing text is replaced with empty text once an item
            // is picked.
            if (EmotionAssociationCard.needsCommitFlag(this.card)) {
                final InputConnection connection = VoiceGlobal.getInputHost().getInputConnection();
                connection.setComposingText("", 0);
            }
        }
        AppMethodBeat.o(39313);
    }
    
    @Override
    public void onItemLongClick(int position, ApiResult card) {
        
    }

    /** The card's template id as a number, -1 when it is none. */
    private static int typeOf(String templateId) {
        try {
            // Spaces are trimmed before parsing, so " 1028 " gives 1028.
            return templateId == null ? -1 : Integer.parseInt(templateId.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
