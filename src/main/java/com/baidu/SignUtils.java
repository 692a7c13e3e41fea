/*
 * Builds a request signature. Parameters with null or empty values are dropped, along with two
 * excluded keys. The remaining keys are sorted and joined as key=value pairs with '&', the key is
 * appended, and the UTF-8 bytes go to DigestUtils.md5Hex. For example, {b=2, a=1, c="", sign=x}
 * excluding sign gives "a=1&b=2", and the digest of "a=1&b=2" plus the key is returned. Sorting is
 * needed because the filtered HashMap has no stable key order.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SignUtils
{
  public static String buildFilteredQuery(Map<String, String> params, String excludedKey1, String excludedKey2)
  {
    AppMethodBeat.i(136185);
    Map<String, String> filtered = removeKeys(params, excludedKey1, excludedKey2);
    String query = buildSortedQuery(filtered, true);
    AppMethodBeat.o(136185);
    return query;
  }
  
  /**
   * Returns only the digest string, not the query it was computed from.
   */
  public static String buildSignedQuery(Map<String, String> params, String key, String excludedKey1, String excludedKey2)
  {
    AppMethodBeat.i(136165);
    String query = buildFilteredQuery(params, excludedKey1, excludedKey2);
    String sign = md5Hex(query, key);
    AppMethodBeat.o(136165);
    return sign;
  }
  
  public static Map<String, String> removeKeys(Map<String, String> params, String key1, String key2)
  {
    AppMethodBeat.i(136174);
    Set<String> excludedKeys = new HashSet<>();
    excludedKeys.add(key1);
    excludedKeys.add(key2);
    Map<String, String> filtered = filterEmptyParams(params, excludedKeys);
    AppMethodBeat.o(136174);
    return filtered;
  }
  
  public static String buildSortedQuery(Map<String, String> params, boolean sort)
  {
    AppMethodBeat.i(136182);
    // Encoding is off here, so the null charset is never used.
    String query = buildQueryString(params, null, sort, false);
    AppMethodBeat.o(136182);
    return query;
  }
  
  public static String md5Hex(String content, String key)
  {
    AppMethodBeat.i(136167);
    String sign = md5Sign(content, key, "UTF-8");
    AppMethodBeat.o(136167);
    return sign;
  }
  
  public static String md5Sign(String content, String key, String charset)
  {
    AppMethodBeat.i(136168);
    // The key is appended right after the content, with no separator.
    String sign = DigestUtils.md5Hex(getBytes(content + key, charset));
    AppMethodBeat.o(136168);
    return sign;
  }
  
  public static Map<String, String> filterEmptyParams(Map<String, String> params, Set<String> excludedKeys)
  {
    AppMethodBeat.i(136176);
    Map<String, String> result = new HashMap<>();
    // A null or empty input gives an empty map, which then joins to an empty string.
    if ((params == null) || (params.size() <= 0))
    {
      AppMethodBeat.o(136176);
      return result;
    }
    for (String key : params.keySet())
    {
      String value = params.get(key);
      // Drops null and empty values as well as excluded keys, so blank parameters never affect the
      // signature.
      if ((value != null) && (!value.equals("")) && (!excludedKeys.contains(key))) {
        result.put(key, value);
      }
    }
    AppMethodBeat.o(136176);
    return result;
  }
  
  public static String buildQueryString(Map<String, String> params, String charset, boolean sort, boolean encode)
  {
    AppMethodBeat.i(136180);
    List<String> keys = new ArrayList<>(params.keySet());
    if (sort) {
      Collections.sort(keys);
    }
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < keys.size(); i++)
    {
      String key = keys.get(i);
      String value = params.get(key);
      if (encode) {
        try
        {
          // An encoding failure is only printed, and the raw value is used instead.
          value = URLEncoder.encode(value, charset);
        }
        catch (UnsupportedEncodingException e)
        {
          e.printStackTrace();
        }
      }
      // The last pair gets no trailing '&': two keys give "a=1&b=2", and an empty map gives "".
      if (i == keys.size() - 1) {
        builder.append(key).append("=").append(value);
      } else {
        builder.append(key).append("=").append(value).append("&");
      }
    }
    String query = builder.toString();
    AppMethodBeat.o(136180);
    return query;
  }
  
  public static byte[] getBytes(String content, String charset)
  {
    AppMethodBeat.i(136187);
    // A null or empty charset uses the platform default encoding. An unknown charset raises a
    // RuntimeException that names it.
    if ((charset == null) || ("".equals(charset)))
    {
      byte[] bytes = content.getBytes();
      AppMethodBeat.o(136187);
      return bytes;
    }
    byte[] bytes;
    try
    {
      bytes = content.getBytes(charset);
    }
    catch (UnsupportedEncodingException e)
    {
      RuntimeException exception = new RuntimeException("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是" + charset);
      AppMethodBeat.o(136187);
      throw exception;
    }
    AppMethodBeat.o(136187);
    return bytes;
  }
}
