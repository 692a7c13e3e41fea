package com.baidu.input.shop.mycenter.goods.repository

import com.baidu.input.shop.mycenter.goods.model.DeleteGoodsRequest
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel
import com.baidu.input.shop.mycenter.goods.model.PurchaseRequest
import com.baidu.input.shopbase.repository.model.CommonResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The shop server's calls on the user's purchased goods. */
interface PurchaseGoodsApi {
    @POST("/sapi/v1/purchase/list")
    suspend fun getPurchaseGoods(@Body request: PurchaseRequest): CommonResponse<PurchaseGoodsModel>

    @POST("/sapi/v1/purchase/delete")
    suspend fun deleteGoods(@Body request: DeleteGoodsRequest): CommonResponse<Any?>
}

/** The user's purchased skins, fonts and AI avatars, as the shop server keeps them. */
class PurchaseGoodsRepository(private val api: PurchaseGoodsApi) {
    suspend fun getPurchaseGoods(request: PurchaseRequest): PurchaseGoodsModel =
        checked(api.getPurchaseGoods(request)) ?: PurchaseGoodsModel()

    suspend fun deleteGoods(request: DeleteGoodsRequest): Any? = checked(api.deleteGoods(request))

    private fun <T> checked(response: CommonResponse<T>): T? {
        if (!response.isSuccess) {
            throw IllegalStateException(response.msg ?: "purchase request failed: ${response.code}")
        }
        return response.data
    }
}
