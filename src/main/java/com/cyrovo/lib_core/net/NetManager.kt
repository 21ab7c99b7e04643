/*
 * Holds one shared Retrofit built by Builder and hands out service proxies from it. Callers pass a
 * base URL, add interceptors, then call build(). Calling create() before any build() throws,
 * because the lateinit retrofit is unset. Each build() replaces the instance that later create()
 * calls use.
 */
package com.cyrovo.lib_core.net

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetManager {

    private lateinit var retrofit: Retrofit

    class Builder(
            private val baseUrl: String,
            private val outTime: Long = 15) {

        private var interceptors: ArrayList<Interceptor> = arrayListOf()

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }


        fun build() {

            var okHttpClient = OkHttpClient.Builder().apply {
                // Interceptors are added in list order, so OkHttp runs the first-added interceptor
                // first.
                for (interceptor in interceptors) {
                    this.addInterceptor(interceptor)
                }
                // One outTime, in seconds, covers connect, read and write; the default is 15.
                connectTimeout(outTime, TimeUnit.SECONDS)
                readTimeout(outTime, TimeUnit.SECONDS)
                writeTimeout(outTime, TimeUnit.SECONDS)
            }.build()

            retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .build()

        }
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

}
