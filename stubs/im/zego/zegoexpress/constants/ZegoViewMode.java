// Stand-in for ZEGO Express's ZegoViewMode (the video cloud is not served here).
package im.zego.zegoexpress.constants;

/**
 * ZEGO Express's SCALE_TO_FILL mode is absent.
 */
public enum ZegoViewMode { ASPECT_FIT, ASPECT_FILL }
