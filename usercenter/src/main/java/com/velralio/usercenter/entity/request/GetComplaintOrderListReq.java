/*
 * Paged complaint list request in which page size, page index and complaint type are all Strings,
 * not ints, so callers must send the codes as text.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetComplaintOrderListReq extends RequestOption {
    private static final long serialVersionUID = 1L;
    public String             cardNo;
    public String             pageSize;    //是 每页显示的条数
    public String             pageIndex;   //是 页码
    public String             complaintType; //是 全部：10000；预订类：10001；会员类：10002；其他：10003
}
