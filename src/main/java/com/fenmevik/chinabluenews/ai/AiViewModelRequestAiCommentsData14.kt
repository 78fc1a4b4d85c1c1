package com.fenmevik.chinabluenews.ai

private fun AiViewModel.requestAiCommentsData14() {
    val answerData = CommAIAnswerData()
    // Posts code 1001 without setting a message, same as the other path.
    answerData.code = 1001
    answersData.value = answerData
}
