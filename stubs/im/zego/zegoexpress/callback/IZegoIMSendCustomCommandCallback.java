// Stand-in for ZEGO Express's IZegoIMSendCustomCommandCallback (the video cloud is not served here).
package im.zego.zegoexpress.callback;

public interface IZegoIMSendCustomCommandCallback {
    void onIMSendCustomCommandResult(int errorCode);
}
