// Stands in for the NIM IM SDK.
package com.netease.nimlib.sdk.msg.attachment;

/** A file sent with a message: path is the local copy, url where the cloud serves it. */
public abstract class FileAttachment implements MsgAttachment {
    private String path;
    private String url;
    private long size;
    private String md5;
    private String extension;
    private String displayName;
    private String nosTokenSceneKey;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setNosTokenSceneKey(String nosTokenSceneKey) {
        this.nosTokenSceneKey = nosTokenSceneKey;
    }
}
