/*
 * Describes one product image by three String fields, img_type, img_type_desc and imgpath, which
 * are stored and returned unchanged, and the path is not checked to exist or to be well formed.
 */
package com.calrato.standardwealth.vo.request.domain.second;

public class ProductImage {
    private String img_type;
    private String img_type_desc;
    private String imgpath;

    public String getImg_type() {
        return img_type;
    }

    public void setImg_type(String img_type) {
        this.img_type = img_type;
    }

    public String getImg_type_desc() {
        return img_type_desc;
    }

    public void setImg_type_desc(String img_type_desc) {
        this.img_type_desc = img_type_desc;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
