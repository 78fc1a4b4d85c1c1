package com.fenmevik.chinabluenews.interaction.snapshot.upload;

/**
 * A file uploaded to OSS, as reported to the web page / mini program (serialised with Gson): fileType
 * "1" picture, "2" video; width and height are given for videos.
 */
public class UploadFilesEntity {
    private String fileName;
    private String filePath;
    private String fileSuffix;
    private String fileSize;
    private String fileType;
    private String width;
    private String height;
    private String tags;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
