// Stand-in for ZEGO Express's ZegoScenario (the video cloud is not served here).
package im.zego.zegoexpress.constants;

public enum ZegoScenario { DEFAULT, STANDARD_VIDEO_CALL, BROADCAST }
