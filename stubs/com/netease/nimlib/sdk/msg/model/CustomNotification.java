// Stands in for the NIM IM SDK.
package com.netease.nimlib.sdk.msg.model;

/** A command the cloud pushes to the client: content is the JSON payload, apnsText the text to show. */
public class CustomNotification {
    private String content;
    private String apnsText;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApnsText() {
        return apnsText;
    }

    public void setApnsText(String apnsText) {
        this.apnsText = apnsText;
    }
}
