package app.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Started from the main process before the X5 web core is set up, so the core is loaded
 * (pre-initialised) ahead of the first web page. Nothing binds to it.
 */
public class X5PreloadService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        QbSdk.preInit(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
