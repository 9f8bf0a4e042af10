package com.alveren.standardwealth.activity;

/**
 * 恒大保险在线支付：与正德的支付页相同(同样的 extras: zhengDeInfo, buymoney, daddres, proposalNo, orderId)
 */
public class HengdaZhiFuAty extends ZhengDeZhiFu {
}
