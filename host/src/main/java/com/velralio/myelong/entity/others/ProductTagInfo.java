/*
 * Holds one product tag as the server sends it. Room matches Id against its PRODUCTTAG_*
 * constants, counts a tag only when Available is true, and returns Description from
 * getGiftDescription for gift tags.
 */
package com.velralio.myelong.entity.others;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One product tag of a room (Room.PRODUCTTAG_* ids), as the server sends it.
 */
public class ProductTagInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A missing Id key leaves 0, which matches no PRODUCTTAG_* constant.
     */
    private int Id;
    /**
     * Defaults to false, so a tag without this key is ignored by Room's checks.
     */
    private boolean Available;
    private String Description;

    @JSONField(name = "Id")
    public int getId() {
        return Id;
    }

    @JSONField(name = "Id")
    public void setId(int id) {
        Id = id;
    }

    @JSONField(name = "Available")
    public boolean isAvailable() {
        return Available;
    }

    @JSONField(name = "Available")
    public void setAvailable(boolean available) {
        Available = available;
    }

    @JSONField(name = "Description")
    public String getDescription() {
        return Description;
    }

    @JSONField(name = "Description")
    public void setDescription(String description) {
        Description = description;
    }
}
