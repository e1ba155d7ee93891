/*
 * Turns an XML description of preference groups into per-group lists of item maps, caches their
 * default values, and binds those items to an activity's CheckBox and PreferenceTextView controls
 * so that edits are written back to the default SharedPreferences. The expected order is inflate,
 * then getInflatedData for a group, then registerActivity with that list. Registering also merges
 * the list's defaults into the cache and can apply the list at once. Bound views read their
 * starting value from the preferences, falling back to the item's default, and their listeners
 * commit each change. The typed getters share the same preferences object and default cache, so
 * defaults declared in XML also serve plain reads.
 */
package com.velralio.auth.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velralio.auth.R;
import com.velralio.auth.ui.PreferenceTextView;
import com.velralio.myelong.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 偏好选项助手类。
 * 在某个Activity的onCreate函数中新建一个PreferencesHelper对象，并调用其inflate函数，
 * 然后调用getInflatedData函数获取所有数据，并使用这些数据调用该activity的编辑类控件，从而
 * 使偏好选项可视化的编辑。
 */
public class PreferencesHelper {
    /** 偏好选项tag */
    public static final String TAG_PREFERENCES = "preferences";
    /** 选项分组tag */
    public static final String TAG_GROUP = "group";
    /** 选项tag */
    public static final String TAG_ITEM = "item";
    
    /** 未知 */
    public static final int DATATYPE_UNKNOWN = -1;
    /** 布尔 */
    public static final int DATATYPE_BOOLEAN = 0;
    /** 整数 */
    public static final int DATATYPE_INTEGER = 1;
    /** 字符串 */
    public static final int DATATYPE_STRING = 2;
    /** 浮点数 */
    public static final int DATATYPE_FLOAT = 3;
    /** 列表 */
    public static final int DATATYPE_LIST = 4;
    
    /** 属性：键 */
    public static final String ATTR_KEY = "key";
    /** 属性：类型 */
    public static final String ATTR_TYPE = "type";
    /** 属性：控件 */
    public static final String ATTR_VIEW = "view";
    /** 属性：默认值 */
    public static final String ATTR_DEFAULTVALUE = "defaultValue";
    /** 属性：组名称 */
    public static final String ATTR_NAME = "name";
    /** 属性：数组 */
    public static final String ATTR_ARRAY = "array";
    
    /** 数据项：键 */
    public static final String ITEMFIELD_KEY = "key";
    /** 数据项：类型 */
    public static final String ITEMFIELD_TYPE = "type";
    /** 数据项：控件 */
    public static final String ITEMFIELD_VIEW = "view";
    /** 数据项：默认值 */
    public static final String ITEMFIELD_DEFAULT = "default";
    /** 数据项：列表 */
    public static final String ITEMFIELD_ARRAY = "array";
    
    /** 活动Activity列表 */
    private HashMap<Activity, ArrayList<HashMap<String, Object>>> m_registeredActivities;
    /** 上下文对象 */
    private Context m_context;
    /** 偏好设置对象 */
    private SharedPreferences m_preferences;
    /** 默认值缓存 */
    private HashMap<String, Object> m_defaultValues;
    
    /** 填充后的数据<分组名称，数据列表> */
    private HashMap<String, ArrayList<HashMap<String, Object>>> m_inflatedData;
    
    /**
     * 构造函数
     * @param context 上下文对象
     */
    public PreferencesHelper(Context context) {
        m_registeredActivities = new HashMap<Activity, ArrayList<HashMap<String, Object>>>();
        m_context = context;    
        // m_preferences is still null at this point, so getPreferences fetches the context's
        // default SharedPreferences; later calls get this same cached object back.
        m_preferences = getPreferences();
    }
    
    /**
     * 根据给定的XML输入流填充偏好选项
     * @param input XML输入流
     */
    public void inflate(InputStream input) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // The stream is decoded as UTF-8. Any exception below, from the parser or from the
            // steps themselves, reaches the outer catch, which logs it and stops parsing, keeping
            // only the groups finished before the error.
            parser.setInput(input, "utf-8");
            
