package com.ixvador.module_main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The invite-friends programme of the user: the invite link and code, the reward type the user
 * gets (and whether it may be changed now), the rules and the friends invited so far.
 */
public class ReferralProgramBean implements Serializable {
    private String title;
    private String invite_code;
    private String invite_url;
    private String share_text;
    /** The reward the user gets for an invitation, e.g. "1" VIP days, "2" points. */
    private String grant_type;
    private String grant_label;
    /** "1" when the reward type may be switched now; otherwise warn_title/warn_content say why. */
    private String can_change_grant;
    /** The reward type a switch changes to, and the texts of the confirm dialog. */
    private String change_grant_type;
    private String change_title;
    private String change_content;
    private String change_tip;
    private String warn_title;
    private String warn_content;
    private List<RuleBean> rules;
    private ReferralInviteRecordBean invite_record;

    public String getTitle() {
        return title;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public String getShare_text() {
        return share_text;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public String getGrant_label() {
        return grant_label;
    }

    public String getCan_change_grant() {
        return can_change_grant;
    }

    public String getChange_grant_type() {
        return change_grant_type;
    }

    public String getChange_title() {
        return change_title;
    }

    public String getChange_content() {
        return change_content;
    }

    public String getChange_tip() {
        return change_tip;
    }

    public String getWarn_title() {
        return warn_title;
    }

    public String getWarn_content() {
        return warn_content;
    }

    public List<RuleBean> getRules() {
        return rules;
    }

    public ReferralInviteRecordBean getInvite_record() {
        return invite_record;
    }

    public static class RuleBean implements Serializable {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
