package com.welmenia.media.style.base

import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

/** An answer that the backend marked failed. */
class ApiException(message: String?) : RuntimeException(message)

/** The answers' data; a failed answer, or one without data, is thrown as [ApiException]. */
fun <T> generateDataFlow(flow: Flow<BaseModel<T>>, retry: Boolean): Flow<T> =
    generateBaseDataFlow(flow, retry).map { (if (it.isSuccess) it.data else null) ?: throw ApiException(it.msg) }

/** The answers whole; with [retry], a request that fails is sent once more. */
fun <T> generateBaseDataFlow(flow: Flow<BaseModel<T>>, retry: Boolean): Flow<BaseModel<T>> =
    if (retry) flow.retry(1) else flow
