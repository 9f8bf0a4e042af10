/*
 * Holds one video entry as three Strings: a type, its description and a path. ProductInfo keeps a
 * list of these in its vedio field, each setter stores its argument unchecked, and every field
 * stays null until set.
 */
package com.calrato.standardwealth.vo.request.domain.second;

public class ProductVideo {
    private String vedio_type;
    private String vedio_type_desc;
    private String vediopath;

    public String getVedio_type() {
        return vedio_type;
    }

    public void setVedio_type(String vedio_type) {
        this.vedio_type = vedio_type;
    }

    public String getVedio_type_desc() {
        return vedio_type_desc;
    }

    public void setVedio_type_desc(String vedio_type_desc) {
        this.vedio_type_desc = vedio_type_desc;
    }

    public String getVediopath() {
        return vediopath;
    }

    public void setVediopath(String vediopath) {
        this.vediopath = vediopath;
    }
}
