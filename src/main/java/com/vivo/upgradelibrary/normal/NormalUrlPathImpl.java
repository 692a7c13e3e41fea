/*
 * Supplies the self-upgrade endpoint and an HTTP DNS lookup for the domestic upgrade host. getUrl
 * builds the URL once per instance and caches it in url. Domestic builds use BASE_URL; overseas
 * builds pick a Base64-encoded domain by BuildFlags.countryCode and pass it through DomainHelper.
 * resolveIps runs for domestic builds only. It collects DNS server addresses from stored
 * configuration or two built-in fallbacks, then asks them in turn from a random start until one
 * returns a non-empty ips list.
 */
package com.vivo.upgradelibrary.normal;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.domain.DomainHelper;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.BridgeHandle;
import com.vivo.upgradelibrary.common.network.HttpConnectionHelper;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceHolder;
import com.vivo.upgradelibrary.common.utils.ApkHasher;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.normal.util.DnsIpHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 接口的实现类 */
public final class NormalUrlPathImpl implements BridgeHandle {

  /**
   * Built once in the static block from a Base64-encoded host; resolveIps decodes the same literal
   * as the host it looks up.
   */
  public static final String BASE_URL;
  /**
   * Cache for getUrl; once non-empty it is returned as-is, so later changes to build flags or
   * DomainHelper results do not affect this instance.
   */
  public String url;

  static {
    AppMethodBeat.i(99125);
    BASE_URL = "https://" + new String(Base64.decode("YXBwdXBncmFkZS52aXZvLmNvbS5jbg==", 0)) + "/appSelfUpgrade";
    AppMethodBeat.o(99125);
  }

  public final String getUrl() {
    AppMethodBeat.i(99155);
    // 动态构建自升级URL路径
    if (TextUtils.isEmpty(url)) {
      // 国内版处理逻辑
      if (!BuildFlags.overseas) {
        url = BASE_URL; // 使用预定义的基础URL
      } else {
        // Country codes IN, RU and BR each map to their own encoded domain; the codes listed in
        // the switch share one domain, and every other code gets the last one.
        String countryCode = BuildFlags.countryCode;
        Logger2.debug("NormalUrlPathImpl", "current country code: " + countryCode);

        String domain;
        boolean isGermanyTwo;
        // 按国家码选择域名
        if ("IN".equals(countryCode)) { // 印度域名
          domain = new String(Base64.decode("ZXhhcHB1cGdyYWRlLnZpdm9nbG9iYWwuY29t", 0));
        } else if ("RU".equals(countryCode)) { // 俄罗斯域名
          domain = new String(Base64.decode("cnUtZXhhcHB1cGdyYWRlLnZpdm9nbG9iYWwuY29t", 0));
        } else if ("BR".equals(countryCode)) { // 巴西域名
          domain = new String(Base64.decode("YnItZXhhcHB1cGdyYWRlLmpvdmltb2JpbGUuY29t", 0));
        } else {
          switch (countryCode) { // 德国二代域名列表
            case "AU": // 澳大利亚
            case "CL": // 智利
            case "CO": // 哥伦比亚
            case "IL": // 以色列
            case "MX": // 墨西哥
            case "PE": // 秘鲁
            case "TR": // 土耳其
            case "ZASC":
            case "SCA":
              isGermanyTwo = true;
              break;
            default:
              isGermanyTwo = false;
              break;
          }

          Logger2.debug("NormalUrlPathImpl", "isGermanyTwo " + isGermanyTwo);

          if (isGermanyTwo) {
            domain =
                new String(Base64.decode("c2NhLWV4YXBwdXBncmFkZS52aXZvZ2xvYmFsLmNvbQ==", 0));
          } else {
            domain =
                new String(Base64.decode("YXNpYS1leGFwcHVwZ3JhZGUudml2b2dsb2JhbC5jb20=", 0));
          }
        }

        Logger2.debug("NormalUrlPathImpl", "before domain helper, self upgrade domain: ".concat(domain));

        // DomainHelper receives the chosen domain together with a fixed key and package name; only
        // the domain it returns is used to build the URL.
        String appUpgradeDomain = DomainHelper.getInstance()
            .getDomain("appupgrade_checkupgrade_key", domain,
                "com.vivo.upgradelibrary", true);

        Logger2.debug("NormalUrlPathImpl", "after domain helper, self upgrade domain: " + appUpgradeDomain);

        // 构建完整URL
        url = "https://"
                + appUpgradeDomain
                + "/appSelfUpgrade";
      }
    }
    String result = url;
    AppMethodBeat.o(99155);
    return result;
  }

