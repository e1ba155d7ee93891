/*
 * Holds a room group's display data read with fastjson: a cover image, an image list, a name, an
 * id and a list of RoomAdditionInfo key and content pairs. Most serialize = false getters scan
 * AdditionInfoList for the first entry with one fixed key and return its Content, or "" when the
 * list is null, empty or lacks that key. getNeedShowRoomInfos calls six of these lookups in a
 * fixed order and filters each value through isRequirement, while isRoomBedSelectable checks every
 * bed entry for two specific characters.
 */
package com.velralio.myelong.entity.others;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.auth.entity.others.RoomAdditionInfo;
import com.velralio.myelong.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomGroupInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
    private String CoverImageUrl;
    private List<String> ImageList;
    private String Name;
    private String RoomId;
    /**
     * Entries are matched on their Key field, and when several share a key each lookup getter uses
     * only the first in list order.
     */
    private List<RoomAdditionInfo> AdditionInfoList;

    @JSONField(name = "CoverImageUrl")
	public String getCoverImageUrl() {
		return CoverImageUrl;
	}
    @JSONField(name = "CoverImageUrl")
	public void setCoverImageUrl(String coverImageUrl) {
		CoverImageUrl = coverImageUrl;
	}
    @JSONField(name = "Name")
	public String getName() {
		return Name;
	}
    @JSONField(name = "Name")
	public void setName(String name) {
		Name = name;
	}
    @JSONField(name = "RoomId")
	public String getRoomId() {
		return RoomId;
	}
    @JSONField(name = "RoomId")
	public void setRoomId(String roomId) {
		RoomId = roomId;
	}
    @JSONField(name = "ImageList")
	public List<String> getImageList() {
		return ImageList;
	}
    @JSONField(name = "ImageList")
	public void setImageList(List<String> imageList) {
		ImageList = imageList;
	}
    @JSONField(name = "AdditionInfoList")
	public List<RoomAdditionInfo> getAdditionInfoList() {
		return AdditionInfoList;
	}
    @JSONField(name = "AdditionInfoList")
	public void setAdditionInfoList(List<RoomAdditionInfo> additionInfoList) {
		AdditionInfoList = additionInfoList;
	}
    
    @JSONField(serialize = false)
    public String getBreakfastInfo(){
    	
    	// Both this early exit and the fallback after the loop give "" rather than null, but a
    	// matching entry's Content is returned as it is and may itself be null.
    	if(AdditionInfoList == null || AdditionInfoList.size() == 0 )
    		return "" ;
    	
    	for(RoomAdditionInfo item : AdditionInfoList){
    		// The literal is on the left, so an entry whose Key is null is skipped instead of
    		// throwing.
    		if("breakfast".equals(item.Key))
    			return item.Content;
    	}
    	
    	return "";
    	
    }
    
    /**
	 * 返回true表示可选房，false表示不可选房
	 */
	@JSONField(serialize = false)
	public boolean isRoomBedSelectable() {
		// Unlike getRoomBedType, this checks every "bed" entry, not just the first, and stops at
		// the first one that qualifies.
		if(AdditionInfoList != null && !AdditionInfoList.isEmpty()){
			int infoListMaxSize = AdditionInfoList.size();
			for(int i = 0; i< infoListMaxSize; i++) {
				RoomAdditionInfo roomAdditionInfo = AdditionInfoList.get(i);
				// Both characters may appear anywhere and in either order; for example, Content
				// "大床/双床" gives true, while "大床" alone gives false.
				if("bed".equals(roomAdditionInfo.Key) && !TextUtils.isEmpty(roomAdditionInfo.Content) && roomAdditionInfo.Content.contains("大") && roomAdditionInfo.Content.contains("双")){
					return true;
				}
			}
		}
		// A null or empty list, or no bed entry that qualifies, gives false.
		return false;
	}
    
    @JSONField(serialize = false)
    public String getRoomBedType(){
    	
    	if(AdditionInfoList == null || AdditionInfoList.size() == 0 )
    		return "" ;
    	
    	// Returns only the first bed entry, while isRoomBedSelectable looks at all of them.
    	for(RoomAdditionInfo item : AdditionInfoList){
    		if("bed".equals(item.Key))
    			return  item.Content;
    	}
    	
    	return "";
    }
    
    
    
    @JSONField(serialize = false)
   public String getNetworkInfo(){
    	
    	if(AdditionInfoList == null || AdditionInfoList.size() == 0 )
    		return "" ;
    	
    	for(RoomAdditionInfo item : AdditionInfoList){
    		if("network".equals(item.Key))
    			return  item.Content;
    	}
    	
    	return "";
    	
    }
	
    
    @JSONField(serialize = false)
    public String getRoomArea(){
    	
    	if(AdditionInfoList == null || AdditionInfoList.size() == 0 )
    		return "" ;
    	
    	for(RoomAdditionInfo item : AdditionInfoList){
    		if("area".equals(item.Key))
    			return  item.Content;
    	}
    	
    	return "";
    	
    }
    
    @JSONField(serialize = false)
    public String getRoomFloor(){
    	
    	if(AdditionInfoList == null || AdditionInfoList.size() == 0 )
    		return "" ;
    	
    	for(RoomAdditionInfo item : AdditionInfoList){
    		if("floor".equals(item.Key))
    			return  item.Content;
    	}
    	
    	return "";
    	
    }
    
    @JSONField(serialize = false)
    public String getWindow(){
    	
    	if(AdditionInfoList == null || AdditionInfoList.size() == 0 )
    		return "" ;
    	
    	for(RoomAdditionInfo item : AdditionInfoList){
    		if("window".equals(item.Key))
    			return  item.Content;
    	}
    	
    	return "";
    	
    }
    
    @JSONField(serialize = false)
    public String getPersonNum(){
    	
    	if(AdditionInfoList == null || AdditionInfoList.size() == 0 )
    		return "" ;
    	
    	for(RoomAdditionInfo item : AdditionInfoList){
    		if("personnum".equals(item.Key))
    			return  item.Content;
    	}
    	
    	return "";
    	
    }
    
    @JSONField(serialize = false)
    public String getOther(){
    	
    	if(AdditionInfoList == null || AdditionInfoList.size() == 0 )
    		return "" ;
    	
    	// This key is not among the six used by getNeedShowRoomInfos.
    	for(RoomAdditionInfo item : AdditionInfoList){
    		if("other".equals(item.Key))
    			return  item.Content;
    	}
    	
    	return "";
    	
    }
    
    
    /**
     * 只保留area、floor、window、bed、personnum、network 这6个key的内容（对应的value为空、值为“无”、值为“未知”的不需要）
     * 展现顺序：area、bed、window、network、floor、personnum
     */
    @JSONField(serialize = false)
    public ArrayList<String> getNeedShowRoomInfos() {
    	
    	// Values are added in the order of the calls below, not in the order of AdditionInfoList.
    	// Example: area "20", bed "无" and window "yes" with no other keys give ["20", "yes"],
    	// because bed is dropped and the absent keys come back as "".
    	ArrayList<String> needShowInfos =  new ArrayList<String>();
    	
    	
    	// An absent key yields "", which isRequirement rejects as empty, so missing keys never
    	// reach the list.
    	String area = getRoomArea();
    	if(isRequirement(area)) needShowInfos.add(area); 
    	
    	String bed = getRoomBedType();
    	if(isRequirement(bed)) needShowInfos.add(bed); 
    	
    	String window = getWindow();
    	if(isRequirement(window)) needShowInfos.add(window); 
    	
    	String network = getNetworkInfo();
    	if(isRequirement(network)) needShowInfos.add(network); 
    	
    	String floor = getRoomFloor();
    	if(isRequirement(floor)) needShowInfos.add(floor); 
    	
    	String personnum = getPersonNum();
    	if(isRequirement(personnum)) needShowInfos.add(personnum); 
    	
        return needShowInfos;
    }
    
    
    private boolean isRequirement(String item) {
    	// The checks against 无 and 未知 are exact matches, so a value with extra text or spaces
    	// around those words is kept.
    	return !Utils.isEmptyString(item) && !"无".equals(item) && !"未知".equals(item);
    }


}
