/*
 * Payload of BaoXianInfoResponse2 that bundles a BaoXianInfoBean2 product with an attachment list,
 * an ImgsAndVideosBean, an isUp string, a premium holder and the option lists. Its members match
 * BaoXianInfoResponseModel4 one for one except the product, which is BaoXianInfoBean2 here and
 * BaoXianInfoBean3 there. Every member starts null and is stored and returned by reference.
 */
package com.alveren.standardwealth.model;

import com.alveren.standardwealth.bean.AttachmentBean;
import com.alveren.standardwealth.bean.ImgsAndVideosBean;

import java.util.List;

public class BaoXianInfoResponseModel2 {
    private BaoXianInfoBean2 product;
    private List<AttachmentBean> attachment;
    private ImgsAndVideosBean imgsAndVideos;
    /**
     * isUp is a free String; nothing here gives it a default or limits its values.
     */
    private String isUp;
    private BaoXianInfoResponseModel3 premium;//保费计算器
    /**
     * The options type is shared with BaoXianInfoResponseModel4, so a change to
     * BaoXianInfoResponseModel4Bean affects both payloads.
     */
    private BaoXianInfoResponseModel4Bean datas;//选项列表

    public BaoXianInfoBean2 getProduct() {
        return product;
    }

    public void setProduct(BaoXianInfoBean2 product) {
        this.product = product;
    }

    public List<AttachmentBean> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<AttachmentBean> attachment) {
        this.attachment = attachment;
    }

    public ImgsAndVideosBean getImgsAndVideos() {
        return imgsAndVideos;
    }

    public void setImgsAndVideos(ImgsAndVideosBean imgsAndVideos) {
        this.imgsAndVideos = imgsAndVideos;
    }

    public String getIsUp() {
        return isUp;
    }

    public void setIsUp(String isUp) {
        this.isUp = isUp;
    }

    public BaoXianInfoResponseModel3 getPremium() {
        return premium;
    }

    public void setPremium(BaoXianInfoResponseModel3 premium) {
        this.premium = premium;
    }

    public BaoXianInfoResponseModel4Bean getDatas() {
        return datas;
    }

    public void setDatas(BaoXianInfoResponseModel4Bean datas) {
        this.datas = datas;
    }
}
