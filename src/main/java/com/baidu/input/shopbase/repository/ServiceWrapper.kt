package com.baidu.input.shopbase.repository

import com.baidu.AppConfig3
import com.baidu.SearchService
import com.baidu.input.shop.api.IntToBooleanAdapter
import com.baidu.input.shop.api.StringToBooleanAdapter
import com.baidu.input_vivo.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The shop's server services. They are Retrofit services on the shop server's address (the res
 * string store_server_url) that read the answers with Moshi: a model's generated adapter when it
 * has one, else its Kotlin constructor by reflection.
 */
object ServiceWrapper {
    @JvmStatic
    val moshi: Moshi = Moshi.Builder()
        .add(IntToBooleanAdapter())
        .add(StringToBooleanAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(AppConfig3.getApplication().getString(R.string.store_server_url))
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /** The service of the API interface on the shop server. */
    @JvmStatic
    fun <T> create(api: Class<T>): T = retrofit.create(api)

    /** The shop's search: hints, suggestions, recommended words and results. */
    @JvmStatic
    val searchService: SearchService by lazy { create(SearchService::class.java) }

    /** The service of the API interface that the caller asks for. */
    inline fun <reified T> getService(): T = create(T::class.java)
}
