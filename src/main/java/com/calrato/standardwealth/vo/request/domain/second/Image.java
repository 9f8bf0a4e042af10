package com.calrato.standardwealth.vo.request.domain.second;

public class Image extends ProductImage {

}
