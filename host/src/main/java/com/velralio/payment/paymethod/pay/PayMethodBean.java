/*
 * Holds one payment method row as plain fields behind getters and setters, with no checks and no
 * derived values. PayMethodUtil reads supportPayWithCA to build the cash account tip, and its
 * updateSupportCAInfo only ever turns the flag on.
 */
package com.velralio.payment.paymethod.pay;

import com.velralio.payment.entity.Bankcard;

/**
 * One row of the payment method list. tagIndex is the row's place; historyCard is set for
 * BANKCARD rows only.
 */
public class PayMethodBean {

	private PayMethodType methodType;
	private String productCode;
	private String promotionText;
	private int tagIndex;
	private Bankcard historyCard;
	// 能否与现金账户同时使用
	private boolean supportPayWithCA;

	public PayMethodType getMethodType() {
		return methodType;
	}

	public void setMethodType(PayMethodType methodType) {
		this.methodType = methodType;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getPromotionText() {
		return promotionText;
	}

	public void setPromotionText(String promotionText) {
		this.promotionText = promotionText;
	}

	public int getTagIndex() {
		return tagIndex;
	}

	public void setTagIndex(int tagIndex) {
		this.tagIndex = tagIndex;
	}

	public Bankcard getHistoryCard() {
		return historyCard;
	}

	public void setHistoryCard(Bankcard historyCard) {
		this.historyCard = historyCard;
	}

	/**
	 * False until a caller sets it, so a new row counts as unable to combine with the cash account
	 * and is named in the tip.
	 */
	public boolean isSupportPayWithCA() {
		return supportPayWithCA;
	}

	public void setSupportPayWithCA(boolean supportPayWithCA) {
		this.supportPayWithCA = supportPayWithCA;
	}
}
