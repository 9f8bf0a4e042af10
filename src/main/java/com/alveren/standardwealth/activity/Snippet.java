/*
 * Declares a class whose only member is an empty main method.
 */
package com.alveren.standardwealth.activity;

public class Snippet {
	
	public static void main(String[] args) {
	
	}
}
