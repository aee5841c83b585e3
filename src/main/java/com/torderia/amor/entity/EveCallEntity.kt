package com.torderia.amor.entity

import java.io.Serializable

/** The call request ("eve") record: its id names the call in every request about it. */
data class EveCallEntity(
    val id: Long,
    val createdAt: String?
) : Serializable
