/*
 * Static helpers that classify a KeyboardPanel by the runtime type of its skin renderer. They also
 * convert search-service CardBean lists and AREmojiInfo lists into ApiResult and EmotionImageItem
 * models. Each renderer check fetches getSkinRenderer once and answers with an instanceof test.
 * Each converter builds a new ArrayList and leaves its input unchanged. Most methods bracket their
 * body with AppMethodBeat.i and AppMethodBeat.o, using one number per method.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.bean.CardBean;

import java.util.ArrayList;
import java.util.List;

public final class CardUtilsKt {
    public static final boolean isDefaultRenderer(KeyboardPanel keyboardPanel) {
        boolean z;
        AppMethodBeat.i(145693);
        // A null panel yields a null renderer, and instanceof is false for null, so these renderer
        // checks return false for a null panel instead of throwing.
        Object skinRenderer = keyboardPanel == null ? null : keyboardPanel.getSkinRenderer();
        if (skinRenderer instanceof DefaultPanelRenderer) {
            z = true;
        } else {
            z = false;
        }
        AppMethodBeat.o(145693);
        return z;
    }

    public static final boolean isPopupTouchHandler(KeyboardPanel keyboardPanel) {
        boolean z;
        AppMethodBeat.i(145694);
        Object skinRenderer = keyboardPanel == null ? null : keyboardPanel.getSkinRenderer();
        if (skinRenderer instanceof PopupTouchHandler) {
            z = true;
        } else {
            z = false;
        }
        AppMethodBeat.o(145694);
        return z;
    }

    /** Kind Z: panels whose skin renderer is a popup touch handler (it takes every touch). */
    public static final boolean isKindZ(KeyboardPanel keyboardPanel) {
        // Delegating keeps the AppMethodBeat bracketing of isPopupTouchHandler; isKindG tests the
        // renderer itself and has no such bracketing.
        return isPopupTouchHandler(keyboardPanel);
    }

    /** Kind G: panels whose skin renderer is a voice view. */
    public static final boolean isKindG(KeyboardPanel keyboardPanel) {
        Object skinRenderer = keyboardPanel == null ? null : keyboardPanel.getSkinRenderer();
        return skinRenderer instanceof BaseVoiceView;
    }

    public static final boolean isTinyVoiceView(KeyboardPanel keyboardPanel) {
        boolean z;
        AppMethodBeat.i(145695);
        Object skinRenderer = keyboardPanel == null ? null : keyboardPanel.getSkinRenderer();
        if (skinRenderer instanceof TinyVoiceView) {
            z = true;
        } else {
            z = false;
        }
        AppMethodBeat.o(145695);
        return z;
    }

    public static final ApiResult toCardModel(CardBean cardBean) {
        AppMethodBeat.i(145698);
        // Only the single-bean path checks its argument by name before it reads the template id,
        // the local flag and the JSON object.
        Preconditions4.checkParameterNotNull(cardBean, "bean");
        ApiResult apiResult = new ApiResult(cardBean.getTemplateId(), cardBean.isLocal(), cardBean.getJsonObject());
        AppMethodBeat.o(145698);
        return apiResult;
    }

    public static final List<ApiResult> toCardModels(List<CardBean> list) {
        AppMethodBeat.i(145697);
        List<ApiResult> arrayList = new ArrayList<>();
        // A null list gives an empty, mutable list rather than null. Each bean maps to one
        // ApiResult in the same order, with no per-element null check.
        if (list != null) {
            for (CardBean cardBean : list) {
                arrayList.add(new ApiResult(cardBean.getTemplateId(), cardBean.isLocal(), cardBean.getJsonObject()));
            }
        }
        AppMethodBeat.o(145697);
        return arrayList;
    }

    public static final List<EmotionImageItem> toImageItems(List<AREmojiInfo> list) {
        AppMethodBeat.i(145699);
        List<EmotionImageItem> arrayList = new ArrayList<>();
        if (list != null) {
            for (final AREmojiInfo aREmojiInfo : list) {
                // Each item is an anonymous view that reads the AREmojiInfo fields on every getter
                // call, so later changes to an info object show through the item.
                arrayList.add(new EmotionImageItem() {
                    @Override
                    public boolean isLocal() {
                        return aREmojiInfo.local;
                    }

                    @Override
                    public int getHeight() {
                        return aREmojiInfo.height;
                    }

                    @Override
                    public String getKey() {
                        return aREmojiInfo.key;
                    }

                    @Override
                    public String getUrl() {
                        return aREmojiInfo.url;
                    }

                    @Override
                    public int getWidth() {
                        return aREmojiInfo.width;
                    }
                });
            }
        }
        AppMethodBeat.o(145699);
        return arrayList;
    }
}
