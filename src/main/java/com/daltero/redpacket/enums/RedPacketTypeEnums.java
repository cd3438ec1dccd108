/*
 * Names three red packet sources, APP, VIDEO and DYNAMIC, carrying no further data.
 */
package com.daltero.redpacket.enums;

public enum RedPacketTypeEnums {
    APP,
    VIDEO,
    DYNAMIC
}
