/*
 * Gives Gson the generic List<TranslateBean> type needed to parse saved pairs.
 */
package com.baidu

import com.google.gson.reflect.TypeToken

class TranslateBeanListType : TypeToken<List<TranslateBean>>()
