/*
 * Data holder for the init answer: one user block and one configuration block, each a nested
 * static class of getters and setters. Fields that are never set keep Java defaults, 0 for numbers
 * and null for objects and text. Nothing here checks or converts values, so callers must parse the
 * numbers that arrive as text. The class only carries data between the answer and whoever reads
 * it.
 */
package com.elnedor.mchet.data.entry;

import java.util.List;

/**
 * Result of /api/public/init: the device's user and the system configuration.
 */
public class UserInitEntry {
    /**
     * Null until set, so a call chain like getUser_info().getToken() needs the block to be
     * present.
     */
    private UserInfo user_info;
    /**
     * Null until set, like user_info.
     */
    private SysConf sys_conf;

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public SysConf getSys_conf() {
        return sys_conf;
    }

    public void setSys_conf(SysConf sys_conf) {
        this.sys_conf = sys_conf;
    }

    /**
     * The user the device is signed in as; create_time is "yyyy-MM-dd HH:mm:ss".
     */
    public static class UserInfo {
        private int user_id;
        /**
         * Kept exactly as received; nothing here checks it.
         */
        private String token;
        private int login_type;
        /**
         * Text, not a date: to compare or show it, a caller parses it with that pattern, e.g.
         * through SimpleDateFormat.
         */
        private String create_time;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getLogin_type() {
            return login_type;
        }

        public void setLogin_type(int login_type) {
            this.login_type = login_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

    /**
     * System configuration. api_conf lists the API domains, api_url2 a replacement domain; the ad times
     * are seconds. hide_ad, is_open_1 and is_break are numbers sent as text.
     */
    public static class SysConf {
        /**
         * Null when never set. Only entries whose is_open is 1 are meant for switching domains.
         */
        private List<ApiconfEntry> api_conf;
        /**
         * Kept as received; nothing here checks that it is a well-formed address.
         */
        private String api_url2;
        private int is_projection;
        private String website;
        /**
         * An int count; 0 if the answer leaves it out.
         */
        private int max_view_num;
        /**
         * Seconds, like the other ad times; a millisecond timer needs them times 1000, e.g. 30
         * becomes 30000.
         */
        private int ad_view_time;
        private int show_ad_time;
        private int today_view_ad;
        private int ad_download_num;
        /**
         * Numbers sent as text: callers compare them as strings or parse them, e.g.
         * Integer.parseInt("1"), which throws on null or non-digits.
         */
        private String hide_ad;
        private String is_open_1;
        private String is_break;
        /**
         * Raw text; any splitting into separate tags is left to the caller.
         */
        private String feedback_tags;
        private String vod_feedback_tags;
        /**
         * An int count, 0 when absent.
         */
        private int reload_count;
        /**
         * Seconds, under the same rule for ad times as show_ad_time.
         */
        private int show_open_screen_ad_time;

        public List<ApiconfEntry> getApi_conf() {
            return api_conf;
        }

        public void setApi_conf(List<ApiconfEntry> api_conf) {
            this.api_conf = api_conf;
        }

        public String getApi_url2() {
            return api_url2;
        }

        public void setApi_url2(String api_url2) {
            this.api_url2 = api_url2;
        }

        public int getIs_projection() {
            return is_projection;
        }

        public void setIs_projection(int is_projection) {
            this.is_projection = is_projection;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public int getMax_view_num() {
            return max_view_num;
        }

        public void setMax_view_num(int max_view_num) {
            this.max_view_num = max_view_num;
        }

        public int getAd_view_time() {
            return ad_view_time;
        }

        public void setAd_view_time(int ad_view_time) {
            this.ad_view_time = ad_view_time;
        }

        public int getShow_ad_time() {
            return show_ad_time;
        }

        public void setShow_ad_time(int show_ad_time) {
            this.show_ad_time = show_ad_time;
        }

        public int getToday_view_ad() {
            return today_view_ad;
        }

        public void setToday_view_ad(int today_view_ad) {
            this.today_view_ad = today_view_ad;
        }

        public int getAd_download_num() {
            return ad_download_num;
        }

        public void setAd_download_num(int ad_download_num) {
            this.ad_download_num = ad_download_num;
        }

        public String getHide_ad() {
            return hide_ad;
        }

        public void setHide_ad(String hide_ad) {
            this.hide_ad = hide_ad;
        }

        public String getIs_open_1() {
            return is_open_1;
        }

        public void setIs_open_1(String is_open_1) {
            this.is_open_1 = is_open_1;
        }

        public String getIs_break() {
            return is_break;
        }

        public void setIs_break(String is_break) {
            this.is_break = is_break;
        }

        public String getFeedback_tags() {
            return feedback_tags;
        }

        public void setFeedback_tags(String feedback_tags) {
            this.feedback_tags = feedback_tags;
        }

        public String getVod_feedback_tags() {
            return vod_feedback_tags;
        }

        public void setVod_feedback_tags(String vod_feedback_tags) {
            this.vod_feedback_tags = vod_feedback_tags;
        }

        public int getReload_count() {
            return reload_count;
        }

        public void setReload_count(int reload_count) {
            this.reload_count = reload_count;
        }

        /**
         * Returns the stored value unchanged; 0 if it was never set.
         */
        public int getShow_open_screen_ad_time() {
            return show_open_screen_ad_time;
        }

        public void setShow_open_screen_ad_time(int show_open_screen_ad_time) {
            this.show_open_screen_ad_time = show_open_screen_ad_time;
        }
    }
}
