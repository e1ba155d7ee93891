/*
 * Loads named validator definitions from an XML raw resource into two static maps and builds
 * InputValidator objects from them. init fills s_validators (name to view id to rule list) and
 * s_validatorViewsIndex (name to view ids in document order). inflate runs init on first use,
 * hands each view's rule list to a new InputValidator, and wires the activity in as its Callback
 * and IValidator. printValidator only logs what init loaded.
 */
package com.velralio.auth.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velralio.auth.R;
import com.velralio.myelong.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class InputValidatorManager {
	public static final int TYPE_UNDEFINED = 0;
	public static final int TYPE_STRING = 1;
	public static final int TYPE_INTEGER = 2;
	public static final int TYPE_BOOLEAN = 3;
	public static final int TYPE_DOUBLE = 4;
	public static final int TYPE_DATE = 5;

	/**
	 * One parsed rule: type comes from the rule element's first attribute, and params holds
	 * Integers decoded from its second.
	 */
	static class Rule {
		public int type;
		public ArrayList params;
	}

	public static final String TAG_INPUTVALIDATORS = "input-validators";
	public static final String TAG_VALIDATOR = "va";
	public static final String TAG_VIEW = "v";
	public static final String TAG_RULE = "r";

	public static final String ATTR_ID = "id";
	public static final String ATTR_TYPE = "t";
	public static final String ATTR_RULE = "r";
	public static final String ATTR_NAME = "n";
	/**
	 * Both maps are replaced whenever an input-validators element starts, and they stay null until
	 * init reaches one.
	 */
	private static HashMap<String, HashMap<Integer, ArrayList>> s_validators;
	private static HashMap<String, ArrayList> s_validatorViewsIndex;
	public static final String TAG = "InputValidatorManager";

	public static final void init(Context cxt, int resId) {
		InputStream is = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();

			is = cxt.getResources().openRawResource(resId);
			parser.setInput(is, "utf-8");
			String tag;
			// Attributes are read by position, not by the ATTR_ names, so the attribute order of
			// each element in the XML decides what is parsed.
			int event = parser.next();
			HashMap<Integer, ArrayList> curValidator = null;
			Integer curViewId = 0;
			Rule curRule = null;
			ArrayList curRuleGroup = null;
			String curValidatorName = null;
			ArrayList viewIdIndex = null;
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_TAG:
					tag = parser.getName();
					if (TAG_INPUTVALIDATORS.equals(tag)) {
						// Starting the root element discards any definitions loaded earlier.
						s_validators = new HashMap<String, HashMap<Integer, ArrayList>>();
						s_validatorViewsIndex = new HashMap<String, ArrayList>();
					} else if (TAG_VALIDATOR.equals(tag)) {
						// 每一个验证规则包
						curValidator = new HashMap<Integer, ArrayList>();
						curValidatorName = parser.getAttributeValue(0);
						viewIdIndex = new ArrayList();
					} else if (TAG_VIEW.equals(tag)) {
						// 每一个控件的验证组
						curRuleGroup = new ArrayList();
						if (parser.getAttributeCount() > 0) {
							String str = parser.getAttributeValue(0);
							// The view attribute names an R.id field, which is resolved by
							// reflection. An unknown name throws and ends parsing. A view element
							// without attributes gets id 0.
							curViewId = R.id.class.getField(str).getInt(null);
						} else {
							curViewId = 0;
						}
					} else if (TAG_RULE.equals(tag)) {
						// 每一条规则
						curRule = new Rule();
						curRule.type = Integer.parseInt(parser
								.getAttributeValue(0));
						curRule.params = new ArrayList();
						if (parser.getAttributeCount() > 1) {
							String sParams = parser.getAttributeValue(1);
							// Each comma-separated param is decoded: "#name" becomes the value of
							// R.string.name, "@name" the value of R.id.name, and anything else is
							// parsed as an integer. For example, "5,@foo" gives 5 followed by the
							// int value of R.id.foo.
							String[] sparams = sParams.split(",");
							int len = sparams.length;
							Integer[] params = new Integer[len];
							for (int i = 0; i < len; i++) {
								String stringparam = sparams[i];
								int intparam = 0;
								if (stringparam.startsWith("#")) {
									Class<R.string> c = R.string.class;
									intparam = c.getField(
											stringparam.substring(1)).getInt(
											null);
								} else if (stringparam.startsWith("@")) {
									Class<R.id> c = R.id.class;
									intparam = c.getField(
											stringparam.substring(1)).getInt(
											null);
								} else {
									intparam = Integer.parseInt(stringparam);
								}

								curRule.params.add(intparam);
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:
					tag = parser.getName();
					if (TAG_VALIDATOR.equals(tag)) {
						// 将验证规则包名字与组放进去
						s_validators.put(curValidatorName, curValidator);
						s_validatorViewsIndex.put(curValidatorName,
								viewIdIndex);
					} else if (TAG_VIEW.equals(tag)) {
						// 将这组验证规则放进去
						viewIdIndex.add(curViewId);
						// A view id repeated within one validator replaces its rule list in the
						// map but appears twice in the index.
						curValidator.put(curViewId, curRuleGroup);
					} else if (TAG_RULE.equals(tag)) {
						// 将规则放进去
						curRuleGroup.add(curRule);
					}
					break;
				default:
					break;
				}
				event = parser.next();
			}
			is.close();
		} catch (Exception ex) {
			// Any failure, including reflection lookups and integer parsing, is logged here and
			// stops parsing at that point.
			LogWriter.logException(TAG, "init input validators failed!", ex);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public static final void printValidator() {
		// Requires init to have run. HashMap iteration order is unspecified, so validators and
		// views can be logged in a different order than in the XML.
		Iterator<Map.Entry<String, HashMap<Integer, ArrayList>>> iter_curvalidator = s_validators
				.entrySet().iterator();

		while (iter_curvalidator.hasNext()) {
			Map.Entry<String, HashMap<Integer, ArrayList>> _curvalidator = iter_curvalidator
					.next();
			String _curvalidatorname = (String) _curvalidator.getKey();
			StringBuffer sb_validate_info = new StringBuffer();
			sb_validate_info.append("----------------------------------");
			HashMap<Integer, ArrayList> _curvalidatormap = (HashMap<Integer, ArrayList>) _curvalidator
					.getValue();

			Iterator<Map.Entry<Integer, ArrayList>> iter_validatormap = _curvalidatormap
					.entrySet().iterator();
			while (iter_validatormap.hasNext()) {
				StringBuffer info = new StringBuffer();
				Map.Entry<Integer, ArrayList> _currvalidator = iter_validatormap
						.next();
				Integer viewid = _currvalidator.getKey();
				info.append("\n");
				info.append("view id:" + viewid);
				ArrayList ruleGroup = (ArrayList) _currvalidator.getValue();
				info.append("\n");
				int k = ruleGroup.size();
				for (int i = 0; i < k; i++) {
					Rule rule = (Rule) ruleGroup.get(i);
					info.append("        rule type:" + rule.type);
					info.append("    ");
					info.append("params:");
					int size = rule.params.size();
					for (int j = 0; j < size; j++) {
						info.append(rule.params.get(j));
						info.append(",");
					}
					info.append("\n");
				}
				sb_validate_info.append(info.toString());
			}
			sb_validate_info.append("\n");
			sb_validate_info.append("----------------------------------");
			Log.v(TAG, _curvalidatorname + ":\n" + sb_validate_info.toString());
		}
	}

	/**
	 * 获取一个输入验证对象
	 * 
	 * @param activity
	 * @param validatorName
	 */
	public static final InputValidator inflate(Activity activity,
			String validatorName) {
		// Loads the input_validators resource lazily on the first inflate.
		if (s_validators == null || s_validatorViewsIndex == null) {
			init(activity, R.raw.input_validators);

		}
		HashMap<Integer, ArrayList> validatordata = s_validators
				.get(validatorName);
		ArrayList validatordataindex = s_validatorViewsIndex.get(validatorName);

		// Returns null for a validator name the resource did not define.
		if (validatordata != null) {
			InputValidator v = new InputValidator();
			int j = validatordataindex.size();
			for (int i = 0; i < j; i++) {
				// The rule lists are passed by reference, so the new InputValidator shares them
				// with the static cache instead of holding copies.
				v.addRule(Utils.convertToInt(validatordataindex.get(i), 0),
						(ArrayList) validatordata.get(validatordataindex.get(i)));
			}
			// The activity must implement both InputValidator.Callback and
			// InputValidator.IValidator, or these casts throw ClassCastException.
			v.setCallback((InputValidator.Callback) activity);
			v.setValidator((InputValidator.IValidator) activity);

			return v;
		}
		return null;
	}
}
