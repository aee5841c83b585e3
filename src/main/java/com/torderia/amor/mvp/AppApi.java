/*
 * Holds server endpoint paths plus two absolute web page addresses. Every other value is a
 * relative path beginning "api/v1/" or "cloud/v1/", and several carry a query string. Values
 * containing %d or %s are format patterns whose arguments must be filled in, in order, before use.
 * All fields are public, static and not final, so any code can reassign one and every reader then
 * sees the new value. Because none is final, none is a compile-time constant, so none can serve
 * directly as an annotation value.
 */
package com.torderia.amor.mvp;

/**
 * A %d placeholder needs an integer argument and throws IllegalFormatConversionException for a
 * String, while %s takes any object; e.g. String.format(followUser, 42) gives
 * "api/v1/user/follow?toUserId=42". Only getUserFromIm, getUserFromPostDetail,
 * getUserFromUserPage, postImageList, imWith, getIntimacy, userPrice and removeBlockList use %s,
 * so only their ids can be passed as strings. replyPost needs two integers, postId then replyId.
 * Values that already contain "?" take further parameters after "&".
 */
public class AppApi {

    /**
     * This field and userAgreement are the only absolute https addresses. Code that prefixes a
     * base address to the relative paths must not apply it to these two.
     */
    public static String privacyAgreement = "https://www.app.example/policy.html";
    /**
     * Like privacyAgreement, it names an HTML page rather than an endpoint and holds no format
     * placeholder.
     */
    public static String userAgreement = "https://www.app.example/terms.html";

    //接口地址

    //女性索要礼物
    public static String askForGift = "cloud/v1/user/gift/female/askFor";

    //验证手机号
    public static String loginCheckPhone = "api/v1/login/checkPhone";
    //验证码登录
    public static String loginSmsCode = "api/v1/login/smsCode";
    //一键登录
    public static String loginJverify = "api/v1/login/jverify";
    //Google登录
    public static String loginGoogle = "api/v1/login/google";
    //手机号+密码登录
    public static String loginPassword = "api/v1/login/password";
    //手机号登录
    public static String loginPhone = "api/v1/login/phone";
    //谷歌登录
    public static String loginMethodGoogle = "api/v1/user/loginMethod/google";
    //脸书登录
    public static String loginMethodFacebook = "api/v1/user/loginMethod/facebook";
    //手机号登录
    public static String loginMethodForPhone = "api/v1/user/loginMethod/phone";
    //手机登录发验证码
    public static String loginMethodForSmsCode = "api/v1/user/loginMethod/phone/smsCode";

