/*
 * Builds search card panels for the candidate area and sends a query either to the in-IME search
 * service or to an external browse page. createPanel sets up a CardListManager with CardManager as
 * image loader and wraps it in SearchCardPanelAdapter. isSupported and isAvailable defer to
 * SearchCardUtils template checks. putValue picks the route from the IME service's search
 * switches.
 */
package com.baidu;

import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.ime.searchservice.bean.CardBean;

public class SearchCardFactory implements CandidateViewFactory {
    @Override
    public CandidateViewFactory.Panel2 createPanel(ViewGroup parent, int navSize, final CandidateViewFactory.Panel2.PanelListener listener) {
        AppMethodBeat.i(145767);
        CardManager manager = CardManager.getInstance(AppConfig3.getApplication());
        CardListManager.CardListConfig config = new CardListManager.CardListConfig();
        config.imageLoader = manager;
        config.clickListener = new CardListManager.CardListener() {
            @Override
            public void onCardClick(int index, CardBean cardBean) {
                AppMethodBeat.i(152408);
                // A null listener turns card clicks into no-ops; otherwise the CardBean is
                // converted by CardUtilsKt.toCardModel before it is forwarded.
                if (listener != null) {
                    listener.onItemLongClick(0,
                            CardUtilsKt.toCardModel(cardBean));
                }
                AppMethodBeat.o(152408);
            }

            @Override
            public void onCardLongClick(int index, CardBean cardBean) {
                AppMethodBeat.i(152407);
                if (listener != null) {
                    listener.onItemClick(0,
                            CardUtilsKt.toCardModel(cardBean));
                }
                AppMethodBeat.o(152407);
            }
        };
        // Source 0 and display mode 1 are fixed for every panel this factory builds.
        config.source = 0;
        config.displayMode = 1;
        CardListManager panel = new CardListManager(parent, navSize, config);
        CandidateViewFactory.Panel2 cardPanel = new SearchCardPanelAdapter(panel);
        AppMethodBeat.o(145767);
        return cardPanel;
    }

    @Override
    public boolean isSupported(String templateId) {
        AppMethodBeat.i(145768);
        boolean isSupportedTemplate = SearchCardUtils.isSupportedTemplate(templateId);
        AppMethodBeat.o(145768);
        return isSupportedTemplate;
    }

    @Override
    public boolean isAvailable(String templateId) {
        AppMethodBeat.i(145769);
        boolean isSpecialTemplate = SearchCardUtils.isSpecialTemplate(templateId);
        AppMethodBeat.o(145769);
        return isSpecialTemplate;
    }

    @Override
    public void putValue(String queryStr, int cardType) {
        AppMethodBeat.i(145770);
        // The search service route is taken when either the search candidate switch or the search
        // service switch is on; otherwise the query opens in a browse page.
        if (ImeGlobal.imeService.isSearchCandAvailable() || ImeGlobal.imeService.isSearchServiceOn()) {
            int spCardType = 0;
            // Card types 1, 2 and 3 pass through unchanged; any other value, including 0 or a
            // negative, becomes 0. E.g. cardType 7 gives count 0.
            switch (cardType) {
                case 1:
                    spCardType = 1;
                    break;
                case 2:
                    spCardType = 2;
                    break;
                case 3:
                    spCardType = 3;
                    break;
                default:
                    break;
            }
            ImeService service = ImeGlobal.imeService;
            // The query goes in as the tag and the mapped card type as the count, with verbose
            // off.
            Options2.OptionsBuilder builder = new Options2.OptionsBuilder();
            builder.setTag(queryStr);
            builder.setCount(spCardType);
            builder.setVerbose(false);
            service.goToSearchService(builder.build());
        } else {
            // Browse fallback: builder type 0, the raw query and AppConfig3's default source text,
            // opened with the application context.
            BrowseParam.Builder browseParamBuilder = new BrowseParam.Builder(0);
            browseParamBuilder.setQuery(queryStr);
            browseParamBuilder.setSource(AppConfig3.defaultText);
            ActivityRouter2.openBrowse(AppConfig3.getApplication(), browseParamBuilder.build());
        }
        AppMethodBeat.o(145770);
    }
}
