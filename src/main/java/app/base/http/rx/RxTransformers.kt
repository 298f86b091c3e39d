package app.base.http.rx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Transformers applied to every API call with `compose`.
 */
object RxTransformers {

    /** Runs the request on the io scheduler and delivers its answer on the main thread. */
    fun <T> toSimpleSingle(upstream: Single<T>): SingleSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Error path of a request: the failure reaches the observer's onError (and a following
     * retryWhen) as the Throwable it is; no caller reads an app-specific error type.
     */
    fun <T> exceptionTransformers(upstream: Single<T>): Single<T> = upstream
}
