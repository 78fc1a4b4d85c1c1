/*
 * Base observer for BaseResponse streams that ignores completion, so subclasses handle only onNext
 * and onError.
 */
package cn.com.zenvifen.network

import cn.com.zenvifen.network.model.BaseResponse

import io.reactivex.rxjava3.observers.DisposableObserver

abstract class AbstractCustomSubscriber<T : BaseResponse> : DisposableObserver<T>() {

    override fun onComplete() {

    }

}
