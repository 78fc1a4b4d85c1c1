package com.fenmevik.chinabluenews.ai

private fun AiViewModel.getAnswerData21(questionIndex: Int) {
    val answerData = CommAIAnswerData()
    // Only index 0 gets the first message; any other value gets the second.
    answerData.message = if (questionIndex == 0) {
        "通过氧气商城参加活动，点击前往[冰糖心认种]"
    } else {
        "可点击链接提交您的问题[我要报料]"
    }
    answerData.type = 5
    answersData.value = answerData
}
