/*
 * Holds user configuration: live-permission booleans plus an EventReport group of event-reporting
 * switches. Apart from data itself, every property in DataBean and EventReport is read-only
 * outside its class.
 */
package com.torderia.amor.mvp.bean

class UserConfigBean : BaseBean() {
    var data: DataBean? = null

    class DataBean {
        var liveForbidden: Boolean = false
            private set
        var satisfyLiveGrade: Boolean = false
            private set
        var eventReport: EventReport? = null
            private set

        class EventReport {
            // 开启美颜
            val enableBeauty: Boolean = true
            //是否上报ts列表
            var requestTsList: Boolean = false
                private set

            //在APP中活跃上报
            var activeInApp: Boolean = false
                private set

            //用户查看图片消息上报
            var viewImList: Boolean = false
                private set

            //进入用户帖子详情上报
            var viewPostImage: Boolean = false
                private set

            //用户主页浏览上报
            var viewUserPage: Boolean = false
                private set
        }

        val onDutyLivePrompt: String = ""
        val callStreamEventReport: Int = 2
        val rtcGLFinish: Int = 1
    }
}
