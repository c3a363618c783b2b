package com.ixvador.event;

/**
 * EventBus event of the resource filter: the chosen category ids, a tag and the field id.
 */
public class MessageEventSelect {
    private final String scid;
    private final String scid2;
    private final String fTag;
    private final String fid;

    public MessageEventSelect(String scid, String scid2, String fTag, String fid) {
        this.scid = scid;
        this.scid2 = scid2;
        this.fTag = fTag;
        this.fid = fid;
    }

    public String getScid() {
        return scid;
    }

    public String getScid2() {
        return scid2;
    }

    public String getfTag() {
        return fTag;
    }

    public String getFid() {
        return fid;
    }
}
