/*
 * Kinds of ad event that a unit reports to the game with a zone name.
 */
package com.aldelia.reflect;

/**
 * The ad events reported to the game.
 */
public enum AdActionType {
    LOADED,
    LOAD_FAILED,
    CLICKED,
    REWARD_STARTED,
    REWARD_ENDED
}
