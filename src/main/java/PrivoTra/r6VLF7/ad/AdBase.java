package PrivoTra.r6VLF7.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Size;
import android.webkit.ValueCallback;

import java.util.HashMap;

import adsdk.core.model.AdResult;
import PrivoTra.r6VLF7.reporting.RandomUtil;

public class AdBase {

	protected ValueCallback<AdResult> callback = null;
	protected Context context = null;
	protected String posId = "";
	protected HashMap<String, Object> extras = new HashMap<>();

	protected String channel = "";
	protected boolean isLandscape = false;
	protected Size screenSize = null;

	public  AdBase(Context ctx){
		context = ctx;
		
		channel = RandomUtil.getChannel(context);
		isLandscape = RandomUtil.isLandscape(context);
		screenSize = RandomUtil.getScreenSize((Activity) context);
	}

	protected void sendResult(AdResult result) {
		if (callback != null) {
			callback.onReceiveValue(result);
		}
	}

}
