package com.torderia.amor.mvp.bean

import java.io.Serializable

/** A nested reply under a post's reply. */
class ChildrenBean : Serializable
