package com.alveren.standardwealth.bean;

import java.util.List;

public class Att1 {

	private List<ImgBean> imgs;
	private List<VediosBean> vedios;

	public List<ImgBean> getImgs() {
		return imgs;
	}

	public void setImgs(List<ImgBean> imgs) {
		this.imgs = imgs;
	}

	public List<VediosBean> getVedios() {
		return vedios;
	}

	public void setVedios(List<VediosBean> vedios) {
		this.vedios = vedios;
	}

}
