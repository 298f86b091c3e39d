/*
 * Holds a count and a list of the users the current user invited, each user given by nickname,
 * head image and creation time as strings.
 */
package com.elnedor.mchet.data.entry.fx;

import java.util.List;

/**
 * Result of /api/user/my_invited.
 */
public class PromoteRecordEntry {
    /**
     * count is stored on its own and never derived from list.size(), so a caller should not assume
     * the two match.
     */
    private int count;
    private List<InvitedUser> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<InvitedUser> getList() {
        return list;
    }

    public void setList(List<InvitedUser> list) {
        this.list = list;
    }

    /** One invited user. */
    public static class InvitedUser {
        private String nickname;
        private String head_img;
        /**
         * Kept as the text the reply gives; nothing here parses it into a date.
         */
        private String create_time;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
