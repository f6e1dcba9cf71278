/*
 * Rising levels of drunkenness.
 */
package jalsarex.model.chars.mind;

public enum DrunkEn {
    SOBER, TIPSY, DRUNK, PARALYTIC
} // DrunkEn
