/*
 * Tells which of the two things is being published: an application or a URL.
 */
package com.daltero.publishapplication.enums;

public enum PublishAppType {
    APPLICATION,
    URL
}