            // Calling next() first moves past START_DOCUMENT to the first real event.
            int eventType = parser.next();
            ArrayList<HashMap<String, Object>> curList = null;
            String groupKey = null;
            String tag;
            HashMap<String, Object> item;
            String typeStr;
            int type;
            String defaultValue;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    tag = parser.getName();
                    if (TAG_PREFERENCES.equals(tag)) {
                        // Each preferences tag starts a fresh map, so a second one discards groups
                        // inflated before it; a group closed before any preferences tag finds
                        // m_inflatedData null and ends the parse.
                        m_inflatedData = new HashMap<String, ArrayList<HashMap<String, Object>>>();
                    } else if (TAG_GROUP.equals(tag)) {
                        // A new list is started per group, and its name is held until the closing
                        // tag stores the list under it.
                        curList = new ArrayList<HashMap<String, Object>>();
                        groupKey = parser.getAttributeValue(null, ATTR_NAME);
                    } else if (TAG_ITEM.equals(tag)) {
                        // Items are only valid inside a group: curList is null before the first
                        // group, and adding to it then throws, ending the parse through the outer
                        // catch.
                        item = new HashMap<String, Object>();
                        item.put(ITEMFIELD_KEY, parser.getAttributeValue(null, ATTR_KEY));
                        // A missing type attribute, or any word other than the five known ones,
                        // leaves DATATYPE_UNKNOWN, which gets no default and shows no text on a
                        // TextView.
                        type = DATATYPE_UNKNOWN;
                        typeStr = parser.getAttributeValue(null, ATTR_TYPE);
                        if ("boolean".equals(typeStr)) {
                            type = DATATYPE_BOOLEAN;
                        } else if ("int".equals(typeStr)) {
                            type = DATATYPE_INTEGER;
                        } else if ("string".equals(typeStr)) {
                            type = DATATYPE_STRING;
                        } else if ("float".equals(typeStr)) {
                            type = DATATYPE_FLOAT;
                        }else if("list".equals(typeStr)){
                        	type = DATATYPE_LIST;
                        }
                        item.put(ITEMFIELD_TYPE, type);
                        try {
                            // The view attribute names a field of the generated R.id class,
                            // resolved by reflection to the integer id; if the name is missing or
                            // unknown the error is only printed and the item has no view entry.
                            item.put(ITEMFIELD_VIEW, R.id.class.getField(parser.getAttributeValue(null, ATTR_VIEW)).getInt(null));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(type==DATATYPE_LIST){
                        	try {
                        		// List items also name a string-array resource in R.array,
                        		// resolved the same way; the stored value of a list item is a
                        		// position in that array.
                        		item.put(ITEMFIELD_ARRAY, R.array.class.getField(parser.getAttributeValue(null,ATTR_ARRAY)).getInt(null));
    						} catch (Exception e) {
    							e.printStackTrace();
    						}
                        }
                        defaultValue = parser.getAttributeValue(null, ATTR_DEFAULTVALUE);
                        // An empty or absent defaultValue adds no default entry. For example "3"
                        // on an int or list item stores Integer 3 and "true" on a boolean stores
                        // Boolean.TRUE; text that does not parse throws and ends the parse.
                        if (!TextUtils.isEmpty(defaultValue)) {
                            switch (type) {
                            case DATATYPE_BOOLEAN:
                                item.put(ITEMFIELD_DEFAULT, Boolean.parseBoolean(defaultValue));
                                break;
                            case DATATYPE_STRING:
                                item.put(ITEMFIELD_DEFAULT, defaultValue);
                                break;
                            case DATATYPE_INTEGER:
                            case DATATYPE_LIST:
                                item.put(ITEMFIELD_DEFAULT, Integer.parseInt(defaultValue));
                                break;
                            case DATATYPE_FLOAT:
                                item.put(ITEMFIELD_DEFAULT, Float.parseFloat(defaultValue));
                                break;
                            }
                        }
                        curList.add(item);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    tag = parser.getName();
                    if (TAG_GROUP.equals(tag)) {
                        // Groups are stored only on their closing tag, so a group cut off by an
                        // error is never published; a repeated group name replaces the earlier
                        // list. Its defaults enter the cache here too.
                        m_inflatedData.put(groupKey, curList);
                        loadDefaultValues(curList);
                    }
                    break;
                }
                eventType = parser.next();
            }
            
