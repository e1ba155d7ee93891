/*
 * Holds per-view rule groups and runs them in the order views were added, asking an IValidator to
 * judge each rule and reporting through Callback. validate stops at the first failing rule, which
 * gets one onValidateFailed call. onValidateSucceed is called only when every rule passes. With no
 * IValidator set, every rule passes.
 */
package com.velralio.auth.utils;

import com.velralio.myelong.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class InputValidator {
	public static final int RULE_NONEMPTY = 100; // 非空
	public static final int RULE_LIMITLENGTH = 102; // 输入长度限制
	public static final int RULE_MINLENGTH = 105; // 最短字长度限制
	public static final int RULE_LIMITRANGE = 101; // 字符类型包含限制
	public static final int RULE_SAMECONTENT = 103; // 与相应的控件内容一致
	public static final int RULE_DIFFECONTENT = 104; // 与相应的控件内容不一致
	public static final int RULE_ACCOUNT_NAME = 106; // 帐号输入限制
	public static final int RULE_NONEMPTY_VERIFYCODE = 107; // 验证码非空

	public interface IValidator {
		boolean isValid(InputValidator validator, int vid, int rule);
	}

	public interface Callback {
		void onValidateSucceed(InputValidator validator);

		void onValidateFailed(InputValidator validator, int vdi, int rule);
	}

	private HashMap<Integer, ArrayList> m_rules = new HashMap<Integer, ArrayList>();
	/**
	 * Records view ids in insertion order, because m_rules is a HashMap and keeps no order.
	 */
	private ArrayList m_rulesIndex = new ArrayList();
	private IValidator m_validator;
	private Callback m_callback;

	public void addRule(Integer vi, ArrayList rule) {
		// A view id already present is ignored, so the first group added for it wins.
		if (!m_rules.containsKey(vi)) {
			m_rulesIndex.add(vi);
			m_rules.put(vi, rule);
		}
	}

	public void setValidator(IValidator v) {
		m_validator = v;
	}

	public void setCallback(Callback callback) {
		m_callback = callback;
	}

	public Integer[] getRuleParams(Integer viewID, int ruleType) {
		// The view id must already have been added; a missing group makes size() throw. Only the
		// first rule of the given type is read, and null is returned when none matches.
		ArrayList currRules = m_rules.get(viewID);
		Integer[] ret = null;
		int len = currRules.size();
		for (int i = 0; i < len; i++) {
			InputValidatorManager.Rule currRule = (InputValidatorManager.Rule) currRules.get(i);
			if (ruleType != currRule.type)
				continue;
			int plen = currRule.params.size();
			ret = new Integer[plen];
			for (int i1 = 0; i1 < plen; i1++) {
				ret[i1] = Utils.convertToInt(currRule.params.get(i1), 0);
			}
			break;
		}

		return ret;
	}

	public void validate() {
		Debug.d("wmh", " validate() start");
		int len = m_rulesIndex.size();
		for (int i = 0; i < len; i++) {
			Integer vi = Utils.convertToInt(m_rulesIndex.get(i), 0);
			ArrayList ruleGroup = m_rules.get(vi);
			int groupLen = ruleGroup.size();
			for (int i1 = 0; i1 < groupLen; i1++) {
				InputValidatorManager.Rule rule = (InputValidatorManager.Rule) ruleGroup
						.get(i1);
				// Rules run in group order. For example, if a view's second rule fails, its later
				// rules and all later views are never checked.
				boolean r = checkValidity(vi, rule.type);
				if (!r) {
					Debug.d("wmh", " validate() end");
					return;
				}
			}
		}
		Debug.d("wmh", " validate() end");
		if (m_callback != null) {
			m_callback.onValidateSucceed(this);
		}
	}

	private boolean checkValidity(Integer vi, int ruleType) {
		if (m_validator != null) {
			boolean r = m_validator.isValid(this, vi, ruleType);
			if (!r) {
				if (m_callback != null) {
					m_callback.onValidateFailed(this, vi, ruleType);
				}
				return false;
			}
		}
		return true;
	}
}
