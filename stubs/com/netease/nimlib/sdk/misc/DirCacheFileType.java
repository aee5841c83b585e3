// Stands in for the NIM IM SDK.
package com.netease.nimlib.sdk.misc;

public enum DirCacheFileType {
    THUMB, IMAGE, AUDIO, LOG, OTHER
}
