/*
 * Immutable rule value that links to another task only through the Long anchorTaskId.
 */
package com.torderia.amor.entity

data class TaskRuleEntity(
    val id: Long,
    val anchorTaskId: Long,
    val ruleType: Int,
    val ruleValue: Int,
    val progress: Int
)