            // The stream is closed here only on the success path.
            input.close();
        } catch (Exception e) {
            Log.e("PreferencesHelper", "Preferences inflate failed", e);
        }
    }
    
    /**
     * 获取某个分组的填充后数据
     * @param group 组名称
     * @return 数据列表
     */
    public ArrayList<HashMap<String, Object>> getInflatedData(String group) {
        // Returns null both before any successful inflate and for a group name that was never
        // declared.
        return m_inflatedData != null ? m_inflatedData.get(group) : null;
    }
    
    /**
     * 根据数据加载默认值，若默认值存在，则加入缓存
     * @param data 数据
     */
    private void loadDefaultValues(ArrayList<HashMap<String, Object>> data) {
        // The cache is created lazily because it can be filled from inflate or from
        // registerActivity, and the typed getters also create it when nothing has been loaded yet.
        if (m_defaultValues == null) {
            m_defaultValues = new HashMap<String, Object>();
        }
        int len = data.size();
        HashMap<String, Object> item;
        String key;
        Object defaultValue;
        for (int i = 0; i < len; ++i) {
            item = data.get(i);
            key = (String) item.get(ITEMFIELD_KEY);
            defaultValue = item.get(ITEMFIELD_DEFAULT);
            // Items without a default leave an earlier cached value for the same key untouched,
            // while a later item with the same key overwrites it.
            if (defaultValue != null) {
                m_defaultValues.put(key, defaultValue);
            }
        }
    }
    
    /**
     * 将某个activity实例及其关联的偏好项注册到helper中。
     * @param activity activity实例
     * @param binding 绑定的偏好数据
     * @param immediately 注册后是否立即应用
     */
    public void registerActivity(Activity activity, ArrayList<HashMap<String, Object>> binding, boolean immediately) {
        // Registering the same activity again replaces its binding list; its defaults are put into
        // the cache again with the same values.
        m_registeredActivities.put(activity, binding);
        loadDefaultValues(binding);
        // Binding finds views with findViewById, so when applying immediately the activity's
        // content view must already be set; otherwise call apply2Activity later.
        if (immediately) {
            apply2Activity(activity);
        }
    }
    
    /**
     * 将某个acitivity注销
     * @param activity activity对象
     */
    public void unregisterActivity(Activity activity) {
        // Only the binding list is dropped: listeners already set on the views stay attached and
        // keep writing to the preferences, and cached defaults remain.
        if (m_registeredActivities != null) {
            if (m_registeredActivities.containsKey(activity)) {
                m_registeredActivities.remove(activity);
            }
        }
    }
    
    /**
     * 将已注册的偏好数据应用到对应的activity上
     * @param activity activity实例
     */
    public void apply2Activity(Activity activity) {
        // Activities that were never registered are ignored without any error.
        if (!m_registeredActivities.containsKey(activity)) {
            return;
        }
        ArrayList<HashMap<String, Object>> bindingData = m_registeredActivities.get(activity);
        int len = bindingData.size();
        for (int i = 0; i < len; ++i) {
            // Items are bound in list order, and each call reads the currently stored value, so
            // calling again refreshes the views and replaces their listeners.
            bindView(activity, bindingData.get(i));
        }
    }
    
    /**
     * 获取偏好设置对象
     * @return 设置对象
     */
    private SharedPreferences getPreferences() {
        // After construction this always returns the cached instance.
        return m_preferences != null ? m_preferences : PreferenceManager.getDefaultSharedPreferences(m_context);    
    }
    
    /**
     * 将一个具体的数据绑定到对应的视图上
     * @param activity activity对象
     * @param data 数据
     */
    private void bindView(final Activity activity, final HashMap<String, Object> data) {
        final String key = (String) data.get(ITEMFIELD_KEY);
        final int viewId = Utils.convertToInt(data.get(ITEMFIELD_VIEW), 0);
        View v = activity.findViewById(viewId);
        final int type = Utils.convertToInt(data.get(ITEMFIELD_TYPE), 0);
        Object defaultValue = data.get(ITEMFIELD_DEFAULT);
        
        // CheckBox is tested first because it is itself a TextView subclass; swapping the checks
        // would send checkboxes into the text branch. A CheckBox always stores a boolean whatever
        // the item's type says.
        if (v instanceof CheckBox) {
            // A missing default means false; a default of another type would fail this Boolean
            // cast.
            boolean b = getPreferences().getBoolean(key, defaultValue == null ? false : (Boolean) defaultValue);
            CheckBox ckb = (CheckBox) v;
            ckb.setChecked(b);
            ckb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A CompoundButton.OnCheckedChangeListener stored as the view's tag is called
                    // first, letting the activity react to a change without replacing this
                    // listener, which would stop the saving.
                    Object tag = buttonView.getTag();
                    if (tag instanceof CompoundButton.OnCheckedChangeListener) {
                        ((CompoundButton.OnCheckedChangeListener) tag).onCheckedChanged(buttonView, isChecked);
                    }
                    SharedPreferences.Editor editor = m_preferences.edit();
                    editor.putBoolean(key, isChecked);
                    // commit writes synchronously, so the value is persisted before the callback
                    // returns.
                    editor.commit();
                }
            });
        } else if (v instanceof TextView) {
            String s = null;
            int index;
            // For DATATYPE_UNKNOWN and DATATYPE_BOOLEAN s stays null and the view shows no text.
            switch (type) {
            case DATATYPE_STRING:
                s = getPreferences().getString(key, defaultValue == null ? null : (String) defaultValue);
                break;
            case DATATYPE_INTEGER:
                // Numbers are shown through string concatenation, so a stored 5 becomes "5" and a
                // stored 1.5f becomes "1.5".
                s = getPreferences().getInt(key, defaultValue == null ? 0 : Utils.convertToInt(defaultValue, 0)) + "";
                break;
            case DATATYPE_FLOAT:
                s = getPreferences().getFloat(key, defaultValue == null ? 0 : (Float) defaultValue) + "";
                break;
            case DATATYPE_LIST:
            	String[] list = activity.getResources().getStringArray(Utils.convertToInt(data.get(ITEMFIELD_ARRAY), 0));
            	// A list item stores the selected position, so a stored 2 with the array
            	// {"A","B","C"} shows "C".
            	index = getPreferences().getInt(key, defaultValue == null ? 0 : Utils.convertToInt(defaultValue, 0));
            	s = list[index];
            	break;
            }
            TextView tv = (TextView) v;
            tv.setText(s);
            // Every non-checkbox view bound here must be a PreferenceTextView, otherwise this cast
            // throws ClassCastException.
            PreferenceTextView ptv = (PreferenceTextView) tv;
            // The value text is kept apart from the displayed text, and it is what the change
            // listener reads back.
            ptv.setValueText(s);
            ptv.setOnPreferenceChangedListener(new PreferenceTextView.OnPreferenceChangedListener() {
                
                @Override
                public void onPreferenceChanged(PreferenceTextView view, CharSequence oldText, CharSequence newText) {
                    String s = view.getValueText();
                    SharedPreferences.Editor editor = getPreferences().edit();
                    // Clearing the value removes the key, so later reads fall back to the item's
                    // default again.
                    if (TextUtils.isEmpty(s)) {
                        editor.remove(key);
                    } else {
                        int index;
                    	switch (type) {
                        case DATATYPE_STRING:
                            editor.putString(key, s);
                            break;
                        case DATATYPE_INTEGER:
                            // Text that is not a valid number throws NumberFormatException from
                            // inside this listener, and nothing is saved.
                            editor.putInt(key, Integer.parseInt(s));
                            break;
                        case DATATYPE_FLOAT:
                            editor.putFloat(key, Float.parseFloat(s));
                            break;
                        case DATATYPE_LIST:
                        	String[] list = activity.getResources().getStringArray(Utils.convertToInt(data.get(ITEMFIELD_ARRAY), 0));
                        	index = 0;
                        	// Maps the chosen text back to its array position by linear search;
                        	// text not found in the array saves index 0, the first entry.
                        	for(int i=0; i<list.length; i++){
                        		if(s.equals(list[i])){
                        			index = i;
                        			break;
                        		}
                        	}
                        	editor.putInt(key, index);
                        	break;
                        }
                    }
                    editor.commit();
                }
            });
        }
    }
    
    /**
     * 获取一个字符串值，如果值为空或没有，则返回默认值
     * @param key 键名称
     * @return 字符串值
     */
    public String getString(String key) {
        if (m_defaultValues == null) {
            m_defaultValues = new HashMap<String, Object>();
        }
        // Reads before any inflate or registration still work and fall back to null; a default
        // cached for this key under another type would fail the String cast.
        return getPreferences().getString(key, (String) m_defaultValues.get(key));
    }
    
    /**
     * 保存字符串
     * @param key 键名
     * @param value 值
     */
    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }
    
    /**
     * 返回一个整形值，如果不存在或没有，则返回指定的默认值
     * @param key 键名称
     * @return 整形值
     */
    public int getInt(String key) {
        if (m_defaultValues == null) {
            m_defaultValues = new HashMap<String, Object>();
        }
        // Without a cached default the fallback is 0; the cached value goes through
        // Utils.convertToInt with 0 as its fallback.
        return getPreferences().getInt(key, Utils.convertToInt(m_defaultValues.get(key), 0));
    }
    
    /**
     * 返回一个整形值，如果不存在或没有，则返回指定的默认值
     * @param key 键名称
     * @param defaultValue 默认值
     * @return 整形值
     */
    public int getInt(String key, int defaultValue) {
        // The explicit default bypasses the cache of XML defaults entirely.
        return getPreferences().getInt(key, defaultValue);
    }
    
    /**
     * 保存整形值
     * @param key 键名
     * @param value 值
     */
    public void saveInt(String key, int value) {
        // Saved values reach bound views only when they read again, for example on the next
        // apply2Activity; the views are not refreshed by this call.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        editor.commit();
    }
    
    /**
     * 获取布尔值，如果不存在或者没有，则返回指定默认值
     * @param key 键名称
     * @return 布尔值
     */
    public boolean getBoolean(String key) {
        if (m_defaultValues == null) {
            m_defaultValues = new HashMap<String, Object>();
        }
        Boolean defaultValue = (Boolean) m_defaultValues.get(key);
        // A missing cached default counts as false.
        return getPreferences().getBoolean(key, defaultValue != null && defaultValue);
    }
    
    /**
     * 获取布尔值，如果不存在或者没有，则返回指定默认值
     * @param key 键名称
     * @param defaultValue 默认值
     * @return 布尔值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }
    
    /**
     * 保存布尔值
     * @param key 键名
     * @param value 值
     */
    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    /**
     * 获取浮点值，若不存在或者值为空，则返回默认值
     * @param key 键名
     * @return 浮点值
     */
    public float getFloat(String key) {
        if (m_defaultValues == null) {
            m_defaultValues = new HashMap<String, Object>();
        }
        Float defaultValue = (Float) m_defaultValues.get(key);
        // A missing cached default counts as 0; a default cached under another type would fail the
        // Float cast.
        return getPreferences().getFloat(key, defaultValue != null ? defaultValue : 0F);
    }
    
    /**
     * 获取浮点值，若不存在或者值为空，则返回默认值
     * @param key 键名
     * @param defaultValue 默认值
     * @return 浮点值
     */
    public float getFloat(String key, float defaultValue) {
        return getPreferences().getFloat(key, defaultValue);
    }
    
    /**
     * 保存浮点值
     * @param key 键名
     * @param value 值
     */
    public void saveFloat(String key, float value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putFloat(key, value);
        editor.commit();
    }
}
