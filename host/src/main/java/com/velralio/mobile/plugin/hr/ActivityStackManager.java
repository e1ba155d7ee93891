/*
 * Keeps one lazily created stack of ServiceItem entries and mirrors it as a JSON array under
 * "stackInfos" in the private preferences file "activitystackinfo". Callers push an item before a
 * start and remove the matching item on finish, and each change rewrites the saved JSON. init must
 * supply a Context first; without it, persisting and loading silently do nothing. loadActStackInfo
 * restores the saved list by appending, so it belongs on an empty stack.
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

public class ActivityStackManager
{
	private Stack<ServiceItem> actStack = new Stack<ServiceItem>();
	public static ActivityStackManager actStackManager;
	private Context context;
	/**
	 * Synchronized so that two threads calling this first at the same time still get one shared
	 * instance.
	 */
	public static synchronized ActivityStackManager getInstance()
	{
		if(actStackManager == null)
		{
			actStackManager = new ActivityStackManager();
		}
		return actStackManager;
	}
	private ActivityStackManager()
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
		// lastIndexOf finds the topmost entry equal under ServiceItem.equals, so with duplicates
		// only the most recent one is removed; -1 means no match and nothing is removed.
		int index = actStack.lastIndexOf(item);
		if(index >= 0 && index < actStack.size())
		{
			actStack.remove(index);
		}
		persistActStackInfo();
	}
	public void persistActStackInfo()
	{
		if(context != null)
		{
			try
			{
				SharedPreferences sp = context.getApplicationContext().getSharedPreferences("activitystackinfo", Context.MODE_PRIVATE);
				// subList over the whole stack serializes it as a plain list, bottom entry first.
				String stackInfos = JSON.toJSONString(actStack.subList(0, actStack.size()));
				sp.edit().putString("stackInfos", stackInfos).commit();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	public String getActStackInfo()
	{
		String stackInfos = "";
		try
		{
			if(actStack != null && !actStack.isEmpty())
			{
				stackInfos = JSON.toJSONString(actStack.subList(0, actStack.size()));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return stackInfos;
	}
	public void loadActStackInfo()
	{
		if(context != null)
		{
			try
			{
				SharedPreferences sp = context.getApplicationContext().getSharedPreferences("activitystackinfo", Context.MODE_PRIVATE);
				String stackInfos = sp.getString("stackInfos", null);
				if(!TextUtils.isEmpty(stackInfos))
				{
					List<ServiceItem> activityInfos = JSON.parseArray(stackInfos, ServiceItem.class);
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
	/**
	 * Returns Stack.search's 1-based distance from the top, or -1 if absent.
	 */
	public int search(Object o)
	{
		int index = actStack.search(o); 
		return index; 
	}
}
