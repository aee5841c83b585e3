package com.torderia.amor.entity

/**
 * 主播质检测评
 */
data class AnchorScoreEntity(
    val appearanceValue: Int,    // 形象分数
    val callDurationScore: Int,  // 通话分数
    val gradeValue: Int,         // 评级
    val callDiamond: List<Int>,  // 通话钻石配置
    val callDuration: List<Int>, // 通话时长配置
    val qualityGrade: Int,       // 通话质量分级
    val callEffectiveRate: Int,  // 通话有效率
    val imReplyRate: Int         // IM回复率
)
