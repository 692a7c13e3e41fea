/*
 * Fetches an address list for a request id, parses the JSON response into a leaf list and a
 * hot-city list, and delivers them as an AddressSelection through dispatchResult; errors go
 * through dispatchError with the same id. The static deliver helpers are the path from the
 * anonymous callback back to this loader. selectAddressById later looks up an entry in a delivered
 * selection and writes its fields into that selection.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sapi2.ecommerce.result.AddrSelectorRequestParam;
import com.baidu.sapi2.ecommerce.result.AddrSelectorResponseParam;
import com.baidu.sapi2.ecommerce.result.AddressBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressListLoader extends BaseAddressLoader<Address> {

    /**
     * Returns the same fixed message for every error code.
     */
    public String getNetworkErrorMessage(int errorCode) {
        return "网络不给力，请稍后重试";
    }

    /**
     * requestId is captured by the callback, so a result or error is always reported under the id
     * of the request that produced it.
     */
    public void fetchAddresses(final int requestId, AddrSelectorRequestParam param) {
        AppMethodBeat.i(87767);
        AddressRequestFactory.createRequest(param).execute(new DefaultCallback2() {
            {
                AppMethodBeat.i(87586);
                AppMethodBeat.o(87586);
            }

            @Override
            public void onError(int code, String errorMessage) {
                AppMethodBeat.i(87625);
                deliverError(AddressListLoader.this, requestId, code, errorMessage);
                AppMethodBeat.o(87625);
            }

            @Override
            public void onResponse(JSONObject response) {
                AppMethodBeat.i(87619);
                String lastPY = "";
                List<AddressBean> elements = null;
                List<AddressBean> singleElements;
                JSONArray array = response.optJSONArray(AddrSelectorResponseParam.KEY_LEAFS);
                // Without a leaf array, elements stays null in the delivered selection.
                if (array != null) {
                    elements = new ArrayList();
                    singleElements = new ArrayList();
                    int i = 0;
                    while (i < array.length()) {
                        AddressBean bean = new AddressBean();
                        JSONObject obj = array.optJSONObject(i);
                        bean.id = obj.optString(AddrSelectorResponseParam.KEY_ID);
                        bean.pid = obj.optString(AddrSelectorResponseParam.KEY_PID);
                        bean.type = obj.optString(AddrSelectorResponseParam.KEY_TYPE);
                        bean.name = obj.optString(AddrSelectorResponseParam.KEY_NAME);
                        bean.namePyInit = obj.optString(AddrSelectorResponseParam.KEY_NAME_PY_INIT);
                        bean.hasLeaf = obj.optBoolean(AddrSelectorResponseParam.KEY_HAS_LEAF);
                        bean.leafType = obj.optString(AddrSelectorResponseParam.KEY_LEAFTYPE);
                        bean.isHmt = obj.optBoolean(AddrSelectorResponseParam.KEY_IS_HMT);
                        // isShowPy marks the first entry of each run of equal initials, compared
                        // in JSON order before "#" entries are moved. Example: initials A, A, B
                        // give true, false, true.
                        bean.isShowPy = !obj.optString(AddrSelectorResponseParam.KEY_NAME_PY_INIT)
                                .equals(lastPY);
                        lastPY = obj.optString(AddrSelectorResponseParam.KEY_NAME_PY_INIT);
                        // Separate lists, put # letterlists at the end
                        if ("#".equals(bean.namePyInit)) {
                            singleElements.add(bean);
                        } else {
                            elements.add(bean);
                        }
                        i++;
                    }
                    elements.addAll(singleElements);
                }

                // The variable is reused for the hot list, which stays null when the response has
                // none.
                singleElements = null;
                JSONArray hotlist = response.optJSONArray(AddrSelectorResponseParam.KEY_HOTLIST);
                if (hotlist != null) {
                    singleElements = new ArrayList();
                    for (int i2 = 0; i2 < hotlist.length(); i2++) {
                        AddressBean bean2 = new AddressBean();
                        JSONObject obj2 = hotlist.optJSONObject(i2);
                        bean2.pid = obj2.optString(AddrSelectorResponseParam.KEY_PID);
                        bean2.pname = obj2.optString(AddrSelectorResponseParam.KEY_PNAME);
                        bean2.ptype = obj2.optString(AddrSelectorResponseParam.KEY_PTYPE);
                        bean2.id = obj2.optString(AddrSelectorResponseParam.KEY_ID);
                        bean2.type = obj2.optString(AddrSelectorResponseParam.KEY_TYPE);
                        bean2.name = obj2.optString(AddrSelectorResponseParam.KEY_NAME);
                        // Hot entries are always flagged hot and hasLeaf regardless of the JSON,
                        // and they also carry the parent id, name and type.
                        bean2.isHotCity = true;
                        bean2.hasLeaf = true;
                        singleElements.add(bean2);
                    }
                }
                // Either list in the selection may be null.
                AddressListLoader.deliverResult(AddressListLoader.this, requestId,
                        new AddressSelection(elements, singleElements));
                AppMethodBeat.o(87619);
            }
        });
        AppMethodBeat.o(87767);
    }

    /**
     * Static forwarders let the anonymous callback reach dispatchResult and dispatchError on the
     * loader instance.
     */
    public static void deliverResult(AddressListLoader loader, int requestId, Object result) {
        AppMethodBeat.i(87757);
        loader.dispatchResult(requestId, result);
        AppMethodBeat.o(87757);
    }

    public static void deliverError(AddressListLoader loader, int requestId, int code, String message) {
        AppMethodBeat.i(87762);
        loader.dispatchError(requestId, code, message);
        AppMethodBeat.o(87762);
    }

    public List<AddressBean> selectAddressById(AddressSelection state, String id) {
        AppMethodBeat.i(87792);
        // A null state gives null; an empty list or an empty id returns the list without touching
        // state.
        if (state == null) {
            AppMethodBeat.o(87792);
            return null;
        }
        List<AddressBean> elements = state.addresses;
        if (elements == null || elements.isEmpty() || TextUtils.isEmpty(id)) {
            AppMethodBeat.o(87792);
            return elements;
        }
        // The first entry with a matching id wins: its id, name and type go into title, subtitle
        // and hint along with its index. With no match, state is left unchanged, yet the list is
        // still returned.
        for (int i = 0; i < elements.size(); i++) {
            AddressBean addressBean = elements.get(i);
            if (addressBean != null && id.equals(addressBean.id)) {
                state.title = addressBean.id;
                state.subtitle = addressBean.name;
                state.hint = addressBean.type;
                state.selectedIndex = i;
                break;
            }
        }
        AppMethodBeat.o(87792);
        return elements;
    }
}
