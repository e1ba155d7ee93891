/*
 * Binder for SimpleAdapter that handles null data and image views itself, and returns false for
 * everything else so the adapter binds it. For an ImageView it first restores a scale type saved
 * in the view's tag. It then shows a Bitmap or a Drawable, or, for an Integer, starts a frame
 * animation or accepts -1 as "no image".
 */
package com.velralio.auth.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.velralio.auth.R;
import com.velralio.myelong.utils.Utils;

/**
 * 自定view binder
 */
public class SimpleViewBinder implements SimpleAdapter.ViewBinder
{
	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation)
	{
		boolean result= false;
		
		// Returning true for null tells the adapter the view is handled, so the view is left
		// unchanged.
		if (null==data)
			result = true;
		else if (view instanceof ImageView) 
		{
			ImageView iv = (ImageView) view;
			Object tag= iv.getTag();
			// A scale type saved in the tag by the animation branch below is restored before new
			// content is bound.
			if (tag instanceof ImageView.ScaleType)
				iv.setScaleType((ImageView.ScaleType) tag);
			
			if (data instanceof Bitmap)
			{
				iv.setImageBitmap((Bitmap) data);
				result= true;
			}
			else if (data instanceof Drawable)
			{
				iv.setImageDrawable((Drawable) data);
				result= true;
			}
			if (data instanceof Integer) 
			{
				int i= Utils.convertToInt(data, 0);
				// 动画特殊处理，一般用来在一个项上做像加载一样的动画
				if (R.anim.fadein == (i & 0xffff0000))
				{
					ImageView.ScaleType st= iv.getScaleType();
					if (null!=st)
						iv.setTag(st);
					iv.setScaleType(ImageView.ScaleType.CENTER);
					iv.setImageResource(i);
			        ((AnimationDrawable) iv.getDrawable()).start();
			        
			        result= true;
				}
				// data是-1 用来显示没有图片
				else if (Utils.convertToInt(data, 0) == -1) {
					result= true;
				}
					
			}
		}
		
		return result;
	}

}
