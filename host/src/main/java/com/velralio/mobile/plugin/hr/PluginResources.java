/*
 * Resources subclass that resolves each lookup against its own AssetManager first and, when that
 * throws, retries the same call on the host Resources given to setHostRes. Each override follows
 * this two-step pattern, so resources held only by the host can still be reached through this
 * object. setHostRes must be called before any failing lookup, otherwise the fallback dereferences
 * a null field. Exceptions from the fallback reach the caller, except in getLayout, where they are
 * swallowed and null is returned.
 */
package com.velralio.mobile.plugin.hr;

import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class PluginResources extends Resources
{
	String TAG = "eres";
	/**
	 * Host resources, the second source for every lookup; null until setHostRes runs.
	 */
	private Resources hostRes;
	public void setHostRes(Resources res)
	{
		hostRes = res;
	}
	/**
	 * As in the base Resources, the metrics and configuration decide which qualified variant, such
	 * as density or locale, each first-try lookup returns.
	 */
	public PluginResources(AssetManager assets, DisplayMetrics metrics,
						   Configuration config) 
	{ 
		super(assets, metrics, config); 
	}

	@Override
	public XmlResourceParser getLayout(int id) throws NotFoundException
	{
		XmlResourceParser res = null;
		try
		{
			// A missing id in the own tables throws Resources.NotFoundException, which sends the
			// lookup to the host.
			res = super.getLayout(id);
		}
		catch(Exception e)
		{
			// If the host also lacks the layout, the error is dropped and null is returned, so
			// callers get null instead of an exception.
			try
			{
				res = hostRes.getLayout(id);
			}
			catch(Exception e2)
			{

			}
		}
		return res;
	}
	@Override
	public CharSequence getText(int id) throws NotFoundException
	{
		CharSequence res ;
		try
		{
			res = super.getText(id);
		}
		catch(Exception e)
		{
			// The same id is tried again in the host table; if the host also throws, that
			// exception reaches the caller.
			res = hostRes.getText(id);
		}
		return res;
	}
	@Override
	public String getString(int id) throws NotFoundException
	{
		String res ;
		try
		{
			res = super.getString(id);
		}
		catch(Exception e)
		{
			res = hostRes.getString(id);
		}
		return res;
	}
	@Override
	public String getString(int id, Object ... formatArgs) throws NotFoundException
	{
		String res ;
		try
		{
			// Formatting happens inside whichever Resources finds the string, so the same
			// formatArgs are forwarded unchanged to the host.
			res = super.getString(id, formatArgs);
		}
		catch(Exception e)
		{
			res = hostRes.getString(id, formatArgs);
		}
		return res;
	}
	@Override
	public CharSequence getText(int id, CharSequence def)
	{
		CharSequence res = null;
		try
		{
			res = super.getText(id, def);
		}
		catch(Exception e)
		{
			// Reached only after the own lookup threw, so res is still null here and the host is
			// asked with the same default.
			if(res == null || res.equals(def))
			{
				res = hostRes.getText(id, def);
			}
		}
		return res;
	}
	@Override
	public CharSequence[] getTextArray(int id) throws NotFoundException
	{
		CharSequence[] res ;
		try
		{
			res = super.getTextArray(id);
		}
		catch(Exception e)
		{
			res = hostRes.getTextArray(id);
		}
		return res;
	}
	@Override
	public String[] getStringArray(int id) throws NotFoundException
	{
		String[] res ;
		try
		{
			res = super.getStringArray(id);
		}
		catch(Exception e)
		{
			res = hostRes.getStringArray(id);
		}
		return res;
	}
	@Override
	public float getDimension(int id) throws NotFoundException
	{
		float res ;
		try
		{
			// The first try converts with this object's DisplayMetrics, while the fallback
			// converts with the host's own metrics.
			res = super.getDimension(id);
		}
		catch(Exception e)
		{
			res = hostRes.getDimension(id);
		}
		return res;
	}
	@Override
	public int getDimensionPixelOffset(int id) throws NotFoundException
	{
		int res ;
		try
		{
			res = super.getDimensionPixelOffset(id);
		}
		catch(Exception e)
		{
			res = hostRes.getDimensionPixelOffset(id);
		}
		return res;
	}
	@Override
	public int getDimensionPixelSize(int id) throws NotFoundException
	{
		int res ;
		try
		{
			res = super.getDimensionPixelSize(id);
		}
		catch(Exception e)
		{
			res = hostRes.getDimensionPixelSize(id);
		}
		return res;
	}
	@Override
	public Drawable getDrawable(int id) throws NotFoundException
	{
		Drawable res ;
		try
		{
			res = super.getDrawable(id);
		}
		catch(Exception e)
		{
			res = hostRes.getDrawable(id);
		}
		return res;
	}
	@Override
	public int getColor(int id) throws NotFoundException
	{
		int res ;
		try
		{
			res = super.getColor(id);
		}
		catch(Exception e)
		{
			res = hostRes.getColor(id);
		}
		return res;
	}
	@Override
	public XmlResourceParser getAnimation(int id) throws NotFoundException
	{
		XmlResourceParser res ;
		try
		{
			res = super.getAnimation(id);
		}
		catch(Exception e)
		{
			res = hostRes.getAnimation(id);
		}
		return res;
	}
	@Override
	public XmlResourceParser getXml(int id) throws NotFoundException
	{
		XmlResourceParser res ;
		try
		{
			res = super.getXml(id);
		}
		catch(Exception e)
		{
			res = hostRes.getXml(id);
		}
		return res;
	}
	@Override
	public void getValue(int id, TypedValue outValue, boolean resolveRefs) throws NotFoundException
	{
		try
		{
			// outValue is an output parameter, so the fallback writes into the same object the
			// caller passed.
			super.getValue(id, outValue, resolveRefs);
		}
		catch(Exception e)
		{
			hostRes.getValue(id, outValue, resolveRefs);
		}
	}
	@Override
	public int getIdentifier(String name, String defType, String defPackage)
	{
		// The base call reports an unknown name by returning 0 rather than throwing, so a 0 result
		// is returned as is, and the host is consulted only if the call throws.
		int res = 0;
		try
		{
			res = super.getIdentifier(name, defType, defPackage);
		}
		catch(Exception e)
		{
			res = hostRes.getIdentifier(name, defType, defPackage);
		}
		return res;
	}
	@Override
	public CharSequence getQuantityText(int id, int quantity) throws NotFoundException
	{
		CharSequence res = null;
		try
		{
			res = super.getQuantityText(id, quantity);
		}
		catch(Exception e)
		{
			res = hostRes.getQuantityText(id, quantity);
		}
		return res;
	}
	@Override
	public String getQuantityString(int id, int quantity, Object ... formatArgs) throws NotFoundException
	{
		String res = null;
		try
		{
			// The plural form is chosen from quantity by the locale of whichever Resources
			// answers.
			res = super.getQuantityString(id, quantity, formatArgs);
		}
		catch(Exception e)
		{
			res = hostRes.getQuantityString(id, quantity, formatArgs);
		}
		return res;
	}
	@Override
	public String getQuantityString(int id, int quantity) throws NotFoundException
	{
		String res = null;
		try
		{
			res = super.getQuantityString(id, quantity);
		}
		catch(Exception e)
		{
			res = hostRes.getQuantityString(id, quantity);
		}
		return res;
	}
	@Override
	public int[] getIntArray(int id) throws NotFoundException
	{
		int[] res = null;
		try
		{
			res = super.getIntArray(id);
		}
		catch(Exception e)
		{
			res = hostRes.getIntArray(id);
		}
		return res;
	}
	@Override
	public float getFraction(int id, int base, int pbase)
	{
		// The 0 is never returned: either the base call assigns res or the fallback does, and a
		// failing fallback throws out of the method.
		float res = 0;
		try
		{
			// base and pbase scale the fraction: a 50% value with base 200 yields 100, and 50%p
			// with pbase 400 yields 200.
			res = super.getFraction(id, base, pbase);
		}
		catch(Exception e)
		{
			res = hostRes.getFraction(id, base, pbase);
		}
		return res;
	}
	@Override
	public Drawable getDrawableForDensity(int id, int density) throws NotFoundException
	{
		Drawable res = null;
		try
		{
			res = super.getDrawableForDensity(id, density);
		}
		catch(Exception e)
		{
			res = hostRes.getDrawableForDensity(id, density);
		}
		return res;
	}
	@Override
	public Movie getMovie(int id) throws NotFoundException
	{
		Movie res = null;
		try
		{
			res = super.getMovie(id);
		}
		catch(Exception e)
		{
			res = hostRes.getMovie(id);
		}
		return res;
	}
	@Override
	public ColorStateList getColorStateList(int id) throws NotFoundException
	{
		ColorStateList res = null;
		try
		{
			res = super.getColorStateList(id);
		}
		catch(Exception e)
		{
			res = hostRes.getColorStateList(id);
		}
		return res;
	}
	@Override
	public boolean getBoolean(int id) throws NotFoundException
	{
		boolean res = false;
		try
		{
			res = super.getBoolean(id);
		}
		catch(Exception e)
		{
			res = hostRes.getBoolean(id);
		}
		return res;
	}
	@Override
	public int getInteger(int id) throws NotFoundException
	{
		int res = 0;
		try
		{
			res = super.getInteger(id);
		}
		catch(Exception e)
		{
			res = hostRes.getInteger(id);
		}
		return res;
	}

	@Override
	public void getValueForDensity(int id, int density, TypedValue outValue,
								   boolean resolveRefs) throws NotFoundException
	{
		try
		{
			// On failure the host is asked for the same requested density, not its own current
			// one.
			super.getValueForDensity(id, density, outValue, resolveRefs);
		}
		catch(Exception e)
		{
			hostRes.getValueForDensity(id, density, outValue, resolveRefs);
		}
	}
	@Override
	public void getValue(String name, TypedValue outValue, boolean resolveRefs)
			throws NotFoundException
	{
		try
		{
			// Lookup by name instead of id; the host resolves the same name string against its own
			// tables.
			super.getValue(name, outValue, resolveRefs);
		}
		catch(Exception e)
		{
			hostRes.getValue(name, outValue, resolveRefs);
		}
	}
	@Override
	public String getResourceName(int resid) throws NotFoundException
	{
		String res = null;
		try
		{
			// An id absent from the own tables is described by the host instead, so a host id
			// yields the host's package and entry names.
			res = super.getResourceName(resid);
		}
		catch(Exception e)
		{
			res = hostRes.getResourceName(resid);
		}
		return res;
	}
	@Override
	public String getResourcePackageName(int resid) throws NotFoundException
	{
		String res = null;
		try
		{
			res = super.getResourcePackageName(resid);
		}
		catch(Exception e)
		{
			res = hostRes.getResourcePackageName(resid);
		}
		return res;
	}
	@Override
	public String getResourceTypeName(int resid) throws NotFoundException
	{
		String res = null;
		try
		{
			res = super.getResourceTypeName(resid);
		}
		catch(Exception e)
		{
			res = hostRes.getResourceTypeName(resid);
		}
		return res;
	}
	@Override
	public String getResourceEntryName(int resid) throws NotFoundException
	{
		String res = null;
		try
		{
			res = super.getResourceEntryName(resid);
		}
		catch(Exception e)
		{
			res = hostRes.getResourceEntryName(resid);
		}
		return res;
	}
	
}
