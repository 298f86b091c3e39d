package com.elnedor.mchet.data.entry.fx;

/**
 * Result of /api/user/my_invited.
 */
public class PromoteRecordEntry {
}
