// Stand-in for ZEGO Express's ZegoPublisherState (the video cloud is not served here).
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState { NO_PUBLISH, PUBLISH_REQUESTING, PUBLISHING }
