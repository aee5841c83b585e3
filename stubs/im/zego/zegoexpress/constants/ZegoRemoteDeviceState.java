// Stand-in for ZEGO Express's ZegoRemoteDeviceState (the video cloud is not served here).
package im.zego.zegoexpress.constants;

/**
 * Only two of ZEGO Express's device states; others, such as MUTE, are absent.
 */
public enum ZegoRemoteDeviceState { OPEN, DISABLE }
