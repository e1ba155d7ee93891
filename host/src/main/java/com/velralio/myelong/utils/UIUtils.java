/*
 * Static helpers for Android widgets. They copy checked states between a SparseBooleanArray, a
 * ListView and boolean arrays, size a ListView to its rows, and filter EditText input against one
 * character range. They also defer layout, background and selection changes through a Handler
 * message. The deferred helpers each build a Handler on the calling thread and post one empty
 * message, so the change lands only after the delay. Text-filling and view-removal helpers look
 * views up by id and throw if an id gives no view of the expected type.
 */
package com.velralio.myelong.utils;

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
	 * Matches one character in the range U+4E00 to U+9FA5; getChineseCount only asks whether at
	 * least one such character appears.
	 */
	static String regEx = "[\\u4e00-\\u9fa5]";
	
	// 设置listview和checkbox
	public static final void setListItemsChecked(final ListView list, final SparseBooleanArray checkStats) {
		// Only indexes below the adapter's count are applied, and keys absent from checkStats read
		// as false, so every row gets an explicit checked state.
		if (list!=null && list.getAdapter()!=null && checkStats!=null) {
			final int len = list.getAdapter().getCount();
			for (int i=0; i<len; ++i) {
				list.setItemChecked(i, checkStats.get(i));
			}
		}
	}
	
	public static final void setSparseBooleanArrayConvertToBooleanArr(final SparseBooleanArray checkStats, final boolean[] checkArr) {
		if (checkStats != null) {
			// Reads keys 0 to size()-1, so checkArr must hold at least size() entries; a null
			// checkArr with a non-null checkStats throws.
			final int len = checkStats.size();
			for (int i=0; i<len; ++i) {
				checkArr[i] = checkStats.get(i);
			}
		}
	}
	
	public static final void setBooleanArrConvertToSparseBooleanArray(final boolean[] checkStr, final SparseBooleanArray checkStats) {
		if (checkStr!=null && checkStats!=null) {
			final int len = checkStr.length;
			for (int i=0; i<len; ++i) {
				// append writes keys 0 to length-1 in ascending order; values already stored in
				// checkStats under those keys are replaced.
				checkStats.append(i, checkStr[i]);
			}
		}
	}
	
	
	/**
	 * Scans keys 0 to len-1 and stops at the first true; with len of zero the result is false, and
	 * array must be non-null.
	 */
	public static final boolean anyItemChecked(final SparseBooleanArray array, final int len) {
		for (int i=0; i<len; ++i) {
			if (array.get(i)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes false for keys 0 to len-1 instead of clearing, so keys at or above len keep their
	 * values.
	 */
	public static final void resetSparseBooleanArray(final SparseBooleanArray array, final int len) {
		for (int i=0; i<len; ++i) {
			array.put(i, false);
		}
	}
	
	// 设置listview的高度
	public static final void setListViewHeightBasedOnChildren(final ListView listView) {
		final ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			final int len = listAdapter.getCount();
			// Each row is built fresh through getView with no recycled view, measured with fixed
			// spec values, and counted as its measured height plus 40; three rows measuring 50
			// with a divider of 2 give 3 × 90 + 2 × 2 = 274.
			for (int i=0; i<len; ++i) {
				final View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(10, 10);
				totalHeight += (listItem.getMeasuredHeight() + 40);
			}

			// These params are cast to MarginLayoutParams below, so the list's parent must supply
			// margin-capable layout params or a ClassCastException follows.
			final ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Dividers sit between rows, hence count minus one; with an empty adapter the height
			// comes out as minus one divider height.
			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			((ViewGroup.MarginLayoutParams)params).setMargins(10, 10, 10, 10);
			listView.setLayoutParams(params);
		}
	}
	
	/**
	 * Replaces any existing filters with one that drops the whole inserted chunk when it contains
	 * at least one character from regEx, and keeps it unchanged otherwise.
	 */
	public static void treatEditTextInputChinese(EditText editText) {
		editText.setFilters(new InputFilter[]{ new InputFilter() {
	        @Override
	        public CharSequence filter(CharSequence source, int start, int end,
	                Spanned dest, int dstart, int dend) {
	            return getChineseCount(source.toString()) ? "" : source;
	        }
	    }});
	}
	
	/**
	 * Installs the same rule as treatEditTextInputChinese: a chunk containing any character from
	 * regEx is rejected, other input passes.
	 */
	public static void treatEditTextInputSpeCode(EditText editText) {
		editText.setFilters(new InputFilter[]{ new InputFilter() {
	        @Override
	        public CharSequence filter(CharSequence source, int start, int end,
	                Spanned dest, int dstart, int dend) {
	        	return getChineseCount(source.toString()) ? "" : source;
			}
	    }});
	}
	
	/**
	 * The inverse rule: a chunk is kept only if it contains at least one character from regEx, so
	 * pasted text mixing such characters with others passes whole.
	 */
	public static void treatEditTextOnlyInputChinese(EditText editText) {
		editText.setFilters(new InputFilter[]{ new InputFilter() {
	        @Override
	        public CharSequence filter(CharSequence source, int start, int end,
	                Spanned dest, int dstart, int dend) {
	            return getChineseCount(source.toString()) ? source : "";
	        }
	    }});
	}
	
	/**
	 * Returns whether any match exists, not a count; the pattern is compiled on every call, which
	 * means on every edit passing through the filters above.
	 */
	private static boolean getChineseCount(String str){
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.find();
	}
	
	// set view width
	public static final void setViewWidth(final View v, final int width, int... params) {
		// The optional first vararg overrides the 10 ms delay; further values are ignored.
		int delay = 10;
		if (params.length > 0) {
			delay = params[0];
		}
		// The Handler binds to the calling thread's Looper, so a thread without one throws here;
		// the width goes into whatever layout params the view holds when the message runs.
		new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				final ViewGroup.LayoutParams lp = v.getLayoutParams();
				lp.width = width;
				v.setLayoutParams(lp);
				return true;
			}
		}).sendEmptyMessageDelayed(0, delay);
	}
	
	// set view height
	public static final void setViewHeight(final View v, final int height, int... params) {
		int delay = 10;
		if (params.length > 0) {
			delay = params[0];
		}
		new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				final ViewGroup.LayoutParams lp = v.getLayoutParams();
				lp.height = height;
				v.setLayoutParams(lp);
				return true;
			}
		}).sendEmptyMessageDelayed(0, delay);
	}

	// view background resource
	public static final void setBackgroundResource(final View v, final int res, int... params) {
		int delay = 10;
		if (params.length > 0) {
			delay = params[0];
		}
		new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// Padding is read before the background changes because a new background drawable
				// can replace the view's padding; it is put back right after.
				final int padddingLeft = v.getPaddingLeft();
				final int padddingRight = v.getPaddingRight();
				final int padddingTop = v.getPaddingTop();
				final int padddingBottom = v.getPaddingBottom();
				
				v.setBackgroundResource(res);
				v.setPadding(padddingLeft, padddingTop, padddingRight, padddingBottom);
				
				return true;
			}
		}).sendEmptyMessageDelayed(0, delay);
	}
	
	/***
	 * 清理EditText上的X工具
	 */
	public static final void setEditTextCleaner(final Activity context, final int editText, final int cleaner, int...params) {
		final EditText editTextView = (EditText)context.findViewById(editText);
		final View cleanerView = context.findViewById(cleaner);

		// params[0] becomes the EditText's right padding, leaving room for the cleaner view.
		if (params.length > 0) {
			editTextView.setPadding(editTextView.getPaddingLeft(), editTextView.getPaddingTop(), 
					params[0], editTextView.getPaddingBottom());
		}
		
		// INVISIBLE rather than GONE keeps the cleaner's space in the layout, so the text does not
		// shift as the cleaner appears.
		cleanerView.setVisibility(TextUtils.isEmpty(editTextView.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
		
		cleanerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires afterTextChanged below, which hides the cleaner again.
				editTextView.setText("");
			}
		});
		
		editTextView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				final boolean isEmpty = TextUtils.isEmpty(s.toString());
				cleanerView.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);				
			}
		});
	}
	
	/***
	 * 设置ListView的选择位置
	 */
	public static final void setListSelection(final AbsListView v, final int position, int... params) {
		int delay = 5;
		if (params.length > 0) {
			delay = params[0];
		}
		new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				v.setSelection(position);
				
				// Returning false lets the Handler's own handleMessage run as well, which does
				// nothing further for a plain Handler.
				return false;
			}
		}).sendEmptyMessageDelayed(0, delay);
	}
	
	/***
	 * fillText
	 */
	public static final void fillText(View view, final HashMap<String, Object> data, final String[] from, final int[] to, final TextFillFilter filter) {
		// Pairs from[i] with to[i] by position, so to must be at least as long as from, and each
		// id must resolve to a TextView under view.
		final int len = from.length;
		for (int i=0; i<len; ++i) {
			final TextView tv = (TextView)view.findViewById(to[i]);
			// Without a filter the value is concatenated with "", so a missing key shows the text
			// "null"; with one, the string the filter returns for that key and view id is shown.
			tv.setText(filter == null ? data.get(from[i]) + "": filter.filterString(data, from[i], to[i]));
		}
	}
	
	public static final void fillText(View view, final HashMap<String, Object> data, final String[] from, final int[] to) {
		fillText(view, data, from, to, null);
	}
	
	public static final void fillText(Activity activity, final HashMap<String, Object> data, final String[] from, final int[] to, final TextFillFilter filter) {
		final int len = from.length;
		for (int i=0; i<len; ++i) {
			final TextView tv = (TextView)activity.findViewById(to[i]);
			tv.setText(filter == null ? data.get(from[i]) + "": filter.filterString(data, from[i], to[i]));
		}
	}
	
	public static final void fillText(Activity activity, final HashMap<String, Object> data, final String[] from, final int[] to) {
		fillText(activity, data, from, to, null);
	}
	
	/***
	 * 自动展开ExpandableListView列表
	 */
	public static final void expandListGroup(final ExpandableListView list) {
		// A null list or adapter makes this a no-op; groups added after the call stay collapsed.
		if (list!=null) {
			final ExpandableListAdapter adapter = list.getExpandableListAdapter();
			if (adapter != null) {
				final int nGroups = adapter.getGroupCount();
				for (int i=0; i<nGroups; ++i) {
					list.expandGroup(i);
				}
			}
		}
	}
	
	public static final void removeFromParent(final View v) {
		// v must have a ViewGroup parent; a detached view has a null parent and the call throws
		// NullPointerException.
		final ViewGroup parent = (ViewGroup)v.getParent();
		parent.removeView(v);
	}
	
	public static final void removeView(final Activity activity, final int resId) {
		final View v = activity.findViewById(resId);
		removeFromParent(v);
	}
	
	public static final void removeView(final View v, final int resId) {
		final View childV = v.findViewById(resId);
		removeFromParent(childV);
	}

	public static final void moveCursorToEnd(EditText editText) {
		CharSequence text = editText.getText();
		// Setting both selection ends to length() leaves a collapsed cursor after the last
		// character.
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable)text;
			Selection.setSelection(spanText, text.length());
		}
	}
	
}
