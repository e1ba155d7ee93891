/*
 * Rewrites intents that name plugin components so the host can launch them, and fits host-side
 * activities with a plugin's context, inflater factory and theme. Each entry point finds the
 * plugin through the EPluginLoadPlatform singleton by class name. For start, bind and
 * start-service calls, findInfo classifies the target as an activity or a service.
 * registerBaseClassLoader then asks ServiceFactory for a matching host item, registers it with the
 * platform's base loader and points the intent at that host class. Stopping a service only swaps
 * the class name through ServiceFactory, with no registration, and intents without an explicit
 * component pass through unchanged.
 */
package com.velralio.mobile.plugin.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import java.lang.reflect.Field;

import com.velralio.mobile.plugin.hr.EPluginBaseLoader;
import com.velralio.mobile.plugin.hr.EPluginContextWrapper;
import com.velralio.mobile.plugin.model.EPluginItem;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;

public class SimpleActivityHelper {
	
	/**
	 * Wraps the base context of the owning plugin's application wrapper in an
	 * EPluginContextWrapper bound to that plugin; clz must name a class of a loaded plugin,
	 * because the lookup result is dereferenced directly.
	 */
	public static Context overrideAttachBaseContext(String clz){
		
		EPluginItem tItem = EPluginLoadPlatform.getInstance().getEPluginItemByName(clz);
		Context ct = tItem.getAppWrapper().getBaseContext();
		EPluginContextWrapper ew = new EPluginContextWrapper(ct, tItem);
		return ew;
	}
	
	/**
	 * Installs the plugin's custom view factory only when both the plugin and the factory exist;
	 * LayoutInflater accepts a factory once, so this must run before anything else sets one on
	 * this activity's inflater.
	 */
	public static void setCustomViewInflateFactory(String clz, Activity a){
		EPluginItem tItem = EPluginLoadPlatform.getInstance().getEPluginItemByName(clz);
		if(tItem!=null&&tItem.getCustomViewInflateFactory()!=null){
			a.getLayoutInflater().setFactory(tItem.getCustomViewInflateFactory());
		}
	}
	
