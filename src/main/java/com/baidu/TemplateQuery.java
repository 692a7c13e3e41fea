/*
 * Sends the caller's search-template version, framework version and known template ids with their
 * versions as soon as it is constructed, and reports the reply to a UiCallback. buildRequestBody
 * turns these into JSON, Base64-encodes the JSON and wraps it as a query= form body;
 * ApiClient2.postForm posts it, and the subscription delivers either the response body or a
 * failure. Both outcomes use action code 122. On success the callback gets a one-element array
 * holding the UTF-8 text; on failure it gets null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imebusiness.card.TemplateWrapper;
import com.baidu.util.Base64Encoder;

import java.util.Map;

import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateQuery {
    Map<String, TemplateWrapper> templates;
    long searchTplVersion;
    String frmVersion;

    public TemplateQuery(final UiCallback uiCallback, String frmVersion, long searchTplVersion, Map<String, TemplateWrapper> templates) {
        AppMethodBeat.i(7091);
        // The fields are assigned before buildRequestBody runs further down, because it reads
        // them.
        this.frmVersion = frmVersion;
        this.searchTplVersion = searchTplVersion;
        this.templates = templates;
        ApiClient2.postForm(buildRequestBody())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) {
                        AppMethodBeat.i(7123);
                        // If reading the body throws, result stays null and the callback still
                        // receives a one-element array containing null.
                        String result = null;
                        try {
                            result = new String(responseBody.bytes(), "UTF-8");
                        } catch (Exception e) {
                            ExceptionHandler.handle(e);
                        }
                        if (uiCallback != null) {
                            uiCallback.toUI(122, new String[]{result});
                        }
                        AppMethodBeat.o(7123);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        AppMethodBeat.i(7115);
                        if (uiCallback != null) {
                            uiCallback.toUI(122, null);
                        }
                        AppMethodBeat.o(7115);
                    }
                });
        AppMethodBeat.o(7091);
    }

    public byte[] buildRequestBody() {
        AppMethodBeat.i(7112);
        JSONObject req = new JSONObject();
        byte[] body = null;
        try {
            req.put("search_tpl_version", searchTplVersion);
            req.put("frm_version", frmVersion);
            // With null templates the data key is left out entirely, while an empty map yields an
            // empty data array.
            if (templates != null) {
                JSONArray templateArray = new JSONArray();
                for (Map.Entry<String, TemplateWrapper> entry : templates.entrySet()) {
                    TemplateWrapper tplWrapper = entry.getValue();
                    JSONObject tpl = new JSONObject();
                    tpl.put("tplid", tplWrapper.getTemplateId());
                    tpl.put("tpl_version", tplWrapper.getTemplateVersion());
                    templateArray.put(tpl);
                }
                req.put("data", templateArray);
            }
            // The Base64 text follows the literal prefix query=, and getBytes with no argument
            // encodes the whole string in the platform default charset.
            body = ("query=" + Base64Encoder.B64Encode(req.toString(), "UTF-8"))
                    .getBytes();
        } catch (JSONException e) {
            // On a JSONException, body stays null and null is returned, so postForm in the
            // constructor receives null.
            e.printStackTrace();
        }
        AppMethodBeat.o(7112);
        return body;
    }

    public interface UiCallback {
        void toUI(int action, String[] info);
    }
}
