// Stand-in for ZEGO Express's ZegoStream (the video cloud is not served here).
package im.zego.zegoexpress.entity;

/**
 * Lacks ZEGO Express's extraInfo field.
 */
public class ZegoStream {
    public ZegoUser user;
    public String streamID;

    public ZegoStream(ZegoUser user, String streamID) {
        this.user = user;
        this.streamID = streamID;
    }
}
