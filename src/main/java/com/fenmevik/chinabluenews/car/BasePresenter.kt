/*
 * Collects RxJava subscriptions made by subclasses so that unSubscribe disposes all of them at
 * once. Because clear is used, the container still accepts new disposables afterwards.
 */
package com.fenmevik.chinabluenews.car

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter {
    private val compositeDisposable = CompositeDisposable()
    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun unSubscribe() {
        compositeDisposable.clear()
    }
}
