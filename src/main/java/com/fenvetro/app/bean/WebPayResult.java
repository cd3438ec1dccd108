/*
 * Has no fields or methods; an instance holds no payment data.
 */
package com.fenvetro.app.bean;

public class WebPayResult {
}
