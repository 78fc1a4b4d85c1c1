package com.fenmevik.chinabluenews.ai

import kotlin.jvm.internal.Ref

private fun AiViewModel.getAnswerData15(isPubIds: Ref.BooleanRef, isLabels: Ref.BooleanRef, isLongNews: Ref.BooleanRef) {
    val answerEndData = AIAnswerEndType()
    answerEndData.isEnd = true
    // Flags are checked in order: pubIds beats labels, labels beats long news; none yields 0.
    answerEndData.endType = if (isPubIds.element) {
        1
    } else if (isLabels.element) {
        3
    } else if (isLongNews.element) {
        4
    } else {
        0
    }
    answersEnd.value = answerEndData
}