 /**
  * Only an intent with an explicit component class is rewritten. Example: a class that findInfo
  * resolves to ActivityInfo gets type 9527, and the intent is retargeted to the host package with
  * the class name from ServiceFactory; a class no plugin knows comes back untouched.
  */
 public static Intent overrideStartActivityForResult(Context c, String clz, Intent t_intent, int requestCode, Bundle param){
       Intent intent = t_intent;
       EPluginLoadPlatform platform = EPluginLoadPlatform.getInstance();
       if(intent.getComponent()!=null&&intent.getComponent().getClassName()!=null){
           ComponentName compname = intent.getComponent();
           String toActName = compname.getClassName();
           EPluginItem thisPlugin = platform.getEPluginItemByName(toActName);
           if(thisPlugin!=null){
               String pkg = thisPlugin.getPackageName();
               ComponentInfo info = findInfo(thisPlugin, toActName);
               if(info!=null){
                   // 9527 marks an activity and 9528 a service when passed on to
                   // ServiceFactory.getServiceItem; -1 means neither and leaves the intent as it
                   // is.
                   int type = -1;
                   if(info instanceof ActivityInfo){
                       type = 9527;
                   }else if(info instanceof ServiceInfo){
                       type = 9528;
                   }else {
                       type = -1;
                   }
                   if(type!=-1){
                       intent = registerBaseClassLoader(c, intent, thisPlugin, pkg, info.name, type);
                   }
               }
           }
           
       }else if(intent.getAction()!=null){
           String aName = intent.getAction();
       }
       return intent;
   }
   /**
    * Uses the same classification as overrideStartActivityForResult, so an intent naming a plugin
    * activity is rewritten here too, not only one naming a service.
    */
   public static Intent overrideBindService(Context c, String clz, Intent t_intent){
       Intent intent = t_intent;
       EPluginLoadPlatform platform = EPluginLoadPlatform.getInstance();
       if(intent.getComponent()!=null&&intent.getComponent().getClassName()!=null){
           ComponentName compname = intent.getComponent();
           String toActName = compname.getClassName();
           EPluginItem thisPlugin = platform.getEPluginItemByName(toActName);
           if(thisPlugin!=null){
               String pkg = thisPlugin.getPackageName();
               ComponentInfo info = findInfo(thisPlugin, toActName);
               if(info!=null){
                   int type = -1;
                   if(info instanceof ActivityInfo){
                       type = 9527;
                   }else if(info instanceof ServiceInfo){
                       type = 9528;
                   }else {
                       type = -1;
                   }
                   if(type!=-1){
                       intent = registerBaseClassLoader(c, intent, thisPlugin, pkg, info.name, type);
                   }
               }
           }
           
       }else if(intent.getAction()!=null){
           String aName = intent.getAction();
       }
       return intent;
   }
   /**
    * Delegates directly, since Android identifies a binding by its connection object, whatever
    * class the intent was rewritten to.
    */
   public static void overrideUnbindService(Context c, String clz, ServiceConnection conn){
	   c.unbindService(conn);
   }
   /**
    * Unlike start and bind, this targets the host's own package with the name from
    * ServiceFactory.getServiceItemName and registers nothing; a null or empty name keeps the
    * original component.
    */
   public static Intent overrideStopService(Context c, String clz, Intent t_intent){
       Intent intent = t_intent;
       EPluginLoadPlatform platform = EPluginLoadPlatform.getInstance();
       if(intent.getComponent()!=null&&intent.getComponent().getClassName()!=null){
           ComponentName compname = intent.getComponent();
           String toActName = compname.getClassName();
           EPluginItem thisPlugin = platform.getEPluginItemByName(toActName);
           if(thisPlugin!=null){
               String pkg = c.getPackageName();
               String sName = ServiceFactory.getServiceItemName(toActName);
               if(sName!=null&&sName.length()>0){
                   intent.setClassName(pkg, sName);
               }
           }
       }
       return intent;
   }
   public static Intent overrideStartService(Context c, String clz, Intent t_intent){
       Intent intent = t_intent;
       EPluginLoadPlatform platform = EPluginLoadPlatform.getInstance();
       if(intent.getComponent()!=null&&intent.getComponent().getClassName()!=null){
           ComponentName compname = intent.getComponent();
           String toActName = compname.getClassName();
           EPluginItem thisPlugin = platform.getEPluginItemByName(toActName);
           if(thisPlugin!=null){
               String pkg = thisPlugin.getPackageName();
               ComponentInfo info = findInfo(thisPlugin, toActName);
               if(info!=null){
                   int type = -1;
                   if(info instanceof ActivityInfo){
                       type = 9527;
                   }else if(info instanceof ServiceInfo){
                       type = 9528;
                   }else {
                       type = -1;
                   }
                   if(type!=-1){
                       intent = registerBaseClassLoader(c, intent, thisPlugin, pkg, info.name, type);
                   }
               }
           }
           
       }else if(intent.getAction()!=null){
           String aName = intent.getAction();
       }
       return intent;
   }
   /**
    * Activities are searched before services, so a class present in both lists is treated as an
    * activity; null comes back when neither list has it.
    */
   private static ComponentInfo findInfo(EPluginItem plugin, String name){
       ComponentInfo info = plugin.findActivityByClassName(name);
       if(info==null){
           info = plugin.findServiceByClassName(name);
           if(info!=null){
               info = (ServiceInfo)info;
           }else {
               info = null;
           }
       }
       return info;
      
   }
   
   /**
    * ClzF is the plugin package and ClzT the component class. With no ServiceFactory item for that
    * pair and type, the intent is returned untouched. Otherwise the item is registered with the
    * base loader before the intent is retargeted to the host package and serviceName. setClassName
    * changes the given Intent, so the caller's original object changes as well.
    */
   private static Intent registerBaseClassLoader(Context c, Intent intent, EPluginItem item, String ClzF, String ClzT, int type){
       EPluginBaseLoader loader = EPluginLoadPlatform.getInstance().getPlugBaseLoader();
       ServiceFactory.ServiceItem t_item = ServiceFactory.getServiceItem(ClzF, ClzT, type);
       if(t_item==null){
           return intent;
       }
       loader.registerClass(t_item);
       intent.setClassName(c.getPackageName(), t_item.serviceName);
       return intent;
   }
	
	/**
	 * Applies the plugin activity's declared theme only when it is nonzero. Any exception,
	 * including one from an unknown class name, is printed and swallowed so that onCreate can
	 * continue.
	 */
	public static void onCreateSetTheme(String clz, Activity a){
		EPluginItem tItem = EPluginLoadPlatform.getInstance().getEPluginItemByName(clz);
		if(tItem!=null){
			ActivityInfo actInfo;
			try {
				actInfo = tItem.findActivityByClassName(clz);
				int resTheme = actInfo.getThemeResource();
				if(resTheme!=0){
					try {
						Field f = ContextThemeWrapper.class.getDeclaredField("mTheme");
						f.setAccessible(true);
						a.setTheme(resTheme);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
