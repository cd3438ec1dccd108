/*
 * Adds no members to EnableView, so implementers answer isEnabled plus whatever BaseView declares.
 */
package app.account.view;

public interface CheckableView extends EnableView {
}
