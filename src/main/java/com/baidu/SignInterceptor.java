/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. It adds account headers,
 * appends a tm timestamp to the URL, and adds a signature parameter. The signature covers POST
 * body content (raw JSON text, form values, or multipart values and hashes), the account type and
 * value, and the URL's query values sorted by name, followed by a fixed salt and hashed with
 * Md5Utils2.md5. The parameter's name comes from the static signMode, which intercept updates
 * under the class lock from the URL path and the static signV1 switch. A NoSuchElementException
 * from the rest of the chain becomes a synthetic 404 response.
 */
package com.baidu;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

// Adds account headers and signs each request URL with a hash of the sorted parameters.
public class SignInterceptor implements Interceptor {
    /**
     * Shared by every instance and thread, and written only inside the synchronized block in
     * intercept. A request that matches none of its branches reuses the mode chosen by an earlier
     * request.
     */
    public static String signMode;
    /**
     * When true, intercept chooses "sign" only for /sapi/v1 URLs that do not already carry &sign,
     * and otherwise keeps the previous mode.
     */
    public static boolean signV1;

    public SignInterceptor() {
        AppMethodBeat.i(82525);
        new Gson();
        AppMethodBeat.o(82525);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        AppMethodBeat.i(82562);
        Request request = chain.request();
        Request.Builder requestNewBuilder = request.newBuilder();
        // addHeader appends rather than replaces, so a request that already carries these names
        // ends up with a second value for each.
        requestNewBuilder.addHeader("account_value", getAccountValue());
        requestNewBuilder.addHeader("account_type", String.valueOf(getAccountType()));
        String httpUrl = request.url().toString();
        RequestBody body = request.body();
        StringBuilder sb = new StringBuilder();
        // Returns the URL with tm appended, which is the URL the signature is later attached to,
        // and fills sb with its query values sorted by name.
        String strAppendTimestampAndParams = appendTimestampAndParams(httpUrl, sb);
        StringBuilder sb2 = new StringBuilder();
        // Copies the body's content type onto the request as an explicit header when the body
        // declares one.
        if (body != null && body.contentType() != null) {
            requestNewBuilder.addHeader("Content-Type", body.contentType().toString());
        }
        // sb2 becomes the account type followed by the account value, e.g. "0" and uid "u7" give
        // "0u7".
        sb2.append(getAccountType());
        sb2.append(getAccountValue());
        StringBuilder sb3 = new StringBuilder();
        // Only POST bodies enter the signature. JSON is read whole as text and the original body
        // is reused, while form and multipart bodies are rebuilt as their values are collected.
        // Other POST body types and all other methods leave sb3 empty.
        if (request.method().equals("POST")) {
            if (isJsonBody(body)) {
                appendBodyString(body, sb3);
                requestNewBuilder.post(body);
            } else if (body instanceof FormBody) {
                requestNewBuilder.post(appendFormFields((FormBody) body, sb3));
            } else if (body instanceof MultipartBody) {
                requestNewBuilder.post(appendMultipartFields((MultipartBody) body, sb3));
            }
        }
        // Order is body text, then account, then query values, then the salt. Example: a GET to
        // .../sapi/x?b=2&a=1 at tm=123 with uid "u7" hashes "" + "0u7" + "12123" + salt, since the
        // sorted keys a, b, tm give values 1, 2, 123.
        String strHash = Md5Utils2.md5(sb3 + "" + sb2 + sb + "SIGN_SALT_PLACEHOLDER");
        String mode;
        synchronized (SignInterceptor.class) {
            // "/sapiv" is tested first and wins regardless of signV1. With signV1 off, any other
            // "/sapi" path also picks "bisgn"; in the example above, "/sapi/x" gives bisgn. The
            // chosen mode is copied to a local before the lock is released so the URL uses a
            // consistent value.
            if (strAppendTimestampAndParams.contains("/sapiv")) {
                signMode = "bisgn";
            } else if (signV1) {
                if (strAppendTimestampAndParams.contains("/sapi/v1") && !strAppendTimestampAndParams.contains("&sign")) {
                    signMode = "sign";
                }
            } else if (strAppendTimestampAndParams.contains("/sapi")) {
                signMode = "bisgn";
            }
            mode = signMode;
        }
        // The signature is always joined with '&', which is valid because the URL already has a
        // query after tm was added.
        requestNewBuilder.url(strAppendTimestampAndParams + "&" + mode + "=" + strHash);
        try {
            Response response3Proceed = chain.proceed(requestNewBuilder.build());
            AppMethodBeat.o(82562);
            return response3Proceed;
        } catch (NoSuchElementException e) {
            e.printStackTrace();
            String string = e.toString();
            Response.Builder requestBuilder = new Response.Builder();
            requestBuilder.protocol(Protocol.HTTP_1_1);
            requestBuilder.request(request);
            requestBuilder.body(ResponseBody.create(MediaType.parse("application/json"), ""));
            requestBuilder.code(404);
            requestBuilder.message(string);
            Response response3Build = requestBuilder.build();
            AppMethodBeat.o(82562);
            return response3Build;
        }
    }

