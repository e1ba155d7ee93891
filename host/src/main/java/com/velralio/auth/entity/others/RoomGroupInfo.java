/*
 * Describes a room type for display: cover image, name, id, image list and a list of key/content
 * addition entries. Every derived getter except isRoomBedSelectable and getNeedShowRoomInfos scans
 * AdditionInfoList for the first entry whose Key equals a fixed word and returns its Content. It
 * returns an empty string when the list is null, empty or has no such key. getNeedShowRoomInfos
 * joins six of these lookups into an ordered list, filtered by isRequirement. Each derived getter
 * is marked serialize = false, so none of them is written to JSON.
 */
package com.velralio.auth.entity.others;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.myelong.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomGroupInfo implements Serializable{
    private static final long serialVersionUID = 1L;

    private String CoverImageUrl;

    @JSONField(name = "CoverImageUrl")
    public String getCoverImageUrl() {
        return CoverImageUrl;
    }

    @JSONField(name = "CoverImageUrl")
    public void setCoverImageUrl(String coverImageUrl) {
        this.CoverImageUrl = coverImageUrl;
    }

    private String Name;

    @JSONField(name = "Name")
    public String getName() {
        return Name;
    }

    @JSONField(name = "Name")
    public void setName(String name) {
        this.Name = name;
    }

    private String RoomId;

    @JSONField(name = "RoomId")
    public String getRoomId() {
        return RoomId;
    }

    @JSONField(name = "RoomId")
    public void setRoomId(String roomId) {
        this.RoomId = roomId;
    }

    private List<String> ImageList;

    @JSONField(name = "ImageList")
    public List<String> getImageList() {
        return ImageList;
    }

    @JSONField(name = "ImageList")
    public void setImageList(List<String> imageList) {
        this.ImageList = imageList;
    }

    private List<RoomAdditionInfo> AdditionInfoList;

    @JSONField(name = "AdditionInfoList")
    public List<RoomAdditionInfo> getAdditionInfoList() {
        return AdditionInfoList;
    }

    @JSONField(name = "AdditionInfoList")
    public void setAdditionInfoList(List<RoomAdditionInfo> additionInfoList) {
        this.AdditionInfoList = additionInfoList;
    }

    /**
     * The first breakfast entry wins, and later duplicates are ignored. The returned Content is
     * whatever that entry holds, which may itself be null.
     */
    @JSONField(serialize = false)
    public String getBreakfastInfo() {
        if(AdditionInfoList == null || AdditionInfoList.size() == 0){
            return "";
        }

        for(RoomAdditionInfo info: AdditionInfoList){
            if("breakfast".equals(info.Key)){
                return info.Content;
            }
        }
        return "";
    }
    /**
     * Unlike getRoomBedType, this checks every bed entry, not just the first. It returns true as
     * soon as one has non-empty Content containing both of two fixed characters. TextUtils.isEmpty
     * guards against null Content before contains is called.
     */
    @JSONField(serialize = false)
    public boolean isRoomBedSelectable() {
        boolean value = false;
        if (AdditionInfoList == null || AdditionInfoList.isEmpty()) {
            return value;
        }

        final int size = AdditionInfoList.size();
        for (int i = 0; i < size; i++) {
            final RoomAdditionInfo info = AdditionInfoList.get(i);
            if (!"bed".equals(info.Key)) {
                continue;
            }
            if (!TextUtils.isEmpty(info.Content) && info.Content.contains("\u5927") && info.Content.contains("\u53cc")) {
                value = true;
                break;
            }
        }
        return value;
    }
    /**
     * Returns the first bed entry's Content even if it is empty. isRoomBedSelectable can still be
     * true because of a later bed entry.
     */
    @JSONField(serialize = false)
    public String getRoomBedType() {
        if(AdditionInfoList == null || AdditionInfoList.size() == 0){
            return "";
        }

        for(RoomAdditionInfo info: AdditionInfoList){
            if("bed".equals(info.Key)){
                return info.Content;
            }
        }
        return "";
    }

    // 获取RequirementKey=network的内容
    @JSONField(serialize = false)
    public String getNetworkInfo() {
        if (AdditionInfoList == null || AdditionInfoList.size() == 0) {
            return "";
        }

        for (RoomAdditionInfo info : AdditionInfoList) {
            if ("network".equals(info.Key)) {
                return info.Content;
            }
        }
        return "";
    }

    //获取房型面积
    @JSONField(serialize = false)
    public String getRoomArea() {
        if (AdditionInfoList == null || AdditionInfoList.size() == 0) {
            return "";
        }

        for (RoomAdditionInfo info : AdditionInfoList) {
            if ("area".equals(info.Key)) {
                return info.Content;
            }
        }
        return "";
    }

    //获取楼层
    @JSONField(serialize = false)
    public String getRoomFloor() {
        if (AdditionInfoList == null || AdditionInfoList.size() == 0) {
            return "";
        }

        for (RoomAdditionInfo info : AdditionInfoList) {
            if ("floor".equals(info.Key)) {
                return info.Content;
            }
        }
        return "";
    }

    //获取窗户情况 不一定有
    @JSONField(serialize = false)
    public String getWindow() {
        if (AdditionInfoList == null || AdditionInfoList.size() == 0) {
            return "";
        }

        for (RoomAdditionInfo info : AdditionInfoList) {
            if ("window".equals(info.Key)) {
                return info.Content;
            }
        }

        return "";
    }

    //获取入住人数
    @JSONField(serialize = false)
    public String getPersonNum() {
        if (AdditionInfoList == null || AdditionInfoList.size() == 0) {
            return "";
        }

        for (RoomAdditionInfo info : AdditionInfoList) {
            if ("personnum".equals(info.Key)) {
                return info.Content;
            }
        }

        return "";
    }

    //获取其他说明
    @JSONField(serialize = false)
    public String getOther() {
        if (AdditionInfoList == null || AdditionInfoList.size() == 0) {
            return "";
        }
        for (RoomAdditionInfo info : AdditionInfoList) {
            if ("other".equals(info.Key)) {
                return info.Content;
            }
        }
        return "";
    }

    /**
     * 需要展示的房信息,目前包括：面积，床型，是否可开窗，宽带信息,楼层 入住人数，不一定都有，如果没有则跳过
     */
    @JSONField(serialize = false)
    public ArrayList<String> getNeedShowRoomInfos() {
        ArrayList<String> roomInfoItems = new ArrayList<>();
        String item_area = getRoomArea();
        if (isRequirement(item_area)) {
            roomInfoItems.add(item_area);
        }
        String item_bedtype = getRoomBedType();
        if (isRequirement(item_bedtype)) {
            roomInfoItems.add(item_bedtype);
        }
        String item_window = getWindow();
        if (isRequirement(item_window)) {
            roomInfoItems.add(item_window);
        }
        String item_network = getNetworkInfo();
        if (isRequirement(item_network)) {
            roomInfoItems.add(item_network);
        }
        String item_floor = getRoomFloor();
        if (isRequirement(item_floor)) {
            roomInfoItems.add(item_floor);
        }
        String item_personnum = getPersonNum();
        if (isRequirement(item_personnum)) {
            roomInfoItems.add(item_personnum);
        }
        return roomInfoItems;
    }

    /**
     * Rejects values that Utils.isEmptyString flags and values exactly equal to either of two
     * fixed strings. The equals checks are exact, so added whitespace or different wording would
     * get past them.
     */
    private boolean isRequirement(String item) {
        return !Utils.isEmptyString(item) &&
                !"\u65e0".equals(item) &&
                !"\u672a\u77e5".equals(item);
    }
}