    /**
     * The shared prefix of the four loginMethod paths above, kept as its own value, so renaming
     * that prefix means editing all five fields. Other values overlap the same way: reportEvent
     * and videoError hold the identical path, and userPrice, deletePost and replyPost begin with
     * the full text of price, post and reply. Each is a separate string, so changing one leaves
     * the others as they were.
     */
    public static String loginMethod = "api/v1/user/loginMethod";
    //系统设置-用户反馈
    public static String feedback = "api/v1/setting/feedback";
    //系统设置-获取第三方的客服接口
    public static String customService = "api/v1/setting/serviceLink";
    //验证码修改密码
    public static String smsCodePassword = "api/v1/user/password/smsCode";
    //修改密码
    public static String setPassword = "api/v1/user/password";
    //获取用户详情
    public static String user = "api/v1/user";
    //用户信息
    public static String userInfo = "api/v1/user/info";
    //用户详情-私聊场景
    public static String getUserFromIm = "api/v1/user/detail?id=%s&scene=im";
    //用户详情-帖子详情场景
    public static String getUserFromPostDetail = "api/v1/user/detail?id=%s&scene=postDetail";
    //用户详情-个人主页场景
    public static String getUserFromUserPage = "api/v1/user/detail?id=%s&scene=userPage";
    //魅力等级
    public static String userCharmLevel = "api/v1/user/charmLevel";
    //财富等级
    public static String userHealthLevel = "api/v1/user/wealthLevel";
    //领取直播每日任务奖励
    public static String claimLiveStreamBonus = "api/v1/anchor/task/daily/live/claim";
    //起始页配置**
    public static String configSystem = "api/v1/config/system";
    //获取翻译结果**
    public static String translate = "api/v1/data/translate";
    //大图banner**
    public static String bannerList = "api/v1/data/index/bannerList";
    //获取用户省份城市列表
    public static String provinceCitiesList = "api/v1/data/geo/provinceCityList";
    //设备激活
    public static String deviceActivate = "api/v1/device/activate";
    //获取用户职业列表
    public static String userJobsList = "api/v1/data/user/jobList";
    //获取用户标签
    public static String userTagsList = "api/v1/data/user/tagList";
    //用户信息保存
    public static String fillInfo = "api/v1/user/fillInfo";
    //语音介绍
    public static String userAudioIntro = "api/v1/user/audioIntro";
    //视频介绍提交
    public static String videoIntoUpdate = "api/v1/user/videoIntro/submit";
    //获取最新视频介绍
    public static String videoIntroLatest = "api/v1/user/videoIntro/latest";
    //获取随机昵称
    public static String randomNickname = "api/v1/user/fillInfo/randomNickname";
    //用户上报经纬度
    public static String updateLocation = "api/v1/user/location";
    //获取活跃用户列表
    public static String activeList = "api/v1/user/activeList";
    //新人列表
    public static String userNewbieList = "api/v1/user/newbieList";
    //男性用户列表
    public static String userMaleList = "api/v1/user/maleList";
    //用户推荐
    public static String userRecommendList = "api/v1/user/recommendList";
    //用户推荐-热门主播
    public static String userRecommendHotList = "api/v1/user/anchorList";
    //获取上拉刷新的附近用户列表
    public static String userNearbyList = "api/v1/user/nearbyList";
    //搜索
    public static String search = "api/v1/user/briefSearch";
    //用户认证状态查询
    public static String relStatus = "api/v1/user/verification/status";
    //用户资料审核状态
    public static String userInfoReviewStatus = "api/v1/user/info/status";
    //用户查询自己主播状态
    public static String anchorAuthStatus = "api/v1/user/verify/status";
    //查询用户视频接待价格列表。
    public static String videoCallPriceList = "api/v1/user/priceList";
    //钱包信息
    public static String wallet = "api/v1/wallet";
    //钱包钻石日志
    public static String incomeList = "api/v1/wallet/log/diamond";
    //查询用户钻石提现价格列表
    public static String withdrawPrice = "api/v1/wallet/withdraw/priceList";
    //获取钻石提现记录
    public static String withdrawLog = "api/v1/wallet/log/diamondWithdraw";
    //绑定银行卡
    public static String bindBankCard = "api/v1/wallet/withdraw/account";
    //钻石提现
    public static String walletWithdraw = "api/v1/wallet/withdraw";
    //获取Feed推荐列表
    public static String recommendList = "api/v1/post/recommendList";

    //关注某人
    public static String followUser = "api/v1/user/follow?toUserId=%d";

    //点赞某帖子
    public static String likePost = "api/v1/post/like?postId=%d";

    //查看某一帖子回复列表
    public static String replyList = "api/v1/post/replyList?postId=%d";
    //获取用户帖子图片列表
    public static String postImageList = "api/v1/user/postImageList?userId=%s";
    //获取用户帖子列表
    public static String postUser = "api/v1/post/user?userId=%d";
    //回复某帖子
    public static String reply = "api/v1/post/reply?postId=%d";
    //回复某评论
    public static String replyPost = "api/v1/post/reply?postId=%d&replyId=%d";
    //查看私聊的用户
    public static String imWith = "api/v1/im/with?toUserId=%s";
    //获取通知的用户的有多少条数据
    public static String notifUnreadCount = "api/v1/notif/unreadCount";

    //向用户打招呼
    public static String greetingToUser = "api/v1/greeting/toUser";