    public final String appendTimestampAndParams(String str, StringBuilder sb) {
        AppMethodBeat.i(82607);
        TreeMap treeMap = new TreeMap();
        long jCurrentTimeMillis = System.currentTimeMillis();
        StringBuilder sb2 = new StringBuilder(str);
        // indexOf(63) is the position of '?'. A result of 0 or -1 is treated as having no query,
        // so tm starts one with '?'; otherwise tm is joined with '&'.
        if (str.indexOf(63) <= 0) {
            sb2.append('?');
        } else {
            sb2.append('&');
        }
        sb2.append("tm=");
        sb2.append(jCurrentTimeMillis);
        String string = sb2.toString();
        // Pairs split on '=' need at least two parts, so "flag" and "k=" are skipped and "k=a=b"
        // keeps only "a". For a repeated key the TreeMap keeps the last value. Values stay in the
        // URL's encoded form.
        for (String str2 : string.substring(string.indexOf(63) + 1).split("&")) {
            String[] strArrSplit = str2.split("=");
            if (strArrSplit.length >= 2) {
                treeMap.put(strArrSplit[0], strArrSplit[1]);
            }
        }
        // Only values are appended, in ascending key order; keys themselves are not signed.
        Iterator it = treeMap.entrySet().iterator();
        while (it.hasNext()) {
            sb.append((String) ((Map.Entry) it.next()).getValue());
        }
        AppMethodBeat.o(82607);
        return string;
    }

    public final int getAccountType() {
        return 0;
    }

    public final String getAccountValue() {
        AppMethodBeat.i(82579);
        // A missing uid becomes "" so that neither the header value nor the signed string contains
        // null.
        String uid = AccountManager4.getInstance().getUid();
        if (uid == null) {
            uid = "";
        }
        AppMethodBeat.o(82579);
        return uid;
    }

    public final boolean isJsonBody(RequestBody requestBody) {
        AppMethodBeat.i(82570);
        if (requestBody != null && requestBody.contentType() != null) {
            // A substring match, so "application/json; charset=utf-8" also counts as JSON.
            boolean zContains = requestBody.contentType().toString().contains("application/json");
            AppMethodBeat.o(82570);
            return zContains;
        }
        AppMethodBeat.o(82570);
        return false;
    }

    /**
     * Hashes at most the first i bytes of the body and returns the lowercase hex of
     * Md5Utils.md5Hex.
     */
    public final String hashBody(RequestBody requestBody, int i) throws IOException {
        AppMethodBeat.i(82670);
        Buffer buffer2 = new Buffer();
        // The limit shrinks to the body length when shorter: a 100-byte part with limit 30 hashes
        // 30 bytes, and a 12-byte part hashes 12. An empty or unknown-length body (0 or -1) leaves
        // a limit of 0 or less, so the whole buffered body is hashed.
        if (requestBody.contentLength() < i) {
            i = (int) requestBody.contentLength();
        }
        requestBody.writeTo(buffer2);
        byte[] bArrReadByteArray = i > 0 ? new byte[i] : buffer2.readByteArray();
        if (i > 0) {
            buffer2.read(bArrReadByteArray, 0, i);
        }
        String lowerCase = Md5Utils.md5Hex(bArrReadByteArray).toLowerCase();
        AppMethodBeat.o(82670);
        return lowerCase;
    }

    public final RequestBody appendBodyString(RequestBody requestBody, StringBuilder sb) {
        AppMethodBeat.i(82614);
        String str;
        try {
            // The body is read whole as UTF-8. If reading fails, nothing is added to the signature
            // and the request still goes out with the same body.
            str = readBody(requestBody);
        } catch (IOException e) {
            e.printStackTrace();
            str = "";
        }
        sb.append(str);
        AppMethodBeat.o(82614);
        return requestBody;
    }

