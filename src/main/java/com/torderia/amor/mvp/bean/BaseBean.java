/*
 * Two static checks on a bare response code: isLoginOut defers to HttpResponseCode.isLogout, and
 * isNoGold matches CODE_RECHARGE.
 */
package com.torderia.amor.mvp.bean;

import com.torderia.amor.constants.HttpResponseCode;
import com.torderia.amor.entity.base.BaseResponse;

/**
 * The mvp beans' name for the {code, msg} envelope.
 */
public class BaseBean extends BaseResponse {

    public static boolean isLoginOut(int code) {
        return HttpResponseCode.INSTANCE.isLogout(code);
    }

    public static boolean isNoGold(int code) {
        return code == HttpResponseCode.CODE_RECHARGE;
    }
}
