/*
 * List item for a multi-type comment adapter that always reports item type 3. It carries the
 * paging and position values for that row, each read and written as stored.
 */
package com.ixvador.module_subscribe.bean.video.comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class CommentMoreBean implements Serializable, MultiItemEntity {
    /**
     * The int fields default to 0 and del to false until set.
     */
    private int childPg;
    private boolean del;
    private String id;
    private int position;
    private int positionCount;

    /**
     * The type is fixed at 3, so every instance maps to the same item type in the adapter.
     */
    @Override
    public int getItemType() {
        return 3;
    }

    public int getChildPg() {
        return childPg;
    }

    public void setChildPg(int childPg) {
        this.childPg = childPg;
    }

    public boolean getDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }
}
