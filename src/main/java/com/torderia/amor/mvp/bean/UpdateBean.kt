/*
 * Carries the version check answer. Its properties are read-only val with defaults of false or
 * null, so nothing in code changes them.
 */
package com.torderia.amor.mvp.bean

/** The version check: latest when this build is current, else the new version, its notes and download url. */
class UpdateBean : BaseBean() {
    val data: DataBean? = null

    class DataBean {
        val latest = false
        /**
         * Both flags default to false when the answer omits them.
         */
        val force = false
        val version: String? = null
        val content: String? = null
        val url: String? = null
    }
}
