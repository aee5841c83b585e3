/*
 * Collects the string keys that name app-wide events, as compile-time constants, with nested
 * objects for IM messages and call events. Two naming styles coexist: slash-separated keys
 * starting with NIM/ and plain lower-case underscore keys. Every value in the object is distinct,
 * which keeps each one usable as an unambiguous key.
 */
package com.torderia.amor.constants

/**
 * 全局事件Key
 */
object EventKeyConstants {

    /**
     * These match the names of the platform's user-present and screen on/off broadcasts,
     * lower-cased, and carry no NIM/ prefix.
     */
    const val USER_PRESENT = "user_present"
    const val SCREEN_OFF = "screen_off"
    const val SCREEN_ON = "screen_on"

    /**
     * The NIM/ keys follow a slash-separated layout that narrows from group to action, for example
     * NIM/im/p2p/msg/insert splits into im, p2p, msg and insert.
     */
    const val IM_P2P_MSG_INSERT = "NIM/im/p2p/msg/insert"

    const val LIVE_FORBIDDEN = "NIM/live/forbidden"

    const val UPLOAD_LOG = "NIM/command_tools/upload_logs"

    /** 主播端IM系统消息更新 */
    const val UPDATE_SYSTEM_UNREAD = "update_system_unread"

    /** 主播端IM消息未读更新 */
    const val UPDATE_MESSAGE_UNREAD = "update_message_unread"

    /** 请求IM钱包余额 */
    const val GET_IM_WALLET = "get_im_wallet"

    /** 获取礼物列表 */
    const val GET_GIFT_LIST = "get_gift_list"

    /** 获取系统配置成功 */
    const val SYSTEM_CONFIG = "system_config"

    /** 切换首页Tab */
    const val CHANGE_MAIN_TAB = "change_main_tab"

    /** 会话类型 */
    const val CONVERSATION_TYPE = "conversation_type"

    /**
     * 主播未开播提醒
     */
    const val ANCHOR_ACTIVE_WARN = "anchor_active_warn"

    /**
     * CALL_DATA, like CALL_GIFT below, sits under NIM/call/. That is the prefix of the deprecated
     * keys in CallEvent, not the NIM/call_eve/ prefix of the current call keys.
     */
    const val CALL_DATA = "NIM/call/data"

    /** 展示开播窗口 */
    const val SHOW_TURN_ON_STREAM_DIALOG = "show_turn_on_stream_dialog"

    const val LIVE_REMIND_TURN_ON = "NIM/live/remindOpen"

    /**
     * NIM 收礼物消息
     */
    const val CALL_GIFT = "NIM/call/gift"

    /**
     * Setting and cancelling use two separate keys rather than one key with a flag.
     */
    const val RECENT_TOP = "recent_top"
    const val RECENT_TOP_CANCEL = "recent_top_cancel"

    const val APP_CALL_FINISH = "app_call_finish"
    const val APP_GUIDE_COMPLETE = "app_guide_complete"
    const val UPLOAD_NIM_NOTIFICATION = "upload_nim_notification"
    const val ZEGO_UPLOAD_LOG = "NIM/zego/log/upload"

    /** 任务中心任务完成 */
    const val TASK_CENTER_SUCCESS = "NIM/task/female/success"


    /**
     * Im消息
     */
    object Im {

        // 任务完成
        const val TASK_COMPLETION = "NIM/task/anchorTask/completion"
    }


    /**
     * 通话事件
     */
    object CallEvent {

        /**
         * 匹配请求
         */
        const val CALL_MATCH_REQUEST = "NIM/eve_match/request"

        /**
         * 匹配取消
         */
        const val CALL_MATCH_CANCEL = "NIM/eve_match/cancel"

        /**
         * 请求通话
         */
        const val CALL_REQUEST = "NIM/call_eve/request"

        /**
         * 取消请求
         */
        const val CALL_CANCEL = "NIM/call_eve/cancel"

        /**
         * 接受通话
         */
        const val CALL_ACCEPT = "NIM/call_eve/accept"

        /**
         * 拒绝通话
         */
        const val CALL_REJECT = "NIM/call_eve/reject"

        /**
         * 通话中断
         */
        const val CALL_INTERRUPT = "NIM/call_eve/interrupt"

        /**
         * 通话结束
         */
        const val CALL_END = "NIM/call_eve/end"

        /**
         * 收到礼物
         */
        const val GIFT_RECEIVE = "NIM/gift/receive"


        /**
         * Deprecated at the default warning level, so existing uses still compile with only a
         * warning. These legacy keys use NIM/call/ and NIM/match/, while the current ones use
         * NIM/call_eve/ and NIM/eve_match/.
         */
        @Deprecated("旧版通话")
        const val CALL_DETAIL = "NIM/call/dial"

        @Deprecated("旧版通话")
        const val CALL_HANG_UP = "NIM/call/hangUp"

        @Deprecated("旧版通话")
        const val CALL_MATCH_HANGUP = "NIM/match/hangUp"

        @Deprecated("旧版通话")
        const val CALL_MATCH_DIAL = "NIM/match/dial"

        /**
         * 通话接通
         */
        @Deprecated("旧版通话")
        const val CALL_PICK_UP = "NIM/call/pickUp"


    }

}
