package com.torderia.amor.constants

/**
 * 网络请求结果状态码
 */
object HttpResponseCode {

    /**
     * 请求成功
     */
    const val CODE_SUCCESS = 200

    /**
     * token过期
     */
    const val CODE_LOGOUT = 401

    /**
     * 充值
     */
    const val CODE_RECHARGE = 402

    /**
     * 通话状态错误/相关状态错误
     */
    const val CODE_CALL_INVALID = 8010

    /**
     * 是否需要退出登录
     */
    fun isLogout(code: Int) = code == CODE_LOGOUT
}
