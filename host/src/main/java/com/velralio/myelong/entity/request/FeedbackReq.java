/*
 * Carries a feedback message with the sender's mobile number and email; fields only.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class FeedbackReq extends RequestOption {

    public String MobileNo;
    public String Email;
    public String Content;

}
