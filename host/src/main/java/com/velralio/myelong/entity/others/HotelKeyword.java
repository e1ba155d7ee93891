package com.velralio.myelong.entity.others;

import java.io.Serializable;

/**
 * 酒店搜索关键字. Type: -1 free text, 1/2/99 a place (Lat, Lng), 3 trade area, 5 brand,
 * 6 district, 9 hotel name; see HotelSearchParam.setKeywordPara.
 */
public class HotelKeyword implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Id;
	public String Name;
	public int Type;
	public double Lat;
	public double Lng;

	public String getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public int getType() {
		return Type;
	}

	public double getLat() {
		return Lat;
	}

	public double getLng() {
		return Lng;
	}
}
