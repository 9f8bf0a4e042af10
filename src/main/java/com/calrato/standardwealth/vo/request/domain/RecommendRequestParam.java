/*
 * Declares an empty request type with no fields or methods, so instances carry no data.
 */
package com.calrato.standardwealth.vo.request.domain;

public class RecommendRequestParam {
}
