package com.elnedor.mchet.data.entry.parrange;

import com.elnedor.mchet.data.entry.family.FamilyMoreEntry;

/**
 * One page of a ranking list: the same /api/topic/vod_list reply as FamilyMoreEntry.
 */
public class ArrangeDetailEntry extends FamilyMoreEntry {
}
