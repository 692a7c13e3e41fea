package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.DictBean;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Notification subscriber for dictionary data; the change check is delegated to a DictRepository
 * built from the response.
 */
public class KernelBlacklistHandler extends AbstractNotiSubscriber<DictBean> {
   @Override
   public Observable<ResponseBean<DictBean>> requestData(NotiHandlerParam param) {
      AppMethodBeat.i(54946);
      Observable<ResponseBean<DictBean>> call = RequestManager.getService().getBlacklistResource("");
      AppMethodBeat.o(54946);
      return call;
   }

   @Override
   public Single<Boolean> checkChanged(ResponseBean<DictBean> responseBean) throws Exception {
      AppMethodBeat.i(54943);
      Single<Boolean> result = DictRepository.of(responseBean).hasChanged();
      AppMethodBeat.o(54943);
      return result;
   }
}
