/*
 * Records user actions through the analytics SDK's MobclickAgent: sign-in and sign-off, use of
 * public or local labels, printer connection, sharing, printing, and adding each kind of label
 * element. Each method sends one fixed event name, some with a small map of attributes. All
 * methods except onEventPrint catch and drop any exception, so an analytics failure does not reach
 * the caller. Umeng.init creates the shared instance.
 */
package com.symenex.umeng;

import android.content.Context;
import android.os.Build;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class Event {

    /**
     * Application context, so holding it does not keep an activity alive.
     */
    private Context context;

    public Event(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The profile sign-in and sign-off calls take no context, only the provider and user id.
     */
    public final void onEventUserLogin(String provider, String userId) {
        try {
            MobclickAgent.onProfileSignIn(provider, userId);
        } catch (Exception e) {
        }
    }

    public final void onEventUserLogout() {
        try {
            MobclickAgent.onProfileSignOff();
        } catch (Exception e) {
        }
    }

    public final void onEventUseLabelPublic() {
        try {
            MobclickAgent.onEvent(context, "use_lable_public");
        } catch (Exception e) {
        }
    }

    public final void onEventUseLabelLocal() {
        try {
            MobclickAgent.onEvent(context, "use_lable_private");
        } catch (Exception e) {
        }
    }

    /**
     * The given method string is sent as the "mode" attribute of the connect_printer event.
     */
    public final void onEventConnectPrinter(String method) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("mode", method);
            MobclickAgent.onEventObject(context, "connect_printer", map);
        } catch (Exception e) {
        }
    }

    public final void onEventShareLabel() {
        try {
            MobclickAgent.onEvent(context, "share_label");
        } catch (Exception e) {
        }
    }

    /**
     * Has no catch block, so any exception from the SDK call propagates to the caller. The device
     * fields are read from android.os.Build each time the method is called.
     */
    public final void onEventPrint(String userId, String brand, String type, String version) {
        Map<String, Object> map = new HashMap<>();
        map.put("printerModel", brand);
        map.put("instruction", type);
        map.put("osVersion", Build.VERSION.RELEASE);
        // Brand and model are joined with an underscore, brand first.
        map.put("osModel", Build.BRAND + "_" + Build.MODEL);
        map.put("appVersion", version);
        MobclickAgent.onEventObject(context, "print", map);
    }

    public final void onEventAddText() {
        try {
            MobclickAgent.onEvent(context, "add_label_text");
        } catch (Exception e) {
        }
    }


    public final void onEventAddBarcode(String type) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            MobclickAgent.onEventObject(context, "add_label_barcode", map);
        } catch (Exception e) {
        }
    }

    public final void onEventAddQrcode() {
        try {
            MobclickAgent.onEvent(context, "add_label_qrcode");
        } catch (Exception e) {
        }
    }

    public final void onEventAddDate() {
        try {
            MobclickAgent.onEvent(context, "add_label_date");
        } catch (Exception e) {
        }
    }

    public final void onEventAddTable() {
        try {
            MobclickAgent.onEvent(context, "add_label_table");
        } catch (Exception e) {
        }
    }

    public final void onEventAddIcon() {
        try {
            MobclickAgent.onEvent(context, "add_label_icon");
        } catch (Exception e) {
        }
    }

    public final void onEventAddImage() {
        try {
            MobclickAgent.onEvent(context, "add_label_image");
        } catch (Exception e) {
        }
    }


    /**
     * Codes 1 to 5 map to fixed labels sent as "type"; any other code is sent as "unknown" instead
     * of failing.
     */
    public final void onEventAddShape(int shape) {
        try {
            Map<String, Object> map = new HashMap<>();
            String type = "unknown";
            switch (shape) {
                case 1: {
                    type = "椭圆";
                    break;
                }

                case 2: {
                    type = "圆形";
                    break;
                }

                case 3: {
                    type = "矩形";
                    break;
                }

                case 4: {
                    type = "圆角矩形";
                    break;
                }

                case 5: {
                    type = "线段";
                    break;
                }
            }
            map.put("type", type);
            MobclickAgent.onEventObject(context, "add_label_shape", map);
        } catch (Exception e) {
        }
    }

    public final void onEventThirdScanBarcode() {
        try {
            MobclickAgent.onEvent(context, "third_scan_barcode");
        } catch (Exception e) {
        }
    }

    public final void onEventThirdOcr() {
        try {
            MobclickAgent.onEvent(context, "third_ocr");
        } catch (Exception e) {
        }
    }

    public final void onEventSpeechRecognize() {
        try {
            MobclickAgent.onEvent(context, "third_speech_recognize");
        } catch (Exception e) {
        }
    }

    /**
     * Hides the no-argument constructor, so every instance carries a context.
     */
    private Event() {
    }
}
