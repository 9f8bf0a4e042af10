/*
 * Groups the parts of one product-detail reply: media, an attachment list, the BaoXianInfoBean
 * product and an isUp string. Fields are stored and returned as given, so the list is shared
 * rather than copied, and any field may be null.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class BaoXianInfoResponseModel {
    private ImgsAndVideosBean imgsAndVideos;
    private List<AttachmentBean> attachment;
    private BaoXianInfoBean product;

    private String isUp;

    public ImgsAndVideosBean getImgsAndVideos() {
        return imgsAndVideos;
    }

    public void setImgsAndVideos(ImgsAndVideosBean imgsAndVideos) {
        this.imgsAndVideos = imgsAndVideos;
    }

    public List<AttachmentBean> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<AttachmentBean> attachment) {
        this.attachment = attachment;
    }

    public BaoXianInfoBean getProduct() {
        return product;
    }

    public void setProduct(BaoXianInfoBean product) {
        this.product = product;
    }

    public String getIsUp() {
        return isUp;
    }

    public void setIsUp(String isUp) {
        this.isUp = isUp;
    }
}
