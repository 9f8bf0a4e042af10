/*
 * Groups four lists of ZiChan1Bean entries, zichan1 to zichan4, each with its own getter and
 * setter.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class ZiChanListBean {
	/**
	 * All four lists share one element type; each setter stores the list reference passed in, so
	 * later changes to that list show through the getter, and a list never set reads as null.
	 */
	private List<ZiChan1Bean> zichan1;
	private List<ZiChan1Bean> zichan2;
	private List<ZiChan1Bean> zichan3;
	private List<ZiChan1Bean> zichan4;
	public List<ZiChan1Bean> getZichan1() {
		return zichan1;
	}
	public void setZichan1(List<ZiChan1Bean> zichan1) {
		this.zichan1 = zichan1;
	}
	public List<ZiChan1Bean> getZichan2() {
		return zichan2;
	}
	public void setZichan2(List<ZiChan1Bean> zichan2) {
		this.zichan2 = zichan2;
	}
	public List<ZiChan1Bean> getZichan3() {
		return zichan3;
	}
	public void setZichan3(List<ZiChan1Bean> zichan3) {
		this.zichan3 = zichan3;
	}
	public List<ZiChan1Bean> getZichan4() {
		return zichan4;
	}
	public void setZichan4(List<ZiChan1Bean> zichan4) {
		this.zichan4 = zichan4;
	}
	
	

}
