/*
 * Receives the result of one HttpClient request: onBefore runs first on the calling thread, then
 * onSuccess with the parsed answer or onFail with the error, both on the main thread.
 */
package com.obririo.flower.http;

public abstract class HttpCallback<T> {

    public void onBefore() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(Exception e);
}
