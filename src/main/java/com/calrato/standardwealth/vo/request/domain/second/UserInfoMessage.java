package com.calrato.standardwealth.vo.request.domain.second;

public class UserInfoMessage {

}
