/*
 * Sends data frames to a cloud endpoint, either as an HTTP POST upload or as UDP datagrams,
 * depending on the protocol fixed at construction, and passes each reply or failure to one
 * StreamCallback. send chooses the transport on every call. HTTP builds a new callback per request
 * that holds its start time. UDP reuses one callback that was built once into the socket factory.
 * Each callback checks the volatile isValid flag, which close clears, so replies that arrive after
 * close are logged but not delivered.
 */
package com.baidu.iptcore.net;

import androidx.annotation.Keep;

import com.baidu.DatagramSocketFactory;
import com.baidu.LogSwitch;
import com.baidu.StreamCallback;
import com.baidu.UdpSender;
import com.baidu.UploadCallback;
import com.baidu.UploadRequest2;
import com.baidu.iptcore.util.Logger;

@Keep
public class IptCloudStream {
    public static final int PROTOCOL_HTTP_POST = 0;
    public static final int PROTOCOL_UDP = 1;
    public final String url;
    public final int port;
    public final int protocol;
    public final int timeOut;
    public final int maxRecvLen;
    public final StreamCallback callback;
    public final DatagramSocketFactory datagramSocketFactory;
    /**
     * Volatile so that a close() call is seen by callbacks that may run on a thread other than the
     * caller's.
     */
    public volatile boolean isValid = true;

    /**
     * 创建IptStream对象
     *
     * @param url       host地址，可以是IP，也可以是域名+Path
     * @param port      端口号，PROTOCOL_UDP协议生效
     * @param protocol  通信协议，PROTOCOL_HTTP_POST=HTTP POST请求，PROTOCOL_UDP=UDP通信
     * @param timeOut   超时时间，PROTOCOL_HTTP_POST请求生效
     * @param maxRecvLen 接收服务器返回数据的最大长度
     * @param callback   结果回调
     */
    public IptCloudStream(final String url, final int port,
            final int protocol, final int timeOut,
            final int maxRecvLen, final StreamCallback callback) {
        this.url = url;
        this.port = port;
        this.protocol = protocol;
        this.timeOut = timeOut;
        this.maxRecvLen = maxRecvLen;
        this.callback = callback;
        // The factory is created even for HTTP streams. Its UDP callback is built only once, so
        // UDP replies are logged without a per-send cost.
        this.datagramSocketFactory = new DatagramSocketFactory(maxRecvLen,
                buildUdpCallback());
    }

    /**
     * The start time is captured per send, so the logged cost is the time from that send until its
     * reply or failure.
     */
    private UploadCallback buildHttpCallback(final long start) {
        return new UploadCallback() {
            @Override
            public void onResponse(byte[] data) {
                Logger.log("iptcore", "stream onResponse(http):: errorCode=0"
                        + ", responseDataLen=" + (data == null ? 0 : data.length)
                        + ", cost=" + (System.currentTimeMillis() - start));
                // With a null callback or after close, the reply is only logged and then
                // discarded.
                if (callback != null && isValid) {
                    callback.onResult(IptCloudStream.this,
                            0, data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                Logger.log("iptcore", "stream onFail(http):: errorCode=" + errorCode
                        + ", cost=" + (System.currentTimeMillis() - start)
                        + ", errorMsg=" + errorMsg);
                if (callback != null && isValid) {
                    // Any failure reaches the caller as code -1 with null data; the real error
                    // code and message go only to the log.
                    callback.onResult(IptCloudStream.this, -1, null);
                }
            }
        };
    }

    private UploadCallback buildUdpCallback() {
        return new UploadCallback() {
            @Override
            public void onResponse(byte[] data) {
                Logger.log("iptcore", "stream onResponse(udp):: errorCode=0"
                        + ", responseDataLen=" + (data == null ? 0 : data.length));
                if (callback != null && isValid) {
                    callback.onResult(IptCloudStream.this,
                            0, data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                Logger.log("iptcore", "stream onFail(udp):: errorCode=" + errorCode
                        + ", errorMsg=" + errorMsg);
                if (callback != null && isValid) {
                    callback.onResult(IptCloudStream.this, -1, null);
                }
            }
        };
    }

    /**
     * 销毁当前流的所有回调
     */
    public void close() {
        // Only suppresses delivery; requests already in flight are not cancelled and still log
        // their outcome.
        isValid = false;
    }

    /**
     * 流发送数据帧
     *
     * @param checksum 校验码
     * @param frame    帧数据
     * @param size     帧大小
     * @return 始终返回0
     */
    public int send(int checksum, byte[] frame, int size) {
        // Any protocol value other than PROTOCOL_UDP, for example 2, is sent as an HTTP POST.
        final boolean isUDP = (protocol == PROTOCOL_UDP);

        // When skipping, nothing is sent and no callback ever fires for this frame, yet 0 is still
        // returned.
        if (LogSwitch.shouldSkipSend()) {
            return 0;
        }

        // 开始发送
        if (isUDP) {
            // The port is used only here, and timeOut only on the HTTP path.
            UdpSender.send(datagramSocketFactory, checksum, url, port, frame);
        } else {
            final long start = System.currentTimeMillis();
            final UploadCallback httpCallback = buildHttpCallback(start);
            new UploadRequest2(httpCallback, url, checksum,
                    frame, timeOut).upload();
        }

        // The return value carries no outcome; success or failure arrives only through the
        // callback.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Leaves out the callback and the socket factory, printing only the configuration and the
        // isValid state.
        sb.append("IptCloudStream{")
                .append("url='")
                .append(url)
                .append("'")
                .append(", port=")
                .append(port)
                .append(", protocol=")
                .append(protocol)
                .append(", timeOut=")
                .append(timeOut)
                .append(", maxRecvLen=")
                .append(maxRecvLen)
                .append(", isValid=")
                .append(isValid)
                .append('}');
        return sb.toString();
    }
}
