/*
 * Five constants in declared order, STRANGER at ordinal 0 to FRIEND at 4, with no fields.
 */
package com.fenvetro.app.emuns;

public enum RelationType {
    STRANGER,
    FOLLOWING,
    FOLLOWER,
    MUTUALFOLLOW,
    FRIEND
}
