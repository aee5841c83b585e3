// Stand-in for ZEGO Express's ZegoStreamResourceMode (the video cloud is not served here).
package im.zego.zegoexpress.constants;

/**
 * ZEGO Express's CDN modes, such as ONLY_CDN, are absent.
 */
public enum ZegoStreamResourceMode { DEFAULT, ONLY_RTC }
