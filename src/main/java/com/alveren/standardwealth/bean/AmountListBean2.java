package com.alveren.standardwealth.bean;

public class AmountListBean2 {

	private String annualized_rate;
	private String corpus;
	private String interest;
	private String projectname;

	public String getAnnualized_rate() {
		return annualized_rate;
	}

	public void setAnnualized_rate(String annualized_rate) {
		this.annualized_rate = annualized_rate;
	}

	public String getCorpus() {
		return corpus;
	}

	public void setCorpus(String corpus) {
		this.corpus = corpus;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getProjectname() {
		return projectname;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

}
