/*
 * Static helpers for Android views. They copy check states between lists, sparse arrays and
 * boolean arrays, size a ListView to its items, filter EditText input by Chinese characters, defer
 * size, background and selection changes through a Handler, fill TextViews from a map, and remove
 * views. The helpers keep no shared state apart from the pattern text. The delayed setters create
 * a Handler on the calling thread, so they must be called from a thread with a Looper, and each
 * change takes effect only after its delay.
 */
package com.velralio.auth.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIUtils {

	/**
	 * Applies stored check states to every adapter position. Positions missing from checkStats
	 * read as false, so those items become unchecked. Does nothing if the list, its adapter or the
	 * states are null.
	 */
	public static final void setListItemsChecked(ListView list, SparseBooleanArray checkStats) {
		if(list != null && list.getAdapter() != null && checkStats != null) {
			int len = list.getAdapter().getCount();
			for(int i = 0; i < len; i++) {
				list.setItemChecked(i, checkStats.get(i));
			}
		}
	}

	/**
	 * Copies the values for keys 0 to size()-1 into checkArr by key, not by entry index. checkArr
	 * must not be null and must hold at least size() elements, or an exception is thrown.
	 */
	public static final void setSparseBooleanArrayConvertToBooleanArr(SparseBooleanArray checkStats, boolean[] checkArr) {
		if(checkStats != null) {
			int len = checkStats.size();
			for(int i = 0; i < len; i++) {
				checkArr[i] = checkStats.get(i);
			}
		}
	}

	/**
	 * Writes key i with value checkStr[i] for every element. append acts like put when a key is
	 * not larger than the last key, so existing entries are overwritten.
	 */
	public static final void setBooleanArrConvertToSparseBooleanArray(boolean[] checkStr, SparseBooleanArray checkStats) {
		if(checkStr != null && checkStats != null) {
			int len = checkStr.length;
			for(int i = 0; i < len; i++) {
				checkStats.append(i, checkStr[i]);
			}
		}
	}

	/**
	 * Returns true at the first key in 0..len-1 whose value is true. Keys never stored count as
	 * false, and a len of zero or less returns false.
	 */
	public static final boolean anyItemChecked(SparseBooleanArray array, int len) {
		for(int i = 0; i < len; i++) {
			if(array.get(i)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Stores false explicitly for keys 0..len-1, so those keys exist afterwards rather than being
	 * removed. Keys at len or above are left unchanged.
	 */
	public static final void resetSparseBooleanArray(SparseBooleanArray array, int len) {
		for(int i = 0; i < len; i++) {
			array.put(i, false);
		}
	}

	/**
	 * Sums each item's measured height plus 40 px, then adds one divider between each pair of
	 * items. For example, three items measuring 50 with a divider of 2 give 3 x 90 + 2 x 2 = 274.
	 * The layout params must be MarginLayoutParams or the cast throws, and margins are forced to
	 * 10 on every side.
	 */
	public static final void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			// 获取ListView对应的Adapter
			int totalHeight = 0;
			int len = listAdapter.getCount();
			for (int i = 0; i < len; i++) {
				// listAdapter.getCount()返回数据项的数目
				View listItem = listAdapter.getView(i, null, listView);
				// getView is given no recycled view, so a fresh item is built for each position
				// only to measure it.
				listItem.measure(10, 10);
				// 计算子项View 的宽高
				totalHeight += listItem.getMeasuredHeight() + 40;
				// 统计所有子项的总高度
			}// end for

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);

			((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
			listView.setLayoutParams(params);
		}
	}


	/**
	 * 屏蔽editText的中文输入
	 * @param mEditText
	 */
	public static void treatEditTextInputChinese(EditText mEditText){
		// The filter sees only the inserted text, not the whole field. Returning the empty string
		// drops the entire insertion if any character in it is Chinese, while returning source
		// keeps it unchanged. setFilters replaces any filters already on the field, such as a
		// length limit.
		mEditText.setFilters(new InputFilter[] { new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				if (UIUtils.getChineseCount(source.toString())) {
					return "";
				}
				return source;
			}
		} });
	}
	/**
	 * 屏蔽editText的中文输入
	 * @param mEditText
	 */
	public static void treatEditTextInputSpeCode(EditText mEditText){
		// Rejects each insertion that contains a Chinese character, the same test as
		// treatEditTextInputChinese, and also replaces existing filters.
		mEditText.setFilters(new InputFilter[] { new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				if (UIUtils.getChineseCount(source.toString())) {
					return "";
				}
				return source;
			}
		} });
	}
	/**
	 * 只允许editText输入中文
	 * @param mEditText
	 */
	public static void treatEditTextOnlyInputChinese(EditText mEditText){
		// Keeps an insertion only if it contains at least one Chinese character, so "ab中" passes
		// while "ab" is dropped. Deletions pass an empty source, which returns "", the same result
		// a deletion already produces.
		mEditText.setFilters(new InputFilter[] { new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				if (!UIUtils.getChineseCount(source.toString())) {
					return "";
				}
				return source;
			}
		} });
	}

	/**
	 * Matches one character in the range U+4E00 to U+9FA5.
	 */
	static String regEx="[\\u4e00-\\u9fa5]";

	/**
	 * Returns true as soon as one matching character is found, and false for an empty string or
	 * one with no match. The pattern is compiled again on every call.
	 */
	private static boolean getChineseCount(String str)
	{
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		while (m.find())
		{
			return true;
		}
		return false;
	}

	/**
	 * 设置指定View的宽度
	 * 
	 * @param v
	 * @param width
	 * @param params params[0] 延迟毫秒数
	 */
	public static final void setViewWidth(final View v, final int width, final int... params) {
		// Waits 10 ms unless the first optional argument gives another delay; any extra arguments
		// are ignored.
		int delay = 10;
		if(params.length > 0) {
			delay = params[0];
		}
		new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// The params are read when the message runs, so the view must have layout params
				// by then.
				ViewGroup.LayoutParams lp = v.getLayoutParams();
				lp.width = width;
				v.setLayoutParams(lp);
				return true;
			}
		}).sendEmptyMessageDelayed(0, delay);

	}

	/**
	 * 设置指定View的高度
	 * 
	 * @param v
	 * @param height
	 * @param params params[0] 延迟毫秒数
	 */
	public static final void setViewHeight(final View v, final int height, final int... params) {
		// Same 10 ms default delay, overridden by params[0].
		int delay = 10;
		if(params.length > 0) {
			delay = params[0];
		}
		new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				ViewGroup.LayoutParams lp = v.getLayoutParams();
				lp.height = height;
				v.setLayoutParams(lp);
				return true;
			}
		}).sendEmptyMessageDelayed(0, delay);

	}

	/**
	 * 设置指定View的背景
	 * 
	 * @param v
	 * @param res
	 * @param params params[0] 延迟毫秒数
	 */
	public static final void setBackgroundResource(final View v, final int res, final int... params) {
		int delay = 10;
		if(params.length > 0) {
			delay = params[0];
		}
		new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// Padding is saved and restored because setting a background drawable can replace
				// the view's padding with the drawable's own.
				int padddingLeft = v.getPaddingLeft();
				int padddingRight = v.getPaddingRight();
				int padddingTop = v.getPaddingTop();
				int padddingBottom = v.getPaddingBottom();
				v.setBackgroundResource(res);
				v.setPadding(padddingLeft, padddingTop, padddingRight, padddingBottom);
				return true;
			}
		}).sendEmptyMessageDelayed(0, delay);

	}

	/**
	 * 
	 * @param context
	 * @param editText
	 * @param cleaner
	 * @param params[0] Padding.RIGHT
	 */
	public static final void setEditTextCleaner(final Activity context, int editText, int cleaner, final int... params) {
		// Both ids must resolve in the activity's current layout. When params[0] is given, it
		// replaces only the field's right padding.
		final EditText v1 = (EditText) context.findViewById(editText);
		final View v2 = (View) context.findViewById(cleaner);
		if(params.length > 0) {
			v1.setPadding(v1.getPaddingLeft(), v1.getPaddingTop(), params[0], v1.getPaddingBottom());
		}
		// The initial visibility matches the current text. INVISIBLE rather than GONE keeps the
		// cleaner's space in the layout.
		v2.setVisibility(TextUtils.isEmpty(v1.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
		v2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the text triggers afterTextChanged below, which hides the cleaner.
				v1.setText("");
			}
		});
		v1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps visibility in step with every edit, including programmatic setText calls.
				boolean isEmpty = TextUtils.isEmpty(s.toString());
				v2.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
			}
		});
	}

	/**
	 * 
	 * @param v
	 * @param position
	 * @param params[0] setSelection postDelay
	 */
	public static final void setListSelection(final AbsListView v, final int position, final int... params) {
		// The default delay here is 5 ms, overridden by params[0].
		int delay = 5;
		if(params.length > 0) {
			delay = params[0];
		}
		new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				v.setSelection(position);
				return false;
			}
		}).sendEmptyMessageDelayed(0, delay);
	}

	/**
	 * from and to are parallel: view to[i] shows the value for key from[i]. to must be at least as
	 * long as from, and every id must be a TextView under view. A missing key shows as the text
	 * "null", and a filter, when given, supplies each string instead.
	 */
	public static final void fillText(View view, HashMap<String, Object> data, String[] from, int[] to, TextFillFilter filter) {
		int len = from.length;
		for (int i = 0; i < len; i++) {
			((TextView) view.findViewById(to[i])).setText(filter==null?(data.get(from[i])+""):filter.filterString(data, from[i], to[i]));
		}
	}
	
	public static final void fillText(View view, HashMap<String, Object> data, String[] from, int[] to) {
		fillText(view, data, from, to, null);
	}
	
	/**
	 * Same as the View version, but looks the ids up in the activity.
	 */
	public static final void fillText(Activity activity, HashMap<String, Object> data, String[] from, int[] to, TextFillFilter filter) {
		int len = from.length;
		for (int i = 0; i < len; i++) {
			((TextView) activity.findViewById(to[i])).setText(filter==null?(data.get(from[i])+""):filter.filterString(data, from[i], to[i]));
		}
	}
	
	public static final void fillText(Activity activity, HashMap<String, Object> data, String[] from, int[] to) {
		fillText(activity, data, from, to, null);
	}
	
	/**
	 * Expands every group the adapter reports at call time; groups added later stay collapsed.
	 */
	public static final void expandListGroup(final ExpandableListView list) {
		if(list != null) {
			ExpandableListAdapter adapter = list.getExpandableListAdapter();
			if(adapter != null) {
				int nGroups = adapter.getGroupCount();
				for(int i = 0; i < nGroups; i++) {
					list.expandGroup(i);
				}
			}
		}
	}
	
	/**
	 * The parent must be a non-null ViewGroup, otherwise the cast or the call throws.
	 */
	public static final void removeFromParent(final View v) {
		((ViewGroup) v.getParent()).removeView(v);
	}
	
	public static final void removeView(final Activity activity, final int resId) {
		removeFromParent(activity.findViewById(resId));
	}
	
	public static final void removeView(final View view, final int resId) {
		removeFromParent(view.findViewById(resId));
	}

	/**
	 * Places the cursor after the last character; EditText text is Editable and therefore
	 * Spannable.
	 */
	public static final void moveCursorToEnd(EditText editText) {
			CharSequence text = editText.getText();
			if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
			}
		}

}
