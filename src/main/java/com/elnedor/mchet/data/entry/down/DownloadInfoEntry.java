package com.elnedor.mchet.data.entry.down;

/**
 * Progress of one download as the local download engine reports it (control?msg=download_info):
 * resource is the streamid, download_percent 0..100, size the bytes on disk.
 */
public class DownloadInfoEntry {
    private String resource;
    private int download_percent;
    private long size;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getDownload_percent() {
        return download_percent;
    }

    public void setDownload_percent(int download_percent) {
        this.download_percent = download_percent;
    }
}
