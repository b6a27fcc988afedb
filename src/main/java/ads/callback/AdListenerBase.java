/*
 * Base for load listeners placed between the ad SDK and a caller's listener; it keeps the code id
 * and ad type for subclasses to pass on.
 */
package ads.callback;

import com.bytedance.sdk.openadsdk.common.CommonListener;

public abstract class AdListenerBase<T extends CommonListener> implements CommonListener {
    protected T listener;
    protected String codeId;
    protected int adType;

    public AdListenerBase(T listener, String codeId, int adType) {
        this.listener = listener;
        this.codeId = codeId;
        this.adType = adType;
    }

    @Override
    public void onError(int code, String message) {
        // Errors are forwarded unchanged; with no inner listener they are dropped.
        if (listener != null) {
            listener.onError(code, message);
        }
    }
}
