package com.ixvador.network.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * What RetrofitUtil, RetrofitSYYUtil, RetrofitTGYUtil, RetrofitSYYNewUtil and RetrofitIMGUtil share:
 * the Retrofit of a base URL (common headers, 10 s timeouts, MyGsonConverterFactory) and the
 * hand-over of a reply to an RxJava 1 Subscriber on the main thread.
 */
public class RetrofitV1 {

    public static final int DEFAULT_TIMEOUT = 10;

    public static Retrofit build(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderRequestInterceptor())
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build();
    }

    /**
     * Runs the call on the io scheduler and reports to the subscriber on the main thread. A server
     * status that is not a success code reaches onError as DataResultException(msg, status).
     */
    public static <T> void subscribe(Observable<T> observable, final Subscriber<? super T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriber.add(Subscriptions.create(d::dispose));
                        subscriber.onStart();
                    }

                    @Override
                    public void onNext(T t) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        if (e instanceof ExceptionHandle.ServerException) {
                            ExceptionHandle.ServerException se = (ExceptionHandle.ServerException) e;
                            subscriber.onError(new DataResultException(se.message, String.valueOf(se.code)));
                        } else {
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                    }
                });
    }
}