    //获取我点赞了的帖子
    public static String notifPostLikeList = "api/v1/notif/postLikeList";
    //标记某个通知为已读
    public static String postMarkRead = "api/v1/notif/markRead";
    //上传私密照
    public static String uploadPrivatePicture = "cloud/v1/user/paid/album/upload";
    //获取私密照上传token
    public static String getUploadPrivatePictureToken = "cloud/v1/user/upload/img/getToken";
    //文件上传token
    public static String qiNiuTokens = "api/v1/file/upload";
    //产品上报
    public static String reportEvent = "api/v1/event/report";
    //删除相册里的图片
    public static String deleteAlbum = "api/v1/user/album?imageId=%d";
    //获取礼物列表
    public static String giftList = "api/v1/gift/list";
    //赠送礼物
    public static String sendGift = "api/v1/gift/send";
    //收益详情
    public static String incomeDetail = "api/v1/wallet/income";
    //直播送礼主播排行榜
    public static String sendGiftList = "api/v1/ranking/sendGiftList";

    //用户价格
    public static String price = "api/v1/user/price";
    //拨号
    public static String callDial = "api/v1/call/dial";
    //接听
    public static String callPickUp = "api/v1/call/pickUp";
    //挂断
    public static String callHangUp = "api/v1/call/hangUp";
    //通话记录
    public static String callRecord = "api/v1/call/record/list";
    //举报
    public static String complaint = "api/v1/user/complaint?toUserId=%d";

    //删除私密照
    public static String delPrivatePicture = "cloud/v1/user/paid/album/delete";

    //帖子详情
    public static String postDetails = "api/v1/post/detail?userId=%d";
    //删除帖子
    public static String deletePost = "api/v1/post?postId=%d";
    //通话详情
    public static String callDetails = "api/v1/call?callId=%d";
    //视频错误上报
    public static String videoError = "api/v1/event/report";
    //主播等级详情
    public static String gradeDetail = "api/v1/anchor/grade";
    //发布动态
    public static String post = "api/v1/post";
    //美女列表
    public static String beautyList = "api/v1/user/beautyList";
    //邀请链接
    public static String inviteLink = "api/v1/user/invite/link";
    //邀请的用户列表
    public static String inviteUserList = "api/v1/user/invite/userList";
    //佣金列表
    public static String inviteCommissionList = "api/v1/user/invite/commissionList";

    //通话中惩罚
    public static String penaltyInCall = "api/v1/anchor/penalty/call";
    //礼物接收统计
    public static String giftStats = "api/v1/gift/user/receiveStats";
    //查询用户基础亲密度及等级。
    public static String getIntimacy = "api/v1/user/intimacy?toUserId=%s";
    //请求新增系统消息
    public static String systemMessage = "api/v1/im/notifData";
    //女生任务中心接口
    public static String taskCenter = "api/v1/task/female/link";
    //获取用户价格
    public static String userPrice = "api/v1/user/price?id=%s";
    //匹配挂断
    public static String hangUpMatch = "api/v1/match/hangUp";
    //匹配接听
    public static String pickUpMatch = "api/v1/match/pickUp";
    //匹配价格
    public static String couponFree = "api/v1/match/price";
    //领取奖励
    public static String claimBonus = "api/v1/anchor/task/daily/claim";
    //领取累计天数奖励
    public static String cumulativeClaimBonus = "api/v1/anchor/task/cDay/claim";
    //每日签到
    public static String signIn = "api/v1/user/signIn";
    //我的私密相册列表
    public static String privatePicture = "cloud/v1/user/paid/album/listMyAlbum";
    //隐私声明-采集个人信息摘要
    public static String privacySummaryList = "api/v1/privacy/collection/summaryList";
    //好友列表
    public static String friendList = "api/v1/user/follow/friendList";
    //通知设置
    public static String notif = "api/v1/setting/notif";
    //检查APP版本更新
    public static String updateVersion = "api/v1/setting/update";
    //通知列表
    public static String notifList = "api/v1/notif/list";
    //浏览列表
    public static String viewedLogList = "api/v1/user/viewedLog";
    //社交列表
    public static String socialList = "api/v1/user/social/list";
    //关注列表
    public static String followList = "api/v1/user/follow/followingList";
    //粉丝列表
    public static String fansList = "api/v1/user/follow/fansList";
    //删除屏蔽列表用户
    public static String removeBlockList = "api/v1/user/block?toUserId=%s";
    //屏蔽列表获取
    public static String blockList = "api/v1/user/block/list";
    //私聊备注
    public static String remark = "api/v1/user/remark";
}
