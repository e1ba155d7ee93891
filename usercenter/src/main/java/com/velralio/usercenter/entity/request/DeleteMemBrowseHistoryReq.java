/*
 * Deletes browsing history for one card and business line: everything when clearAll is true,
 * otherwise only the entries listed in objectIds.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

import java.util.List;

/**
 * 删除会员浏览历史
 */
public class DeleteMemBrowseHistoryReq extends RequestOption {
    private static final long serialVersionUID = 1L;
    /**
     * 是否清空所有浏览记录
     */
    public boolean clearAll;
    /**
     * 业务类型(1机票2酒店3团购4火车票5机+)
     */
    public int businessLine;
    /**
     * 卡号
     */
    public long cardNo;
    /**
     * 浏览对象id，删除单条浏览记录时必传
     */
    public List<String> objectIds;
}
