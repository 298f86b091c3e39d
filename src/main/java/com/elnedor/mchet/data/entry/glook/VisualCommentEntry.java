package com.elnedor.mchet.data.entry.glook;

/**
 * One page of comments of a video (/api/discuss/get_list_new).
 */
public class VisualCommentEntry {
}
