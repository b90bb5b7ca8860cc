package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse;

/**
 * One paragraph of a story, as HTML, with up to two image URLs.
 */
public class StoryParaModel {
    private String para;
    private String img;
    private String img2;

    public StoryParaModel(String para, String img, String img2) {
        this.para = para;
        this.img = img;
        this.img2 = img2;
    }

    public String getPara() {
        return para;
    }

    public String getImg() {
        return img;
    }

    public String getImg2() {
        return img2;
    }
}
