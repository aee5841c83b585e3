package com.torderia.amor.mvp.bean

/** The answer of the banner list. */
class BannerBean : BaseBean()
