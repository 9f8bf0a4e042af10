package com.alveren.standardwealth.bean;

// 根目录 对应 json 为 {}的根对象
public class TiXianResponse {
}
