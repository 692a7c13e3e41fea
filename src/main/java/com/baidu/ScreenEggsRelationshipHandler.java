package com.baidu;

import com.google.gson.Gson;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "screen_eggs_relationship": fetches which typed words play which egg and writes it
 * as the eggs' config in their folder, where {@link EasterEggData} reads it.
 */
public class ScreenEggsRelationshipHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getScreenEggsRelationship(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        return Single.fromCallable(() -> {
            String config = response.data instanceof String ? (String) response.data : new Gson().toJson(response.data);
            File file = new File(EasterEggData.dataDir + EasterEggData.CONFIG_FILE);
            file.getParentFile().mkdirs();
            FileUtils8.writeStringToFile(config, file);
            EasterEggData.getInstance().reload();
            return true;
        });
    }
}
