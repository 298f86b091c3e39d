/*
 * Carries one feedback record as four strings, each stored and returned as-is. create_time is not
 * parsed, and tags is one string rather than a list.
 */
package com.elnedor.mchet.data.entry.wu.fkreaction;

/**
 * One feedback the user sent (/api/user/feedback_list) with the service's reply.
 */
public class ReactionRecordEntry {
    private String content;
    private String tags;
    /**
     * Stays null unless its setter is called, so a missing reply reads as null, not as an empty
     * string.
     */
    private String reply_content;
    private String create_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
