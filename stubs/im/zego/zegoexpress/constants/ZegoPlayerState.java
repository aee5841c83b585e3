// Stand-in for ZEGO Express's ZegoPlayerState (the video cloud is not served here).
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState { NO_PLAY, PLAY_REQUESTING, PLAYING }
