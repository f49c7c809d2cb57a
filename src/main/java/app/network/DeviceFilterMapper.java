/*
 * Unwraps a DeviceFilterResponse to its data so fetchDeviceFilter emits the filter itself rather
 * than the envelope, using one shared stateless instance.
 */
package app.network;

import com.symenex.gprinter.entity.http.response.DeviceFilterResponse;

import io.reactivex.rxjava3.functions.Function;

final class DeviceFilterMapper implements Function<DeviceFilterResponse, DeviceFilterResponse.DeviceFilter> {
    public static final DeviceFilterMapper INSTANCE = new DeviceFilterMapper();

    public final DeviceFilterResponse.DeviceFilter extractData(DeviceFilterResponse it) {
        return it.getData();
    }

    @Override
    public DeviceFilterResponse.DeviceFilter apply(DeviceFilterResponse response) {
        return this.extractData(response);
    }
}
