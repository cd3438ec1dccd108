/*
 * Empty class: an instance carries no data, so only its type matters.
 */
package com.fenvetro.app.event;

public class CityRefresh {
}
