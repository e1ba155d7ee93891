/*
 * Keeps a second, independent, lazily created stack of ServiceItem entries in the same way as
 * ActivityStackManager, but saves it as JSON under "stackInfos" in the separate "servicestackinfo"
 * preferences file. Entries are pushed before a start and removed on finish, and every change
 * rewrites the saved list. init must supply a Context first, or nothing is written or loaded.
 */
package com.velralio.mobile.plugin.hr;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velralio.mobile.plugin.utils.ServiceFactory;
import com.velralio.mobile.plugin.utils.ServiceFactory.ServiceItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ServiceStackManager
{
	private Stack<ServiceItem> actStack = new Stack<ServiceItem>();
	public static ServiceStackManager actStackManager;
	private Context context;
	public static synchronized ServiceStackManager getInstance()
	{
		if(actStackManager == null)
		{
			actStackManager = new ServiceStackManager();
		}
		return actStackManager;
	}
	private ServiceStackManager()
	{
	}
	public void init(Context context)
	{
		this.context = context;
	}
	public void onActivityPreStart(ServiceItem item)
	{
		actStack.push(item);
		persistActStackInfo();
	}
	public void onActivityFinish(String pkg, String actName,int type)
	{
		ServiceItem item = ServiceFactory.getServiceItem(pkg, actName,type);
		// Unlike the activity stack, Vector.remove(Object) drops the lowest-index equal entry,
		// which is the oldest duplicate rather than the newest; no match leaves the stack
		// unchanged.
		actStack.remove(item);
		persistActStackInfo();
	}
	public void persistActStackInfo()
	{
		if(context != null)
		{
			try
			{
				SharedPreferences sp = context.getApplicationContext().getSharedPreferences("servicestackinfo", Context.MODE_PRIVATE);
				String stackInfos = JSON.toJSONString(actStack.subList(0, actStack.size()));
				sp.edit().putString("stackInfos", stackInfos).commit();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	public void loadActStackInfo()
	{
		if(context != null)
		{
			try
			{
				SharedPreferences sp = context.getApplicationContext().getSharedPreferences("servicestackinfo", Context.MODE_PRIVATE);
				String stackInfos = sp.getString("stackInfos", null);
				if(!TextUtils.isEmpty(stackInfos))
				{
					List<ServiceItem> activityInfos = JSON.parseArray(stackInfos, ServiceItem.class);
					// addAll appends after any current entries, so calling this on a non-empty
					// stack keeps both sets.
					actStack.addAll(activityInfos);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	public List<String> getStackPkgNames()
	{
		List<String> pkgList = new ArrayList<String>();
		for(int i = 0; i < actStack.size(); ++i)
		{
			ServiceItem activityInfo = actStack.get(i);
			// Packages come out in stack order from bottom to top, each listed once at its first
			// occurrence.
			if(!pkgList.contains(activityInfo.pkg))
			{
				pkgList.add(activityInfo.pkg);
			}
		}
		return pkgList;
	}
	public ServiceItem getTopActInfo()
	{
		return !actStack.isEmpty() ? actStack.peek() : null;
	}
	public void clear()
	{
		actStack.clear();
		persistActStackInfo();
	}
	public int search(Object o)
	{
		int index = actStack.search(o); 
		return index; 
	}
}
