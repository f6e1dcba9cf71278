/*
 * Hunger levels, each a further quarter of the stomach filled.
 */
package jalsarex.model.chars.body;

public enum HungerEnum {
    STARVING, HUNGRY, PECKISH, FULL, STUFFED
} // HungerEnum
