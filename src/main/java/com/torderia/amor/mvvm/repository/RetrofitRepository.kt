/*
 * Gives subclasses two helpers: create builds service proxies from the shared Retrofit instance,
 * and request runs a suspending call and turns any failure other than cancellation into a response
 * object.
 */
package com.torderia.amor.mvvm.repository

import com.google.gson.Gson
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.internet.net.RetrofitClient
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/**
 * Base of the repositories: services come from the shared Retrofit, and request never throws — a
 * failure comes back as an unsuccessful envelope with the server's code and msg where it sent them.
 */
open class RetrofitRepository {

    fun <T> create(service: Class<T>): T = RetrofitClient.retrofit().create(service)

    @Suppress("UNCHECKED_CAST")
    suspend fun <T : BaseResponse> request(block: suspend () -> T): T {
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val failed = DataResponse<Any?>()
            val error = (e as? HttpException)?.let {
                // An HTTP error body is parsed as a BaseResponse; an empty, missing or non-JSON
                // body leaves error null.
                runCatching { Gson().fromJson(it.response()?.errorBody()?.string(), BaseResponse::class.java) }.getOrNull()
            }
            // Code order is the body's code, then the HTTP status, then -1 for any other
            // exception; for example, a 500 without a JSON body yields code 500 and the
            // exception's message.
            failed.code = error?.code ?: (e as? HttpException)?.code() ?: -1
            failed.msg = error?.msg ?: e.message
            // The cast is unchecked, so callers get a DataResponse even where T is declared as
            // another BaseResponse subtype.
            failed as T
        }
    }
}
