/*
 * Success depends only on code equalling HttpResponseCode.CODE_SUCCESS; msg never enters the
 * check. Both fields are public and mutable.
 */
package com.torderia.amor.entity.base;

import com.torderia.amor.constants.HttpResponseCode;

/**
 * The backend's envelope: {code, msg}. Java, so Kotlin may call both isSuccess() and isSuccess.
 */
public class BaseResponse {
    public int code;
    public String msg;

    public boolean isSuccess() {
        return code == HttpResponseCode.CODE_SUCCESS;
    }
}
