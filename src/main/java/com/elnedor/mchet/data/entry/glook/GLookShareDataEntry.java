package com.elnedor.mchet.data.entry.glook;

/**
 * Share data of a video (/api/invited/vod_share).
 */
public class GLookShareDataEntry {
}
