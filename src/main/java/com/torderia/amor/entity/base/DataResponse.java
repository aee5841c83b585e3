/*
 * Adds a public typed data field to the code and msg envelope.
 */
package com.torderia.amor.entity.base;

public class DataResponse<T> extends BaseResponse {
    public T data;
}
