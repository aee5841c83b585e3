// Stand-in for ZEGO Express's ZegoUpdateType (the video cloud is not served here).
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType { ADD, DELETE }
