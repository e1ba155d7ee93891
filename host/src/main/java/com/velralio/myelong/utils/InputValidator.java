/*
 * Runs form validation as an ordered list of rule groups keyed by view id. addRule registers the
 * groups, validate walks them and asks the IValidator given to setValidator about each rule, and
 * Callback is told of the first failure or of overall success. getRuleParams lets the IValidator
 * read a rule's numeric parameters.
 */
package com.velralio.myelong.utils;

import java.util.ArrayList;
import java.util.HashMap;

public class InputValidator {
	
	public static final int RULE_NONEMPTY = 100;  
	public static final int RULE_LIMITRANGE = 101; 
	public static final int RULE_LIMITLENGTH = 102; 
	public static final int RULE_SAMECONTENT = 103;  
	public static final int RULE_DIFFECONTENT = 104; 
	public static final int RULE_MINLENGTH = 105;  
	public static final int RULE_ACCOUNT_NAME = 106; 
	public static final int RULE_NONEMPTY_VERIFYCODE = 107;
	
	private HashMap<Integer,ArrayList> m_rules = new HashMap<Integer,ArrayList>();
	private ArrayList m_rulesIndex = new ArrayList();
	private IValidator m_validator;
	private Callback m_callback;  
	
	/**
	 * Only the first group added for a view is kept, and a later call with the same id is ignored.
	 * m_rulesIndex keeps the order in which views were added, and validate follows that order.
	 */
	public void addRule(Integer viewId, ArrayList ruleGroup){
		if (!m_rules.containsKey(viewId)){
			m_rulesIndex.add(viewId);
			m_rules.put(viewId, ruleGroup); 
		}
	}
	
	public void setValidator(IValidator validator){
		m_validator = validator;
	}
	
	public void setCallback(Callback callback){
		m_callback = callback;
	}
	
	/**
	 * The view must have been added with addRule, and its group must hold
	 * InputValidatorManager.Rule objects. Returns the parameters of the first rule of the given
	 * type, each converted with 0 as the fallback, or null when no rule has that type.
	 */
	public Integer[] getRuleParams(Integer viewid, int rule){
		ArrayList currRules = m_rules.get(viewid);
		
		Integer[] ruleParams = null;
		 
		int len = currRules.size();
		for (int i=0;i<len;i++) {
			InputValidatorManager.Rule currRule = (InputValidatorManager.Rule)currRules.get(i);
			if (rule == currRule.type){
				int paramslength = currRule.params.size();
				ruleParams = new Integer[paramslength];
				for (int j=0;j<paramslength;j++){
					ruleParams[j] = Utils.convertToInt(currRule.params.get(j), 0);
				}
				break;
			}
		}
		
		return ruleParams;
	}
	
	/**
	 * Stops at the first failing rule, so onValidateFailed fires at most once. With no IValidator
	 * set, every rule passes and the success callback fires.
	 */
	public void validate() {
		Debug.d("validator"," validate() start");                             
		int size = m_rulesIndex.size();
		for (int i=0;i<size;i++){
			Integer viewid = Utils.convertToInt(m_rulesIndex.get(i), 0);
			ArrayList ruleGroup = m_rules.get(viewid);
			 
			int groupLen = ruleGroup.size();
			 
			for (int j=0;j<groupLen;j++){
				InputValidatorManager.Rule rule = (InputValidatorManager.Rule) ruleGroup.get(j);
				boolean isValid = checkValidity(viewid, rule.type);
				if (!isValid){
					Debug.d("validator"," validate() end");
					return;
				}
			}
		}
		
		Debug.d("validator"," validate() end");
		if (m_callback != null)
			m_callback.onValidateSucceed(this);
	}
	
	private boolean checkValidity(Integer viewid, int rule){
		if (m_validator != null){
			boolean isValid = m_validator.isValid(this, viewid, rule);
			if (!isValid){
				if (m_callback != null)
					m_callback.onValidateFailed(this, viewid, rule);
				return false;
			}
		}
		return true;
	}
	
	public interface Callback {
		void onValidateFailed(InputValidator validator, int viewId, int rule);  
		void onValidateSucceed(InputValidator validator);
	} 
	
	public interface IValidator {
		boolean isValid(InputValidator selfRef, int viewId, int rule);
	}
}
