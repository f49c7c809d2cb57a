/*
 * Captures Map<String, Integer> so Gson restores the stored Wi-Fi ports as integers.
 */
package app.state;

import java.util.Map;

import app.reflect.CapturedType;

public final class WifiDevicesTypeToken extends CapturedType<Map<String, Integer>> {
    WifiDevicesTypeToken() {
    }
}
