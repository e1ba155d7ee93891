/*
 * Loads input-validation rules from an XML raw resource into two static maps and can dump them to
 * the log. init pulls through the document once: each va element opens a validator, each v inside
 * it a group of rules for one view id, and each r a Rule. An element is stored into its parent
 * only at its END_TAG, so a validator appears in the maps only once its closing tag has been read.
 * printValidator reads s_validators, so init must run first.
 */
package com.velralio.myelong.utils;

import android.content.Context;
import android.util.Log;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.myelong.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class InputValidatorManager {
	public final static String TAG = "InputValidatorManager";
	/**
	 * XML element names: input-validators is the root, holding va validators, which hold v views,
	 * which hold r rules.
	 */
	public final static String TAG_INPUTVALIDATORS = "input-validators";
	public final static String TAG_VALIDATOR = "va";
	public final static String TAG_VIEW = "v";
	public final static String TAG_RULE = "r";
	
	/**
	 * init reads attributes by position, not by these names, so the validator name, view id and
	 * rule type must come first and rule params second.
	 */
	public final static String ATTR_ID = "id";
	public final static String ATTR_NAME = "n";
	public final static String ATTR_RULE = "r";
	public final static String ATTR_TYPE = "t";
	
	public final static int TYPE_UNDEFINED = 0;
	public final static int TYPE_STRING = 1;
	public final static int TYPE_INTEGER = 2;
	public final static int TYPE_BOOLEAN = 3;
	public final static int TYPE_DOUBLE = 4;
	public final static int TYPE_DATE = 5;
	
	/**
	 * Maps a validator name to a map from view id to that view's list of Rule; a v element without
	 * attributes gets id 0, so several such views share one key and the last one wins.
	 */
	private static HashMap<String, HashMap<Integer, ArrayList>> s_validators;
	/**
	 * Maps a validator name to its view ids in document order, duplicates included, which the map
	 * above cannot keep.
	 */
	private static HashMap<String, ArrayList> s_validatorViewsIndex;
	
	/**
	 * One rule: the type parsed from the first attribute of an r element, and params as resolved
	 * Integer values.
	 */
	static class Rule {
		public int type;
		public ArrayList params;
	}
	
	public static final void init(Context context, int resId) {
		InputStream input = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			input = context.getResources().openRawResource(resId);
			parser.setInput(input, "utf-8");
			String tag;
			int eventType = parser.next();
			HashMap<Integer, ArrayList> curValidator = null;
			Integer curViewId = 0;
			Rule curRule = null;
			ArrayList curRuleGroup = null;
			String curValidatorName = null;
			ArrayList viewIdIndex = null;
			while( eventType != XmlPullParser.END_DOCUMENT)    
			{
                switch(eventType) 
				{
				case XmlPullParser.START_DOCUMENT:
					break;
                case XmlPullParser.START_TAG:
                	tag = parser.getName();
                		
                	// Both maps are created only here, so running init again replaces them; a
                	// document whose root is not this tag leaves them null, the first put throws,
                	// and the catch logs it.
                	if (TAG_INPUTVALIDATORS.equals(tag)) { 
                		s_validators = new HashMap<String, HashMap<Integer,ArrayList>>();
                		s_validatorViewsIndex = new HashMap<String, ArrayList>();
                	}else if(TAG_VALIDATOR.equals(tag)) {
                		curValidator = new HashMap<Integer, ArrayList>();
                		curValidatorName = parser.getAttributeValue(0);
                		viewIdIndex = new ArrayList();
                	}else if(TAG_VIEW.equals(tag)){
                		curRuleGroup = new ArrayList();
                		if (parser.getAttributeCount() > 0) {
                			// The first attribute names a field of R.id, read by reflection; an
                			// unknown name throws NoSuchFieldException and stops the whole parse.
                			curViewId = R.id.class.getField(parser.getAttributeValue(0)).getInt(null);
                		}else {
                			curViewId = 0;
                		}
                	}else if(TAG_RULE.equals(tag)) {
                		curRule = new Rule();
                		curRule.type = Integer.parseInt(parser.getAttributeValue(0));
                		curRule.params = new ArrayList();
                		if (parser.getAttributeCount() > 1) {
                			String curRuleParams = parser.getAttributeValue(1);
                			// Params are comma-separated; e.g. "#name,@field,6" becomes
                			// [R.string.name, R.id.field, 6], and a non-numeric plain token makes
                			// parseInt throw and ends the parse.
                			String[] paramArray = curRuleParams.split(",");
                			int len = paramArray.length;
                			Integer[] integers = new Integer[len];
                			String stringparam; 
                			for (int idx =0; idx < len; idx ++) {
                				stringparam = paramArray[idx];
                				int resInt;
                				// "#name" refers to a string resource, "@name" to a view id
                				if(stringparam.startsWith("#")) {
                					resInt = R.string.class.getField(stringparam.substring(1)).getInt(null);
                				}else if (stringparam.startsWith("@")) {
                					resInt = R.id.class.getField(stringparam.substring(1)).getInt(null);
        						}else {
        							resInt = Integer.parseInt(stringparam);
        						}
        						curRule.params.add(resInt);
    						}
                		}
                	}
                    break;
                case XmlPullParser.END_TAG:
                	
                	tag = parser.getName();
                	if (TAG_VALIDATOR.equals(tag)) {
						// A later validator with the same name replaces the earlier one in both
						// maps.
						s_validators.put(curValidatorName, curValidator);
						s_validatorViewsIndex.put(curValidatorName, viewIdIndex);
                	}else if (TAG_VIEW.equals(tag)) {
						viewIdIndex.add(curViewId);
                		curValidator.put(curViewId, curRuleGroup);
                	}else if (TAG_RULE.equals(tag)) {
						curRuleGroup.add(curRule);
                	}else if (TAG_INPUTVALIDATORS.equals(tag)) {
                		
                	}
                    break;
				}
				eventType = parser.next();
            }
			input.close();
		}catch(Exception e) {
			// Any failure, including reflection or number errors, ends parsing; validators already
			// closed stay in the maps, while the one in progress is dropped.
			LogWriter.logException(TAG, "init input validators failed!", e);
		}finally {
			if (input != null) {
				try {
					input.close();
				}catch(Exception e) {
				}
			}
		}
	}
	
	
	public final static void printValidator() {
		String curValidatorName;
		HashMap<Integer, ArrayList> curValidatorMap;
		Integer viewId;
		ArrayList ruleGroup;
		Rule rule;
		int size;
		StringBuffer value = new StringBuffer();
		Set<Map.Entry<String, HashMap<Integer, ArrayList>>> set = s_validators.entrySet();
		for (Map.Entry<String, HashMap<Integer, ArrayList>> _curValidator : set) {
			curValidatorName = _curValidator.getKey();
			// The buffer is reused, so it is cleared for each validator; HashMap iteration gives
			// no fixed order of validators or views.
			value.delete(0, value.length());
			value.append("----------------------------------");
			curValidatorMap = _curValidator.getValue();
			for (Map.Entry<Integer, ArrayList> _currvalidator : 
					curValidatorMap.entrySet()) {
				StringBuffer sb = new StringBuffer();
				viewId = _currvalidator.getKey();
				sb.append("\n");
				sb.append("view id:" + viewId);
				ruleGroup = _currvalidator.getValue();
				sb.append("\n");
				int k = ruleGroup.size();
				for(int i=0; i < k; i++) {
					rule = (Rule)ruleGroup.get(i);
					sb.append("        rule type:" + rule.type);
					sb.append("    ");
					sb.append("params:");
					size = rule.params.size();
					for (int j =0; j < size; j++){
						// Each param is followed by a comma, so params 6 and 7 print as "6,7,".
						sb.append(rule.params.get(j));
						sb.append(",");
					}
					sb.append("\n");
				}
				value.append(sb.toString());
			}
			value.append("\n");
			value.append("----------------------------------");
			Log.v(TAG, curValidatorName + ":\n" + value.toString());
		}
	}
}
