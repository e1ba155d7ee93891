// Stand-in for the Baidu location SDK's service com.baidu.location.f (the service that
// baseservice_0 in wrappers/BaiduLocationService wraps). The stand-in LocationClient locates in the caller's process, so this service
// does no work of its own; startService_2 is the hook the wrapper overrides to route service starts.
package com.baidu.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class f extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void startService_2(Intent serviceToStart) {
        startService(serviceToStart);
    }
}
