// Stand-in for the Bytedance SDK's TTDrawFeedAd: only a marker type here, the TT load listeners call none of its methods.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd {
}
