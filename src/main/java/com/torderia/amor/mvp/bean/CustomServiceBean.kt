/*
 * data.link holds the page address; both levels are nullable.
 */
package com.torderia.amor.mvp.bean

/** The customer-service page (api/v1/setting/serviceLink). */
class CustomServiceBean : BaseBean() {
    var data: Data? = null

    class Data {
        var link: String? = null
    }
}
