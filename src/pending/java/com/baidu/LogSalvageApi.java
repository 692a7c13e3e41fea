package com.baidu;

import java.util.List;

/**
 * Fetches log-salvage access configs and uploads files. Each call returns an exb of the response.
 */
public interface LogSalvageApi {
    @eyc("/sapi/v1/logsalvage/accessconfig")
    exb<ResponseBean<List<DataFeedbackConfig>>> fetchAccessConfig();

    @kyc
    @nyc("/sapi/v1/logsalvage/uploadlog")
    exb<alc> uploadLog(@syc("config_id") String configId, @pyc ukc.b file);

    @kyc
    @nyc("/res/file/us")
    exb<alc> uploadResourceFile(@syc("rspath") String rsPath, @syc("rssign") String rsSign, @pyc ukc.b file);

}
