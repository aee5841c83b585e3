/*
 * The status sits one level down in realPerson, which stays null until set; status defaults to 0.
 */
package com.torderia.amor.entity

/** The real-person verification: status 0 not submitted, 1 in review, 2 passed, -1 failed (with its reason). */
class RelPersonAuthStatusEntity {
    var realPerson: RealPerson? = null

    class RealPerson {
        var status: Int = 0
        var reason: String? = null
    }
}
