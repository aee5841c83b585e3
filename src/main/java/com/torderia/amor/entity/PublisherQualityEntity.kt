/*
 * Fields are mutable and filled one by one; data is Any?, so any payload can ride along.
 */
package com.torderia.amor.entity

/** One tracking event for the metrics endpoint, sent as the JSON body. */
class PublisherQualityEntity {
    var name: String? = null
    var eventId: String? = null
    var userId: Long = 0
    var pkgId: String? = null
    var data: Any? = null
    var eventTime: String? = null
}
