package com.torderia.amor.entity

/** A call event the main screen has taken in (it keeps only a list of them). */
class CallEventEntity
