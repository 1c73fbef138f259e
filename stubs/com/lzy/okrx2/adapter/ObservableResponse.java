// Stand-in for OkGo 3's okrx2 (com.lzy.net:okrx2, not served by Maven Central): only the members this app calls.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

/**
 * Adapts a request to an Observable that sends it, on the subscribing thread, at each
 * subscription: one Response and completion on success (also when answered from the cache),
 * onError with the exception otherwise. Disposing cancels the request.
 */
public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(final Call<T> call) {
        return Observable.create(emitter -> {
            Call<T> sent = call.clone();
            emitter.setCancellable(sent::cancel);
            Response<T> response = sent.execute();
            if (response.getException() == null) {
                emitter.onNext(response);
                emitter.onComplete();
            } else {
                emitter.tryOnError(response.getException());
            }
        });
    }
}
