/*
 * Holds four String fields, each null until set, with CardNo kept as text.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetMemeberVerifyStatReq extends RequestOption {

    public String CardNo;
    public String Email;
    public String Ip;
    public String PhoneNumber;
}