    public final FormBody appendFormFields(FormBody formBody, StringBuilder sb) {
        AppMethodBeat.i(82628);
        // The builder copies every field in order, duplicates included, so the sent form matches
        // the original. The TreeMap keeps only the last value per name for signing, and these are
        // the decoded values.
        FormBody.Builder builder = new FormBody.Builder();
        TreeMap treeMap = new TreeMap();
        for (int i = 0; i < formBody.size(); i++) {
            String strName = formBody.name(i);
            String strValue = formBody.value(i);
            builder.add(strName, strValue);
            treeMap.put(strName, strValue);
        }
        Iterator it = treeMap.entrySet().iterator();
        while (it.hasNext()) {
            sb.append((String) ((Map.Entry) it.next()).getValue());
        }
        FormBody formBodyBuild = builder.build();
        AppMethodBeat.o(82628);
        return formBodyBuild;
    }

    public final MultipartBody appendMultipartFields(MultipartBody multipartBody, StringBuilder sb) {
        AppMethodBeat.i(82660);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        TreeMap treeMap = new TreeMap();
        for (int i = 0; i < multipartBody.size(); i++) {
            MultipartBody.Part multipartFilePart = multipartBody.part(i);
            multipartBodyBuilder.addPart(multipartFilePart);
            MediaType mediaTypeContentType = multipartFilePart.body().contentType();
            Headers headers = multipartFilePart.headers();
            String str = null;
            String strSplit = null;
            if (headers != null) {
                // Takes the first header value that splits into exactly two pieces on ` name="`
                // and uses the text up to the next quote. Example: `form-data; name="file";
                // filename="a.png"` yields file, since " filename" does not contain the separator.
                Iterator<String> it = headers.names().iterator();
                while (true) {
                    if (it.hasNext()) {
                        String strSplit2 = headers.get(it.next());
                        if (!TextUtils.isEmpty(strSplit2)) {
                            String[] strArrSplit = strSplit2.split(" name=\"");
                            if (strArrSplit.length == 2) {
                                strSplit = strArrSplit[1].split("\"")[0];
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
            }
            if (strSplit != null) {
                try {
                    // Parts without a content type are signed as their full text; typed parts,
                    // such as files, are signed by a hash of their first 30 bytes.
                    if (mediaTypeContentType == null) {
                        str = readBody(multipartFilePart.body());
                    } else {
                        str = hashBody(multipartFilePart.body(), 30);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A part with no name, or whose read failed, is left out of the signature but is still
            // sent in the rebuilt body.
            if (strSplit != null && str != null) {
                treeMap.put(strSplit, str);
            }
        }
        Iterator it2 = treeMap.entrySet().iterator();
        while (it2.hasNext()) {
            sb.append((String) ((Map.Entry) it2.next()).getValue());
        }
        MultipartBody multipartBodyBuild = multipartBodyBuilder.build();
        AppMethodBeat.o(82660);
        return multipartBodyBuild;
    }

    /**
     * Applies the same length limit as hashBody but decodes the bytes as UTF-8 instead of hashing
     * them.
     */
    public final String readBodyAsString(RequestBody requestBody, int i) throws IOException {
        AppMethodBeat.i(82679);
        Buffer buffer2 = new Buffer();
        if (requestBody.contentLength() < i) {
            i = (int) requestBody.contentLength();
        }
        requestBody.writeTo(buffer2);
        byte[] bArrReadByteArray = i > 0 ? new byte[i] : buffer2.readByteArray();
        if (i > 0) {
            buffer2.read(bArrReadByteArray, 0, i);
        }
        String str = new String(bArrReadByteArray, Charset.forName("UTF-8"));
        AppMethodBeat.o(82679);
        return str;
    }

    public final String readBody(RequestBody requestBody) throws IOException {
        AppMethodBeat.i(82685);
        // A limit of -1 never drops below the body length, so the whole body is read.
        String strReadBodyAsString = readBodyAsString(requestBody, -1);
        AppMethodBeat.o(82685);
        return strReadBodyAsString;
    }

    /**
     * Read by intercept inside the class lock, but written here without one.
     */
    public static void setSignV1(boolean z) {
        signV1 = z;
    }
}
