package com.elnedor.mchet.data.entry;

/**
 * One API domain of sys_conf.api_conf; is_open 1 marks a domain the retry handler may switch to.
 */
public class ApiconfEntry {
    private String api;
    private int is_open;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }
}
