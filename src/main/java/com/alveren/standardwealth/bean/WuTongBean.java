package com.alveren.standardwealth.bean;

import java.io.Serializable;
import java.util.List;

public class WuTongBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<InvestBean> list;
	private String title;
	private String interest;
	private String days;
	private String qidian;
	private String endtime;
	private String method;
	private String preferential;
	private String incr_money;
	private String bidnum;
	private String sum;
	private String progress;
	private String zijinyongtu;
	private String tedian;
	private String introduce;
	private String danbao;
	private String diya;
	private String url1;
	private String url2;
	private String url3;

	public List<InvestBean> getList() {
		return list;
	}

	public void setList(List<InvestBean> list) {
		this.list = list;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getQidian() {
		return qidian;
	}

	public void setQidian(String qidian) {
		this.qidian = qidian;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getPreferential() {
		return preferential;
	}

	public void setPreferential(String preferential) {
		this.preferential = preferential;
	}

	public String getIncr_money() {
		return incr_money;
	}

	public void setIncr_money(String incr_money) {
		this.incr_money = incr_money;
	}

	public String getBidnum() {
		return bidnum;
	}

	public void setBidnum(String bidnum) {
		this.bidnum = bidnum;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public String getZijinyongtu() {
		return zijinyongtu;
	}

	public void setZijinyongtu(String zijinyongtu) {
		this.zijinyongtu = zijinyongtu;
	}

	public String getTedian() {
		return tedian;
	}

	public void setTedian(String tedian) {
		this.tedian = tedian;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getDanbao() {
		return danbao;
	}

	public void setDanbao(String danbao) {
		this.danbao = danbao;
	}

	public String getDiya() {
		return diya;
	}

	public void setDiya(String diya) {
		this.diya = diya;
	}

	public String getUrl1() {
		return url1;
	}

	public void setUrl1(String url1) {
		this.url1 = url1;
	}

	public String getUrl2() {
		return url2;
	}

	public void setUrl2(String url2) {
		this.url2 = url2;
	}

	public String getUrl3() {
		return url3;
	}

	public void setUrl3(String url3) {
		this.url3 = url3;
	}
}
