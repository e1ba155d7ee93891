package com.velralio.auth.entity.others;

import com.velralio.auth.entity.BaseParam;

//酒店信息
public class HotelInfoRequestParam extends BaseParam {

    //酒店唯一标识
    public String HotelId;

}
