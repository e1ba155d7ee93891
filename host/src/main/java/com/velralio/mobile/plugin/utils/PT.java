/*
 * Retargets an intent aimed at a plugin class so that it names a stub component in the host
 * package instead. Each of the three methods copies the intent and looks its target class up
 * through EPluginLoadPlatform. It then gets a stub item from ServiceFactory under a type code
 * (9527 for activities, 9528 for services, 9526 for the pending variant) and passes that item to
 * the platform loader's registerClass. Finally it points the copy at the host package and the
 * stub's name. An intent with no component, or whose class the platform does not know, comes back
 * as an unaltered copy.
 */
package com.velralio.mobile.plugin.utils;

import android.content.ComponentName;
import android.content.Intent;

import com.velralio.mobile.plugin.model.EPluginItem;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;

/**
 * 对外接口实现
 */
public class PT {
    /**
     * 对外提供startActivity接口
     * @return Intent
     */
    public static Intent startActivity(Intent intent) {
        // The method works on a copy, so the caller's intent keeps its original plugin component.
        Intent startIntent = new Intent(intent);
        ComponentName component = startIntent.getComponent();
        if(null != component) {
            EPluginItem itemInfo = EPluginLoadPlatform.getInstance()
                    .getEPluginItemByName(component.getClassName());
            if (itemInfo != null) {
                ServiceFactory.ServiceItem serviceItem = ServiceFactory.getServiceItem(
                        itemInfo.getPackageName(), component.getClassName(),
                        9527);

                // The stub item carries the plugin package, class and type code, and it reaches
                // the loader before the intent is retargeted.
                EPluginLoadPlatform.getInstance().getPlugBaseLoader().registerClass(serviceItem);
                
                String hostPkg = EPluginLoadPlatform.getInstance().getHostPkgName();  
                // The target becomes a stub class in the host package, e.g. the host package plus
                // com.velralio.mobile.plugin.baseactivity.
                ComponentName pluginName = new ComponentName(hostPkg, serviceItem.serviceName);
                startIntent.setComponent(pluginName);
            }
        }
        return startIntent;

    }
    /**
     * 对外提供startService接口
     */
    public static Intent startService(Intent intent) {
        Intent startIntent = new Intent(intent);
        ComponentName component = startIntent.getComponent();
        if(null != component) {
            EPluginItem itemInfo = EPluginLoadPlatform.getInstance()
                    .getEPluginItemByName(component.getClassName());
            if (itemInfo != null) {
                // Under code 9528, every request for the same plugin class gets back the same
                // pooled stub item.
                ServiceFactory.ServiceItem serviceItem = ServiceFactory.getServiceItem(
                        itemInfo.getPackageName(), component.getClassName(),
                        9528);

                EPluginLoadPlatform.getInstance().getPlugBaseLoader().registerClass(serviceItem);
                
                String hostPkg = EPluginLoadPlatform.getInstance().getHostPkgName();  
                ComponentName pluginName = new ComponentName(hostPkg, serviceItem.serviceName);
                startIntent.setComponent(pluginName);
            }
        }
        return startIntent;

    }
    
    /**
     * 对外提供PendingIntent接口
     */
    public static Intent pendingStartActivity(Intent intent) {
        Intent startIntent = new Intent(intent);
        ComponentName component = startIntent.getComponent();
        if(null != component) {
            EPluginItem itemInfo = EPluginLoadPlatform.getInstance()
                    .getEPluginItemByName(component.getClassName());
            if (itemInfo != null) {
                ServiceFactory.ServiceItem serviceItem = ServiceFactory.getServiceItem(
                        itemInfo.getPackageName(), component.getClassName(),
                        9526);

                EPluginLoadPlatform.getInstance().getPlugBaseLoader().registerClass(serviceItem);
                
                String hostPkg = EPluginLoadPlatform.getInstance().getHostPkgName();  
                ComponentName pluginName = new ComponentName(hostPkg, serviceItem.serviceName);
                startIntent.setComponent(pluginName);
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that has no task
                // of its own, as when a PendingIntent fires outside the app.
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return startIntent;

    }
}
