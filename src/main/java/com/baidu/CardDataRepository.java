/*
 * Supplies CardBean arrays as RxJava Observables, either from the search service or from a JSON
 * file on disk. Both paths feed the response through the same CardBeanParser. The network path
 * adds source=3 to the search parameters and sends an encoded query. The file path parses the file
 * as ApiResponse5<TranslateResult>.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.bean.CardBean;

import java.io.File;
import java.util.Map;
import okhttp3.ResponseBody;
import io.reactivex.Observable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 卡片数据仓库实现
 * 负责卡片数据的加载：网络请求和本地文件读取
 */
public class CardDataRepository implements CardRepository {

    /**
     * Shared by both load paths, so parsing is the same whether the data came from the network or
     * a file.
     */
    public CardBeanParser converter;

    public CardDataRepository() {
        AppMethodBeat.i(138457);
        converter = new CardBeanParser();
        AppMethodBeat.o(138457);
    }

    @Override
    public Observable<CardBean[]> loadCardsFromNetwork(String query) {
        AppMethodBeat.i(138461);
        Map<String, String> params = RequestManager.buildSearchParams(query, true);
        // Map.put replaces any "source" value that buildSearchParams may already have set.
        params.put("source", String.valueOf(3));
        String validatedQuery = SearchParamEncoder.encodeQuery(query, AppConfig3.getApplication());
        Observable<CardBean[]> result = RequestManager.getService()
                .searchData(params, validatedQuery)
                .map(converter::parseCards);
        AppMethodBeat.o(138461);
        return result;
    }

    @Override
    public Observable<CardBean[]> loadCardsFromFile(String keyword) {
        AppMethodBeat.i(138459);
        // Observable.create defers the file read and parse until subscription. They then run on
        // whatever scheduler the subscriber uses.
        Observable<CardBean[]> result = Observable.<CardBean[]>create(emitter -> {
            AppMethodBeat.i(138462);
            try {
                // The keyword argument is treated as a file path.
                File file = new File(keyword);
                String json = FileUtils8.readFileAsString(file);
                ApiResponse5<TranslateResult> bodyResponse = new Gson().fromJson(json,
                        new TypeToken<ApiResponse5<TranslateResult>>() {
                        }.getType());
                CardBean[] cards = converter.parseCards(bodyResponse);
                emitter.onNext(cards);
            } catch (Exception e) {
                emitter.onError(e);
            }
            // Also reached after onError. The create emitter ignores events after a terminal one,
            // so subscribers see only the error.
            emitter.onComplete();
            AppMethodBeat.o(138462);
        });
        AppMethodBeat.o(138459);
        return result;
    }

    @Override
    public Observable<CardBean[]> loadCardsByPage(int page) {
        // 当前实现暂不支持按页加载
        return null;
    }

    @Override
    public Observable<ResponseBody> loadCardTypes() {
        AppMethodBeat.i(138460);
        // Returns the raw response body for the AI emoji list request with argument 3, without
        // parsing it.
        Observable<ResponseBody> result = RequestManager.getService().getAiEmojiList(3);
        AppMethodBeat.o(138460);
        return result;
    }
}
