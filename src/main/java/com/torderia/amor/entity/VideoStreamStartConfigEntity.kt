package com.torderia.amor.entity

/** The answer of the live turn-on request. */
class VideoStreamStartConfigEntity
