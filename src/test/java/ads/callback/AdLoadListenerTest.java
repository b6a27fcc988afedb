package ads.callback;

import static org.junit.Assert.*;

import ads.sdk.core.mediation.tt.proxy.wrapper.AdWrapperBase;
import ads.sdk.core.mediation.tt.proxy.wrapper.FeedAdWrapper;
import ads.sdk.core.mediation.tt.proxy.wrapper.RewardVideoAdWrapper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoadListenerTest {
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void rewardVideoAdIsWrappedAndOtherCallsPassThrough() {
        TTRewardVideoAd ad = new TTRewardVideoAd() {};
        RewardVideoAdLoadListener listener = new RewardVideoAdLoadListener(new TTAdNative.RewardVideoAdListener() {
            @Override public void onError(int code, String message) { calls.add(code + " " + message); }
            @Override public void onRewardVideoAdLoad(TTRewardVideoAd a) { calls.add(a); }
            @Override public void onRewardVideoCached() { calls.add("cached"); }
            @Override public void onRewardVideoCached(TTRewardVideoAd a) { calls.add(a); }
        }, "reward-1", 5);

        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
        listener.onRewardVideoAdLoad(null);
        listener.onRewardVideoCached(null);
        listener.onRewardVideoCached();
        listener.onError(40001, "no fill");

        assertEquals(6, calls.size());
        assertWraps(RewardVideoAdWrapper.class, ad, "reward-1", 5, calls.get(0));
        assertWraps(RewardVideoAdWrapper.class, ad, "reward-1", 5, calls.get(1));
        assertNull(calls.get(2));
        assertNull(calls.get(3));
        assertEquals(Arrays.asList("cached", "40001 no fill"), calls.subList(4, 6));
    }

    @Test
    public void feedAdsAreWrappedInOrderKeepingNulls() {
        TTFeedAd first = new TTFeedAd() {};
        TTFeedAd second = new TTFeedAd() {};
        FeedAdLoadListener listener = new FeedAdLoadListener(new TTAdNative.FeedAdListener() {
            @Override public void onError(int code, String message) { calls.add(code + " " + message); }
            @Override public void onFeedAdLoad(List<TTFeedAd> ads) { calls.add(ads); }
        }, "feed-1", 3);

        listener.onFeedAdLoad(Arrays.asList(first, null, second));
        listener.onError(-2, "timeout");

        List<?> ads = (List<?>) calls.get(0);
        assertEquals(3, ads.size());
        assertWraps(FeedAdWrapper.class, first, "feed-1", 3, ads.get(0));
        assertNull(ads.get(1));
        assertWraps(FeedAdWrapper.class, second, "feed-1", 3, ads.get(2));
        assertEquals("-2 timeout", calls.get(1));
    }

    private static void assertWraps(Class<?> type, Object ad, String codeId, int adType, Object actual) {
        assertSame(type, actual.getClass());
        AdWrapperBase<?> wrapper = (AdWrapperBase<?>) actual;
        assertSame(ad, wrapper.getAd());
        assertEquals(codeId, wrapper.getCodeId());
        assertEquals(adType, wrapper.getAdType());
    }
}
