// Stands in for the NIM IM SDK.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
