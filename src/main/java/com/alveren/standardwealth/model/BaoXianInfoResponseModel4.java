/*
 * Payload of BaoXianInfoResponse3. It has the same attachment, ImgsAndVideosBean, isUp, premium
 * and option-list members as BaoXianInfoResponseModel2, but its product is a BaoXianInfoBean3. All
 * members start null and are stored and returned by reference.
 */
package com.alveren.standardwealth.model;

import com.alveren.standardwealth.bean.AttachmentBean;
import com.alveren.standardwealth.bean.ImgsAndVideosBean;

import java.util.List;

public class BaoXianInfoResponseModel4 {
    /**
     * Holds AttachmentBean entries, while the nested BaoXianInfoBean3 keeps its own attachment
     * list of WTResponseAttchmentBean; the two lists are separate.
     */
    private List<AttachmentBean> attachment;
    private ImgsAndVideosBean imgsAndVideos;
    private String isUp;
    /**
     * This holder's insurancePremium is independent of the premium String inside product; setting
     * one does not change the other.
     */
    private BaoXianInfoResponseModel3 premium;//保费计算器
    private BaoXianInfoResponseModel4Bean datas;//选项列表
    private BaoXianInfoBean3 product;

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

    public BaoXianInfoBean3 getProduct() {
        return product;
    }

    public void setProduct(BaoXianInfoBean3 product) {
        this.product = product;
    }
}
