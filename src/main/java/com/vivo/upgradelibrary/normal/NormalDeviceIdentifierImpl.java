/*
 * Adds device identifier entries to a request parameter map, using the Identifier held by
 * ModuleBridge. Overseas builds add guid, gaid and id_limited; domestic builds add vaid. Builds
 * whose country code is not IN add imei, and domestic tablets also add sn. Missing guid, gaid,
 * vaid or imei values are written as empty strings, so those keys stay present.
 */
package com.vivo.upgradelibrary.normal;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.bean.Identifier;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.DeviceInfoProvider;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.SystemUtils;

import java.util.HashMap;

/**
 * 设备标识参数填充实现类
 */
public class NormalDeviceIdentifierImpl implements DeviceInfoProvider {

  @Override
  public final void fillDeviceInfo(HashMap params) {
    // For an overseas build with a null identifier, none of guid, gaid or id_limited is added and
    // nothing is logged.
    AppMethodBeat.i(103368);
    // 获取设备标识符接口实例
    Identifier identifierInter = ModuleBridge.instance.identifierInter;

    // 判断是否为海外版
    if (BuildFlags.overseas) {
      // 海外版，处理广告标识符相关参数
      if (identifierInter != null) {
        // 处理GUID
        if (identifierInter.getGuid() != null) {
          params.put("guid", identifierInter.getGuid());
        } else {
          params.put("guid", "");
          Logger2.debug("NormalDeviceIdentifierImpl", "identifier or GUID is null!");
        }

        // 处理GAID
        if (identifierInter.getGaid() != null) {
          params.put("gaid", identifierInter.getGaid());
        } else {
          params.put("gaid", "");
          Logger2.debug("NormalDeviceIdentifierImpl", "identifier or GAID is null!");
        }

        // 处理GAID受限状态
        String gaidLimited = String.valueOf(identifierInter.getGaidLimited());
        // id_limited is added whenever the identifier exists, even when guid and gaid fell back to
        // empty strings.
        params.put("id_limited", gaidLimited);
      }
    } else {
      // 国内版，处理VAID相关参数
      if (identifierInter != null) {
        if (identifierInter.getVaid() != null) {
          params.put("vaid", identifierInter.getVaid());
        } else {
          params.put("vaid", "");
          Logger2.debug("NormalDeviceIdentifierImpl", "VAID is null!");
        }
      } else {
        Logger2.debug("NormalDeviceIdentifierImpl", "your identifier is null!");
      }
    }

    // 判断设备是否为印度版本
    boolean isIndia = "IN".equals(BuildFlags.countryCode);
    // 非印度版本添加IMEI参数
    if (!isIndia) {

      // Example: an overseas build with country code IN gets no imei key at all, while any other
      // code gets imei, which is empty on tablets.
      if ("tablet".equals(SystemUtils.getDeviceType())) {
        // 平板设备IMEI设置为空
        params.put("imei", "");
      } else {
        // 手机设备获取IMEI信息
        Identifier identifier = ModuleBridge.instance.identifierInter;
        String imei = "";
        if (identifier != null) {
          imei = identifier.getImei();
        }

        // 验证IMEI有效性，无效则设为空
        boolean validIMEI;
        // isEmpty is checked first, so equals is never reached with a null imei; an IMEI equal to
        // the provider's placeholder is sent as an empty string, the same as a missing one.
        if (TextUtils.isEmpty(imei) || ModuleBridge.instance.getStringProvider().getPlaceholderImei().equals(imei)) {
          validIMEI = false;
        } else {
          validIMEI = true;
        }
        if (validIMEI) {
          params.put("imei", imei);
        } else {
          params.put("imei", "");
        }
      }
    }

    // 国内版平板设备添加SN信息
    if (!BuildFlags.overseas && "tablet".equals(SystemUtils.getDeviceType())) {
      // 获取设备标识符接口
      Identifier identifierInter1 = ModuleBridge.instance.identifierInter;
      // getSn is put without a null check, so the sn entry may hold null; HashMap accepts null
      // values.
      if (identifierInter1 != null) {
        params.put("sn", identifierInter1.getSn());
      }
    }
    AppMethodBeat.o(103368);
  }
}
