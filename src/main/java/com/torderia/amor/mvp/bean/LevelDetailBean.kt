/*
 * Models a level-detail response. Data holds the current grade, income against its target, duty
 * and peak-hour progress, claim flags and call-diamond grades. LevelList tiers and TaskList daily
 * bonuses are nested beside it. Most properties have private setters, but canLive, canClaim, the
 * daily-live counters, liveCanClaim, cCanClaim and cDay are publicly writable, so code can update
 * them in place after loading.
 */
package com.torderia.amor.mvp.bean

class LevelDetailBean : BaseBean() {
    var data: Data? = null
        private set

    class Data {
        //当前等级
        var grade = 0
            private set
        var gradeValue = 0
            private set

        //是否可开播
        var canLive = false
        /**
         * incomeDiamond pairs with incomeDiamondTarget. Both are Double, unlike the Int onDutyMin
         * pair below.
         */
        var incomeDiamond = 0.0
            private set
        var incomeDiamondTarget = 0.0
            private set
        var levelList: List<LevelList>? = null
            private set
        var canClaim = false

        //厅主回复率
        var imReplyRate = 0
            private set

        //有效通话率
        var callEffectiveRate = 0
            private set

        //开播时长
        var onDutyMin = 0
            private set

        //需达成开播时长
        var onDutyMinTarget = 0
            private set

        //相貌分
        var appearanceValue = 0
            private set
        var cTaskList: List<TaskList>? = null
            private set
        var isNewbie = false
            private set
        var dailyDiamondBonus = 0.0
            private set

        /**
         * Each daily-live counter sits beside its matching Target field. dailyLiveDiamondBonus is
         * an Int, unlike the Double dailyDiamondBonus above.
         */
        var anchorDailyLive = 0
        var anchorDailyLiveTarget = 0
        var dailyLiveDiamondBonus = 0
        var anchorDailyLivePeak = 0
        var anchorDailyLivePeakTarget = 0
        var peakOnDutyMin = 0
            private set
        var peakOnDutyMinTarget = 0
            private set
        /**
         * peakStartHour and peakEndHour are plain integers, and no range is enforced on them here.
         */
        var peakStartHour = 0
            private set
        var peakEndHour = 0
            private set
        var anchorDailyLiveCallCount = 0
        var anchorDailyLiveCallCountTarget = 0
        var liveCanClaim = false
        /**
         * cDay defaults to 1 rather than 0, while TaskList entries carry their own day number.
         */
        var cCanClaim = false

        // 第几天
        var cDay = 1

        /**
         * Each call-diamond amount is a Double paired with an Int grade, for today, yesterday and
         * the highest value.
         */
        var callDiamondToday = 0.0
            private set
        var callDiamondTodayGrade = 0
            private set
        var callDiamondYesterday = 0.0
            private set
        var callDiamondYesterdayGrade = 0
            private set
        var callDiamondHighest = 0.0
            private set
        var callDiamondHighestGrade = 0
            private set
        var callDiamondGrade = 0
            private set
        var qualityGrade = 0
            private set

        /**
         * Nullable string-to-string map, so a missing map must be told apart from an empty one.
         */
        var callDiamondGradeRequirement: Map<String, String>? = null
            private set
    }

    /**
     * One cTaskList entry: a day number with its Double diamond bonus.
     */
    class TaskList {
        var day = 0
            private set

        var diamondBonus = 0.0
            private set
    }

    /**
     * One levelList entry: a named tier with Double call incomes and daily bonus, plus Int min and
     * max.
     */
    class LevelList {
        var name: String? = null
            private set

        var matchCallIncome = 0.0
            private set

        var videoCallIncome = 0.0
            private set

        var dailyBonus = 0.0
            private set

        var min = 0
            private set

        var max = 0
            private set

    }
}
