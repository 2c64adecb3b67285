package com.welmenia.media.model

/**
 * The envelope of every backend answer: a code, a message and the data; 200 means success.
 */
class BaseModel<T>(val code: Int, val msg: String?, val data: T?) {
    /**
     * Only code 200 is success. data can still be null.
     */
    val isSuccess: Boolean get() = code == 200
}
