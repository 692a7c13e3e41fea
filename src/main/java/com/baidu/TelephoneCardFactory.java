/*
 * Factory that turns a telephone NLU result into a VoiceContactCard. canHandle accepts only a
 * non-null element whose domain is 2 and that is a TelephoneNluElement. create returns null unless
 * that check passes and the params carry a container.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TelephoneCardFactory extends CardHost.Factory<TelephoneNluElement> {

    public boolean canHandle(NluResultElement nluResultElement) {
        AppMethodBeat.i(9497);
        boolean result = nluResultElement != null && 2 == nluResultElement.getDomain() && null != asTelephoneElement(nluResultElement);
        AppMethodBeat.o(9497);
        return result;
    }

    @Override
    public CardHost create(CreateParams params) {
        AppMethodBeat.i(9499);
        if (!canHandle(params.item)) {
            AppMethodBeat.o(9499);
            return null;
        }
        if (params.container == null) {
            AppMethodBeat.o(9499);
            return null;
        }

        // The anchor rect, container and listener come straight from params, and
        // asTelephoneElement casts the element again for the card.
        VoiceContactCard host = new VoiceContactCard(params.anchorRect, params.container, params.listener, asTelephoneElement(params.item));
        AppMethodBeat.o(9499);
        return host;
    }

    /**
     * 转成电话类结果实例
     * @param element 原始结果实例
     * @return 类型相符时返回转换后的实例, 否则返回null
     */
    public TelephoneNluElement asTelephoneElement(NluResultElement element) {
        return element instanceof TelephoneNluElement ? (TelephoneNluElement) element : null;
    }


}
