package com.fenmevik.chinabluenews.ai

import kotlin.jvm.internal.Ref

fun AiViewModel.notifyDialogEnd(isPubIds: Ref.BooleanRef) {
    answersEnd.value = AIAnswerEndType().apply {
        isEnd = true
        // 1 marks a pubIds (workflow) dialog, 0 the plain one.
        endType = if (isPubIds.element) 1 else 0
    }
}
