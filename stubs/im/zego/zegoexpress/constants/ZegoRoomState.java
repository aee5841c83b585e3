// Stand-in for ZEGO Express's ZegoRoomState (the video cloud is not served here).
package im.zego.zegoexpress.constants;

public enum ZegoRoomState { DISCONNECTED, CONNECTING, CONNECTED }
