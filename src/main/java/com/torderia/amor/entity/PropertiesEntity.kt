package com.torderia.amor.entity

import java.io.Serializable

/** Per-call settings: the in-call chat fades after chatHiddenSeconds. */
data class PropertiesEntity(
    val chatHiddenSeconds: Int?
) : Serializable
