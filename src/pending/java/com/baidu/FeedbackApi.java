package com.baidu;

/**
 * 埋点
 *
 */
public interface FeedbackApi {
    /**
     * 实时接口post请求
     */
    @nyc("/v5/fb/rt")
    exb<alc> reportRealtime(@zxc ukc body,
                            @syc("log_type") int logType);

    /**
     * 状态接口post请求
     */
    @nyc("/v5/fb/st")
    exb<alc> reportStatus(@zxc ukc body,
                          @syc("log_type") int logType,
                          @syc("agid") String agid);

    /**
     * 资源大循环日志post请求
     */
    @nyc("/v5/fb/resloop")
    exb<alc> reportResLoop(@zxc ukc multiBody);
    /**
     * rtq接口post请求
     */
    @nyc("/v5/fb/rtq")
    exb<alc> reportRealtimeQuery(@zxc ukc multiBody);
    /**
     * strt接口post请求
     */
    @nyc("/v5/fb/strt")
    exb<alc> reportStartRealtime(@zxc ukc multiBody,
                                 @syc("log_type") int logType);

}
