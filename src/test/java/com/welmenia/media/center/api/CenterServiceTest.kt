/*
 * Checks the center service against the backend data file: the current tenant's bottom-menu nodes,
 * and how an unknown tenant's failure reaches the caller.
 */
package com.welmenia.media.center.api

import com.welmenia.media.TestBackend
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.base.ApiException
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CenterServiceTest {
    /**
     * Starts the backend once and points the base URL setting at it before each test.
     */
    @Before
    fun setUp() = TestBackend.start()

    @Test
    fun nodesOfTheCurrentTenant() = runBlocking {
        // first() collects the Flow, which sends one request and emits the whole answer.
        val answer = CenterApi.service.getBottomNavigateNodeList().first()
        assertTrue(answer.isSuccess)
        assertEquals(listOf("node-standard", "node-elder", "node-youth"), answer.data!!.map { it.id })
        assertEquals(listOf("Standard", "Elder mode", "Youth"), answer.data!!.map { it.name })
        assertEquals(listOf(true, false, false), answer.data!!.map { it.isDefault })
        assertEquals(1, answer.data!![1].status)
    }

    @Test
    fun unknownTenantFails() = runBlocking {
        // A tenant code that the backend data does not contain.
        GlobalConfig.instance.tenant = "bm93aGVyZQ=="
        // generateDataFlow turns an answer that the backend marked failed into an ApiException
        // with the answer's msg. runCatching keeps that exception as the result.
        val error = runCatching { generateDataFlow(CenterApi.service.getBottomNavigateNodeList(), false).first() }
        assertTrue(error.exceptionOrNull() is ApiException)
        assertEquals("unknown tenant: nowhere", error.exceptionOrNull()!!.message)
    }
}
