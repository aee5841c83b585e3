// Stands in for the NIM IM SDK.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** What a non-text message carries; a custom attachment implements it and is stored as it is. */
public interface MsgAttachment extends Serializable {
}
