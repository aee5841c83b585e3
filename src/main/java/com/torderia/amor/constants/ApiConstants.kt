/*
 * Holds the server endpoints the app calls, as one mutable base address plus compile-time path
 * strings grouped into nested objects by feature. All but three values are relative paths meant to
 * be joined to hostName through toRequestUrl. CHARM_LEVEL, RANKINGS and URL_INVITE_FRIENDS are
 * complete page addresses and are used as they stand. Because hostName is read on every
 * toRequestUrl call, changing it redirects every later joined path without touching any constant.
 */
package com.torderia.amor.constants

/**
 * Description: 接口地址常量
 */
object ApiConstants {

    /** 统一的小后台地址 */
    var hostName = "https://api.app.example/"

    /** 用户配置 */
    const val USER_CONFIG = "api/v1/user/config"
    /** 魅力等级页面 */
    const val CHARM_LEVEL = "https://webapp.example/pages/wealthLevelF/index"
    /** 榜单 */
    const val RANKINGS = "https://webapp.example/pages/wealthList/index"
    /** 邀请好友页面 */
    const val URL_INVITE_FRIENDS = "https://h5.example/dist/#/inviteFriendsVc"
    /** 上传事件日志 */
    const val UPLOAD_EVENT = "api/v1/analysis/event/metrics/push"
    /** 上传日志文件 */
    const val UPLOAD_LOG_FILE_TOKEN = "api/v1/file/temporary/upload"
    /** 文件上传Token */
    const val UPLOAD_FILE_TOKEN = "api/v1/file/upload"
    /** 系统配置 */
    const val SYSTEM_CONFIG = "api/v1/config/system"
    /** 提交认证信息 */
    const val SUBMIT_AUTH = "api/v1/user/verification/realPerson"
    /** 认证审核状态 */
    const val USER_AUTH = "api/v1/user/verification/status"
    /** 上传网络延迟 */
    const val UPLOAD_NETWORK_SPEED = "api/v1/event/report"
    /** 上传美颜设备等级 */
    const val UPLOAD_BEAUTY_DEVICE_LEVEL = "cloud/v1/user/anchor/device/report"
    /** 多语言 */
    const val LANGUAGE_TAG = "api/v1/data/user/langTagsList"
    /** 奖励活动列表 */
    const val BONUS_LIST = "cloud/v1/activity/imBonus/list"
    /** 获取处罚规则 */
    const val PUNISHMENT_RULES = "api/v1/anchor/penalty/rules"
    /** 翻译 */
    const val TRANSLATE = "api/v1/data/translate"
    /** 视频礼物 */
    const val VIDEO_GIFT = "cloud/v1/user/gift/female/list"
    /** 普通礼物*/
    const val GIFT_LIST = "api/v1/gift/list"

    /**
     * Joins by plain concatenation with no slash handling. hostName ends in a slash and no path
     * here starts with one, so toRequestUrl("api/v1/wallet") gives the base address followed
     * directly by api/v1/wallet. A path beginning with a slash would produce a double slash. An
     * empty path returns hostName alone. Passing one of the complete page addresses would prefix
     * the base address onto it.
     */
    fun toRequestUrl(path: String) = hostName + path

    /**
     * Both functions would compile to a JVM method named toRequestUrl taking one String on this
     * object, so the extension is renamed to avoid the signature clash, and Java callers see it as
     * toRequestUrlExt. As a member extension it can only be called where ApiConstants is in scope,
     * for example inside with(ApiConstants), and it delegates to the function above.
     */
    @JvmName("toRequestUrlExt")
    fun String.toRequestUrl() = toRequestUrl(this)

    /**
     * Like every const val here, these strings are inlined into calling code at compile time, so
     * an edited path takes effect only in code compiled against the new value.
     */
    object WalletApi {
        const val WALLET = "api/v1/wallet"    // 获取钱包余额
        const val INCOME_DETAIL = "api/v1/wallet/income" // 收益记录
        const val WITHDRAW_CONFIG = "api/v1/withdrawDiamond/config" // 提现配置
        const val WITHDRAW = "api/v1/withdrawDiamond/withdraw" // 提现接口
        const val WITHDRAW_RECORD = "api/v1/withdrawDiamond/list" // 提现记录
        /** 宝石兑换钻石 */
        const val GEMS_EXCHANGE_DIAMONDS = "api/v1/wallet/income/gem/exchangeV2"
        const val GEMS_EXCHANGE_RECORD = "api/v1/wallet/income/gem/exchangeList"
        /** 获取兑换比例 */
        const val EXCHANGE_RATE = "api/v1/wallet/income/gem/exchangeV2/config"
    }

    object MessageApi{
        const val UNREAD_COUNT = "api/v1/notif/unreadCount"  // 获取未读
    }

