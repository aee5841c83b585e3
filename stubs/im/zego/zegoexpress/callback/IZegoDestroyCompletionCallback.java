// Stand-in for ZEGO Express's IZegoDestroyCompletionCallback (the video cloud is not served here).
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
