package com.elnedor.mchet.data.entry.glook;

/**
 * Reply of the local download engine when a download is added.
 */
public class DownloadGLookAddSuccessEntry {
    private String resource;


    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
