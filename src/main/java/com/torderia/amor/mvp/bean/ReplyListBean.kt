package com.torderia.amor.mvp.bean

import java.io.Serializable

/** A top-level reply to a post. */
class ReplyListBean : Serializable