    /** 视频流 */
    object VideoStreamApi{
        /**
         * START_CONFIG, START_LIVE, STOP_LIVE and BLOCK here hold the same strings as the
         * like-named constants in LiveApi. They are separate declarations, so editing a path in
         * one object leaves the other unchanged.
         */
        const val START_CONFIG = "api/v1/live/turnOn"  // 开始前配置获取
        const val START_LIVE = "api/v1/live/start"  // 开始直播
        const val STOP_LIVE = "api/v1/live/stop"  // 结束直播
        const val ROOM_ONLINE_COUNT = "api/v1/live/onlineUserCount"
        const val REFRESH_USER_SIGN = "api/v1/tim/refreshUserSig"   // 刷新UserSign
        /**
         * Differs from the top-level UPLOAD_EVENT only in its first segment, cloud instead of api,
         * so the two reach different endpoints under the same host.
         */
        const val uploadPublisherQuality = "cloud/v1/analysis/event/metrics/push"   // 上传推流质量
        const val BLOCK = "api/v1/user/block"   // 封禁
    }

    /** 用户相关 */
    object UserApi{
        /**
         * USER_INFO and GET_USER carry the same description but are different paths. USER_INFO
         * sits under the vchat prefix, beside LiveApi.USER_CARD_INFO.
         */
        const val USER_INFO = "vchat/v1/facade/userCard/getMaxCard" // 获取用户信息
        const val GET_USER = "api/v1/user"  // 获取用户信息
        const val ALBUM = "api/v1/user/album"
    }

    /**
     * Mixes vchat paths for room data with api paths for starting and stopping a broadcast.
     */
    object LiveApi{
        const val USER_CARD_INFO = "vchat/v1/facade/userCard/getSmallCard"
        const val RANK_LIST = "vchat/v1/room/user/live/overview"
        const val START_CONFIG = "api/v1/live/turnOn"  // 开始前配置获取
        const val START_LIVE = "api/v1/live/start"  // 开始直播
        const val STOP_LIVE = "api/v1/live/stop"  // 结束直播
        const val BLOCK = "api/v1/user/block"

        /** 全部榜单 */
        const val ALL_RANK_LIST = "vchat/v1/item/rank/top"
        /** 当前在线用户列表 */
        const val ONLINE_USER_LIST = "vchat/v1/room/user/live/list"
    }

    /** 任务中心 */
    object TaskApi{
        const val DETAIL = "api/v1/anchorTask/info"//获取任务信息
    }

    /** 礼物相关 */
    object GiftApi{
        const val ASK_FOR_GIFT = "cloud/v1/user/gift/female/askFor"//主播向用户索要礼物
    }

    /** 通话相关 */
    object CallApi{
        /** 取消请求事件 */
        const val CANCEL_REQUEST = "cloud/v1/call/eve/cancel"
        /** 上传日志 */
        const val EVENT = "cloud/v1/call/rtc/event/receive/list"
        /** 上传日志 */
        const val METRIC_PUSH = "cloud/v1/call/eve/metric/push"
        /** 请求通话 */
        const val REQUEST = "cloud/v1/call/eve/request"
        /** 接听请求事件 */
        const val ACCEPT = "cloud/v1/call/eve/accept"
        /** 拒绝请求事件 */
        const val REJECT = "cloud/v1/call/eve/reject"
        /** 通话查询状态-判断当前可否呼叫 */
        const val CHECK_CALL_STATUS = "cloud/v1/call/eve/statusCode"
        /** 判断版本兼容性 */
        const val CHECK_CALL_VERSION = "cloud/v1/call/eve/isSupported"
        /** 判断是否在匹配通话 */
        const val CHECK_MATCH_CALL_STATUS = "cloud/v1/call/match/status"
        /** 接受匹配通话 */
        const val ACCEPT_MATCH = "cloud/v1/call/match/accept"
        /** 获取通话价格 */
        const val CALL_PROFIT = "api/v1/call/callPrice"
    }

    /** 私密相册相关 */
    object PrivatePictureApi{
        /** 获取上传私密照片的token */
        const val getUploadPrivatePictureToken = "cloud/v1/user/upload/img/getToken"
        /** 上传私密照片 */
        const val uploadPrivatePicture = "cloud/v1/user/paid/album/upload"
        /** 删除私密照片 */
        const val delPrivatePicture = "cloud/v1/user/paid/album/delete"
        /** 获取我的私密照片列表 */
        const val listPrivatePicture = "cloud/v1/user/paid/album/listMyAlbum"
        /** 私密相册配置 */
        const val privatePictureConfig = "cloud/v1/user/paid/album/config"
    }

    object AnchorOnlineStatusApi {
        const val ONLINE = "cloud/v1/user/anchor/duty/on"           // 上线
        const val OFFLINE = "cloud/v1/user/anchor/duty/off"         // 下线
        const val ONLINE_INFO = "cloud/v1/user/anchor/duty/detail" // 上线统计信息
        const val ONLINE_STATUS = "cloud/v1/user/anchor/duty/health" // 上线状态
    }


    /**
     * GET_ALBUM points at selfAlbum, which is a different path from UserApi.ALBUM, so choose the
     * object that matches the endpoint wanted.
     */
    object Album {
        const val GET_ALBUM = "api/v1/user/selfAlbum" // 获取我的相册列表
        const val UPLOAD_ALBUM = "api/v1/user/uploadAlbum" // 上传相册
    }
}
