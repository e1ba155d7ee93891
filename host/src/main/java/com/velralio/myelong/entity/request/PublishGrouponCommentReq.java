/*
 * Carries a product review: product and order ids, a recommend flag, title, content, author id and
 * nickname, and card credentials.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class PublishGrouponCommentReq extends RequestOption {
    /**
     * 产品Id
     */
    public String ProductId;
    /**
     * IsNotNeedCheck defaults to false when not set.
     */
    public boolean IsNotNeedCheck;
    /**
     * 订单号
     */
    public int OrderNo;
    /**
     * 是否推荐（0，不推荐；1，推荐）
     */
    public int RecommendType;
    /**
     * 标题
     */
    public String Title;
    /**
     * 评论内容
     */
    public String Content;
    /**
     * 评论用户Id
     */
    public String MemberId;
    /**
     * 评论用户昵称
     */
    public String MemberName;
    /**
     * 卡号
     */
    public long CardNo;
    /**
     * 当前登录用户密码
     */
    public String Pwd;
    /**
     * 当前登录用户token
     */
    public String AccessToken;


}
