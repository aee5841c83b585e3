// Stand-in for ZEGO Express's ZegoPlayerConfig (the video cloud is not served here).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamResourceMode;

public class ZegoPlayerConfig {
    /**
     * ZEGO Express's roomID and cdnConfig fields are absent.
     */
    public ZegoStreamResourceMode resourceMode = ZegoStreamResourceMode.DEFAULT;
}
