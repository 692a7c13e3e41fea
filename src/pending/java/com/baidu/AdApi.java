package com.baidu;

/**
 * Ad service endpoints. reportCloseAd sends one named field per parameter. The last two endpoints
 * take a prebuilt JSON request body.
 */
public interface AdApi {
  /**
   * 广告策略配置
   */
  @eyc("/sapiv2/hf/pub/adv/strategyconf")
  exb<ja6<AdStrategyConfig>> fetchStrategyConfig();

  /**
   * 不喜欢广告点击上报
   */
  @dyc
  @nyc("/sapiv2/lf/pub/ads/report_close_ad")
  exb<ApiResponse<Void>> reportCloseAd(
      @byc("module")
          int module,

      @byc("source")
          Integer source,

      @byc("url")
          String url,

      @byc("dest_url")
          String destUrl,

      @byc("title")
          String title,

      @byc("desc")
          String desc,

      @byc("close_reason")
          String closeReason);

  /**
   * report svu
   */
  @jyc({ "Content-Type: application/json", "Accept: application/json" })
  @nyc("/sapiv2/lf/pub/adv/svu")
  exb<ApiResponse<Object>> reportAdSvu(@zxc ykc svuRequest);

  /**
   * 获取能量
   */
  @jyc({ "Content-Type: application/json", "Accept: application/json" })
  @nyc("/sapiv2/hf/pub/adv/getenergy")
  exb<ApiResponse<RewardVideoRecord>> getEnergy(@zxc ykc request);
}
