/*
 * Declares no fields or methods, so each instance carries no data.
 */
package com.calrato.standardwealth.vo.response.domain;

public class UpdatePersonInfoResponseParam {
}
