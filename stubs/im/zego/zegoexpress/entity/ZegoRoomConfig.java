// Stand-in for ZEGO Express's ZegoRoomConfig (the video cloud is not served here).
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    /**
     * ZEGO Express's maxMemberCount field is absent here.
     */
    public String token = "";
    /** Whether onRoomUserUpdate is raised for users entering and leaving the room. */
    public boolean isUserStatusNotify;
}
