package com.fenmevik.chinabluenews.ai

private fun AiViewModel.getAnswerData22() {
    val answerEndData = AIAnswerEndType()
    answerEndData.isEnd = true
    // Always ends with endType 5, whatever the answer or flag state.
    answerEndData.endType = 5
    answersEnd.value = answerEndData
}
