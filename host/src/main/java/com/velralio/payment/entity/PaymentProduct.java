/*
 * Plain data holder for one payment product. Its fields are set and read only through their
 * getters and setters, with no checks or conversion.
 */
package com.velralio.payment.entity;

/**
 * One way to pay, as the server lists it. productCode and productSubCode tell the kind apart
 * (credit card 0000/1000, debit card 1001, Alipay 4201/4307, WeChat 4222/4311, WeChat friend pay
 * 4222/4316, QQ wallet 4224/4314); categoryId names the card's bank.
 */
public class PaymentProduct {
    private int productId;
    private String productCode;
    private String productSubCode;
    private String productNameCN;
    private int categoryId;
    private int bankId;
    private String promtionText;
    // 能否与现金账户同时使用
    private boolean supportCA;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * As a string, the code keeps leading zeros, as in 0000, that an int would drop; compare it as
     * text.
     */
    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Also a string, so a pair such as 4222/4311 must be matched on both codes together: 4222
     * alone also fits friend pay.
     */
    public String getProductSubCode() {
        return productSubCode;
    }

    public void setProductSubCode(String productSubCode) {
        this.productSubCode = productSubCode;
    }

    public String getProductNameCN() {
        return productNameCN;
    }

    public void setProductNameCN(String productNameCN) {
        this.productNameCN = productNameCN;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getPromtionText() {
        return promtionText;
    }

    public void setPromtionText(String promtionText) {
        this.promtionText = promtionText;
    }

    /**
     * The getter is named get rather than is. A field never set reads false.
     */
    public boolean getSupportCA() {
        return supportCA;
    }

    public void setSupportCA(boolean supportCA) {
        this.supportCA = supportCA;
    }
}
