package com.calrato.standardwealth.vo.response.domain;

import com.calrato.standardwealth.vo.request.domain.second.Notice;

public class StoreNoticeInfoResponseParam extends Notice {

}
