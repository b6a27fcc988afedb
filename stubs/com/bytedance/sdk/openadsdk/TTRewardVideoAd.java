// Stand-in for the Bytedance SDK's TTRewardVideoAd: only a marker type here, the TT load listeners call none of its methods.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
