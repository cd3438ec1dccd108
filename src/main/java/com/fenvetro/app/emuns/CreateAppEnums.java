/*
 * Two constants, PUBLISH (ordinal 0) and EDIT (ordinal 1), with no fields or methods.
 */
package com.fenvetro.app.emuns;

public enum CreateAppEnums {
    PUBLISH,
    EDIT
}
