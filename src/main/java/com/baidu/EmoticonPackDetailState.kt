/*
 * Holds a detail page's optional model and page info, both null by default.
 */
package com.baidu

import com.baidu.input.shopbase.repository.emotion.model.EmoticonPackDetailModel

class EmoticonPackDetailState(
    val model: EmoticonPackDetailModel? = null,
    val pageInfo: EmoticonPack? = null
) : EmoticonPackDetailContract
