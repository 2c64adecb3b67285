package com.welmenia.media.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.awaitResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a Retrofit service return Flow<T>: each collection sends the request once and emits the
 * body; an HTTP error or a failed connection is thrown to the collector.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {
    /**
     * Returning null leaves any return type other than Flow to the other adapters.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        // The return type must be written as Flow<Body>. The cast to ParameterizedType fails on a
        // raw Flow.
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, Flow<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Flow<Any> = flow {
                // A Call runs only once, so each collection sends a fresh clone.
                val response = call.clone().awaitResponse()
                // An error answer has no body and is thrown as HttpException. So is a successful
                // answer without a body.
                emit(response.body() ?: throw HttpException(response))
            }
        }
    }
}
