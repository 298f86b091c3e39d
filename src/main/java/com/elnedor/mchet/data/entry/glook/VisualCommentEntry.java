/*
 * Holds one page of a video's comments: total, the count the reply reports, and list, the comments
 * on this page. Each CommentBean gives the comment id, its author's user id, nickname and head
 * image, the text, the creation time as a string and the like count.
 */
package com.elnedor.mchet.data.entry.glook;

import java.util.List;

/**
 * One page of comments of a video (/api/discuss/get_list_new).
 */
public class VisualCommentEntry {

    /**
     * total is kept apart from list and never computed from it, so it may differ from list.size().
     */
    private int total;
    private List<CommentBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    /** One comment of the page. */
    public static class CommentBean {
        /**
         * id identifies the comment itself, while user_id identifies its author.
         */
        private int id;
        private int user_id;
        private String nickname;
        private String head_img;
        private String content;
        private String create_time;
        /**
         * A plain int stored as given; it changes only through setLike_num, so nothing here
         * adjusts it when a like is added.
         */
        private int like_num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }
    }
}
