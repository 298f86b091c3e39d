/*
 * Describes one module of a channel page: its kind in type, whether a title shows in is_title, its
 * id and name, and its blocks, each a topic with its videos.
 */
package com.elnedor.mchet.data.entry.family;

import com.elnedor.mchet.data.entry.videodetail.BlockListEntry;
import java.util.List;

/**
 * A module of a home channel page (/api/channel/get_info). type: 1 slide, 6 hot, 7 new (no title
 * when is_title is 0), 8 multiple.
 */
public class FamilyMultipleEntry {
    /**
     * Only the type codes named in the class note are documented; any other value is kept as read.
     */
    private int type;
    /**
     * Reads 0 until set, which by the class note means no title for a type 7 module.
     */
    private int is_title;
    private int module_id;
    private String module_name;
    /**
     * Null until set; each BlockListEntry carries its own topic_id and vod_list.
     */
    private List<BlockListEntry> block_list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_title() {
        return is_title;
    }

    public void setIs_title(int is_title) {
        this.is_title = is_title;
    }

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public List<BlockListEntry> getBlock_list() {
        return block_list;
    }

    public void setBlock_list(List<BlockListEntry> block_list) {
        this.block_list = block_list;
    }
}
