package com.baidu

import com.baidu.input.ad.impl.strategy.TimeOutAdStrategy

/**
 * Asks every source of the request at once; the highest price among the ads that came in time
 * wins.
 */
internal class ParallelStrategy(
    loaders: List<AdLoader>,
    timeOut: Long,
    callback: AdCallback2
) : TimeOutAdStrategy(loaders, timeOut, callback) {

    override fun getStrategyName(): String = "并行"
}
