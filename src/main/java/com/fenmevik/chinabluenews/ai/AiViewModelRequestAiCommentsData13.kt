package com.fenmevik.chinabluenews.ai

private fun AiViewModel.requestAiCommentsData13() {
    val answerData = CommAIAnswerData()
    // Only code 1001 is set; message is left as constructed.
    answerData.code = 1001
    answersData.value = answerData
}
