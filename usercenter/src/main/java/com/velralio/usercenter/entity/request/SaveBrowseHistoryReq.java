/*
 * Saves a logged-in user's browse history by pairing the card number with a list of history
 * entries.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.usercenter.entity.others.BrowseHistoryIndex;

import java.util.List;

/**
 * Mid请求类--保存浏览历史记录（登陆用户前台，跨站浏览历史）
 *
 */
public class SaveBrowseHistoryReq extends RequestOption {
    private static final long serialVersionUID = 1L;

    public String cardNo;

    public List<BrowseHistoryIndex> objectInfos;
}
