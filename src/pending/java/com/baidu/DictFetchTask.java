package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.DictBean;

/**
 * Notification subscriber for dictionary data; the change check is delegated to a DictRepository
 * built from the response.
 */
public class DictFetchTask extends AbstractNotiSubscriber<DictBean> {
   @Override
   public ApiCall<ResponseBean<DictBean>> requestData(NotiHandlerParam param) {
      AppMethodBeat.i(54946);
      ApiCall<ResponseBean<DictBean>> call = RequestManager.getService().formDataBody("");
      AppMethodBeat.o(54946);
      return call;
   }

   @Override
   public SingleResult<Boolean> checkChanged(ResponseBean<DictBean> responseBean) throws Exception {
      AppMethodBeat.i(54943);
      SingleResult<Boolean> result = DictRepository.of(responseBean).hasChanged();
      AppMethodBeat.o(54943);
      return result;
   }
}
