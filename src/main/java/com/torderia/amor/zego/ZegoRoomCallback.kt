/*
 * Passes the engine's room, user, stream, publisher, player, remote camera and custom command
 * events on to every handler the screens registered, in the order they were added. The list is one
 * shared registry for the whole process, so a screen keeps getting events until it removes its
 * handler. Each handler is called synchronously, on the thread that delivered the event. Only the
 * seven events overridden below reach the handlers; any other engine callback stops at this
 * object.
 */
package com.torderia.amor.zego

import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/** The engine's one event handler: hands every event on to the handlers the screens added. */
object ZegoRoomCallback : IZegoEventHandler() {
    /**
     * Copy-on-write, so a handler may add or remove handlers while an event is being delivered:
     * forEach walks a snapshot, and the change takes effect from the next event.
     */
    private val handlers = CopyOnWriteArrayList<IZegoEventHandler>()

    fun addEventHandler(handler: IZegoEventHandler) {
        // addIfAbsent keeps a handler from being registered twice, which would deliver each event
        // to it twice.
        handlers.addIfAbsent(handler)
    }

    fun removeEventHandler(handler: IZegoEventHandler) {
        handlers.remove(handler)
    }

    override fun onRoomStateUpdate(roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?) =
        handlers.forEach { it.onRoomStateUpdate(roomID, state, errorCode, extendedData) }

    override fun onRoomUserUpdate(roomID: String?, updateType: ZegoUpdateType?, userList: ArrayList<ZegoUser>?) =
        handlers.forEach { it.onRoomUserUpdate(roomID, updateType, userList) }

    override fun onRoomStreamUpdate(roomID: String?, updateType: ZegoUpdateType?, streamList: ArrayList<ZegoStream>?, extendedData: JSONObject?) =
        handlers.forEach { it.onRoomStreamUpdate(roomID, updateType, streamList, extendedData) }

    override fun onPublisherStateUpdate(streamID: String?, state: ZegoPublisherState?, errorCode: Int, extendedData: JSONObject?) =
        handlers.forEach { it.onPublisherStateUpdate(streamID, state, errorCode, extendedData) }

    override fun onPlayerStateUpdate(streamID: String?, state: ZegoPlayerState?, errorCode: Int, extendedData: JSONObject?) =
        handlers.forEach { it.onPlayerStateUpdate(streamID, state, errorCode, extendedData) }

    override fun onRemoteCameraStateUpdate(streamID: String, state: ZegoRemoteDeviceState) =
        handlers.forEach { it.onRemoteCameraStateUpdate(streamID, state) }

    override fun onIMRecvCustomCommand(roomID: String?, fromUser: ZegoUser?, command: String?) =
        handlers.forEach { it.onIMRecvCustomCommand(roomID, fromUser, command) }
}
