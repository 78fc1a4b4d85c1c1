package com.fenmevik.chinabluenews.ai

private fun AiViewModel.requestAiCommentsData12(aliData: AliAIAnswerData) {
    val answerData = CommAIAnswerData()
    // Only output.text is copied; code and type stay as CommAIAnswerData constructs them.
    answerData.message = aliData.output.text
    answersData.value = answerData
}
