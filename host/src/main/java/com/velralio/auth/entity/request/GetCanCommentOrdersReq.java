/*
 * Holds a token, a card number, a page size and a password as public fields, with no behaviour of
 * its own.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetCanCommentOrdersReq extends RequestOption {

    public String AccessToken;
    public long CardNo;
    public int PageSize;
    public String Pwd;
}
