/*
 * Carries the user's promotion summary: who invited the user, how many users they have invited,
 * the reward earned, a link and the tier list. Each nested InvitedConf row pairs an invite count
 * with the reward it grants. The tier list is held as given, in the order it was set.
 */
package com.elnedor.mchet.data.entry.fx;

import java.util.List;

/**
 * The user's promotion data (/api/invited/my_spread). Rewards are seconds of ad-free time.
 */
public class PromoteEntry {
    private String invited_by;
    private int invited_count;
    /**
     * A long count of seconds; a reward of 86400, for example, is one day of ad-free time.
     */
    private long invited_reward;
    private String wx_app_url;
    /**
     * Null until set; tiers keep the order they were given in, and nothing here sorts them.
     */
    private List<InvitedConf> invited_conf;

    public String getInvited_by() {
        return invited_by;
    }

    public void setInvited_by(String invited_by) {
        this.invited_by = invited_by;
    }

    public int getInvited_count() {
        return invited_count;
    }

    public void setInvited_count(int invited_count) {
        this.invited_count = invited_count;
    }

    public long getInvited_reward() {
        return invited_reward;
    }

    public void setInvited_reward(long invited_reward) {
        this.invited_reward = invited_reward;
    }

    public String getWx_app_url() {
        return wx_app_url;
    }

    public void setWx_app_url(String wx_app_url) {
        this.wx_app_url = wx_app_url;
    }

    public List<InvitedConf> getInvited_conf() {
        return invited_conf;
    }

    public void setInvited_conf(List<InvitedConf> invited_conf) {
        this.invited_conf = invited_conf;
    }

    /**
     * A promotion tier: inviting invited_user users earns invited_reward_vip (0 = for life).
     */
    public static class InvitedConf {
        private int invited_user;
        /**
         * Seconds like invited_reward, except that 0 means for life rather than no reward.
         */
        private long invited_reward_vip;

        public int getInvited_user() {
            return invited_user;
        }

        public void setInvited_user(int invited_user) {
            this.invited_user = invited_user;
        }

        public long getInvited_reward_vip() {
            return invited_reward_vip;
        }

        public void setInvited_reward_vip(long invited_reward_vip) {
            this.invited_reward_vip = invited_reward_vip;
        }
    }
}
