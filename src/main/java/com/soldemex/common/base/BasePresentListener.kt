package com.soldemex.common.base

/**
 * What every presenter's view gets when a request fails: the text to show.
 */
interface BasePresentListener {
    fun basicFailure(prompt: String)
}
