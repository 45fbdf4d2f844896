package com.talvedex.transit.entitys;

/**
 * One tile of an image/video upload grid.
 * state: 0 uploading, 1 uploaded, 2 failed, 3 add-image tile, 4 add-video tile.
 * type: 1 image, 2 video. path is the local file, url the server's file name.
 */
public class UpLoadImgEntity {

    private String path;
    private String url;
    private int state;
    private int type;

    public UpLoadImgEntity() {
    }

    public UpLoadImgEntity(int state) {
        this.state = state;
    }

    public UpLoadImgEntity(String path, String url, int state) {
        this.path = path;
        this.url = url;
        this.state = state;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
