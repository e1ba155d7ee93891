package com.velralio.payment.entity;

import java.util.List;

/**
 * Answer of payment_get_bankcard_history. showAllPayProducts 1 lets a card that can pay at once
 * be shown on its own.
 */
public class BankcardHistoryResponse {
    private List<BankcardHistory> bankcardHistoryHistoryList;
    private int showAllPayProducts;

    public List<BankcardHistory> getBankcardHistoryHistoryList() {
        return bankcardHistoryHistoryList;
    }

    public void setBankcardHistoryHistoryList(List<BankcardHistory> bankcardHistoryHistoryList) {
        this.bankcardHistoryHistoryList = bankcardHistoryHistoryList;
    }

    public int getShowAllPayProducts() {
        return showAllPayProducts;
    }

    public void setShowAllPayProducts(int showAllPayProducts) {
        this.showAllPayProducts = showAllPayProducts;
    }
}
