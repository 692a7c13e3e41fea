/*
 * Picks the top result by ad type before priority. Type 1 always takes over. Type 2 takes over
 * anything but type 1. Other types take over only an empty top, or one that is neither type 1 nor
 * 2, by higher priority or by being type 4 on a tie. Only auto-show results compete, but any
 * type-1 result is remembered so the decision can wait for it.
 */
package com.baidu.input.ad.impl.strategy

import com.baidu.AdBaseWrapper
import com.baidu.AdCallback2
import com.baidu.AdLoader
import com.baidu.AdSlotBundle

internal class SupplementStrategy(
  loaders: List<AdLoader>,
  timeOut: Long,
  requestParam: AdSlotBundle,
  callback: AdCallback2
) : TimeOutAdStrategy(loaders, timeOut, callback) {
  private var seenTypeOne: Boolean = false
  /**
   * Computed once on first use: true only when a loader for source 1 exists and the request holds
   * an ad with id 1.
   */
  private val neeLoadInputLazy = lazy {
    getLoader(1) != null && requestParam.ads?.any { it?.id == 1 } == true
  }

  private fun neeLoadInput(): Boolean = neeLoadInputLazy.value

  override fun cancel(reason: String) {
    super.cancel(reason)
    // Cleared so the next run waits for a type-1 result again.
    seenTypeOne = false
  }

  override fun offerResult(target: AdBaseWrapper) {
    if (target.adType == 1) {
      seenTypeOne = true
    }
    if (target.isAutoShow) {
      considerResult(target)
    }
  }

  private fun considerResult(target: AdBaseWrapper) {
    when (target.adType) {
      1 -> pushTopResult(target)
      2 -> if (topResult?.adType != 1) {
        pushTopResult(target)
      }
      else -> if (topResult == null) {
          pushTopResult(target)
        } else if (topResult?.adType != 2 && topResult?.adType != 1) {
          if (target.priority > topResult!!.priority) {
            pushTopResult(target)
          // cpm 相同时优先类型 4
          } else if (target.priority == topResult!!.priority && target.adType == 4) {
            pushTopResult(target)
          }
        }
    }
  }

  /**
   * Example: a type-2 top with that input request pending stays undecided until a type-1 result
   * has been seen. Without a type-1 or type-2 top, the parent's rule decides.
   */
  override fun isDecidable() = (topResult?.adType == 1 ||
      topResult?.adType == 2 &&
      (!neeLoadInput() || seenTypeOne) ||
      super.isDecidable())

  override fun getStrategyName(): String = "补充"

}
