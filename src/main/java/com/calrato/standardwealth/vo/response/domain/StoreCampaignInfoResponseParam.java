package com.calrato.standardwealth.vo.response.domain;

import com.calrato.standardwealth.vo.request.domain.second.Campaign;

public class StoreCampaignInfoResponseParam extends Campaign {

}