  public final ArrayList resolveIps() {
    AppMethodBeat.i(99223);
    ArrayList ipList = null;
    // Overseas builds skip HTTP DNS and return null; domestic builds also return null when every
    // attempt fails.
    if (BuildFlags.overseas) {
      AppMethodBeat.o(99223);
      return null;
    }
    String domain = new String(Base64.decode("YXBwdXBncmFkZS52aXZvLmNvbS5jbg==", 0));
    if (!TextUtils.isEmpty(domain)) {
      // 构建HttpDns服务地址列表
      ArrayList serverUrls;
      // A null DnsIpHolder.cachedIps leaves serverUrls null, so no request is made and null is
      // returned, even if preferences hold a list.
      if (DnsIpHolder.cachedIps == null) {
        serverUrls = null;
      } else {
        SharedPreferences preferences = SharedPreferenceHolder.manager.preferences;
        String cachedIps;
        if (preferences == null) {
          cachedIps = null;
        } else {
          cachedIps = preferences.getString("vivo_upgrade_response_config_ip_list", null);
        }
        // A non-empty list from preferences overwrites the holder value; otherwise the holder's
        // current string is parsed.
        if (!TextUtils.isEmpty(cachedIps)) {
          DnsIpHolder.cachedIps = cachedIps;
        }
        serverUrls = new ArrayList<>();
        try {
          JSONArray jsonArray = new JSONArray(DnsIpHolder.cachedIps);
          for (int i = 0; i < jsonArray.length(); i++) {
            String ip = jsonArray.getString(i);
            // Entries not matching BuildFlags.ipPattern are dropped, and a parse error keeps
            // whatever entries were added before it.
            if (BuildFlags.ipPattern.matcher(ip).matches()) {
              serverUrls.add("https://" + ip + "/index");
            }
          }
        } catch (Exception e) {
          Logger2.error("HttpDnsUtils", e.getMessage());
        }
        // When no valid entry remains, two built-in encoded addresses are used so a lookup is
        // still attempted.
        if (serverUrls.isEmpty()) {
          serverUrls.add("https://" + new String(Base64.decode("MTEyLjEyNi44My4xODI=", 0)) + "/index");
          serverUrls.add("https://" + new String(Base64.decode("MTIzLjU2LjE0NS4xNTA=", 0)) + "/index");
        }
      }
      if (serverUrls != null && !serverUrls.isEmpty()) {
        // The random start spreads requests across servers; the loop below then wraps around the
        // list once.
        int size = serverUrls.size();
        // 随机选择起始服务地址
        int nextInt = new Random().nextInt(size);
        // Seconds since the epoch, cast to int; the same value goes into the signed text and the
        // timestamp field, so they match.
        int timestamp = (int) (System.currentTimeMillis() / 1000L);
        String signSource = domain + "-example-" + timestamp;
        JSONObject jsonObject = new JSONObject();
        try {
          byte[] bytes = signSource.getBytes("UTF-8");
          String sign = null;
          try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            instance.update(bytes, 0, bytes.length);
            // sign is the hex SHA-256 of host, the fixed "-example-" infix and timestamp; if
            // SHA-256 is unavailable, sign stays null and org.json's put stores no sign key.
            sign = ApkHasher.toHexString(instance.digest());
          } catch (NoSuchAlgorithmException e) {
            // 不支持SHA-256时sign为空
          }
          jsonObject.put("query", 4);
          jsonObject.put("host", domain);
          jsonObject.put("timestamp", timestamp);
          jsonObject.put("from", ModuleBridge.instance.appName);
          jsonObject.put("sign", sign);
        } catch (Exception e) {
          // 参数构建失败时使用已放入的部分
        }
        String body = jsonObject.toString();
        int i = 0;
        // Each server is tried at most once. Example: with three servers and a start of 2, the
        // order is 2, 0, 1.
        while (i < size) {
          HttpsURLConnection connection = null;
          InputStream inputStream = null;
          try {
            connection = HttpConnectionHelper.openConnection(
                new URL((String) serverUrls.get(nextInt)), body, 10000, 10000,
                "httpdns.example", "application/json; charset=UTF-8");
            int responseCode = connection.getResponseCode();
            Logger2.debug("HttpDnsUtils", "http dns request rep:" + responseCode);
            // Only HTTP 200 bodies are read; any other code, an exception, or an empty or missing
            // ips list moves on to the next server.
            if (responseCode == 200) {
              inputStream = connection.getInputStream();
              ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
              byte[] buffer = new byte[1024];
              int read;
              // Reads until read returns no bytes; toString then decodes the body with the
              // platform default charset.
              do {
                read = inputStream.read(buffer);
                if (read > 0) {
                  byteArrayOutputStream.write(buffer, 0, read);
                }
              } while (read > 0);
              String response = byteArrayOutputStream.toString();
              // 解析返回的ip列表
              ArrayList ips = null;
              try {
                // Each ips element is stored in its String.valueOf form; a missing ips array
                // leaves ips null.
                JSONArray ipArray = new JSONObject(response).optJSONArray("ips");
                if (ipArray != null) {
                  ips = new ArrayList<>();
                  for (int j = 0; j < ipArray.length(); j++) {
                    ips.add(String.valueOf(ipArray.get(j)));
                  }
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
              // The first non-empty list becomes the result and ends the loop, so the remaining
              // servers are not contacted.
              if (ips != null && !ips.isEmpty()) {
                ipList = ips;
                break;
              }
            }
          } catch (Exception e) {
            Logger2.error("HttpDnsUtils", e.getMessage());
          } finally {
            // The stream and connection are released after every attempt, success or failure,
            // before the next server is tried.
            if (inputStream != null) {
              try {
                inputStream.close();
              } catch (Exception e) {
                Logger2.error("HttpDnsUtils", e.getMessage());
              }
            }
            if (connection != null) {
              connection.disconnect();
            }
          }
          i++;
          // Wraps the index back to 0 after the last server.
          nextInt = (nextInt + 1) % size;
        }
      }
    }
    AppMethodBeat.o(99223);
    return ipList;
  }
}
