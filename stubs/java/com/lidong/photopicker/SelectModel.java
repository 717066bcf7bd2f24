// Stand-in for the lidong photo picker's selection mode: written from this tree's callers only.
package com.lidong.photopicker;

/** MULTI picks up to the max total; a picker started without a mode picks one photo. */
public enum SelectModel {
    MULTI
}
