// Stand-in for ZEGO Express's ZegoExpressEngine: a plain engine for a video cloud and camera that aren't here.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

/** Rooms and streams live in {@link ZegoCloud}; events reach the handler on the main thread. */
public class ZegoExpressEngine {
    private static final int NOT_IN_ROOM = 1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ZegoExpressEngine instance;

    private IZegoEventHandler handler;
    private String roomID;
    private boolean userNotify;
    private String publishing;
    private final Set<String> playing = new HashSet<>();

    /**
     * The profile is ignored here, so no appID or appSign is checked, unlike ZEGO Express, which
     * authenticates the app with them.
     */
    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (instance == null) instance = new ZegoExpressEngine();
        instance.handler = eventHandler;
        return instance;
    }

    public static ZegoExpressEngine getEngine() {
        return instance;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        if (instance != null) {
            instance.handler = null;
            instance.logoutRoom(instance.roomID);
            instance = null;
        }
        if (callback != null) MAIN.post(callback::onDestroyCompletion);
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        handler = eventHandler;
    }

    /** Logs in (leaving any room it is in); the room's users and streams are then reported. */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        if (this.roomID != null) logoutRoom(this.roomID);
        this.roomID = roomID;
        userNotify = config != null && config.isUserStatusNotify;
        ZegoCloud.Room room = ZegoCloud.room(roomID);
        List<ZegoUser> users = new ArrayList<>(room.users.values());
        List<ZegoStream> streams = new ArrayList<>(room.streams.values());
        post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new JSONObject()));
        post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
        if (!users.isEmpty()) usersUpdated(roomID, ZegoUpdateType.ADD, users);
        if (!streams.isEmpty()) streamsUpdated(roomID, ZegoUpdateType.ADD, streams);
    }

    /** Stops publishing and playing and leaves the room. */
    public void logoutRoom(String roomID) {
        if (roomID == null || !roomID.equals(this.roomID)) return;
        stopPublishingStream();
        for (String streamID : new ArrayList<>(playing)) stopPlayingStream(streamID);
        this.roomID = null;
        post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
    }

    public void startPublishingStream(String streamID) {
        if (roomID == null) {
            post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, NOT_IN_ROOM, new JSONObject()));
            return;
        }
        publishing = streamID;
        post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new JSONObject()));
        post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
    }

    public void stopPublishingStream() {
        String streamID = publishing;
        if (streamID == null) return;
        publishing = null;
        post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
    }

    /** Plays a stream of the room; one not there yet starts playing when a peer publishes it. */
    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        // The canvas and config are ignored and no video is drawn, unlike ZEGO Express, which
        // renders the remote stream into the canvas's view.
        if (roomID == null) {
            post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, NOT_IN_ROOM, new JSONObject()));
            return;
        }
        playing.add(streamID);
        post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject()));
        if (ZegoCloud.room(roomID).streams.containsKey(streamID)) played(streamID);
    }

    public void stopPlayingStream(String streamID) {
        if (playing.remove(streamID)) {
            post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
        }
    }

    /** Succeeds (error code 0) only in the room the engine is logged in to. */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList,
                                  IZegoIMSendCustomCommandCallback callback) {
        // The command and toUserList are ignored and nothing reaches the room's peers, unlike ZEGO
        // Express, which delivers the command to the listed users.
        int errorCode = roomID != null && roomID.equals(this.roomID) ? 0 : NOT_IN_ROOM;
        if (callback != null) MAIN.post(() -> callback.onIMSendCustomCommandResult(errorCode));
    }

    // No camera, microphone or speaker here: the device calls change nothing.
    public void startPreview(ZegoCanvas canvas) {}

    public void stopPreview() {}

    public void enableCamera(boolean enable) {}

    public void useFrontCamera(boolean enable) {}

    public void muteMicrophone(boolean mute) {}

    public void muteSpeaker(boolean mute) {}

    /** No log is kept here, so there is nothing to upload. */
    public void uploadLog() {}

    String publishingIn(String roomID) {
        return roomID.equals(this.roomID) ? publishing : null;
    }

    void usersUpdated(String roomID, ZegoUpdateType type, List<ZegoUser> users) {
        if (!roomID.equals(this.roomID) || !userNotify) return;
        ArrayList<ZegoUser> list = new ArrayList<>(users);
        post(h -> h.onRoomUserUpdate(roomID, type, list));
    }

    void streamsUpdated(String roomID, ZegoUpdateType type, List<ZegoStream> streams) {
        if (!roomID.equals(this.roomID)) return;
        ArrayList<ZegoStream> list = new ArrayList<>(streams);
        post(h -> h.onRoomStreamUpdate(roomID, type, list, new JSONObject()));
        for (ZegoStream stream : list) {
            if (!playing.contains(stream.streamID)) continue;
            if (type == ZegoUpdateType.ADD) {
                played(stream.streamID);
            } else {
                post(h -> h.onPlayerStateUpdate(stream.streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject()));
            }
        }
    }

    void cameraUpdated(String roomID, String streamID, ZegoRemoteDeviceState state) {
        if (roomID.equals(this.roomID) && playing.contains(streamID)) {
            post(h -> h.onRemoteCameraStateUpdate(streamID, state));
        }
    }

    void commandReceived(String roomID, ZegoUser fromUser, String command) {
        if (roomID.equals(this.roomID)) post(h -> h.onIMRecvCustomCommand(roomID, fromUser, command));
    }

    private void played(String streamID) {
        ZegoRemoteDeviceState camera = ZegoCloud.room(roomID).cameras.get(streamID);
        post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject()));
        post(h -> h.onRemoteCameraStateUpdate(streamID, camera));
    }

    private void post(Consumer<IZegoEventHandler> event) {
        MAIN.post(() -> {
            IZegoEventHandler h = handler;
            if (h != null) event.accept(h);
        });
    }
}
