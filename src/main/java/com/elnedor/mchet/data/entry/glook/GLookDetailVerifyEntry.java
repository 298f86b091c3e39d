package com.elnedor.mchet.data.entry.glook;

/**
 * The captcha result the verify page hands back; sent on with the detail and episode requests.
 */
public class GLookDetailVerifyEntry {
    private String session_id;
    private String sig;
    private String nc_token;

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getNc_token() {
        return nc_token;
    }

    public void setNc_token(String nc_token) {
        this.nc_token = nc_token;
    }
}
