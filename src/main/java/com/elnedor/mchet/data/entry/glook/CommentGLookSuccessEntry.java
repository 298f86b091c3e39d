package com.elnedor.mchet.data.entry.glook;

/**
 * Result of posting a comment (/api/discuss/add).
 */
public class CommentGLookSuccessEntry {
}
