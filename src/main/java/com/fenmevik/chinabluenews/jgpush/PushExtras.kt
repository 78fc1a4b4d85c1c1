/*
 * Holds one optional intent URL, fixed once at construction.
 */
package com.fenmevik.chinabluenews.jgpush

/**
 * 推送附加参数对象
 */
class PushExtras(pushIntentUrl: String?) {
    val pushIntentUrl: String?

    init {
        this.pushIntentUrl = pushIntentUrl
    }
}
