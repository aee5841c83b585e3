/*
 * Immutable task value whose rules list may be null, which is distinct from an empty list.
 */
package com.torderia.amor.entity

data class TaskEntity(
    val id: Long,
    val rules: List<TaskRuleEntity>?,
    val startHour: Int,
    val endHour: Int,
    val completionStatus: Int,
    val itemCount: Int,
    val startDate: String,
    val type: Int,
)
