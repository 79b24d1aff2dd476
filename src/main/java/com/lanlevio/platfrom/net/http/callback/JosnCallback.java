/*
 * Delivered by YZXSDK's post on the main thread, with either the parsed reply or the exception.
 */
package com.lanlevio.platfrom.net.http.callback;

public interface JosnCallback<T> {

    void onSuccess(T result);
    void onFailure(Exception e);
}
