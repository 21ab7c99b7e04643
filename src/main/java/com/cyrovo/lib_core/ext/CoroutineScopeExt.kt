/*
 * Runs a suspending request and sends its BaseResponse to success or fail by code, where 0 means
 * success. netLaunch calls the request on the start dispatcher inside a flow. Any exception it
 * throws goes to onParseFail, which reports failure code 9009. process applies the same code check
 * to a response already in hand.
 */
package com.cyrovo.lib_core.ext

import com.cyrovo.lib_core.model.BaseResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * 请求网络的方法，使用 collect 处理数据
 */
fun <T> CoroutineScope.netLaunch(
    start: CoroutineDispatcher = Dispatchers.IO,
    end: CoroutineDispatcher = Dispatchers.Main,
    before: () -> Unit = {},
    async: suspend () -> BaseResponse<T>,
    success: (data: T?, msg: String?) -> Unit,
    fail: (code: Int, msg: String?) -> Unit
) {
    // The collector runs on end, so success and fail run there. before runs there too, because
    // onStart comes after flowOn.
    launch(end) {
        val responses = flow {
            emit(async.invoke())
        }.catch {
            // A caught exception emits nothing, so collect never sees a response. fail is then
            // called only from the separate Main coroutine that onParseFail starts.
            onParseFail(this@launch, it, fail)
        }.flowOn(start)
            .onStart {
                before.invoke()
            }
        responses.collect { response ->
            when (response.code) {
                0 -> success.invoke(response.data, response.msg)
                else -> fail.invoke(response.code, response.msg)
            }
        }
    }
}

/**
 * 错误时处理
 */
private fun onParseFail(scope: CoroutineScope, e: Throwable, fail: (code: Int, msg: String?) -> Unit) {
    scope.launch(Dispatchers.Main) {
        // Connection and timeout errors share one message, and an unknown host gets another. Any
        // other throwable passes its own message, which may be null. The code is 9009 in every
        // case.
        when (e) {
            is ConnectException -> {
                fail.invoke(9009, "连接超时")
            }
            is TimeoutException -> {
                fail.invoke(9009, "连接超时")
            }
            is SocketTimeoutException -> {
                fail.invoke(9009, "连接超时")
            }
            is UnknownHostException -> {
                fail.invoke(9009, "无法连接网络，请检查网络后重试")
            }
            else -> fail.invoke(9009, e.message)
        }
    }
}

/**
 * 什么都不做
 */
fun emptyBefore() {}

/**
 * 请求结束，处理请求后的数据
 */
fun <T> BaseResponse<T>.process(
    success: (data: T?, msg: String?) -> Unit,
    fail: (code: Int, msg: String?) -> Unit
) {
    when (code) {
        0 -> success.invoke(data, msg)
        else -> fail.invoke(code, msg)
    }
}
