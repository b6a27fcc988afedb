package PrivoTra.r6VLF7.reporting;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import java.util.Map;

import org.json.JSONObject;

import adsdk.core.AdConfig;

public class OcpxReporter {
    public static void report(Context context, EventType eventType, AdType adType) {
        AdLogger.info("CONFIG: REPORT_OCPX = ", AdConfig.ocpxEnabled);

        if (!AdConfig.ocpxEnabled) return;

        if (AdConfig.ocpxParams.isEmpty()) return;

        Boolean canReport = true;
        int currentKpCount, currentYsCount, currentCpCount, currentSpCount;
        String eventCode = eventType.code;

        AdLogger.debug("EventType = " + eventType + ", AdType = " + adType);

        // 加载计数状态
        if (eventType == EventType.time) {
            currentKpCount = LocalStorage.getInt(context, eventCode + "kp", 0);
            currentYsCount = currentCpCount = currentSpCount = 0;
        } else {
            currentKpCount = LocalStorage.getInt(context, eventCode + "kp", 0);
            currentYsCount = LocalStorage.getInt(context, eventCode + "ys", 0);
            currentCpCount = LocalStorage.getInt(context, eventCode + "cp", 0);
            currentSpCount = LocalStorage.getInt(context, eventCode + "sp", 0);
        }

        // 对应广告类型的计数加一
        int newAdCount = 0;
        switch (adType) {
            case kp:
                currentKpCount += 1;
                newAdCount = currentKpCount;
                break;
            case ys:
                currentYsCount += 1;
                newAdCount = currentYsCount;
                break;
            case cp:
                currentCpCount += 1;
                newAdCount = currentCpCount;
                break;
            case sp:
                currentSpCount += 1;
                newAdCount = currentSpCount;
                break;
        }

        // 记住新的计数状态
        LocalStorage.put(context, eventCode + adType.code, "" + newAdCount);

        if (!AdConfig.ocpxParams.containsKey("type")) return;

        if (!String.valueOf(AdConfig.ocpxParams.get("type")).equals(eventCode)) return;

        for (Map.Entry<String, String> entry : AdConfig.ocpxParams.entrySet()) {
            String key = entry.getKey();
            if (key.equals("type") || key.equals("msg")) continue;

            Integer value = Integer.valueOf(entry.getValue());
            if ((key.equals("kp") && value > currentKpCount)
                    || (key.equals("ys") && value > currentYsCount)
                    || (key.equals("cp") && value > currentCpCount)
                    || (key.equals("sp") && value > currentSpCount)
            ) {
                // 只要有一个类型没有到上报的条件，则不上报
                canReport = false;
                break;
            }
        }

        AdLogger.info("can_report = ", canReport);
        if (!canReport) return;

        String deviceId = AdConfig.deviceId;
        String appPkg = context.getPackageName();

        if (!TextUtils.isEmpty(deviceId)) {
            String url = String.format(AdConfig.ocpxUrl,
                    "YOUR_APP_ID", deviceId, appPkg, eventType.code,
                    currentKpCount, currentCpCount, currentSpCount, currentYsCount);
            ReportClient.send(url, new ValueCallback<JSONObject>() {
                @Override
                public void onReceiveValue(JSONObject object) {
                    try {
                        if (object != null && object.getInt("code") == 0) {
                            // 上报成功，清空上报条件
                            AdConfig.ocpxParams.clear();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }

    }

    public enum EventType {
        show("show"),
        click("click"),
        time("time");

        public String code;

        EventType(String code) {
            this.code = code;
        }
    }

    public enum AdType {
        kp("kp"),
        ys("ys"),
        cp("cp"),
        sp("sp");

        public String code;

        AdType(String code) {
            this.code = code;
        }
    }
}
