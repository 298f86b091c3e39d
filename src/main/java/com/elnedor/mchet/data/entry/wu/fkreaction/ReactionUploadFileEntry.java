package com.elnedor.mchet.data.entry.wu.fkreaction;

/**
 * Result of /api/public/upload_file: the stored file's name.
 */
public class ReactionUploadFileEntry {
    private String file_name;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
