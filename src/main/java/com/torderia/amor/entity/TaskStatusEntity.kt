/*
 * Immutable value of six Int fields, compared field by field as a data class.
 */
package com.torderia.amor.entity

data class TaskStatusEntity(
    val unCompletionCount: Int,
    val unCompletionAmount: Int,
    val stillAbleAmount: Int,
    val stillAbleCount: Int,
    val completionAmount: Int,
    val completionCount: Int
)
