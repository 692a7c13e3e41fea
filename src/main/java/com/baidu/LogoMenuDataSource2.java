/*
 * Notification subscriber for logo menu data: requestData asks the service for logo data with
 * argument 1, and checkChanged wraps handleLogoResponse in a Single that reports whether the
 * returned encoded result was stored. The Single does its work only when subscribed and emits true
 * only when the save succeeded.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public final class LogoMenuDataSource2 extends AbstractNotiSubscriber<QueryResult> {
    @Override
    public Single<Boolean> checkChanged(final ResponseBean<QueryResult> responseBean) {
        AppMethodBeat.i(148703);
        Single<Boolean> single = Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                AppMethodBeat.i(148491);
                LogoMenuDataSource2.handleLogoResponse(responseBean, emitter);
                AppMethodBeat.o(148491);
            }
        });
        Preconditions4.checkNotNullExpressionValue(single, "create { emitter ->\n    \u2026)\n            }\n        }");
        AppMethodBeat.o(148703);
        return single;
    }

    @Override
    public Observable<ResponseBean<QueryResult>> requestData(NotiHandlerParam notiHandlerParam) {
        AppMethodBeat.i(148704);
        Observable<ResponseBean<QueryResult>> fetchByIndex = RequestManager.getService().getLogoData(1);
        Preconditions4.checkNotNullExpressionValue(fetchByIndex, "getService().getLogoData(1)");
        AppMethodBeat.o(148704);
        return fetchByIndex;
    }

    public static final void handleLogoResponse(ResponseBean<QueryResult> responseBean, SingleEmitter<Boolean> singleObserver) throws IOException {
        QueryResult data;
        String result;
        AppMethodBeat.i(148705);
        Preconditions4.checkNotNullParameter(singleObserver, "emitter");
        UnitValue unitValue = null;
        // Only a response with non-null data and a non-null result is saved; unitValue is set in
        // that branch, so the failure branch below runs only when something was missing.
        if (!(responseBean == null || (data = responseBean.data) == null || (result = data.getResult()) == null)) {
            // Mask 2 makes the save run with its flag true, so the result is also decrypted and
            // parsed into LogoMenuDataManager's cache; the false passed here has no effect.
            if (LogoMenuDataManager.saveEncodedData$default(result, false, 2, null)) {
                Logger2.log("logo handler", result);
                singleObserver.onSuccess(true);
            } else {
                singleObserver.onSuccess(false);
            }
            unitValue = UnitValue.INSTANCE;
        }
        // Logs the error code, message and result, each shown as null when the response or its
        // data is missing, then emits false.
        if (unitValue == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to fetch logo menu activities data with response error: ").append(responseBean == null ? null : Integer.valueOf(responseBean.error)).append(", msg: ").append(responseBean == null ? null : responseBean.msg).append(", result: ");
            String failedResult = null;
            if (responseBean != null) {
                QueryResult queryResult = responseBean.data;
                if (queryResult != null) {
                    failedResult = queryResult.getResult();
                }
            }
            Logger2.log("logo_menu_contents", sb.append((Object) failedResult).toString());
            singleObserver.onSuccess(false);
        }
        AppMethodBeat.o(148705);
    }
}
