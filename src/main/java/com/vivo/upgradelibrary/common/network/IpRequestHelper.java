/*
 * Connects by address instead of by name: the domain in the URL is replaced with one of the given
 * addresses and a POST connection is opened that still presents and verifies the original domain,
 * trying addresses in turn until one connects or all fail.
 */
package com.vivo.upgradelibrary.common.network;

import com.vivo.upgradelibrary.common.log.Logger2;

import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

/**
 * Ip请求实现
 */

public abstract class IpRequestHelper {
    /**
     * 通过IP请求
     *
     * @param ips      ips
     * @param urlHost  域名
     * @param postData post请求数据
     * @return HttpsURLConnection
     */
    public static HttpsURLConnection requestByIp(ArrayList<String> ips,
                                                 String urlHost, String postData) {
        Logger2.log("IpRequest", "request by ip!!!");
        if (ips.isEmpty() || urlHost == null) {
            return null;
        }
        int len = ips.size();
        // 轮询最大次数
        int max = 10;
        if (len > max) {
            len = max;
        }
        // 随机一个索引开始
        int index = new Random().nextInt(len);
        for (int i = 0; i < len; i++) {
            try {
                URL host = new URL(urlHost);
                URL ipUrl = new URL(urlHost.replaceFirst(host.getHost(), ips.get(index)));
                return HttpConnectionHelper.openConnection(ipUrl, postData, 45 * 1000, 45 * 1000, host.getHost(), "application/x-www-form-urlencoded");
            } catch (Exception e) {
                Logger2.log("IpRequest", e.getMessage());
                index += 1;
                index %= len;
            }
        }
        return null;
    }
}
