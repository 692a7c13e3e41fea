package com.baidu

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shows the reward video of [scene] and returns once the user earned its reward; a video that is
 * closed early or that no ad fills throws, so nothing is unlocked.
 */
suspend fun ActionButtonResolver.playRewardVideo(controller: RewardVideoAdApi, scene: String) {
    val rewarded = suspendCancellableCoroutine<Boolean> { cont ->
        controller.showRewardVideo(0, scene, "", "", null, 0, 1, false,
            TriFunction<Boolean, Int, String, UnitValue> { done, _, _ ->
                if (cont.isActive) {
                    cont.resume(done == true)
                }
                UnitValue.INSTANCE
            })
    }
    if (!rewarded) {
        throw IllegalStateException("reward video not finished: $scene")
    }
}
