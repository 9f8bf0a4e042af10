package com.calrato.standardwealth.vo.response.domain;

import com.calrato.standardwealth.vo.request.domain.second.ProductList;
import java.util.List;

public class ProduceListResponseParam {

	private List<ProductList> productList;
	private String totalPages;

	public List<ProductList> getProductList() {
		return productList;
	}

	public void setProductList(List<ProductList> productList) {
		this.productList = productList;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
