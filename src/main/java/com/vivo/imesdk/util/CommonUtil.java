/*
 * Helpers for building query strings and JSON, checking network permissions, building failure
 * responses and turning recognition JSON into bubble, weather-card and movie-card beans.
 * json2Bubble is the main path: getTypeByIntent maps intent_name to a bubble type,
 * getBubbleContent builds the display text from the slot object, and getBubbleContent reads each
 * slot through getSlotRealValue. A bubble is produced only when all three steps succeed.
 * combineUrl relies on map2String for its query part. Every method is static, and the class keeps
 * no state beyond its constants.
 */
package com.vivo.imesdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.vivo.imesdk.bean.BubbleBean;
import com.vivo.imesdk.bean.MovieCardBean;
import com.vivo.imesdk.bean.VivoRecResponse;
import com.vivo.imesdk.bean.WeatherCardBean;
import com.vivo.imesdk.exception.ImeSdkException;
import com.vivo.imesdk.locate.LocationHolder;
import com.vivo.imesdk.request.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class CommonUtil {

    private static final String TAG = "CommonUtil";

    private static final String DEFAULT_ENCODE_TYPE = "UTF-8";
    public static final int MIN_QUERY_LEN = 2;
    public static final int MAX_QUERY_LEN = 128;
    /**
     * Character pool for getRandomString: 26 lowercase letters, 26 uppercase letters and 10
     * digits, 62 characters in all, each picked with equal chance.
     */
    private static final String ALPHA = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * URL-encodes each key and value as UTF-8 and joins them as key=value pairs separated by "&",
     * in the map's iteration order; for example {a:"1 2", b:"x"} gives "a=1+2&b=x", because
     * URLEncoder turns a space into "+". A null key or value is appended as the text "null", and
     * an empty map gives "".
     */
    public static String map2String(Map<String, String> params) {
        StringBuilder stBuilder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key != null) {
                    key = URLEncoder.encode(key, DEFAULT_ENCODE_TYPE);
                }
                if (value != null) {
                    value = URLEncoder.encode(value, DEFAULT_ENCODE_TYPE);
                }
                // Each pair is written with a leading "&", so the pairs need no first-iteration
                // check; the extra separator is stripped after the loop.
                stBuilder.append("&").append(key).append("=").append(value);
            }
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the loop stops, and the pairs built so far are still returned.
            LogUtil.e(TAG, "not support encoding type " + DEFAULT_ENCODE_TYPE);
        }
        String res = stBuilder.toString();
        // replaceFirst takes a regex, but "&" has no special meaning in one. Encoded keys and
        // values carry "&" only as "%26", so the first "&" is always the leading separator.
        res = res.replaceFirst("&", "");
        return res;
    }

    /**
     * Serializes the map through JSONObject's Map constructor. Returns null, not an empty string,
     * if the conversion throws, so callers must handle null.
     */
    public static String map2JsonString(Map<String, String> params) {
        String result = null;
        try {
            JSONObject jsonObj = new JSONObject(params);
            result = jsonObj.toString();
        } catch (Exception e) {
            LogUtil.e(TAG, "map2JsonString error ", e);
        }
        return result;
    }

    public static String combineUrl(String url, Map<String, String> headMap) {
        StringBuilder stringBuilder = new StringBuilder(url);
        if (!url.contains("?")) {
            stringBuilder.append("?");
        } else {
            stringBuilder.append("&");
        }
        stringBuilder.append(map2String(headMap));
        return stringBuilder.toString();
    }

    /**
     * Throws ImeSdkException unless the context's own package holds both INTERNET and
     * ACCESS_NETWORK_STATE. INTERNET is checked first, so only the first missing permission is
     * reported.
     */
    public static void checkBasicConfiguration(Context context) throws ImeSdkException {
        PackageManager pkgManager = context.getPackageManager();
        String packageName = context.getPackageName();
        if (null == pkgManager || null == packageName) {
            throw new ImeSdkException("Can't check configuration when " +
                    "using a Context with null packageManager or packageName");

        }

        if (pkgManager.checkPermission(Manifest.permission.INTERNET, packageName)
                != PackageManager.PERMISSION_GRANTED) {
            throw new ImeSdkException("Package does not have permission "
                    + Manifest.permission.INTERNET);
        }
        if (pkgManager.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, packageName)
                != PackageManager.PERMISSION_GRANTED) {
            throw new ImeSdkException("Package does not have permission "
                    + Manifest.permission.ACCESS_NETWORK_STATE);
        }
    }

    /**
     * Builds a response carrying only the API type, request id, error code and message; no result
     * data is set.
     */
    public static VivoRecResponse getCommonFailResponse(int apiType, String requestId,
                                                        int errorCode, String msg) {
        VivoRecResponse response = new VivoRecResponse();
        response.apiType = apiType;
        response.requestId = requestId;
        response.code = errorCode;
        response.msg = msg;
        return response;
    }

    /**
     * Copies the API type and request id from request so the failure can be matched to its
     * request; request must be non-null.
     */
    public static VivoRecResponse getCommonFailResponse(Request request,
                                                        int errorCode, String msg) {
        return getCommonFailResponse(request.getApiType(),
                request.getRequestId(), errorCode, msg);
    }

    /**
     * Returns null unless the JSON is non-null, intent_name is non-empty, a "slot" object is
     * present, the intent maps to a known type and the content is non-empty. icon_url and
     * related_query fall back to "" through optString.
     */
    public static BubbleBean json2Bubble(JSONObject slotJSONObj) {
        BubbleBean bean = null;
        if (slotJSONObj != null) {
            String intent = slotJSONObj.optString("intent_name", "");
            JSONObject jsonObject = slotJSONObj.optJSONObject("slot");
            String iconUrl = slotJSONObj.optString("icon_url");
            String matchContent = slotJSONObj.optString("related_query");

            if (!TextUtils.isEmpty(intent) && jsonObject != null) {
                String type = getTypeByIntent(intent);
                // "unknown" is the value getTypeByIntent returns for any intent it does not map.
                if (!"unknown".equals(type)) {
                    String content = getBubbleContent(type, jsonObject);
                    // getBubbleContent returns null for a weather bubble with no city and "" for a
                    // location bubble with neither poi nor area; both cases drop the bubble.
                    if (!TextUtils.isEmpty(content)) {
                        bean = new BubbleBean();
                        bean.setType(type);
                        bean.setIntent(intent);
                        bean.setSlot(jsonObject);
                        bean.setContent(content);
                        bean.setIconUrl(iconUrl);
                        bean.setMatchContent(matchContent);
                    }
                }
            }
        }
        return bean;
    }

    /**
     * Returns null only for null input. Missing fields become "" because optString defaults to "",
     * and non-string values are converted to their string form.
     */
    public static WeatherCardBean json2WeatherCard(JSONObject jsonObject) {
        WeatherCardBean weatherCardBean = null;
        if (jsonObject != null) {
            String iconUrl = jsonObject.optString("condition_icon_link");
            String locate = jsonObject.optString("location");
            String temperature = jsonObject.optString("temperature");
            String time = jsonObject.optString("time");
            String detailUrl = jsonObject.optString("weather_details_link", "");
            String desc = jsonObject.optString("description", "");
            String source = jsonObject.optString("cp_data_source", "");

            weatherCardBean = new WeatherCardBean();
            weatherCardBean.setDateStr(time);
            weatherCardBean.setIconUrl(iconUrl);
            weatherCardBean.setLocate(locate);
            weatherCardBean.setTemperature(temperature);
            weatherCardBean.setDetailUrls(detailUrl);
            weatherCardBean.setSource(source);
            weatherCardBean.setDescription(desc);
        }
        return weatherCardBean;
    }

    /**
     * Like json2WeatherCard, this returns null only for null input and copies each field as a
     * string, with "" for any missing one.
     */
    public static MovieCardBean json2MovieCard(JSONObject jsonObject) {
        MovieCardBean movieCardBean = null;
        if (jsonObject != null) {
            String title = jsonObject.optString("name");
            String score = jsonObject.optString("score");
            String performers = jsonObject.optString("stars");
            String directors = jsonObject.optString("directors");
            String des = jsonObject.optString("drama", "");
            String thumbnail = jsonObject.optString("avatar", "");
            String ticketUrl = jsonObject.optString("link", "");
            String producerRegion = jsonObject.optString("source", "");
            String publicArea = jsonObject.optString("pub_area", "");
            String scoreSource = jsonObject.optString("score_source", "");
            String publicYear = jsonObject.optString("year", "");
            String source = jsonObject.optString("cp_data_source", "");
            String id = jsonObject.optString("id", "");

            movieCardBean = new MovieCardBean();
            movieCardBean.setTitle(title);
            movieCardBean.setScore(score);
            movieCardBean.setPerformers(performers);
            movieCardBean.setDirectors(directors);
            movieCardBean.setDescription(des);
            movieCardBean.setThumbnail(thumbnail);
            movieCardBean.setTicketUrl(ticketUrl);
            movieCardBean.setProducerRegion(producerRegion);
            movieCardBean.setPublicArea(publicArea);
            movieCardBean.setScoreSource(scoreSource);
            movieCardBean.setPublicYear(publicYear);
            movieCardBean.setSource(source);
            movieCardBean.setId(id);
        }
        return movieCardBean;
    }

    /**
     * 根据意图获取气泡的类型
     */
    public static String getTypeByIntent(String intent) {
        // Maps three intent names to "weather", "location" and "movie"; null and every other
        // intent give "unknown". The null branch is needed because a switch on a null String
        // throws NullPointerException.
        String type;
        if (intent == null) {
            type = "unknown";
        } else {
            switch (intent) {
                case "weather.weather":
                    type = "weather";
                    break;
                case "map.search":
                    type = "location";
                    break;
                case "cinema.find_cinema":
                    type = "movie";
                    break;
                default:
                    type = "unknown";
                    break;
            }
        }
        return type;
    }

    /**
     * Builds the bubble text for one of the three types; type must be non-null because it is
     * switched on. An unrecognised type leaves the builder empty, so "" is returned.
     */
    public static String getBubbleContent(String type, JSONObject jsonObject) {
        StringBuilder content = new StringBuilder();
        switch (type) {
            case "weather":
                // For weather, the slot's location comes first; when it is empty, the last city
                // known to LocationHolder is used instead.
                String location = getSlotRealValue(jsonObject, "location", "");
                if (TextUtils.isEmpty(location)) {
                    location = LocationHolder.getInstance().getLastCity();
                    content.append(location);
                } else {
                    content.append(location);
                }
                // An empty builder means neither the slot nor LocationHolder supplied a city;
                // returning null makes json2Bubble produce no bubble.
                if (content.length() == 0) {
                    LogUtil.w(TAG, "get weather bubble, has no location");
                    return null;
                }
                content.append("天气");
                break;
            case "location":
                String province = getSlotRealValue(jsonObject, "location_province", "");
                String city = getSlotRealValue(jsonObject, "location", "");
                String district = getSlotRealValue(jsonObject, "location_district", "");
                String poi = getSlotRealValue(jsonObject, "poi", "");
                String area = getSlotRealValue(jsonObject, "area", "");
                // Location text is built only when poi or area is present; otherwise the result is
                // "" and no bubble is made.
                if (!TextUtils.isEmpty(poi) || !TextUtils.isEmpty(area)) {
                    // Province, city and district are each prepended only when neither poi nor
                    // area already contains them, so no name is repeated. For example, with
                    // province "P", city "C", district "D", area "" and poi "C Tower", city is
                    // skipped and the text is "PDC Tower" followed by the suffix. An empty part is
                    // never appended, because any string contains "".
                    if (!poi.contains(province) && !area.contains(province)) {
                        content.append(province);
                    }
                    if (!poi.contains(city) && !area.contains(city)) {
                        content.append(city);
                    }
                    if (!poi.contains(district) && !area.contains(district)) {
                        content.append(district);
                    }
                    content.append(area).append(poi).append("位置");
                }
                break;
            case "movie":
                // For movies, the film name plus a suffix is used, or a generic recommendation
                // text when no name is present, so this branch never yields an empty string.
                String movieName = getSlotRealValue(jsonObject, "film_name", "");
                if (!TextUtils.isEmpty(movieName)) {
                    content.append(movieName).append("电影");
                } else {
                    content.append("电影推荐");
                }
                break;
            default:
                LogUtil.i(TAG, "getBubbleContent error, type = " + type);
                break;
        }
        return content.toString();
    }

    /**
     * 获取slot中real_value的值，如果没有则返回填入的default_value
     *
     * @param jsonObject    slot集合
     * @param slotName      slot key
     * @param default_value slot的默认表达
     * @return real_value值或default_value
     */
    private static String getSlotRealValue(JSONObject jsonObject, String slotName, String default_value) {
        // Reads the slot object named slotName and returns its real_value. A missing object or an
        // empty real_value keeps default_value; for example {"location":{"real_value":"X"}} with
        // slotName "location" gives "X".
        if (jsonObject != null) {
            JSONObject locationJSONObj = jsonObject.optJSONObject(slotName);
            if (locationJSONObj != null) {
                String jsonStr = locationJSONObj.optString("real_value");
                if (!TextUtils.isEmpty(jsonStr)) {
                    default_value = jsonStr;
                }
            }
        }
        return default_value;
    }

    /**
     * Draws length characters from ALPHA using a fresh Random on each call; a length of zero or
     * less returns "".
     */
    public static String getRandomString(int length) { //length表示生成字符串的长度
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(ALPHA.length());
            sb.append(ALPHA.charAt(number));
        }
        return sb.toString();
    }
}
