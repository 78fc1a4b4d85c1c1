package com.fenmevik.chinabluenews.ai

/**
 * Marks the answer for this app and session as ended and to be saved.
 */
fun AiViewModel.publishAnswerEnd(newAppId: String, sessionId: String) {
    answersEnd.value = AIAnswerEndType().apply {
        save = true
        appId = newAppId
        this.sessionId = sessionId
        isEnd = true
    }
}
