package com.torderia.amor.entity

/**
 * 任务列表响应
 */
data class TaskDetailEntity(
    val current: TaskEntity?,  // 正在进行的任务
    val tasks: List<TaskEntity>?, // 任务列表
    val more: List<TaskEntity>?,  // 更多任务列表
    val stats: TaskStatusEntity?,// 状态统计
    val anchorScore: AnchorScoreEntity? // 主播质检测评
)
