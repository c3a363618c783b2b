/*
 * Turns any upstream error into a new error Observable that carries the exception returned by
 * ExceptionHandle.handleException, suitable for onErrorResumeNext.
 */
package com.ixvador.network.errorhandler;

import com.ixvador.network.util.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpErrorHandler<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandle.handleException(throwable));
    }
}
