package com.torderia.amor.mvp.bean

/**
 * Read-only from outside. The count stays 0 when it is missing.
 */
class RoomOnlineCountBean {
    var onlineUserCount = 0
        private set
}
