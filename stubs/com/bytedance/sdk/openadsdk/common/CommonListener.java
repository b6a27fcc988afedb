// Stand-in for the Bytedance SDK's CommonListener: only the error callback the TT load listeners pass on.
package com.bytedance.sdk.openadsdk.common;

public interface CommonListener {
    void onError(int code, String message);
}
