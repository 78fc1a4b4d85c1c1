package com.fenmevik.chinabluenews.guess

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Paging between the guesses of the guess dialog: a page asks for the next (true) or the previous
 * (false) guess, the dialog moves its pager.
 */
class GuessViewModel : ViewModel() {
    val isNextCallBack = MutableLiveData<Boolean>()

    fun goNextPage() {
        isNextCallBack.value = true
    }

    fun goLastPage() {
        isNextCallBack.value = false
    }
}
