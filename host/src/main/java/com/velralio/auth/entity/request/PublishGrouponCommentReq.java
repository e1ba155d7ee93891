/*
 * Holds the fields for a comment request as public fields, with no logic or checks of its own.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class PublishGrouponCommentReq extends RequestOption {

    public String AccessToken;
    public long CardNo;
    public String Content;
    /**
     * IsNotNeedCheck defaults to false unless the caller sets it.
     */
    public boolean IsNotNeedCheck;

    public String MemberId;
    public String MemberName;
    /**
     * OrderNo is an int, unlike the String ids nearby.
     */
    public int OrderNo;
    public String ProductId;
    public String Pwd;
    public int RecommendType;
    public String Title;
}
