package com.ixvador.module_benefits.bean;

import com.ixvador.module_fmp.bean.FileDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * The benefits page: the user's points, sign-in state, the tasks (daily video, mini program,
 * AI), up to five energy balls to collect, the VIP offer and what points can buy.
 */
public class BenefitsNewBean implements Serializable {
    private String point;
    private String sigcount;
    private String sign_point_text;
    /** "1" when the user gets a daily sign-in reminder. */
    private String is_sign_remind;
    /** "0" while today's sign-in is still open. */
    private String is_APP_sign;
    private String welfareTaskSwitch;
    private String jumaoAiTaskSwitch;
    private String welfare_applet_task_switch;
    private String video_ad_task_token;
    private TaskBean daily_tasks;
    private TaskBean applet_tasks;
    private TaskBean jumao_ai_tasks;
    private List<EnergyBallList> energyBall_list;
    private List<BenefitsBean.ExchangeBean> exchange_list;
    private FileDetailBean.VipInfoBean member_info;

    public String getPoint() {
        return point;
    }

    public String getSigcount() {
        return sigcount;
    }

    public String getSign_point_text() {
        return sign_point_text;
    }

    public String is_sign_remind() {
        return is_sign_remind;
    }

    public String is_APP_sign() {
        return is_APP_sign;
    }

    public String getWelfareTaskSwitch() {
        return welfareTaskSwitch;
    }

    public String getJumaoAiTaskSwitch() {
        return jumaoAiTaskSwitch;
    }

    public String getWelfare_applet_task_switch() {
        return welfare_applet_task_switch;
    }

    public String getVideo_ad_task_token() {
        return video_ad_task_token;
    }

    public TaskBean getDaily_tasks() {
        return daily_tasks;
    }

    public TaskBean getApplet_tasks() {
        return applet_tasks;
    }

    public TaskBean getJumao_ai_tasks() {
        return jumao_ai_tasks;
    }

    public List<EnergyBallList> getEnergyBall_list() {
        return energyBall_list;
    }

    public List<BenefitsBean.ExchangeBean> getExchange_list() {
        return exchange_list;
    }

    public FileDetailBean.VipInfoBean getMember_info() {
        return member_info;
    }

    public void setMember_info(FileDetailBean.VipInfoBean member_info) {
        this.member_info = member_info;
    }

    /**
     * A task card. status "0"/"1" open, "2" all rewards of today taken; type says what doing it
     * means (1 bind phone, 4/5 community tabs, 8 a hint in todo, 10 reward video, 11 AI).
     */
    public static class TaskBean implements Serializable {
        private String type;
        private String status;
        private String status_name;
        private String name;
        private String desc;
        private String todo;
        private String icon;
        private String point;
        private String point_value;

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getTodo() {
            return todo;
        }

        public String getIcon() {
            return icon;
        }

        public String getPoint() {
            return point;
        }

        public String getPoint_value() {
            return point_value;
        }
    }

    /**
     * An energy ball: collecting it (by id) adds its points.
     */
    public static class EnergyBallList implements Serializable {
        private String id;
        private String title;
        private String point;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPoint() {
            return point;
        }
    }
}
