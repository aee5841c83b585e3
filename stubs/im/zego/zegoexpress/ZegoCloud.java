// Stand-in for the ZEGO video cloud's side: what peers do in a room, delivered to the local engine.
package im.zego.zegoexpress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

/** The entry point for a run or test acting as the remote peers. */
public final class ZegoCloud {
    static final class Room {
        final Map<String, ZegoUser> users = new LinkedHashMap<>();
        final Map<String, ZegoStream> streams = new LinkedHashMap<>();
        final Map<String, ZegoRemoteDeviceState> cameras = new HashMap<>();
    }

    private static final Map<String, Room> ROOMS = new HashMap<>();

    private ZegoCloud() {}

    static Room room(String roomID) {
        return ROOMS.computeIfAbsent(roomID, id -> new Room());
    }

    /** A peer (joining the room if new) publishes a stream with its camera on. */
    public static void addStream(String roomID, String userID, String streamID) {
        Room room = room(roomID);
        ZegoUser user = room.users.get(userID);
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (user == null) {
            user = new ZegoUser(userID);
            room.users.put(userID, user);
            if (engine != null) engine.usersUpdated(roomID, ZegoUpdateType.ADD, Collections.singletonList(user));
        }
        ZegoStream stream = new ZegoStream(user, streamID);
        room.streams.put(streamID, stream);
        room.cameras.put(streamID, ZegoRemoteDeviceState.OPEN);
        if (engine != null) engine.streamsUpdated(roomID, ZegoUpdateType.ADD, Collections.singletonList(stream));
    }

    /** A peer stops publishing a stream. */
    public static void removeStream(String roomID, String streamID) {
        ZegoStream stream = room(roomID).streams.remove(streamID);
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (stream != null && engine != null) {
            engine.streamsUpdated(roomID, ZegoUpdateType.DELETE, Collections.singletonList(stream));
        }
    }

    /** A peer leaves the room, its streams with it. */
    public static void leave(String roomID, String userID) {
        Room room = room(roomID);
        for (ZegoStream stream : new ArrayList<>(room.streams.values())) {
            if (stream.user.userID.equals(userID)) removeStream(roomID, stream.streamID);
        }
        ZegoUser user = room.users.remove(userID);
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (user != null && engine != null) engine.usersUpdated(roomID, ZegoUpdateType.DELETE, Collections.singletonList(user));
    }

    /** A peer turns the camera of its stream on or off. */
    public static void setCamera(String roomID, String streamID, boolean open) {
        ZegoRemoteDeviceState state = open ? ZegoRemoteDeviceState.OPEN : ZegoRemoteDeviceState.DISABLE;
        room(roomID).cameras.put(streamID, state);
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (engine != null) engine.cameraUpdated(roomID, streamID, state);
    }

    /** A peer sends a custom command to the room. */
    public static void sendCommand(String roomID, String fromUserID, String command) {
        ZegoUser user = room(roomID).users.get(fromUserID);
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (engine != null) engine.commandReceived(roomID, user != null ? user : new ZegoUser(fromUserID), command);
    }

    /** The IDs of the streams published in a room, the local engine's included. */
    public static List<String> streams(String roomID) {
        List<String> ids = new ArrayList<>(room(roomID).streams.keySet());
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        String own = engine != null ? engine.publishingIn(roomID) : null;
        if (own != null) ids.add(own);
        return ids;
    }

    /** Empties every room. */
    public static void reset() {
        ROOMS.clear();
    }
}
